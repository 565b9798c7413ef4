/*
 * Routes a tap on the Remove button to the grid held by the given adapter.
 */
package com.belrozo.videobox.view.mm;

import android.view.View;

class RemoveButtonClickListener implements View.OnClickListener {
  final MMChatBuddiesAdapter adapter;
  
  RemoveButtonClickListener(MMChatBuddiesAdapter adapter) {
    this.adapter = adapter;
  }
  
  @Override
  public void onClick(View view) {
    this.adapter.grid.onClickRemoveButton();
  }
}
