/*
 * Binds a list of SubModule records to LessonViewHolder cards, inflating day_layout_item for each
 * row. Every bind tints the card background with the record's colour, loads its image through
 * Picasso with rounded corners, and sets the title, the star count, the lock or completion icon
 * and a two-part progress bar. Each card's click goes to a GroupActionClickListener built from
 * this adapter and the bound position. The public helpers below give outside code the trial and
 * lock flags, the context and the index listener. The constructor needs a non-null context, and
 * binding needs a non-null submodule list, because both are dereferenced with !!.
 */
package com.octo.learnerapp.home

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import com.octo.learnerapp.R
import com.octo.learnerapp.RearrangeActivity
import com.octo.learnerapp.home.ui.home.OnIndexListener
import com.octo.learnerapp.model.SubModule
import com.octo.learnerapp.utility.RoundedCornersTransformation
import com.squareup.picasso.Picasso

class SubModuleAdapter(
    lesson1: String, popup1: OnIndexListener,
    private var submodules: List<SubModule>?, private val hideProgress: Boolean,
    private val hideLocks: Boolean, private val isTrial: Boolean,
    context: Context?,
    private val hideStars: Boolean
) : RecyclerView.Adapter<LessonViewHolder>() {
    /**
     * Throws NullPointerException while the adapter is being constructed if the caller passes a
     * null context.
     */
    private val context: Context = context!!
    /**
     * Holds the listener passed as popup1; it is set in init and handed out by getPopupOwner.
     */
    private val popupRef: OnIndexListener?
    private var popup: OnIndexListener?
    private fun openRearrangeActivity(context: Context) {
        val intent = Intent(context.applicationContext, RearrangeActivity::class.java)
        context.startActivity(intent)
    }

    fun launchRearrange(context: Context) {
        openRearrangeActivity(context)
    }

    override fun getItemCount(): Int {
        // Throws if the list is null; an empty list simply shows no cards.
        return submodules!!.size
    }

    override fun onBindViewHolder(holder: LessonViewHolder, position: Int) {
        // A fresh listener is made on each bind, so it carries the position as it was when this
        // card was bound.
        holder.bg_frame.setOnClickListener(GroupActionClickListener(this, position))
        val d = context.resources.getDrawable(R.drawable.transparent_submod_bg)
        // MULTIPLY scales each pixel of the background by card_bg_color, so one drawable takes
        // every card's tint; parseColor throws IllegalArgumentException on a malformed colour
        // string.
        d.setColorFilter(PorterDuffColorFilter(Color.parseColor(submodules!![position].card_bg_color), PorterDuff.Mode.MULTIPLY))
        var curl: String
        // With an empty url no load is started and the image view is left as it is.
        if (submodules!![position].image_url.length > 0) {
            curl = submodules!![position].image_url
            val corner_radius = 48
            val margin = 0
            // Radius 48 and margin 0 are passed to the project's rounded-corner transformation.
            val transformation: RoundedCornersTransformation = RoundedCornersTransformation(corner_radius, margin)
            Picasso.get()
                .load(curl)
                .transform(transformation)
                .into(holder.image)
        }
        holder.bg_colour_layout.setBackgroundDrawable(d)
        holder.title_text.setTextColor(Color.parseColor(submodules!![position].text_color))
        holder.title_text.setText(submodules!![position].title)
        // For example, total_stars 7 and total_questions 10 show "7 / 10".
        holder.stars_text.setText(
            submodules!![position].total_stars
                .toString() + " / " + submodules!![position].total_questions.toString()
        )
        // This first choice of lock visibility can be changed by the two checks below.
        if (submodules!![position].is_locked) holder.locked_icon.setVisibility(View.VISIBLE) else holder.locked_icon.setVisibility(
            View.GONE
        )
        // Either flag hides the lock and makes the stars row INVISIBLE, so it still takes its
        // space; the completion check below runs afterwards and can show the icon again.
        if (hideLocks || hideProgress) {
            holder.locked_icon.setVisibility(View.GONE)
            holder.stars_layout.setVisibility(View.INVISIBLE)
        }
        // A submodule counts as finished when its stars equal its questions, which includes 0 of
        // 0; the lock view then shows the completion drawable and the overlay is removed.
        if (submodules!![position].total_stars == submodules!![position].total_questions) {
            holder.locked_icon.setVisibility(View.VISIBLE)
            holder.locked_icon.setImageDrawable(context.resources.getDrawable(R.drawable.ic_module_complete))
            holder.transparent_bg_layout.setVisibility(View.GONE)
        } else {
            // A recycled holder may come from a finished submodule, so the layout's lock icon and
            // overlay are put back.
            holder.locked_icon.setImageResource(R.drawable.ic_lock)
            holder.transparent_bg_layout.setVisibility(View.VISIBLE)
            // Both bars have width 0 and take their size from weights: progress 30 gives
            // rectangle1 weight 30 and rectangle2 weight 70, a 30:70 split of the row.
            var params: LinearLayout.LayoutParams = LinearLayout.LayoutParams(
                0,
                LinearLayout.LayoutParams.MATCH_PARENT, submodules!![position].progress.toFloat()
            )
            holder.rectangle1.setLayoutParams(params)
            params = LinearLayout.LayoutParams(
                0, LinearLayout.LayoutParams.MATCH_PARENT,
                (100 - submodules!![position].progress).toFloat()
            )
            holder.rectangle2.setLayoutParams(params)
        }
        // Only the text is hidden; the stars row keeps the visibility set above.
        if (hideStars) {
            holder.stars_text.setVisibility(View.GONE)
        }
    }

    /**
     * attachToRoot is false because RecyclerView attaches the row view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LessonViewHolder {
        val view: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.day_layout_item, parent, false)
        return LessonViewHolder(view)
    }

    /** A learner on the full course opens every module. */
    fun isUnlocked(): Boolean = !isTrial

    /** A card whose locks are hidden is free: its modules open for a trial learner too. */
    fun isFreeItem(): Boolean = hideLocks

    fun getContext(): Context = context

    /**
     * Uses the context passed in, not the one stored by the adapter.
     */
    fun showLockedMessage(context: Context) {
        Toast.makeText(context, R.string.home_module_locked, Toast.LENGTH_SHORT).show()
    }

    fun getPopupOwner(): OnIndexListener? {
        return popupRef
    }

    /**
     * Both listener fields start as the same popup1 instance.
     */
    init {
        popupRef = popup1
        popup = popup1
    }
}
