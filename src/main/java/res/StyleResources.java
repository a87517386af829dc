package res;

/**
 * Dialog and popup styles of the common widgets.
 * Each constant equals the com.loan.tcredit.R.style entry of the same name, so it is a
 * compile-time constant as well.
 */
public abstract class StyleResources {
    public static final int common_ActionSheetDialogStyle = com.loan.tcredit.R.style.common_ActionSheetDialogStyle;
    public static final int dialog_common_style = com.loan.tcredit.R.style.dialog_common_style;
    public static final int selectDataViewAnimation = com.loan.tcredit.R.style.selectDataViewAnimation;
}
