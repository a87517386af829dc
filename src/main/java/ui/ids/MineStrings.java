/*
 * Mirrors the string resource ids the mine screens use as public static final int fields. Each
 * field is set from the generated R.string entry with the same name. Being abstract, the class
 * cannot be instantiated, and it has no members besides these constants. A caller turns an id into
 * text through Context.getString or Resources.
 */
package ui.ids;

/**
 * String resources of the mine screens.
 * Each constant equals the com.loan.tcredit.R.string entry of the same name, so it is a
 * compile-time constant as well.
 */
public abstract class MineStrings {
    /**
     * Fields run in alphabetical order by resource name. Each name is kept exactly as the resource
     * spells it, including commonLib_error500 and sevice_hotline, because the right-hand side only
     * compiles when the names match.
     */
    public static final int app_version = com.loan.tcredit.R.string.app_version;
    public static final int app_version_content = com.loan.tcredit.R.string.app_version_content;
    /**
     * A right-hand side naming a string that no longer exists fails to compile, so removing a
     * string also means removing its field here.
     */
    public static final int commonLib_error500 = com.loan.tcredit.R.string.commonLib_error500;
    public static final int contact_us = com.loan.tcredit.R.string.contact_us;
    public static final int delete_account = com.loan.tcredit.R.string.delete_account;
    public static final int delete_account_cancel = com.loan.tcredit.R.string.delete_account_cancel;
    public static final int delete_account_error = com.loan.tcredit.R.string.delete_account_error;
    public static final int delete_account_error2 = com.loan.tcredit.R.string.delete_account_error2;
    /**
     * Each field holds only an id. Any format arguments a string takes are supplied where the id
     * is resolved, not here.
     */
    public static final int delete_account_in = com.loan.tcredit.R.string.delete_account_in;
    public static final int delete_account_tip1 = com.loan.tcredit.R.string.delete_account_tip1;
    public static final int failed_open_gallery = com.loan.tcredit.R.string.failed_open_gallery;
    public static final int feedback_description_tip = com.loan.tcredit.R.string.feedback_description_tip;
    public static final int feedback_success = com.loan.tcredit.R.string.feedback_success;
    public static final int feedback_title = com.loan.tcredit.R.string.feedback_title;
    public static final int feedback_type_select = com.loan.tcredit.R.string.feedback_type_select;
    public static final int loan_history_outstanding_balance = com.loan.tcredit.R.string.loan_history_outstanding_balance;
    public static final int loan_history_overdue_balance = com.loan.tcredit.R.string.loan_history_overdue_balance;
    public static final int loan_history_paid_amount = com.loan.tcredit.R.string.loan_history_paid_amount;
    public static final int loan_history_repayment_plan = com.loan.tcredit.R.string.loan_history_repayment_plan;
    public static final int login_register = com.loan.tcredit.R.string.login_register;
    public static final int mine_about_us = com.loan.tcredit.R.string.mine_about_us;
    public static final int mine_equity = com.loan.tcredit.R.string.mine_equity;
    public static final int mine_equity_date = com.loan.tcredit.R.string.mine_equity_date;
    public static final int please_select_photo = com.loan.tcredit.R.string.please_select_photo;
    public static final int public_coupon = com.loan.tcredit.R.string.public_coupon;
    public static final int public_mine_copy2clipboard = com.loan.tcredit.R.string.public_mine_copy2clipboard;
    public static final int sevice_hotline = com.loan.tcredit.R.string.sevice_hotline;
    public static final int should_real_name_first = com.loan.tcredit.R.string.should_real_name_first;
}
