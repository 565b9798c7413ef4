/*
 * Stand-in for the meeting SDK's base view.
 */
package com.belrozo.videobox.view;

import android.content.Context;
import android.view.View;

public class BaseZoomView extends View {
    public BaseZoomView(Context context) {
        super(context);
    }
}
