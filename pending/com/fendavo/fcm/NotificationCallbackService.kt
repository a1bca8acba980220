package com.fendavo.fcm

import android.app.IntentService
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import com.fendavo.FendaVoApp
import com.fendavo.ui.splash.SplashActivity
import j4.RemoteConfigRepository
import javax.inject.Inject
import l4.ProgrammingLanguage
import n4.NotificationIds
import v3.AnalyticsTracker
import vg.NavigationSource
import vg.logError

class NotificationCallbackService : IntentService("NotificationCallbackService") {

    @Inject
    lateinit var tracker: AnalyticsTracker
    @Inject
    lateinit var appRepository: RemoteConfigRepository

    override fun onCreate() {
            super.onCreate()
        // Injection runs here, before onHandleIntent, which uses the tracker.
        ProgrammingLanguage
            .builder()
            .appComponent((application as FendaVoApp).appComponent())
            .build()
            .inject(this)
    }

    override fun onHandleIntent(intent: Intent?) {

        // A null intent is ignored.
        intent?.let {
            try {

                val notificationManager =
                    applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                // Get the Id and resource url to pass to the splash activity.

                val identifier = intent.getStringExtra("identifier") ?: "UNKNOWN"
                // A missing resource becomes an empty string, so the splash intent always gets a
                // value.
                val resource =
                    intent.getStringExtra("NOTIFICATION_RESOURCE") ?: ""
                // Notification Intent

                val data = intent.getStringExtra("NOTIFICATION_ACTION")
                // The splash screen opens and a click is counted only when NOTIFICATION_ACTION is
                // present. Any action other than the deeplink value opens as LAUNCH_APP.
                if (data != null) {
                        /**
                         * Its a AppLink click
                         */
                        val navigationSource = NavigationSource.HANDLE_DEEPLINK
                        if (data == navigationSource.value)
                            startSplashActivity(data, identifier, resource)
                        else
                            startSplashActivity(
                                NavigationSource.LAUNCH_APP.value,
                                identifier,
                                resource
                            )
                        // The click is tracked after the splash start. If that start throws, the
                        // catch below skips both tracking and the dismiss step.
                        tracker.trackNotificationClicked(identifier)
                    }
                //Notification Dismiss

                when (intent.getStringExtra("type")) {
                        "TEXT_AND_IMAGE", "TEXT", "UNKNOWN" ->
                            notificationManager.cancel(
                                NotificationIds.idFor(
                                    intent.getStringExtra("NOTIFICATION_ACTION")
                                        ?: NavigationSource.LAUNCH_APP.value
                                )
                            )
                    }

            } catch (exception: Exception) {
                // Any exception is logged and swallowed, so one bad intent does not stop the
                // service.
                exception.logError()
            }
        }

    }

    /**
     * Starts the [SplashActivity] for the given [NavigationSource], [identifier] and [resource]
     */
    private fun startSplashActivity(action: String, identifier: String, resource: String) {
        val intent = SplashActivity.createIntent(applicationContext, action, identifier, resource)
        applicationContext.startActivity(intent)
    }
}
