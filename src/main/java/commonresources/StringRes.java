package commonresources;

/**
 * Status-label backgrounds of the repayment views. RepaymentView passes them to
 * setBackgroundResource, so they are drawables in spite of the class name.
 * Each constant equals the com.loan.tcredit.R.drawable entry of the same name, so it is a
 * compile-time constant as well.
 */
public abstract class StringRes {
    public static final int repay_status_1 = com.loan.tcredit.R.drawable.repay_status_1;
    public static final int repay_status_2 = com.loan.tcredit.R.drawable.repay_status_2;
}
