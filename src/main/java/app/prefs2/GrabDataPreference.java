/*
 * Singleton preference store for the "grab_data_preference" file, built when getInstance first
 * initializes the nested holder class.
 */
package app.prefs2;

public class GrabDataPreference extends BasePreferences {

    public static GrabDataPreference getInstance() {
        return GrabDataPreference.Holder.INSTANCE;
    }

    public static abstract class Holder {
        public static final GrabDataPreference INSTANCE = new GrabDataPreference();
    }

    @Override
    public String getPreferenceName() {
        return "grab_data_preference";
    }
}
