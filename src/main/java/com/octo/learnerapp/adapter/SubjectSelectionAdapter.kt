/*
 * Shows every SubjectsModel as a cell whose style follows its isChecked flag, with clicks handed
 * to SubjectCheckClickListener together with this adapter and the position. The subjects list is
 * public, so listeners and callers work on the same objects that are bound here.
 */
package com.octo.learnerapp.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.octo.learnerapp.R
import com.octo.learnerapp.model.SubjectsModel

class SubjectSelectionAdapter(qualifiers: String, answerList: ArrayList<SubjectsModel>, context: Context) : RecyclerView.Adapter<SubjectSelectHolder>() {
    val selectedList = ArrayList<String>()
    private val qualifiers: String
    private val context: Context
    private val qualifierCopy: String
    val subjects: ArrayList<SubjectsModel>

    /**
     * Returns the selectedList object itself, typed as a read-only List, so callers see later
     * changes to it.
     */
    fun getSelected(): List<String> = selectedList

    override fun getItemCount(): Int = subjects.size

    override fun onBindViewHolder(holder: SubjectSelectHolder, position: Int) {

        if (qualifierCopy != "") {
            if((subjects[position].qualifier == qualifierCopy)){}
        }
        // Every row shows subjectH whatever its qualifier.
        holder.subjectText.text = subjects[position].subjectH
        // Both branches set text color and background, so a recycled cell is always restyled.
        if (subjects[position].isChecked) {
            holder.subjectText.setTextColor(context.resources.getColor(R.color.white))
            holder.subjectText.setBackgroundResource(R.drawable.enable_card)
        } else {
            holder.subjectText.setTextColor(context.resources.getColor(R.color.gray_3))
            holder.subjectText.setBackgroundResource(R.drawable.disable_card)
        }
        holder.subjectText.tag = position
        holder.frameLayout.tag = position
        // A new listener with the current position is set on every bind, replacing the one from
        // the previous bind.
        holder.frameLayout.setOnClickListener(SubjectCheckClickListener(this,position))

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SubjectSelectHolder = SubjectSelectHolder(LayoutInflater.from(parent.context).inflate(R.layout.subject_list, parent, false))

    /**
     * The vals are assigned here. subjects is the caller's ArrayList, not a copy.
     */
    init {
        this.qualifiers = qualifiers
        subjects = answerList
        this.context = context
        qualifierCopy = qualifiers

    }
}
