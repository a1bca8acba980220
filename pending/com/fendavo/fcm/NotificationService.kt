package com.fendavo.fcm

import android.app.NotificationManager
import com.adjust.sdk.Adjust
import com.fendavo.FendaVoApp
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import j4.AppMetricRepository
import j4.UserRepository
import javax.inject.Inject
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import l4.ProgrammingLanguage
import n4.NotificationHelper
import bu.PushMessageHandler
import at.NotificationPresenter
import zg.TokenRefresher
import ch.Logger
import v3.AnalyticsTracker
import vg.NavigationSource

class NotificationService : FirebaseMessagingService() {

    @Inject
    lateinit var userRepository: UserRepository
    @Inject
    lateinit var appMetricRepository: AppMetricRepository
    @Inject
    lateinit var tracker: AnalyticsTracker

    companion object {
        private const val TAG = "NotificationService"
    }

    private fun handleNotificationMessage(message: RemoteMessage) {

        // Check if message contains a data payload.
        if (message.data.isNotEmpty()) {
            Logger.log(TAG, "Message data payload: " + message.data)

            /**
             * Handle silent notification before we go further
             */
            handleSilentNotification(message.data)

            // The action falls back to LAUNCH_APP when the key is absent or its value is null.
            // Resource likewise falls back to an empty string.
            var action = NavigationSource.LAUNCH_APP.value
            if (message.data.containsKey("action")) {
                action = message.data["action"] ?: NavigationSource.LAUNCH_APP.value
            }

            var resource = ""
            if (message.data.containsKey("resource")) {
                resource = message.data["resource"] ?: ""
            }

            NotificationHelper.showNotification(
                applicationContext,
                data = message.data,
                tracker = tracker,
                source = "SERVER_NOTIFICATION",
                shareAction = action,
                shareResource = resource
            )

            tracker.trackNotificationShown(
                "SERVER_NOTIFICATION"
            )
        }

        // Check if message contains a notification payload.
        message.notification?.body?.let {
            // A message carrying both a data payload and a notification body goes through both
            // branches and is shown twice.
            Logger.log(TAG, "Message Notification Body: $it")
            val data = HashMap<String, String>()
            data["subtitle"] = it
            message.notification?.title?.let { it1 -> data["title"] = it1 }

            // The type decides the layout: TEXT without an image, TEXT_AND_IMAGE with the image
            // URL as thumbnail. The callback service cancels notifications of these types on
            // dismiss.
            if (message.notification?.imageUrl == null)
                data["type"] = "TEXT"
            else {
                data["type"] = "TEXT_AND_IMAGE"
                data["thumbnail"] = message.notification?.imageUrl.toString()
            }

            NotificationHelper.showNotification(
                applicationContext,
                data,
                tracker,
                "FIREBASE_CONSOLE_FOREGROUND_NOTIFICATION",
                NavigationSource.LAUNCH_APP.value,
                ""
            )

            tracker.trackNotificationShown(
                "FIREBASE_CONSOLE_FOREGROUND_NOTIFICATION"
            )
        }
    }

    override fun onCreate() {
        super.onCreate()
        // Injection must run before any callback, since they use the injected repositories and
        // tracker.
        ProgrammingLanguage
            .builder()
            .appComponent((application as FendaVoApp).appComponent())
            .build().inject(this)
    }

    override fun onMessageReceived(message: RemoteMessage) {
        val pushMessageHandler = PushMessageHandler.getInstance()
        // Messages claimed by PushMessageHandler are shown by NotificationPresenter and never
        // reach handleNotificationMessage. Silent handling still runs for them.
        if (pushMessageHandler.handlesMessage(message.data)) {
            val notificationPresenter = NotificationPresenter.getInstance()
            notificationPresenter.show(applicationContext, message.data)
            handleSilentNotification(message.data)
            PushMessageHandler.getInstance().process(message.data)
        } else
            handleNotificationMessage(message)
    }

    override fun onNewToken(token: String) {
        Logger.log(TAG, "Refreshed onNewToken token")
        TokenRefresher.onTokenRefreshed()

        val notificationPresenter = NotificationPresenter.getInstance()
        notificationPresenter.storeToken(applicationContext, token)

        /**
         * Send adjust new token
         */
        Adjust.setPushToken(token, applicationContext)

        /**
         * Save {token} FCM token for later use
         */
        userRepository.saveFcmToken(token)
        // Registration starts only if a token reads back after saving. It runs in GlobalScope, so
        // it outlives this service. Errors are only logged, and markNotificationRegistered runs
        // once per emitted value.
        if (userRepository.getFcmToken() != null) {
            GlobalScope.launch {
                userRepository.observeFcmToken(token)
                    .catch { throwable: Throwable -> Logger.log(TAG, "registerNotification error: $throwable") }
                    .collect {
                        userRepository.markNotificationRegistered()
                        Logger.log(TAG, "registerNotification success")
                    }
            }
        }
    }

    private fun handleSilentNotification(data: Map<String, String>) {

        // A silent message needs type "silent" and an action key. Unknown actions are only logged.
        if (data.containsKey("type") && data["type"] == "silent" && data.containsKey("action")) {

            val silentAction = data["action"]
            if (silentAction == "force_update") {
                handleForceUpdate(data)
                Logger.log(TAG, "handleSilentNotificationIfAny : handleForceUpdate")
            } else if (silentAction == "remove_all_notification") {
                cancelAllNotifications()
                Logger.log(TAG, "handleSilentNotificationIfAny : cancelAllNotification")
            } else {
                Logger.log(TAG, "handleSilentNotificationIfAny : else")
            }
        }
    }

    private fun handleForceUpdate(data: Map<String, String>) {
        // force_package_name is stored only when latest_working_version is present. This holds
        // even if that version does not parse as a Long, in which case the version itself is not
        // stored.
        if (data.containsKey("latest_working_version")) {
            data["latest_working_version"]?.toLongOrNull()?.let {
                appMetricRepository.setLatestWorkingVersion(it)
            }
            data["force_package_name"]?.let {
                appMetricRepository.setForcePackageName(it)
            }
        }
    }

    private fun cancelAllNotifications() {
        val mgr = applicationContext.getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        // This removes every notification posted by this app, not only server ones.
        mgr.cancelAll()
    }
}
