package com.octo.learnerapp.adapter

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
}
