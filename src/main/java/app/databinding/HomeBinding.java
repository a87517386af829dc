package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.fenvirex.dompet.loan.ui.views.LoanPlusView;
import com.fenvirex.dompet.loan.ui.views.SimpleRepayView;
import com.lanvaza.vn.commonres.model.OrderBean;
import com.lorririx.commonui.widget.marqueeview.MarqueeView;
import com.youth.banner.Banner;

/**
 * Base binding for the home screen. Subclasses supply the views and implement setOrder, which
 * stores the order that the layout binds.
 */
public abstract class HomeBinding extends ViewDataBinding {

    /**
     * Holds the order set through setOrder. It is null until one is set.
     */
    public OrderBean mOrder;
    public final FrameLayout frameContainer;
    public final LinearLayout layoutBody;
    public final LinearLayout layoutFirst;
    public final LinearLayout layoutSecond;
    public final LoanPlusView loanPlusView;
    public final SimpleRepayView simpleRepayView;
    public final MarqueeView marqueeView;
    public final TextView textItem1;
    public final TextView textItem10;
    public final TextView textItem11;
    public final TextView textItem12;
    public final TextView textItem13;
    public final TextView textItem14;
    public final TextView textItem15;
    public final TextView textItem2;
    public final TextView textItem3;
    public final TextView textItem4;
    public final TextView textItem5;
    public final TextView textItem6;
    public final TextView textItem7;
    public final TextView textItem8;
    public final TextView textItem9;
    public final TextView titleText;
    public final Banner banner;
    public final ImageView imageLeft;
    public final ImageView imageRight;
    public final NestedScrollView scrollView;
    public final SwipeRefreshLayout swipeRefresh;
    public final RelativeLayout rlHeader;

    /**
     * Parameter order differs from the field order. Subclasses must pass views in this order, with
     * banner first and textItem1 to 15 last. _localFieldCount is the number of observed fields the
     * superclass tracks.
     */
    public HomeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Banner banner, TextView titleText, ImageView imageLeft, ImageView imageRight, FrameLayout frameContainer
        , LinearLayout layoutFirst, LinearLayout layoutSecond, LoanPlusView loanPlusView, SimpleRepayView simpleRepayView
        , MarqueeView marqueeView, NestedScrollView scrollView, SwipeRefreshLayout swipeRefresh, RelativeLayout rlHeader
        , LinearLayout layoutBody, TextView textItem1, TextView textItem2, TextView textItem3
        , TextView textItem4, TextView textItem5, TextView textItem6, TextView textItem7
        , TextView textItem8, TextView textItem9, TextView textItem10, TextView textItem11
        , TextView textItem12, TextView textItem13, TextView textItem14, TextView textItem15
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.banner = banner;
        this.titleText = titleText;
        this.imageLeft = imageLeft;
        this.imageRight = imageRight;
        this.frameContainer = frameContainer;
        this.layoutFirst = layoutFirst;
        this.layoutSecond = layoutSecond;
        this.loanPlusView = loanPlusView;
        this.simpleRepayView = simpleRepayView;
        this.marqueeView = marqueeView;
        this.scrollView = scrollView;
        this.swipeRefresh = swipeRefresh;
        this.rlHeader = rlHeader;
        this.layoutBody = layoutBody;
        this.textItem1 = textItem1;
        this.textItem2 = textItem2;
        this.textItem3 = textItem3;
        this.textItem4 = textItem4;
        this.textItem5 = textItem5;
        this.textItem6 = textItem6;
        this.textItem7 = textItem7;
        this.textItem8 = textItem8;
        this.textItem9 = textItem9;
        this.textItem10 = textItem10;
        this.textItem11 = textItem11;
        this.textItem12 = textItem12;
        this.textItem13 = textItem13;
        this.textItem14 = textItem14;
        this.textItem15 = textItem15;
    }

    /**
     * Each subclass stores the order and schedules a rebind of the views that depend on it.
     */
    public abstract void setOrder(OrderBean order);
}
