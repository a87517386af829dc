/*
 * Holds the views of the about/version layout for a subclass that looks them up: the logo, three
 * rows (policy, user agreement and version), the version text and two divider views. The
 * constructor forwards the component, root and field count to ViewDataBinding and stores each
 * view.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Abstract base of the about / version screen (mine_version_activity). AboutBinding fills it from
 * its slots.
 */
public abstract class VersionActivityBinding extends ViewDataBinding {

    // views
    public final ImageView logoImage;
    public final RelativeLayout policyAgreementLayout;
    public final RelativeLayout userAgreementLayout;
    public final RelativeLayout versionLayout;
    public final TextView versionText;
    /**
     * vLine1 and vLine2 are typed as plain View, so any view type in those slots is accepted.
     */
    public final View vLine1;
    public final View vLine2;

    /**
     * Three arguments are RelativeLayout and two are View, so swapping arguments of the same type
     * compiles but binds the wrong views.
     */
    public VersionActivityBinding(Object dataBindingComponent, View root, int localFieldCount,
          ImageView logoImage, RelativeLayout policyAgreementLayout,
          RelativeLayout userAgreementLayout, RelativeLayout versionLayout, TextView versionText,
          View vLine1, View vLine2) {
        super(dataBindingComponent, root, localFieldCount);
        this.logoImage = logoImage;
        this.policyAgreementLayout = policyAgreementLayout;
        this.userAgreementLayout = userAgreementLayout;
        this.versionLayout = versionLayout;
        this.versionText = versionText;
        this.vLine1 = vLine1;
        this.vLine2 = vLine2;
    }

}
