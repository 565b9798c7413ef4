/*
 * Supplies the cells of a chat buddy grid: one cell per buddy, then an Add button cell, plus a
 * Remove button cell in remove mode once there are two or more buddies. getCount derives the cell
 * total from the buddy count, the editing, locked and remove-mode flags and a positive limit.
 * getItem maps each position to a buddy or to the "Add" or "Remove" tag string, and
 * getItemViewType and getView dispatch on that result. Button clicks are handed to listeners built
 * around this adapter.
 */
package com.belrozo.videobox.view.mm;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.octo.learnerapp.R;

import com.belrozo.videobox.fragment.MMChatBuddiesFragment;

import java.util.ArrayList;
import java.util.List;

class MMChatBuddiesAdapter extends BaseAdapter {
  @NonNull
  private List<MMBuddyItem> buddies = new ArrayList();
  
  @Nullable
  private Context context;
  
  MMChatBuddiesGridView grid;
  
  /**
   * When true, like editing, no button cells are counted and buddy cells show no remove control.
   */
  private boolean locked = false;
  
  /**
   * Only its sign matters: a positive value caps the cell count at
   * MMChatBuddiesFragment.MAX_GRID_ITEM_COUNT, while zero or less leaves it uncapped.
   */
  private int limit = 0;
  
  private boolean editing = false;
  
  private boolean removeMode = false;
  
  /**
   * Only the first entry is read, to flag the buddy whose jid matches it.
   */
  private List<String> selectedJids;
  
  public MMChatBuddiesAdapter(@Nullable Context context, MMChatBuddiesGridView grid) {
    this.context = context;
    this.grid = grid;
  }
  
  @NonNull
  private View createAddButtonView(@Nullable View convertView, ViewGroup parent) {
    View view = convertView;
    // The tag records which button layout a view was inflated with, so only an earlier Add view is
    // reused here.
    if (view == null || !"Add".equals(view.getTag())) {
      view = LayoutInflater.from(this.context).inflate(R.layout.zm_mm_chat_add_buddy_btn, parent, false);
      view.setTag("Add");
    } 
    View button = view.findViewById(R.id.imageButton);
    if (button != null)
      button.setOnClickListener(new ClearClickListener(this)); 
    return view;
  }
  
  @NonNull
  private View createRemoveButtonView(@Nullable View convertView, ViewGroup parent) {
    View view = convertView;
    if (view == null || !"Remove".equals(view.getTag())) {
      view = LayoutInflater.from(this.context).inflate(R.layout.zm_mm_chat_remove_buddy_btn, parent, false);
      view.setTag("Remove");
    } 
    View button = view.findViewById(R.id.imageButton);
    if (button != null)
      button.setOnClickListener(new RemoveButtonClickListener(this)); 
    return view;
  }
  
  @NonNull
  private View getBuddyView(@NonNull MMBuddyItem buddy, View convertView) {
    MMChatBuddyItemView itemView;
    if (convertView instanceof MMChatBuddyItemView) {
      itemView = (MMChatBuddyItemView)convertView;
    } else {
      itemView = new MMChatBuddyItemView(this.context);
    } 
    itemView.setScreenName(buddy.getScreenName());
    List<String> jids = this.selectedJids;
    // Both the indicator and the name highlight use the first selected jid; the second indicator
    // flag is account status 1.
    itemView.setIndicators(jids != null && jids.size() > 0 && this.selectedJids.get(0).equals(buddy.buddyJid), buddy.getAccountStatus() == 1);
    String screenName = buddy.getScreenName();
    List<String> nameJids = this.selectedJids;
    itemView.updateScreenName(screenName, nameJids != null && nameJids.size() > 0 && this.selectedJids.get(0).equals(buddy.buddyJid));
    itemView.setRemoveEnabled(!this.locked && this.editing && !buddy.isMySelf() && !buddy.isRobot);
    itemView.setOnButtonRemoveClickListener(new BuddyRemoveClickListener(this, buddy));
    itemView.setOnAvatarClickListener(new BuddyAddClickListener(this, buddy));
    // isInEditMode is true in layout preview tools, where avatar loading is skipped.
    if (!itemView.isInEditMode())
      itemView.loadAvatar(this.context, buddy); 
    return itemView;
  }
  
  @Override
  public boolean areAllItemsEnabled() {
    return false;
  }
  
  public void addBuddy(@Nullable MMBuddyItem buddy) {
    this.buddies.add(buddy);
  }
  
  @NonNull
  public List<MMBuddyItem> getBuddies() {
    ArrayList<MMBuddyItem> copy = new ArrayList();
    copy.addAll(this.buddies);
    return copy;
  }
  
