/*
 * Gives names to the loan screens' drawable resources in one class. Each field copies the id of
 * the app's R.drawable entry of the same name, so callers can pick a drawable through this class
 * rather than through R. The simple name is the same as the androidx.annotation.DrawableRes
 * annotation, so a file that uses both must write one of them in full.
 */
package app.config;

/**
 * Drawable resources of the loan screens.
 * Each constant equals the com.loan.tcredit.R.drawable entry of the same name, so it is a
 * compile-time constant as well.
 */
public abstract class DrawableRes {
    /**
     * Fields stay in ASCII name order: underscore sorts before lowercase letters, so ic_ entries
     * come before icon_ entries. A new entry goes where its name falls.
     */
    public static final int bg_gray_oval_20 = com.loan.tcredit.R.drawable.bg_gray_oval_20;
    public static final int bg_green_oval_20 = com.loan.tcredit.R.drawable.bg_green_oval_20;
    public static final int bg_plus_button_stoke = com.loan.tcredit.R.drawable.bg_plus_button_stoke;
    public static final int bg_plus_button_stoke_refused = com.loan.tcredit.R.drawable.bg_plus_button_stoke_refused;
    /**
     * Each value is only an int handle. setBackgroundResource, setImageResource or
     * ContextCompat.getDrawable turns it into a Drawable by loading it from the resources at that
     * moment.
     */
    public static final int bg_shape_selected_loan_amount = com.loan.tcredit.R.drawable.bg_shape_selected_loan_amount;
    public static final int bg_shape_unselect_loan_amount = com.loan.tcredit.R.drawable.bg_shape_unselect_loan_amount;
    public static final int common_green_corner_5 = com.loan.tcredit.R.drawable.common_green_corner_5;
    public static final int common_pic_load = com.loan.tcredit.R.drawable.common_pic_load;
    public static final int common_pic_load_failed = com.loan.tcredit.R.drawable.common_pic_load_failed;
    public static final int ic_bank_choose = com.loan.tcredit.R.drawable.ic_bank_choose;
    public static final int ic_bank_unchoose = com.loan.tcredit.R.drawable.ic_bank_unchoose;
    /**
     * A drawable that is renamed or deleted makes its line here fail to compile, so the break
     * shows up in this class as well as at any direct use of R.
     */
    public static final int ic_default_repayment_channel = com.loan.tcredit.R.drawable.ic_default_repayment_channel;
    public static final int ic_monnify = com.loan.tcredit.R.drawable.ic_monnify;
    public static final int ic_palmpay = com.loan.tcredit.R.drawable.ic_palmpay;
    public static final int ic_paystack = com.loan.tcredit.R.drawable.ic_paystack;
    public static final int ic_repaid_collapse = com.loan.tcredit.R.drawable.ic_repaid_collapse;
    public static final int ic_repaid_expand = com.loan.tcredit.R.drawable.ic_repaid_expand;
    public static final int icon_back = com.loan.tcredit.R.drawable.icon_back;
    public static final int icon_coupon_available_bg = com.loan.tcredit.R.drawable.icon_coupon_available_bg;
    public static final int icon_coupon_available_bg_discount = com.loan.tcredit.R.drawable.icon_coupon_available_bg_discount;
    public static final int icon_loan_cancel = com.loan.tcredit.R.drawable.icon_loan_cancel;
    public static final int icon_loan_fail = com.loan.tcredit.R.drawable.icon_loan_fail;
    public static final int icon_loan_rejected = com.loan.tcredit.R.drawable.icon_loan_rejected;
    public static final int icon_loan_repay = com.loan.tcredit.R.drawable.icon_loan_repay;
    public static final int icon_loan_review = com.loan.tcredit.R.drawable.icon_loan_review;
    public static final int icon_loan_step_ok = com.loan.tcredit.R.drawable.icon_loan_step_ok;
    public static final int icon_loan_success = com.loan.tcredit.R.drawable.icon_loan_success;
    public static final int icon_pay_failed = com.loan.tcredit.R.drawable.icon_pay_failed;
    public static final int icon_pay_successful = com.loan.tcredit.R.drawable.icon_pay_successful;
    public static final int icon_rewards = com.loan.tcredit.R.drawable.icon_rewards;
    public static final int icon_rewards_gray = com.loan.tcredit.R.drawable.icon_rewards_gray;
    public static final int icon_title_contact_us = com.loan.tcredit.R.drawable.icon_title_contact_us;
    public static final int loan_confirm3 = com.loan.tcredit.R.drawable.loan_confirm3;
    public static final int loan_seekbar_thumb1 = com.loan.tcredit.R.drawable.loan_seekbar_thumb1;
    public static final int loan_seekbar_unselected = com.loan.tcredit.R.drawable.loan_seekbar_unselected;
    /**
     * public_button_selector is a drawable id like the others. What it draws, and whether it
     * reacts to state, is decided by its resource file, not by this class.
     */
    public static final int public_button_selector = com.loan.tcredit.R.drawable.public_button_selector;
    public static final int public_gray_circle_fill = com.loan.tcredit.R.drawable.public_gray_circle_fill;
    public static final int public_input_bg = com.loan.tcredit.R.drawable.public_input_bg;
    public static final int public_input_error_bg = com.loan.tcredit.R.drawable.public_input_error_bg;
    public static final int public_red_circle_stoke = com.loan.tcredit.R.drawable.public_red_circle_stoke;
    /**
     * repay_status_1 and repay_status_2 carry their number only in the resource name. Code that
     * chooses one by a number has to map that number to one of these fields itself, because
     * nothing here relates the two ids by arithmetic.
     */
    public static final int repay_status_1 = com.loan.tcredit.R.drawable.repay_status_1;
    public static final int repay_status_2 = com.loan.tcredit.R.drawable.repay_status_2;
}
