/*
 * Sorts MMFileSearchItem entries newest first, by own timestamp or latest share time as chosen at
 * construction.
 */
package com.belrozo.videobox.view.mm;

import androidx.annotation.NonNull;

import java.util.Comparator;

class FileEntryComparator implements Comparator<MMFileSearchItem> {
  private boolean useTimeStamp;

  public FileEntryComparator(boolean useTimeStamp) {
      this.useTimeStamp = useTimeStamp;
  }

  @Override
  public int compare(@NonNull MMFileSearchItem o1, @NonNull MMFileSearchItem o2) {
    long diff;
    if (this.useTimeStamp) {
      diff = o1.zoomFile.getTimeStamp() - o2.zoomFile.getTimeStamp();
    } else {
      diff = o1.zoomFile.getLastedShareTime(null) - o2.zoomFile.getLastedShareTime(null);
    }

    // A larger time sorts earlier; returning a sign keeps long gaps from overflowing.
    if (diff > 0) {
      return -1;
    }
    return diff == 0 ? 0 : 1;
  }
}
