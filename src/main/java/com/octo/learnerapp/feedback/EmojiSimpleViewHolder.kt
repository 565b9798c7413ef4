/*
 * Caches the icon, caption and clickable frame of an emoji_feedback_item view so that
 * EmojiSimpleAdapter can restyle them on each bind.
 */
package com.octo.learnerapp.feedback

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.octo.learnerapp.R

class EmojiSimpleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val checkIcon: ImageView = itemView.findViewById(R.id.cbCheckEmoji)
    val emojiText: TextView = itemView.findViewById(R.id.tvEmojiText)
    val frameLayout: FrameLayout = itemView.findViewById(R.id.llFrameLayout)
}
