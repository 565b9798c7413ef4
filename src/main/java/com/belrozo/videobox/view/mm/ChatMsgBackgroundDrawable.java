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

/**
 * Chat bubble background that draws a press-mask layer in the pressed state and a padded plain
 * shape otherwise.
 */
public class ChatMsgBackgroundDrawable extends StateListDrawable {
    private int backgroundType;
    private Context context;
    private boolean plain;
    private boolean roundAll;

    /**
     * Delegates with roundAll true, so all corners are rounded.
     */
    public ChatMsgBackgroundDrawable(Context context, int i, boolean z, boolean z2) {
        this(context, i, z, z2, true);
    }

    /**
     * Takes explicit padding and always rounds all corners.
     */
    public ChatMsgBackgroundDrawable(Context context, int i, boolean z, boolean z2, int i2, int i3, int i4, int i5) {
        this.backgroundType = 0;
        this.roundAll = true;
        this.backgroundType = i;
        this.context = context;
        this.plain = z2;
        this.roundAll = true;
        buildStateDrawables(i2, i3, i4, i5);
    }

    /**
     * Default padding is 16dp left and right and 10dp top and bottom.
     */
    public ChatMsgBackgroundDrawable(Context context, int i, boolean z, boolean z2, boolean z3) {
        this.backgroundType = 0;
        this.roundAll = true;
        this.backgroundType = i;
        Context context2 = context;
        this.context = context2;
        this.plain = z2;
        int dip2px = UIUtil.dip2px(context2, 10.0f);
        int dip2px2 = UIUtil.dip2px(this.context, 16.0f);
        boolean z4 = z3;
        this.roundAll = z4;
        buildStateDrawables(dip2px2, dip2px, dip2px2, dip2px);
    }

    /**
     * Type 0 picks the plain or success color from the plain flag, and types 1 to 4 map to fixed
     * colors. Any other type adds no states.
     */
    private void buildStateDrawables(int i, int i2, int i3, int i4) {
        if (this.context == null) {
            return;
        }
        Resources resources = this.context.getResources();
        if (resources != null) {
            int color;
            switch (this.backgroundType) {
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
            int dip2px = UIUtil.dip2px(this.context, 10.0f);
            // RoundRectShape takes x/y radius pairs clockwise from top-left. Entries 4 to 7 are
            // the bottom corners, flattened when roundAll is false.
            float[] fArr = new float[8];
            if (this.roundAll) {
                fArr[4] = dip2px;
                fArr[5] = dip2px;
                fArr[6] = dip2px;
                fArr[7] = dip2px;
            } else {
                fArr[4] = 0.0f;
                fArr[5] = 0.0f;
                fArr[6] = 0.0f;
                fArr[7] = 0.0f;
            }
            fArr[0] = dip2px;
            fArr[1] = dip2px;
            fArr[2] = dip2px;
            fArr[3] = dip2px;
            RoundRectShape roundRectShape = new RoundRectShape(fArr, null, null);
            ShapeDrawable shapeDrawable = new ShapeDrawable(roundRectShape);
            shapeDrawable.getPaint().setColor(color);
            shapeDrawable.setPadding(i, i2, i3, i4);
            ShapeDrawable shapeDrawable2 = new ShapeDrawable(roundRectShape);
            shapeDrawable2.getPaint().setColor(color);
            ShapeDrawable shapeDrawable3 = new ShapeDrawable(roundRectShape);
            shapeDrawable3.getPaint().setColor(resources.getColor(R.color.zm_chat_msg_bg_press_mask));
            // The pressed layer has no padding of its own; the press mask is drawn over the base
            // color.
            LayerDrawable layerDrawable = new LayerDrawable(new Drawable[]{shapeDrawable2, shapeDrawable3});
            shapeDrawable.setPadding(i, i2, i3, i4);
            // 16842919 is android.R.attr.state_pressed. It must be added before the empty
            // catch-all state, because StateListDrawable uses the first matching state.
            addState(new int[]{16842919}, layerDrawable);
            addState(new int[0], shapeDrawable);
        }
    }
}
