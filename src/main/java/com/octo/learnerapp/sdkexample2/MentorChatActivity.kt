/*
 * Shows a chat screen that passes typed text, with the host id from the launching intent, to the
 * Zoom SDK's InMeetingChatController, and lists received messages in a RecyclerView. Incoming
 * messages arrive through t1. Each one becomes a ChatModel that is appended to chatArray, saved as
 * the whole list with Paper under "host_chat_array", and then shown by refreshChatView. The next
 * onCreate reads that key back in loadChatHistory. The activity passes itself to the in-meeting
 * service's b in onCreate and to its c in onDestroy.
 */
package com.octo.learnerapp.sdkexample2

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.octo.learnerapp.R
import com.octo.learnerapp.ViewIds
import com.octo.learnerapp.model.ChatModel
import com.octo.learnerapp.model.InitState
import com.octo.learnerapp.model.State
import com.octo.learnerapp.utility.LearnerAnalytics
import io.paperdb.Paper
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone
import us.zoom.sdk.InMeetingAudioController
import us.zoom.sdk.InMeetingChatController
import us.zoom.sdk.ZoomSDK
import us.zoom.sdk.a0
import us.zoom.sdk.g_2
import us.zoom.sdk.h_2
import us.zoom.sdk.k

class MentorChatActivity : AppCompatActivity(), a0 {
    /**
     * Compared against each incoming message in t1 and passed as the first argument in
     * sendInMeetingChat. It is set from the "host_id" extra, which yields 0 when the extra is
     * absent.
     */
    private var hostId: Long? = 0
    private var adapter: ChatAdapter? = null
    /**
     * Backing list for ChatAdapter, read through getChatArray. It grows only in loadChatHistory
     * and t1, so text sent from this screen is not added here.
     */
    private lateinit var chatArray: ArrayList<ChatModel>

    override fun C(p0: Long) {

    }

    override fun F0(p0: Long) {

    }

    override fun J(p0: h_2?) {

    }

    override fun I0(p0: Boolean, p1: Boolean, p2: Boolean) {

    }

    override fun U(p0: Boolean) {

    }

    override fun b2(p0: Boolean, p1: Boolean, p2: h_2?) {

    }

    override fun H0(p0: Long) {

    }

    override fun M0(p0: Long) {

    }

    override fun Y(p0: Long) {

    }

    override fun c2(p0: Long) {

    }

    override fun d1(p0: Long) {

    }

    override fun g1(p0: Long) {

    }

    override fun G1(error: InMeetingAudioController.MobileRTCMicrophoneError?) {

    }

    override fun Q1(p0: Long, p1: Boolean) {

    }

    override fun n0(p0: Long) {

    }

    init {
        val state = InitState.state
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_mentor_chat)
        registerZoomListener()

        hostId = intent.getLongExtra("host_id", 0)

        LearnerAnalytics.instance.initAnalytics(this)
        // Must run before any Paper.book() call, including the read below, the one in
        // loadChatHistory and the write in t1.
        Paper.init(applicationContext)

        chatArray = ArrayList<ChatModel>()
        val layoutManager = LinearLayoutManager(this@MentorChatActivity)
        // Anchors the list to the bottom, so a short conversation sits next to the input rather
        // than at the top.
        layoutManager.stackFromEnd = true
        findViewById<RecyclerView>(ViewIds.rvHostChat).layoutManager = layoutManager

        // Attached only after chatArray is assigned, because getItemCount reads it and a lateinit
        // access before assignment throws.
        adapter = ChatAdapter()
        findViewById<RecyclerView>(ViewIds.rvHostChat).adapter = adapter

        val currentState: State = Paper.book().read("user_state", InitState.state)

