/*
 * Lists answer options in a RecyclerView with the same row layout and colours as the single-choice
 * adapter, but this adapter has no code that unchecks other rows. Each bind attaches an
 * AnswerToggleClickListener with this adapter and position. The companion hands the private option
 * list and listener to code outside the class.
 */
package com.octo.learnerapp.self_evaluation

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.octo.learnerapp.R
import com.octo.learnerapp.model.AnsOption

class ChoiceAdapter(itemClick: AnswerStateListener, answers: List<AnsOption>) : RecyclerView.Adapter<EvaluationItemViewHolder>() {
    private var clickListener: AnswerStateListener = itemClick
    private var answerList: List<AnsOption> = answers
    val selectedKeys = mutableListOf<String>()
    private val listener: AnswerStateListener = clickListener

    companion object {
        @JvmStatic fun getAnswerList(owner: ChoiceAdapter) = owner.answerList
        @JvmStatic fun getListener(owner: ChoiceAdapter) = owner.listener
    }

    override fun getItemCount(): Int {
        return answerList.size
    }

    /**
     * Runs on every rebind, so a row shows whatever isChecked holds at that moment. Both branches
     * set colour and background, so a recycled view never keeps its old look.
     */
    override fun onBindViewHolder(holder: EvaluationItemViewHolder, position: Int) {
        holder.textView.text = answerList[position].key
        if (answerList[position].isChecked) {
            holder.textView.setTextColor(Color.parseColor("#8056ff"))
            holder.circleLayout.setBackgroundResource(R.drawable.circle_eval_blue)
        } else {
            holder.textView.setTextColor(Color.parseColor("#b6b6b6"))
            holder.circleLayout.setBackgroundResource(R.drawable.circle_eval_gray)
            answerList[position].isChecked = false
        }
        holder.textView.tag = position
        holder.frameLayout.tag = position

        holder.frameLayout.setOnClickListener(AnswerToggleClickListener(this, position))

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EvaluationItemViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.evaluation_item, parent, false)

        return EvaluationItemViewHolder(itemView)
    }


}
