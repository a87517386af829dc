package uires;

/**
 * View ids of the update dialog.
 * Each constant equals the com.loan.tcredit.R.id entry of the same name, so it is a
 * compile-time constant as well.
 */
public abstract class IdRes {
    public static final int btn_update = com.loan.tcredit.R.id.btn_update;
    public static final int btn_update_later = com.loan.tcredit.R.id.btn_update_later;
    public static final int cb_ignore = com.loan.tcredit.R.id.cb_ignore;
    public static final int sv_container = com.loan.tcredit.R.id.sv_container;
    public static final int tv_download_state = com.loan.tcredit.R.id.tv_download_state;
    public static final int tv_latest_version = com.loan.tcredit.R.id.tv_latest_version;
    public static final int tv_update_date = com.loan.tcredit.R.id.tv_update_date;
    public static final int tv_update_log = com.loan.tcredit.R.id.tv_update_log;
}
