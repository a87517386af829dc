/*
 * Singleton preference store named "active_data_preference", created on first getInstance call
 * through initialization of the nested holder.
 */
package app.prefs2;

public class ActiveDataPreference extends BasePreferences {

    public static ActiveDataPreference getInstance() {
        return ActiveDataPreference.Holder.INSTANCE;
    }

    public static abstract class Holder {
        public static final ActiveDataPreference INSTANCE = new ActiveDataPreference();
    }

    @Override
    public String getPreferenceName() {
        return "active_data_preference";
    }
}
