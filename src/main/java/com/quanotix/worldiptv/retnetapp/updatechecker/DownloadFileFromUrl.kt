/*
 * Downloads the file at the first URL given to execute into external storage under apkName, shows
 * a themed progress dialog that cannot be cancelled, and starts installation when the copy
 * finishes. onPreExecute asks for storage permission and builds the dialog on the UI thread.
 * doInBackground streams the bytes and publishes strings of the form "percent @done/total".
 * onProgressUpdate parses those strings into the donut and the size label. onPostExecute dismisses
 * the dialog and calls InstallApkToDownloaded only if the downloaded flag was set. All four steps
 * share the dialogProgress field, so onCreateDialog must run before any progress update.
 */
package com.quanotix.worldiptv.retnetapp.updatechecker

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.AsyncTask
import android.os.Environment
import android.util.Log
import android.view.View
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.github.lzyzsd.circleprogress.DonutProgress

import java.io.BufferedInputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.net.MalformedURLException
import java.net.URL

class DownloadFileFromUrl(
    private var mContext: Context,
    private var apkName: String,
    private var applicationId: String,
    private val materialColor: Int,
    private val backgroundColor: Int,
    private val focusedColor: Int,
    private val fontColor: Int
) : AsyncTask<String, String, Void>() {
    /**
     * Holds the dialog that onProgressUpdate and onPostExecute read; onCreateDialog swaps in the
     * laid-out instance.
     */
    private var dialogProgress: Dialog? = null

    /**
     * The only id for which onCreateDialog builds a dialog; any other id returns null.
     */
    val progress_bar_type = 0
    /**
     * Counts the progress updates handled on the UI thread. This is separate from the local count
     * in doInBackground.
     */
    var count = 0
    /**
     * Set only after both streams close without an exception, and it decides whether onPostExecute
     * installs.
     */
    private var downloaded = false

    init {
        // Keeps the field non-null from construction until onCreateDialog replaces it.
        dialogProgress = Dialog(mContext)
    }

    override fun onPreExecute() {
        super.onPreExecute()
        // The context must be an Activity, otherwise this cast throws ClassCastException.
        PermissionUtil.verifyStoragePermissions(mContext as Activity)
        val dialog = onCreateDialog(progress_bar_type)
        // onCreateDialog returns a dialog for progress_bar_type, so the non-null assertion holds.
        dialog!!.show()
    }

    override fun doInBackground(vararg urls: String?): Void? {
        try {
            val url = URL(urls[0])

            val folder = Environment.getExternalStorageDirectory()
            // The file is written to the root of external storage, the same path that
            // InstallApkToDownloaded reads.
            val apkFile = File(folder, apkName)
            val inputStream = BufferedInputStream(url.openStream())
            val outputStream = FileOutputStream(apkFile)

            val data = ByteArray(1024)
            var total: Long = 0
            // Opens a second connection only to read Content-Length, which is the total used for
            // percentages.
            var fileSize: Long = url.openConnection().contentLength.toLong()
            var count: Int
            var progressCount = 1//This is for updating progress for 10kb

            count = inputStream.read(data, 0, 1024)
            // Copies in chunks of up to 1024 bytes until read returns -1 at end of stream.
            while (count != -1) {
                outputStream.write(data, 0, count)
                total += count
                count = inputStream.read(data, 0, 1024)
                // Fires once per 10000 bytes. At total 10240, 10240/10000 is 1 and matches
                // progressCount 1, so progressCount becomes 2 and the next update waits for 20000.
                // Because reads are at most 1024 bytes, no step can be skipped. The count == -1
                // check, made after the next read, also publishes the final chunk.
                if(total/10000 == progressCount.toLong() || count == -1){
                    //Updating dialog for every 10kb
                    publishProgress("${total*100/fileSize} @${bytes2String(total)}/${bytes2String(fileSize)}")
                    progressCount++
                }
            }


            outputStream.close()
            inputStream.close()
            downloaded = true

        } catch (ex: MalformedURLException) {

        } catch (ex: IOException) {
            ex.printStackTrace()
        }
        return null
    }

    override fun onProgressUpdate(vararg values: String?) {
        super.onProgressUpdate(*values)
        // Views are looked up on every update, so dialogProgress must already hold the inflated
        // custom layout.
        val mProgress = dialogProgress!!.findViewById<DonutProgress>(R.id.donut_progress)
        val mFileSize = dialogProgress!!.findViewById<TextView>(R.id.tv_file_size)
        val mAppName = dialogProgress!!.findViewById<TextView>(R.id.tv_app_name)
        val loadingPanel = dialogProgress!!.findViewById<RelativeLayout>(R.id.loadingPanel)
        // The first update swaps the indeterminate loading panel for the donut, size and name
        // views. Later updates set the same values again.
        loadingPanel.visibility = View.GONE

        mFileSize.visibility = View.VISIBLE
        mProgress.visibility = View.VISIBLE
        mAppName.visibility = View.VISIBLE
        mProgress.max = 100
        count++

        Log.i("Value", values[0].toString())
        // The text before " @" is the integer percent, such as 50. The text after the last "@"
        // becomes the size label, such as "1 MB/2 MB".
        mProgress.progress = values[0]!!.substringBefore(" @").toFloat()
        mFileSize.text = values[0]!!.substringAfterLast("@")
    }

    override fun onPostExecute(result: Void?) {
        super.onPostExecute(result)
        // The dialog is dismissed whether or not the download succeeded. Installation depends only
        // on the downloaded flag.
        dialogProgress!!.dismiss()
        if (downloaded) InstallApkToDownloaded(mContext,apkName,applicationId).installApk()
    }

    /**
     * Showing Dialog
     */
    private fun onCreateDialog(id: Int): Dialog? {
        if (id == progress_bar_type) {
            val dialogProgress = Dialog(mContext)
            // Stored so that the later callbacks use this instance and not the one created in
            // init.
            this.dialogProgress = dialogProgress
            dialogProgress.setContentView(R.layout.custom_progress_dialog)
            val window = dialogProgress.getWindow()
            // A transparent window lets only the tinted layout background show.
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            var mLayout: ConstraintLayout = dialogProgress.findViewById(R.id.view)
            val mProgress: DonutProgress = dialogProgress.findViewById(R.id.donut_progress)
            val mFileSize: TextView = dialogProgress.findViewById(R.id.tv_file_size)
            val mAppName: TextView = dialogProgress.findViewById(R.id.tv_app_name)
            val mProgressLoading: ProgressBar = dialogProgress.findViewById(R.id.p_loading)
            val mTvProgress: TextView = dialogProgress.findViewById(R.id.tv_progress)

            // The constructor colour arguments are used as colour resource ids and resolved
            // through the context.
            mLayout.backgroundTintList = mContext.resources.getColorStateList(backgroundColor)
            mProgressLoading.indeterminateTintList = mContext.getColorStateList(materialColor)
            mTvProgress.setTextColor(mContext.getColor(fontColor))

            mFileSize.setTextColor(mContext.getColor(focusedColor))
            mAppName.setTextColor(mContext.getColor(fontColor))
            mProgress.setTextColor(mContext.resources.getColor(focusedColor))
            mProgress.finishedStrokeColor = mContext.resources.getColor(focusedColor)
            //Only filename and not extension
            mAppName.text = apkName.substringBeforeLast(".")

            // The dialog cannot be cancelled, so it stays up until onPostExecute dismisses it.
            dialogProgress.setCancelable(false)
            dialogProgress.show()
            return dialogProgress
        }
        return null
    }


}
