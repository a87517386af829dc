package com.lanvaza.lib.jni;

/**
 * Loads the native signing library. This build has none: callers only come here when
 * AppConstants.jniEnabled is true, and it is false.
 */
public final class NativeMain {
    public static final String LIBRARY = "tcredit_sign";

    private NativeMain() {
    }

    public static void loadNativeLibrary() {
        System.loadLibrary(LIBRARY);
    }
}
