/*
 * Shows how many checks the user has left, sends the check action either to the upload screen or
 * to a purchase prompt, and shares a download page through the Umeng share SDK. Each resume
 * fetches the status through Api.ask and caches it in checkStatus, which onCheck reads later.
 * Until the first response arrives the cache is null, so onCheck treats the count as zero. Menu
 * taps, check outcomes and shares are all logged as Umeng analytics events.
 */
package com.dorridex.sale.ui.fragment

import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.TextView

import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.NavigationUI

import app.ui.fragment.BaseFragment
import app.ui.fragment.CheckFragmentDirections
import com.dorridex.sale.R
import com.dorridex.sale.model.CheckStatusResult
import com.dorridex.sale.ui.dialog.InfoDialog
import com.dorridex.sale.utils.net.Api
import com.dorridex.sale.utils.net.CheckStatusRequest
import com.umeng.analytics.MobclickAgent
import com.umeng.socialize.ShareAction
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMWeb

class CheckFragment : BaseFragment() {
    companion object {
        private val TAG = CheckFragment::class.simpleName
    }

    /**
     * Latest status from onResume. It is null before the first successful response and is left
     * unchanged when a response has no result.
     */
    private var checkStatus: CheckStatusResult? = null

    override fun getLayoutId(): Int {
        return R.layout.fragment_check
    }

    override fun onStart() {
        super.onStart()
        // Enables the options menu, so onCreateOptionsMenu gets called and the action menu
        // appears.
        setHasOptionsMenu(true)
    }

    override fun onResume() {
        super.onResume()
        // Requested on every resume, so coming back to this screen re-reads the status.
        val request = CheckStatusRequest(context)
        Api.ask<CheckStatusResult>(request, { _, _, result ->
            if (result != null) {
                checkStatus = result

                // The view may be null if the response arrives after it is gone, and then only the
                // cached status is updated.
                view?.findViewById<TextView>(R.id.tipView)?.run {
                    // The tip shows user.available_check and checked, while onCheck decides from
                    // the top-level available field.
                    text = getString(R.string.check_tip, result.user.available_check, result.checked)
                }
            }
        })
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.action_menu, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        MobclickAgent.onEventObject(context, "CheckFragment-onOptionsItemSelected", mapOf("title" to item.title))

        // Navigates to the destination whose id matches the menu item id and returns whether that
        // navigation happened.
        return NavigationUI.onNavDestinationSelected(item, findNavController())
    }

    fun onCheck() {
        var result = "dialog"
        // A missing status counts as 0, so before the first response, or with 0 or fewer
        // available, the dialog branch runs.
        if ((checkStatus?.available ?: 0) > 0) {
            findNavController().navigate(CheckFragmentDirections.actionUpload(null))

            result = "upload"
        } else {
            context?.let { context ->
                InfoDialog(context) { findNavController().navigate(R.id.purchaseFragment, null) }.apply {
                    title = context.getString(R.string.check_dialog_title)
                    positiveText = context.getString(R.string.check_dialog_positive_text)
                    negativeText = context.getString(R.string.check_dialog_negative_text)
                    message = context.getString(R.string.check_dialog_message)
                }.show()
            }
        }

        // Logged for both branches; result stays "dialog" even when there was no context to show
        // the dialog.
        MobclickAgent.onEventObject(context, "CheckFragment-checkView", mapOf("result" to result))
    }

    fun onShare(view: View) {
        val shareAction = ShareAction(activity)
        // Any other view id leaves the platform unset.
        when (view.id) {
            R.id.wechatAppMsgView -> {
                shareAction.setPlatform(SHARE_MEDIA.WEIXIN)
            }
            R.id.wechatTimelineView -> {
                shareAction.setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
            }
        }
        // The same link, title, text and launcher icon are shared whichever platform was chosen.
        val umWeb = UMWeb("http://app.example/h5/download/?app_identify=com.dorridex.sale", "电销签单成功翻倍的秘密！", "一键筛选空号、拒接号，电销效率提升 95%的电销神器。", UMImage(context, R.mipmap.ic_launcher))
        shareAction.withMedia(umWeb).share()

        MobclickAgent.onEventObject(context, "CheckFragment-onShare", mapOf("platform" to shareAction.platform.getName()))
    }
}
