package com.dorridex.sale

import android.os.Looper
import android.view.View
import androidx.navigation.findNavController
import app.MainDirections
import com.dorridex.sale.model.CheckStatusResult
import com.dorridex.sale.ui.activity.MainActivity
import com.dorridex.sale.ui.activity.SplashActivity
import com.dorridex.sale.utils.getPreference
import com.dorridex.sale.utils.net.Api
import com.dorridex.sale.utils.net.CheckStatusRequest
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import java.time.Duration

class StartTest : AppTest() {
    @Test
    fun splashSignsInThenOpensTheMainScreen() {
        server
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()

        // The config answer is logged, the sign-in answer stored and used by the next request;
        // analytics get the device's id, not its token
        waitFor { ShadowLog.getLogsForTag("SplashFragment").any { it.msg == "1.0.0" }.takeIf { it } }
        waitFor { app.getPreference("token", "").takeIf { it.isNotEmpty() } }
        assertEquals(listOf("profile sign-in Device " + app.getPreference("unique_id", "")),
            ShadowLog.getLogsForTag("MobclickAgent").map { it.msg }.filter { it.startsWith("profile") })
        var status: CheckStatusResult? = null
        Api.ask<CheckStatusResult>(CheckStatusRequest(app)) { _, _, result -> status = result }
        assertEquals(0, waitFor { status }.available)

        // After its delay
        val next = waitFor { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); shadowOf(splash).nextStartedActivity }
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        assertTrue(waitFor { splash.isFinishing.takeIf { it } })
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        assertEquals(R.id.checkFragment, main.findNavController(R.id.navHostFragment).currentDestination!!.id)
    }

    @Test
    fun splashRestartedWithinItsDelayOpensTheMainScreenOnce() {
        server
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().pause().stop().restart().start().resume()
        // Past the delay on both the real and the looper's clock
        val end = System.currentTimeMillis() + 4_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        assertEquals(1, generateSequence { shadowOf(splash.get()).nextStartedActivity }.count())
    }

    @Test
    fun tabsSwitchAndOtherScreensHideTheBars() {
        signIn()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val navController = main.findNavController(R.id.navHostFragment)
        val navigationView = main.findViewById<BottomNavigationView>(R.id.navigationView)
        val subtitle = main.findViewById<View>(R.id.subtitle)
        assertTrue(navigationView.isShown && subtitle.isShown)

        navigationView.selectedItemId = R.id.phoneListFragment
        assertEquals(R.id.phoneListFragment, navController.currentDestination!!.id)

        navController.navigate(MainDirections.actionGlobalUpload(null))
        assertEquals(View.GONE, navigationView.visibility)
        assertEquals(View.GONE, subtitle.visibility)

        assertTrue(main.onSupportNavigateUp())
        assertEquals(R.id.phoneListFragment, navController.currentDestination!!.id)
        assertTrue(navigationView.isShown && subtitle.isShown)
    }
}
