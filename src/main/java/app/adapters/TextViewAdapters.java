package app.adapters;

import android.text.Spanned;
import android.widget.TextView;

/**
 * Binding adapter the generated bindings call to write a bound text (what androidx's
 * TextViewBindingAdapter.setText does): the view is left alone when the text is unchanged, so a
 * rebind does not reset the cursor or fire text watchers.
 */
public class TextViewAdapters {

  private TextViewAdapters() {}

  public static void setText(TextView view, CharSequence text) {
    CharSequence oldText = view.getText();
    if (text == oldText || (text == null && oldText.length() == 0)) {
      return;
    }
    if (text instanceof Spanned) {
      if (text.equals(oldText)) {
        return; // same text and spans
      }
    } else if (!haveContentsChanged(text, oldText)) {
      return;
    }
    view.setText(text);
  }

  private static boolean haveContentsChanged(CharSequence str1, CharSequence str2) {
    if ((str1 == null) != (str2 == null)) {
      return true;
    } else if (str1 == null) {
      return false;
    }
    int length = str1.length();
    if (length != str2.length()) {
      return true;
    }
    for (int i = 0; i < length; i++) {
      if (str1.charAt(i) != str2.charAt(i)) {
        return true;
      }
    }
    return false;
  }
}
