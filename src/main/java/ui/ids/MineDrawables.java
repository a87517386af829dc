package ui.ids;

/**
 * Drawable resources of the mine screens.
 * Each constant equals the com.loan.tcredit.R.drawable entry of the same name, so it is a
 * compile-time constant as well.
 */
public abstract class MineDrawables {
    public static final int icon_back = com.loan.tcredit.R.drawable.icon_back;
}
