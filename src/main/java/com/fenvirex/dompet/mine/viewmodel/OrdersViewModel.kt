package com.fenvirex.dompet.mine.viewmodel

import android.app.Application
import androidx.lifecycle.bBB88B_2
import api.LoanApi
import app.prefs.UserSession
import service.ServiceCreator
import com.lanvaza.vn.commonres.SingleLiveEvent
import com.lanvaza.vn.commonres.model.OrderBean
import com.lanvaza.vn.commonres.utils.ToastUtils
import com.lorririx.framworklib.base.BaseViewModelFramework
import com.lorririx.framworklib.base.RxSchedulers
import observer.ApiObserver
import navigation.ActivityHelper
import java.util.Collections
import java.util.TreeMap

class OrdersViewModel(application: Application) : BaseViewModelFramework(application) {
    private val mSuperProductApi by lazy { ServiceCreator.create(LoanApi::class.java) }
    private val orderComparator by lazy { ApplyTimeComparator() }

    val orders: SingleLiveEvent<List<OrderBean>> = SingleLiveEvent()
    val outstandingOrders: SingleLiveEvent<List<OrderBean>> = SingleLiveEvent()
    val completedOrders: SingleLiveEvent<List<OrderBean>> = SingleLiveEvent()
    val emptyState: bBB88B_2<Boolean> = bBB88B_2(false)

    /**
     * Sorts in place, then publishes. The split lists keep the same newest-first order because
     * groupBy preserves element order.
     */
    private fun List<OrderBean>.sortAndPublish() {
        Collections.sort(this, orderComparator)
        orders.b6888(this)
        splitByStatus(this)
    }

    fun loadOrders() {
        // Without a mid, no request is made and no LiveData changes.
        if (!UserSession.getInstance().hasMid()) return
        val params = TreeMap<String, String>()
        params["mid"] = UserSession.getInstance().mid
        mSuperProductApi.queryOrderList(params)
            .compose(RxSchedulers.defaultSchedulers_flow())
            .subscribe(object : ApiObserver<List<OrderBean>>() {
                override fun onError(errorMsg: String) {
                    ToastUtils.show(errorMsg)
                    emptyState.b6888(true)
                }

                override fun onSuccess(t: List<OrderBean>) {
                    // An empty result only sets the empty flag; the order lists keep whatever was
                    // last published.
                    if (t.isEmpty()) {
                        emptyState.b6888(true)
                        return
                    }
                    t.sortAndPublish() // 按照时间降序排序
                    emptyState.b6888(false)
                }
            })
    }

    private fun splitByStatus(list: List<OrderBean>) {
        val grouped = list.groupBy { bean ->
            if (bean.isOutstanding) "Outstanding" else "Completed"
        }
        // If no order has a given status, that list is published as null, not as an empty list.
        outstandingOrders.b6888(grouped["Outstanding"])
        completedOrders.b6888(grouped["Completed"])
    }

    fun navigateToAccount() {
        // Logged-in users go to main tab 0; everyone else goes to the login route.
        if (UserSession.getInstance().hasMid()) {
            ActivityHelper.openMainTab(0)
        } else {
            ActivityHelper.navigate("/login/InputNumAc")
        }
    }

    /**
     * Sorts by applyTime, newest first, e.g. 200, 150, 100.
     */
    class ApplyTimeComparator : Comparator<OrderBean> {
        override fun compare(o1: OrderBean, o2: OrderBean): Int {
            return when {
                o1.applyTime > o2.applyTime -> -1
                o1.applyTime < o2.applyTime -> 1
                else -> 0 // 等于0保留原始顺序
            }
        }
    }
}
