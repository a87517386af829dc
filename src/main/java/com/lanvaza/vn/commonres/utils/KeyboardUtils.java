/*
 * Shows or hides the soft keyboard through InputMethodManager, for a given view, an EditText, or
 * whatever view has focus in an activity.
 */
package com.lanvaza.vn.commonres.utils;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

public abstract class KeyboardUtils {

    /**
     * Hides the keyboard only while the input method reports itself active. It passes the view's
     * application window token and no flags.
     */
    public static void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(view.getApplicationWindowToken(), 0);
        }
    }

    public static void showKeyboard(EditText et) {
        if (null == et) {
            return;
        }
        // The field is made focusable and focused before showSoftInput, because the keyboard is
        // shown for the focused view.
        et.setFocusable(true);
        et.setFocusableInTouchMode(true);
        et.requestFocus();
        InputMethodManager inputManager = (InputMethodManager) et.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(et, 0);
    }

    public static void hideKeyboardFromActivity(FragmentActivity mActivity) {
        InputMethodManager mInputMethodManager = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Without a focused view there is no window token to pass, so nothing happens.
        // HIDE_NOT_ALWAYS leaves a keyboard that was shown with SHOW_FORCED in place.
        if (mInputMethodManager != null && mActivity.getCurrentFocus() != null) {
            mInputMethodManager.hideSoftInputFromWindow(mActivity.getCurrentFocus()
                    .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}
