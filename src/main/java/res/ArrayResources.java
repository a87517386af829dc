package res;

/**
 * Array resources of the common widgets.
 * Each constant equals the com.loan.tcredit.R.array entry of the same name, so it is a
 * compile-time constant as well.
 */
public abstract class ArrayResources {
    public static final int common_mail = com.loan.tcredit.R.array.common_mail;
}
