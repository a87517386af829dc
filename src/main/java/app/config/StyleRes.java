package app.config;

/**
 * Dialog styles of the loan screens.
 * Each constant equals the com.loan.tcredit.R.style entry of the same name, so it is a
 * compile-time constant as well.
 */
public abstract class StyleRes {
    public static final int dialog_common_style = com.loan.tcredit.R.style.dialog_common_style;
}
