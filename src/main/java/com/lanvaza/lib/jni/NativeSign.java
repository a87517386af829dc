package com.lanvaza.lib.jni;

import java.util.TreeMap;

/**
 * The native signer's entry points (the same rules as app.sign.SignUtil's Java signer). Only
 * reached when AppConstants.jniEnabled is true, after NativeMain.loadNativeLibrary().
 */
public final class NativeSign {
    private NativeSign() {
    }

    public static native String getCipherFromJNI(String key);

    public static native String addSignWithJNI(Object params, String key);

    public static native boolean checkSignWithJNI(Object result, String sign, String key);

    public static native String createClientSignV4WithJNI(TreeMap map, String key);
}
