/*
 * Gathers the view ids the loan bindings look up, plus two layout ids and one mode value, as
 * static ints. Each is copied from R or from app.config.ModeConstants. The top-level fields and
 * ViewIds are two lists that overlap. Names such as banner, btn_refund, iv_close, tv_confirm and
 * tv_maximum_amount appear in both, and because each copy reads the same R.id field, both hold the
 * same value. The nested LayoutRes and ModeConstants classes reuse names of app.config classes, so
 * inside this file those simple names mean the nested classes.
 */
package app.config;

/**
 * Resource ids of the loan bindings: view ids at the top level and in ViewIds, layouts in
 * LayoutRes, and ModeConstants.STATE_DISABLED, the data-binding field id 0 (BR._all).
 * Each int equals the com.loan.tcredit.R entry of the same name, so it is a compile-time constant.
 */
public abstract class ResourceIds {
    /**
     * R.id ids belong to a name, not to a layout. banner matches a view declared with that id in
     * any layout, and findViewById returns the first such view in the hierarchy it searches.
     */
    public static final int banner = com.loan.tcredit.R.id.banner;
    /**
     * Fields stay in ASCII name order. recyclerView sorts before refresh_layout, and tv_loan1
     * sorts before tv_loan_amount because digits come before underscore.
     */
    public static final int btn_confirm = com.loan.tcredit.R.id.btn_confirm;
    public static final int btn_refund = com.loan.tcredit.R.id.btn_refund;
    public static final int cb_accept = com.loan.tcredit.R.id.cb_accept;
    public static final int cb_coupon_check = com.loan.tcredit.R.id.cb_coupon_check;
    public static final int cb_coupon_rate = com.loan.tcredit.R.id.cb_coupon_rate;
    public static final int divider_loan_amount = com.loan.tcredit.R.id.divider_loan_amount;
    public static final int iv_background = com.loan.tcredit.R.id.iv_background;
    public static final int iv_close = com.loan.tcredit.R.id.iv_close;
    public static final int iv_home_top = com.loan.tcredit.R.id.iv_home_top;
    public static final int iv_loan_status = com.loan.tcredit.R.id.iv_loan_status;
    public static final int iv_select_bank = com.loan.tcredit.R.id.iv_select_bank;
    public static final int iv_select_loan_amount = com.loan.tcredit.R.id.iv_select_loan_amount;
    public static final int layout_loan_plus = com.loan.tcredit.R.id.layout_loan_plus;
    public static final int ll_available_coupons = com.loan.tcredit.R.id.ll_available_coupons;
    public static final int ll_bg_white = com.loan.tcredit.R.id.ll_bg_white;
    public static final int ll_coupon = com.loan.tcredit.R.id.ll_coupon;
    public static final int ll_coupon_rate = com.loan.tcredit.R.id.ll_coupon_rate;
    public static final int ll_loan_agreement = com.loan.tcredit.R.id.ll_loan_agreement;
    public static final int ll_marquee = com.loan.tcredit.R.id.ll_marquee;
    public static final int loan_plus = com.loan.tcredit.R.id.loan_plus;
    public static final int loan_repay = com.loan.tcredit.R.id.loan_repay;
    public static final int marquee_view = com.loan.tcredit.R.id.marquee_view;
    public static final int nsv_loan_main = com.loan.tcredit.R.id.nsv_loan_main;
    /**
     * recyclerView keeps its camel case because the field must match the R.id entry exactly; any
     * other spelling does not compile.
     */
    public static final int recyclerView = com.loan.tcredit.R.id.recyclerView;
    public static final int refresh_layout = com.loan.tcredit.R.id.refresh_layout;
    public static final int rl_bank = com.loan.tcredit.R.id.rl_bank;
    public static final int rl_bg_green = com.loan.tcredit.R.id.rl_bg_green;
    public static final int rl_bottom_view = com.loan.tcredit.R.id.rl_bottom_view;
    public static final int rl_order = com.loan.tcredit.R.id.rl_order;
    public static final int rl_select_bank_card = com.loan.tcredit.R.id.rl_select_bank_card;
    public static final int rl_select_loan = com.loan.tcredit.R.id.rl_select_loan;
    public static final int rv_product_list = com.loan.tcredit.R.id.rv_product_list;
    /**
     * Each field is a view id, not a view. It finds a view only after a layout holding that id has
     * been inflated; otherwise findViewById returns null.
     */
    public static final int seekbar = com.loan.tcredit.R.id.seekbar;
    public static final int text_bank_account = com.loan.tcredit.R.id.text_bank_account;
    /**
     * text_loan_amount and tv_loan_amount are different ids. A lookup must use the one the layout
     * declares, because ids are matched by exact value.
     */
    public static final int text_loan_amount = com.loan.tcredit.R.id.text_loan_amount;
    public static final int text_loan_period = com.loan.tcredit.R.id.text_loan_period;
    public static final int text_maximum_amount = com.loan.tcredit.R.id.text_maximum_amount;
    public static final int text_maximum_period = com.loan.tcredit.R.id.text_maximum_period;
    public static final int text_privacy = com.loan.tcredit.R.id.text_privacy;
    public static final int tv_action = com.loan.tcredit.R.id.tv_action;
    public static final int tv_apply = com.loan.tcredit.R.id.tv_apply;
    public static final int tv_available_coupons = com.loan.tcredit.R.id.tv_available_coupons;
    public static final int tv_bank_account_number = com.loan.tcredit.R.id.tv_bank_account_number;
    public static final int tv_bank_name = com.loan.tcredit.R.id.tv_bank_name;
    public static final int tv_confirm = com.loan.tcredit.R.id.tv_confirm;
    public static final int tv_coupon_desc = com.loan.tcredit.R.id.tv_coupon_desc;
    public static final int tv_coupon_rate = com.loan.tcredit.R.id.tv_coupon_rate;
    public static final int tv_coupon_text = com.loan.tcredit.R.id.tv_coupon_text;
    public static final int tv_loan1 = com.loan.tcredit.R.id.tv_loan1;
    public static final int tv_loan2 = com.loan.tcredit.R.id.tv_loan2;
    public static final int tv_loan_amount = com.loan.tcredit.R.id.tv_loan_amount;
    public static final int tv_loan_amount_title = com.loan.tcredit.R.id.tv_loan_amount_title;
    public static final int tv_loan_period_title = com.loan.tcredit.R.id.tv_loan_period_title;
    public static final int tv_loan_status = com.loan.tcredit.R.id.tv_loan_status;
    public static final int tv_lottery = com.loan.tcredit.R.id.tv_lottery;
    public static final int tv_maximum_amount = com.loan.tcredit.R.id.tv_maximum_amount;
    public static final int tv_money_amount = com.loan.tcredit.R.id.tv_money_amount;
    public static final int tv_money_unit = com.loan.tcredit.R.id.tv_money_unit;
    public static final int tv_order = com.loan.tcredit.R.id.tv_order;
    public static final int tv_order_amount = com.loan.tcredit.R.id.tv_order_amount;
    public static final int tv_order_details_title = com.loan.tcredit.R.id.tv_order_details_title;
    public static final int tv_privacy = com.loan.tcredit.R.id.tv_privacy;
    /**
     * Deleting an id from every layout and values file removes its R.id field. The build then
     * breaks at its line here and, for a shared name, in ViewIds too.
     */
    public static final int tv_title = com.loan.tcredit.R.id.tv_title;

