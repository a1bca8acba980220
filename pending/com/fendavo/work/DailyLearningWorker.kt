/*
 * Runs as a WorkManager coroutine worker that posts a daily reminder notification. Dependencies
 * are injected from the application component when the worker is constructed. doWork then builds
 * default bilingual text and lets a remote-config JSON replace it. It picks Hindi or English from
 * the user's language, packs the result into a string map for NotificationSender, and finally
 * calls scheduleDailyLearningWork.
 */
package com.fendavo.work

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.fendavo.FendaVoApp
import com.fendavo.analytics.EventTracker
import com.fendavo.data.model.Language
import com.fendavo.data.model.StateMachineData
import com.fendavo.domain.repository.RemoteConfigRepository
import com.fendavo.domain.repository.UserRepository
import com.fendavo.fcm.NotificationSender
import com.fendavo.utils.common.AnalyticsEvent
import com.fendavo.utils.common.Logger
import com.squareup.moshi.Moshi
import java.util.HashMap
import javax.inject.Inject

class DailyLearningWorker(private val appContext: Context, workerParameters: WorkerParameters) :
  CoroutineWorker(appContext, workerParameters) {

  @Inject
  lateinit var tracker: EventTracker

  @Inject
  lateinit var remoteConfigRepository: RemoteConfigRepository

  @Inject
  lateinit var userRepository: UserRepository

  @Inject
  lateinit var appWorkManger: AppWorkManager

  /**
   * Injection has to finish here, before doWork reads any lateinit field. The cast assumes the
   * application context is FendaVoApp and throws otherwise.
   */
  init {
    (appContext as FendaVoApp).appComponent.inject(this)
  }

  override suspend fun doWork(): Result {

    // This is a var because the remote-config step below may replace the whole object. These
    // built-in texts are what the notification shows when that step yields nothing usable.
    var data = StateMachineData(
      title = Language(
        title_en = "Have you published and shared your app today?",
        title_hi = "आज आपने कोई app publish किया क्या?"
      ),
      subtitle = Language(
        title_en = "Learn, Code, Publish and Repeat to become a good Coder",
        title_hi = "अच्छे coder बनने के लिए coding सीखें, app code करें और publish करें"
      )
    )
    // Remote config may override the default notification text
    try {
      val moshi = Moshi.Builder().build()
      val jsonAdapter = moshi.adapter(StateMachineData::class.java)
      // Any failure in the try block, including the remote config lookup itself or malformed JSON,
      // is logged and leaves the defaults in data. fromJson returns null for a JSON null literal,
      // which the elvis operator also maps back to the defaults.
      data = jsonAdapter.fromJson(remoteConfigRepository.getDailyLearningStateMachineJson()) ?:data
    } catch (exception: Exception) {
      Logger.logException(exception)
    }

    // Only the exact value "hi" selects Hindi; any other value falls back to English. The language
    // is read a second time for the subtitle, so both reads need to agree for title and subtitle
    // to match.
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
    // A null or whitespace-only thumbnail counts as absent. For example, a thumbnail of "  " gives
    // type TEXT and adds no thumbnail key, so the sender never receives a blank image entry.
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
      sourceClassName = "DailyLearningWorker",
      notificationAction = AnalyticsEvent.LAUNCH_APP.action,
      extraData = ""
    )
    // This is reached only after sendNotification returns; an exception from that call fails
    // doWork before the next run is scheduled. Success is returned whether or not the JSON
    // override worked.
    appWorkManger.scheduleDailyLearningWork(appContext)
    return Result.success()
  }
}
