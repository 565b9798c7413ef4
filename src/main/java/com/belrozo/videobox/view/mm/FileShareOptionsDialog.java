/*
 * Shows a menu dialog of actions for a file shared in a chat session. showFileOptions packs the
 * file id, session id, session name and a delete flag into the fragment arguments. onCreateDialog
 * reads them back, builds the action list and a title from the file's name, and sends taps to
 * handleActionItem. Action 0 opens the session's chat. Action 1 launches DeleteFileDialog with
 * this dialog as its target and request code 1. onActivityResult then relays a confirmed result to
 * this dialog's own target fragment with result code 2.
 */
package com.belrozo.videobox.view.mm;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.octo.learnerapp.R;

import com.belrozo.videobox.MMChatActivity;
import com.belrozo.videobox.ptapp.PTApp;
import com.belrozo.videobox.ptapp.mm.MMFileContentMgr;
import com.belrozo.videobox.ptapp.mm.ZoomBuddy;
import com.belrozo.videobox.ptapp.mm.ZoomChatSession;
import com.belrozo.videobox.ptapp.mm.ZoomFile;
import com.belrozo.videobox.ptapp.mm.ZoomGroup;
import com.belrozo.videobox.ptapp.mm.ZoomMessenger;
import com.belrozo.videobox.util.UIMgr;

import java.util.ArrayList;
import java.util.List;

import us.zoom.androidlib.app.ZMActivity;
import us.zoom.androidlib.app.ZMDialogFragment;
import us.zoom.androidlib.util.StringUtil;
import us.zoom.androidlib.util.UIUtil;
import us.zoom.androidlib.widget.ActionItem;
import us.zoom.androidlib.widget.ActionItemAdapter;
import us.zoom.androidlib.widget.MenuDialog;

public class FileShareOptionsDialog extends ZMDialogFragment {

  @Nullable
  private String fileId;

  @Nullable
  private String sessionId;

  @Nullable
  private String sessionName;

  /**
   * Set from the isShowDeleteItem argument, but the unshare item also needs a non-empty session
   * name.
   */
  private boolean showDeleteItem;

  public FileShareOptionsDialog() {
    setCancelable(true);
  }

  /**
   * Each entry carries its own ids, so handleActionItem reads them from the tapped item rather
   * than from the dialog's fields.
   */
  private class FileActionItem extends ActionItem {
    private String fileId;
    private String sessionId;
    private String sessionName;

    public FileActionItem(String label, int action, String fileId, String sessionId,
        String sessionName) {
      super(action, label);
      this.fileId = fileId;
      this.sessionId = sessionId;
      this.sessionName = sessionName;
    }
  }

  /**
   * Opens the chat of the given session, falling back to "my notes" for a session without buddy.
   */
  private void openChatSession(String sessionId) {
    // The cast expects the host to be a ZMActivity; a detached fragment yields null here, and the
    // method then does nothing.
    ZMActivity activity = (ZMActivity) getContext();
    if (activity == null) {
      return;
    }
    ZoomMessenger zoomMessenger = PTApp.getInstance().getZoomMessenger();
    if (zoomMessenger == null) {
      return;
    }
    ZoomChatSession session = zoomMessenger.getSessionById(sessionId);
    if (session == null) {
      return;
    }

    if (session.isGroup()) {
      ZoomGroup group = session.getSessionGroup();
      if (group == null) {
        return;
      }
      String groupId = group.getGroupID();
      if (StringUtil.isEmptyOrNull(groupId)) {
        return;
      }
      MMChatActivity.openGroupChat(activity, groupId);
    } else {
      ZoomBuddy buddy = session.getSessionBuddy();
      if (buddy == null) {
        // A one-to-one session without a buddy is opened only when it is the user's own notes
        // session, using the messenger's own buddy.
        if (UIMgr.isMyNotes(sessionId)) {
          buddy = zoomMessenger.getMyself();
        }
        if (buddy == null) {
          return;
        }
      }
      MMChatActivity.openBuddyChat(activity, buddy);
    }
  }

