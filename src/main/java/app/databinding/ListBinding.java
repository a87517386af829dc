/*
 * Abstract base binding that stores four views passed by a subclass: a TextIconView, a
 * LinearLayout container, a RecyclerView and an empty-state TextView. The binding component, root
 * and observed-field count go to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lorririx.commonui.widget.TextIconView;

public abstract class ListBinding extends ViewDataBinding {

    public final TextIconView textIconView;
    public final LinearLayout layoutContainer;
    public final RecyclerView recyclerList;
    public final TextView emptyText;

    public ListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextIconView textIconView, LinearLayout layoutContainer, RecyclerView recyclerList, TextView emptyText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        // Each view lands in the final field of the same name and cannot be replaced after
        // construction.
        this.textIconView = textIconView;
        this.layoutContainer = layoutContainer;
        this.recyclerList = recyclerList;
        this.emptyText = emptyText;
    }
}
