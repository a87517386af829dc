package com.lorririx.framworklib.base;

import android.content.Context;

import androidx.appcompat.app.AppCompatDialog;

/** Base of the app's plain dialogs: an AppCompat dialog with the given theme. */
public class BaseDialog extends AppCompatDialog {

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
    }
}
