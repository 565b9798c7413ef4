/*
 * Records a spoken doubt while the mic button is held and uploads it on release. record() and
 * send() share the recorder field: record creates it, and send stops it, releases it and clears
 * it, so a release without a started recording does nothing. The upload goes to userDoubt with the
 * file and the user id. The nested Callback then sets the status text, shows the done animation
 * and pops this fragment after a delay. onDestroyView releases any recorder still open.
 */
package com.octo.learnerapp.doubt

import android.Manifest
import android.content.pm.PackageManager
import android.media.MediaRecorder
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.octo.learnerapp.R
import com.octo.learnerapp.ViewIds
import com.octo.learnerapp.model.InitState
import com.octo.learnerapp.model.UploadAudio
import com.octo.learnerapp.networking.ApiClient
import com.octo.learnerapp.networking.SignupApiConfig
import com.octo.learnerapp.utility.LearnerAnalytics
import com.octo.learnerapp.utility.recordMic
import io.paperdb.Paper
import java.io.File
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.Response

/**
 * A doubt asked during a lesson (the chat's "Ask a doubt"): the learner holds the mic and speaks
 * it, and on release it goes to the mentor (userDoubt); once it is received the done animation
 * plays and the chat comes back.
 */
class DoubtFragment : Fragment() {
    /**
     * Views found through findCachedView, keyed by id. The map is cleared in onDestroyView because
     * its entries belong to the view that is being destroyed.
     */
    private val cachedViews = HashMap<Int, View>()
    private var recorder: MediaRecorder? = null
    /**
     * Set in onViewCreated to doubt.m4a in the cache dir. Each new press deletes and rewrites this
     * file, so only the latest doubt is ever kept.
     */
    private lateinit var recording: File

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_doubt, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        recording = File(requireContext().cacheDir, "doubt.m4a")
        view.findViewById<View>(ViewIds.tvClose).setOnClickListener { close() }
        // Returning true consumes the touch so the button keeps getting the rest of the gesture.
        // ACTION_CANCEL also sends, so a gesture taken over by a parent view still ends and
        // uploads the recording.
        view.findViewById<View>(ViewIds.micButton).setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> record()
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> send()
            }
            true
        }
    }

    override fun onDestroyView() {
        recorder?.release()
        recorder = null
        cachedViews.clear()
        super.onDestroyView()
    }

    /** The fragment's view with this id, looked up once. */
    fun findCachedView(id: Int): View? = cachedViews[id] ?: view?.findViewById<View>(id)?.also { cachedViews[id] = it }

    private fun status(text: Int) {
        (findCachedView(ViewIds.tvText) as TextView).setText(text)
    }

    private fun record() {
        // Without mic permission the press only asks for it. Nothing here restarts the recording,
        // so the learner has to press again once permission is granted.
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(arrayOf(Manifest.permission.RECORD_AUDIO), 9)
            return
        }
        // Removes the previous doubt so the new recording starts from an empty file.
        recording.delete()
        try {
            recorder = recordMic(recording)
            status(R.string.doubt_listening)
        } catch (e: Exception) {
            recorder = null
        }
    }

    private fun send() {
        // Nothing to send when no recording was started, for example when permission was missing
        // at the press.
        val active = recorder ?: return
        // stop() can throw, for example on a release right after the press. The exception is
        // swallowed so that release() and the upload still run.
        try {
            active.stop()
        } catch (e: Exception) {
        }
        active.release()
        recorder = null
        // Makes sure the file exists so the multipart body can be built even when the recorder
        // wrote nothing.
        if (!recording.exists()) recording.createNewFile()
        status(R.string.doubt_sending)
        val state = Paper.book().read("user_state", InitState.state)
        // The part is named file, carries the cache file's name and is typed audio/mp4; the user
        // id travels as a separate text/plain part.
        val file = MultipartBody.Part.createFormData("file", recording.name, RequestBody.create(MediaType.parse("audio/mp4"), recording))
        ApiClient.retrofit.create(SignupApiConfig::class.java)
            .userDoubt(state.server, file, RequestBody.create(MediaType.parse("text/plain"), state.user.id))
            .enqueue(Callback(this))
    }

    private fun close() {
        // isAdded guards the delayed close, which can fire after the learner has already left the
        // screen.
        if (isAdded) parentFragmentManager.popBackStack()
    }

    /** The mentor has the doubt: the done animation, then the chat again. */
    class Callback(@JvmField val fragment: DoubtFragment) : retrofit2.Callback<UploadAudio> {
        override fun onResponse(call: Call<UploadAudio>, response: Response<UploadAudio>) {
            val answer = response.body()
            // The body is read first, but nothing touches a fragment that is no longer attached.
            if (!fragment.isAdded) return
            if (answer == null || !answer.success) {
                fragment.status(R.string.doubt_again)
                return
            }
            LearnerAnalytics.trackEventWithMap("doubt_asked", null)
            (fragment.findCachedView(ViewIds.tvText) as TextView).text = answer.display_text
            fragment.findCachedView(ViewIds.animationView)?.visibility = View.VISIBLE
            // DoneAnimationTask runs on the next pass of the view's queue. The close is posted
            // 2500 ms later, so display_text and the animation stay on screen that long.
            fragment.requireView().post(DoneAnimationTask(this))
            fragment.requireView().postDelayed({ fragment.close() }, 2500)
        }

        /**
         * On a network failure, the exception's class name is reported and the status asks to try
         * again; holding the mic starts a fresh recording.
         */
        override fun onFailure(call: Call<UploadAudio>, t: Throwable) {
            LearnerAnalytics.trackApiError("user_doubt", t.javaClass.simpleName)
            if (fragment.isAdded) fragment.status(R.string.doubt_again)
        }
    }
}
