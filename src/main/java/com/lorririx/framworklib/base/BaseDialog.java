package com.lorririx.framworklib.base;

import android.content.Context;

import androidx.appcompat.app.AppCompatDialog;

import app.tracking.AnalyticsTracker;

/**
 * Base of the app's plain dialogs: an AppCompat dialog with the given theme. A dialog given a page
 * name (setPageName) reports that page each time it is shown.
 */
public class BaseDialog extends AppCompatDialog {

    private String pageName;

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public void setPageName(String pageName) {
        this.pageName = pageName;
    }

    @Override
    public void show() {
        super.show();
        if (pageName != null) {
            AnalyticsTracker.INSTANCE.trackPage(pageName, null);
        }
    }
}
