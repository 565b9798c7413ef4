/*
 * Stand-in for the meeting SDK's file search list (only named by the library, as the listener of
 * a file row's actions).
 */
package com.belrozo.videobox.view.mm;

public class MMContentSearchFilesListView {
}
