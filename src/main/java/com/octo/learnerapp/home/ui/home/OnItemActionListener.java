/*
 * Callback that reports an action on an item by index along with a string.
 */
package com.octo.learnerapp.home.ui.home;

public interface OnItemActionListener {
    void onItemAction(int i, String str);
}
