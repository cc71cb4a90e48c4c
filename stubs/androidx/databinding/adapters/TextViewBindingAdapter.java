/*
 * Stand-in for androidx.databinding.adapters.TextViewBindingAdapter (the databinding runtime is not
 * served on Maven Central): sets a TextView's text when it differs.
 */
package androidx.databinding.adapters;

import android.text.TextUtils;
import android.widget.TextView;

public class TextViewBindingAdapter {

    public static void setText(TextView view, CharSequence text) {
        if (!TextUtils.equals(view.getText(), text)) {
            view.setText(text);
        }
    }
}
