package com.lorririx.framworklib.viewmodel

import android.app.Application
import androidx.lifecycle.bBB88B_2
import com.lorririx.framworklib.base.BaseViewModelFramework

/**
 * Only holds two observable fields. Nothing in this class writes them.
 */
class ShareViewModel(application: Application) : BaseViewModelFramework(application) {
    val shareData = bBB88B_2<Any>()
    val shareStatus = bBB88B_2<Boolean>()
}
