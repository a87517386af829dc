/*
 * Lazily created singleton preference store whose backing file name depends on the app flavor.
 */
package app.prefs2;

import app.session.PackageFlavors;

public class AccountDataPreference extends BasePreferences {

    public static volatile AccountDataPreference instance = null;

    public static AccountDataPreference getInstance() {
        // Double-checked locking, where the volatile field lets other threads see the constructed
        // instance after the locked check.
        if (null == instance) {
            synchronized (AccountDataPreference.class) {
                if (null == instance) {
                    instance = new AccountDataPreference();
                }
            }
        }
        return instance;
    }

    @Override
    public String getPreferenceName() {
        // Money, quick, offline-loan and loan flavors use "login_data_preference", and any other
        // flavor uses "account_data_preference". Editing this list changes which stored data a
        // flavor finds.
        return (PackageFlavors.checker.isMoneyFlavor()
                || PackageFlavors.checker.isQuickFlavor()
                || PackageFlavors.checker.isOfflineLoanFlavor()
                || PackageFlavors.checker.isLoanFlavor()) ?
                "login_data_preference" : "account_data_preference";
    }
}
