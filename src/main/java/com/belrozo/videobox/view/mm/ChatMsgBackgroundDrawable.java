/*
 * Builds a rounded chat-bubble background as a state list. One state shows a mask colour layered
 * over the fill, and every other state shows the plain fill with padding. The fill colour comes
 * from backgroundType and plain, and roundAll decides whether the bottom corners are rounded too.
 * Each constructor sets these fields before calling buildStateDrawables, which reads them, so that
 * order must be kept.
 */
package com.belrozo.videobox.view.mm;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.StateListDrawable;
import android.graphics.drawable.shapes.RoundRectShape;

import com.octo.learnerapp.R;

import us.zoom.androidlib.util.UIUtil;

public class ChatMsgBackgroundDrawable extends StateListDrawable {
    private int backgroundType;
    private Context context;
    private boolean plain;
    private boolean roundAll;

    /**
     * Same as the five-argument form with roundAll true, so all four corners are rounded and the
     * default padding applies.
     */
    public ChatMsgBackgroundDrawable(Context context, int backgroundType, boolean z, boolean plain) {
        this(context, backgroundType, z, plain, true);
    }

    /**
     * Uses the caller's padding and always rounds all four corners.
     */
    public ChatMsgBackgroundDrawable(Context context, int backgroundType, boolean z, boolean plain, int paddingLeft, int paddingTop, int paddingRight, int paddingBottom) {
        this.backgroundType = 0;
        this.roundAll = true;
        this.backgroundType = backgroundType;
        this.context = context;
        this.plain = plain;
        this.roundAll = true;
        buildStateDrawables(paddingLeft, paddingTop, paddingRight, paddingBottom);
    }

    /**
     * Default padding is 16 dp left and right and 10 dp top and bottom, converted with
     * UIUtil.dip2px.
     */
    public ChatMsgBackgroundDrawable(Context context, int backgroundType, boolean z, boolean plain, boolean roundAll) {
        this.backgroundType = 0;
        this.roundAll = true;
        this.backgroundType = backgroundType;
        Context ctx = context;
        this.context = ctx;
        this.plain = plain;
        int verticalPadding = UIUtil.dip2px(ctx, 10.0f);
        int horizontalPadding = UIUtil.dip2px(this.context, 16.0f);
        boolean roundCorners = roundAll;
        this.roundAll = roundCorners;
        buildStateDrawables(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
    }

    /**
     * Adds no states when context or its resources are null, or when backgroundType is outside 0
     * to 4, which leaves the drawable empty.
     */
    private void buildStateDrawables(int left, int top, int right, int bottom) {
        if (this.context == null) {
            return;
        }
        Resources resources = this.context.getResources();
        if (resources != null) {
            int color;
            switch (this.backgroundType) {
                // Type 0 depends on plain: with plain false it gives the same colour as type 1,
                // and with plain true the same colour as type 4.
                case 0:
                    color = resources.getColor(this.plain ? R.color.zm_chat_msg_bg_plain_normal_19884 : R.color.zm_chat_msg_bg_e2e_success_normal_19884);
                    break;
                case 1:
                    color = resources.getColor(R.color.zm_chat_msg_bg_e2e_success_normal_19884);
                    break;
                case 2:
                    color = resources.getColor(R.color.zm_chat_msg_bg_e2e_pending_normal);
                    break;
                case 3:
                    color = resources.getColor(R.color.zm_chat_msg_bg_e2e_warn_normal);
                    break;
                case 4:
                    color = resources.getColor(R.color.zm_chat_msg_bg_plain_normal_19884);
                    break;
                default:
                    return;
            }
            int radius = UIUtil.dip2px(this.context, 10.0f);
            // RoundRectShape reads the array as x/y radius pairs for top-left, top-right,
            // bottom-right and bottom-left. Indices 4 to 7 are therefore the bottom corners, and 0
            // to 3 are the top corners, which are always rounded.
            float[] radii = new float[8];
            if (this.roundAll) {
                radii[4] = radius;
                radii[5] = radius;
                radii[6] = radius;
                radii[7] = radius;
            } else {
                radii[4] = 0.0f;
                radii[5] = 0.0f;
                radii[6] = 0.0f;
                radii[7] = 0.0f;
            }
            radii[0] = radius;
            radii[1] = radius;
            radii[2] = radius;
            radii[3] = radius;
            RoundRectShape roundRectShape = new RoundRectShape(radii, null, null);
            ShapeDrawable normalDrawable = new ShapeDrawable(roundRectShape);
            normalDrawable.getPaint().setColor(color);
            normalDrawable.setPadding(left, top, right, bottom);
            ShapeDrawable pressedBaseDrawable = new ShapeDrawable(roundRectShape);
            pressedBaseDrawable.getPaint().setColor(color);
            ShapeDrawable pressMaskDrawable = new ShapeDrawable(roundRectShape);
            pressMaskDrawable.getPaint().setColor(resources.getColor(R.color.zm_chat_msg_bg_press_mask));
            // The mask is drawn on top of a second copy of the fill, and all three drawables share
            // one shape.
            LayerDrawable layerDrawable = new LayerDrawable(new Drawable[]{pressedBaseDrawable, pressMaskDrawable});
            normalDrawable.setPadding(left, top, right, bottom);
            // StateListDrawable uses the first entry whose state set matches, and the empty set
            // matches any state, so this specific entry must be added before the catch-all one.
            addState(new int[]{16842919}, layerDrawable);
            addState(new int[0], normalDrawable);
        }
    }
}
