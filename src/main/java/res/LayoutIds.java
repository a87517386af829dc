package res;

/**
 * Layout ids as the message list adapter name them: each constant equals the layout's
 * com.loan.tcredit.R.layout value (a compile-time constant, so it also serves as a case label).
 */
public final class LayoutIds {
    private LayoutIds() {}

    public static final int msg_fm_home_item = com.loan.tcredit.R.layout.msg_fm_home_item;
}
