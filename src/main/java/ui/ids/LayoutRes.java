/*
 * Gathers the mine module's layout ids into one class of public static final int fields. Each
 * field is copied from the generated R.layout entry with the same name. Nothing here inflates or
 * checks a layout: a caller passes one of these ints wherever a layout id is expected.
 */
package ui.ids;

/**
 * Layout ids as the mine module name them: each constant equals the layout's
 * com.loan.tcredit.R.layout value (a compile-time constant, so it also serves as a case label).
 */
public final class LayoutRes {
    /**
     * A private constructor stops the class from being instantiated, since it only carries
     * constant fields.
     */
    private LayoutRes() {}

    /**
     * Each right-hand side must name an existing layout resource. Deleting or renaming a layout
     * file therefore stops this line from compiling until the field is changed to match.
     */
    public static final int activity_equity = com.loan.tcredit.R.layout.activity_equity;
    public static final int activity_phone_collect = com.loan.tcredit.R.layout.activity_phone_collect;
    public static final int customer_service_item = com.loan.tcredit.R.layout.customer_service_item;
    public static final int delete_account_ac = com.loan.tcredit.R.layout.delete_account_ac;
    public static final int item_phone_collect = com.loan.tcredit.R.layout.item_phone_collect;
    public static final int item_photo = com.loan.tcredit.R.layout.item_photo;
    public static final int item_photo_add = com.loan.tcredit.R.layout.item_photo_add;
    public static final int item_repayment_record = com.loan.tcredit.R.layout.item_repayment_record;
    public static final int loan_history_view_holder_item = com.loan.tcredit.R.layout.loan_history_view_holder_item;
    public static final int mine_contact_us_ac = com.loan.tcredit.R.layout.mine_contact_us_ac;
    public static final int mine_coupon_info_ac = com.loan.tcredit.R.layout.mine_coupon_info_ac;
    public static final int mine_feedback_ac = com.loan.tcredit.R.layout.mine_feedback_ac;
    /**
     * Fields are in alphabetical order by resource name, which makes a missing entry, or two
     * fields pointing at one layout, easy to spot when a field is added.
     */
    public static final int mine_fm_coupon = com.loan.tcredit.R.layout.mine_fm_coupon;
    public static final int mine_item_coupon = com.loan.tcredit.R.layout.mine_item_coupon;
    public static final int mine_item_login_out = com.loan.tcredit.R.layout.mine_item_login_out;
    public static final int mine_main_fragment = com.loan.tcredit.R.layout.mine_main_fragment;
    public static final int mine_reset_activity = com.loan.tcredit.R.layout.mine_reset_activity;
    public static final int mine_version_activity = com.loan.tcredit.R.layout.mine_version_activity;
    public static final int new_common_dialog = com.loan.tcredit.R.layout.new_common_dialog;
    public static final int orders_fm = com.loan.tcredit.R.layout.orders_fm;
    public static final int paid_record_fragment = com.loan.tcredit.R.layout.paid_record_fragment;
    public static final int pending_payment_fragment = com.loan.tcredit.R.layout.pending_payment_fragment;
    public static final int repaid_fragment = com.loan.tcredit.R.layout.repaid_fragment;
    public static final int repayment_plan_fragment = com.loan.tcredit.R.layout.repayment_plan_fragment;
}
