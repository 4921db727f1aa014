/* Stand-in for the data binding adapters' TextViewBindingAdapter: sets text only when it changed. */
package androidx.databinding.adapters;

import android.text.TextUtils;
import android.widget.TextView;

public class TextViewBindingAdapter {
  public static void setText(TextView view, CharSequence text) {
    CharSequence oldText = view.getText();
    if (TextUtils.equals(text, oldText) || (text == null && oldText.length() == 0)) {
      return;
    }
    view.setText(text);
  }
}
