package res;

/**
 * View ids of the login screens.
 * Each constant equals the com.loan.tcredit.R.id entry of the same name, so it is a
 * compile-time constant as well.
 */
public abstract class R2 {
    public static final int tv_area_code = com.loan.tcredit.R.id.tv_area_code;
    public static final int tv_login_title = com.loan.tcredit.R.id.tv_login_title;
    public static final int tv_phone = com.loan.tcredit.R.id.tv_phone;
}
