/*
 * Shows answer options as a single-choice list in a RecyclerView. Each row is inflated from
 * evaluation_item and drawn purple with a blue circle when its option is checked, gray otherwise.
 * Each bind attaches a SelfEvaluationClickListener holding this adapter and the row's position.
 * The companion functions let code outside the class read the private listener and run
 * selectOption. A selection changes the isChecked flags on the shared AnsOption objects, then
 * redraws every row.
 */
package com.octo.learnerapp.self_evaluation

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.octo.learnerapp.R
import com.octo.learnerapp.model.AnsOption

class AnswerAdapter(itemClick: SelfEvaluationListener, answerList: List<AnsOption>) : RecyclerView.Adapter<EvaluationViewHolder>() {

    private var clickListener: SelfEvaluationListener = itemClick
    private var answers: List<AnsOption> = answerList
    /**
     * Holds the same object as clickListener, copied in init; the companion's getListener returns
     * this one.
     */
    private val listener: SelfEvaluationListener


    init {
        listener = clickListener
    }

    companion object {
        @JvmStatic fun getListener(owner: AnswerAdapter) = owner.listener
        @JvmStatic fun onItemSelected(owner: AnswerAdapter, v: View, o: Int) = owner.selectOption(v, o)
    }


    /**
     * to select and unselect options
     */
    private fun selectOption(v: View, o: Int) {
        // Clears every flag before setting one, so at most one option stays checked; picking index
        // 2 after index 0 leaves only index 2 true.
        for (i in answers.indices) {
            answers[i].isChecked = false
        }
        answers[o].isChecked = true
        notifyDataSetChanged()
    }

    /**
     * returns size of list
     */
    override fun getItemCount(): Int {
        return answers.size
    }

    /**
     * used to bind data to view
     */
    override fun onBindViewHolder(holder: EvaluationViewHolder, position: Int) {
        holder.textView.text = answers[position].key
        if (answers[position].isChecked) {
            holder.textView.setTextColor(Color.parseColor("#8056ff"))
            holder.circleLayout.setBackgroundResource(R.drawable.circle_eval_blue)
        } else {
            holder.textView.setTextColor(Color.parseColor("#b6b6b6"))
            holder.circleLayout.setBackgroundResource(R.drawable.circle_eval_gray)
        }
        holder.textView.tag = position
        holder.frameLayout.tag = position
        holder.frameLayout.setOnClickListener(SelfEvaluationClickListener(this, position))

    }

    /**
     * used to inflate layout
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EvaluationViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.evaluation_item, parent, false)

        return EvaluationViewHolder(itemView)

    }

}
