/*
 * Looks up six child views of a row once, when the holder is built. Assigning a missing id to
 * these non-null properties throws a NullPointerException right away, not later during binding.
 */
package com.octo.learnerapp.fragments

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.octo.learnerapp.R

class FilledSlotViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val textOnlyView: TextView = itemView.findViewById(R.id.textOnly)
    val textView: TextView = itemView.findViewById(R.id.text)
    val shadowView: TextView = itemView.findViewById(R.id.shadow)
    val filledLayout: LinearLayout = itemView.findViewById(R.id.filledSection)
    val unfilledLayout: LinearLayout = itemView.findViewById(R.id.unfilledSection)
    val suffixView: TextView = itemView.findViewById(R.id.suffix)
}
