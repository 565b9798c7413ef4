package com.octo.learnerapp.home

import android.content.Context
import android.util.AttributeSet
import android.view.MenuItem
import com.google.android.material.bottomnavigation.BottomNavigationView

/**
 * BottomNavigationView with option to listen for item's index instead of the MenuItem
 */
class ListenableBottomNavigationView
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BottomNavigationView(context, attrs, defStyleAttr), BottomNavigationView.OnNavigationItemSelectedListener {

    private val listeners = arrayListOf<BottomNavigationView.OnNavigationItemSelectedListener>()

    init {
        // Registers this view as the single listener on the superclass. Every other listener goes
        // into the list instead, so none of them replaces this fan-out.
        super.setOnNavigationItemSelectedListener(this)
    }

    /**
     * Adds a listener to the list of listeners that are all notified on every item selection
     */
    private fun addListener(listener: BottomNavigationView.OnNavigationItemSelectedListener) {
        listeners.add(listener)
    }

    fun addIndexSelectedListener(listener: (index: Int) -> Unit) {
        addListener(object : BottomNavigationView.OnNavigationItemSelectedListener {
            override fun onNavigationItemSelected(item: MenuItem): Boolean {
                // Finds the position by comparing menu items. If the item is not in the menu, the
                // callback never fires.
                for (i in 0 until menu.size()) {
                    if (menu.getItem(i) == item) {
                        listener.invoke(i)
                    }
                }
                // Returns false, so this listener never marks the item as selected by itself. Only
                // other listeners returning true do that.
                return false
            }
        })
    }

    /**
     * Notify on all listeners, and return true if at least one result was true
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        // Every listener is called before the results are combined, because map runs all of them.
        // With no listeners the result is false.
        return listeners
            .map { it.onNavigationItemSelected(item) }
            .fold(false) { anySelected, selected -> anySelected || selected }
    }

    // Overridden to add a listener rather than replace one. A null listener is ignored, so
    // existing listeners cannot be cleared this way.
    override fun setOnNavigationItemSelectedListener(listener: BottomNavigationView.OnNavigationItemSelectedListener?) {
        listener?.run {
            addListener(this)
        }
    }
}
