/*
 * Receives push messages and token refreshes from Firebase Cloud Messaging. MoEngage payloads go
 * to its helper, and all other messages become local notifications through NotificationSender,
 * after silent commands for forced updates or clearing notifications are checked. A new token is
 * passed to topic subscription, MoEngage and Adjust, saved, and registered with the backend when a
 * user email is known. onCreate injects the repositories and tracker that these handlers use.
 */
package com.fendavo.fcm

import android.app.NotificationManager
import com.adjust.sdk.Adjust
import com.fendavo.FendaVoApp
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import app.remote.repository.AppMetricsRepository
import app.remote.repository.UserRepository
import javax.inject.Inject
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import app.di.NotificationComponent
import com.moengage.pushbase.MoEPushHelper
import com.moengage.firebase.MoEFireBaseHelper
import com.fendavo.util.FCMUtils
import logging.Logger
import analytics.EventLogger
import app.helper.DistinctLiveData
import app.util.DeepLinkTarget

class NotificationService : FirebaseMessagingService() {

    @Inject
    lateinit var userRepository: UserRepository
    @Inject
    lateinit var appMetricRepository: AppMetricsRepository
    @Inject
    lateinit var tracker: EventLogger
    @Inject
    lateinit var distinctLiveData: DistinctLiveData

    companion object {
        private const val TAG = "NotificationService"
    }

    /**
     * A data payload and a notification payload are checked independently, so one message carrying
     * both posts two notifications and logs two shown events.
     */
    private fun handleNotificationMessage(message: RemoteMessage) {

        // Check if message contains a data payload.
        if (message.data.isNotEmpty()) {
            Logger.logDebug(TAG, "Message data payload: " + message.data)

            /**
             * Handle silent notification before we go further
             */
            handleSilentNotification(message.data)

            // Silent commands are handled above, but processing continues, so a silent message
            // with data still reaches sendNotification. A missing or null action falls back to the
            // launch label, and a missing resource to an empty string.
            var action = DeepLinkTarget.LAUNCH_APP.label
            if (message.data.containsKey("action")) {
                action = message.data["action"] ?: DeepLinkTarget.LAUNCH_APP.label
            }

            var resource = ""
            if (message.data.containsKey("resource")) {
                resource = message.data["resource"] ?: ""
            }

            NotificationSender.sendNotification(
                applicationContext,
                data = message.data,
                tracker = tracker,
                sourceClassName = "SERVER_NOTIFICATION",
                notificationAction = action,
                extraData = resource
            )

            tracker.logNotificationShown(
                "SERVER_NOTIFICATION"
            )
        }

        // Check if message contains a notification payload.
        message.notification?.body?.let {
            Logger.logDebug(TAG, "Message Notification Body: $it")
            // The notification body becomes the subtitle and the optional title is copied, giving
            // the same map shape that a data payload would supply.
            val data = HashMap<String, String>()
            data["subtitle"] = it
            message.notification?.title?.let { title -> data["title"] = title }

            // With no image URL the type is TEXT; with one, such as an https image link, the type
            // is TEXT_AND_IMAGE and the URL string is stored as thumbnail.
            if (message.notification?.imageUrl == null)
                data["type"] = "TEXT"
            else {
                data["type"] = "TEXT_AND_IMAGE"
                data["thumbnail"] = message.notification?.imageUrl.toString()
            }

            NotificationSender.sendNotification(
                applicationContext,
                data,
                tracker,
                "FIREBASE_CONSOLE_FOREGROUND_NOTIFICATION",
                DeepLinkTarget.LAUNCH_APP.label,
                ""
            )

            tracker.logNotificationShown(
                "FIREBASE_CONSOLE_FOREGROUND_NOTIFICATION"
            )
        }
    }

    override fun onCreate() {
        super.onCreate()
        NotificationComponent
            .builder()
            .appComponent((application as FendaVoApp).getComponent())
            .build().injectNotificationService(this)
    }

    override fun onMessageReceived(message: RemoteMessage) {
        val pushMessageHandler = MoEPushHelper.getInstance()
        // MoEngage pushes go to its helper for display, and silent commands in them are still
        // processed; they never reach handleNotificationMessage.
        if (pushMessageHandler.isFromMoEngagePlatform(message.data)) {
            val notificationPresenter = MoEFireBaseHelper.getInstance()
            notificationPresenter.passPushPayload(applicationContext, message.data)
            handleSilentNotification(message.data)
            MoEPushHelper.getInstance().isSilentPush(message.data)
        } else
            handleNotificationMessage(message)
    }

    /**
     * The token is forwarded to topic subscription, MoEngage and Adjust, then saved locally before
     * any network registration.
     */
    override fun onNewToken(token: String) {
        Logger.logDebug(TAG, "Refreshed onNewToken token")
        FCMUtils.subscribeToTopics()

        val notificationPresenter = MoEFireBaseHelper.getInstance()
        notificationPresenter.passPushToken(applicationContext, token)

        /**
         * Send adjust new token
         */
        Adjust.setPushToken(token, applicationContext)

        /**
         * Save {token} FCM token for later use
         */
        userRepository.saveFcmToken(token)
        // Registration happens only for a user with a stored email. It runs in GlobalScope, so it
        // is not tied to the service's lifetime. Failures are only logged and leave the
        // notification unmarked as registered.
        if (userRepository.userEmail != null) {
            GlobalScope.launch {
                userRepository.registerPushToken(token)
                    .catch { throwable: Throwable -> Logger.logDebug(TAG, "registerNotification error: $throwable") }
                    .collect {
                        userRepository.markNotificationRegistered()
                        Logger.logDebug(TAG, "registerNotification success")
                    }
            }
        }
    }

    private fun handleSilentNotification(data: Map<String, String>) {

        // All three conditions must hold. For example, type "silent" with action "force_update"
        // takes the update path, while type "silent" without an action does nothing.
        if (data.containsKey("type") && data["type"] == "silent" && data.containsKey("action")) {

            val silentAction = data["action"]
            if (silentAction == "force_update") {
                handleForceUpdate(data)
                Logger.logDebug(TAG, "handleSilentNotificationIfAny : handleForceUpdate")
            } else if (silentAction == "remove_all_notification") {
                cancelAllNotifications()
                Logger.logDebug(TAG, "handleSilentNotificationIfAny : cancelAllNotification")
            } else {
                Logger.logDebug(TAG, "handleSilentNotificationIfAny : else")
            }
        }
    }

    private fun handleForceUpdate(data: Map<String, String>) {
        // Nothing is stored unless latest_working_version is present. A non-numeric version is
        // skipped, but force_package_name is still saved if given.
        if (data.containsKey("latest_working_version")) {
            data["latest_working_version"]?.toLongOrNull()?.let {
                appMetricRepository.setLatestWorkingVersion(it)
            }
            data["force_package_name"]?.let {
                appMetricRepository.setForcePackageName(it)
            }
        }
    }

    /**
     * cancelAll removes every notification this app has posted, including ones from earlier
     * messages.
     */
    private fun cancelAllNotifications() {
        val mgr = applicationContext.getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        mgr.cancelAll()
    }
}
