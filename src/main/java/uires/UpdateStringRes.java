package uires;

/**
 * String resources of the update dialog.
 * Each constant equals the com.loan.tcredit.R.string entry of the same name, so it is a
 * compile-time constant as well.
 */
public abstract class UpdateStringRes {
    public static final int commonLib_new_version = com.loan.tcredit.R.string.commonLib_new_version;
    public static final int commonLib_update_date = com.loan.tcredit.R.string.commonLib_update_date;
    public static final int commonLib_update_file_downloaded = com.loan.tcredit.R.string.commonLib_update_file_downloaded;
}
