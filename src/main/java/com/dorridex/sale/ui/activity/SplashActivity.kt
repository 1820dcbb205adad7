package com.dorridex.sale.ui.activity

import app.ui.main.BaseActivity
import com.dorridex.sale.R

/** The launcher: hosts SplashFragment in the splash navigation graph. */
class SplashActivity : BaseActivity() {
    override fun getLayoutId() = R.layout.activity_splash
}
