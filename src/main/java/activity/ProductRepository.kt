/*
 * Requests a product item through the coupon API's increaseQuota call and forwards it to a
 * callback. loadProducts sends the client id and a superProduct flag and runs the call off the
 * main thread. The private subscriber casts the result to ActivityItem before passing it to
 * onSuccess, and errors go to onError.
 */
package activity

import api.CouponApi
import com.lanvaza.vn.commonres.AppConstants
import com.lanvaza.vn.commonres.model.ActivityItem
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.TreeMap
import app.listener.RequestCallback
import observer.ApiObserver

class ProductRepository(val api: CouponApi) {

    fun loadProducts(callback: RequestCallback<in ActivityItem>?, withSuperProduct: Boolean) {
        val options: MutableMap<String, String> = TreeMap()
        options["clientId"] = AppConstants.CLIENT_ID
        // A false flag sends an empty string rather than "false".
        options["superProduct"] = if (withSuperProduct) "true" else ""

        api.increaseQuota(options)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ProductSubscriber(callback))
    }

    private class ProductSubscriber(
        private val callback: RequestCallback<in ActivityItem>?
    ) : ApiObserver<Any?>() {
        override fun onResult(t: Any?) {
            handleProduct(t as ActivityItem)
        }

        override fun onError(e: String) {
            callback?.onError(e)
        }

        private fun handleProduct(t: ActivityItem) {
            callback?.onSuccess(t)
        }
    }
}
