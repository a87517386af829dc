package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Abstract base holding the loan detail views. The subclass passes them by position.
 */
public abstract class LoanDetailBaseBinding extends ViewDataBinding {
    // views
    public final ImageView imgAvatar;
    public final FrameLayout frameLayout;

    public final LinearLayout layoutLinear1;
    public final LinearLayout layoutLinear2;
    public final LinearLayout layoutLinear3;
    public final LinearLayout layoutLinear4;
    public final RelativeLayout layoutRelative1;
    public final RelativeLayout layoutRelative2;
    public final RelativeLayout layoutRelative3;
    public final RelativeLayout layoutRelative4;

    public final TextView textVersion;
    public final TextView textLine1;
    public final TextView textLine2;
    public final TextView textAgreement1;
    public final TextView textAgreement2;
    public final TextView textPolicy1;
    public final TextView textPolicy2;
    public final TextView textPolicy3;
    public final TextView textPolicy4;
    public final TextView textPolicy5;

    /**
     * The parameter order differs from the field order: layoutLinear4 comes after the four
     * RelativeLayouts. Since types repeat, a caller that swaps two arguments still compiles but
     * fills the wrong fields.
     */
    public LoanDetailBaseBinding(Object dataBindingComponent, View root, int localFieldCount,
          ImageView imgAvatar, FrameLayout frameLayout,

          LinearLayout layoutLinear1, LinearLayout layoutLinear2,
          LinearLayout layoutLinear3,
          RelativeLayout layoutRelative1, RelativeLayout layoutRelative2,
          RelativeLayout layoutRelative3, RelativeLayout layoutRelative4,
          LinearLayout layoutLinear4,

          TextView textVersion, TextView textLine1, TextView textLine2,
          TextView textAgreement1, TextView textAgreement2,
          TextView textPolicy1, TextView textPolicy2, TextView textPolicy3,
          TextView textPolicy4, TextView textPolicy5) {
        super(dataBindingComponent, root, localFieldCount);
        this.imgAvatar = imgAvatar; this.frameLayout = frameLayout;

        this.layoutLinear1 = layoutLinear1; this.layoutLinear2 = layoutLinear2;
        this.layoutLinear3 = layoutLinear3; this.layoutLinear4 = layoutLinear4;
        this.layoutRelative1 = layoutRelative1; this.layoutRelative2 = layoutRelative2;
        this.layoutRelative3 = layoutRelative3; this.layoutRelative4 = layoutRelative4;

        // From LoanDetailBinding, the first TextView argument, bindings[10], lands in textVersion
        // and the last, bindings[2], lands in textPolicy5.
        this.textVersion = textVersion;
        this.textLine1 = textLine1;this.textLine2 = textLine2;
        this.textAgreement1 = textAgreement1; this.textAgreement2 = textAgreement2;
        this.textPolicy1 = textPolicy1; this.textPolicy2 = textPolicy2; this.textPolicy3 = textPolicy3;
        this.textPolicy4 = textPolicy4; this.textPolicy5 = textPolicy5;
}

}
