package resources;

/**
 * Colour resources of the mine widgets.
 * Each constant equals the com.loan.tcredit.R.color entry of the same name, so it is a
 * compile-time constant as well.
 */
public abstract class ColorRes {
    public static final int public_F1F2F3 = com.loan.tcredit.R.color.public_F1F2F3;
}
