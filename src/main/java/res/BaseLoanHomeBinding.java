package res;

/**
 * Drawable resources of the loan history status labels.
 * Each constant equals the com.loan.tcredit.R.drawable entry of the same name, so it is a
 * compile-time constant as well.
 */
public abstract class BaseLoanHomeBinding {
    public static final int loan_history_status_overdue_bg = com.loan.tcredit.R.drawable.loan_history_status_overdue_bg;
    public static final int loan_history_status_repay_bg = com.loan.tcredit.R.drawable.loan_history_status_repay_bg;
}
