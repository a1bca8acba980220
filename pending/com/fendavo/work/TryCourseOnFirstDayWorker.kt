/*
 * Runs as a WorkManager coroutine worker that posts a one-off style nudge encouraging a first
 * course and app. Its flow matches the daily reminder worker: it injects dependencies, starts from
 * default bilingual text, and optionally replaces it with a remote-config JSON. It then selects
 * the language, builds the notification map and sends it. After sending, it records through
 * AppMetricRepository that this notification was shown, then calls
 * scheduleTryCourseOnFirstDayWork, in that order.
 */
package com.fendavo.work

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.fendavo.FendaVoApp
import com.fendavo.analytics.EventTracker
import com.fendavo.data.model.Language
import com.fendavo.data.model.StateMachineData
import com.fendavo.domain.repository.AppMetricRepository
import com.fendavo.domain.repository.RemoteConfigRepository
import com.fendavo.domain.repository.UserRepository
import com.fendavo.fcm.NotificationSender
import com.fendavo.utils.common.AnalyticsEvent
import com.fendavo.utils.common.Logger
import com.squareup.moshi.Moshi
import java.util.HashMap
import javax.inject.Inject

class TryCourseOnFirstDayWorker(private val appContext: Context, workerParameters: WorkerParameters) :
  CoroutineWorker(appContext, workerParameters) {

  @Inject
  lateinit var tracker: EventTracker

  @Inject
  lateinit var remoteConfigRepository: RemoteConfigRepository

  @Inject
  lateinit var userRepository: UserRepository

  @Inject
  lateinit var appWorkManger: AppWorkManager

  @Inject
  lateinit var appMetricRepository: AppMetricRepository

  /**
   * Injection has to finish before doWork touches the lateinit fields. A context that is not
   * FendaVoApp fails this cast.
   */
  init {
    (appContext as FendaVoApp).appComponent.inject(this)
  }

  override suspend fun doWork(): Result {
    // These defaults survive whenever the remote JSON is missing, null or unparsable, so they must
    // stay complete in both languages.
    var data = StateMachineData(
      title = Language(
        title_en = "1000+ Students created their first app today",
        title_hi = "आज 1000+ स्टूडेंट्स ने अपना पहला app publish किया है"
      ),
      subtitle = Language(
        title_en = "Create your first app and publish on the CodeSprout App Store",
        title_hi = "जल्दी से अपना पहला app create करें और CodeSprout App Store पे publish करे"
      )
    )

    // Remote config may override the default notification text
    try {
      val moshi = Moshi.Builder().build()
      val jsonAdapter = moshi.adapter(StateMachineData::class.java)
      // The repository read sits inside the try, so a failure there is logged the same way as a
      // parse error. In either case the defaults are kept and the worker still proceeds.
      data = jsonAdapter.fromJson(remoteConfigRepository.getTryCourseStateMachineJson()) ?:data
    } catch (exception: Exception) {
      Logger.logException(exception)
    }
    // Hindi is chosen only for the exact string "hi"; every other value falls to English. The
    // subtitle check repeats the same read.
    val title = if (userRepository.getLanguage() == "hi") {
      data.title.title_hi
    } else {
      data.title.title_en
    }
    val subtitle = if (userRepository.getLanguage() == "hi") {
      data.subtitle.title_hi
    } else {
      data.subtitle.title_en
    }

    val notificationData = HashMap<String, String>()
    notificationData["title"] = title
    notificationData["subtitle"] = subtitle

    val thumbnail = data.thumbnail
    // isNullOrBlank treats null, empty and whitespace-only thumbnails alike. For example, ""
    // produces a map with title, subtitle and type TEXT, while any non-blank URL adds a thumbnail
    // key and switches type to TEXT_AND_IMAGE.
    if (!thumbnail.isNullOrBlank()) {
      notificationData["thumbnail"] = thumbnail
      notificationData["type"] = "TEXT_AND_IMAGE"
    } else {
      notificationData["type"] = "TEXT"
    }
    NotificationSender.sendNotification(
      context = appContext,
      data = notificationData,
      tracker = tracker,
      sourceClassName = "TryCourseOnFirstDayWorker",
      notificationAction = AnalyticsEvent.LAUNCH_APP.action,
      extraData = ""
    )
    // The shown flag is set only after sendNotification completes without throwing, so a failed
    // send does not record the notification.
    appMetricRepository.markTryCourseNotificationShown()
    // Scheduling follows the metric update; doWork returns success regardless of whether the
    // remote override was applied.
    appWorkManger.scheduleTryCourseOnFirstDayWork(appContext)
    return Result.success()
  }
}
