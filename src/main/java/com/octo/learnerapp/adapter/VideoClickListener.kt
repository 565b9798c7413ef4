/*
 * On a carousel card click, stores the carousel's video list in Paper under loop_videos. It then
 * passes the clicked item's video and title to the adapter's listener.
 */
package com.octo.learnerapp.adapter

import android.util.Log
import android.view.View
import io.paperdb.Paper

class VideoClickListener(private val adapter: CarouselAdapter, private val position:Int) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        Log.d("videoclicked","videoclicked")
        // Every video of the carousel is queued for looped playback
        for (i in 0 until adapter.items!!.size){
            adapter.selectedVideos.add(adapter.items!![i].video)
        }
        // The list is written before the callback fires, so whatever the callback starts can
        // already read it.
        Paper.book().write("loop_videos", adapter.selectedVideos)
        adapter.listener.onPairReady(
            adapter.items!![position].video,
            adapter.items!![position].title
        )
    }

}
