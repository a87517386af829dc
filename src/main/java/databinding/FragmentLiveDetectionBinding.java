/*
 * Holds the views of the liveness start layout for a subclass that looks them up: the back icon,
 * the start action, the title bar and its title text. The constructor forwards the component, root
 * and field count to ViewDataBinding and stores each view in its field.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Abstract base of the liveness start page (fragment_live_detection). FragmentLiveDetectionBindingImpl
 * fills it from its slots.
 */
public abstract class FragmentLiveDetectionBinding extends ViewDataBinding {

    // views
    public final ImageView ivBaseBack;
    public final TextView startLive;
    public final RelativeLayout titleBar;
    public final TextView tvTitle;

    /**
     * The subclass passes these views in slot order 2, 4, 1, 3, so changing this parameter order
     * requires changing that call as well.
     */
    public FragmentLiveDetectionBinding(Object dataBindingComponent, View root, int localFieldCount,
          ImageView ivBaseBack, TextView startLive, RelativeLayout titleBar, TextView tvTitle) {
        super(dataBindingComponent, root, localFieldCount);
        this.ivBaseBack = ivBaseBack;
        this.startLive = startLive;
        this.titleBar = titleBar;
        this.tvTitle = tvTitle;
    }

}
