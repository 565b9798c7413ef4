/*
 * Shows PlaceHolder rows either as fixed text or as one EditText, depending on whether the value
 * has the _OCTO_ marker. Typed input is written back to the same PlaceHolder objects through a
 * PlaceholderTextWatcher bound to each row's position. A caller can then read the answers through
 * answerList.
 */
package com.octo.learnerapp.adapter

import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.octo.learnerapp.R
import com.octo.learnerapp.model.PlaceHolder

class PlaceholderInputAdapter(private var answers: List<PlaceHolder>, activity: FragmentActivity, private val textInput: Boolean) : RecyclerView.Adapter<PlaceholderEditHolder>() {
    val answerList: List<PlaceHolder>
        get() = answers
    private var textInputFlag: Boolean = textInput

    override fun getItemCount(): Int = answers.size

    override fun onBindViewHolder(holder: PlaceholderEditHolder, position: Int) {
        // Values with the _OCTO_ marker are shown as an input field
        if (answers[position].value.contains("_OCTO_")) {
            holder.textView.visibility = View.GONE
            holder.editText.visibility = View.VISIBLE

            // textInput is fixed for the adapter, so every input row is either text or number,
            // never mixed.
            if (textInput) {
                holder.editText.inputType = InputType.TYPE_CLASS_TEXT
            } else {
                holder.editText.inputType = InputType.TYPE_CLASS_NUMBER

            }
        } else {
            // The fixed text is copied into etValue, so answerList carries a value for this row
            // too.
            answers[position].etValue = answers[position].value
            holder.textView.text = (answers[position].value)
            holder.textView.visibility = View.VISIBLE
            holder.editText.visibility = View.GONE
        }


        // The watcher from the previous bind is removed before a new one is added, so a recycled
        // input only updates its current position.
        holder.editText.removeTextChangedListener(holder.watcher)
        // The new watcher is bound to this position and writes into answerList at that index.
        holder.watcher = PlaceholderTextWatcher(this,position).also { holder.editText.addTextChangedListener(it) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlaceholderEditHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.layout_placeholder, parent, false)
        return PlaceholderEditHolder(view)
    }
}
