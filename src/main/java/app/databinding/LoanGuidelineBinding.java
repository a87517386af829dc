/*
 * Abstract holder for a row laid out against a start Guideline, with a logo, an arrow, a title and
 * a subtitle. A subclass finds these five views and passes them to the constructor, which stores
 * each once in a final field.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public abstract class LoanGuidelineBinding extends ViewDataBinding {
  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvSubtitle;

  public LoanGuidelineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline guidelineStart, ImageView ivLogo, ImageView ivArrow, TextView tvTitle,
      TextView tvSubtitle) {
    // Fields are set right after the super call and never reassigned, and no argument is checked
    // for null.
    super(_bindingComponent, _root, _localFieldCount);
    this.guidelineStart = guidelineStart;
    this.ivLogo = ivLogo;
    this.ivArrow = ivArrow;
    this.tvTitle = tvTitle;
    this.tvSubtitle = tvSubtitle;
  }
}
