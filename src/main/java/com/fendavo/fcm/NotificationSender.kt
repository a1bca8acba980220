package com.fendavo.fcm

import analytics.EventLogger
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import com.bumptech.glide.Glide
import com.fendavo.R

/**
 * Posts the notification that a payload describes (title, subtitle, type, thumbnail). A click and
 * a dismiss both go to NotificationCallbackService with the extras it reads; only the click carries
 * NOTIFICATION_ACTION.
 */
object NotificationSender {

    fun sendNotification(
        context: Context,
        data: Map<String, String>,
        tracker: EventLogger,
        sourceClassName: String,
        notificationAction: String,
        extraData: String
    ) {
        val id = NotificationIds.idFor(notificationAction)
        val type = data["type"] ?: "UNKNOWN"
        // A silent push only acts (NotificationService handles it before it gets here); it shows nothing.
        if (type == "silent") return
        val builder = NotificationCompat.Builder(context, context.getString(R.string.default_notification_channel_id))
            .setSmallIcon(R.drawable.ic_fendavo_notification)
            .setContentTitle(data["title"])
            .setContentText(data["subtitle"])
            .setAutoCancel(true)
            .setContentIntent(callbackIntent(context, id, type, sourceClassName, notificationAction, extraData))
            .setDeleteIntent(callbackIntent(context, -id, type, sourceClassName, null, extraData))
        // The image is fetched on the caller's (background) thread; a failed fetch leaves the text.
        if (type == "TEXT_AND_IMAGE") {
            try {
                val image = Glide.with(context).asBitmap().load(data["thumbnail"]).submit().get()
                builder.setStyle(NotificationCompat.BigPictureStyle().bigPicture(image))
            } catch (e: Exception) {
            }
        }
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        manager.notify(id, builder.build())
    }

    private fun callbackIntent(
        context: Context,
        requestCode: Int,
        type: String,
        identifier: String,
        action: String?,
        resource: String
    ): PendingIntent {
        val intent = Intent().setClassName(context, "com.fendavo.fcm.NotificationCallbackService")
            .putExtra("identifier", identifier)
            .putExtra("NOTIFICATION_RESOURCE", resource)
            .putExtra("type", type)
        action?.let { intent.putExtra("NOTIFICATION_ACTION", it) }
        return PendingIntent.getService(
            context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }
}
