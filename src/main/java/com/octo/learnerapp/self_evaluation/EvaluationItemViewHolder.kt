/*
 * Holds the text, clickable row and circle views of one evaluation_item row, looked up once when
 * the holder is created so binding needs no further lookups.
 */
package com.octo.learnerapp.self_evaluation

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.octo.learnerapp.R

class EvaluationItemViewHolder (itemView: View) : RecyclerView.ViewHolder(itemView) {

    val textView: TextView = itemView.findViewById(R.id.tvEvalText)
    val frameLayout: LinearLayout = itemView.findViewById(R.id.llFrameLayout)
    val circleLayout: LinearLayout = itemView.findViewById(R.id.llCircle)
}
