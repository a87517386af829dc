package resources;

/**
 * String resources of the message center.
 * Each constant equals the com.loan.tcredit.R.string entry of the same name, so it is a
 * compile-time constant as well.
 */
public abstract class StringIds {
    public static final int msg_center_title = com.loan.tcredit.R.string.msg_center_title;
}
