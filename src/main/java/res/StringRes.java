package res;

/**
 * String resources of the login screens.
 * Each constant equals the com.loan.tcredit.R.string entry of the same name, so it is a
 * compile-time constant as well.
 */
public abstract class StringRes {
    public static final int app_name = com.loan.tcredit.R.string.app_name;
    public static final int error_verify_code = com.loan.tcredit.R.string.error_verify_code;
    public static final int get_verify_code = com.loan.tcredit.R.string.get_verify_code;
    public static final int login_agree_agreement = com.loan.tcredit.R.string.login_agree_agreement;
    public static final int login_password_tips = com.loan.tcredit.R.string.login_password_tips;
    public static final int login_phone_tip = com.loan.tcredit.R.string.login_phone_tip;
    public static final int login_register_agreement2 = com.loan.tcredit.R.string.login_register_agreement2;
    public static final int login_sign_in = com.loan.tcredit.R.string.login_sign_in;
    public static final int login_sign_up = com.loan.tcredit.R.string.login_sign_up;
    public static final int register_privacy_agreement = com.loan.tcredit.R.string.register_privacy_agreement;
}
