/*
 * Holds a process-wide startup flag that setInitialized turns on; nothing in this class clears it.
 */
package app.startup;

public final class AppStartupState {

    public static final AppStartupState instance = new AppStartupState();

    public static boolean initialized;
    public static final String TAG = AppStartupState.class.getCanonicalName();

    public static final void setInitialized() {
        initialized = true;
    }

}
