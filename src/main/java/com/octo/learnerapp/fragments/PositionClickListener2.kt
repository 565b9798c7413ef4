package com.octo.learnerapp.fragments

import android.view.View

class PositionClickListener2(val parent: WordAdapter, val position: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        parent.item.onIntEvent(position)
    }

}
