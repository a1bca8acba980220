/*
 * Handles intents sent back from posted notifications. It reads the identifier, resource and
 * action extras, opens the splash screen for clicks, logs the launch and cancels the matching
 * notification by type. onCreate builds the injection graph so the tracker exists before any
 * intent is handled. Any exception raised while handling an intent is logged rather than rethrown.
 */
package com.fendavo.fcm

import android.app.IntentService
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import com.fendavo.FendaVoApp
import com.fendavo.ui.splash.SplashActivity
import app.remote.repository.AppConfig
import javax.inject.Inject
import app.di.NotificationComponent
import analytics.EventLogger
import app.util.DeepLinkTarget
import com.fendavo.core.arch.data.remote.util.logError

class NotificationCallbackService : IntentService("NotificationCallbackService") {

    @Inject
    lateinit var tracker: EventLogger
    @Inject
    lateinit var appRepository: AppConfig

    override fun onCreate() {
            super.onCreate()
        NotificationComponent
            .builder()
            .appComponent((application as FendaVoApp).getComponent())
            .build()
            .injectCallbackService(this)
    }

    override fun onHandleIntent(intent: Intent?) {

        intent?.let {
            try {

                val notificationManager =
                    applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                // Get the Id and resource url to pass to the splash activity.

                val identifier = intent.getStringExtra("identifier") ?: "UNKNOWN"
                val resource =
                    intent.getStringExtra("NOTIFICATION_RESOURCE") ?: ""
                // Notification Intent

                val data = intent.getStringExtra("NOTIFICATION_ACTION")
                if (data != null) {
                        /**
                         * Its a AppLink click
                         */
                        val navigationSource = DeepLinkTarget.HANDLE_DEEPLINK
                        // Only an action equal to the deep-link label is passed through unchanged;
                        // any other non-null action opens the app with the launch label instead.
                        if (data == navigationSource.label)
                            startSplashActivity(data, identifier, resource)
                        else
                            startSplashActivity(
                                DeepLinkTarget.LAUNCH_APP.label,
                                identifier,
                                resource
                            )
                        tracker.logNotificationActionAppLaunch(identifier)
                    }
                //Notification Dismiss

                when (intent.getStringExtra("type")) {
                        "TEXT_AND_IMAGE", "TEXT", "UNKNOWN" ->
                            notificationManager.cancel(
                                NotificationIds.idFor(
                                    intent.getStringExtra("NOTIFICATION_ACTION")
                                        ?: DeepLinkTarget.LAUNCH_APP.label
                                )
                            )
                    }

            } catch (exception: Exception) {
                logError(exception)
            }
        }

    }

    /**
     * Starts the [SplashActivity] for the given [DeepLinkTarget], [identifier] and [resource]
     */
    private fun startSplashActivity(action: String, identifier: String, resource: String) {
        val intent = SplashActivity.createIntent(applicationContext, action, identifier, resource)
        applicationContext.startActivity(intent)
    }
}
