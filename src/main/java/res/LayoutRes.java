package res;

/**
 * Layout ids as the login screens and the delete dialog name them: each constant equals the
 * layout's com.loan.tcredit.R.layout value (a compile-time constant, so it also serves as a case
 * label).
 */
public final class LayoutRes {
    private LayoutRes() {}

    public static final int dialog_delete = com.loan.tcredit.R.layout.dialog_delete;
    public static final int login_ac_login_by_mid = com.loan.tcredit.R.layout.login_ac_login_by_mid;
    public static final int login_and_register_activity = com.loan.tcredit.R.layout.login_and_register_activity;
    public static final int login_by_verification_code_activity = com.loan.tcredit.R.layout.login_by_verification_code_activity;
}
