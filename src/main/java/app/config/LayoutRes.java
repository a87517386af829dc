/*
 * Gives names to the layout resources the loan module inflates. Each field copies the app's
 * R.layout id of the same name, for use with LayoutInflater.inflate, setContentView, data binding
 * inflation or a layoutResId such as the one ListAdapterBase takes. ResourceIds.LayoutRes repeats
 * dialog_repay and public_top_process_layout from the same R fields, so both spellings give equal
 * ints. The simple name matches androidx.annotation.LayoutRes, so a file that uses both must
 * qualify one of them.
 */
package app.config;

/**
 * Layout ids as the loan module name them: each constant equals the layout's
 * com.loan.tcredit.R.layout value (a compile-time constant, so it also serves as a case label).
 */
public final class LayoutRes {
    /**
     * Being final with a private constructor, the class can be neither instantiated nor
     * subclassed. ColorIds and DrawableRes get only the first effect, by being abstract.
     */
    private LayoutRes() {}

    /**
     * Each layout file gets its own id, so no two fields here are equal and a switch over them has
     * no clashing labels. Putting ResourceIds.LayoutRes.dialog_repay beside dialog_repay as a
     * label would clash, because both hold the same value.
     */
    public static final int bill_fragment = com.loan.tcredit.R.layout.bill_fragment;
    public static final int credit_fragment = com.loan.tcredit.R.layout.credit_fragment;
    public static final int dialog_agreement = com.loan.tcredit.R.layout.dialog_agreement;
    public static final int dialog_feedback = com.loan.tcredit.R.layout.dialog_feedback;
    public static final int dialog_frgm_earn_airtime_charge = com.loan.tcredit.R.layout.dialog_frgm_earn_airtime_charge;
    public static final int dialog_frgm_increase_count = com.loan.tcredit.R.layout.dialog_frgm_increase_count;
    public static final int dialog_frgm_marketing = com.loan.tcredit.R.layout.dialog_frgm_marketing;
    /**
     * dialog_offline_transfer and dialog_offline_transfer_new are two separate layouts, so a
     * change to the views of one does not reach the other.
     */
    public static final int dialog_offline_transfer = com.loan.tcredit.R.layout.dialog_offline_transfer;
    public static final int dialog_offline_transfer_new = com.loan.tcredit.R.layout.dialog_offline_transfer_new;
    public static final int dialog_permission = com.loan.tcredit.R.layout.dialog_permission;
    public static final int dialog_quota_usage_coupon = com.loan.tcredit.R.layout.dialog_quota_usage_coupon;
    public static final int dialog_raise_credit = com.loan.tcredit.R.layout.dialog_raise_credit;
    public static final int dialog_raise_credit_coupon = com.loan.tcredit.R.layout.dialog_raise_credit_coupon;
    public static final int dialog_rating = com.loan.tcredit.R.layout.dialog_rating;
    /**
     * dialog_repay is also exposed by ResourceIds.LayoutRes. That copy reads R directly, so it
     * does not depend on this field.
     */
    public static final int dialog_repay = com.loan.tcredit.R.layout.dialog_repay;
    public static final int dialog_retain = com.loan.tcredit.R.layout.dialog_retain;
    /**
     * A row layout such as item_order_product can be passed where a per-row layout id is taken,
     * for example ListAdapterBase's constructor. BaseQuickAdapter then inflates it once for each
     * row view it creates.
     */
    public static final int item_loan_super_product = com.loan.tcredit.R.layout.item_loan_super_product;
    public static final int item_multi_repay = com.loan.tcredit.R.layout.item_multi_repay;
    public static final int item_offline_transfer = com.loan.tcredit.R.layout.item_offline_transfer;
    public static final int item_order_product = com.loan.tcredit.R.layout.item_order_product;
    public static final int layout_bill_loan_info = com.loan.tcredit.R.layout.layout_bill_loan_info;
    public static final int loan_ac_choose_coupon = com.loan.tcredit.R.layout.loan_ac_choose_coupon;
    public static final int loan_automatic_repayment = com.loan.tcredit.R.layout.loan_automatic_repayment;
    public static final int loan_basic_info_activity = com.loan.tcredit.R.layout.loan_basic_info_activity;
    public static final int loan_bind_bank_card_activity = com.loan.tcredit.R.layout.loan_bind_bank_card_activity;
    public static final int loan_confirm_activity = com.loan.tcredit.R.layout.loan_confirm_activity;
    public static final int loan_dialog_detail = com.loan.tcredit.R.layout.loan_dialog_detail;
    public static final int loan_emergency_contact_activity = com.loan.tcredit.R.layout.loan_emergency_contact_activity;
    public static final int loan_emergency_contact_item = com.loan.tcredit.R.layout.loan_emergency_contact_item;
    public static final int loan_emergency_contact_view = com.loan.tcredit.R.layout.loan_emergency_contact_view;
    public static final int loan_fragment = com.loan.tcredit.R.layout.loan_fragment;
    public static final int loan_guide_deduct = com.loan.tcredit.R.layout.loan_guide_deduct;
    public static final int loan_item_choose_coupon = com.loan.tcredit.R.layout.loan_item_choose_coupon;
    public static final int loan_layout_order = com.loan.tcredit.R.layout.loan_layout_order;
    public static final int loan_main_fragment = com.loan.tcredit.R.layout.loan_main_fragment;
    public static final int loan_new_permission_activity = com.loan.tcredit.R.layout.loan_new_permission_activity;
    public static final int loan_order_activity = com.loan.tcredit.R.layout.loan_order_activity;
    public static final int loan_order_item = com.loan.tcredit.R.layout.loan_order_item;
    public static final int loan_personal_information_activity = com.loan.tcredit.R.layout.loan_personal_information_activity;
    public static final int loan_select_address_and_bank_activity = com.loan.tcredit.R.layout.loan_select_address_and_bank_activity;
    public static final int loan_select_bank_activity = com.loan.tcredit.R.layout.loan_select_bank_activity;
    public static final int loan_unselected_bank = com.loan.tcredit.R.layout.loan_unselected_bank;
    public static final int plus_bill_fragment = com.loan.tcredit.R.layout.plus_bill_fragment;
    public static final int public_item_dialog = com.loan.tcredit.R.layout.public_item_dialog;
    public static final int public_repayment_home_item = com.loan.tcredit.R.layout.public_repayment_home_item;
    /**
     * public_top_process_layout is the second layout that ResourceIds.LayoutRes repeats with the
     * same value.
     */
    public static final int public_top_process_layout = com.loan.tcredit.R.layout.public_top_process_layout;
    public static final int view_loan_plus = com.loan.tcredit.R.layout.view_loan_plus;
    public static final int view_multi_repay = com.loan.tcredit.R.layout.view_multi_repay;
    /**
     * Fields stay in ASCII name order, and a layout that is renamed or deleted makes its line here
     * fail to compile.
     */
    public static final int view_repay_simple = com.loan.tcredit.R.layout.view_repay_simple;
}
