package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

/**
 * Abstract base of the order detail screen (order_detail_activity): one FrameLayout root that
 * holds the status fragment. FrameBinding fills it.
 */
public abstract class OrderDetailActivityBinding extends ViewDataBinding {

    // views
    public final FrameLayout rootLayout;

    public OrderDetailActivityBinding(Object dataBindingComponent, View root, int localFieldCount,
          FrameLayout rootLayout) {
        super(dataBindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
    }

}
