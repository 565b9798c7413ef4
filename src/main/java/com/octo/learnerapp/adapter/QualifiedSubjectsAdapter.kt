/*
 * Shows SubjectsModel items in a grid, with at most one checked through selectItem. When a
 * qualifier is given, cells whose subject has a different qualifier show blank text. Checked cells
 * get white text on enable_card, and the others get gray_3 text on disable_card. Clicks pass this
 * adapter and the position to ItemClickListener.
 */
package com.octo.learnerapp.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.octo.learnerapp.R
import com.octo.learnerapp.model.SubjectsModel

class QualifiedSubjectsAdapter(qualifierValue: String, answerList: ArrayList<SubjectsModel>, context: Context) : RecyclerView.Adapter<SubjectGridHolder>() {

    private val context: Context
    private val qualifierValue: String
    private val subjects: ArrayList<SubjectsModel>
    private val qualifier: String

    override fun getItemCount(): Int = subjects.size

    override fun onBindViewHolder(holder: SubjectGridHolder, position: Int) {
        // Non-matching rows get empty text, so a recycled cell does not keep an earlier subject's
        // name.
        if (qualifier == "" || subjects[position].qualifier == qualifier) {
            holder.subjectText.text = subjects[position].subjectH
        } else {
            holder.subjectText.text = ""
        }
        if (subjects[position].isChecked) {
            holder.subjectText.setTextColor(context.resources.getColor(R.color.white))
            holder.subjectText.setBackgroundResource(R.drawable.enable_card)
        } else {
            subjects[position].isChecked = false
            holder.subjectText.setTextColor(context.resources.getColor(R.color.gray_3))
            holder.subjectText.setBackgroundResource(R.drawable.disable_card)
        }
        // Both views carry the position as a tag, set again on each bind so a recycled cell
        // reports its current index.
        holder.subjectText.tag = position
        holder.frameLayout.tag = position
        holder.frameLayout.setOnClickListener(ItemClickListener(this,position))

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SubjectGridHolder = SubjectGridHolder(LayoutInflater.from(parent.context).inflate(R.layout.subject_list, parent, false))

    // Single selection: only the item at position stays checked
    fun selectItem(position: Int)
    {
        // For example, [checked, -, -] followed by selectItem(2) gives [-, -, checked]. An index
        // outside the list throws from the ArrayList.
        for (item in subjects.indices) {
            subjects[item].isChecked = false

        }
        subjects[position].isChecked=true
        // Two rows change, the old selection and the new one, so the whole list is rebound.
        notifyDataSetChanged()
    }
    /**
     * The vals above have no initializers and are assigned here. The list is the caller's
     * ArrayList itself, so check changes are shared with the caller.
     */
    init {
        this.qualifierValue = qualifierValue
        subjects = answerList
        this.context = context
        qualifier = qualifierValue

    }

}
