/*
 * Abstract data-binding holder for a list layout that exposes a title text, a RecyclerView and a
 * SideBar index view. Concrete bindings pass these views to the constructor, which forwards the
 * rest to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lorririx.commonui.widget.SideBar;

public abstract class ListWithSideBarBinding extends ViewDataBinding {
    public final TextView tvTitle;

    public final RecyclerView rvList;

    public final SideBar sideBar;

    public ListWithSideBarBinding(Object bindingComponent, View root, int localFieldCount,
                                     TextView tvTitle, RecyclerView rvList, SideBar sideBar) {
        super(bindingComponent, root, localFieldCount);
        this.tvTitle = tvTitle;
        this.rvList = rvList;
        this.sideBar = sideBar;
    }
}
