/*
 * Turns one push payload into a NotificationCompat.Builder. The text style is computed once, when
 * the object is built, and every later step reads it. build() creates the base notification:
 * channel, text, icons, color, expanded text and action buttons. The public add* methods then
 * layer on auto-dismiss, tap and delete intents, and a big picture. Because build() calls
 * createDefaultChannel(), it may rewrite the payload's channelId before the builder is created.
 */
package com.moengage.pushbase.internal

import model.SdkInstance
import android.app.AlarmManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.text.HtmlCompat
import pushmodel.TextStyle
import utils.currentTimeMillis
import utils.getActivityPendingIntent
import utils.getBitmap
import utils.getBroadcastPendingIntent
import utils.getPendingIntentFlags
import utils.getServicePendingIntent
import payload.NotificationPayload
import org.json.JSONArray
import org.json.JSONObject

internal class NotificationBuilder(
    private val context: Context,
    private val sdkInstance: SdkInstance,
    private val notificationPayload: NotificationPayload
) {
    private val tag = "PushBase_8.3.0_NotificationBuilder"
    /**
     * Computed during construction, so changes made to the payload's text afterwards are not
     * reflected in the notification.
     */
    private val style: TextStyle = createStyle()

    private fun addActionButtons(builder: NotificationCompat.Builder) {
        if (notificationPayload.actions.isEmpty()) return

        try {
            sdkInstance.logger.log {
                "$tag addActionButtonToNotification() : Adding action buttons"
            }

            for (i in 0 until notificationPayload.actions.size) {
                val action = notificationPayload.actions[i]
                // Actions without a JSON body get no button; the loop moves on to the next action.
                val json = action.json ?: continue
                val intent =
                    if (json.getString("name") == "remindLater")
                        remindLaterIntent(context, notificationPayload.extras)
                    else
                        actionIntent(context, notificationPayload.extras)
                intent.putExtra("moe_action_id", action.id)
                // Each button carries only its own action, wrapped by buildActionsJson, so the
                // receiver sees a one-element actions array.
                intent.putExtra("moe_action", buildActionsJson(json).toString())
                val pi = getActivityPendingIntent(
                    context, getPendingIntentFlags(), intent
                )
                builder.addAction(NotificationCompat.Action(0, action.title, pi))
            }
        } catch (e: Throwable) {
            sdkInstance.logger.log(1, e) {
                "$tag addActionButtonToNotification() : "
            }
        }
    }

    /**
     * Wraps a single action, e.g. {"name":"remindLater"} becomes
     * {"actions":[{"name":"remindLater"}]}.
     */
    private fun buildActionsJson(action: JSONObject): JSONObject {
        val actionsJson = JSONArray()
        actionsJson.put(action)
        val finalJson = JSONObject()
        finalJson.put("actions", actionsJson)
        return finalJson
    }

    private fun createAutoDismissIntent(): Intent =
        Intent(context, MoEPushReceiver::class.java).also {
            it.putExtra("gcm_campaign_id", notificationPayload.campaignId)
            it.action = "MOE_ACTION_NOTIFICATION_AUTO_DISMISS"
        }

    /**
     * Either flag routes title, text and summary through HTML parsing, so "<b>Sale</b>" shows as
     * bold "Sale". In that branch a null or blank summary becomes "". Otherwise the raw strings
     * are passed through unchanged.
     */
    private fun createStyle(): TextStyle =
        if (notificationPayload.contentStyle.shouldCacheImage || notificationPayload.contentStyle.isHtml) {
            val title =
                HtmlCompat.fromHtml(notificationPayload.textContent.title, HtmlCompat.FROM_HTML_MODE_COMPACT)
            val text =
                HtmlCompat.fromHtml(notificationPayload.textContent.text, HtmlCompat.FROM_HTML_MODE_COMPACT)
            val summary =
                if (notificationPayload.textContent.summary != null && notificationPayload.textContent.summary.isNotBlank()) {
                    HtmlCompat.fromHtml(
                        notificationPayload.textContent.summary,
                        HtmlCompat.FROM_HTML_MODE_COMPACT
                    )
                } else {
                    ""
                }
            TextStyle(title, text, summary)
        } else {
            TextStyle(
                notificationPayload.textContent.title,
                notificationPayload.textContent.text,
                notificationPayload.textContent.summary
            )
        }

    private fun setLargeIcon(builder: NotificationCompat.Builder) {
        // When large icons are disabled in remote config, the builder gets no large icon at all.
        if (!sdkInstance.remoteConfig.pushConfig.notificationConfig.isLargeIconEnabled) {
            return
        }
        try {
            var largeIcon: Bitmap? = null
            if (notificationPayload.contentStyle.largeIconUrl.isNotBlank()) {
                // Cached images are downloaded with MEMORY so they can be kept, and all others
                // with NONE.
                val ownerType = if (notificationPayload.contentStyle.shouldCacheImage)
                    DeletionDialogType.MEMORY else DeletionDialogType.NONE
                largeIcon =
                    ImageDownloader(sdkInstance).download(notificationPayload.contentStyle.largeIconUrl, ownerType)
            }
            // If no URL is given or the download yields null, the configured resource id is used
            // instead. A value of -1 means none is configured, and the notification then has no
            // large icon.
            if (largeIcon == null) {
                val largeIconRes = sdkInstance.remoteConfig.pushConfig.notificationConfig.largeIconResId
                if (largeIconRes != -1) {
                    largeIcon = BitmapFactory.decodeResource(context.resources, largeIconRes, null)
                }
            }
            largeIcon?.let {
                builder.setLargeIcon(it)
            }
        } catch (e: Throwable) {
            sdkInstance.logger.log(1, e) {
                "$tag setNotificationLargeIcon(): Setting Large Icon Failed."
            }
        }
    }

    private fun setSmallIcon(builder: NotificationCompat.Builder) {
        val smallIconId = sdkInstance.remoteConfig.pushConfig.notificationConfig.smallIconRes
        // A value of -1 means no small icon is configured, so setSmallIcon is skipped.
        if (smallIconId != -1) {
            builder.setSmallIcon(smallIconId)
        }
    }

    // Falls back to the default channel when the payload's channel does not exist.
    private fun createDefaultChannel() {
        if (channelExists(context, notificationPayload.channelId)) {
            return
        }
        // Writes to the shared payload, so every later read of channelId, including the builder in
        // build(), uses the fallback.
        notificationPayload.channelId = "moe_default_channel"
    }

    fun addAutoDismiss(notificationBuilder: NotificationCompat.Builder) {
        // A value of -1 disables auto-dismiss.
        if (notificationPayload.contentStyle.autoDismissTime == -1L) {
            return
        }

        sdkInstance.logger.log {
            "$tag addAutoDismissIfAny() : Dismiss time: ${notificationPayload.contentStyle.autoDismissTime}"
        }

        // The payload value is multiplied by 1000, turning seconds into milliseconds.
        val dismissTime = notificationPayload.contentStyle.autoDismissTime * 1000
        // Before O, an RTC_WAKEUP alarm broadcasts the auto-dismiss intent with the campaign id to
        // MoEPushReceiver at dismissTime. From O on, dismissTime minus the current time is passed
        // to setTimeoutAfter as a duration.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            val autoDismissPendingIntent = getBroadcastPendingIntent(
                context,
                getPendingIntentFlags(),
                createAutoDismissIntent()
            )
            with(context.getSystemService(Context.ALARM_SERVICE) as AlarmManager) {
                set(AlarmManager.RTC_WAKEUP, dismissTime, autoDismissPendingIntent)
            }
        } else {
            notificationBuilder.setTimeoutAfter(dismissTime - currentTimeMillis())
        }
    }

    fun addContentIntents(
        builder: NotificationCompat.Builder,
        actionIntent: Intent
    ) {
        // Clearing the notification starts MoEPushWorker with the full payload extras and
        // ACTION_NOTIFICATION_CLEARED.
        val deleteIntent = Intent(context, MoEPushWorker::class.java).apply {
            putExtras(notificationPayload.extras)
            action = "ACTION_NOTIFICATION_CLEARED"
        }

        builder.setDeleteIntent(
            getServicePendingIntent(
                context,
                getPendingIntentFlags() or 501,
                deleteIntent
            )
        )
        // Tapping the notification launches the caller-supplied intent as an activity.
        builder.setContentIntent(
            getActivityPendingIntent(
                context,
                getPendingIntentFlags(),
                actionIntent
            )
        )
    }

    fun addBigPicture(builder: NotificationCompat.Builder): NotificationCompat.Builder {
        // Without a URL the builder is returned untouched.
        if (notificationPayload.bigPictureUrl == null) {
            return builder
        }

        var bigPicture: Bitmap? = getBitmap(notificationPayload.bigPictureUrl)
        // Up to R the bitmap goes through prepareBigPicture. Above R the fetched bitmap is used as
        // is. On any version a null bitmap leaves the builder unchanged.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.R) {
            bigPicture = prepareBigPicture(context, bigPicture)
        }
        if (bigPicture == null) return builder

        val bigPictureStyle =
            NotificationCompat.BigPictureStyle().bigPicture(bigPicture)
                .setBigContentTitle(style.title)
        // From N on, the summary line always shows the main text. Below N it shows the summary
        // when one is present, else the main text.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            bigPictureStyle.setSummaryText(style.text)
        } else if (style.summary.isNotBlank()) {
            bigPictureStyle.setSummaryText(style.summary)
        } else {
            bigPictureStyle.setSummaryText(style.text)
        }
        // This replaces the BigTextStyle set in build(), so the big picture wins when both are
        // applied.
        builder.setStyle(bigPictureStyle)
        return builder
    }

    fun build(): NotificationCompat.Builder {
        // Must run before the builder is created, because the builder takes the payload's
        // channelId.
        createDefaultChannel()
        val builder = NotificationCompat.Builder(context, notificationPayload.channelId)
            .setContentTitle(style.title)
            .setContentText(style.text)
        // A blank summary sets no subtext, and later no BigTextStyle summary either.
        if (style.summary.isNotBlank()) {
            builder.setSubText(style.summary)
        }
        setSmallIcon(builder)
        setLargeIcon(builder)
        val notificationColor =
            sdkInstance.remoteConfig.pushConfig.notificationConfig.accentColor
        if (notificationColor != -1) {
            // The configured value is treated as a color resource id and resolved here, and -1
            // means no color is set.
            builder.setColor(context.resources.getColor(notificationColor))
        }

        val bigStyle =
            NotificationCompat.BigTextStyle().setBigContentTitle(style.title).bigText(style.text)
        if (style.summary.isNotBlank()) bigStyle.setSummaryText(style.summary)
        builder.setStyle(bigStyle)
        // Buttons are added last. Intents, auto-dismiss and big picture are left to the public
        // add* methods.
        addActionButtons(builder)
        return builder
    }
}
