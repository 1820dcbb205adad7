/*
 * Lets the user choose a text or spreadsheet file, or receive one from another app, and send it to
 * the server while a dialog shows progress. A file that arrives through the navigation argument in
 * onStart, or from the chooser result in onActivityResult, first goes to onShare, which offers a
 * WeChat share whose callback is given the fragment and that file. upload posts the file as a
 * multipart request, drives the arc of a loading dialog from send progress and then from a
 * one-second timer, and calls the optional listener only on success. shareUploaded offers a second
 * share to Moments with its own listener, and request code 100 ties onUpload's chooser to
 * onActivityResult.
 */
package com.dorridex.sale.ui.fragment

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.util.Log
import android.view.WindowManager
import android.widget.Toast
import androidx.navigation.fragment.navArgs
import app.ui.fragment.BaseFragment
import app.ui.fragment.UploadShareListener
import app.ui.fragment.ShareUploadedListener
import app.util.DialogUtils
import com.afollestad.assent.Permission
import com.afollestad.assent.runWithPermissions
import com.dorridex.sale.R
import com.dorridex.sale.ui.dialog.InfoDialog
import app.ui.dialog.LoadingDialog
import com.dorridex.sale.util.api.ApiUrls
import com.dorridex.sale.util.file.FileUtils
import com.github.kittinunf.fuel.core.FileDataPart
import com.github.kittinunf.fuel.httpUpload
import com.github.kittinunf.result.Result
import com.github.lzyzsd.circleprogress.ArcProgress
import com.umeng.analytics.MobclickAgent
import com.umeng.socialize.ShareAction
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMWeb
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.io.File

class UploadFragment : BaseFragment() {

        /**
         * Navigation arguments, read lazily from the fragment's arguments on first use; only the
         * nullable uri is used here.
         */
        private val args: UploadFragmentArgs by navArgs()
        /**
         * Set before the first share, so repeated onStart calls on the same instance skip the uri
         * argument.
         */
        private var uriShared = false

        override fun getLayoutId(): Int {
            return R.layout.fragment_upload
        }

        override fun onStart() {
            super.onStart()
            // The uri argument is set when the fragment is opened with a file from another app.
            // It is offered for sharing once; a later onStart, as on return from the share, is quiet.
            args.uri?.takeUnless { uriShared }?.run {
                uriShared = true
                // The uri is turned into a path and wrapped in a File without checking it exists;
                // onShare logs and records whether it does.
                onShare(File(FileUtils.getPath(this@UploadFragment.context, this)))
                // The uri authority is recorded to show which app supplied the file.
                MobclickAgent.onEventObject(context, "UploadFragment-start-from-outside", mapOf("authority" to authority))
            }
        }

