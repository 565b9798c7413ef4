/*
 * Downloads a fixed file into the app's internal storage through PackageDownloadService and offers
 * it for sharing. onCreate derives the file name and path, then starts the service if
 * write-storage permission is held. Otherwise it shows a dialog that either requests the
 * permission or points to the app settings. The permission result either starts the service or,
 * after three denials, stores a denied flag in Paper, which switches the dialog to its settings
 * variant on a later launch. The share chooser opens at the end of onCreate in every case.
 */
package com.octo.learnerapp.download_image

import android.app.AlertDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.Settings
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import com.octo.learnerapp.R
import com.octo.learnerapp.service.PackageDownloadService
import io.paperdb.Paper
import java.io.File

class MainActivity : AppCompatActivity() {

    private var videoUrl: String = ""
    private var fileName: String = ""
    private var filePath: String = ""
    /**
     * Counts denials within this activity instance only; the count starts again at zero whenever
     * the activity is recreated.
     */
    private var deniedCount = 0

    /**
     * Checks only the write permission, although the request below asks for read as well.
     */
    private fun isStoragePermissionDenied(): Boolean {
        return ContextCompat.checkSelfPermission(
            applicationContext,
            android.Manifest.permission.WRITE_EXTERNAL_STORAGE
        ) == PackageManager.PERMISSION_DENIED
    }

    /**
     * Passes the download source and the destination path as the url and filepath extras; both
     * fields must be set, as onCreate does, before this runs.
     */
    private fun startDownloadService() {
        val i = Intent(this, PackageDownloadService::class.java)
        i.putExtra("url", videoUrl)
        i.putExtra("filepath", filePath)
        startService(i)
    }

    private fun requestStoragePermission() {
        // Does nothing below API 23 or when write is already granted; request code 2 is the code
        // that onRequestPermissionsResult matches.
        if (ContextCompat.checkSelfPermission(
                applicationContext,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) != PackageManager.PERMISSION_GRANTED && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
        ) {
            requestPermissions(
                arrayOf(
                    android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    android.Manifest.permission.READ_EXTERNAL_STORAGE
                ), 2
            )
        }
    }

    private fun showPermissionDialog(text: String, buttonText: String) {
        val dialogView: View =
            LayoutInflater.from(this).inflate(R.layout.layout_trial_users, null)
        val alertDialog = AlertDialog.Builder(this)
            .setView(dialogView).create()

        // A transparent window background means only the inflated layout's own background is
        // drawn, not the default dialog frame.
        alertDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        alertDialog.setCancelable(true)

        val tvDialogText = dialogView.findViewById<TextView>(R.id.tvFeeBody)
        tvDialogText.text = text
        val btnOkay = dialogView.findViewById<TextView>(R.id.tvOkay)
        btnOkay.text = buttonText
        val btnCancel = dialogView.findViewById<TextView>(R.id.tvNo)
        btnOkay.setOnClickListener {
            // The isShowing check makes a second tap after dismissal do nothing.
            if (alertDialog.isShowing) {
                alertDialog.dismiss()
                // After repeated denials the permission can only be granted from the app settings
                if (buttonText == "Settings") {
                    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                    val uri = Uri.fromParts("package", packageName, null)
                    intent.data = uri
                    startActivity(intent)
                } else {
                    requestStoragePermission()
                }
            }
        }
        btnCancel.setOnClickListener(DismissDialogListener(alertDialog))
        alertDialog.show()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        val url = "https://media1.tenor.com/images/f839c6230095f69a16eda9504e3b938a/tenor.gif"
        videoUrl = "https://media1.tenor.com/images/f839c6230095f69a16eda9504e3b938a/tenor.gif"
        // Strips the directory part, so fileName is the last path segment and names the file
        // inside filesDir.
        fileName = url.replace("https://media1.tenor.com/images/f839c6230095f69a16eda9504e3b938a/", "")
        filePath =
            filesDir.absolutePath + "/" + fileName

        // Paper must be initialised before the denied flag is read below.
        Paper.init(applicationContext)
        if (isStoragePermissionDenied()) {
            val text: String
            val buttonText: String
            // The flag defaults to false, so a first launch shows the message with an Okay button
            // that re-requests the permission; once the flag is set, the Settings button is shown
            // instead.
            if (!Paper.book().read("denied", false)) {
                text =
                    "आप ये gift 🎁 अपने friends के\nसाथ share कर पाएँ इसलिए\nहम आपसे कुछ permissions\nमाँगेंगे\n\nतो आप  उनमें Allow पे click \nकरना 🙂"
                buttonText = "Okay 👍"
            } else {
                text =
                    "आप ये gift 🎁 अपने friends के\nसाथ share कर पाएँ इसलिए \nआपसे कुछ permissions \nकी ज़रूरत है\nआप settings में जाके उन permissions को Allow\nकर सकते  हैं "
                buttonText = "Settings"
            }
            showPermissionDialog(text, buttonText)
        } else {
            startDownloadService()
        }
        val myFile = File(filePath)
        Log.d("file_path", filePath)
        // The app's file goes out as a content URI of its FileProvider, which the receiving app may read.
        val myURI = FileProvider.getUriForFile(this, "$packageName.fileprovider", myFile)

        val sharingIntent = Intent(Intent.ACTION_SEND)
        sharingIntent.type = "image/gif"
        sharingIntent.putExtra(Intent.EXTRA_STREAM, myURI)
        startActivity(Intent.createChooser(sharingIntent, "Share Image Using"))

    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // grantResults[0] is the write permission, the first one requested; an empty result, as
        // when the request is cancelled, is ignored.
        if (grantResults.isNotEmpty()) {
            if (requestCode == 2 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Clearing the flag sends later launches back to the first dialog variant.
                Paper.book().write("denied", false)
                startDownloadService()
            } else if (requestCode == 2 && grantResults[0] == PackageManager.PERMISSION_DENIED) {
                // The first and second denials re-request the permission at counts 1 and 2; the
                // third reaches 3 and stores denied as true instead.
                deniedCount++
                if (deniedCount < 3) {
                    requestStoragePermission()
                } else {
                    Paper.book().write("denied", true)
                }
            }
        }
    }

    /**
     * A nested class without inner, so the listener holds only the dialog and not the activity.
     */
    private class DismissDialogListener(private val dialog: AlertDialog) : View.OnClickListener {
        override fun onClick(v: View) {
            dialog.dismiss()
        }
    }

}
