package com.lorririx.framworklib.base

import android.app.Application
import androidx.lifecycle.MutableLiveData

/**
 * A view model for a paged list that BaseRefreshFmBinding shows. A subclass calls
 * doRefreshAction() or doLoadMoreAction() before a request (they set pageNum), then
 * onFinishAction() or onErrorAction() when it ends, plus isShowEmptyView / isNoMoreData.
 *
 * loadStatus: 1 refreshing, 2 loading more, 3 refresh done, 4 load-more done, 5 refresh failed,
 * 6 load-more failed.
 */
open class BaseRefreshVMFramework(application: Application) : BaseViewModelFramework(application) {

    /** 1-based page to request next. */
    var pageNum = 1

    val loadStatus = MutableLiveData<Int>()
    val emptyViewStatus = MutableLiveData<Boolean>()
    val noMoreDataStatus = MutableLiveData<Boolean>()

    private var refreshing = true

    fun doRefreshAction() {
        refreshing = true
        pageNum = 1
        loadStatus.value = STATUS_REFRESHING
    }

    fun doLoadMoreAction() {
        refreshing = false
        pageNum++
        loadStatus.value = STATUS_LOADING_MORE
    }

    fun onFinishAction() {
        loadStatus.value = if (refreshing) STATUS_REFRESH_DONE else STATUS_LOAD_MORE_DONE
    }

    /** A failed load-more gives its page back, so the next load-more asks for it again. */
    fun onErrorAction() {
        if (refreshing) {
            loadStatus.value = STATUS_REFRESH_FAILED
        } else {
            if (pageNum > 1) pageNum--
            loadStatus.value = STATUS_LOAD_MORE_FAILED
        }
    }

    fun isShowEmptyView(show: Boolean) {
        emptyViewStatus.value = show
    }

    fun isNoMoreData(noMore: Boolean) {
        noMoreDataStatus.value = noMore
    }

    companion object {
        const val STATUS_REFRESHING = 1
        const val STATUS_LOADING_MORE = 2
        const val STATUS_REFRESH_DONE = 3
        const val STATUS_LOAD_MORE_DONE = 4
        const val STATUS_REFRESH_FAILED = 5
        const val STATUS_LOAD_MORE_FAILED = 6
    }
}
