package res;

/**
 * Layout ids as the common widgets and dialogs name them: each constant equals the layout's
 * com.loan.tcredit.R.layout value (a compile-time constant, so it also serves as a case label).
 */
public final class LayoutResources {
    private LayoutResources() {}

    public static final int common_bottom_bankcard_list = com.loan.tcredit.R.layout.common_bottom_bankcard_list;
    public static final int common_bottom_list_dev = com.loan.tcredit.R.layout.common_bottom_list_dev;
    public static final int common_mail_list = com.loan.tcredit.R.layout.common_mail_list;
    public static final int common_select_list = com.loan.tcredit.R.layout.common_select_list;
    public static final int common_text_icon_view = com.loan.tcredit.R.layout.common_text_icon_view;
    public static final int dialog_update_info = com.loan.tcredit.R.layout.dialog_update_info;
}
