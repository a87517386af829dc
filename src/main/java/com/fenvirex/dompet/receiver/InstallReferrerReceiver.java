/*
 * Captures the app's install referrer when the broadcast arrives and stores it through
 * UserSession.saveChannel. onReceive checks the Play Store version code and either reads the
 * referrer extra from the intent or connects an InstallReferrerClient. That client's listener
 * reads the referrer details and closes the connection.
 */
package com.fenvirex.dompet.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BaseBundle;

import app.prefs.UserSession;

import app.session.SessionHelper;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;

import java.util.Map;
import java.util.TreeMap;

public class InstallReferrerReceiver extends BroadcastReceiver {

  public Context context;
  public Intent intent;
  public InstallReferrerClient referrerClient;

  @Override
  public void onReceive(Context context, Intent intent) {

    int versionCode = getPlayStoreVersionCode(context);

    // Stored before branching because handleLegacyReferrer and connectToPlayStore read these
    // fields rather than parameters.
    this.context = context;
    this.intent = intent;

    // Version codes below 80837300 take the intent path, including -1 from a failed package
    // lookup.
    if (versionCode < 80837300) {
      handleLegacyReferrer();
    } else {
      connectToPlayStore();
    }
  }

  public static int getPlayStoreVersionCode(Context context) {
    try {
      return context.getPackageManager().getPackageInfo("com.android.vending", 0).versionCode;
    } catch (Exception e) {
      e.printStackTrace();
    }
    return -1;
  }

  public final void connectToPlayStore() {

    referrerClient = InstallReferrerClient.newBuilder(context).build();

    // Results arrive later on referrerStateListener; a disconnect builds a fresh client and
    // connects again.
    referrerClient.startConnection(referrerStateListener);
  }

  public InstallReferrerStateListener referrerStateListener = new InstallReferrerStateListener() {
    @Override
    public void onInstallReferrerSetupFinished(int responseCode) {
      switch (responseCode) {
        case InstallReferrerClient.InstallReferrerResponse.OK:
          readInstallReferrer();
          break;

        case InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED:
        case InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE:
          break;

        default:
          referrerClient.endConnection();
          break;
      }
    }

    @Override
    public void onInstallReferrerServiceDisconnected() {
      connectToPlayStore();
    }
  };

  public final void readInstallReferrer() {
    ReferrerDetails response;
    try {
      response = referrerClient.getInstallReferrer();
    } catch (Exception e) {
      e.printStackTrace();
      return;
    } finally {
      // The connection is ended whether the read succeeds or throws.
      referrerClient.endConnection();
    }

    // Example: referrer a=1, click 100 and install 120 give
    // a=1&referrerClickTimestampSeconds=100&installBeginTimestampSeconds=120.
    String referrer = response.getInstallReferrer() + "&referrerClickTimestampSeconds=" + response.getReferrerClickTimestampSeconds();
    referrer += "&installBeginTimestampSeconds=" + response.getInstallBeginTimestampSeconds();

    UserSession.saveChannel(referrer);
  }

  public final void handleLegacyReferrer() {
    String referrer;
    BaseBundle extras = intent.getExtras();
    // Nothing is saved without extras; a missing referrer extra is saved as null.
    if (extras != null) {
      referrer = extras.getString("referrer");
      SessionHelper.INSTANCE.logBroadcast(referrer);
      Map<String,String> logReferrer = new TreeMap<>();
      logReferrer.put("log",referrer);
      UserSession.saveChannel(referrer);
    }
  }
}
