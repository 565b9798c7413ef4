/*
 * Shows a list of quizzes, one card for each QuizDataModelV1, styled by its quiz_state. Binding
 * picks the button text, colours and icon from the state and formats the expiry time for active
 * quizzes. It also fills each card's inner RecyclerView with the quiz starter's title and blank
 * statement, split into words and shown by a QuizGridAdapter in a flex row. A tap on the card or
 * on its word list goes through onQuizClicked. That method logs a retry event for attempted
 * quizzes, then hands the quiz id, expiry time and state to the callback passed to the
 * constructor.
 */
package com.octo.learnerapp.quiz_game

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.octo.learnerapp.R
import com.octo.learnerapp.adapter2.StringLongStringCallback
import com.octo.learnerapp.model.QuizDataModelV1
import com.octo.learnerapp.utility.LearnerAnalytics
import com.octo.learnerapp.utility.NonScrollingGridLayoutManager

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.TimeZone

class QuizListAdapter(
    responseArray: List<QuizDataModelV1>,
    activity: Context,
    killFragment1: StringLongStringCallback
) :
    RecyclerView.Adapter<QuizHistoryViewHolder>() {

    /**
     * The list passed in is held by reference. getItemCount and every bind read it by position, so
     * a change to it shows only after the rows are bound again.
     */
    private var quizzes: List<QuizDataModelV1> = responseArray
    private val context: Context = activity
    /**
     * Receives the id, expiry time and state of each tapped quiz.
     */
    private val listener: StringLongStringCallback = killFragment1

    /**
     * position is the adapter position captured when the row was bound, so it must still index
     * quizzes when the tap arrives.
     */
    fun onQuizClicked(position: Int) {
        if (quizzes[position].quiz_state == "attempted") {
            // Only a retry of an attempted quiz is tracked, with its previous score and "history"
            // as the source; the third value is sent empty.
            LearnerAnalytics.instance.trackEventWithThreeKeyValues("click_retry_quiz", "last_score", quizzes[position].score.toString(),"via","history","val","")
        }
        this.listener.onStringLongString(
            quizzes[position].quiz_id,
            quizzes[position].expiry_time,
            quizzes[position].quiz_state
        )
    }

    /**
     * expiryTime is in seconds and is multiplied by 1000 for Date, so 1000 becomes 1,000,000 ms.
     * The pattern gives a 12-hour time with an AM/PM marker, such as "07:30PM", always in the
     * Asia/Calcutta zone whatever the device's zone.
     */
    private fun formatExpiry(expiryTime: Long): String {
        val simpleDateFormat = SimpleDateFormat("hh:mma")
        var text: String? = null
        try {
            simpleDateFormat.timeZone = TimeZone.getTimeZone("Asia/Calcutta")
            text = simpleDateFormat.format(Date(expiryTime* 1000)).toString()
        } catch (e: java.lang.Exception) {
            // the time is left null on failure
        }
        return "Expires at $text"
    }

    override fun getItemCount(): Int {
        return quizzes.size
    }

    override fun onBindViewHolder(holder: QuizHistoryViewHolder, position: Int) {
        holder.hindiText.text = quizzes[position].quiz_starter.statement_translation

        // Only these three states restyle the card. The expired and attempted branches also give
        // the word list 32-pixel top and left margins.
        when (quizzes[position].quiz_state) {
            "active" -> {
                holder.playButton.setBackgroundResource(R.drawable.quiz_v1_border_btn)
                holder.playButton.text = "Start now"
                holder.statusButton.text = "Active"
                holder.statusButton.setBackgroundResource(R.drawable.quiz_v1_border_state)
                holder.scoreText.visibility = View.GONE
                holder.timeText.visibility = View.VISIBLE
                holder.historyImage.visibility = View.VISIBLE
                holder.historyImage.setImageDrawable(context.resources.getDrawable(R.drawable.quiz_mdpic_timer_24_px))

                // Only active cards show the expiry time and the timer icon.
                holder.timeText.text = formatExpiry(quizzes[position].expiry_time)
                holder.hindiText.setTextColor(Color.parseColor("#4c4c4c"))
            }
            "expired" -> {
                holder.playButton.setBackgroundResource(R.drawable.quiz_v1_border_gray)
                holder.playButton.text = "Start now"
                holder.statusButton.text = "Expired"
                holder.statusButton.setBackgroundResource(R.drawable.quiz_v1_border_state_gray)
                holder.scoreText.visibility = View.GONE
                holder.timeText.visibility = View.GONE
                holder.historyImage.visibility = View.GONE
                holder.hindiText.setTextColor(Color.parseColor("#a8a8a8"))
                var params:LinearLayout.LayoutParams = holder.quizRecyclerView.layoutParams as LinearLayout.LayoutParams
                params.setMargins(32,32,0,0)
                holder.quizRecyclerView.layoutParams = params
            }
            "attempted" -> {
                holder.playButton.setBackgroundResource(R.drawable.quiz_v1_border_yellow)
                holder.playButton.text = "Retry"
                holder.statusButton.text = "Attempted"
                holder.statusButton.setBackgroundResource(R.drawable.quiz_v1_border_state)
                holder.scoreText.visibility = View.VISIBLE
                // Only attempted cards show the score line.
                holder.scoreText.text = "Your score: ${quizzes[position].score}"
                holder.timeText.visibility = View.GONE
                holder.historyImage.visibility = View.VISIBLE
                holder.historyImage.setImageDrawable(context.resources.getDrawable(R.drawable.tick_circle))
                holder.hindiText.setTextColor(Color.parseColor("#a8a8a8"))
                var params:LinearLayout.LayoutParams = holder.quizRecyclerView.layoutParams as LinearLayout.LayoutParams
                params.setMargins(32,32,0,0)
                holder.quizRecyclerView.layoutParams = params
            }
        }
        holder.historyCard.setOnClickListener { onQuizClicked(position) }
        holder.quizRecyclerView.setOnClickListener { onQuizClicked(position) }
        // The word list is the title, a colon, then the blank statement, split on single spaces
        // with trailing empty pieces dropped. For example, title "Fill" and statement "I ___ home"
        // give ["Fill:", "I", "___", "home"].
        val words = "${quizzes[position].quiz_starter.title}: ${quizzes[position].quiz_starter.statement_with_blank}"
        val tops: MutableList<String> = ArrayList()
        val topsList: List<String> = listOf(*words.split(" ".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray())
        tops.addAll(ArrayList(topsList))
        // The quiz state is passed on to QuizGridAdapter. A new adapter and layout manager replace
        // the row's previous ones on every bind.
        val j1 = QuizGridAdapter(tops, quizzes[position].quiz_state)
        val layoutManager: FlexboxLayoutManager = NonScrollingGridLayoutManager(context)
        // Words run left to right, starting from the left edge.
        layoutManager.flexDirection = FlexDirection.ROW
        layoutManager.justifyContent = JustifyContent.FLEX_START
        holder.quizRecyclerView.layoutManager = layoutManager
        holder.quizRecyclerView.adapter = j1



    }

    /**
     * Every row inflates the same layout; viewType is not read.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QuizHistoryViewHolder {
        val view =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.activity_quiz_v1_list_layout, parent, false)
        return QuizHistoryViewHolder(view)

    }
}
