/*
 * Lazily created singleton preference store backed by the "config_data_preference" file.
 * Double-checked locking on a volatile field makes concurrent first calls construct one instance.
 */
package app.prefs2;

public class ConfigDataPreference extends BasePreferences {

    public static volatile ConfigDataPreference instance = null;

    public static ConfigDataPreference getInstance() {
        if (null == instance) {
            synchronized (ConfigDataPreference.class) {
                if (null == instance) {
                    instance = new ConfigDataPreference();
                }
            }
        }
        return instance;
    }

    @Override
    public String getPreferenceName() {
        return "config_data_preference";
    }
}
