/*
 * Holds typed references to the views of a card layout: two buttons, two CardViews, an ImageView,
 * three RelativeLayout rows and nine TextViews. A concrete subclass resolves the views and passes
 * them to the constructor. The constructor stores each view in a public final field, so callers
 * reach the views without looking them up by id.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

/**
 * Declares no layout variables and no abstract methods, so it adds no binding logic beyond the
 * stored views.
 */
public abstract class ActionCardBinding extends ViewDataBinding {

    public final Button confirmButton;

    public final Button cancelButton;

    public final CardView cvPay;

    public final CardView cvResult;

    public final ImageView ivResult;

    public final RelativeLayout rlCouponAmount;

    public final RelativeLayout rlPenaltyAmount;

    public final RelativeLayout rlServiceFee;

    public final TextView tvCouponAmount;

    public final TextView tvRepaymentDate;

    public final TextView tvInterest;

    public final TextView tvLendAmount;

    public final TextView tvPenaltyAmount;

    public final TextView tvRepayAmount;

    public final TextView tvResult;

    public final TextView tvServiceFees;

    /**
     * The first three arguments go unchanged to ViewDataBinding, where _localFieldCount sizes the
     * table of observed local fields. The remaining sixteen views are each stored in the field of
     * the same name, and since the fields are final they are never reassigned.
     */
    public ActionCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                Button confirmButton, Button cancelButton, CardView cvPay,
                                CardView cvResult, ImageView ivResult, RelativeLayout rlCouponAmount,
                                RelativeLayout rlPenaltyAmount, RelativeLayout rlServiceFee, TextView tvCouponAmount,
                                TextView tvRepaymentDate, TextView tvInterest, TextView tvLendAmount,
                                TextView tvPenaltyAmount, TextView tvRepayAmount, TextView tvResult,
                                TextView tvServiceFees) {
        super(_bindingComponent, _root, _localFieldCount);
        this.confirmButton = confirmButton;
        this.cancelButton = cancelButton;
        this.cvPay = cvPay;
        this.cvResult = cvResult;
        this.ivResult = ivResult;
        this.rlCouponAmount = rlCouponAmount;
        this.rlPenaltyAmount = rlPenaltyAmount;
        this.rlServiceFee = rlServiceFee;
        this.tvCouponAmount = tvCouponAmount;
        this.tvRepaymentDate = tvRepaymentDate;
        this.tvInterest = tvInterest;
        this.tvLendAmount = tvLendAmount;
        this.tvPenaltyAmount = tvPenaltyAmount;
        this.tvRepayAmount = tvRepayAmount;
        this.tvResult = tvResult;
        this.tvServiceFees = tvServiceFees;
    }
}
