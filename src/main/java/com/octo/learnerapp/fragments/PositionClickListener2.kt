package com.octo.learnerapp.fragments

import android.view.View

class PositionClickListener2(val parent: WordAdapter, val position: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Throws if item is null when the view is clicked.
        parent.item!!.onIntEvent(position)
    }

}