  private void handleActionItem(@Nullable FileActionItem item) {
    if (item == null) {
      return;
    }
    // The codes match those used in onCreateDialog: 0 is the jump item and 1 is the unshare item;
    // any other code is ignored.
    switch (item.getAction()) {
      case 0:
        openChatSession(item.sessionId);
        break;
      case 1:
        // This dialog is the target and 1 is the request code, so the delete confirmation comes
        // back to onActivityResult here first.
        DeleteFileDialog.showDeleteDialog(getFragmentManager(), this, 1, item.fileId,
            item.sessionId, item.sessionName);
        break;
    }
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent dataIntent) {
    // Only results for request 1 that were confirmed with RESULT_OK are passed on; cancellations
    // are dropped.
    if (requestCode != 1 || resultCode != Activity.RESULT_OK) {
      return;
    }
    // Forward the confirmed unshare to the target fragment with result code 2.
    Fragment fragment = getTargetFragment();
    if (fragment != null) {
      fragment.onActivityResult(getTargetRequestCode(), 2, dataIntent);
    }
  }

  /**
   * Shows the options dialog for a file shared in a session.
   */
  public static void showFileOptions(@Nullable FragmentManager fragmentManager,
      @Nullable Fragment targetFragment, int reqFileId, String fileId, String sessionId,
      String sessionName, boolean showDeleteItem) {
    if (fragmentManager == null) {
      return;
    }
    // Both ids are required; if either is missing, no dialog is shown.
    if (StringUtil.isEmptyOrNull(fileId) || StringUtil.isEmptyOrNull(sessionId)) {
      return;
    }

    FileShareOptionsDialog dialog = new FileShareOptionsDialog();
    Bundle args = new Bundle();
    args.putString("fileId", fileId);
    args.putString("sessionId", sessionId);
    args.putString("sessionName", sessionName);
    args.putBoolean("isShowDeleteItem", showDeleteItem);
    dialog.setArguments(args);
    if (targetFragment != null) {
      // reqFileId becomes the target request code that onActivityResult later passes back together
      // with result code 2.
      dialog.setTargetFragment(targetFragment, reqFileId);
    }
    dialog.show(fragmentManager, FileShareOptionsDialog.class.getName());
  }

  @Override
  public void onStart() {
    super.onStart();
  }

  @NonNull
  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    Bundle args = getArguments();
    // The fields are filled again from the arguments on every creation, so they are restored after
    // the dialog is recreated.
    if (args != null) {
      fileId = args.getString("fileId");
      sessionId = args.getString("sessionId");
      sessionName = args.getString("sessionName");
      showDeleteItem = args.getBoolean("isShowDeleteItem");
    }

    ActionItemAdapter<FileActionItem> dialogAdapter = new ActionItemAdapter<>(getActivity(), false);
    List<FileActionItem> actionItems = new ArrayList<>();
    actionItems.add(new FileActionItem(getString(R.string.zm_btn_jump_group_59554), 0, fileId,
        sessionId, sessionName));
    // The unshare item appears only when it was requested and a session name exists; otherwise the
    // menu holds only the jump item.
    if (showDeleteItem && !StringUtil.isEmptyOrNull(sessionName)) {
      actionItems.add(new FileActionItem(getString(R.string.zm_btn_unshare_group_59554), 1, fileId,
          sessionId, sessionName));
    }
    dialogAdapter.setItems(actionItems);

    TextView txtTitle = new TextView(getActivity());
    // Before API 23, only the setTextAppearance overload that takes a Context is available.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
      txtTitle.setTextAppearance(getActivity(), R.style.ZMTextView_Medium);
    } else {
      txtTitle.setTextAppearance(R.style.ZMTextView_Medium);
    }
    // This gives 20dp padding on three sides and half of that at the bottom; for example, at
    // density 2.0 that is about 40px and 20px.
    int padding = UIUtil.dip2px(getActivity(), 20);
    txtTitle.setPadding(padding, padding, padding, padding / 2);
    MMFileContentMgr mmFileMgr = PTApp.getInstance().getZoomFileContentMgr();
    if (mmFileMgr != null) {
      ZoomFile zoomFile = mmFileMgr.getFileWithWebFileID(fileId);
      // If the file is not found, the title keeps no text.
      if (zoomFile != null) {
        String name = zoomFile.getFileName();
        txtTitle.setText(getString(R.string.zm_title_sharer_action, name, sessionName));
        // The file object is released right after its name is read, so it must not be used after
        // this point.
        mmFileMgr.destroyFileObject(zoomFile);
      }
    }

    MenuDialog.Builder builder = new MenuDialog.Builder(getActivity());
    builder.setTitleView(txtTitle);
    builder.setAdapter(dialogAdapter, new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int which) {
        // which is the tapped position in the adapter, matching the order of the action list built
        // above.
        FileActionItem item = dialogAdapter.getItem(which);
        handleActionItem(item);
      }
    });
    return builder.create();
  }

}
