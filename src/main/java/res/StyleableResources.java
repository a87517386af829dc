/*
 * Gives the common widgets their custom-attribute sets and indices under names kept in package
 * res. Nothing is computed: each field copies one R.styleable entry. A widget passes an int[] set
 * to obtainStyledAttributes and reads the TypedArray it gets back with the int indices of that
 * same set. The sets and the indices are meant to be used together in this way.
 */
package res;

/**
 * Attribute sets (and attribute indices) of the common widgets.
 * Each field is the com.loan.tcredit.R.styleable entry of the same name: the int[] attribute sets are
 * the R arrays themselves, the int indices are compile-time constants.
 */
public abstract class StyleableResources {
    /**
     * Each TextIconView_ index below is a position in the TypedArray read with this set. Using it
     * with TitleBarView's set would read the wrong attribute.
     */
    public static final int[] TextIconView = com.loan.tcredit.R.styleable.TextIconView;
    public static final int TextIconView_tivBackground = com.loan.tcredit.R.styleable.TextIconView_tivBackground;
    public static final int TextIconView_tivImageIcon = com.loan.tcredit.R.styleable.TextIconView_tivImageIcon;
    public static final int TextIconView_tivImageIconVisibility = com.loan.tcredit.R.styleable.TextIconView_tivImageIconVisibility;
    public static final int TextIconView_tivText = com.loan.tcredit.R.styleable.TextIconView_tivText;
    public static final int TextIconView_tivTextColor = com.loan.tcredit.R.styleable.TextIconView_tivTextColor;
    public static final int TextIconView_tivTextSize = com.loan.tcredit.R.styleable.TextIconView_tivTextSize;
    public static final int TextIconView_tivTextStyle = com.loan.tcredit.R.styleable.TextIconView_tivTextStyle;
    /**
     * The TitleBarView_ indices that follow belong to this set, just as the TextIconView_ indices
     * belong to the set above.
     */
    public static final int[] TitleBarView = com.loan.tcredit.R.styleable.TitleBarView;
    public static final int TitleBarView_backImage = com.loan.tcredit.R.styleable.TitleBarView_backImage;
    public static final int TitleBarView_backImageVisibility = com.loan.tcredit.R.styleable.TitleBarView_backImageVisibility;
    public static final int TitleBarView_messageImageVisibility = com.loan.tcredit.R.styleable.TitleBarView_messageImageVisibility;
    public static final int TitleBarView_serviceImageResource = com.loan.tcredit.R.styleable.TitleBarView_serviceImageResource;
    public static final int TitleBarView_serviceImageVisibility = com.loan.tcredit.R.styleable.TitleBarView_serviceImageVisibility;
    public static final int TitleBarView_titleDetailBackground = com.loan.tcredit.R.styleable.TitleBarView_titleDetailBackground;
    public static final int TitleBarView_titleParentBackground = com.loan.tcredit.R.styleable.TitleBarView_titleParentBackground;
    public static final int TitleBarView_titleText = com.loan.tcredit.R.styleable.TitleBarView_titleText;
    public static final int TitleBarView_titleTextColor = com.loan.tcredit.R.styleable.TitleBarView_titleTextColor;
}
