/*
 * Hands the login and mine screens the app's colour ids under names kept in package res, so the
 * screens never touch com.loan.tcredit.R directly. Nothing is computed here: each field only
 * copies one R.color value. A new colour needs a field whose right-hand name exists in R.color, or
 * the build fails.
 */
package res;

/**
 * Colour resources of the login and mine screens.
 * Each constant equals the com.loan.tcredit.R.color entry of the same name, so it is a
 * compile-time constant as well.
 */
public abstract class ColorRes {
    public static final int background = com.loan.tcredit.R.color.background;
    public static final int color_main = com.loan.tcredit.R.color.color_main;
    public static final int common_red = com.loan.tcredit.R.color.common_red;
    /**
     * The coupon button text colour comes in three fields: a plain one plus _discount and
     * _reduce_fee forms.
     */
    public static final int coupon_item_btn_txt_use = com.loan.tcredit.R.color.coupon_item_btn_txt_use;
    public static final int coupon_item_btn_txt_use_discount = com.loan.tcredit.R.color.coupon_item_btn_txt_use_discount;
    public static final int coupon_item_btn_txt_use_reduce_fee = com.loan.tcredit.R.color.coupon_item_btn_txt_use_reduce_fee;
    /**
     * The left-side coupon text follows the same three-field pattern as the button text above.
     */
    public static final int coupon_item_txt_left = com.loan.tcredit.R.color.coupon_item_txt_left;
    public static final int coupon_item_txt_left_discount = com.loan.tcredit.R.color.coupon_item_txt_left_discount;
    public static final int coupon_item_txt_left_reduce_fee = com.loan.tcredit.R.color.coupon_item_txt_left_reduce_fee;
    public static final int feedback_context = com.loan.tcredit.R.color.feedback_context;
    public static final int public_999 = com.loan.tcredit.R.color.public_999;
    public static final int public_EEEEEE = com.loan.tcredit.R.color.public_EEEEEE;
    public static final int public_all_3 = com.loan.tcredit.R.color.public_all_3;
    public static final int public_all_9 = com.loan.tcredit.R.color.public_all_9;
    public static final int transparent = com.loan.tcredit.R.color.transparent;
}
