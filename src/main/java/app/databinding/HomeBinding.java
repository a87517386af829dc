/*
 * Abstract base binding for a screen that combines a banner, a marquee, loan views, and status and
 * amount texts inside a swipe-refresh scroll view. It stores the views a subclass passes in and
 * declares an order variable whose setter each subclass supplies. The constructor assigns each
 * parameter to the field of the same name. This class keeps no dirty state and runs no bindings
 * itself.
 */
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

public abstract class HomeBinding extends ViewDataBinding {

    /**
     * Holds the order variable. It starts null, and nothing in this class reads or writes it.
     */
    public OrderBean mOrder;
    /**
     * Final view references, set once by the constructor. They are not null-checked, so a null
     * argument leaves the matching field null.
     */
    public final FrameLayout layoutLoanPlus;
    public final LinearLayout rlBottomView;
    public final LinearLayout llBgWhite;
    public final LinearLayout llMarquee;
    public final LoanPlusView loanPlusView;
    public final SimpleRepayView simpleRepayView;
    public final MarqueeView marqueeView;
    public final TextView textMaximumAmount;
    public final TextView tvLottery;
    public final TextView tvMaximumAmount;
    public final TextView textItem12;
    public final TextView tvOrderDetailsTitle;
    public final TextView tvPrivacy;
    public final TextView tvTitle;
    public final TextView textMaximumPeriod;
    public final TextView tvAction;
    public final TextView tvApply;
    public final TextView textItem5;
    public final TextView tvLoanAmountTitle;
    public final TextView textItem7;
    public final TextView tvLoanPeriodTitle;
    public final TextView tvLoanStatus;
    public final TextView btnRefund;
    public final Banner banner;
    public final ImageView ivHomeTop;
    public final ImageView ivLoanStatus;
    public final NestedScrollView nsvLoanMain;
    public final SwipeRefreshLayout refreshLayout;
    public final RelativeLayout rlBgGreen;

    /**
     * Parameter order differs from the field order. Subclasses must pass views in this order, with
     * banner first and the fifteen TextViews (textMaximumAmount to tvTitle) last. _localFieldCount is the number of observed fields the
     * superclass tracks.
     */
    public HomeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Banner banner, TextView btnRefund, ImageView ivHomeTop, ImageView ivLoanStatus, FrameLayout layoutLoanPlus
        , LinearLayout llBgWhite, LinearLayout llMarquee, LoanPlusView loanPlusView, SimpleRepayView simpleRepayView
        , MarqueeView marqueeView, NestedScrollView nsvLoanMain, SwipeRefreshLayout refreshLayout, RelativeLayout rlBgGreen
        , LinearLayout rlBottomView, TextView textMaximumAmount, TextView textMaximumPeriod, TextView tvAction
        , TextView tvApply, TextView textItem5, TextView tvLoanAmountTitle, TextView textItem7
        , TextView tvLoanPeriodTitle, TextView tvLoanStatus, TextView tvLottery, TextView tvMaximumAmount
        , TextView textItem12, TextView tvOrderDetailsTitle, TextView tvPrivacy, TextView tvTitle
        ) {
        // The local field count goes straight to ViewDataBinding, which uses it to size its table
        // of observed fields.
        super(_bindingComponent, _root, _localFieldCount);
        // Each assignment pairs a parameter with its same-named field, so swapping two arguments
        // of the same type in a subclass call would silently swap those fields.
        this.banner = banner;
        this.btnRefund = btnRefund;
        this.ivHomeTop = ivHomeTop;
        this.ivLoanStatus = ivLoanStatus;
        this.layoutLoanPlus = layoutLoanPlus;
        this.llBgWhite = llBgWhite;
        this.llMarquee = llMarquee;
        this.loanPlusView = loanPlusView;
        this.simpleRepayView = simpleRepayView;
        this.marqueeView = marqueeView;
        this.nsvLoanMain = nsvLoanMain;
        this.refreshLayout = refreshLayout;
        this.rlBgGreen = rlBgGreen;
        this.rlBottomView = rlBottomView;
        this.textMaximumAmount = textMaximumAmount;
        this.textMaximumPeriod = textMaximumPeriod;
        this.tvAction = tvAction;
        this.tvApply = tvApply;
        this.textItem5 = textItem5;
        this.tvLoanAmountTitle = tvLoanAmountTitle;
        this.textItem7 = textItem7;
        this.tvLoanPeriodTitle = tvLoanPeriodTitle;
        this.tvLoanStatus = tvLoanStatus;
        this.tvLottery = tvLottery;
        this.tvMaximumAmount = tvMaximumAmount;
        this.textItem12 = textItem12;
        this.tvOrderDetailsTitle = tvOrderDetailsTitle;
        this.tvPrivacy = tvPrivacy;
        this.tvTitle = tvTitle;
    }

    /**
     * Each subclass decides how the order is stored and which views it refreshes.
     */
    public abstract void setOrder(OrderBean order);
}
