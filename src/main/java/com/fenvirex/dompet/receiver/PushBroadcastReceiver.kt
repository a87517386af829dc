/*
 * Hands each received intent first to PrivacyHelper, then to DeepLinkHelper to initialise from it
 * and record a tracking event. A null intent is passed on as it is.
 */
package com.fenvirex.dompet.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.deeplink.DeepLinkHelper
import privacy.PrivacyHelper

class PushBroadcastReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        PrivacyHelper.handleIntent(intent)
        DeepLinkHelper.apply {
            init(intent)
            trackIntentEvent(intent)
        }
    }
}
