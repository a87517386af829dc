package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.fenvirex.dompet.loan.ui.views.LoanPlusView;
import com.fenvirex.dompet.loan.ui.views.SimpleRepayView;
import com.lanvaza.vn.commonres.model.OrderBean;
import com.lorririx.commonui.widget.marqueeview.MarqueeView;
import com.youth.banner.Banner;

/**
 * Abstract holder for the loan order layout's views. Every view field is final and set once in the
 * constructor. Binding logic comes from a subclass through setOrder.
 */
public abstract class LoanOrderBinding extends ViewDataBinding {

    public final Banner banner;

    public final TextView titleText;

    public final TextView subtitleText;

    public final ImageView iconImage;

    public final LinearLayout firstActionLayout;

    public final LinearLayout secondActionLayout;

    public final LinearLayout thirdActionLayout;

    public final LinearLayout fourthActionLayout;

    public final LoanPlusView loanPlusView;

    public final SimpleRepayView repayView;

    public final MarqueeView marqueeView;

    public final SwipeRefreshLayout refreshLayout;

    public final LinearLayout contentLayout;

    public final LinearLayout footerLayout;

    public final TextView firstTitleText;

    public final TextView secondTitleText;

    public final TextView thirdTitleText;

    public final TextView fourthTitleText;

    public final TextView fifthTitleText;

    public final TextView sixthTitleText;

    public final TextView seventhTitleText;

    public final TextView eighthTitleText;

    public final TextView ninthTitleText;

    /**
     * Not final and never set in the constructor, so it stays null until a subclass assigns it.
     */
    public OrderBean mOrder;

    public LoanOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
                               Banner banner, TextView titleText, TextView subtitleText,
                               ImageView iconImage, LinearLayout firstActionLayout, LinearLayout secondActionLayout,
                               LinearLayout thirdActionLayout, LinearLayout fourthActionLayout, LoanPlusView loanPlusView,
                               SimpleRepayView repayView, MarqueeView marqueeView, SwipeRefreshLayout refreshLayout,
                               LinearLayout contentLayout, LinearLayout footerLayout, TextView firstTitleText,
                               TextView secondTitleText, TextView thirdTitleText, TextView fourthTitleText,
                               TextView fifthTitleText, TextView sixthTitleText, TextView seventhTitleText,
                               TextView eighthTitleText, TextView ninthTitleText) {
        // The super call must come before the field assignments. _localFieldCount tells the base
        // class how many observable slots to track.
        super(_bindingComponent, _root, _localFieldCount);
        this.banner = banner;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.iconImage = iconImage;
        this.firstActionLayout = firstActionLayout;
        this.secondActionLayout = secondActionLayout;
        this.thirdActionLayout = thirdActionLayout;
        this.fourthActionLayout = fourthActionLayout;
        this.loanPlusView = loanPlusView;
        this.repayView = repayView;
        this.marqueeView = marqueeView;
        this.refreshLayout = refreshLayout;
        this.contentLayout = contentLayout;
        this.footerLayout = footerLayout;
        this.firstTitleText = firstTitleText;
        this.secondTitleText = secondTitleText;
        this.thirdTitleText = thirdTitleText;
        this.fourthTitleText = fourthTitleText;
        this.fifthTitleText = fifthTitleText;
        this.sixthTitleText = sixthTitleText;
        this.seventhTitleText = seventhTitleText;
        this.eighthTitleText = eighthTitleText;
        this.ninthTitleText = ninthTitleText;
    }

    /**
     * The subclass decides how the order reaches the views. Nothing in this class reads mOrder.
     */
    public abstract void setOrder(OrderBean order);
}
