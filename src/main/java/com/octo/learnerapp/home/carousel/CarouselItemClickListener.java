/*
 * Click handler for one carousel page. It reads the Carousel at its position from the adapter and
 * passes that item's action string and the position to the adapter's CarouselActionListener.
 */
package com.octo.learnerapp.home.carousel;

import android.view.View;

class CarouselItemClickListener implements View.OnClickListener {
    final CarouselPagerAdapter adapter;
    final int position;

    CarouselItemClickListener(CarouselPagerAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.listener.onActionSelected(adapter.carousels.get(position).getAction(), position);
    }
}
