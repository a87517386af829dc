package res;

/**
 * String resources of the app shell.
 * Each constant equals the com.loan.tcredit.R.string entry of the same name, so it is a
 * compile-time constant as well.
 */
public abstract class AppStrings {
    public static final int network_not_connected = com.loan.tcredit.R.string.network_not_connected;
}
