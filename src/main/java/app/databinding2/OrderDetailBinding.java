package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract base holding the order detail views. A subclass supplies each view it finds in its
 * layout.
 */
public abstract class OrderDetailBinding extends ViewDataBinding {
    // views
    public final ConstraintLayout layoutBody;
    public final ConstraintLayout layoutFooter;
    public final ConstraintLayout layoutHeader;

    public final TextView textAmount;
    public final TextView textDate;
    public final TextView textTerm;
    public final TextView textStatus;

    public final TextView textBalance;
    public final TextView textPaid;
    public final TextView textCoupon;
    public final TextView textPenalty;

    public final TextView textDetail;
    public final TextView textNote;

    /**
     * Parameters match the fields by name and position. Most are TextViews, so passing two in
     * swapped order compiles and fills the wrong fields.
     */
    public OrderDetailBinding(Object dataBindingComponent, View root, int localFieldCount,
          ConstraintLayout layoutBody, ConstraintLayout layoutFooter,
          ConstraintLayout layoutHeader,

          TextView textAmount, TextView textDate, TextView textTerm,
          TextView textStatus,

          TextView textBalance, TextView textPaid, TextView textCoupon,
          TextView textPenalty,

          TextView textDetail, TextView textNote) {
        // localFieldCount is how many observable fields the subclass tracks. The binding
        // subclasses shown here pass 0.
        super(dataBindingComponent, root, localFieldCount);
        this.layoutBody = layoutBody;
        this.layoutFooter = layoutFooter;
        this.layoutHeader = layoutHeader;

        this.textAmount = textAmount; this.textDate = textDate; this.textTerm = textTerm;
        this.textStatus = textStatus;

        this.textBalance = textBalance; this.textPaid = textPaid; this.textCoupon = textCoupon;
        this.textPenalty = textPenalty;

        this.textDetail = textDetail; this.textNote = textNote;
    }

}
