package com.fenvirex.dompet.mine.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.lorririx.framworklib.base.BaseViewModelFramework
import remote.CommonApi
import service.ServiceCreator

class CreditIncreaseViewModel(mContext: Application) : BaseViewModelFramework(mContext) {
     /**
      * Resolved lazily, on first access.
      */
     val mApi by lazy { ServiceCreator.ServiceLocator.get(CommonApi::class.java) }

    /**
     * Star-projected lists can be read as Any? but cannot be added to through this type.
     */
    var items: MutableList<*> = ArrayList<Any>()

    var options: MutableList<*> = ArrayList<Any>()
    val creditLiveData: MutableLiveData<Any> = MutableLiveData()

    /** 提交结果 */
    val submitLiveData: MutableLiveData<Any> = MutableLiveData()

    val limitLiveData: MutableLiveData<Any> = MutableLiveData()

 var selectedItems = ArrayList<Any>()
    /**
     * This is the Application passed to the constructor.
     */
    val appContext = mContext
}
