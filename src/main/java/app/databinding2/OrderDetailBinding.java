/*
 * Declares the views of an offline repayment account block, three rows and ten texts, as final
 * fields filled once through the constructor. There is no binding logic here, and localFieldCount
 * goes straight to ViewDataBinding.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract base holding the offline repayment account views. A subclass supplies each view it finds in its
 * layout.
 */
public abstract class OrderDetailBinding extends ViewDataBinding {
    // views
    public final ConstraintLayout llAccountName;
    public final ConstraintLayout llAccountNumber;
    public final ConstraintLayout llBankName;

    public final TextView tvAccountName;
    public final TextView tvAccountNameCopy;
    public final TextView tvBankNameTitle;
    public final TextView tvAccountNumber;

    public final TextView tvAccountNumberCopy;
    public final TextView tvAccountNumberTitle;
    public final TextView tvBankName;
    public final TextView tvBankNameCopy;

    public final TextView tvAccountNameTitle;
    public final TextView tvContactUs;

    /**
     * The ten TextView parameters are not grouped by row. tvBankNameTitle comes third, before the
     * account number texts, and tvAccountNameTitle ninth, so a caller must follow this list rather
     * than the field names.
     */
    public OrderDetailBinding(Object dataBindingComponent, View root, int localFieldCount,
          ConstraintLayout llAccountName, ConstraintLayout llAccountNumber,
          ConstraintLayout llBankName,

          TextView tvAccountName, TextView tvAccountNameCopy, TextView tvBankNameTitle,
          TextView tvAccountNumber,

          TextView tvAccountNumberCopy, TextView tvAccountNumberTitle, TextView tvBankName,
          TextView tvBankNameCopy,

          TextView tvAccountNameTitle, TextView tvContactUs) {
        super(dataBindingComponent, root, localFieldCount);
        this.llAccountName = llAccountName;
        this.llAccountNumber = llAccountNumber;
        this.llBankName = llBankName;

        this.tvAccountName = tvAccountName; this.tvAccountNameCopy = tvAccountNameCopy; this.tvBankNameTitle = tvBankNameTitle;
        this.tvAccountNumber = tvAccountNumber;

        this.tvAccountNumberCopy = tvAccountNumberCopy; this.tvAccountNumberTitle = tvAccountNumberTitle; this.tvBankName = tvBankName;
        this.tvBankNameCopy = tvBankNameCopy;

        // Each field is final and assigned exactly once here; a null argument is stored as given.
        this.tvAccountNameTitle = tvAccountNameTitle; this.tvContactUs = tvContactUs;
    }

}
