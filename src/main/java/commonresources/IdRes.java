/*
 * Gives the repayment views fixed aliases of the app's view ids; the class has no instance members
 * and, being abstract, cannot be instantiated directly.
 */
package commonresources;

/**
 * View ids of the common repayment views.
 * Each constant equals the com.loan.tcredit.R.id entry of the same name, so it is a
 * compile-time constant as well.
 */
public abstract class IdRes {
    /**
     * Since each field is a compile-time constant, a class reading it gets the number copied in
     * when it is compiled, so such classes must be recompiled whenever the R ids change, or they
     * keep the old value.
     */
    public static final int iv_drop_down = com.loan.tcredit.R.id.iv_drop_down;
    public static final int iv_stage_line_bottom = com.loan.tcredit.R.id.iv_stage_line_bottom;
    public static final int iv_stage_line_top = com.loan.tcredit.R.id.iv_stage_line_top;
    public static final int ll_main = com.loan.tcredit.R.id.ll_main;
    public static final int ll_root2 = com.loan.tcredit.R.id.ll_root2;
    /**
     * Names follow the R entries exactly, prefixes and spelling included, so each alias can be
     * matched to its id by name.
     */
    public static final int repayment = com.loan.tcredit.R.id.repayment;
    public static final int rl_coupont_amount = com.loan.tcredit.R.id.rl_coupont_amount;
    public static final int rl_overdue_balance = com.loan.tcredit.R.id.rl_overdue_balance;
    public static final int rl_penalty_amount = com.loan.tcredit.R.id.rl_penalty_amount;
    public static final int tv_amount = com.loan.tcredit.R.id.tv_amount;
    public static final int tv_balance_title = com.loan.tcredit.R.id.tv_balance_title;
    public static final int tv_coupont_amount = com.loan.tcredit.R.id.tv_coupont_amount;
    public static final int tv_date = com.loan.tcredit.R.id.tv_date;
    public static final int tv_overdue_balance = com.loan.tcredit.R.id.tv_overdue_balance;
    public static final int tv_paid_amount = com.loan.tcredit.R.id.tv_paid_amount;
    public static final int tv_part = com.loan.tcredit.R.id.tv_part;
    public static final int tv_penalty_amount = com.loan.tcredit.R.id.tv_penalty_amount;
    public static final int tv_repay_detail = com.loan.tcredit.R.id.tv_repay_detail;
    public static final int tv_repay_num = com.loan.tcredit.R.id.tv_repay_num;
    public static final int tv_status = com.loan.tcredit.R.id.tv_status;
}
