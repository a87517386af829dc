package com.lanvaza.vn.commonres.config

import com.alibaba.android.arouter.facade.template.IProvider

/**
 * An ARouter service told when the logged-in user's mid changes (UserSession.syncMid); an empty
 * mid means logged out. No module registers one in this build, so UserSession skips it.
 */
interface IListenCloudProvider : IProvider {
    fun onMidChanged(mid: String?)
}
