/*
 * Supplies the events package name through the javax.inject Provider interface. create() hands out
 * the single shared instance held by Holder, and get() delegates to the static
 * providePackageName().
 */
package app.transport;

import com.google.android.datatransport.runtime.dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PackageNameProvider implements Provider {
    public static PackageNameProvider create() {
        return Holder.getInstance();
    }

    public static String providePackageName() {
        // TransportUtils.getEventsPackage returns a constant string, so this null check passes. A
        // null would throw with this message.
        return (String) Preconditions.checkNotNull(TransportUtils.getEventsPackage(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public String get() {
        return providePackageName();
    }

    public static abstract class Holder {
        public static final PackageNameProvider INSTANCE = new PackageNameProvider();

        public static PackageNameProvider getInstance() {
            return INSTANCE;
        }
    }
}
