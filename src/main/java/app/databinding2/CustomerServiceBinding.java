/*
 * Abstract holder for a customer service view, a tip text and two stubbed buttons, which a
 * subclass fills from its layout. The ViewStubProxy fields wrap stubs whose views exist only after
 * each stub is inflated.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.fenvirex.dompet.mine.ui.widget.CustomerServiceView;

public abstract class CustomerServiceBinding extends ViewDataBinding {
    // views
    public final CustomerServiceView customerService;
    public final ViewStubProxy buttonLeft;
    public final ViewStubProxy buttonRight;
    public final TextView textTip;

    /**
     * localFieldCount is passed to ViewDataBinding unchanged.
     */
    public CustomerServiceBinding(Object dataBindingComponent, View root, int localFieldCount,
          CustomerServiceView customerService, ViewStubProxy buttonLeft,
          ViewStubProxy buttonRight, TextView textTip) {
        super(dataBindingComponent, root, localFieldCount);
        this.customerService = customerService;this.buttonLeft = buttonLeft;
        this.buttonRight = buttonRight;this.textTip = textTip;

}

}
