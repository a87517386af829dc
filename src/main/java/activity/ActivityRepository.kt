/*
 * Fetches the activity list and sorts it into a HomeData value for the caller. loadActivities
 * builds a key-sorted option map, runs the request on an IO thread and delivers the result on the
 * main thread to a private subscriber. The subscriber caches the list, groups its items into
 * bulletins, banners, a lottery, a popup and home markets, then passes the HomeData to the
 * callback; failures reach onError instead.
 */
package activity

import android.text.TextUtils
import api2.ActivityApi
import com.lanvaza.vn.commonres.AppConstants
import com.lanvaza.vn.commonres.model.ActivityItem2
import com.lanvaza.vn.commonres.model.HomeData
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.TreeMap
import app.listener.RequestCallback
import observer.ApiObserver
import app.prefs.ActivityCache

class ActivityRepository(val api: ActivityApi) {

    fun loadActivities(orderStatus: String, callback: RequestCallback<in HomeData>?) {
        val options: MutableMap<String, String> = TreeMap()
        options["clientId"] = AppConstants.CLIENT_ID
        // An empty status leaves pageStatus out; "PAID" would be sent as "PAGE_STATUS_PAID".
        if (!TextUtils.isEmpty(orderStatus)) {
            options["pageStatus"] = "PAGE_STATUS_$orderStatus"
        }

        api.getActivities(options)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ActivitySubscriber(callback))
    }

    private class ActivitySubscriber(
        private val callback: RequestCallback<in HomeData>?
    ) : ApiObserver<Any?>() {
        override fun onResult(t: Any?) {
            handleActivities(t as List<ActivityItem2>?)
        }

        override fun onError(e: String) {
            callback?.onError(e)
        }

        private fun handleActivities(list: List<ActivityItem2>?) {
            val homeData = HomeData(ArrayList())
            if (!list.isNullOrEmpty()) {
                // The whole list is stored and cached before any grouping.
                homeData.setAllAds(list)

                ActivityCache.INSTANCE.saveActivities(list)

                for (item in list) {
                    if (item.activityType == "ACTIVITY_TYPE_BULLETIN") {
                        homeData.bulletins.add(item)
                    }
                }

                for (item in list) {
                    if (item.activityArea == "Home_Banner") {
                        homeData.banners.add(item)
                    }
                }

                // Only the first item with the lottery code is kept, later matches are ignored,
                // and null is set if none match; the popup below follows the same rule.
                var lottery: ActivityItem2? = null
                for (item in list) {
                    if (item.activityCode == "NiceNaira_lottery_activity_01") {
                        lottery = item
                        break
                    }
                }
                homeData.setLottery(lottery)

                var popup: ActivityItem2? = null
                for (item in list) {
                    if (item.activityArea == "Home_Popup") {
                        popup = item
                        break
                    }
                }
                homeData.setPopup(popup)

                // Each loop scans the full list, so one item can land in several groups.
                for (item in list) {
                    if (item.activityArea == "HOME_PAGE" &&
                        item.isLoanMarket
                    ) {
                        homeData.homeMarkets.add(item)
                    }
                }
            } else {
                // A null or empty result clears the cache, yet the callback still gets an empty
                // HomeData.
                ActivityCache.INSTANCE.clear()
            }

            callback?.onSuccess(homeData)
        }
    }
}
