/*
 * Orders session items by last active time, most recent first.
 */
package com.belrozo.videobox.view.mm;

import androidx.annotation.NonNull;

import java.util.Comparator;

class DescendingCountComparator implements Comparator<MMSelectSessionItem> {
  @Override
  public int compare(@NonNull MMSelectSessionItem first, @NonNull MMSelectSessionItem second) {
    // Times 200 and 100 give -1, so the later item sorts first; equal times give 0.
    return (first.getLastActiveTime() > second.getLastActiveTime()) ? -1 : ((first.getLastActiveTime() < second.getLastActiveTime()) ? 1 : 0);
  }
}
