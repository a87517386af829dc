/*
 * Abstract holder for the loan detail views: the drop-down controls, the loan and order rows, and
 * the amount and date texts. A subclass such as LoanDetailBinding finds the views in its layout
 * and hands them to the single constructor. That constructor only stores them and passes
 * localFieldCount to ViewDataBinding. Every field is final, so a view cannot be swapped after
 * construction.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class LoanDetailBaseBinding extends ViewDataBinding {
    // views
    public final ImageView ivDropDown;
    public final FrameLayout layoutDropDown;

    public final LinearLayout llLoanAmount;
    public final LinearLayout llOrderDetail;
    public final LinearLayout llTop;
    /**
     * Typed LinearLayout, unlike the RelativeLayout rows below it, so a subclass must cast its
     * slot to LinearLayout; LoanDetailBinding casts bindings[3].
     */
    public final LinearLayout rlRepaymentDate;
    public final RelativeLayout rlCouponAmount;
    public final RelativeLayout rlPaidAmount;
    public final RelativeLayout rlPayBalance;
    public final RelativeLayout rlPenaltyAmount;

    public final TextView textRepaymentStatus;
    public final TextView tvCouponAmount;
    public final TextView tvLoanAmount;
    public final TextView tvLoanAmountDetail;
    public final TextView tvLoanTerm;
    public final TextView tvPaidAmount;
    public final TextView tvPenaltyAmount;
    public final TextView tvRepaymentBalance;
    public final TextView tvRepaymentDate;
    public final TextView tvStartDate;

    /**
     * The parameter order differs from the field order: rlRepaymentDate comes after the four
     * RelativeLayouts. Since types repeat, a caller that swaps two arguments still compiles but
     * fills the wrong fields.
     */
    public LoanDetailBaseBinding(Object dataBindingComponent, View root, int localFieldCount,
          ImageView ivDropDown, FrameLayout layoutDropDown,

          LinearLayout llLoanAmount, LinearLayout llOrderDetail,
          LinearLayout llTop,
          RelativeLayout rlCouponAmount, RelativeLayout rlPaidAmount,
          RelativeLayout rlPayBalance, RelativeLayout rlPenaltyAmount,
          LinearLayout rlRepaymentDate,

          TextView textRepaymentStatus, TextView tvCouponAmount, TextView tvLoanAmount,
          TextView tvLoanAmountDetail, TextView tvLoanTerm,
          TextView tvPaidAmount, TextView tvPenaltyAmount, TextView tvRepaymentBalance,
          TextView tvRepaymentDate, TextView tvStartDate) {
        // localFieldCount is the number of observable fields the superclass tracks;
        // LoanDetailBinding passes 0.
        super(dataBindingComponent, root, localFieldCount);
        this.ivDropDown = ivDropDown; this.layoutDropDown = layoutDropDown;

        this.llLoanAmount = llLoanAmount; this.llOrderDetail = llOrderDetail;
        // rlRepaymentDate is stored here with the other rows although its parameter follows the
        // RelativeLayouts. Assignments go by name, so their order in the body does not matter.
        this.llTop = llTop; this.rlRepaymentDate = rlRepaymentDate;
        this.rlCouponAmount = rlCouponAmount; this.rlPaidAmount = rlPaidAmount;
        this.rlPayBalance = rlPayBalance; this.rlPenaltyAmount = rlPenaltyAmount;

        // From LoanDetailBinding, the first TextView argument, bindings[10], lands in textRepaymentStatus
        // and the last, bindings[2], lands in tvStartDate.
        this.textRepaymentStatus = textRepaymentStatus;
        // Each TextView parameter is stored in the field of the same name, so the argument order
        // in the subclass decides which view each field gets.
        this.tvCouponAmount = tvCouponAmount;this.tvLoanAmount = tvLoanAmount;
        this.tvLoanAmountDetail = tvLoanAmountDetail; this.tvLoanTerm = tvLoanTerm;
        this.tvPaidAmount = tvPaidAmount; this.tvPenaltyAmount = tvPenaltyAmount; this.tvRepaymentBalance = tvRepaymentBalance;
        this.tvRepaymentDate = tvRepaymentDate; this.tvStartDate = tvStartDate;
}

}
