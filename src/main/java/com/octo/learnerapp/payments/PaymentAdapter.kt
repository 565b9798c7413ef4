/*
 * Binds each PaymentPageInfo to a plan row and picks the row's background from the plan's
 * isChecked flag. Each row gets a PaymentItemClickListener that holds the row's position. select
 * rewrites isChecked across the whole list and then rebinds every row. The list is the caller's
 * own, so flag changes land on the caller's PaymentPageInfo objects. The companion functions give
 * outside code access to the private listener, the list and select.
 */
package com.octo.learnerapp.payments

import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.octo.learnerapp.R
import com.octo.learnerapp.model.PaymentPageInfo

/**
 * The plans of the payment page, one row each. A tap tells the listener which plan was chosen, then
 * makes that row the only checked one.
 */
class PaymentAdapter(
    private val clickListener: PaymentSelectionListener,
    private val paymentPages: List<PaymentPageInfo>
) : RecyclerView.Adapter<PaymentAdapter.PlanViewHolder>() {

    class PlanViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvDays: TextView = itemView.findViewById(R.id.tvDays)
        val tvPrice: TextView = itemView.findViewById(R.id.tvPrice)
        val tvStrikePrice: TextView = itemView.findViewById(R.id.tvStrikePrice)
        val tvDiscount: TextView = itemView.findViewById(R.id.tvDiscount)
        val tvUnit: TextView = itemView.findViewById(R.id.tvUnit)
        val tvPerDay: TextView = itemView.findViewById(R.id.tvPerDay)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlanViewHolder {
        return PlanViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.payment_plan_item, parent, false))
    }

    override fun getItemCount(): Int {
        return paymentPages.size
    }

    override fun onBindViewHolder(holder: PlanViewHolder, position: Int) {
        val page = paymentPages[position]
        holder.tvDays.text = page.days
        // The rupee sign is put in front of the price string as it is; no number formatting
        // happens here.
        holder.tvPrice.text = "₹" + page.price
        holder.tvStrikePrice.text = "₹" + page.strike_price
        // The strike flag is ORed into the existing flags, so other paint flags are kept, and
        // rebinding a recycled row leaves it set.
        holder.tvStrikePrice.paintFlags = holder.tvStrikePrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        holder.tvDiscount.text = page.discount
        holder.tvUnit.text = page.unit_value
        holder.tvPerDay.text = page.unit_text
        // Both branches set a background because rows are recycled; otherwise a reused row could
        // keep another plan's selected look.
        holder.itemView.setBackgroundResource(if (page.isChecked) R.drawable.payment_plan_selected else R.drawable.payment_plan_unselected)
        // A new listener is made on every bind, holding the position of that bind.
        holder.itemView.setOnClickListener(PaymentItemClickListener(this, position))
    }

    private fun select(view: View, position: Int) {
        for (i in paymentPages.indices) {
            // Exactly one plan ends up checked; a position outside the list leaves none checked.
            paymentPages[i].isChecked = i == position
        }
        // Shows the tapped row as selected at once; notifyDataSetChanged then rebinds every row,
        // which also gives the previously selected row its unselected background.
        view.setBackgroundResource(R.drawable.payment_plan_selected)
        notifyDataSetChanged()
    }

    companion object {
        @JvmStatic
        fun getClickListener(adapter: PaymentAdapter) = adapter.clickListener

        @JvmStatic
        fun getPaymentPages(adapter: PaymentAdapter) = adapter.paymentPages

        @JvmStatic
        fun handleSelect(adapter: PaymentAdapter, view: View, position: Int) = adapter.select(view, position)
    }
}
