package com.dorridex.sale

import android.Manifest.permission.CALL_PHONE
import android.content.Intent
import android.content.pm.PackageManager.PERMISSION_DENIED
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.fragment.BaseListFragment
import com.dorridex.sale.model.CheckResult.CheckData
import com.dorridex.sale.model.CheckResult.CheckData.Phone
import com.dorridex.sale.ui.activity.MainActivity
import com.dorridex.sale.ui.adapter.PhoneListAdapter
import com.dorridex.sale.ui.fragment.PhoneListFragment
import com.dorridex.sale.util.api.ApiUrls
import com.dorridex.sale.utils.getPreference
import com.dorridex.sale.utils.putPreferences
import com.github.kittinunf.fuel.Fuel
import com.github.kittinunf.fuel.core.InlineDataPart
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.afollestad.assent.internal.PermissionFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import java.time.Duration

class PhoneListTest : AppTest() {
    private lateinit var activity: MainActivity
    private lateinit var list: PhoneListFragment
    private fun <V : View> view(id: Int) = list.view!!.findViewById<V>(id)
    private val recycler get() = view<RecyclerView>(R.id.emptyRecyclerView)
    private val layout get() = view<SmartRefreshLayout>(R.id.refreshLayout)
    private val rows get() = recycler.adapter!!.itemCount

