package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of the feedback dialog (dialog_feedback): four reason check boxes, the free
 * text and the close and submit texts.
 */
public abstract class BaseFeedbackDialogBinding extends ViewDataBinding {

  @NonNull
  public final CheckBox cbItem0;

  @NonNull
  public final CheckBox cbItem1;

  @NonNull
  public final CheckBox cbItem2;

  @NonNull
  public final CheckBox cbItem3;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvSubmit;

  /**
   * All arguments are stored unchanged, in this order.
   */
  public BaseFeedbackDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbItem0, CheckBox cbItem1, CheckBox cbItem2, CheckBox cbItem3, EditText etContent,
      TextView tvClose, TextView tvSubmit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbItem0 = cbItem0;
    this.cbItem1 = cbItem1;
    this.cbItem2 = cbItem2;
    this.cbItem3 = cbItem3;
    this.etContent = etContent;
    this.tvClose = tvClose;
    this.tvSubmit = tvSubmit;
  }
}
