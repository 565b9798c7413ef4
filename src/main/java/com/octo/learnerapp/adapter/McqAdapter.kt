/*
 * Lists multiple-choice responses as text cards and rewrites each response's placeholder tokens
 * before showing it. The tokens are replaced from a map stored in Paper under placeholderInfo.
 * Clicks go to a ResponseClickListener built with this adapter and the card's position.
 * resolvePlaceholders exposes the same rewriting to other callers.
 */
package com.octo.learnerapp.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.octo.learnerapp.R
import com.octo.learnerapp.fragments.StringPairListener
import com.octo.learnerapp.model.ResponseArray
import io.paperdb.Paper

class McqAdapter(
    responseArray: List<ResponseArray>,
    mCQBubble1: StringPairListener) : RecyclerView.Adapter<McqViewHolder>() {
    var items: List<ResponseArray> = responseArray
    val bubbleFragment: StringPairListener = mCQBubble1

    // Replaces each known "_OCTO" token with its stored value; unknown tokens are dropped
    private fun replacePlaceholders(str: String): String {
        return try {
            var updatedString: String? = ""
            val p = Paper.book().read<HashMap<String, String>>("placeholderInfo")
            // With an empty map or no token, the input is returned unchanged; a missing map or any
            // other exception also ends in the catch, which returns str.
            if (p.isNotEmpty() && str.contains("_OCTO")) {
                // Tokens are whole space-separated words, so a token with punctuation attached,
                // such as NAME_OCTO followed by a comma, is looked up with the comma included and
                // must match a key exactly.
                val list: MutableList<String> = ArrayList(str.split(" ").dropLastWhile { it.isEmpty() })
                var finalString = ""
                var keyFound = ""
                for (i in list.indices) {
                    updatedString = if (list[i].contains("_OCTO")) {
                        keyFound = list[i]
                        if (p.containsKey(keyFound)) {
                            p[keyFound]
                        } else {
                            continue
                        }
                    } else {
                        list[i]
                    }
                    // Each kept word is prefixed with a space, so the result starts with one: "Hi
                    // A_OCTO" with the map {A_OCTO=x} gives " Hi x".
                    finalString = "$finalString $updatedString"
                }
                return finalString

            } else {
                return str
            }
        } catch (e: Exception) {
            return str
        }
    }

    fun resolvePlaceholders(str: String): String {
        return replacePlaceholders(str)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: McqViewHolder, position: Int) {
        holder.let {
            it.text.text = replacePlaceholders(items[position].text)
            it.cardLayout.tag = position
            it.cardLayout.setOnClickListener(ResponseClickListener(this,position))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): McqViewHolder {
        val itemView =
            LayoutInflater.from(parent.context).inflate(R.layout.bubble_mcq, parent, false)
        return McqViewHolder(itemView)
    }

}
