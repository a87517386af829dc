package selectres;

/**
 * View ids of the selection list items.
 * Each constant equals the com.loan.tcredit.R.id entry of the same name, so it is a
 * compile-time constant as well.
 */
public abstract class IdRes {
    public static final int divider = com.loan.tcredit.R.id.divider;
    public static final int name = com.loan.tcredit.R.id.name;
    public static final int tag = com.loan.tcredit.R.id.tag;
}
