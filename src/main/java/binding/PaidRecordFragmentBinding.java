package binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Abstract base of the paid records tab (paid_record_fragment): the empty view and the record
 * list. PaymentStatusBinding fills it.
 */
public abstract class PaidRecordFragmentBinding extends ViewDataBinding {

    // views
    public final LinearLayout emptyView;
    public final RecyclerView recycler;

    public PaidRecordFragmentBinding(Object dataBindingComponent, View root, int localFieldCount,
          LinearLayout emptyView, RecyclerView recycler) {
        super(dataBindingComponent, root, localFieldCount);
        this.emptyView = emptyView;
        this.recycler = recycler;
    }

}
