/*
 * Shows the words of a quiz sentence, one cell for each QuizModel, where a cell is either a plain
 * word or a blank that the player fills. Binding chooses between the holder's two text views from
 * the model's text and its isChanged flag. For blank cells, it then colours the filled view red or
 * green, or resets it to the default border. The list is held as given, so a change to a model's
 * text, isChanged or colour shows only after that row is bound again.
 */
package com.octo.learnerapp.quiz_game

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView

import com.octo.learnerapp.R
import com.octo.learnerapp.model.QuizModel

import java.util.ArrayList

class WordAdapter(responseArray: List<QuizModel>, activity: FragmentActivity) :
    RecyclerView.Adapter<WordViewHolder>() {

    private var quizzes: List<QuizModel> = responseArray
    private val texts = ArrayList<String>()
    private val context: Context = activity
    override fun getItemCount(): Int {
        return quizzes.size
    }

    override fun onBindViewHolder(holder: WordViewHolder, position: Int) {
        // The bound position is stored as the plain word view's tag.
        holder.textView.tag= position
        // Empty text marks an unfilled blank, which is shown as the filled view with no text.
        if (quizzes[position].text == "") {
            holder.textView.visibility = View.GONE
            holder.filledTextView.visibility = View.VISIBLE
            holder.filledTextView.text = ""
        } else {
            holder.filledTextView.visibility = View.GONE
            holder.textView.visibility = View.VISIBLE
            holder.textView.text = quizzes[position].text
        }
        // isChanged overrides the choice above: the cell shows its text in the filled view even
        // when that text is not empty.
        if (quizzes[position].isChanged) {
            holder.textView.visibility = View.GONE
            holder.filledTextView.visibility = View.VISIBLE
            holder.filledTextView.text = quizzes[position].text
        }
        texts.add(quizzes[position].text)
        // Colours apply only to cells with isBlank1 set; other cells leave the filled view's
        // background and text colour untouched.
        if (quizzes[position].isBlank1) {
            // A blank only gets a red or green background once it has text; any other blank gets
            // the layout's border and text colour back, also on a recycled view.
            if (quizzes[position].colour != "" && quizzes[position].colour == "red" && quizzes[position].text != "") {

                /**
                 * TODO: Context.getDrawable needs API level 21; ContextCompat also covers older versions
                 **/
                holder.filledTextView.setBackgroundDrawable(context?.getDrawable(R.drawable.game_red_bg))
                holder.filledTextView.setTextColor(context.resources.getColor(R.color.white))
            } else if (quizzes[position].colour != "" && quizzes[position].colour == "green" && quizzes[position].text != "") {
                holder.filledTextView.setBackgroundDrawable(context?.getDrawable(R.drawable.game_green_bg))
                holder.filledTextView.setTextColor(context.resources.getColor(R.color.white))

            } else {
                holder.filledTextView.setBackgroundDrawable(context?.getDrawable(R.drawable.quiz_v1_border))
                holder.filledTextView.setTextColor(context.resources.getColor(R.color.game_text))
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WordViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.game_layout_top, parent, false)
        return WordViewHolder(view)
    }


}
