/*
 * Stand-in for the meeting SDK's avatar: a picture resource (or none) named by its description,
 * with an optional border.
 */
package com.belrozo.videobox.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class AvatarView extends AppCompatImageView {
    /**
     * What an avatar shows: a drawable resource (0 for none) and the name it stands for.
     */
    public static class ParamsBuilder {
        int resource;
        String name;

        public ParamsBuilder setResource(int resource, String name) {
            this.resource = resource;
            this.name = name;
            return this;
        }
    }

    public static class AvatarParams extends ParamsBuilder {
    }

    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public AvatarView(Context context) {
        this(context, null);
    }

    public AvatarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(0);
    }

    public void show(ParamsBuilder params) {
        if (params == null || params.resource == 0) {
            setImageDrawable(null);
        } else {
            setImageResource(params.resource);
        }
        setContentDescription(params == null ? null : params.name);
    }

    public void setAvatarParams(ParamsBuilder params) {
        show(params);
    }

    public void setBorderColor(int color) {
        borderPaint.setColor(color);
        invalidate();
    }

    public void setBorderSize(int size) {
        borderPaint.setStrokeWidth(size);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float width = borderPaint.getStrokeWidth();
        if (width > 0) {
            canvas.drawRect(width / 2, width / 2, getWidth() - width / 2, getHeight() - width / 2, borderPaint);
        }
    }
}
