/*
 * Binds a list of PlaceHolder rows, each shown as fixed text or as one of four inputs: date, time,
 * number or string. A value carrying the _OCTO_ marker is looked up in the type map to choose the
 * input, and that type is written into the row's key. Any other value is shown as text and stored
 * as an already-filled answer. On each bind, one Calendar is shared by the date picker click and
 * date-set listeners. Text watchers and editor actions tie the inputs back to this adapter and the
 * bound position, and the watchers are swapped so that recycled rows do not write to old
 * positions.
 */
package com.octo.learnerapp.adapter

import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.octo.learnerapp.R
import com.octo.learnerapp.adapter2.BooleanCallback
import com.octo.learnerapp.model.PlaceHolder
import java.util.Calendar
import java.util.HashMap

class PlaceholderAdapter(var answers: List<PlaceHolder>, val activity: FragmentActivity, private val mapCopy: HashMap<String, String>, val listener: BooleanCallback) :
    RecyclerView.Adapter<FormViewHolder>() {
    /**
     * The same map object as mapCopy, not a copy, so later changes to the caller's map are seen
     * here.
     */
    private val typeMap: HashMap<String, String> = mapCopy
    /**
     * Reads the current answers each time, so reassigning answers changes what answerList returns.
     */
    val answerList: List<PlaceHolder>
        get() = answers

    init {
        Handler()
    }

    override fun getItemCount(): Int = answers.size

    override fun onBindViewHolder(holder: FormViewHolder, position: Int) {
        // A new Calendar is made for each bind, and the same instance goes to both the
        // DateSetListener and the DatePickerClickListener, so both work on one date value for this
        // row.
        val myCalendar: Calendar = Calendar.getInstance()
        val date = DateSetListener(this, myCalendar, holder, position)

        holder.dateView.setOnClickListener(DatePickerClickListener(this, date, myCalendar))
        holder.timeView.setOnClickListener(TimePickerClickListener(this, holder, position))

        // Values with the _OCTO_ marker are shown as the input matching their mapped type
        if ((answers[position].value.contains("_OCTO_"))) {
            // The whole value string, marker included, is the typeMap key.
            val todaysValue = typeMap[answers[position].value]
            val type = todaysValue.toString()
            // The resolved type is written back into the model, so each PlaceHolder records which
            // input it was shown with.
            answers[position].key = type
            // Every branch sets all five views, because a recycled holder may still carry another
            // row's visibilities. Exactly one view is left visible.
            when (type) {
                "date" -> {
                    holder.timeView.visibility = View.GONE
                    holder.dateView.visibility = View.VISIBLE
                    holder.textView.visibility = View.GONE
                    holder.nameInput.visibility = View.GONE
                    holder.numberInput.visibility = View.GONE
                }
                "time" -> {
                    holder.timeView.visibility = View.VISIBLE
                    holder.textView.visibility = View.GONE
                    holder.dateView.visibility = View.GONE
                    holder.nameInput.visibility = View.GONE
                    holder.numberInput.visibility = View.GONE
                }
                "number" -> {
                    holder.numberInput.visibility = View.VISIBLE
                    holder.textView.visibility = View.GONE
                    holder.dateView.visibility = View.GONE
                    holder.nameInput.visibility = View.GONE
                    holder.timeView.visibility = View.GONE
                }
                "string" -> {
                    holder.nameInput.visibility = View.VISIBLE
                    holder.textView.visibility = View.GONE
                    holder.numberInput.visibility = View.GONE
                    holder.dateView.visibility = View.GONE
                    holder.timeView.visibility = View.GONE
                }
            }

        } else {
            // Fixed text counts as a filled answer, with etValue equal to the shown value, so
            // nothing needs to be typed for this row.
            answers[position].etPopulated = true
            answers[position].etValue = answers[position].value
            holder.textView.text = answers[position].value
            holder.timeView.visibility = View.GONE
            holder.textView.visibility = View.VISIBLE
            holder.numberInput.visibility = View.GONE
            holder.nameInput.visibility = View.GONE
            holder.dateView.visibility = View.GONE


        }

        // Both inputs get a Done action labelled Confirm on every bind, whether they are visible
        // or not.
        holder.nameInput.imeOptions = EditorInfo.IME_ACTION_DONE
        holder.numberInput.imeOptions = EditorInfo.IME_ACTION_DONE
        holder.nameInput.setImeActionLabel("Confirm", EditorInfo.IME_ACTION_DONE)
        holder.numberInput.setImeActionLabel("Confirm", EditorInfo.IME_ACTION_DONE)

        // The watcher from the previous bind is removed before a new one is added, so a recycled
        // input only updates its current position.
        holder.nameInput.removeTextChangedListener(holder.nameWatcher)
        holder.numberInput.removeTextChangedListener(holder.numberWatcher)
        // Each new watcher captures this adapter and the position at bind time.
        holder.nameWatcher = PlaceHolderTextWatcher(this,position).also { holder.nameInput.addTextChangedListener(it) }
        holder.numberWatcher = PlaceHolderInputWatcher(this,position).also { holder.numberInput.addTextChangedListener(it) }

        // setOnEditorActionListener keeps only one listener, so setting it again on rebind
        // replaces the old one and needs no removal step, unlike the text watchers.
        holder.numberInput.setOnEditorActionListener(SubmitEditorActionListener(this))

        holder.nameInput.setOnEditorActionListener(SearchEditorActionListener(this))
    }

    /**
     * Each row is inflated from edittextplaceholder with attachToRoot false, since the
     * RecyclerView attaches the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FormViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.edittextplaceholder, parent, false)
        return FormViewHolder(view)
    }
}
