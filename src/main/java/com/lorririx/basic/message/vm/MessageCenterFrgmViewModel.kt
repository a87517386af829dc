/*
 * Loads a paged message list for one message type from MessageApi and publishes the accumulated
 * rows through liveData. refresh clears those rows and loadMore keeps them, and both run their
 * base-class action before loadMessages reads pageNum. Each response appends its records, switches
 * the empty view and sets the no-more-data flag, then finishes the base loading state; a failure
 * shows a toast and takes the error action.
 */
package com.lorririx.basic.message.vm

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.session.SessionHelper
import com.lanvaza.vn.commonres.utils.ToastUtils
import com.lorririx.basic.message.model.MessageCenterVO
import com.lorririx.framworklib.base.BaseRefreshVMFramework
import com.lorririx.framworklib.base.RxSchedulers
import service.ServiceCreator
import observer.ApiObserver
import api.MessageApi

class MessageCenterFrgmViewModel(application: Application) :
    BaseRefreshVMFramework(application) {
        
    private val api: MessageApi by lazy {
        ServiceCreator.ServiceLocator.getService(
            MessageApi::class.java
        )
    }
    
    /**
     * Holds rows from every page loaded since the last refresh, and this same list instance is
     * posted to liveData.
     */
    private val messages = arrayListOf<MessageCenterVO.MessageCenterItemVO>()
    private val messageLiveData = MutableLiveData<ArrayList<MessageCenterVO.MessageCenterItemVO>>()
    
    val liveData: LiveData<ArrayList<MessageCenterVO.MessageCenterItemVO>> get() = messageLiveData
    
    fun loadMessages(msgType: Int) {
        if (!SessionHelper.isLoggedIn()) {
            return
        }
        val params = linkedMapOf<String, String>()
        // Type 0 is sent as "2"; any other value, for example 1 or 3, is sent as "1".
        params["msgType"] = if (msgType == 0) "2" else "1"
        params["pageSize"] = "10"
        params["pageNo"] = pageNum.toString()

        api.getMessageList(params)
            .compose(RxSchedulers.progressFlow(this))
            .subscribe(object : ApiObserver<MessageCenterVO>() {
                override fun onSuccess(bean: MessageCenterVO?) {
                    bean?.records?.also {
                        if (!it.isNullOrEmpty()){
                            messages.addAll(it)
                        }
                    }
                    val loaded = messages.size
                    // When no rows are loaded, liveData is left unchanged, so observers keep their
                    // previous value.
                    if (loaded <= 0) {
                        isShowEmptyView(true)
                    } else {
                        isShowEmptyView(false)
                        val totalCnt = bean?.totalCount() ?: 0L

                        // With 20 rows loaded and a total of 25, more pages remain; at 30 of 25,
                        // loading stops. A null bean gives a total of 0, so any loaded rows count
                        // as complete.
                        isNoMoreData(loaded >= totalCnt)
                        messageLiveData.value = messages
                    }
                    onFinishAction()
                }

                override fun onFailure(errorMsg: String) {
                    ToastUtils.showToast(errorMsg)
                    onErrorAction()
                }
            })
    }

    fun loadMore(msgType: Int) {
        doLoadMoreAction()
        loadMessages(msgType)
    }

    fun refresh(msgType : Int) {
        messages.clear()
        doRefreshAction()
        loadMessages(msgType)
    }
    
}
