package com.dorridex.sale.ui.fragment

import android.net.Uri
import android.os.Bundle
import androidx.navigation.NavArgs
import com.dorridex.sale.util.api.ApiUrls

/** The upload screen's argument: a file opened from another app, if any. */
class UploadFragmentArgs(val uri: Uri?) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle?) = UploadFragmentArgs(bundle?.getParcelable("uri"))
    }
}

/** The web page's argument: its address, the purchase page when none is given. */
class WebFragmentArgs(val url: String) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle?) = WebFragmentArgs(bundle?.getString("url") ?: ApiUrls.PURCHASE)
    }
}
