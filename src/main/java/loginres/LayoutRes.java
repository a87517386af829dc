package loginres;

/**
 * Layout ids as the login mapper name them: each constant equals the layout's
 * com.loan.tcredit.R.layout value (a compile-time constant, so it also serves as a case label).
 */
public final class LayoutRes {
    private LayoutRes() {}

    public static final int activity_login_input_code = com.loan.tcredit.R.layout.activity_login_input_code;
    public static final int captcha_dialog = com.loan.tcredit.R.layout.captcha_dialog;
    public static final int change_password_activity = com.loan.tcredit.R.layout.change_password_activity;
    public static final int edit_phone_activity = com.loan.tcredit.R.layout.edit_phone_activity;
    public static final int forget_password_activity = com.loan.tcredit.R.layout.forget_password_activity;
    public static final int login_ac_login_by_mid = com.loan.tcredit.R.layout.login_ac_login_by_mid;
    public static final int login_and_register_activity = com.loan.tcredit.R.layout.login_and_register_activity;
    public static final int login_by_verification_code_activity = com.loan.tcredit.R.layout.login_by_verification_code_activity;
}
