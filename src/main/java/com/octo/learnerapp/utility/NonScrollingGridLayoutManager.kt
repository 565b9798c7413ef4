/*
 * Word cards wrap into Flexbox rows, and vertical scrolling is turned off.
 */
package com.octo.learnerapp.utility

import android.content.Context
import com.google.android.flexbox.FlexboxLayoutManager

/**
 * Flexbox rows of word cards that never scroll vertically: the list takes the height of its rows
 * inside the screen's own layout.
 */
class NonScrollingGridLayoutManager(context: Context) : FlexboxLayoutManager(context) {
    /**
     * Returning false keeps the RecyclerView from taking vertical drags; everything else stays
     * with FlexboxLayoutManager.
     */
    override fun canScrollVertically(): Boolean = false
}
