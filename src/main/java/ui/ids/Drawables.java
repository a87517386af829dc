package ui.ids;

/**
 * Drawable resources of the mine screens.
 * Each constant equals the com.loan.tcredit.R.drawable entry of the same name, so it is a
 * compile-time constant as well.
 */
public abstract class Drawables {
    public static final int bg_loan_state_blue = com.loan.tcredit.R.drawable.bg_loan_state_blue;
    public static final int bg_loan_state_gray = com.loan.tcredit.R.drawable.bg_loan_state_gray;
    public static final int bg_loan_state_red = com.loan.tcredit.R.drawable.bg_loan_state_red;
    public static final int loan_history_status_overdue_bg = com.loan.tcredit.R.drawable.loan_history_status_overdue_bg;
    public static final int loan_history_status_repaid_bg = com.loan.tcredit.R.drawable.loan_history_status_repaid_bg;
    public static final int loan_history_status_repay_bg = com.loan.tcredit.R.drawable.loan_history_status_repay_bg;
}
