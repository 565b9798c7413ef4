/*
 * Stand-in for the meeting SDK's one-line name view: the text, ellipsized at its end, formatted
 * into a suffix string when one is given.
 */
package us.zoom.androidlib.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class ZMEllipsisTextView extends AppCompatTextView {
    public ZMEllipsisTextView(Context context) {
        this(context, null);
    }

    public ZMEllipsisTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine(true);
        setEllipsize(android.text.TextUtils.TruncateAt.END);
    }

    public void setEllipsisText(String text, int suffixResId) {
        setText(suffixResId == 0 ? text : getContext().getString(suffixResId, text));
    }
}
