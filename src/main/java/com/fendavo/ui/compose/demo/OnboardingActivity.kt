/*
 * Hosts the onboarding Compose screen, drawing its content from the activity's view model cast to
 * CohortViewModel. While the loading state is true, a centered progress indicator sits over that
 * content. When the update state turns true, a signup event is tracked, MainActivity is started
 * and this screen finishes. Back presses need a second press within two seconds to close the app.
 */
package com.fendavo.ui.compose.demo

import android.content.Context
import android.content.Intent
import androidx.compose.foundation.layout.Box
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import app.analytics2.AnalyticsEvent.ReferralEvent.SignupSuccessEvent
import app.analytics2.AppsFlyerTracker
import app.cohort.ui.CohortViewModel
import app.cohort.ui.OnboardingContent
import app.di.ActivityInjector
import app.main.ComposeHostActivity
import app.ui.ToastHelper
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.fendavo.R
import com.fendavo.ui.main.MainActivity
import javax.inject.Inject

class OnboardingActivity : ComposeHostActivity() {

    companion object {
        fun createIntent(context: Context) = Intent(context, OnboardingActivity::class.java)
    }

    @Inject lateinit var appsFlyerTracker: AppsFlyerTracker
    override fun getScreenName(): String = "OnboardingActivity"

    override fun onInitialize() {
        super.onInitialize()

    }

    // Set by the first back press; a second press within the delay closes the app.
    private var exitPending = false
    override fun onBackPressed() {
        if (exitPending) finishAffinity()
        else {
            exitPending = true
            ToastHelper.showToastRes(this, R.string.msg_click_back_again_to_go_back)
            // The flag resets after 2000 ms on the main looper, so a press after that only re-arms
            // it and shows the toast again.
            android.os.Handler(android.os.Looper.getMainLooper())
                .postDelayed({ exitPending = false },
                    2000)
        }
    }

    @Composable
    override fun Content() {
        // Both flows are collected only while the lifecycle is at least STARTED, so updates
        // arriving in the background apply on return.
        val isLoading by (viewModel as CohortViewModel).loadingState.collectAsStateWithLifecycle()
        val isOnboardingCompleted by (viewModel as CohortViewModel).updatingState.collectAsStateWithLifecycle()


        Box(
            Modifier,
            contentAlignment = Alignment.TopStart
        ) {
            OnboardingContent(viewModel as CohortViewModel)

            // Drawn after the content inside the Box, so the indicator is layered on top of it
            // rather than beside it.
            if (isLoading)
                CircularProgressIndicator(modifier = Modifier.align(Alignment.Center), color = colorResource(R.color.orange500))
        }

        val context = LocalContext.current
        // Keyed on the completion flag, so the effect restarts only when that value changes.
        // Navigation therefore runs once per switch to true, and finish() keeps this screen off
        // the back stack.
        LaunchedEffect(isOnboardingCompleted) {
            if (isOnboardingCompleted) {
                appsFlyerTracker.trackEvent(SignupSuccessEvent(""))
                context.startActivity(MainActivity.createIntent(this@OnboardingActivity))
                finish()
            }
        }

    }

    override fun injectDependencies(activityComponent: ActivityInjector) {
        activityComponent.injectOnboarding(this)
    }
}
