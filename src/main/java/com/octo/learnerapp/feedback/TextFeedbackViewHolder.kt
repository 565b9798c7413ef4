/*
 * Caches the check icon, label and LinearLayout container of a text_feedback_item view so that
 * TextFeedbackAdapter can restyle them on each bind.
 */
package com.octo.learnerapp.feedback

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.octo.learnerapp.R

class TextFeedbackViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val checkIcon: ImageView = itemView.findViewById(R.id.cbCheck)
    val label: TextView = itemView.findViewById(R.id.tvTextFeed)
    val container: LinearLayout = itemView.findViewById(R.id.llFrameLayout)
}
