/*
 * Fetches and activates remote config, then parses its "hints" string with Gson as a JSON array of
 * Hint and shows the result in a vertical list. The list is set up in the completion listener,
 * which is tied to this activity. It stays empty until the fetch ends and is filled whether or not
 * the fetch succeeded, from whatever values are active then.
 */
package com.octo.learnerapp.hint

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import com.octo.learnerapp.R
import com.octo.learnerapp.model.Hint

/**
 * The hints of the word games: the list that remote config's "hints" holds, each with the video
 * that explains it.
 */
class HintActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_hint)
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        remoteConfig.fetchAndActivate().addOnCompleteListener(this) {
            // When there is no JSON to parse Gson gives null, and the elvis turns that into an
            // empty list.
            val hints = Gson().fromJson(remoteConfig.getString("hints"), Array<Hint>::class.java) ?: emptyArray()
            val list = findViewById<RecyclerView>(R.id.rvHint)
            list.layoutManager = LinearLayoutManager(this)
            list.adapter = HintAdapter(this, hints.toList())
        }
    }
}
