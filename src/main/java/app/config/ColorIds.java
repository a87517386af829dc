/*
 * Gives names to the loan screens' colour resources in one class. Each field copies the id of the
 * app's R.color entry of the same name, so a caller can write ColorIds.common_red instead of
 * reaching into R. The class is abstract and holds only static fields, so it is never created with
 * new.
 */
package app.config;

/**
 * Colour resources of the loan screens.
 * Each constant equals the com.loan.tcredit.R.color entry of the same name, so it is a
 * compile-time constant as well.
 */
public abstract class ColorIds {
    /**
     * The fields are resource ids, not ARGB colours: ContextCompat.getColor or Resources.getColor
     * turns one into a colour. They stay in ASCII name order (public_D4D5DB before public_all_9,
     * because uppercase sorts first), and a colour that is renamed or deleted stops its line here
     * from compiling.
     */
    public static final int base_color_000000 = com.loan.tcredit.R.color.base_color_000000;
    public static final int color_main = com.loan.tcredit.R.color.color_main;
    public static final int common_all_3 = com.loan.tcredit.R.color.common_all_3;
    public static final int common_red = com.loan.tcredit.R.color.common_red;
    public static final int coupon_item_txt_left = com.loan.tcredit.R.color.coupon_item_txt_left;
    public static final int coupon_item_txt_left_discount = com.loan.tcredit.R.color.coupon_item_txt_left_discount;
    public static final int liveness_transparent = com.loan.tcredit.R.color.liveness_transparent;
    public static final int main_color_third = com.loan.tcredit.R.color.main_color_third;
    public static final int market_item_action_review = com.loan.tcredit.R.color.market_item_action_review;
    public static final int market_item_app = com.loan.tcredit.R.color.market_item_app;
    public static final int market_item_content = com.loan.tcredit.R.color.market_item_content;
    public static final int market_item_disable = com.loan.tcredit.R.color.market_item_disable;
    public static final int market_item_divider = com.loan.tcredit.R.color.market_item_divider;
    public static final int market_item_warn = com.loan.tcredit.R.color.market_item_warn;
    public static final int plus_loan_normal = com.loan.tcredit.R.color.plus_loan_normal;
    public static final int plus_loan_warn = com.loan.tcredit.R.color.plus_loan_warn;
    public static final int public_D4D5DB = com.loan.tcredit.R.color.public_D4D5DB;
    public static final int public_all_9 = com.loan.tcredit.R.color.public_all_9;
    public static final int public_main_bg = com.loan.tcredit.R.color.public_main_bg;
    public static final int public_red = com.loan.tcredit.R.color.public_red;
    public static final int public_white = com.loan.tcredit.R.color.public_white;
    /**
     * transparent and white read this app's own entries, not the framework's android.R.color
     * colours of the same names, so their ids differ from the framework ids.
     */
    public static final int transparent = com.loan.tcredit.R.color.transparent;
    public static final int white = com.loan.tcredit.R.color.white;
}
