/*
 * Forwards each incoming push message to FirebaseMessageHandler after the base listener has
 * handled it, and logs and reports every refreshed token.
 */
package com.fenvirex.dompet.service

import fcm.FirebaseMessageHandler
import com.appsflyer.FirebaseMessagingServiceListener
import com.lanvaza.vn.commonres.utils.Logger
import com.google.firebase.messaging.RemoteMessage
import com.lorririx.framworklib.usecase.ConfigUseCase

class MyFirebaseMessagingService : FirebaseMessagingServiceListener() {
  override fun onMessageReceived(remoteMessage: RemoteMessage) {
    super.onMessageReceived(remoteMessage)
    FirebaseMessageHandler.handleMessage(this,remoteMessage)
  }

  override fun onNewToken(token: String) {
    super.onNewToken(token)
    Logger.infoWithTag("FirebaseMsg","onNewToken token is :"+token)
    // A new ConfigUseCase is built for each token change, and nothing here retries if the report
    // fails.
    ConfigUseCase().reportFcmToken(token)
  }
}
