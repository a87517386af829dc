/*
 * Holds typed references to the views of a loan order screen, plus one layout variable of type
 * OrderBean. The views include a banner, a marquee, a refresh layout, LoanPlusView and
 * SimpleRepayView, and several buttons and labels. A concrete subclass maps the views and passes
 * them to the constructor, which keeps each in a final field. The subclass also supplies setOrder,
 * the only abstract member.
 */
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

public abstract class LoanOrderBinding extends ViewDataBinding {

    public final Banner banner;

    public final TextView btnAuthorize;

    public final TextView btnRefund;

    public final ImageView ivLoanStatus;

    public final LinearLayout layoutLoanPlus;

    public final LinearLayout llBgWhite;

    public final LinearLayout llMarquee;

    public final LinearLayout llPrivacy;

    public final LoanPlusView loanPlusView;

    public final SimpleRepayView repayView;

    public final MarqueeView marqueeView;

    public final SwipeRefreshLayout refreshLayout;

    public final LinearLayout rlBgGreen;

    public final LinearLayout rlBottomView;

    public final TextView textLoanIntroduction;

    public final TextView textLoanStatusIntroduction;

    public final TextView textMaximumAmount;

    public final TextView tvApply;

    public final TextView tvLoan;

    public final TextView tvLoanStatus;

    public final TextView tvMaximumAmount;

    public final TextView tvPrivacy;

    public final TextView tvTitle;

    /**
     * Current value of the order variable. It is null until set, and it is public and mutable
     * rather than fixed for the binding's lifetime.
     */
    public OrderBean mOrder;

    /**
     * The first three arguments go to ViewDataBinding, where _localFieldCount sizes the table of
     * observed fields. The other twenty-three views are stored one per field, exactly as passed.
     */
    public LoanOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
                               Banner banner, TextView btnAuthorize, TextView btnRefund,
                               ImageView ivLoanStatus, LinearLayout layoutLoanPlus, LinearLayout llBgWhite,
                               LinearLayout llMarquee, LinearLayout llPrivacy, LoanPlusView loanPlusView,
                               SimpleRepayView repayView, MarqueeView marqueeView, SwipeRefreshLayout refreshLayout,
                               LinearLayout rlBgGreen, LinearLayout rlBottomView, TextView textLoanIntroduction,
                               TextView textLoanStatusIntroduction, TextView textMaximumAmount, TextView tvApply,
                               TextView tvLoan, TextView tvLoanStatus, TextView tvMaximumAmount,
                               TextView tvPrivacy, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.banner = banner;
        this.btnAuthorize = btnAuthorize;
        this.btnRefund = btnRefund;
        this.ivLoanStatus = ivLoanStatus;
        this.layoutLoanPlus = layoutLoanPlus;
        this.llBgWhite = llBgWhite;
        this.llMarquee = llMarquee;
        this.llPrivacy = llPrivacy;
        this.loanPlusView = loanPlusView;
        this.repayView = repayView;
        this.marqueeView = marqueeView;
        this.refreshLayout = refreshLayout;
        this.rlBgGreen = rlBgGreen;
        this.rlBottomView = rlBottomView;
        this.textLoanIntroduction = textLoanIntroduction;
        this.textLoanStatusIntroduction = textLoanStatusIntroduction;
        this.textMaximumAmount = textMaximumAmount;
        this.tvApply = tvApply;
        this.tvLoan = tvLoan;
        this.tvLoanStatus = tvLoanStatus;
        this.tvMaximumAmount = tvMaximumAmount;
        this.tvPrivacy = tvPrivacy;
        this.tvTitle = tvTitle;
    }

    /**
     * Abstract, so what it stores and which views it refreshes are decided by the subclass.
     */
    public abstract void setOrder(OrderBean order);
}
