/*
 * Shows a list of ResponseArray items as toggle-style cells: checked items get white text on
 * enable_card, and the others get gray_3 text on disable_card. Clicks pass this adapter and the
 * position to ResponseCheckClickListener.
 */
package com.octo.learnerapp.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.octo.learnerapp.R
import com.octo.learnerapp.model.ResponseArray

class ResponseArrayAdapter(context: Context, answerList: List<ResponseArray>) : RecyclerView.Adapter<SubjectListHolder>() {
    /**
     * The caller's list itself is kept, and responseList returns it, so isChecked changes made
     * through it show on the next bind.
     */
    private var responses: List<ResponseArray> = answerList
    val responseList: List<ResponseArray>
        get() = responses
    val selectedTexts = ArrayList<String>()
    private val context: Context


    override fun getItemCount(): Int = responses.size

    override fun onBindViewHolder(holder: SubjectListHolder, position: Int) {
        holder.subjectText.text = responses[position].text
        // Both branches set color and background, so a recycled cell never keeps another item's
        // style.
        if (responses[position].isChecked) {
            holder.subjectText.setTextColor(context.resources.getColor(R.color.white))
            holder.subjectText.setBackgroundResource(R.drawable.enable_card)
        } else {
            holder.subjectText.setTextColor(context.resources.getColor(R.color.gray_3))
            holder.subjectText.setBackgroundResource(R.drawable.disable_card)
        }
        // The position is stored as a tag on both views and refreshed on each bind.
        holder.subjectText.tag = position
        holder.frameLayout.tag = position
        holder.frameLayout.setOnClickListener(ResponseCheckClickListener(this,position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SubjectListHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.subject_list, parent, false)
        return SubjectListHolder(view)
    }

    init {
        this.context = context
    }
}
