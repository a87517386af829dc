/*
 * Overrides onCreate with an empty body, so creating this model runs no setup of its own.
 */
package com.fenvirex.dompet.mine.viewmodel

import android.app.Application
import androidx.lifecycle.LifecycleOwner
import com.lorririx.framworklib.base.BaseViewModelFramework

class RepaymentRecordViewModel(application: Application) : BaseViewModelFramework(application) {
    override fun onCreate(owner: LifecycleOwner) {

    }
}
