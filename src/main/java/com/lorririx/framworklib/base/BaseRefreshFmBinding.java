/*
 * Resolves the view model in onCreate from the subclass's first type argument, then on view
 * creation finds the refresh layout, list and empty container in the fixed layout and wires pull
 * and scroll to onRefresh and onLoadMore. The subclass reports results back through finishRefresh,
 * finishLoadMore, setNoMoreData and showEmptyView. The loadingMore flag is shared between the
 * scroll listener, the pull listener and finishLoadMore, so only one load-more runs at a time.
 */
package com.lorririx.framworklib.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.loan.tcredit.R;

/**
 * A fragment showing a paged list (framework_refresh_fragment): pull to refresh calls onRefresh,
 * scrolling to the last row calls onLoadMore (until setNoMoreData(true)). The view model is the
 * first type argument, fragment-scoped; emptyViewId() names a layout shown in place of the list by
 * showEmptyView(true).
 */
public abstract class BaseRefreshFmBinding<VM extends BaseRefreshVMFramework> extends BaseFragmentFramework {

    protected VM mViewModel;

    private SwipeRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private FrameLayout emptyContainer;
    private View emptyView;
    private boolean noMoreData;
    /**
     * True from a load-more trigger until finishLoadMore or a pull to refresh, so further
     * scrolling at the bottom does not call onLoadMore again.
     */
    private boolean loadingMore;

    public abstract void onRefresh();

    public abstract void onLoadMore();

    /** Layout shown when the list is empty; 0 for none. */
    public int emptyViewId() {
        return 0;
    }

    /**
     * Final so every subclass uses the layout whose ids initView looks up.
     */
    @Override
    public final int getLayoutId() {
        return R.layout.framework_refresh_fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Null when the subclass leaves the argument as a type variable; mViewModel then stays
        // null.
        Class<VM> modelClass = FrameworkTypes.typeArgument(getClass(), BaseRefreshFmBinding.class, 0);
        if (modelClass != null) {
            mViewModel = obtainViewModel(modelClass);
        }
    }

    @Override
    public void initView(LayoutInflater inflater, @Nullable ViewGroup container) {
        super.initView(inflater, container);
        View content = getContentView();
        refreshLayout = content.findViewById(R.id.framework_refresh_layout);
        recyclerView = content.findViewById(R.id.framework_recycler_view);
        emptyContainer = content.findViewById(R.id.framework_empty_container);
        // Cleared so a recreated view inflates its empty layout again into the new container.
        emptyView = null;
        recyclerView.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        refreshLayout.setOnRefreshListener(() -> {
            // A load-more left open does not block paging after the refresh.
            loadingMore = false;
            onRefresh();
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView view, int dx, int dy) {
                // Only downward drags count; canScrollVertically(1) is false once the list's last
                // row is fully on screen.
                if (dy > 0 && !noMoreData && !loadingMore && !view.canScrollVertically(1)) {
                    loadingMore = true;
                    onLoadMore();
                }
            }
        });
    }

    public void setRecyclerAdapter(RecyclerView.Adapter<?> adapter) {
        recyclerView.setAdapter(adapter);
    }

    public void finishRefresh() {
        refreshLayout.setRefreshing(false);
    }

    public void finishLoadMore() {
        loadingMore = false;
    }

    public void setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
    }

    public void showEmptyView(boolean show) {
        // Inflated at most once per view, on the first show with a nonzero id; later calls only
        // swap visibility.
        if (show && emptyView == null && emptyViewId() != 0) {
            emptyView = LayoutInflater.from(emptyContainer.getContext())
                    .inflate(emptyViewId(), emptyContainer, false);
            emptyContainer.addView(emptyView);
        }
        emptyContainer.setVisibility(show ? View.VISIBLE : View.GONE);
        recyclerView.setVisibility(show ? View.GONE : View.VISIBLE);
    }
}
