/*
 * Callback that receives a carousel item's action string and its page position.
 */
package com.octo.learnerapp.home.ui.dashboard;

public interface CarouselActionListener {

    void onActionSelected(String action, int position);

}
