package com.dorridex.sale

import android.app.Application
import android.os.Looper
import android.provider.Settings
import com.dorridex.sale.model.LoginResult
import com.dorridex.sale.ui.activity.MainActivity
import com.dorridex.sale.utils.net.Api
import com.dorridex.sale.utils.net.LoginRequest
import com.dorridex.sale.utils.putPreferences
import com.github.kittinunf.fuel.core.FuelManager
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stub.StubServer
import java.util.UUID

/** Base of the tests: the back-end stand-in running, and a new device for each test. */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    val app: Application = RuntimeEnvironment.getApplication()
    val deviceId = "device-" + UUID.randomUUID()

    @Before
    fun setDevice() {
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, deviceId)
    }

    @After
    fun resetFuel() {
        // Lets ButterKnife take clicks again in the next test
        shadowOf(Looper.getMainLooper()).idle()
        FuelManager.instance.reset()
    }

    /** Runs the main looper until [condition] gives a value, for up to ten seconds. */
    fun <T> waitFor(condition: () -> T?): T {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            condition()?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("timed out")
    }

    /** Grants this device [checks] on the stand-in, then signs it in and stores its token as the splash does. */
    fun signIn(checks: Int = 0) {
        server.grant(deviceId, checks)
        var result: LoginResult? = null
        Api.ask<LoginResult>(LoginRequest(app)) { _, _, r -> result = r }
        val info = waitFor { result }.info
        putPreferences(app, mapOf("unique_id" to info.unique_id, "token" to info.token, "method" to info.method.symbol))
    }

    /** The fragment that the main screen's navigation host shows. */
    fun MainActivity.shownFragment() =
        supportFragmentManager.findFragmentById(R.id.navHostFragment)!!.childFragmentManager.primaryNavigationFragment

    companion object {
        val server: StubServer by lazy { StubServer.start() }
    }
}
