package com.dorridex.sale

import android.app.Application
import com.dorridex.sale.util.api.ApiUrls
import com.dorridex.sale.utils.net.HeaderInterceptor
import com.github.kittinunf.fuel.core.FuelManager

/** Points Fuel at the back end and signs every request with HeaderInterceptor's headers. */
class SaleApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        FuelManager.instance.basePath = ApiUrls.BASE
        FuelManager.instance.addRequestInterceptor(HeaderInterceptor(this))
    }
}
