package com.dorridex.sale

import androidx.navigation.findNavController
import com.dorridex.sale.ui.activity.MainActivity
import com.dorridex.sale.ui.activity.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class StartTest : AppTest() {
    @Test
    fun launcherShowsSplashThenMainScreen() {
        server
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val next = waitFor { shadowOf(splash).nextStartedActivity }
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        assertTrue(waitFor { splash.isFinishing.takeIf { it } })

        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        assertEquals(R.id.checkFragment, main.findNavController(R.id.navHostFragment).currentDestination!!.id)
    }
}
