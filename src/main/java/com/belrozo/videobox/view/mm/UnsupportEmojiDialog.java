/*
 * Prompts the user to download emoji support, using one stored preference counter to decide
 * whether to prompt again. show queues creation through the activity's event task manager, and the
 * queued action rechecks the counter and skips if the dialog is already present. Creating the
 * dialog sets the counter to 1, so the opt-out checkbox appears only from the second showing.
 * Choosing download, or dismissing with the box checked, sets the counter to -1, which stops every
 * later call to show.
 */
package com.belrozo.videobox.view.mm;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;

import com.octo.learnerapp.R;

import com.belrozo.videobox.util.PreferenceUtil;
import com.belrozo.videobox.view.mm.sticker.CommonEmojiHelper;

import us.zoom.androidlib.app.ZMActivity;
import us.zoom.androidlib.app.ZMDialogFragment;
import us.zoom.androidlib.util.EventAction;
import us.zoom.androidlib.util.EventTaskManager;
import us.zoom.androidlib.util.IUIElement;
import us.zoom.androidlib.widget.ZMAlertDialog;

public class UnsupportEmojiDialog extends ZMDialogFragment {
  private CheckBox noMoreShowCheckBox;
  
  public static UnsupportEmojiDialog findFragment(ZMActivity activity) {
    return (UnsupportEmojiDialog)activity.getSupportFragmentManager().findFragmentByTag(UnsupportEmojiDialog.class.getName());
  }
  
  public static void show(final ZMActivity activity) {
    // A negative counter stops here and is checked again when the queued action runs, since it may
    // change in between.
    if (PreferenceUtil.readIntValue("un_support_emoji_dialog_show_times", 0) < 0) {
      return;
    }
    if (activity == null) {
      return;
    }
    EventTaskManager eventTaskManager = activity.getEventTaskManager();
    if (eventTaskManager == null) {
      return;
    }
    eventTaskManager.push(UnsupportEmojiDialog.class.getName(), new EventAction() {
          @Override
          public void run(IUIElement element) {
            // Prevents stacking a second dialog when show is called again before the first one
            // appears.
            if (UnsupportEmojiDialog.findFragment(activity) != null)
              return; 
            if (PreferenceUtil.readIntValue("un_support_emoji_dialog_show_times", 0) < 0)
              return; 
            UnsupportEmojiDialog unsupportEmojiDialog = new UnsupportEmojiDialog();
            unsupportEmojiDialog.setArguments(new Bundle());
            // The element the task manager runs the action on must be a ZMActivity, or this cast
            // fails.
            ZMActivity elementActivity = (ZMActivity)element;
            unsupportEmojiDialog.show(elementActivity.getSupportFragmentManager(), UnsupportEmojiDialog.class.getName());
          }
        });
  }
  
  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    View view = View.inflate(getActivity(), R.layout.zm_mm_unsupport_emoji_dialog_view, null);
    int showTimes = PreferenceUtil.readIntValue("un_support_emoji_dialog_show_times", 0);
    CheckBox checkBox = (CheckBox)view.findViewById(R.id.chkNoMoreShow);
    this.noMoreShowCheckBox = checkBox;
    // The first time the dialog is shown, the "don't show again" box stays hidden; it appears from
    // the second showing on.
    if (showTimes == 0)
      checkBox.setVisibility(View.GONE); 
    // Every showing leaves the counter at 1, so it marks "shown before" rather than counting
    // showings.
    PreferenceUtil.saveIntValue("un_support_emoji_dialog_show_times", 1);
    ZMAlertDialog.Builder builder = new ZMAlertDialog.Builder(getActivity());
    builder.setView(view);
    builder.setNegativeButton(R.string.zm_btn_cancel, null);
    builder.setPositiveButton(R.string.zm_btn_download, new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialog, int which) {
            PreferenceUtil.saveIntValue("un_support_emoji_dialog_show_times", -1);
            CommonEmojiHelper.getInstance().startDownload();
          }
        });
    return builder.create();
  }
  
  @Override
  public void onDismiss(DialogInterface dialog) {
    super.onDismiss(dialog);
    // Only the checkbox decides opt-out on dismissal; cancelling without it leaves the counter at
    // 1.
    CheckBox checkBox = this.noMoreShowCheckBox;
    if (checkBox != null && checkBox.isChecked())
      PreferenceUtil.saveIntValue("un_support_emoji_dialog_show_times", -1); 
  }
  
  @Override
  public void onStart() {
    super.onStart();
  }
}
