/*
 * Shows a confirmation dialog that, when the user presses the positive button, unshares one file
 * from one chat session and passes the outcome to a target fragment. showDeleteDialog checks its
 * inputs, packs the ids and session name into the argument bundle, sets the optional target and
 * shows the dialog. onCreateDialog reads the bundle back into the fields and builds the alert. The
 * positive button calls unshareFileFromChats, which asks MMFileContentMgr to unshare the file and
 * sends the returned string to the target through onActivityResult.
 */
package com.belrozo.videobox.view.mm;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.belrozo.videobox.ptapp.PTApp;
import com.belrozo.videobox.ptapp.mm.MMFileContentMgr;

import java.util.Collections;

import us.zoom.androidlib.app.ZMDialogFragment;
import us.zoom.androidlib.util.StringUtil;
import us.zoom.androidlib.widget.ZMAlertDialog;
import com.octo.learnerapp.R;

public class DeleteFileDialog extends ZMDialogFragment {

    @Nullable
    private String fileId;

    @Nullable
    private String sessionId;

    @Nullable
    private String sessionName;

    /**
     * Cancelable, so the back key dismisses the dialog without calling unshareFileFromChats.
     */
    public DeleteFileDialog() {
        setCancelable(true);
    }

    /**
     * Shows a confirmation dialog for removing the file from the given session.
     */
    public static void showDeleteDialog(@Nullable FragmentManager fragmentManager, @Nullable Fragment target, int requestCode, String fileId, String sessionId, String sessionName) {
        // With no manager, or an empty file or session id, the method returns without showing
        // anything and the caller gets no callback.
        if (fragmentManager == null) {
            return;
        }

        if (StringUtil.isEmptyOrNull(fileId) || StringUtil.isEmptyOrNull(sessionId)) {
            return;
        }

        DeleteFileDialog dialog = new DeleteFileDialog();

        // The ids go through the argument bundle rather than fields so they survive fragment
        // recreation; onCreateDialog reads them back under these exact keys, so the keys must
        // match. sessionName may be null and is only used in the message text.
        Bundle args = new Bundle();
        args.putString("fileId", fileId);
        args.putString("sessionId", sessionId);
        args.putString("sessionName", sessionName);
        dialog.setArguments(args);

        // Without a target the unshare still runs when confirmed, but its result is delivered
        // nowhere.
        if (target != null) {
            dialog.setTargetFragment(target, requestCode);
        }

        dialog.show(fragmentManager, DeleteFileDialog.class.getName());
    }

    private void unshareFileFromChats(String fileId, String sessionId) {
        // This check repeats the one in showDeleteDialog because the fields come from the bundle
        // and stay null if the arguments were missing.
        if (TextUtils.isEmpty(fileId) || TextUtils.isEmpty(sessionId)) {
            return;
        }
        PTApp ptApp = PTApp.getInstance();
        MMFileContentMgr mmFileContentMgr = ptApp.getZoomFileContentMgr();
        if (mmFileContentMgr == null) {
            return;
        }

        // The single session is wrapped in a one-element list. The returned string is forwarded
        // unchanged, and the result code is RESULT_OK whatever that string holds.
        String result = mmFileContentMgr.unshareFile(fileId, Collections.singletonList(sessionId));
        Intent intent = new Intent();
        intent.putExtra("unshare_file_result_id", result);
        Fragment target = getTargetFragment();
        if (target != null) {
            target.onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, intent);
        }
    }

    @Override
    @NonNull
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The fields are filled only here, so when there are no arguments they stay null and a
        // click on the delete button does nothing.
        Bundle args = getArguments();
        if (args != null) {
            fileId = args.getString("fileId");
            sessionId = args.getString("sessionId");
            sessionName = args.getString("sessionName");
        }
        String title = getResources().getString(R.string.zm_msg_delete_file_confirm_89710);
        ZMAlertDialog.Builder builder = new ZMAlertDialog.Builder(getActivity());
        builder.setTitle(title);
        // The session name is formatted into the warning text.
        builder.setMessage(getResources().getString(R.string.zm_msg_delete_file_in_chats_warning_89710, sessionName));
        builder.setPositiveButton(R.string.zm_btn_delete, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                unshareFileFromChats(fileId, sessionId);
            }
        });
        // A null listener means Cancel only dismisses the dialog.
        builder.setNegativeButton(R.string.zm_btn_cancel, null);
        return builder.create();
    }

    @Override
    public void onStart() {
        super.onStart();
    }
}
