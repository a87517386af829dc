/*
 * A WebView whose constructor passes the base class a context derived from an empty Configuration
 * on devices below API 23.
 */
package com.lorririx.commonui.widget;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.util.AttributeSet;
import android.webkit.WebView;

public class LollipopFixedWebView extends WebView {

    public LollipopFixedWebView(Context context, AttributeSet attrs) {
        super(wrapContext(context), attrs);
    }

    /**
     * The method is static so that it can run inside the super(...) call, where no instance
     * members are reachable yet.
     */
    public static Context wrapContext(Context context) {
        if (Build.VERSION.SDK_INT < 23) { // below API 23, create the WebView with a fresh configuration context
            Configuration cfg = new Configuration();
            return context.createConfigurationContext(cfg);
        } else {
            return context;
        }
    }
}
