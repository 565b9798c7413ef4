/*
 * Background WorkManager job that posts the next pending notification from the list stored under
 * notif_array. Each run shows at most one entry: the first one not yet displayed. It marks that
 * entry displayed and writes the list back before posting, so a later run moves on to the next
 * entry. showNotification logs the entry's analytics event and builds the notification.
 */
package com.octo.learnerapp.fcm

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.work.Data
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.octo.learnerapp.R
import com.octo.learnerapp.model.NotificationSequence
import com.octo.learnerapp.utility.LearnerAnalytics
import io.paperdb.Paper

class NotificationWorker(appContext: Context, workerParams: WorkerParameters) : Worker(appContext, workerParams) {

    override fun doWork(): Result {
        try {
            inputData
            val notificationSequenceList = arrayListOf<NotificationSequence>()
            // If the key is missing the read gives null, addAll throws, and the catch still lets
            // the job report success.
            val array: Collection<NotificationSequence> = Paper.book().read("notif_array")
            notificationSequenceList.addAll(array)
            for (i in 0 until notificationSequenceList.size) {
                if (!notificationSequenceList[i].isDisplayed) {
                    notificationSequenceList[i].isDisplayed=true
                    // The whole list is persisted before posting, so a failure in showNotification
                    // still counts the entry as shown.
                    Paper.book().write("notif_array", notificationSequenceList)
                    showNotification(notificationSequenceList[i].text,notificationSequenceList[i].body ,notificationSequenceList[i].behavior,notificationSequenceList[i].isCancelable,notificationSequenceList[i].event)
                    break
                }
            }
        } catch (e:Exception) {
        }
        // The job returns success with this output whether or not a notification was posted, so
        // WorkManager does not retry it.
        val output: Data = Data.Builder()
                .putString("work_result","Jobs Finished")
                .build()
        return Result.success(output)

    }
    private fun showNotification(title: String?, body: String?,behavior:String?,isCancelable:Boolean,event:String?) {

        val learnerAnalytics = LearnerAnalytics.getInstance()

        learnerAnalytics.trackEventWithMap(event,null)
        val CHANNEL_ID = "task_channel"   // The id of the channel.
        val name = "task_name"
        val notificationManager = applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // Channels exist only from API 26; creating an existing channel again leaves it unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val importance = NotificationManager.IMPORTANCE_DEFAULT
            val mChannel = NotificationChannel(CHANNEL_ID, name, importance)
            notificationManager.createNotificationChannel(mChannel)
        }

        val notificationBuilder= NotificationCompat.Builder(applicationContext, CHANNEL_ID)
                .setContentTitle(title)
                .setContentText(body)
                .setSmallIcon(R.mipmap.ic_launcher)
        notificationBuilder.setAutoCancel(isCancelable)
        // "sticky" makes the notification ongoing and "normal" clears that; any other value keeps
        // the builder default.
        if(behavior=="sticky") {
            notificationBuilder.setOngoing(true)
        }else if(behavior=="normal"){
            notificationBuilder.setOngoing(false)
        }
        // The fixed id 1 means each new notification replaces the one shown before.
        notificationManager.notify(1, notificationBuilder.build())
    }
}
