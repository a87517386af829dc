package ui.ids;

/**
 * Colour resources of the mine screens.
 * Each constant equals the com.loan.tcredit.R.color entry of the same name, so it is a
 * compile-time constant as well.
 */
public abstract class Colors {
    public static final int blue_order = com.loan.tcredit.R.color.blue_order;
    public static final int color_main = com.loan.tcredit.R.color.color_main;
    public static final int public_FF5E77 = com.loan.tcredit.R.color.public_FF5E77;
    public static final int public_all_8 = com.loan.tcredit.R.color.public_all_8;
}
