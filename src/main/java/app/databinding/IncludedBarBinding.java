package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The explanation text of loan_new_permission_activity (slot 2 of BottomBarBinding): the view it
 * was bound from, as a TextView when it is one.
 */
public class IncludedBarBinding {
  @NonNull
  public final View root;

  @Nullable
  public final TextView textView;

  private IncludedBarBinding(@NonNull View root) {
    this.root = root;
    this.textView = root instanceof TextView ? (TextView) root : null;
  }

  @NonNull
  public static IncludedBarBinding bind(@NonNull View view) {
    return new IncludedBarBinding(view);
  }
}
