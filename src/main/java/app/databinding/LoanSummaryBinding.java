/*
 * Declares an abstract binding that holds eleven views of a summary layout: header and footer
 * views, two linear containers and seven text views. It has no inflate method, so a subclass must
 * find the views and pass them to the constructor in parameter order.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class LoanSummaryBinding extends ViewDataBinding {

    public LoanSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount
      , View headerView
      , View footerView
      , LinearLayout leftContainer
      , LinearLayout rightContainer
      , TextView titleText
      , TextView subtitleText
      , TextView amountText
      , TextView dateText
      , TextView statusText
      , TextView feeText
      , TextView totalText
    ) {
        // Setup in the parent class runs first; each final field below is then assigned once from
        // its argument.
        super(_bindingComponent, _root, _localFieldCount);
        this.headerView = headerView;
        this.footerView = footerView;
        this.leftContainer = leftContainer;
        this.rightContainer = rightContainer;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.amountText = amountText;
        this.dateText = dateText;
        this.statusText = statusText;
        this.feeText = feeText;
        this.totalText = totalText;
    }

    /**
     * Header and footer are typed as plain View, so callers must cast them to use anything beyond
     * View methods.
     */
    public final View headerView;
    public final View footerView;
    public final LinearLayout leftContainer;
    public final LinearLayout rightContainer;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView amountText;
    public final TextView dateText;
    public final TextView statusText;
    public final TextView feeText;
    public final TextView totalText;
}
