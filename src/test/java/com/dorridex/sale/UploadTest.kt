package com.dorridex.sale

import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.util.Log
import android.widget.TextView
import androidx.navigation.findNavController
import app.util.DialogUtils
import com.dorridex.sale.ui.activity.MainActivity
import com.dorridex.sale.ui.dialog.InfoDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast
import java.io.File

class UploadTest : AppTest() {
    private val numbers = listOf("13800138000", "13900139000", "13700137000")

    private fun numbersFile() = File(app.filesDir, "numbers.txt").apply { writeText(numbers.joinToString("\n")) }

    private fun open(intent: Intent? = null) =
        Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()

    private fun MainActivity.destination() = findNavController(R.id.navHostFragment).currentDestination!!.id

    /** Clicks "sure" on the newest share dialog titled [title]. */
    private fun confirm(title: Int): InfoDialog {
        val dialog = waitFor { (ShadowDialog.getLatestDialog() as? InfoDialog)?.takeIf { it.isShowing } }
        assertEquals(app.getString(title), dialog.findViewById<TextView>(R.id.titleView).text)
        dialog.findViewById<TextView>(R.id.sure).performClick()
        return dialog
    }

    private fun reported(type: Class<out Throwable>? = null) = ShadowLog.getLogsForTag("MobclickAgent")
        .any { it.type == Log.ERROR && (type == null || type.isInstance(it.throwable)) }

    @Test
    fun pickedFileIsUploadedAndEndsOnResultList() {
        signIn(checks = 1)
        val main = open()
        waitFor { main.findViewById<TextView>(R.id.tipView).text.takeIf { it.isNotEmpty() } }
        main.findViewById<TextView>(R.id.ensure).performClick()
        shadowOf(app).grantPermissions(READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE)
        waitFor { main.findViewById<TextView>(R.id.upload_file) }.performClick()

        val chooser = shadowOf(main).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val pick = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(5, pick.getStringArrayExtra(Intent.EXTRA_MIME_TYPES)!!.size)
        val uri = Uri.parse("content://files.example/docs/numbers.txt")
        shadowOf(app.contentResolver).registerInputStream(uri, numbersFile().inputStream())
        shadowOf(main).receiveResult(chooser, Activity.RESULT_OK, Intent().setData(uri))

        confirm(R.string.string_share_to_weixin_title)
        confirm(R.string.share_title_after_upload)
        assertEquals(R.id.phoneListFragment, waitFor { main.destination().takeIf { it == R.id.phoneListFragment } })
        assertEquals(numbers, server.numbers(deviceId))
    }

    @Test
    fun fileFromAnotherAppOpensUploadScreen() {
        val uri = Uri.fromFile(numbersFile())
        for (intent in listOf(Intent(Intent.ACTION_VIEW, uri),
                Intent(Intent.ACTION_SEND).putExtra(Intent.EXTRA_STREAM, uri).setType("text/plain"))) {
            val controller = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
            val main = controller.get()
            assertEquals(R.id.uploadFragment, main.destination())
            val upload = main.shownFragment()!!
            assertEquals(uri, upload.requireArguments().getParcelable<Uri>("uri"))
            val dialog = ShadowDialog.getLatestDialog() as InfoDialog
            assertTrue(dialog.isShowing)
            dialog.dismiss()
            // Coming back, as from the share, offers the file no more
            controller.pause().stop().restart().start().resume()
            assertSame(dialog, ShadowDialog.getLatestDialog())
        }
    }

    @Test
    fun uploadWithNoChecksLeftIsRefused() {
        signIn(checks = 0)
        val main = open(Intent(Intent.ACTION_VIEW, Uri.fromFile(numbersFile())))
        val share = confirm(R.string.string_share_to_weixin_title)
        val loading = DialogUtils.currentDialog!!
        waitFor { loading.takeUnless { it.isShowing } }
        assertFalse(share.isShowing)
        assertTrue(reported())
        assertSame(loading, ShadowDialog.getLatestDialog())
        assertEquals(R.id.uploadFragment, main.destination())
        assertTrue(server.numbers(deviceId).isEmpty())
    }

    @Test
    fun noFilePickerGivesToast() {
        val main = open()
        main.findNavController(R.id.navHostFragment).navigate(R.id.uploadFragment)
        shadowOf(app).grantPermissions(READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE)
        shadowOf(app).checkActivities(true)
        waitFor { main.findViewById<TextView>(R.id.upload_file) }.performClick()
        assertEquals(app.getString(R.string.error_no_file_activity), waitFor { ShadowToast.getTextOfLatestToast() })
        assertTrue(reported(ActivityNotFoundException::class.java))
    }
}
