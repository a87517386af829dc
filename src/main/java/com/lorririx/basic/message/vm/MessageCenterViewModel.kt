package com.lorririx.basic.message.vm

import android.app.Application
import app.session.SessionHelper
import com.lanvaza.vn.commonres.utils.Logger
import com.lorririx.framworklib.base.BaseViewModelFramework
import api.MessageApi
import kotlinx.coroutines.reactive.awaitFirst
import service.ServiceCreator

/**
 * Sends a message-status update with an empty parameter map and only logs the outcome, toggling
 * the base loading indicator while the request runs; nothing is sent when no user is logged in.
 */
class MessageCenterViewModel(application: Application) : BaseViewModelFramework(application) {

    /**
     * The service is created on first use without thread synchronization, so it must first be
     * touched from a single thread.
     */
    val api by lazy(mode = LazyThreadSafetyMode.NONE) {
        ServiceCreator.ServiceLocator.getService(MessageApi::class.java)
    }
    
    
    fun updateStatus() {
        if (!SessionHelper.isLoggedIn()) {
            return
        }
        launchWithLoading(request = { api.updateStatus(mutableMapOf<String, Any>()).awaitFirst() },
            handleResponse = {
                Logger.debug("[MessageCenter] update successfully for message status, $it")
            },
            onError = {
                 Logger.error("[MessageCenter] update failure for message status, ${it.errorMessage}")
            },
            showLoading = {
                showOrHideLoading(it)
            })
    }
}