    /** Runs the main looper, its clock moving on, until [condition] holds. */
    private fun until(condition: () -> Boolean) =
        waitFor { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); condition().takeIf { it } }

    /** Uploads [file] as one check group; gives its create_time. */
    private fun upload(file: String): String {
        val body = Fuel.upload(ApiUrls.UrlBuilder(app).build())
            .add(InlineDataPart(file, name = "file", filename = "a.txt")).responseString().third.get()
        return Regex("create_time\":\"(.+?)\"").find(body)!!.groupValues[1]
    }

    /** Starts the main screen and opens its result tab, up to the end of the first refresh. */
    private fun openList() {
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.findViewById<View>(R.id.phoneListFragment).performClick()
        list = waitFor { activity.shownFragment() as? PhoneListFragment }
        until { (rows > 0 || view<View>(R.id.emptyView).isShown) && layout.state == RefreshState.None }
    }

    private fun row(position: Int): View {
        recycler.scrollToPosition(position)
        until { recycler.findViewHolderForAdapterPosition(position) != null }
        return recycler.findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun text(row: View, id: Int) = row.findViewById<TextView>(id).text.toString()

    private fun tint(drawable: Drawable) = drawable.constantState!!.let {
        (it.javaClass.getDeclaredField("mTint").apply { isAccessible = true }.get(it) as ColorStateList).defaultColor
    }

    @Test
    fun pagesFillTheListUntilAShortOne() {
        signIn(13)
        openList()
        val shown = { listOf(R.id.loadingView, R.id.emptyView).map { view<View>(it).isShown } }
        assertEquals(listOf(false, true), shown())

        repeat(13) { upload("13800000000") }
        list.onRefresh(layout)
        assertEquals(listOf(true, false), shown())
        until { rows == 20 }
        assertEquals(listOf(false, false), shown())

        list.onLoadMore(layout)
        until { rows == 26 }
        val footer = layout.refreshFooter!!.view.findViewById<TextView>(R.id.srl_classics_title)
        until { footer.text == app.getString(R.string.srl_footer_nothing) }
        list.onRefresh(layout)
        until { rows == 20 }
        // Rows removed with a range notice leave the list empty
        (recycler.adapter as PhoneListAdapter).run { mData.clear(); notifyItemRangeRemoved(0, 20) }
        assertEquals(listOf(false, true), shown())
    }

    @Test
    fun failedPageIsAskedForAgain() {
        signIn(11)
        repeat(11) { upload("13800000000") }
        openList()
        val token = app.getPreference("token", "")
        val useToken = { it: String -> putPreferences(app, mapOf("token" to it)) }
        val errors = { ShadowLog.getLogsForTag(BaseListFragment.TAG).size }

        useToken("expired")
        list.onLoadMore(layout)
        until { errors() == 1 }
        useToken(token)
        list.onLoadMore(layout)
        until { rows == 22 }

        useToken("expired")
        layout.autoRefresh()
        until { errors() == 2 && layout.state == RefreshState.None }
    }

    @Test
    fun rowsShowGroupsAndTheirNumbers() {
        signIn(2)
        val older = upload("13900000001\n23900000002\n13900000003")
        val newer = upload("13800000000\n23800000000")
        openList()
        assertEquals(7, rows)
        for ((position, time, count) in listOf(Triple(0, newer, 2), Triple(3, older, 3))) row(position).let {
            assertEquals(listOf(app.getString(R.string.check_time, time), app.getString(R.string.phone_count, count)),
                listOf(text(it, R.id.timeView), text(it, R.id.countView)))
        }
        val available = R.string.status_available to R.color.status_available
        val empty = R.string.status_empty to R.color.status_default
        assertPhone(1, "138 0000 0000", available)
        assertPhone(2, "238 0000 0000", empty)
        assertPhone(4, "139 0000 0001", available)
        assertPhone(5, "239 0000 0002", empty)
        assertPhone(6, "139 0000 0003", available)

        // The stand-in gives no Danger or Silent number.
        (recycler.adapter as PhoneListAdapter)
            .update(listOf(CheckData("now", listOf(Phone("13700000000", "Danger"), Phone("13600000000", "Silent"), Phone("10086", "Empty")))), true)
        assertPhone(1, "137 0000 0000", R.string.status_danger to R.color.status_danger)
        assertPhone(2, "136 0000 0000", R.string.status_silent to R.color.status_default)
        assertPhone(3, "10086", empty)
    }

    private fun assertPhone(position: Int, number: String, status: Pair<Int, Int>) {
        val row = row(position)
        assertEquals(listOf(number, "", app.getString(status.first)),
            listOf(R.id.phoneView, R.id.timesView, R.id.statusView).map { text(row, it) })
        val colour = app.getColor(status.second)
        assertEquals(listOf(colour, colour),
            listOf(row.findViewById<View>(R.id.statusView).background, row.findViewById<ImageView>(R.id.callView).drawable).map(::tint))
    }

    @Test
    fun callDialsAndCountsOnlyWhenGranted() {
        signIn(1)
        upload("13800000000")
        openList()
        shadowOf(app).grantPermissions(CALL_PHONE)
        call()
        shadowOf(activity).nextStartedActivity.let { assertEquals(listOf(Intent.ACTION_CALL, "tel:13800000000"), listOf(it.action, it.dataString)) }
        list.onRefresh(layout)
        until { text(row(1), R.id.timesView) == app.getString(R.string.call_times, 1) }

        shadowOf(app).denyPermissions(CALL_PHONE)
        call()!!.onRequestPermissionsResult(20, arrayOf(CALL_PHONE), intArrayOf(PERMISSION_DENIED))
        assertEquals(listOf(CALL_PHONE), shadowOf(activity).lastRequestedPermission.requestedPermissions.toList())
        assertThrows(IllegalArgumentException::class.java) {
            call()!!.onRequestPermissionsResult(20, arrayOf(CALL_PHONE), intArrayOf())
        }
        assertTrue(generateSequence { shadowOf(activity).nextStartedActivity }.none { it.action == Intent.ACTION_CALL })
        assertEquals(1, app.getPreference<Int>("phone_call_times:13800000000", 0))
    }

    /** Taps the first number's call icon; gives the permission fragment, if any. */
    private fun call(): PermissionFragment? {
        row(1).findViewById<View>(R.id.callView).performClick()
        return list.childFragmentManager.fragments.filterIsInstance<PermissionFragment>().lastOrNull()
    }
}
