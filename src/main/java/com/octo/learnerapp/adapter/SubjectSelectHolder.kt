/*
 * Holds the subject text and its clickable frame for one cell inflated from subject_list by
 * SubjectSelectionAdapter.
 */
package com.octo.learnerapp.adapter

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.octo.learnerapp.R

class SubjectSelectHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val subjectText: TextView = this.itemView.findViewById<TextView>(R.id.tvSubjects)
    val frameLayout: FrameLayout = this.itemView.findViewById<FrameLayout>(R.id.llFrameLayout)
}
