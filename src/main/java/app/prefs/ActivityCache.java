/*
 * Keeps the activity list in static fields and mirrors it into ActiveDataPreference under
 * activityKey. clear() calls clearAll on that preference store and nulls both in-memory fields.
 * cachedModel is only ever reset here.
 */
package app.prefs;

import app.prefs2.ActiveDataPreference;

import com.lanvaza.vn.commonres.model.ActivityItem2;

import java.util.List;

public final class ActivityCache {

    public static final ActivityCache INSTANCE = new ActivityCache();

    public static String activityKey = "KEY_APP_ACTIVITY";
    public static List activityList;
    public static ActivityItem2 cachedModel;

    public void clear() {
        ActiveDataPreference.getInstance().clearAll();
        cachedModel = null;
        activityList = null;

    }


    public void saveActivities(List data) {
        activityList = data;
        ActiveDataPreference pref = ActiveDataPreference.getInstance();
        pref.putObject(activityKey, data);
    }

}
