package com.dorridex.sale.util.api

import android.content.Context

/** The back end's addresses. Its base is the setting sale.server (a system property), else this machine. */
object ApiUrls {
    @JvmField
    val BASE: String = System.getProperty("sale.server", "http://127.0.0.1:18080")!!.trimEnd('/')
    const val CONFIG = "/app/config"
    const val LOGIN = "/user/login"
    const val CHECK_STATUS = "/check/status"
    const val CHECK_LIST = "/check/list"
    const val UPLOAD = "/check/upload"
    val PURCHASE = "$BASE/purchase"

    /** Gives the upload address. */
    class UrlBuilder(val context: Context) {
        fun build() = BASE + UPLOAD
    }
}
