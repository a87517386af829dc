package resources;

/**
 * Layout ids as the message centre screens name them: each constant equals the layout's
 * com.loan.tcredit.R.layout value (a compile-time constant, so it also serves as a case label).
 */
public final class LayoutIds {
    private LayoutIds() {}

    public static final int msg_ac_home = com.loan.tcredit.R.layout.msg_ac_home;
    public static final int msg_fm_home_empty = com.loan.tcredit.R.layout.msg_fm_home_empty;
}
