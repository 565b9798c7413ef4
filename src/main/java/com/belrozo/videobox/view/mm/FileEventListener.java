/*
 * Callbacks for file upload and download completion events.
 */
package com.belrozo.videobox.view.mm;

public interface FileEventListener {
    void onFileUploaded(String reqId, String fileId, String tag);

    void onFileDownloaded(String msgId, String localPath);
}
