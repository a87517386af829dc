package uires;

/**
 * Styles of the update dialog.
 * Each constant equals the com.loan.tcredit.R.style entry of the same name, so it is a
 * compile-time constant as well.
 */
public abstract class StyleResources {
    public static final int AppUpdateDialog = com.loan.tcredit.R.style.AppUpdateDialog;
}
