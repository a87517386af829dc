/*
 * Holds view id constants for the login screens, including the mid login and password layouts.
 * Nineteen names are shared with R2 and carry identical values, since both copy the same R.id
 * entries. Five R2 entries are not here: edit_new_password, edit_old_password, et_invitation_code,
 * et_phone and ll_phone. The class is abstract and has only static constants, so there is no state
 * and no required call order.
 */
package login;

/**
 * View ids of the login screens.
 * Each constant equals the com.loan.tcredit.R.id entry of the same name, so it is a
 * compile-time constant as well.
 */
public abstract class LoginIds {
    /**
     * A view looked up through this constant or through R2.checkbox_accept_privacy resolves to the
     * same view, because both equal the same R.id value.
     */
    public static final int checkbox_accept_privacy = com.loan.tcredit.R.id.checkbox_accept_privacy;
    public static final int edit_reset_password = com.loan.tcredit.R.id.edit_reset_password;
    public static final int et_captcha = com.loan.tcredit.R.id.et_captcha;
    public static final int et_pwd = com.loan.tcredit.R.id.et_pwd;
    public static final int et_verify_code = com.loan.tcredit.R.id.et_verify_code;
    public static final int iv_captcha = com.loan.tcredit.R.id.iv_captcha;
    public static final int line_mid = com.loan.tcredit.R.id.line_mid;
    public static final int line_mid_password = com.loan.tcredit.R.id.line_mid_password;
    public static final int line_mobile = com.loan.tcredit.R.id.line_mobile;
    public static final int line_setting_password = com.loan.tcredit.R.id.line_setting_password;
    public static final int line_verify_code = com.loan.tcredit.R.id.line_verify_code;
    public static final int linearlayout_login = com.loan.tcredit.R.id.linearlayout_login;
    public static final int linearlayout_register_privacy_agreement = com.loan.tcredit.R.id.linearlayout_register_privacy_agreement;
    public static final int ll_private_agreement = com.loan.tcredit.R.id.ll_private_agreement;
    public static final int relativelayout_register = com.loan.tcredit.R.id.relativelayout_register;
    public static final int rl_captcha = com.loan.tcredit.R.id.rl_captcha;
    public static final int tiet_mid = com.loan.tcredit.R.id.tiet_mid;
    public static final int tiet_pwd = com.loan.tcredit.R.id.tiet_pwd;
    public static final int tiv_login = com.loan.tcredit.R.id.tiv_login;
    public static final int tv_area_code = com.loan.tcredit.R.id.tv_area_code;
    public static final int tv_confirm = com.loan.tcredit.R.id.tv_confirm;
    public static final int tv_contract_agree1 = com.loan.tcredit.R.id.tv_contract_agree1;
    public static final int tv_contract_agree2 = com.loan.tcredit.R.id.tv_contract_agree2;
    /**
     * The constant name and the R.id entry it copies are spelled the same way. Renaming one means
     * renaming the layout id and every caller too, or the code stops compiling.
     */
    public static final int tv_forget_passward = com.loan.tcredit.R.id.tv_forget_passward;
    public static final int tv_login_title = com.loan.tcredit.R.id.tv_login_title;
    public static final int tv_phone = com.loan.tcredit.R.id.tv_phone;
    public static final int tv_privacy = com.loan.tcredit.R.id.tv_privacy;
    public static final int tv_privacy_policy = com.loan.tcredit.R.id.tv_privacy_policy;
    public static final int tv_privacy_url = com.loan.tcredit.R.id.tv_privacy_url;
    public static final int tv_stage_title = com.loan.tcredit.R.id.tv_stage_title;
    public static final int tv_terms_of_use_url = com.loan.tcredit.R.id.tv_terms_of_use_url;
    public static final int tv_verify_code = com.loan.tcredit.R.id.tv_verify_code;
    /**
     * As with tv_forget_passward, this spelling must match the layout id exactly for the reference
     * on the right-hand side to compile.
     */
    public static final int view_line_passward = com.loan.tcredit.R.id.view_line_passward;
}
