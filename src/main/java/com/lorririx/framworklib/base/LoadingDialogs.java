/*
 * Builds a new title-less dialog from framework_loading_dialog on each call; callers keep and
 * reuse the instance.
 */
package com.lorririx.framworklib.base;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;

import com.loan.tcredit.R;

/** The framework's loading indicator: a progress wheel the user cannot dismiss. */
final class LoadingDialogs {
  private LoadingDialogs() {}

  static Dialog create(Context context) {
    Dialog dialog = new Dialog(context);
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    dialog.setContentView(R.layout.framework_loading_dialog);
    // Neither back nor an outside touch closes it, so only the owner's dismiss ends it.
    dialog.setCancelable(false);
    dialog.setCanceledOnTouchOutside(false);
    Window window = dialog.getWindow();
    if (window != null) {
      window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
    return dialog;
  }
}
