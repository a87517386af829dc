/*
 * Holds the process-wide login session: one UserSession is built through SessionHolder, and its
 * constructor restores loginBean, customerInfo and abTestList from preferences before pushing ids
 * to EventManager. Each save method sets its field, persists it and re-syncs analytics and the
 * cloud provider through syncMid. Login data is stored as Base64 of its JSON, customer info as
 * JSON in its own "KEY_USER_INFO_Name" store, and the FCM token through AccountDataPreference.
 * Static helpers read and write standalone preference values such as the channel, coupons and
 * device ids. clearSession undoes the in-memory state and analytics ids and clears three
 * preference stores.
 */
package app.prefs;

import android.content.Context;
import android.text.TextUtils;


import app.analytics.EventManager;
import app.prefs2.AccountDataPreference;
import com.alibaba.android.arouter.launcher.ARouter;

import com.lanvaza.vn.commonres.AppConstants;
import com.lanvaza.vn.commonres.config.IListenCloudProvider;
import com.lanvaza.vn.commonres.model.CustomerInfo;
import com.lanvaza.vn.commonres.model.Equity;
import com.lanvaza.vn.commonres.model.IdCardImage;
import com.lanvaza.vn.commonres.model.LoginBean;
import com.lanvaza.vn.commonres.model.ShuntItem;
import com.lanvaza.vn.commonres.model.UpdateVersion;
import com.lanvaza.vn.commonres.utils.Base64Utils;
import com.lanvaza.vn.commonres.utils.Logger;
import com.lanvaza.vn.commonres.utils.PreferenceHelper;
import com.lanvaza.vn.commonres.utils.StringUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class UserSession {

    /**
     * May be null until restored or saved; getCustomerInfo() swaps null for an empty object, while
     * isDoubleLoan reads this field directly.
     */
    public CustomerInfo customerInfo;
    /**
     * Holds ShuntItem elements; null or empty makes every isAbTestOn call return false.
     */
    public List abTestList;

    public static String fcmTokenKey = "KEY_FCM_TOKEN";
    /**
     * An empty string means not loaded yet, which makes getFcmToken read the stored value.
     */
    public String fcmToken = "";

    public final ArrayList listeners = new ArrayList();

    /**
     * In-memory copy of "KEY_TEMP_BIZ_ID"; it is shared across instances and is not reset by
     * clearSession.
     */
    public static String tempBizId;

    public LoginBean loginBean;
    public Equity appConfig;

    /**
     * The instance field is initialized when SessionHolder is first touched, so the constructor's
     * preference reads and EventManager calls run once, on the first getInstance(), under the
     * JVM's class-initialization locking.
     */
    public abstract static class SessionHolder {
        public static final UserSession instance = new UserSession(null);
        public static UserSession getSession() {
            return instance;
        }
    }

    /**
     * The callback argument is dropped; all setup happens in the no-argument constructor.
     */
    public UserSession(BaseSessionCallback callback) {
        this();
    }

    public UserSession() {
        // Must run first, because the loginBean check below only sees stored login data after it
        // is restored; with no stored login, EventManager is not touched here at all.
        restoreSession();
        if (loginBean != null) {
            if (!TextUtils.isEmpty(loginBean.getMid())) {
                syncMid(loginBean.getMid());
            }
            // Missing userNo or staticKey is sent as "" rather than null.
            EventManager.setSessionId(loginBean != null && !TextUtils.isEmpty(loginBean.getUserNo()) ? loginBean.getUserNo() : "");
            EventManager.setStaticKey(loginBean != null && !TextUtils.isEmpty(loginBean.getStaticKey()) ? loginBean.getStaticKey() : "");

        }
    }

    public static UserSession getInstance() {
        return UserSession.SessionHolder.getSession();
    }

    public boolean isDoubleLoan() {
        // Only a doubleLoan value of exactly 1 counts; a null customerInfo gives false without
        // creating an empty one.
        if (customerInfo != null && customerInfo.getDoubleLoan() == 1) {
            return true;
        }

        return false;
    }
    /**
     * Looks only at the first ShuntItem whose key matches, and label 1 means on. The loop breaks
     * at that first match, so for [{key:"a",label:0},{key:"a",label:1}] the call isAbTestOn("a")
     * returns false.
     */
    public boolean isAbTestOn(String key) {

        if (TextUtils.isEmpty(key)) {
            return false;
        }

        if (abTestList == null || abTestList.isEmpty()) {
            return false;
        }
        for (Iterator iter = abTestList.iterator(); iter.hasNext();) {
            ShuntItem item = (ShuntItem) iter.next();
            if (key.equals(item.getKey())) {
                if (item.getLabel()==1) {
                    return true;
                }
                break;
            }
        }
        return false;
    }

    /**
     * This getter and the next two return "" instead of null when loginBean or the field is
     * missing, so callers can concatenate the result safely.
     */
    public String getUserNo() {
        return loginBean != null && !TextUtils.isEmpty(loginBean.getUserNo()) ? loginBean.getUserNo() : "";
    }

    public String getStaticKey() {
        return loginBean != null && !TextUtils.isEmpty(loginBean.getStaticKey()) ? loginBean.getStaticKey() : "";
    }

    public String getMid() {
        return loginBean != null && !TextUtils.isEmpty(loginBean.getMid()) ? loginBean.getMid() : "";
    }

    public boolean hasMid() {
        return loginBean != null && !TextUtils.isEmpty(loginBean.getMid());
    }



    /**
     * Never returns null: it keeps a new empty CustomerInfo in the field without persisting it,
     * and copies the login mid into it when its own mid is empty. As a result the mid set at login
     * shows even before customer info is fetched. Each call logs the whole object.
     */
    public CustomerInfo getCustomerInfo() {
        if (customerInfo == null) {
            customerInfo = new CustomerInfo();
        }
        if (hasMid() && TextUtils.isEmpty(customerInfo.getMid())) {
            customerInfo.setMid(loginBean.getMid());
        }
        Logger.infoWithTag("AccountManager", "customerInfo getCustomerInfo mid=" + customerInfo.getMid() + " " + customerInfo);
        return customerInfo;
    }

    // The stored channel is a URL-encoded query string; its utm_source value is the channel.
    public static String getChannel() {
        PreferenceHelper preferenceHelper = new PreferenceHelper();
        String channel = preferenceHelper.getString("CHANNEL");
        if (TextUtils.isEmpty(channel)) {
            channel = AppConstants.DEFAULT_CHANNEL;
        } else {
            try {
                channel = URLDecoder.decode(channel, "UTF-8");
                // Example: "a=1&utm_source=fb" gives "fb". "utm_source=" splits to one element, so
                // the default stays, and if utm_source appears twice the last value wins.
                String[] array = channel.split("&");
                // Reset before the scan, so a decoded string without utm_source yields the default
                // rather than the raw query string.
                channel = AppConstants.DEFAULT_CHANNEL;
                if (array.length > 0) {
                    for (String s : array) {
                        String[] tmp = s.split("=");
                        if (tmp.length > 0 && "utm_source".equals(tmp[0])) {
                            if (tmp.length == 2) {
                                channel = tmp[1];
                            }
                        }
                    }
                }
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        if (StringUtils.isEmpty(channel)) {
            channel = AppConstants.DEFAULT_CHANNEL;
        }
        return channel;
    }

    /**
     * Returns null when nothing is stored; the value lives as JSON in its own
     * "KEY_VERSION_UPDATE_NAME" store.
     */
    public static UpdateVersion getUpdateVersion() {
        UpdateVersion updateVersion;
        String content = new PreferenceHelper("KEY_VERSION_UPDATE_NAME").getString("KEY_VERSION_UPDATE");
        if (StringUtils.isEmpty(content)) {
            updateVersion = null;
        } else {
            Gson gson = new Gson();
            updateVersion = gson.fromJson(content, UpdateVersion.class);
        }
        return updateVersion;
    }

    /** The release package the server announced (ConfigUseCase.fetchUpdateVersion). */
    public static void saveUpdateVersion(UpdateVersion updateVersion) {
        // toJsonStr is called directly, so a null argument throws NullPointerException.
        new PreferenceHelper("KEY_VERSION_UPDATE_NAME").putString2("KEY_VERSION_UPDATE", updateVersion.toJsonStr());
    }

    public static void saveTempBizId(String id) {
        // Writes only when the id changes, so repeated calls with the same id skip the preference
        // write.
        if (!TextUtils.equals(id, tempBizId)) {
            tempBizId = id;
            PreferenceHelper preferenceHelper = new PreferenceHelper();
            preferenceHelper.putString2("KEY_TEMP_BIZ_ID", tempBizId);
        }
    }

    public static String getTempBizId() {
        // An empty in-memory value triggers a fresh read on every call until a non-empty value is
        // stored.
        if (TextUtils.isEmpty(tempBizId)) {
            PreferenceHelper preferenceHelper = new PreferenceHelper();
            tempBizId = preferenceHelper.getString("KEY_TEMP_BIZ_ID");
        }
        return tempBizId;
    }

    public static void saveChannel(String channel) {
        PreferenceHelper preferenceHelper = new PreferenceHelper();
        preferenceHelper.putString2("CHANNEL", channel);
    }
    /**
     * A null argument is accepted: Gson writes "null", restoreSession later reads that back as
     * null, and the analytics custId becomes "".
     */
    public void saveCustomerInfo(CustomerInfo customerInfo) {
        this.customerInfo = customerInfo;
        Logger.infoWithTag("AccountManager", " saveCustomerInfo 1 :" + customerInfo);
        String data = new Gson().toJson(customerInfo);
        PreferenceHelper preferenceHelper = new PreferenceHelper("KEY_USER_INFO_Name");
        preferenceHelper.putStringCommit("KEY_USER_INFO", data);
        EventManager.setCustId(customerInfo != null && StringUtils.isNotEmpty(customerInfo.getCustId()) ? customerInfo.getCustId() : "");

     }

    public static void saveAppInstanceId(String appInstanceId) {
        PreferenceHelper preferenceHelper = new PreferenceHelper();
        preferenceHelper.putString2("KEY_APP_INSTANCE_ID", appInstanceId);
    }
    public static String getAppInstanceId() {
        PreferenceHelper preferenceHelper = new PreferenceHelper();
        return preferenceHelper.getString("KEY_APP_INSTANCE_ID");
    }

    public static void saveAdvertisingId(String advertisingId) {
        PreferenceHelper preferenceHelper = new PreferenceHelper();
        preferenceHelper.putString2("KEY_ADVERTISING_ID", advertisingId);
    }
    public static String getAdvertisingId() {
        PreferenceHelper preferenceHelper = new PreferenceHelper();
        return preferenceHelper.getString("KEY_ADVERTISING_ID");
    }

    /**
     * Goes into the default store, which clearSession empties with clear2.
     */
    public static void saveBoolean(String key, boolean value) {
        PreferenceHelper preferenceHelper = new PreferenceHelper();
        preferenceHelper.putBoolean2(key, value);
    }

    /**
     * With null, the held loginBean and its stored copy are kept, yet syncMid, the session id and
     * the static key are all set to empty.
     */
    public void saveLoginBean(LoginBean loginBean) {
        if (loginBean != null) {
            this.loginBean = loginBean;
            String data = new Gson().toJson(loginBean);
            // restoreSession reverses this Base64 step before parsing, so both sides must change
            // together.
            String base64Data = Base64Utils.base64Encode(data);
            PreferenceHelper preferenceHelper = new PreferenceHelper();
            preferenceHelper.putString2("KEY_LOGIN_INFO", base64Data);
            // get() returns null for listeners already collected. The call here was a renamed
            // library name with no real API behind it (bB8866_2.b86B6B); the list only ever holds
            // nothing, so there is no listener method to call.
            for (WeakReference w : (ArrayList<WeakReference>) listeners) {
            }
        }

        syncMid(loginBean == null ? "" : loginBean.getMid());

        EventManager.setSessionId(loginBean != null && !TextUtils.isEmpty(loginBean.getUserNo()) ? loginBean.getUserNo() : "");
        EventManager.setStaticKey(loginBean != null && !TextUtils.isEmpty(loginBean.getStaticKey()) ? loginBean.getStaticKey() : "");
    }

    /**
     * Sends the mid to EventManager and, when ARouter returns an IListenCloudProvider
     * implementation, to its onMidChanged; a null lookup result is skipped.
     */
    public final void syncMid(String mid) {
        EventManager.setCustomerId(mid);
        IListenCloudProvider provider = (IListenCloudProvider) ARouter.getInstance().navigation(IListenCloudProvider.class);
        if (provider != null) {
            provider.onMidChanged(mid);
        }
    }

    public static void saveCouponValue(String couponValue) {
        PreferenceHelper preferenceHelper = new PreferenceHelper();
        preferenceHelper.putString2("COUPON_VALUE", couponValue);
    }
    public static String getCouponValue() {
        PreferenceHelper preferenceHelper = new PreferenceHelper();
        return preferenceHelper.getString("COUPON_VALUE");
    }
    public static void saveCouponId(String couponId) {
        PreferenceHelper preferenceHelper = new PreferenceHelper();
        preferenceHelper.putString2("COUPON_ID", couponId);
    }
    public static String getCouponId() {
        PreferenceHelper preferenceHelper = new PreferenceHelper();
        return preferenceHelper.getString("COUPON_ID");
    }

    /**
     * A new LoginBean returned here is not stored, so setters called on it are lost.
     */
    public LoginBean getLoginBeanOrDefault() {
        return loginBean == null ? new LoginBean() : loginBean;
    }

    /**
     * Kept in memory only and nulled by clearSession; AppSwitches reads its config from
     * AppConfigCache, not from this field.
     */
    public Equity getAppConfig() {
        return appConfig;
    }

    public void setAppConfig(Equity appConfig) {
        this.appConfig = appConfig;
    }
    public static void clearCoupon() {
        PreferenceHelper preferenceHelper = new PreferenceHelper();
        preferenceHelper.remove2("COUPON_ID");
        preferenceHelper.remove2("COUPON_VALUE");
    }

    /**
     * Each part loads only when its field is null, so values already held are never overwritten
     * from storage. The TypeToken gives Gson the element type; with a raw List, Gson would build
     * maps and the ShuntItem cast in isAbTestOn would fail.
     */
    public final void restoreSession() {
        if (loginBean == null) {
            PreferenceHelper preferenceHelper = new PreferenceHelper();
            String base64Data = preferenceHelper.getString("KEY_LOGIN_INFO");
            if (StringUtils.isNotEmpty(base64Data)) {
                loginBean = new Gson().fromJson(Base64Utils.base64Decode(base64Data), LoginBean.class);
            }
        }
        if (customerInfo == null) {
            PreferenceHelper preferenceHelper = new PreferenceHelper("KEY_USER_INFO_Name");
            String data = preferenceHelper.getString("KEY_USER_INFO");
            if (StringUtils.isEmpty(data)) {
                customerInfo = null;
            } else {
                customerInfo = new Gson().fromJson(data, CustomerInfo.class);
                // Only a non-empty custId is sent to analytics, so an old value there is not
                // cleared on restore.
                if (customerInfo != null && StringUtils.isNotEmpty(customerInfo.getCustId())) {
                    EventManager.setCustId(customerInfo.getCustId());
                }
            }
        }
        if (abTestList == null) {
            PreferenceHelper preferenceHelper = new PreferenceHelper();
            String data = preferenceHelper.getString("KEY_ABTEST");
            if (StringUtils.isNotEmpty(data)) {
                abTestList = new Gson().fromJson(data, new TypeToken<List<ShuntItem>>() {}.getType());
            }
        }
    }

    public void saveFcmToken(String token) {
        // A null or empty token is ignored and the previous token is kept.
        if (!TextUtils.isEmpty(token)) {
            fcmToken = token;
            AccountDataPreference.getInstance().putEncryptedString(fcmTokenKey, fcmToken);
        }
    }

    public String getFcmToken() {
        if (fcmToken.isEmpty()) {
            fcmToken = AccountDataPreference.getInstance().getString(fcmTokenKey);
        }
        return fcmToken;
    }

    public void saveAbTest(List abTestList) {
        this.abTestList = abTestList;
        // Gson writes the list elements as JSON, and restoreSession reads them back as
        // List<ShuntItem>.
        String data = new Gson().toJson(abTestList);
        PreferenceHelper preferenceHelper = new PreferenceHelper();
        preferenceHelper.putString2("KEY_ABTEST", data);
    }
    public void clearAbTest() {
        this.abTestList = null;
        PreferenceHelper preferenceHelper = new PreferenceHelper();
        preferenceHelper.remove2("KEY_ABTEST");
    }
    /**
     * Clears state in this order: fields, then the mid and analytics ids, then the UserSession2
     * channel and phone, then the default, "KEY_USER_INFO_Name" and "superProductKeyData" stores,
     * then the FCM token. The abTestList and tempBizId fields are left as they are in memory.
     */
    public void clearSession() {
        loginBean = null;
        customerInfo = null;
        appConfig = null;

        // Passing "" notifies the cloud provider as well, so it drops the old mid.
        syncMid("");

        EventManager.setSessionId("");
        EventManager.setStaticKey("");
        EventManager.setCustId("");

        UserSession2.INSTANCE.setSourceChannel("");
        UserSession2.INSTANCE.setLoginPhone("");

        PreferenceHelper preferenceHelper = new PreferenceHelper();
        preferenceHelper.clear2();

        preferenceHelper = new PreferenceHelper("KEY_USER_INFO_Name");
        preferenceHelper.clear2();



        preferenceHelper = new PreferenceHelper("superProductKeyData");
        preferenceHelper.clear2();

        fcmToken = "";
        AccountDataPreference.getInstance().remove(fcmTokenKey);

        // No listener method to call (see saveLoginBean); the list stays empty.
        for (WeakReference w : (ArrayList<WeakReference>) listeners) {
        }
    }

    /**
     * A stored "KEY_IDCARD_PHOTO" JSON takes priority; otherwise the customer info's identityImg
     * string is parsed. Only that fallback parse is guarded and gives null on failure, while bad
     * stored JSON lets Gson's exception propagate.
     */
    public IdCardImage getIdCardImage(Context context) {
        IdCardImage imgPath;
        PreferenceHelper preferenceHelper = new PreferenceHelper();
        String content = preferenceHelper.getString("KEY_IDCARD_PHOTO");
        if (TextUtils.isEmpty(content)) {
            CustomerInfo customerInfo = getCustomerInfo();
            if (customerInfo != null) {
                try {
                    Gson gson = new Gson();
                    imgPath = gson.fromJson(customerInfo.getIdentityImg(), IdCardImage.class);
                } catch (Exception e) {
                    e.printStackTrace();
                    imgPath = null;
                }
            } else {
                imgPath = null;
            }
        } else {
            Gson gson = new Gson();
            imgPath = gson.fromJson(content, IdCardImage.class);
        }
        return imgPath;
    }



}
