package kotlinx.android.synthetic.main.fragment_web

import android.webkit.WebView
import androidx.fragment.app.Fragment
import com.dorridex.sale.R

/** The web view of layout fragment_web, looked up in the fragment's view. */
val Fragment.webView: WebView
    get() = requireView().findViewById(R.id.webView)
