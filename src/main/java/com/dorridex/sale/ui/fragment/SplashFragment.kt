/*
 * Shows a splash screen that fires two requests through the ask helper on every resume. The first
 * fetches app config, and its result is only logged. The second logs in, saves the returned
 * credentials to preferences and signs in the analytics profile. Separately, each start launches a
 * delayed coroutine that opens the home screen and finishes the host activity, and stopping
 * cancels it. The two flows share no state, so navigation never waits for either request.
 */
package com.dorridex.sale.ui.fragment

import android.util.Log
import app.ui.fragment.AppConfigResponseConverter
import app.ui.fragment.BaseFragment
import app.ui.fragment.LoginResponseConverter
import androidx.navigation.fragment.findNavController
import com.dorridex.sale.R
import com.dorridex.sale.model.AppConfigResult
import com.dorridex.sale.model.LoginResult
import com.dorridex.sale.utils.net.AppConfigRequest
import com.dorridex.sale.utils.net.AskHandler
import com.dorridex.sale.utils.net.LoginRequest
import com.dorridex.sale.utils.net.ask
import com.dorridex.sale.utils.putPreferences
import com.github.kittinunf.fuel.Fuel
import com.umeng.analytics.MobclickAgent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SplashFragment : BaseFragment() {

    /**
     * Held only so onStop can cancel the pending navigation; onStart replaces it on every start.
     */
    private var splashJob: Job? = null

    override fun onResume() {
        super.onResume()

        with(
            AppConfigRequest(
                context
            )
        ) {
            // Inside with, this is the request, which is also handed to AskHandler.
            Fuel.request(this).ask(
                AppConfigResponseConverter(),
                AskHandler(this) { _, _, result: AppConfigResult? ->
                    if (result != null) {
                        // Only the version name is used; nothing else in this fragment reads the
                        // config result.
                        Log.d(TAG, result.version.name)
                    }
                }
            )
        }

        with(
            LoginRequest(
                context
            )
        ) {
            // This runs on every resume, so coming back to the fragment repeats the login and
            // overwrites the saved preferences.
            Fuel.request(this)
                .ask(
                    LoginResponseConverter(),
                    AskHandler(this) { _, _, result: LoginResult? ->
                        if (result != null) {
                            // Persist the signed-in device's credentials
                            putPreferences(
                                this@SplashFragment.context,
                                mapOf(
                                    "unique_id" to result.info.unique_id,
                                    "token" to result.info.token,
                                    "method" to result.info.method.symbol
                                )
                            )

                            // Signs the analytics profile in with the device's id; the token stays secret.
                            MobclickAgent.onProfileSignIn(PROFILE_TYPE, result.info.unique_id)
                        }
                    }
                )
        }
    }

    override fun onStart() {
        super.onStart()

        // Navigates on the main thread after the delay; onStop cancels it, so each start waits anew.
        splashJob = GlobalScope.launch(Dispatchers.Main) {
            delay(SPLASH_DURING)

            findNavController()
                .navigate(R.id.action_splashFragment_to_homeFragment)

            // Finishing after navigating keeps the back button from returning to the splash; the
            // safe call skips this when activity is null.
            activity?.finish()
        }
    }

    override fun onStop() {
        super.onStop()
        splashJob?.cancel()
    }

    companion object {
        private const val TAG = "SplashFragment"
        /**
         * Milliseconds, as delay expects, so 3_000L is three seconds.
         */
        private const val SPLASH_DURING = 3_000L
        /**
         * Profile type passed to onProfileSignIn alongside the unique_id.
         */
        private const val PROFILE_TYPE = "Device"
    }

    override fun getLayoutId() = R.layout.fragment_splash

}
