package com.octo.learnerapp.adapter

import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.octo.learnerapp.R

/**
 * Holds the label and the text field for one row of layout_placeholder.
 */
class PlaceholderEditHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val textView: TextView = itemView.findViewById(R.id.text)
    val editText: EditText = itemView.findViewById(R.id.etName)
    /** The watcher of the current bind, removed before the next bind adds its own. */
    var watcher: TextWatcher? = null
}
