/*
 * Wires the main screen's navigation so that the action bar and the bottom navigation both follow
 * one nav controller, with the check and phone-list screens as top level. A file uri that arrives
 * with ACTION_SEND or ACTION_VIEW sends the user to the upload screen. Views are fetched through a
 * cache keyed by id. topLevelConfig is lateinit and set in onCreate, so onSupportNavigateUp and
 * getTopLevelConfig throw if they are used before onCreate runs.
 */
package com.dorridex.sale.ui.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.navigation.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.navigateUp
import androidx.navigation.ui.setupActionBarWithNavController
import androidx.navigation.ui.setupWithNavController
import app.MainDirections
import app.ui.main.BaseActivity
import app.ui.main.CallbackHolder
import app.ui.main.DestinationChangeListener
import app.ui.main.NavReselectListener
import com.dorridex.sale.R
import com.google.android.material.bottomnavigation.BottomNavigationView

/**
 * The main screen: the check screen and the result list as tabs, and the upload screen for a file
 * opened from another app.
 */
class MainActivity : BaseActivity() {
    /**
     * getOrPut treats a stored null as absent, so an id with no view is looked up again on every
     * call.
     */
    private val viewCache = HashMap<Int, View?>()
    private lateinit var topLevelConfig: AppBarConfiguration

    override fun getLayoutId() = R.layout.activity_main

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        val navController = findNavController(R.id.navHostFragment)
        topLevelConfig = AppBarConfiguration.Builder(R.id.checkFragment, R.id.phoneListFragment)
            .setFallbackOnNavigateUpListener(CallbackHolder { false })
            .build()
        setupActionBarWithNavController(navController, topLevelConfig)
        (findCachedViewById(R.id.navigationView) as BottomNavigationView).run {
            setupWithNavController(navController)
            setOnNavigationItemReselectedListener(NavReselectListener.INSTANCE)
        }
        navController.addOnDestinationChangedListener(DestinationChangeListener(this))

        // A file sent to or opened with this app goes to the upload screen
        val uri = when (intent?.action) {
            // A send without EXTRA_STREAM gives null here, and then nothing navigates.
            Intent.ACTION_SEND -> intent.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)
            Intent.ACTION_VIEW -> intent.data
            else -> null
        }
        if (uri != null) {
            navController.navigate(MainDirections.actionGlobalUpload(uri))
        }
    }

    /**
     * The nav controller tries to go up first; the activity's own handling runs only when it
     * cannot.
     */
    override fun onSupportNavigateUp() =
        findNavController(R.id.navHostFragment).navigateUp(topLevelConfig) || super.onSupportNavigateUp()

    fun findCachedViewById(id: Int): View? = viewCache.getOrPut(id) { findViewById(id) }

    companion object {
        @JvmField
        val TAG = MainActivity::class.simpleName

        @JvmStatic
        fun getTopLevelConfig(activity: MainActivity) = activity.topLevelConfig
    }
}
