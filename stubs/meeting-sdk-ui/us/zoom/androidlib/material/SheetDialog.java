/*
 * Stand-in for the meeting SDK's bottom sheet dialog: Material's BottomSheetDialog.
 */
package us.zoom.androidlib.material;

import android.content.Context;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public class SheetDialog extends BottomSheetDialog {
    public SheetDialog(Context context, int theme) {
        super(context, theme);
    }

    public void setPeekHeight(int height) {
        getBehavior().setPeekHeight(height);
    }

    public void setMaxHeight(int height) {
        getBehavior().setMaxHeight(height);
    }
}
