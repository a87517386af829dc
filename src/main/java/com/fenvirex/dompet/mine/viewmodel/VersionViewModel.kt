/*
 * Keeps the customer service hotline from AppSwitches and a ConfigUseCase, both created lazily on
 * first access, plus a LiveData for version info typed as Any.
 */
package com.fenvirex.dompet.mine.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.prefs.AppSwitches
import com.lorririx.framworklib.base.BaseViewModelFramework
import com.lorririx.framworklib.usecase.ConfigUseCase

class VersionViewModel(private val mContext: Application) :
    BaseViewModelFramework(mContext) {
    private val servicePhone by lazy { AppSwitches.getCustomerServiceHotline() }
    private val mConfigUseCase by lazy { ConfigUseCase() }
    val versionInfo = MutableLiveData<Any>()
}
