package app.ui.fragment

import android.util.Log
import com.dorridex.sale.ui.fragment.ShareContext
import com.dorridex.sale.ui.fragment.UploadFragment
import com.umeng.analytics.MobclickAgent
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import java.io.File

/**
 * Receives the outcome of a Umeng share for one file and sends every callback to analytics, with
 * only the success callback going on to upload that file.
 */
class UploadShareListener(private val shareContext: ShareContext) : UMShareListener {

    /**
     * Wraps the fragment and file in a ShareContext, so both constructors leave the same single
     * field.
     */
    constructor(fragment: UploadFragment, file: File) : this(ShareContext(fragment, file))

    override fun onCancel(media: SHARE_MEDIA?) {
        // Cancel logs and records its event but, unlike onResult, starts no upload.
        Log.d(UploadFragment.TAG, "share cancel")
        MobclickAgent.onEventObject(
            shareContext.fragment.context,
            "UploadFragment-onShare-Callback",
            mapOf("result" to "onCancel")
        )
    }

    override fun onError(media: SHARE_MEDIA?, throwable: Throwable?) {
        // The throwable is passed to error reporting as received, before the shared callback event
        // is logged.
        MobclickAgent.reportError(shareContext.fragment.context, throwable)
        MobclickAgent.onEventObject(
            shareContext.fragment.context,
            "UploadFragment-onShare-Callback",
            mapOf("result" to "onError")
        )
    }

    override fun onResult(media: SHARE_MEDIA?) {
        // Only a successful share uploads shareContext.file, and shareUploaded runs as the upload
        // callback; cancel and error never upload.
        shareContext.fragment.upload(shareContext.file) { shareContext.fragment.shareUploaded() }
        // This event is sent right after the upload call and carries only the share result.
        MobclickAgent.onEventObject(
            shareContext.fragment.context,
            "UploadFragment-onShare-Callback",
            mapOf("result" to "success")
        )
    }

    override fun onStart(media: SHARE_MEDIA?) {
        Log.d(UploadFragment.TAG, "share start")
        MobclickAgent.onEventObject(
            shareContext.fragment.context,
            "UploadFragment-onShare-onStart",
            mapOf("file-exists" to shareContext.file.exists().toString())
        )
    }

}
