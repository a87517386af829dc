package com.lanvaza.vn.commonres.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.lanvaza.vn.commonres.base.BaseApplicationFramework;

/**
 * Short toasts from anywhere: callers on a background thread are posted to the main thread.
 * Empty text shows nothing.
 */
public abstract class ToastUtils {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void show(CharSequence text) {
        showToast(text, BaseApplicationFramework.getInstance(), Toast.LENGTH_SHORT);
    }

    public static void show(int textRes) {
        Context context = BaseApplicationFramework.getInstance();
        if (context != null) {
            showToast(context.getString(textRes), context, Toast.LENGTH_SHORT);
        }
    }

    public static void showToast(CharSequence text) {
        show(text);
    }

    public static void showToast(int textRes) {
        show(textRes);
    }

    /**
     * An error message from a failed request.
     */
    public static void showError(String message) {
        show(message);
    }

    /**
     * @param duration Toast.LENGTH_SHORT (0) or Toast.LENGTH_LONG (1)
     */
    public static void showToast(CharSequence text, Context context, int duration) {
        if (TextUtils.isEmpty(text) || context == null) {
            return;
        }
        Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        runOnMain(() -> Toast.makeText(appContext, text, duration).show());
    }

    /**
     * Shows a toast the caller built itself.
     */
    public static void show(Toast toast) {
        if (toast != null) {
            runOnMain(toast::show);
        }
    }

    private static void runOnMain(Runnable action) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            action.run();
        } else {
            MAIN.post(action);
        }
    }
}
