/*
 * Holds a CommonApi instance from the service locator and has no other state or methods.
 */
package com.fenvirex.dompet.mine.viewmodel

import android.app.Application
import com.lorririx.framworklib.base.BaseViewModelFramework
import remote.CommonApi
import service.ServiceCreator

class CommonEmptyViewModel(application: Application) : BaseViewModelFramework(application) {

    var api = ServiceCreator.ServiceLocator.get(CommonApi::class.java)


}