        override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
            // Only a successful result for the chooser started in onUpload with request code 100
            // is handled; a cancelled pick or any other request is ignored.
            if (resultCode == Activity.RESULT_OK && requestCode == 100 && data != null) {
                data.data?.run {
                    onShare(File(FileUtils.getPath(this@UploadFragment.context, this)))
                    MobclickAgent.onEventObject(context, "UploadFragment-onActivityResult-RequestFile", mapOf("authority" to authority))
                }
            }
        }

        private fun onShare(file: File) {
            // Records whether the resolved path names an existing file, since a path that cannot
            // be resolved still yields a File.
            MobclickAgent.onEventObject(context, "UploadFragment-onShare", mapOf("file-exists" to file.exists().toString()))
            Log.d(TAG, "on share file[${file.exists()}]:${file.path}")

            // With no context, as when the fragment is detached, no dialog is shown and nothing is
            // shared.
            context?.run {
                // The lambda builds and starts the share; the dialog's title, message and button
                // text are set in apply before DialogUtils shows it.
                DialogUtils.showDialog(InfoDialog(this, {
                    val platform = SHARE_MEDIA.WEIXIN
                    val image = UMImage(context, R.drawable.share)
                    val title = "电销签单成功翻倍的秘密！"
                    val description = "一键筛选空号、拒接号，电销效率提升 95%的电销神器。"
                    val targetUrl = "http://download.example/h5/download/?app_identify=com.dorridex.sale"

                    // The share starts from the hosting activity, and UploadShareListener receives
                    // the fragment and the file, so what follows the share is up to that listener.
                    ShareAction(activity)
                            .setPlatform(platform)
                            .withMedia(UMWeb(targetUrl, title, description, image))
                            .setCallback(UploadShareListener(this@UploadFragment, file))
                            .share()

                }).apply {
                    title = getString(R.string.string_share_to_weixin_title)
                    message = getString(R.string.string_share_info)
                    positiveText = getString(R.string.string_go_to_share)
                })
            }
        }
        /**
         * After an upload, shares the same link to WeChat Moments, with ShareUploadedListener as
         * the callback.
         */
        fun shareUploaded() {

            // The event is recorded before the context check, so it is logged even when no dialog
            // can be shown.
            MobclickAgent.onEventObject(context, "UploadFragment-onShare-uploaded", mapOf("platform" to SHARE_MEDIA.WEIXIN_CIRCLE.name))

            context?.run {
                DialogUtils.showDialog(InfoDialog(this, {

                    val platform = SHARE_MEDIA.WEIXIN_CIRCLE
                    val image = UMImage(context, R.drawable.share)
                    val title = "电销签单成功翻倍的秘密！"
                    val description = "一键筛选空号、拒接号，电销效率提升 95%的电销神器。"
                    val targetUrl = "http://download.example/h5/download/?app_identify=com.dorridex.sale"

                    // Same page as onShare, but posted to Moments, and ShareUploadedListener
                    // receives only the fragment because no file is involved.
                    ShareAction(activity)
                            .setPlatform(platform)
                            .withMedia(UMWeb(targetUrl, title, description, image))
                            .setCallback(ShareUploadedListener(this@UploadFragment))
                            .share()
                }).apply {
                    title = getString(R.string.share_title_after_upload)
                    message = getString(R.string.share_info_after_upload)
                    positiveText = getString(R.string.share_go_after_upload)
                })
            }
        }

        /**
         * Sends one file to the URL built by ApiUrls; listener runs on success only, and nothing
         * happens without a context.
         */
        fun upload(file: File, listener: (() -> Unit)? = null) {
            context?.run {
                val loadingDialog = LoadingDialog(this)
                DialogUtils.showDialog(loadingDialog)
                // Holds the timer job; null means the timer has not started, which keeps later
                // progress callbacks from starting a second one.
                var processing: Job? = null
                with(ApiUrls.UrlBuilder(this).build().httpUpload()) {
                    // One multipart part named "file", carrying the file's own name.
                    dataParts.add {
                        FileDataPart(file, name = "file", filename = file.name)
                    }
                    requestProgress { readBytes, totalBytes ->
                        // Fuel reports progress on its network thread; the views change on the main thread.
                        GlobalScope.launch(Dispatchers.Main) {
                            // Progress is a percentage of bytes sent, multiplied before dividing
                            // so whole-number division keeps precision: 512000 of 1024000 bytes
                            // gives 100*512000/1024000 = 50.
                            loadingDialog.findViewById<ArcProgress>(R.id.progressView).setProgress((100 * readBytes / totalBytes).toInt())
                            // Once the body is fully sent, the arc is reused to show server-side
                            // processing. The coroutine below, started once, restarts it at 0 and counts
                            // to 89, one step per second, until the response stops it. That is about
                            // 90 s, matching the 90000 ms timeouts set further down.
                            if (loadingDialog.findViewById<ArcProgress>(R.id.progressView).progress >= 100 && processing == null) {
                                loadingDialog.findViewById<ArcProgress>(R.id.progressView).setBottomText(getString(R.string.processing))
                                // keep the progress moving while the server processes the file
                                processing = GlobalScope.launch(Dispatchers.Main) {
                                    for (i in 0 until 90) {
                                        loadingDialog.findViewById<ArcProgress>(R.id.progressView).setProgress(i)
                                        delay(1000)
                                    }
                                }
                            }
                            Log.d(TAG, "progress : $readBytes of $totalBytes")
                        }
                    }
                            .timeout(90000)
                            .timeoutRead(90000)
                            .response { result ->
                                processing?.cancel()
                                // Whichever dialog DialogUtils last tracked is closed first, but
                                // only while it still has a window; errors are reported rather
                                // than thrown, since the screen may already be gone.
                                val currentDialog = DialogUtils.currentDialog
                                if (currentDialog != null && currentDialog.window != null) {
                                    try {
                                        DialogUtils.currentDialog?.dismiss()
                                    } catch (e: IllegalArgumentException) {
                                        MobclickAgent.reportError(DialogUtils.currentDialog?.context, e)
                                    } catch (e: Exception) {
                                        MobclickAgent.reportError(DialogUtils.currentDialog?.context, e)
                                    }
                                }

                                // The loading dialog is closed on its own as well, in case another
                                // dialog had replaced it as the tracked one.
                                try {
                                    loadingDialog.dismiss()
                                } catch (e: WindowManager.BadTokenException) {
                                    MobclickAgent.reportError(DialogUtils.currentDialog?.context, e)
                                } catch (e: Exception) {
                                    MobclickAgent.reportError(DialogUtils.currentDialog?.context, e)
                                }
                                // A failure is only reported to analytics, with no message to the
                                // user.
                                when (result) {
                                    is Result.Failure -> {
                                        // this@run is the Context taken at the start of upload,
                                        // not the fragment.
                                        MobclickAgent.reportError(this@run, result.error)
                                    }
                                    is Result.Success -> {
                                        listener?.invoke()
                                    }
                                }
                            }
                }
            }
        }

    /**
     * Asks for storage read and write permissions through assent and opens the chooser only once
     * they are granted.
     */
    fun onUpload() {

            runWithPermissions(Permission.READ_EXTERNAL_STORAGE, Permission.WRITE_EXTERNAL_STORAGE) {
                val intent = Intent(Intent.ACTION_GET_CONTENT)
                // The flags ask for read access to the picked uri, persistable across restarts.
                intent.addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION)
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                intent.addCategory(Intent.CATEGORY_OPENABLE)
                // The wildcard type lets the chooser open, while EXTRA_MIME_TYPES narrows it to
                // plain text, CSV, and old and new Excel formats.
                intent.type = "*/*"
                val mimetypes = arrayOf(
                        "text/plain",
                        "text/csv",
                        "application/vnd.ms-excel",
                        "application/x-excel",
                        "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet")
                intent.putExtra(Intent.EXTRA_MIME_TYPES, mimetypes)

                try {
                    // Request code 100 must match the check in onActivityResult, or the pick is
                    // ignored.
                    startActivityForResult(Intent.createChooser(intent, context?.getString(R.string.choose_file)), 100)
                    MobclickAgent.onEventObject(context, "UploadFragment-uploadView", mapOf("result" to "choose-file"))
                } catch (ex: ActivityNotFoundException) {
                    // Raised when no installed app can handle a content pick; the user is told and
                    // the error is reported.
                    Toast.makeText(context, R.string.error_no_file_activity, Toast.LENGTH_LONG).show()
                    ex.printStackTrace()
                    MobclickAgent.reportError(context, ex)
                    MobclickAgent.onEventObject(context, "UploadFragment-uploadView", mapOf("result" to "no-activity-found"))
                }
            }
        }
    companion object {

        /**
         * JvmField makes TAG a plain static field for Java callers; simpleName is nullable, so TAG
         * is a String?.
         */
        @JvmField
        val TAG = UploadFragment::class.simpleName
    }
}
