/*
 * Shows a web page whose URL arrives as a navigation argument, turning on JavaScript and loading
 * the page each time the fragment starts.
 */
package com.dorridex.sale.ui.fragment

import android.annotation.SuppressLint
import androidx.navigation.fragment.navArgs
import app.ui.fragment.BaseFragment
import com.dorridex.sale.R
import kotlinx.android.synthetic.main.fragment_web.*

class WebFragment : BaseFragment() {

    private val args by navArgs<WebFragmentArgs>()

    @SuppressLint("SetJavaScriptEnabled")
    override fun onStart() {
        super.onStart()

        // JavaScript is enabled before loadUrl so that the first page load already runs its
        // scripts.
        webView
            .settings
            .javaScriptEnabled = true

        webView
            .loadUrl(args.url)
    }


    override fun getLayoutId() = R.layout.fragment_web

    companion object {
        private val TAG = WebFragment::class.simpleName
    }

}
