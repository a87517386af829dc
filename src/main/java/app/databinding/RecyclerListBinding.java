/*
 * Declares an abstract binding that keeps a top container, a bottom container and a RecyclerView
 * from one layout in final fields. Subclasses find these views and pass them in this order.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerListBinding extends ViewDataBinding {

    public RecyclerListBinding(Object _bindingComponent, View _root, int _localFieldCount
      , LinearLayout topContainer
      , LinearLayout bottomContainer
      , RecyclerView itemList
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.topContainer = topContainer;
        this.bottomContainer = bottomContainer;
        this.itemList = itemList;
    }

    public final LinearLayout topContainer;
    public final LinearLayout bottomContainer;
    public final RecyclerView itemList;
}
