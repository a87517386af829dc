package commonresources;

/**
 * Layout ids as the common views and mapper name them: each constant equals the layout's
 * com.loan.tcredit.R.layout value (a compile-time constant, so it also serves as a case label).
 */
public final class LayoutRes {
    private LayoutRes() {}

    public static final int common_upgrade_dialog = com.loan.tcredit.R.layout.common_upgrade_dialog;
    public static final int public_repayment_item = com.loan.tcredit.R.layout.public_repayment_item;
    public static final int public_repayment_item2 = com.loan.tcredit.R.layout.public_repayment_item2;
    public static final int public_repayment_view = com.loan.tcredit.R.layout.public_repayment_view;
    public static final int public_repayment_view2 = com.loan.tcredit.R.layout.public_repayment_view2;
}
