/*
 * Static accessors for transport settings: the default config, a fixed events package name, the
 * app package name read from a Context, and the database version from TransportDefaults.
 */
package app.transport;

import android.content.Context;

public abstract class TransportUtils {
    public static TransportConfig getEventConfig() {
        return TransportConfig.DEFAULT;
    }

    public static String getEventsPackage() {
        return "com.google.android.datatransport.events";
    }

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }

    public static int getDatabaseVersion() {
        return TransportDefaults.DATABASE_VERSION;
    }
}
