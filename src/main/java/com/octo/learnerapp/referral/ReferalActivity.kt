/*
 * Shows a referral screen filled from the launching intent's extras, fetches a referral link from
 * the server, and shares a downloaded image together with that link. The share button stays
 * disabled until fetchReferUrl receives a non-empty URL. When the storage permission is granted, a
 * tap starts PackageDownloadService, whose ResultReceiver callback runs shareReferral. When it is
 * denied, a dialog explains why and then either requests the permission or opens app settings,
 * depending on the persisted "denied" flag. Paper storage keeps that flag, the share count and the
 * user state across launches.
 */
package com.octo.learnerapp.referral

import android.Manifest
import android.accounts.NetworkErrorException
import android.app.AlertDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.ResultReceiver
import android.provider.Settings
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider

import com.google.gson.JsonSyntaxException
import com.octo.learnerapp.R
import com.octo.learnerapp.model.InitState
import com.octo.learnerapp.model.ReferModelClass
import com.octo.learnerapp.networking.ApiClient
import com.octo.learnerapp.networking.SignupApiConfig
import com.octo.learnerapp.service.PackageDownloadService
import com.octo.learnerapp.utility.LearnerAnalytics
import com.squareup.picasso.Picasso

import io.paperdb.Paper

import kotlinx.android.synthetic.main.activity_referral.*

