package res;

/**
 * Drawable resources of the mine screens.
 * Each constant equals the com.loan.tcredit.R.drawable entry of the same name, so it is a
 * compile-time constant as well.
 */
public abstract class DrawableRes {
    public static final int common_title_bg_third = com.loan.tcredit.R.drawable.common_title_bg_third;
    public static final int coupon_item_btn_use_bg = com.loan.tcredit.R.drawable.coupon_item_btn_use_bg;
    public static final int coupon_item_btn_use_bg_discount = com.loan.tcredit.R.drawable.coupon_item_btn_use_bg_discount;
    public static final int coupon_item_btn_use_bg_reduce_fee = com.loan.tcredit.R.drawable.coupon_item_btn_use_bg_reduce_fee;
    public static final int icon_back = com.loan.tcredit.R.drawable.icon_back;
    public static final int icon_coupon_available_bg = com.loan.tcredit.R.drawable.icon_coupon_available_bg;
    public static final int icon_coupon_available_bg_discount = com.loan.tcredit.R.drawable.icon_coupon_available_bg_discount;
    public static final int icon_coupon_available_bg_reduce_fee = com.loan.tcredit.R.drawable.icon_coupon_available_bg_reduce_fee;
}
