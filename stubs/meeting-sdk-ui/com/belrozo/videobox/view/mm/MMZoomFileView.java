/*
 * Stand-in for the meeting SDK's file row: the file's name and its owner.
 */
package com.belrozo.videobox.view.mm;

import android.content.Context;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.ArrayList;

public class MMZoomFileView extends AppCompatTextView {
    public interface FileViewListener {
        void shareFiles(String fileId, ArrayList<String> sessionIds, ArrayList<String> sessionNames);
    }

    private MMContentSearchFilesListView operatorListener;
    private FileViewListener shareActionListener;

    public MMZoomFileView(Context context) {
        super(context);
    }

    public void setOnClickOperatorListener(MMContentSearchFilesListView listener) {
        this.operatorListener = listener;
    }

    public void setOnMoreShareActionListener(FileViewListener listener) {
        this.shareActionListener = listener;
    }

    public void bindZoomFile(MMZoomFile file, boolean hideOwner) {
        String owner = file.getOwnerName();
        setText(hideOwner || owner == null || owner.length() == 0 ? file.getFileName() : file.getFileName() + "\n" + owner);
    }
}