import java.io.File
import java.io.IOException
import java.io.PrintWriter
import java.io.StringWriter
import java.net.ConnectException
import java.net.SocketException
import java.util.concurrent.TimeoutException

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ReferalActivity : AppCompatActivity() {

    /**
     * Counts permission denials for this activity instance only. It is not persisted, so it starts
     * at zero whenever the activity is created again.
     */
    private var deniedCount = 0
    /**
     * Starts as InitState.state and is replaced from Paper in onCreate. Its isTrial picks the
     * analytics setup, and its server and user.id are the arguments of getReferUrl.
     */
    private var userState = InitState.state
    private var referUrl = ""
    var imageUrl = ""
    private var imageName = ""
    /**
     * Created while the activity is constructed, so it binds to that thread's looper, and the
     * download receiver's onReceiveResult is posted there.
     */
    private val handler = Handler()
    var filePath = ""
    private var shareText = ""

    /**
     * Returns true when the write-storage permission is denied, so callers treat true as "must
     * ask", not as "granted".
     */
    private fun checkPermission(): Boolean {
        val result = ContextCompat.checkSelfPermission(
            applicationContext,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
        return result == PackageManager.PERMISSION_DENIED
    }

    /**
     * Passes the image URL, the target path and a receiver to the service. The receiver ignores
     * resultCode and resultData, so any result it gets leads to shareReferral.
     */
    private fun startService(url: String, filepath: String) {

        val startServiceIntent = Intent(this, PackageDownloadService::class.java)
        startServiceIntent.putExtra("url", url)
        startServiceIntent.putExtra("filepath", filepath)
        // Sharing runs once the service reports that the download is over; any exception is
        // swallowed.
        startServiceIntent.putExtra("receiver", object : ResultReceiver(handler) {
            override fun onReceiveResult(resultCode: Int, resultData: Bundle?) {
                try {
                    shareReferral()
                } catch (exception: Exception) {

                }


            }

        })
        startService(startServiceIntent)

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_referral)


        // Paper must be initialised before the reads and writes below.
        Paper.init(applicationContext)

        val isPaid = Paper.book().read("isPaid", false) as Boolean
        userState = Paper.book().read("user_state", InitState.state)

        // Only users who are paid and not on trial get initAnalytics; all others get
        // initAnalyticsAndState.
        if (isPaid && !userState.isTrial) {
            LearnerAnalytics.instance.initAnalytics(this)
        } else {
            LearnerAnalytics.instance.initAnalyticsAndState(this)
        }


        // Marks the user as referred each time the screen opens, before any share happens.
        Paper.book().write("is_referred", true)

        // Runs after setContentView because it disables tvShareButton through the synthetic view
        // lookup.
        fetchReferUrl()

        // Each cast throws if its extra is missing, so the launcher must supply all seven string
        // extras: title, sub_title, image, description, cta, image1 and text.
        val title = intent.getStringExtra("title") as String
        val subTitle = intent.getStringExtra("sub_title") as String
        val image = intent.getStringExtra("image") as String
        val description = intent.getStringExtra("description") as String
        val cta = intent.getStringExtra("cta") as String
        imageUrl = intent.getStringExtra("image1") as String
        // Removes the fixed URL prefix so that only the trailing file name remains. For example,
        // that prefix followed by "card.png" gives "card.png". If image1 has another base, nothing
        // is removed and the whole URL is used as the name.
        imageName = imageUrl.trim().replace("https://media-bucket.example/assets/referral/", "")
        // The image is saved in the app's files under that name, where PackageDownloadService
        // writes.
        filePath = filesDir.absolutePath + "/" + imageName
        shareText = intent.getStringExtra("text") as String


        tvTitle.text = title
        tvsubTitle.text = subTitle
        tvDescription.text = description
        tvShareButton.text = cta

        // The banner comes from the "image" extra. The file that is downloaded and shared comes
        // from "image1".
        Picasso.get()
            .load(image)
            .into(ivImage)


        tvShareButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // True here means the storage permission is currently denied.
                if (checkPermission()) {

                    val text: String
                    val buttonText: String
                    // Set to true after repeated denials in onRequestPermissionsResult, set back
                    // to false on a grant, and false when it was never written.
                    var status = Paper.book().read("denied", false)


                    // showPermissionDialog compares the button text with the literal "Settings".
                    // That makes the first branch request the permission and the second open app
                    // settings.
                    if (status == false) {
                        text = "\u0906\u092a \u092f\u0947 gift \ud83c\udf81 \u0905\u092a\u0928\u0947 friends \u0915\u0947\n\u0938\u093e\u0925 share \u0915\u0930 \u092a\u093e\u090f\u0901 \u0907\u0938\u0932\u093f\u090f\n\u0939\u092e \u0906\u092a\u0938\u0947 \u0915\u0941\u091b permissions\n\u092e\u093e\u0901\u0917\u0947\u0902\u0917\u0947\n\n\u0924\u094b \u0906\u092a  \u0909\u0928\u092e\u0947\u0902 Allow \u092a\u0947 click \n\u0915\u0930\u0928\u093e \ud83d\ude42"
                        buttonText = "Okay 👍"
                    } else {
                        text = "\u0906\u092a \u092f\u0947 gift \ud83c\udf81 \u0905\u092a\u0928\u0947 friends \u0915\u0947\n\u0938\u093e\u0925 share \u0915\u0930 \u092a\u093e\u090f\u0901 \u0907\u0938\u0932\u093f\u090f \n\u0906\u092a\u0938\u0947 \u0915\u0941\u091b permissions \n\u0915\u0940 \u091c\u093c\u0930\u0942\u0930\u0924 \u0939\u0948\n\u0906\u092a settings \u092e\u0947\u0902 \u091c\u093e\u0915\u0947 \u0909\u0928 permissions \u0915\u094b Allow\n\u0915\u0930 \u0938\u0915\u0924\u0947  \u0939\u0948\u0902 "
                        buttonText = "Settings"
                    }
                    showPermissionDialog(text, buttonText)
                } else {
                    // The permission is granted, so the image is downloaded and shared once the
                    // service reports back.
                    startService(imageUrl, filePath)
                }
            }
        })
    }


    /**
     * The button is enabled only when the response succeeds with a body whose refer_url is
     * non-empty. On failure it stays disabled.
     */
    private fun fetchReferUrl() {
        tvShareButton.isEnabled = false
        ApiClient.getRetrofit().create(SignupApiConfig::class.java)
            .getReferUrl(userState.server, userState.user.id).enqueue(object : Callback<ReferModelClass?> {
                override fun onFailure(call: Call<ReferModelClass?>, t: Throwable) {


                    try {

                        // The order of the checks matters: ConnectException extends
                        // SocketException, which extends IOException. A ConnectException therefore
                        // gets its own label, not "IOException". Any other throwable gets the text
                        // of Unit.toString().
                        val errorName = when (t) {
                            is ConnectException -> {
                                "ConnectException"
                            }
                            is SocketException -> {
                                "SocketException"
                            }
                            is JsonSyntaxException -> {
                                "JsonSyntaxException"
                            }
                            is IOException -> {
                                "IOException"
                            }
                            is TimeoutException -> {
                                "TimeoutException"
                            }
                            is NetworkErrorException -> {
                                "NetworkErrorException"
                            }
                            else -> {
                                t.printStackTrace()
                                Unit.toString()
                            }
                        }

                        try {
                            // Turns the full stack trace into a string for
                            // trackApiErrorWithMixpanel. A failure there is caught, so
                            // trackApiError still runs.
                            var sw: StringWriter = StringWriter()
                            var pw: PrintWriter = PrintWriter(sw)
                            t.printStackTrace(pw)
                            var sStackTrace: String = sw.toString()

                            LearnerAnalytics.instance.trackApiErrorWithMixpanel("getReferUrl", errorName, sStackTrace);

                        } catch (e: Exception) {

                        }

                        LearnerAnalytics.instance.trackApiError("getReferUrl", errorName);

                        Log.d("network", "failure network")
                        t.printStackTrace()
                    } catch (e: Exception) {

                    }
                    Log.d("network", "failure network")
                    t.printStackTrace()
                }

                override fun onResponse(call: Call<ReferModelClass?>, response: Response<ReferModelClass?>) {
                    if (response.isSuccessful && response.body() != null) {
                        referUrl = response.body()!!.refer_url
                        // An empty link leaves the share button disabled.
                        if (referUrl != "") {
                            tvShareButton.isEnabled = true
                        }
                    }
                }
            })
    }

    /**
     * Opens this app's system details page so the user can allow the permission there after it was
     * given up on.
     */
    private fun openAppSettings() {
        val intent: Intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        val uri: Uri = Uri.fromParts("package", packageName, null)
        intent.data = uri
        startActivity(intent)
    }

    /**
     * Runs from the download receiver, after the service reports on the file at filePath.
     * getUriForFile throws if that path is not under a configured provider root, and the
     * receiver's catch absorbs the exception.
     */
    private fun shareReferral() {

        // The app's file goes out as a content URI of its FileProvider, which the receiving app may read.
        val uri = FileProvider.getUriForFile(this, "$packageName.fileprovider", File(filePath))


        // Increments the persisted share count. For example, a stored 4 becomes 5, is sent with
        // the event, and is then written back.
        var count = Paper.book().read("share_count", 0)
        count++


        LearnerAnalytics.instance.trackLinkAttempt(
            "click_share",
            referUrl,
            count
        )



        Paper.book().write("share_count", count)


        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.type = "image/*"
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri)
        // The message is a newline, then shareText, then the referral link.
        shareIntent.putExtra(Intent.EXTRA_TEXT, "\n$shareText $referUrl")
        shareIntent.type = "text/plain"
        // Lets the chosen app read the content URI.
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        startActivity(Intent.createChooser(shareIntent, "Share Via"))
        // Closes the referral screen as soon as the chooser is launched.
        finish()
    }


    /**
     * Asks for write and read storage together under request code 2. Below API 23 no request is
     * made.
     */
    private fun requestPermission() {
        val result = ContextCompat.checkSelfPermission(
            applicationContext,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )

        if (result != PackageManager.PERMISSION_GRANTED) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // request code 2 identifies the storage permission request
                this.requestPermissions(
                    arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE),
                    2
                )
            }
        }
    }


    /**
     * Builds the permission dialog from layout_trial_users. key becomes the body text, and
     * buttonText both labels the confirm button and chooses its action.
     */
    private fun showPermissionDialog(key: String, buttonText: String) {
        val inflater: LayoutInflater = LayoutInflater.from(this)
        val alertLayout = inflater.inflate(R.layout.layout_trial_users, null)

        val builder = AlertDialog.Builder(this).setView(alertLayout).create()
        // The transparent window background leaves only the inflated layout's own background
        // visible.
        builder.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        builder.setCancelable(true)

        val text = alertLayout.findViewById<TextView>(R.id.tvFeeBody)
        val ok = alertLayout.findViewById<TextView>(R.id.tvOkay)
        val no = alertLayout.findViewById<TextView>(R.id.tvNo)

        text.text = key

        ok.text = buttonText


        ok.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // The isShowing check stops a second tap from acting again once the dialog is
                // closed.
                if (builder.isShowing) {
                    builder.dismiss()

                    LearnerAnalytics.instance.trackEventWithContext("click_okay", "referral_permissions");

                    if (buttonText == "Settings") {

                        LearnerAnalytics.instance.trackEventWithContext("show_permission_settings_dialog", "referral_permissions");

                        openAppSettings()
                    } else {

                        LearnerAnalytics.instance.trackEventWithContext("show_permissions_dialog", "referral_permissions");

                        requestPermission()
                    }

                }
            }

        })

        // DismissClickListener logs "click_no" and closes the dialog without asking for anything.
        no.setOnClickListener(DismissClickListener(builder))

        builder.show()
    }


    /**
     * Only the first result is read, which is the write permission because it is first in the
     * request array. An empty result, as when the request is interrupted, is ignored.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        if (grantResults.isNotEmpty()) {
            if (requestCode == 2 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                Paper.book().write("denied", false)

                LearnerAnalytics.instance.trackEventWithContext("permission_granted", "referral_permissions");


                startService(imageUrl, filePath)
            } else if (requestCode == 2 && grantResults[0] == PackageManager.PERMISSION_DENIED) {
                // The first and second denials (count 1 and 2) ask again immediately, without the
                // dialog. The third denial persists "denied", so later taps lead to the settings
                // dialog.
                deniedCount++
                if (deniedCount < 3) {
                    requestPermission()
                } else {
                    Paper.book().write("denied", true)
                }
            }
        }
    }

}
