/*
 * Caches the same three views of an evaluation_item row as the other evaluation holder, found by
 * id once at creation; a missing id fails here.
 */
package com.octo.learnerapp.self_evaluation

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.octo.learnerapp.R

class EvaluationViewHolder(myView: View) : RecyclerView.ViewHolder(myView) {

    val textView: TextView = myView.findViewById(R.id.tvEvalText)
    val frameLayout: LinearLayout = myView.findViewById(R.id.llFrameLayout)
    val circleLayout: LinearLayout = myView.findViewById(R.id.llCircle)
}
