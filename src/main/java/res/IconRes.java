package res;

/**
 * Icons of the mine dialogs.
 * Each constant equals the com.loan.tcredit.R.drawable entry of the same name, so it is a
 * compile-time constant as well.
 */
public abstract class IconRes {
    public static final int icon_check_failed = com.loan.tcredit.R.drawable.icon_check_failed;
    public static final int icon_check_success = com.loan.tcredit.R.drawable.icon_check_success;
}
