package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract holder for loan_new_permission_activity: the agree (btn_next) and reject (btn_reject)
 * buttons in the bottom bar (ll_bottom).
 */
public abstract class BaseBottomBarBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnNext;

  @NonNull
  public final TextView btnReject;

  @NonNull
  public final LinearLayout llBottom;

  public BaseBottomBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnNext, TextView btnReject, LinearLayout llBottom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.btnReject = btnReject;
    this.llBottom = llBottom;
  }
}
