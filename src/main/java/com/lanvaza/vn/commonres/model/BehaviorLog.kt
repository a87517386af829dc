package com.lanvaza.vn.commonres.model

import androidx.annotation.Keep

/**
 * One customer behaviour record (customer/saveMemberBehaviorLog): the device and the behaviour type.
 */
@Keep
data class BehaviorLog(var deviceId: String, var type: Int)
