/*
 * Shows one tab of the message center as a refreshable list backed by MessageCenterAdapter. The
 * tab index comes from the arguments set in newInstance and is passed to every refresh and
 * load-more request on the view model. The view model's LiveData delivers the list items, the load
 * status that ends the refresh or load-more indicators, and the empty and no-more-data flags. The
 * first refresh runs at the end of initView.
 */
package com.lorririx.basic.message.ui

import android.os.Bundle
import android.view.View
import com.lorririx.basic.message.ui.adapter.MessageCenterAdapter
import com.lorririx.basic.message.vm.MessageCenterFrgmViewModel
import com.lorririx.framworklib.base.BaseRefreshFmBinding
import resources.LayoutIds

class MessageCenterFragment : BaseRefreshFmBinding<MessageCenterFrgmViewModel>() {
    /**
     * Falls back to 0, the system tab, when the arguments have no KEY_INDEX entry.
     */
    private var tabIndex: Int = 0
    private var adapter: MessageCenterAdapter? = null

    override fun onLoadMore() {
        mViewModel?.loadMore(tabIndex)
    }

    override fun onRefresh() {
        // Resets the adapter's fold states before reloading this tab from the start.
        adapter?.clearFoldStates()
        mViewModel?.refresh(tabIndex)
    }

    override fun emptyViewId(): Int = LayoutIds.msg_fm_home_empty

    override fun initView(v: View?, savedInstanceState: Bundle?) {
        hideTitle()
        setupAdapter()

        // Must be set before the onRefresh call at the end of initView, or the first request would
        // use the default index 0.
        tabIndex = arguments?.getInt(KEY_INDEX) ?: 0
        mViewModel
            ?.liveData
            ?.observe(viewLifecycleOwner) { resource ->
                adapter?.setItems(resource)
            }

        // statuses 3/5 end a refresh, 4/6 end a load-more
        mViewModel
            ?.loadStatus
            ?.observe(viewLifecycleOwner) {
                // Any other status value is ignored, so the indicators are left as they are.
                if (3 == it || 5 == it) {
                    finishRefresh()
                } else if (4 == it || 6 == it) {
                    finishLoadMore()
                }
            }

        mViewModel?.emptyViewStatus?.observe(viewLifecycleOwner) { isShow ->
            showEmptyView(isShow)
        }

        mViewModel?.noMoreDataStatus
            ?.observe(viewLifecycleOwner) { noMoreData ->
                setNoMoreData(noMoreData)
            }

        // The first load runs last, after tabIndex is read and every observer is attached.
        onRefresh()
    }




    private fun setupAdapter() {
        adapter = MessageCenterAdapter(context)
        setRecyclerAdapter(adapter)
    }

    /**
     * Keeping the index in the arguments Bundle lets it survive when the system recreates the
     * fragment, which a constructor parameter would not.
     */
    companion object Factory {
        private const val KEY_INDEX = "tabIndex"
        fun newInstance(tabIndex: Int): MessageCenterFragment {
            val bundle = Bundle()
            bundle.putInt(KEY_INDEX, tabIndex)
            val fragment = MessageCenterFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
