package res;

/**
 * Colour resources of the common widgets.
 * Each constant equals the com.loan.tcredit.R.color entry of the same name, so it is a
 * compile-time constant as well.
 */
public abstract class ColorResources {
    public static final int common_white = com.loan.tcredit.R.color.common_white;
}
