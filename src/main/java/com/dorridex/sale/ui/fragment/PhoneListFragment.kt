/*
 * Shows the paged results of CheckListRequest and lets the user call a listed number. onStart
 * wires the refresh layout, the loading and empty views and a PhoneListAdapter into the list, then
 * starts a refresh. refresh asks for the inherited page through Api.ask and feeds the returned
 * check_data to the adapter. The adapter reports taps back through PhoneInterface.onCall, which
 * places the call once CALL_PHONE is granted and keeps a per-number call counter in preferences.
 */
package com.dorridex.sale.ui.fragment

import android.content.Intent
import android.net.Uri
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.TextView

import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.NavigationUI

import app.ui.fragment.BaseListFragment
import com.afollestad.assent.Permission
import com.afollestad.assent.runWithPermissions
import com.dorridex.sale.R
import com.dorridex.sale.model.CheckResult
import com.dorridex.sale.ui.adapter.PhoneInterface
import com.dorridex.sale.ui.adapter.PhoneListAdapter
import com.dorridex.sale.ui.widget.EmptyRecyclerView
import com.dorridex.sale.utils.getPreference
import com.dorridex.sale.utils.putPreferences
import com.dorridex.sale.utils.net.Api
import com.dorridex.sale.utils.net.CheckListRequest
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.umeng.analytics.MobclickAgent

class PhoneListFragment : BaseListFragment(), PhoneInterface {
    override fun onStart() {
        super.onStart()

        // Registers this fragment as the listener for both refresh and load-more gestures.
        view!!.findViewById<SmartRefreshLayout>(R.id.refreshLayout).setOnRefreshLoadMoreListener(this)
        view?.findViewById<EmptyRecyclerView>(R.id.emptyRecyclerView)?.run {
            setLoadingView(view!!.findViewById<View>(R.id.loadingView))
        }
        view?.findViewById<EmptyRecyclerView>(R.id.emptyRecyclerView)?.run {
            setEmptyView(view!!.findViewById<View>(R.id.emptyView))
        }
        // The adapter is created here, so every start installs a fresh PhoneListAdapter.
        view?.findViewById<EmptyRecyclerView>(R.id.emptyRecyclerView)?.run { adapter = this@PhoneListFragment.createAdapter() }

        // Starts a refresh as soon as the list is wired.
        view?.findViewById<SmartRefreshLayout>(R.id.refreshLayout)?.autoRefresh()
        setHasOptionsMenu(true)

        // Reset on every start: checkView gets the check-now label and retryView is hidden.
        view!!.findViewById<TextView>(R.id.checkView).setText(R.string.check_now)
        view!!.findViewById<TextView>(R.id.retryView).visibility = View.GONE
    }

    override fun createAdapter(): PhoneListAdapter {
        return PhoneListAdapter(this)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.action_menu, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        MobclickAgent.onEventObject(context, "PhoneListFragment-onOptionsItemSelected", mapOf("title" to item.title))

        return NavigationUI.onNavDestinationSelected(item, findNavController())
    }

    /**
     * The request is asynchronous, so the adapter is only updated when the callback runs. The view
     * lookups tolerate a view that no longer exists.
     */
    override fun refresh() {
        val request = CheckListRequest(context, page)
        Api.ask<CheckResult>(request, { _, _, result ->
            if (result != null) {
                // Page 1 passes true to update and finishes the refresh; later pages pass false.
                if (page == 1) {
                    (view?.findViewById<EmptyRecyclerView>(R.id.emptyRecyclerView)?.adapter as? PhoneListAdapter)?.run {
                        update(result.check_data, true)
                    }

                    finishRefreshing()
                } else {
                    (view?.findViewById<EmptyRecyclerView>(R.id.emptyRecyclerView)?.adapter as? PhoneListAdapter)?.run {
                        update(result.check_data, false)
                    }

                    // The 10-item threshold picks how loading ends: for example, 7 items call
                    // finishLoadMore, while 10 or more call finishLoading.
                    if (result.check_data.size < 10) {
                        finishLoadMore()
                    } else {
                        finishLoading()
                    }
                }
            } else {
                // Any null result is reported with an empty message.
                loadError("")
            }
        })

        // Runs right after the request is sent, before any response arrives.
        view?.findViewById<EmptyRecyclerView>(R.id.emptyRecyclerView)?.refresh()
    }

    override fun onCall(number: String?) {
        // The call, the counter and the event all run only after CALL_PHONE is granted.
        runWithPermissions(Permission.CALL_PHONE) {
            context?.startActivity(Intent(Intent.ACTION_CALL).apply {
                data = Uri.parse("tel:$number")
            })

            // Each number has its own counter key. A stored 2 becomes 3, and a number never called
            // starts from the default 0, so its first call stores 1.
            val callTimes = context.getPreference("phone_call_times:$number", 0) + 1
            putPreferences(context, mapOf("phone_call_times:$number" to callTimes))
            // The updated count is sent as the event value.
            MobclickAgent.onEventValue(context, "PhoneListFragment-onCall", mapOf("result" to "number"), callTimes)
        }
    }
}
