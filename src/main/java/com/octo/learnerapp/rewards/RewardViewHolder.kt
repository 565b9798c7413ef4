/*
 * Holds the reward card's title TextView and icon ImageView, looked up once when the item view is
 * wrapped, and hands them to the adapter for binding.
 */
package com.octo.learnerapp.rewards

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.octo.learnerapp.R

class RewardViewHolder(v: View) : RecyclerView.ViewHolder(v) {
    private val title: TextView = v.findViewById(R.id.tvReward)
    private val icon: ImageView = v.findViewById(R.id.ivGiftImage)
    fun getTitleView(): TextView {
        return title
    }
    fun getIconView(): ImageView {
        return icon
    }

}