  @Override
  public int getCount() {
    // Cells are buddies, then Add unless editing or locked, then Remove in remove mode with two or
    // more buddies; with a positive limit the buddy share shrinks so the total stays within
    // MAX_GRID_ITEM_COUNT.
    int limit = this.limit;
    if (limit > 0) {
      if (this.removeMode) {
        if (this.editing || this.locked) {
          if (this.buddies.size() <= MMChatBuddiesFragment.MAX_GRID_ITEM_COUNT - 2)
            return this.buddies.size(); 
          return MMChatBuddiesFragment.MAX_GRID_ITEM_COUNT - 2;
        } 
        if (this.buddies.size() <= 1)
          return this.buddies.size() + 1; 
        // If MAX_GRID_ITEM_COUNT were 8, six buddies give 8 cells and nine buddies still give 8,
        // with only six buddies shown before Add and Remove.
        if (this.buddies.size() <= MMChatBuddiesFragment.MAX_GRID_ITEM_COUNT - 2)
          return this.buddies.size() + 2; 
        return MMChatBuddiesFragment.MAX_GRID_ITEM_COUNT;
      } 
      if (this.editing || this.locked) {
        if (this.buddies.size() <= MMChatBuddiesFragment.MAX_GRID_ITEM_COUNT - 1)
          return this.buddies.size(); 
        return MMChatBuddiesFragment.MAX_GRID_ITEM_COUNT - 1;
      } 
      if (this.buddies.size() <= MMChatBuddiesFragment.MAX_GRID_ITEM_COUNT - 1)
        return this.buddies.size() + 1; 
      return MMChatBuddiesFragment.MAX_GRID_ITEM_COUNT;
    } 
    if (this.editing || this.locked)
      return this.buddies.size(); 
    if (this.removeMode) {
      if (this.buddies.size() <= 1)
        return this.buddies.size() + 1; 
      return this.buddies.size() + 2;
    } 
    return this.buddies.size() + 1;
  }
  
  @Override
  @Nullable
  public Object getItem(int position) {
    // Out-of-range positions return null; buttons always take the last positions, so capped-off
    // buddies are never returned.
    int count = getCount();
    if (position >= 0 && position < count) {
      if (!this.editing && !this.locked) {
        if (this.removeMode) {
          // With at most one buddy in remove mode, only Add follows the buddies.
          if (this.buddies.size() <= 1)
            return (position == --count) ? "Add" : this.buddies.get(position); 
          // For example, a count of 5 puts three buddies at 0 to 2, Add at 3 and Remove at 4.
          if (position == count - 2)
            return "Add"; 
          return (position == --count) ? "Remove" : this.buddies.get(position);
        } 
        return (position == --count) ? "Add" : this.buddies.get(position);
      } 
      return this.buddies.get(position);
    } 
    return null;
  }
  
  @Override
  public long getItemId(int position) {
    return position;
  }
  
  @Override
  public int getItemViewType(int position) {
    Object item = getItem(position);
    // Buddy cells are type 0, Add is 1 and Remove is 2; a null item also falls to 0.
    return (item instanceof MMBuddyItem) ? 0 : ("Add".equals(item) ? 1 : ("Remove".equals(item) ? 2 : 0));
  }
  
  @Override
  @Nullable
  public View getView(int position, View convertView, ViewGroup parent) {
    if (position >= 0) {
      if (position >= getCount())
        return null; 
      Object item = getItem(position);
      return (item instanceof MMBuddyItem) ? getBuddyView((MMBuddyItem)item, convertView) : ("Add".equals(item) ? createAddButtonView(convertView, parent) : ("Remove".equals(item) ? createRemoveButtonView(convertView, parent) : null));
    } 
    return null;
  }
  
  @Override
  public int getViewTypeCount() {
    // Matches the three types above, so recycled views are offered only for the same kind of cell.
    return 3;
  }
  
  public int getLimit() {
    return this.limit;
  }
  
  public boolean isEditing() {
    return this.editing;
  }
  
  @Override
  public boolean isEnabled(int position) {
    // Only button cells count as enabled; buddy cells act through their own avatar and remove
    // listeners.
    return (getItemViewType(position) != 0);
  }
  
  public boolean isLocked() {
    return this.locked;
  }
  
  public void setRemoveMode(boolean removeMode) {
    this.removeMode = removeMode;
  }
  
  public void setEditing(boolean editing) {
    this.editing = editing;
  }
  
  public void setLimit(int limit) {
    this.limit = limit;
  }
}
