package res;

/**
 * Drawable resources of the common widgets.
 * Each constant equals the com.loan.tcredit.R.drawable entry of the same name, so it is a
 * compile-time constant as well.
 */
public abstract class DrawableResources {
    public static final int icon_customer_service = com.loan.tcredit.R.drawable.icon_customer_service;
    public static final int icon_right_white = com.loan.tcredit.R.drawable.icon_right_white;
    public static final int icon_title_top_bg = com.loan.tcredit.R.drawable.icon_title_top_bg;
    public static final int login_guanbi_icon = com.loan.tcredit.R.drawable.login_guanbi_icon;
    public static final int public_button_selector = com.loan.tcredit.R.drawable.public_button_selector;
    public static final int public_page_bg = com.loan.tcredit.R.drawable.public_page_bg;
}
