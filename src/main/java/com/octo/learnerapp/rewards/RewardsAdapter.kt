/*
 * Binds a fixed list of rewards to reward_item cards. Each position shows either a won-credit
 * title with the gift icon or an earn-rewards prompt with the empty-gift icon, depending on
 * whether its reward_value is positive. The list is set at construction, so showing new data needs
 * a new adapter.
 */
package com.octo.learnerapp.rewards

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.octo.learnerapp.R
import com.octo.learnerapp.model.Reward

class RewardsAdapter(
    private var rewards: List<Reward>,
    private var context: Context
) : RecyclerView.Adapter<RewardViewHolder>() {

    override fun getItemCount(): Int {
        return rewards.size
    }

    override fun onBindViewHolder(holder: RewardViewHolder, position: Int) {
        holder.getTitleView().text = "You won\nOcto Credit worth Rs "+rewards[position].reward_value
        // Zero or negative values, such as the activity's placeholder card, take the empty-box
        // branch.
        if(rewards[position].reward_value > 0){
            holder.getIconView().setImageDrawable(context.resources.getDrawable(R.drawable.ic_gift_box));
            holder.getTitleView().text = "You won\nOcto Credit worth Rs "+rewards[position].reward_value
        }else{
            holder.getTitleView().text = "Earn Rewards\nby doing App Classes ";
            holder.getIconView().setImageDrawable(context.resources.getDrawable(R.drawable.ic_empty_gift_box));

        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RewardViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val view = layoutInflater.inflate(R.layout.reward_item, parent, false)
        return RewardViewHolder(view)
    }
}