        // The send_message event is logged with the raw text before the emptiness check, so an
        // empty tap is still tracked. Only non-empty text is sent and clears the field.
        findViewById<ImageView>(ViewIds.bSend).setOnClickListener {
            val userText: String = findViewById<EditText>(ViewIds.etUserText).text.toString()
            LearnerAnalytics.instance.trackEventWithKeyValue("send_message", "content", userText)
            if (userText.isNotEmpty()) {

                MentorChatActivity.sendChatMessage(this, userText)
                findViewById<EditText>(ViewIds.etUserText).text.clear()
            }
        }

        // This path finishes without going through onBackPressed, so close_chat is logged once on
        // either path.
        findViewById<ImageView>(ViewIds.ivBack).setOnClickListener {
            LearnerAnalytics.instance.trackEventWithMap("close_chat", null)
            finish()
        }

        // Runs after the adapter is attached so that the refresh it may trigger can notify and
        // scroll the list.
        loadChatHistory()

        LearnerAnalytics.instance.trackEventWithMap("open_chat", null)


    }

    companion object {
        /**
         * Gives the inner adapter and view holders access to the private list. It returns the live
         * list itself.
         */
        fun getChatArray(activity: MentorChatActivity): ArrayList<ChatModel> {
            return activity.chatArray
        }

        fun sendChatMessage(activity: MentorChatActivity, msg: String) {
            activity.sendInMeetingChat(msg)
        }
    }

    /**
     * Appends the list that t1 saved under "host_chat_array" and skips an empty saved list. Any
     * exception from the read or the append is swallowed, and the screen then opens without
     * history.
     */
    private fun loadChatHistory() {
        try {
            val savedChats = Paper.book().read<ArrayList<ChatModel>>("host_chat_array")
            if (savedChats.isEmpty()) return
            chatArray.addAll(savedChats)
            refreshChatView()
        } catch (e: Exception) {

        }
    }

    private fun registerZoomListener() {
        val zoomSDK = ZoomSDK.getInstance()
        val meetingService = zoomSDK.inMeetingService
        meetingService?.b(this)
    }

    override fun onDestroy() {
        ZoomSDK.getInstance().inMeetingService?.c(this)
        super.onDestroy()
    }

    /**
     * The empty check keeps the scroll target from being -1. With three messages, it notifies the
     * adapter and scrolls to index 2. Exceptions are swallowed, so a failed refresh does not reach
     * the caller.
     */
    private fun refreshChatView() {
        try {
            if (chatArray.isEmpty()) return
            val chatAdapter = adapter ?: return
            chatAdapter.notifyDataSetChanged()
            val recyclerView = findViewById<RecyclerView>(ViewIds.rvHostChat)
            recyclerView.smoothScrollToPosition(chatAdapter.itemCount - 1)
        } catch (e: Exception) {

        }

    }

    /**
     * Passes hostId and msg to a on the InMeetingChatController that g() returns. By this point
     * onCreate has assigned hostId from getLongExtra.
     */
    private fun sendInMeetingChat(msg: String) {
        val zoomSDK: ZoomSDK = ZoomSDK.getInstance()
        val meetingService: k = zoomSDK.inMeetingService
        val inMeetingService: InMeetingChatController = meetingService.g()
        inMeetingService.a(hostId!!, msg)
    }

    override fun O0(p0: Int) {

    }

    override fun p(p0: Int) {

    }

    override fun S(p0: Int) {

    }

    override fun u0(p0: Boolean) {

    }

    override fun u(p0: Long) {

    }

    override fun N(p0: Long) {

    }

    override fun onUserAudioTypeChanged(p0: Long) {

    }

    override fun p0(p0: Long) {

    }

    override fun e1() {

    }

    override fun E1(p0: Int, p1: Int) {

    }

    /**
     * Type is 0 when the value from the message's c() equals hostId, otherwise 1. With hostId 42,
     * a message whose c() is 42 gets a host bubble and any other value gets a user bubble.
     */
    override fun t1(message: g_2?) {
        val msgFromId = message!!.c()
        var userType = 1
        if (hostId != null) {
            if (msgFromId == hostId) userType = 0
        }


        // The time shown is when this method runs, formatted in Asia/Calcutta time, so 14:05 there
        // becomes "02:05 PM".
        val date = SimpleDateFormat("hh:mm a")
        var dateFormatted: String? = null
        try {
            date.timeZone = TimeZone.getTimeZone("Asia/Calcutta")
            dateFormatted = date.format(Date(System.currentTimeMillis())).toString()
        } catch (e: Exception) {
        }

        val chatModel = ChatModel(userType, message.content, message.senderDisplayName, dateFormatted!!)

        chatArray.add(chatModel)
        // The whole list is rewritten on every message, and this is what loadChatHistory reads
        // back on the next onCreate.
        Paper.book().write("host_chat_array", chatArray)
        refreshChatView()
        LearnerAnalytics.instance.trackEventWithKeyValue("receive_message", "content", message.content)
    }

    override fun F(p0: MutableList<Long>?) {

    }

    override fun f1(p0: MutableList<Long>?) {

    }

    override fun N0(p0: h_2?) {

    }

    override fun onBackPressed() {
        super.onBackPressed()
        LearnerAnalytics.instance.trackEventWithMap("close_chat", null)
    }

    inner class ChatAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return when (viewType) {
                0 -> {
                    val v = LayoutInflater.from(parent.context)
                            .inflate(R.layout.host_chat_bubble, parent, false)
                    HostViewHolder(v)
                }
                else -> {
                    val v = LayoutInflater.from(parent.context)
                            .inflate(R.layout.user_chat_bubble, parent, false)
                    UserViewHolder(v)
                }
            }
        }

        override fun getItemViewType(position: Int): Int {
            // Maps any non-zero type to 1, so only 0 (host_chat_bubble) and 1 (user_chat_bubble)
            // reach the create and bind methods.
            return if (getChatArray(this@MentorChatActivity)[position].type != 0) 1 else 0
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // The holder class was created for this same view type, so each cast matches the
            // holder it receives.
            when (holder.itemViewType) {
                0 -> (holder as HostViewHolder).bind(position)
                1 -> (holder as UserViewHolder).bind(position)
            }
        }

        override fun getItemCount(): Int {
            return getChatArray(this@MentorChatActivity).size
        }

        /**
         * Looks up its three TextViews once in init. On each bind it fills them with the name,
         * text and time of the chatArray entry at that position.
         */
        inner class HostViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

            private val nameView: TextView
            private val messageView: TextView
            private val dateView: TextView

            init {
                nameView = itemView.findViewById(R.id.tvHostName)
                messageView = itemView.findViewById(R.id.tvHostMessage)
                dateView = itemView.findViewById(R.id.tvHostMessageTime)
            }

            fun bind(pos: Int) {
                nameView?.text = getChatArray(this@MentorChatActivity)[pos].name
                messageView?.text = getChatArray(this@MentorChatActivity)[pos].text
                dateView?.text = getChatArray(this@MentorChatActivity)[pos].time.toString()
            }

        }

        /**
         * Works like HostViewHolder but uses the user bubble's view ids.
         */
        inner class UserViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

            private val nameView: TextView
            private val messageView: TextView
            private val dateView: TextView

            init {
                nameView = itemView.findViewById(R.id.tvUserName)
                messageView = itemView.findViewById(R.id.tvUserMessage)
                dateView = itemView.findViewById(R.id.tvUserMessageTime)
            }

            @SuppressLint("SetTextI18n")
            fun bind(pos: Int) {
                nameView?.text = getChatArray(this@MentorChatActivity)[pos].name
                messageView?.text = getChatArray(this@MentorChatActivity)[pos].text
                dateView?.text = getChatArray(this@MentorChatActivity)[pos].time.toString()
            }
        }


    }

    override fun E(p0: ByteArray?) {

    }


}
