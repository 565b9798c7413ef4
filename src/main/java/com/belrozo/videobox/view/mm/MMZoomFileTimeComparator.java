/*
 * Sorts files newest first, either by each file's own timestamp or by its latest share time under
 * the given share key.
 */
package com.belrozo.videobox.view.mm;

import androidx.annotation.NonNull;

import java.util.Comparator;

class MMZoomFileTimeComparator implements Comparator<MMZoomFile> {
  private String shareKey;
  
  private boolean useOwnTimeStamp;
  
  public MMZoomFileTimeComparator(boolean useOwnTimeStamp, String shareKey) {
    this.useOwnTimeStamp = useOwnTimeStamp;
    this.shareKey = shareKey;
  }
  
  @Override
  public int compare(@NonNull MMZoomFile first, @NonNull MMZoomFile second) {
    long firstTime, secondTime;
    if (this.useOwnTimeStamp) {
      firstTime = first.getTimeStamp();
      secondTime = second.getTimeStamp();
    } else {
      firstTime = first.getLastedShareTime(this.shareKey);
      secondTime = second.getLastedShareTime(this.shareKey);
    } 
    // Only the sign of the difference is used, so 500 against 300 gives -1 and the later file
    // sorts first.
    long diff = firstTime - secondTime;
    return (diff > 0L) ? -1 : ((diff == 0L) ? 0 : 1);
  }
}
