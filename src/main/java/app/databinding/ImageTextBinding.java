/*
 * Holds a layout's left and right images and title text, plus an untyped event-handler reference
 * that callers set and read back. No rebind is requested when the handler changes.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ImageTextBinding extends ViewDataBinding {

  @NonNull
  public final ImageView leftImage;

  @NonNull
  public final ImageView rightImage;

  @NonNull
  public final TextView titleText;

  public ImageTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView leftImage, ImageView rightImage, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftImage = leftImage;
    this.rightImage = rightImage;
    this.titleText = titleText;
  }

  /** The object the layout's click handlers call (the dialog that shows it). */
  protected Object mEventHandler;

  /**
   * Accepts any object, null included, and stores it as given.
   */
  public void setEventHandler(Object eventHandler) {
    this.mEventHandler = eventHandler;
  }

  /**
   * Returns null until setEventHandler has been called.
   */
  public Object getEventHandler() {
    return mEventHandler;
  }
}
