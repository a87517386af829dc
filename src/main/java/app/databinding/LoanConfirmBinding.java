/*
 * Declares the abstract binding for the loan confirmation layout. A constructor keeps twenty-four
 * views in final public fields, and static inflate methods build a binding from the layout
 * resource. Callers inflate and then reach views through the fields. A concrete subclass such as
 * LoanAgreementBinding finds the views and passes them in constructor order.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvirex.dompet.common.ui.views.RepaymentView2;
import com.greecloud.view.WheelView;

public abstract class LoanConfirmBinding extends ViewDataBinding {

    public LoanConfirmBinding(Object _bindingComponent, View _root, int _localFieldCount
      , Button submitButton
      , CheckBox acceptCheckBox
      , CheckBox couponCheckBox
      , LinearLayout leftContent
      , LinearLayout selectBankLayout
      , LinearLayout couponLayout
      , LinearLayout orderDetailLayout
      , LinearLayout loanAgreementLayout
      , RepaymentView2 repaymentView
      , RelativeLayout loanLayout
      , RelativeLayout productLayout
      , RelativeLayout orderLayout
      , RecyclerView productList
      , TextView bankNameText
      , TextView bankCardText
      , TextView couponText
      , TextView productTipsText
      , TextView orderText
      , TextView loanNumText
      , TextView servicesFeeText
      , TextView interestTitleText
      , TextView interestText
      , TextView receiveAmountText
      , WheelView wheelView
    ) {
        // The parent receives the component, root view and local field count before any view field
        // is set.
        super(_bindingComponent, _root, _localFieldCount);
        // Each final field must be assigned exactly once in this constructor. Each argument is
        // stored under its parameter's name, so which view lands in which field depends only on
        // the caller's argument order.
        this.submitButton = submitButton;
        this.acceptCheckBox = acceptCheckBox;
        this.couponCheckBox = couponCheckBox;
        this.leftContent = leftContent;
        this.selectBankLayout = selectBankLayout;
        this.couponLayout = couponLayout;
        this.orderDetailLayout = orderDetailLayout;
        this.loanAgreementLayout = loanAgreementLayout;
        this.repaymentView = repaymentView;
        this.loanLayout = loanLayout;
        this.productLayout = productLayout;
        this.orderLayout = orderLayout;
        this.productList = productList;
        this.bankNameText = bankNameText;
        this.bankCardText = bankCardText;
        this.couponText = couponText;
        this.productTipsText = productTipsText;
        this.orderText = orderText;
        this.loanNumText = loanNumText;
        this.servicesFeeText = servicesFeeText;
        this.interestTitleText = interestTitleText;
        this.interestText = interestText;
        this.receiveAmountText = receiveAmountText;
        this.wheelView = wheelView;
    }

    public static LoanConfirmBinding inflate(LayoutInflater inflater) {
        // the default component is fetched and the layout is inflated with it
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static LoanConfirmBinding inflate(LayoutInflater inflater, Object component) {
        // With a null parent and attach set to false, the inflated root is left unattached and its
        // own layout parameters are not applied, so the caller must add it to a window or parent.
        // The cast means the binding class that the library picks for this layout must extend
        // LoanConfirmBinding, or a ClassCastException is thrown.
        return (LoanConfirmBinding)ViewDataBinding.inflateInternal(inflater, Resources2.LayoutIds.loan_confirm_activity, null, false, component);
    }
    /**
     * These references are fixed for the binding's life; code that needs a view reads it here
     * instead of calling findViewById.
     */
    public final Button submitButton;
    public final CheckBox acceptCheckBox;
    public final CheckBox couponCheckBox;
    public final LinearLayout leftContent;
    public final LinearLayout selectBankLayout;
    public final LinearLayout couponLayout;
    public final LinearLayout orderDetailLayout;
    public final LinearLayout loanAgreementLayout;
    /**
     * The custom view types tie this class to those widgets; a subclass cast fails if the layout
     * declares a different type.
     */
    public final RepaymentView2 repaymentView;
    public final RelativeLayout loanLayout;
    public final RelativeLayout productLayout;
    public final RelativeLayout orderLayout;
    public final RecyclerView productList;
    public final TextView bankNameText;
    public final TextView bankCardText;
    public final TextView couponText;
    public final TextView productTipsText;
    public final TextView orderText;
    public final TextView loanNumText;
    public final TextView servicesFeeText;
    public final TextView interestTitleText;
    public final TextView interestText;
    public final TextView receiveAmountText;
    public final WheelView wheelView;
}
