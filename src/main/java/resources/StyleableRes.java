package resources;

/**
 * Attribute sets (and attribute indices) of the mine widgets.
 * Each field is the com.loan.tcredit.R.styleable entry of the same name: the int[] attribute sets are
 * the R arrays themselves, the int indices are compile-time constants.
 */
public abstract class StyleableRes {
    public static final int[] CustomerServiceView = com.loan.tcredit.R.styleable.CustomerServiceView;
    public static final int CustomerServiceView_dividerBottom = com.loan.tcredit.R.styleable.CustomerServiceView_dividerBottom;
    public static final int CustomerServiceView_dividerTop = com.loan.tcredit.R.styleable.CustomerServiceView_dividerTop;
}
