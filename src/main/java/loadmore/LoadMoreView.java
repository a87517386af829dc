/*
 * Abstract base for load-more views: subclasses build the view in onCreateView and update the
 * holder at a position to match the LoadMoreStatus in convert.
 */
package loadmore;

import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.loadmore.LoadMoreStatus;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * 视图基类
 */

public abstract class LoadMoreView {
    public abstract View onCreateView(ViewGroup parent);
    public abstract void convert(BaseViewHolder holder, int position, LoadMoreStatus loadMoreStatus);
}
