/*
 * Loads activity ad data for the UI and reports activity taps, all through one ActivityApi service
 * that is created on first use. Each method builds a parameter map, applies the default schedulers
 * and subscribes with an ApiObserver. The two load methods push their result, or null on failure,
 * into single-fire events that observers read once.
 */
package com.fenvirex.dompet.loan.viewmodel

import android.app.Application
import api2.ActivityApi
import app.prefs.UserSession
import service.ServiceCreator
import com.lanvaza.vn.commonres.SingleLiveEvent
import com.lanvaza.vn.commonres.model.ActivityItem
import com.lanvaza.vn.commonres.model.BooleanDataResult
import com.lanvaza.vn.commonres.utils.ToastUtils
import com.lorririx.framworklib.base.BaseViewModelFramework
import com.lorririx.framworklib.base.RxSchedulers
import java.util.HashMap
import java.util.TreeMap
import observer.ApiObserver

class AdViewModel(application: Application) : BaseViewModelFramework(application) {

    private val mAdApi: ActivityApi by lazy {
        ServiceCreator.create(ActivityApi::class.java)
    }

    /**
     * Holds the first item of the list, or null when the list is null, empty or the request fails,
     * so observers can't tell these cases apart.
     */
    val adListEvent = SingleLiveEvent<ActivityItem?>()
    val adDetailEvent = SingleLiveEvent<BooleanDataResult?>()

    /**
     * 加载广告列表
     */
    fun loadActivityAds(activityId: Int) {
        // TreeMap sends the keys in sorted order, activityId before mid; a missing mid is sent as
        // an empty string rather than left out.
        val params: MutableMap<String, String> = TreeMap()
        params.put("mid", UserSession.getInstance().getMid() ?: "")
        params.put("activityId", activityId.toString())

        mAdApi.joinActivity(params)
            .compose(RxSchedulers.defaultSchedulers_flow())
            .subscribe(object : ApiObserver<List<ActivityItem>?>() {
                override fun onSuccess(data: List<ActivityItem>?) {
                    handleAdList(data)
                }

                override fun onError(errorMsg: String) {
                    adListEvent.setValue(null)
                    ToastUtils.showToast(errorMsg)
                }

                private fun handleAdList(data: List<ActivityItem>?) {
                    // Only the first element is kept: a three-item list yields its first item, and
                    // an empty list yields null.
                    adListEvent.setValue(data?.firstOrNull())
                }
            })
    }

    fun loadAdDetail(activityCode: String) {
        val params: MutableMap<String, String> = HashMap()
        params.put("activityCode", activityCode)

        mAdApi.getActivityDetail(params)
            .compose(RxSchedulers.defaultSchedulers_flow())
            .subscribe(object : ApiObserver<BooleanDataResult>() {
                override fun onSuccess(data: BooleanDataResult) {
                    handleDetail(data)
                }

                override fun onError(errorMsg: String) {
                    // Unlike loadActivityAds, a failure here shows no toast; observers just get
                    // null.
                    adDetailEvent.setValue(null)
                }

                private fun handleDetail(data: BooleanDataResult) {
                    adDetailEvent.setValue(data)
                }
            })
    }

    /** Reports a tap on activity [activityId] (activity/save); the answer is not used. */
    fun reportActivityClick(activityId: Int) {
        val params: MutableMap<String, String> = HashMap()
        params["activityId"] = activityId.toString()
        mAdApi.getActivityDetail(params)
            .compose(RxSchedulers.defaultSchedulers_flow())
            .subscribe(object : ApiObserver<BooleanDataResult>() {
                // Errors are dropped silently as well, with no toast and no event.
                override fun onSuccess(data: BooleanDataResult) {}

                override fun onError(errorMsg: String) {}
            })
    }
}
