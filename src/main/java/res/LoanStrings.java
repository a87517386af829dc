package res;

/**
 * String resources of the loan agreements.
 * Each constant equals the com.loan.tcredit.R.string entry of the same name, so it is a
 * compile-time constant as well.
 */
public abstract class LoanStrings {
    public static final int loan_super_privacy_policy = com.loan.tcredit.R.string.loan_super_privacy_policy;
    public static final int loan_super_terms_of_use = com.loan.tcredit.R.string.loan_super_terms_of_use;
}
