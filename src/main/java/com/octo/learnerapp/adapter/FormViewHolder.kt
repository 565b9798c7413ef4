/*
 * Holds the views of one form row, looked up once when the holder is created, plus the text
 * watchers attached to its two inputs.
 */
package com.octo.learnerapp.adapter

import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.octo.learnerapp.R

class FormViewHolder(itemView: View) :
    RecyclerView.ViewHolder(itemView) {

    /**
     * All five ids are resolved for every row, so the layout must contain each one; a missing id
     * makes the non-null assignment fail at construction.
     */
    val timeView: TextView = itemView.findViewById(R.id.tvTime)
    val dateView: TextView = itemView.findViewById(R.id.tvDate)
    val textView: TextView = itemView.findViewById(R.id.text)
    val numberInput : EditText = itemView.findViewById(R.id.etNum)
    val nameInput : EditText = itemView.findViewById(R.id.etName)
    /** The watchers of the current bind, removed before the next bind adds its own. */
    var nameWatcher: TextWatcher? = null
    var numberWatcher: TextWatcher? = null
}