    /**
     * Because ViewIds is static, its fields are read as ResourceIds.ViewIds.name without a
     * ResourceIds instance. Because it is abstract, it is not created with new.
     */
    public abstract static class ViewIds {
        /**
         * Equal to ResourceIds.banner. Since a shared name gives equal ints, a switch cannot list
         * both the top-level field and the ViewIds field of one name as labels.
         */
        public static final int banner = com.loan.tcredit.R.id.banner;
        public static final int btn_apply_again = com.loan.tcredit.R.id.btn_apply_again;
        public static final int btn_open_withhold_bank_card = com.loan.tcredit.R.id.btn_open_withhold_bank_card;
        public static final int btn_refund = com.loan.tcredit.R.id.btn_refund;
        public static final int cl_note = com.loan.tcredit.R.id.cl_note;
        public static final int divider_bank_account_number = com.loan.tcredit.R.id.divider_bank_account_number;
        public static final int divider_bank_name = com.loan.tcredit.R.id.divider_bank_name;
        /**
         * The constant carries no view type. The cast or the generic type used at findViewById
         * decides how the view behind et_bank_account_number is used.
         */
        public static final int et_bank_account_number = com.loan.tcredit.R.id.et_bank_account_number;
        public static final int guide_line = com.loan.tcredit.R.id.guide_line;
        public static final int iv_background = com.loan.tcredit.R.id.iv_background;
        public static final int iv_close = com.loan.tcredit.R.id.iv_close;
        public static final int iv_credit = com.loan.tcredit.R.id.iv_credit;
        public static final int iv_money = com.loan.tcredit.R.id.iv_money;
        public static final int iv_question = com.loan.tcredit.R.id.iv_question;
        public static final int iv_repayment_money_tips = com.loan.tcredit.R.id.iv_repayment_money_tips;
        public static final int iv_select_bank_name = com.loan.tcredit.R.id.iv_select_bank_name;
        public static final int iv_select_coupon = com.loan.tcredit.R.id.iv_select_coupon;
        public static final int iv_state = com.loan.tcredit.R.id.iv_state;
        public static final int iv_submit = com.loan.tcredit.R.id.iv_submit;
        public static final int layout_loan_plus = com.loan.tcredit.R.id.layout_loan_plus;
        public static final int ll_apply = com.loan.tcredit.R.id.ll_apply;
        public static final int ll_apply_amount = com.loan.tcredit.R.id.ll_apply_amount;
        public static final int ll_apply_state = com.loan.tcredit.R.id.ll_apply_state;
        public static final int ll_bank_account_number = com.loan.tcredit.R.id.ll_bank_account_number;
        public static final int ll_coupon = com.loan.tcredit.R.id.ll_coupon;
        public static final int ll_marquee = com.loan.tcredit.R.id.ll_marquee;
        public static final int ll_permission = com.loan.tcredit.R.id.ll_permission;
        public static final int ll_product = com.loan.tcredit.R.id.ll_product;
        public static final int ll_reject = com.loan.tcredit.R.id.ll_reject;
        public static final int loan_plus = com.loan.tcredit.R.id.loan_plus;
        public static final int loan_repay = com.loan.tcredit.R.id.loan_repay;
        public static final int marquee_view = com.loan.tcredit.R.id.marquee_view;
        public static final int rl_bank_name = com.loan.tcredit.R.id.rl_bank_name;
        public static final int super_rv = com.loan.tcredit.R.id.super_rv;
        public static final int super_text_title = com.loan.tcredit.R.id.super_text_title;
        /**
         * text_1 and text_2 are distinct ids despite the numbering, so code that picks one by a
         * number must name the field itself.
         */
        public static final int text_1 = com.loan.tcredit.R.id.text_1;
        public static final int text_2 = com.loan.tcredit.R.id.text_2;
        public static final int text_bank_name = com.loan.tcredit.R.id.text_bank_name;
        public static final int text_maximum_amount = com.loan.tcredit.R.id.text_maximum_amount;
        public static final int text_money_percent = com.loan.tcredit.R.id.text_money_percent;
        public static final int tv_action = com.loan.tcredit.R.id.tv_action;
        public static final int tv_apply_amount = com.loan.tcredit.R.id.tv_apply_amount;
        public static final int tv_apply_state = com.loan.tcredit.R.id.tv_apply_state;
        public static final int tv_apply_state_tips = com.loan.tcredit.R.id.tv_apply_state_tips;
        public static final int tv_authorized_automatic_repayment = com.loan.tcredit.R.id.tv_authorized_automatic_repayment;
        public static final int tv_bank_name = com.loan.tcredit.R.id.tv_bank_name;
        public static final int tv_bvn = com.loan.tcredit.R.id.tv_bvn;
        public static final int tv_confirm = com.loan.tcredit.R.id.tv_confirm;
        public static final int tv_coupon_tip = com.loan.tcredit.R.id.tv_coupon_tip;
        public static final int tv_coupon_title = com.loan.tcredit.R.id.tv_coupon_title;
        public static final int tv_coupon_value = com.loan.tcredit.R.id.tv_coupon_value;
        public static final int tv_expiring_date = com.loan.tcredit.R.id.tv_expiring_date;
        public static final int tv_loan_tips = com.loan.tcredit.R.id.tv_loan_tips;
        public static final int tv_marketing = com.loan.tcredit.R.id.tv_marketing;
        public static final int tv_maximum_amount = com.loan.tcredit.R.id.tv_maximum_amount;
        public static final int tv_next_step = com.loan.tcredit.R.id.tv_next_step;
        public static final int tv_offline_repayment = com.loan.tcredit.R.id.tv_offline_repayment;
        public static final int tv_offline_transfer = com.loan.tcredit.R.id.tv_offline_transfer;
        public static final int tv_online_repayment = com.loan.tcredit.R.id.tv_online_repayment;
        /**
         * Like every entry, tv_progress is a plain int. Comparing View.getId with it is how one
         * shared click handler can tell this view apart from the others.
         */
        public static final int tv_progress = com.loan.tcredit.R.id.tv_progress;
        public static final int tv_recommend = com.loan.tcredit.R.id.tv_recommend;
        public static final int tv_repayment_amount = com.loan.tcredit.R.id.tv_repayment_amount;
        public static final int tv_repayment_tips = com.loan.tcredit.R.id.tv_repayment_tips;
        public static final int tv_service_mail = com.loan.tcredit.R.id.tv_service_mail;
        public static final int tv_service_phone = com.loan.tcredit.R.id.tv_service_phone;
        public static final int tv_service_whatsapp = com.loan.tcredit.R.id.tv_service_whatsapp;
        public static final int tv_submit = com.loan.tcredit.R.id.tv_submit;
        public static final int tv_tips = com.loan.tcredit.R.id.tv_tips;
        /**
         * tv_worth sorts last in ViewIds, which keeps the same ASCII order as the top-level list.
         */
        public static final int tv_worth = com.loan.tcredit.R.id.tv_worth;
    }

    /**
     * Inside ResourceIds this nested LayoutRes hides app.config.LayoutRes, so an unqualified
     * LayoutRes.x here resolves to this class. Code elsewhere reaches it as ResourceIds.LayoutRes.
     */
    public abstract static class LayoutRes {
        /**
         * Reads R.layout.dialog_repay directly, so it equals app.config.LayoutRes.dialog_repay
         * without depending on that class.
         */
        public static final int dialog_repay = com.loan.tcredit.R.layout.dialog_repay;
        /**
         * Like dialog_repay, this is a copy of the same R.layout value, and the two are
         * interchangeable as ints.
         */
        public static final int public_top_process_layout = com.loan.tcredit.R.layout.public_top_process_layout;
    }

    /**
     * Inside this file this nested class also hides a class of the same name,
     * app.config.ModeConstants. It carries the one mode value that sits among the ids.
     */
    public abstract static class ModeConstants {
        /**
         * The package prefix is needed here. Written as ModeConstants.STATE_DISABLED, the name
         * would resolve to this nested class, and the field would refer to itself instead of
         * copying app.config.ModeConstants.
         */
        public static final int STATE_DISABLED = app.config.ModeConstants.STATE_DISABLED;
    }
}
