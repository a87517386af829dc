/*
 * Holds share data and a share status as LiveData for observers to set and read; it has no logic.
 */
package com.lorririx.framworklib.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.lorririx.framworklib.base.BaseViewModelFramework

class ShareViewModel(application: Application) : BaseViewModelFramework(application) {
    val shareData = MutableLiveData<Any>()
    val shareStatus = MutableLiveData<Boolean>()
}
