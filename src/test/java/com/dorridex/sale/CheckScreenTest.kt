/*
 * Drives the main screen under Robolectric against the stub server. The check tip's counts must
 * refresh on resume, and the check button must offer purchase without checks and open upload with
 * them. Each share view must log its platform, and the menu must list the web-page destinations.
 * The controller, activity and nav controller are lazy, so open() can sign in and store
 * credentials before the activity is built. Each tap idles the main looper after the click so that
 * the next click is handled.
 */
package com.dorridex.sale

import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import androidx.navigation.fragment.FragmentNavigator
import com.dorridex.sale.ui.activity.MainActivity
import com.dorridex.sale.ui.dialog.InfoDialog
import com.dorridex.sale.ui.fragment.CheckFragment
import com.dorridex.sale.ui.fragment.WebFragment
import com.dorridex.sale.util.api.ApiUrls
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog

class CheckScreenTest : AppTest() {
    private val controller by lazy { Robolectric.buildActivity(MainActivity::class.java) }
    private val main by lazy { controller.get() }
    private val nav by lazy { main.findNavController(R.id.navHostFragment) }

    /** Signs in with [checks], opens the main screen and waits for the check screen's counts. */
    private fun open(checks: Int = 0): CheckFragment {
        signIn(checks)
        controller.setup()
        // The tip stays empty until the counts arrive, so waiting for text means the first status
        // answer has been shown.
        waitFor { tip().text.ifEmpty { null } }
        return page()
    }

    private fun <T : Fragment> page(): T = main.shownFragment() as T

    private fun view(id: Int): View = page<Fragment>().requireView().findViewById(id)
    private fun tip() = view(R.id.tipView) as TextView
    private fun counts(available: Int, checked: Int) = app.getString(R.string.check_tip, available, checked)

    /** Clicks, then idles so the next ButterKnife click is not swallowed. */
    private fun View.tap() {
        // performClick is true only when a listener handled the click, so a swallowed tap fails
        // here.
        assertTrue(performClick())
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun countsFromTheStandInOnEveryResume() {
        open(checks = 3)
        assertEquals(counts(3, 0), tip().text.toString())

        // Granting 2 more on top of the 3 gives 5 available, which appears once the screen reloads
        // on resume.
        server.grant(deviceId, 2)
        controller.pause().resume()
        waitFor { tip().text.toString().takeIf { it == counts(5, 0) } }
    }

    @Test
    fun checkWithoutChecksOffersPurchase() {
        open()
        view(R.id.ensure).tap()
        val dialog = ShadowDialog.getLatestDialog() as InfoDialog
        val texts = listOf(R.id.titleView, R.id.messageView, R.id.sure, R.id.cancel)
            .map { dialog.findViewById<TextView>(it).text.toString() }
        val strings = listOf(R.string.check_dialog_title, R.string.check_dialog_message,
            R.string.check_dialog_positive_text, R.string.check_dialog_negative_text)
        assertEquals(strings.map { app.getString(it) }, texts)

        dialog.findViewById<View>(R.id.cancel).tap()
        assertFalse(dialog.isShowing)
        assertEquals(R.id.checkFragment, nav.currentDestination!!.id)

        // A second tap shows a new dialog, so the latest one is fetched again.
        view(R.id.ensure).tap()
        val again = ShadowDialog.getLatestDialog()
        again.findViewById<View>(R.id.sure).tap()
        assertFalse(again.isShowing)
        assertEquals(R.id.purchaseFragment, nav.currentDestination!!.id)
        val web = page<WebFragment>().requireView().findViewById<WebView>(R.id.webView)
        assertEquals(ApiUrls.PURCHASE, shadowOf(web).lastLoadedUrl)
        assertTrue(web.settings.javaScriptEnabled)
    }

    @Test
    fun checkWithChecksOpensUpload() {
        open(checks = 1)
        view(R.id.ensure).tap()
        assertEquals(R.id.uploadFragment, nav.currentDestination!!.id)
    }

    @Test
    fun eachShareViewPicksItsPlatform() {
        open()
        // Each triple holds a share view's id, the SHARE_MEDIA name that ShareAction logs, and the
        // platform name sent in the analytics event.
        for ((id, platform, name) in listOf(
            Triple(R.id.wechatAppMsgView, "WEIXIN", "wxsession"),
            Triple(R.id.wechatTimelineView, "WEIXIN_CIRCLE", "wxtimeline"))) {
            view(id).tap()
            val share = ShadowLog.getLogsForTag("ShareAction").last().msg
            assertTrue(share, share.matches(Regex("share $platform http\\S+/h5/download/\\?app_identify=com\\.dorridex\\.sale")))
            assertEquals("event CheckFragment-onShare {platform=$name}", ShadowLog.getLogsForTag("MobclickAgent").last().msg)
        }
    }

    @Test
    fun menuItemOpensItsWebPage() {
        open()
        // Every WebFragment destination of the graph must appear in the options menu as an item
        // with its id, in the same order.
        val webPages = nav.graph.filter { (it as? FragmentNavigator.Destination)?.className == WebFragment::class.java.name }
        // The options menu may not exist yet, so it is polled for.
        val menu = waitFor { shadowOf(main).optionsMenu }
        assertEquals(webPages.map { it.id }, (0 until menu.size()).map { menu.getItem(it).itemId })

        assertTrue(menu.performIdentifierAction(R.id.purchaseFragment, 0))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.purchaseFragment, nav.currentDestination!!.id)
    }
}
