/*
 * Wraps one SharedPreferences instance as typed getters and setters for app flags, counters, dates
 * and serialized objects, each tied to a fixed key string in the companion object. Most writes go
 * through edit() then apply(), so the in-memory value changes at once and the disk write happens
 * in the background; two setters use commit() instead, which writes on the calling thread. When a
 * key is absent, each getter returns a fixed default such as false, 0, null, an empty string or a
 * default package name. Removing a key through a clear method therefore brings its getter back to
 * that default. Counter methods read the current value and write it plus one. One object is stored
 * as Moshi JSON, and a 24-slot hourly array is kept as a JSON string and rewritten on each update.
 */
package app.prefs

import android.content.SharedPreferences
import app.util.CrashReporter
import app.util.DateUtils
import com.fendavo.data.model.ShareRankCheckpointData
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import org.json.JSONArray

/**
 * Keeps no state besides prefs; every call reads or writes the shared preferences directly, so
 * instances built over the same SharedPreferences see each other's writes.
 */
class PreferenceStore(private val prefs: SharedPreferences) {

  /**
   * The string values, not the constant names, are the keys on disk. Changing a value leaves data
   * saved under the old string unread, and two constants with the same value would share one
   * entry.
   */
  companion object {
    private const val KEY_CURRENT_APP_VERSION = "PREF_KEY_CURRENT_APP_VERSION"
    private const val KEY_LAST_AVAILABLE_APP_VERSION_CODE = "LAST_AVAILABLE_APP_VERSION_CODE"
    private const val KEY_IS_STREAK_INTRODUCED = "IS_STREAK_INTRODUCED"
    private const val KEY_LAST_RATED_APP_VERSION = "PREF_KEY_LAST_RATED_APP_VERSION"
    private const val KEY_LAST_RATING_GIVEN = "PREF_KEY_LAST_RATING_GIVEN"
    private const val KEY_NUM_TIMES_RATING_SHOWN_IN_CURRENT_APP_VERSION =
      "PREF_KEY_NUM_TIMES_RATING_SHOWN_IN_CURRENT_APP_VERSION"
    private const val KEY_APP_OPEN_COUNT = "APP_OPEN_COUNT"
    private const val KEY_LAST_RATING_SHOWN_APP_OPEN_COUNT =
      "PREF_KEY_LAST_RATING_SHOWN_APP_OPEN_COUNT"

    private const val KEY_FORCE_UPDATE_LATEST_WORKING_VERSION =
      "PREF_KEY_FORCE_UPDATE_LATEST_WORKING_VERSION"

    private const val KEY_FORCE_PACKAGE_NAME = "PREF_KEY_FORCE_PACKAGE_NAME"
    /**
     * Returned by getForcePackageName while nothing is stored under KEY_FORCE_PACKAGE_NAME.
     */
    private const val FORCE_UPDATE_DEFAULT_PACKAGE_NAME = "com.example.app"
    private const val KEY_LANGUAGE_DIALOG_SHOWN_FOR_TOPIC = "LANGUAGE_DIALOG_SHOWN_FOR_TOPIC"
    private const val KEY_IS_EXTRA_CLASS_INTRODUCED = "IS_EXTRA_CLASS_INTRODUCED"
    private const val KEY_IS_NEW_FEATURE_BS_EXPERIENCED = "NEW_FEATURE_BS_EXPERIENCED"
    private const val KEY_IS_NEW_FEATURE_BS_SHOW = "NEW_FEATURE_BS_SHOW"
    private const val KEY_CB_NEXT_CHAPTER_LAUNCH_DATA = "CB_NEXT_CHAPTER_LAUNCH_DATA"
    private const val KEY_BLOCK_NEXT_CHAPTER_LAUNCH_DATA = "BLOCK_NEXT_CHAPTER_LAUNCH_DATA"
    private const val KEY_JS_NEXT_CHAPTER_LAUNCH_DATA = "JS_NEXT_CHAPTER_LAUNCH_DATA"
    private const val KEY_IS_STUDY_EXPLORED = "IS_STUDY_EXPLORED"
    private const val KEY_STREAK_INFO_VIDEO_THRESHOLD_COMPLETED =
      "STREAK_INFO_VIDEO_THRESHOLD_COMPLETED"
    private const val KEY_FIRST_TIME_SHOW_LANGUAGE_DIALOG = "FIRST_TIME_SHOW_LANGUAGE_DIALOG"
    private const val KEY_LAST_NEW_FEATURE_SHOWN_VERSION = "LAST_NEW_FEATURE_SHOWN_VERSION"
    private const val KEY_APP_OPEN_FIRST_DATE = "PREF_APP_OPEN_FIRST_DATE"
    private const val KEY_IS_DEVICE_INFO_SENT = "PREF_KEY_DEVICE_INFO_SENT"
    private const val KEY_IS_NEW_CERTIFICATE_EARNED = "IS_NEW_CERTIFICATE_EARNED"
    private const val KEY_IS_NEW_BADGE_EARNED = "IS_NEW_BADGE_EARNED"
    private const val KEY_TODAYS_QUIZ_END_TIME_IN_MILLI = "TODAYS_QUIZ_END_TIME_IN_MILLI"
    private const val KEY_CURRENT_PROGRAMMING_CODE = "CURRENT_PROGRAMMING_CODE"
    private const val KEY_IS_NEW_APP_PUBLISHED = "IS_NEW_APP_PUBLISHED"
    private const val KEY_LAST_LEARNING_COURSE_ID = "LAST_LEARNING_COURSE_ID"
    private const val KEY_SENT_APP_STATUS_TO_MOENGAGE = "SENT_APP_STATUS_TO_MOENGAGE"
    private const val KEY_SHARE_RANK_CHECKPOINT_DATA = "SHARE_RANK_CHECKPOINT_DATA"
    private const val KEY_LAST_WELCOME_BACK_SHOWN_DATE = "LAST_WELCOME_BACK_SHOWN_DATE"
    private const val KEY_APP_OPEN_COUNT_IN_CURRENT_VERSION = "APP_OPEN_COUNT_IN_CURRENT_VERSION"

    private const val KEY_BYTES_OPEN_DATE = "BYTES_OPEN_DATE"
    private const val KEY_DAILY_LEARNING_TIME = "PREF_DAILY_LEARNING_TIME"
    /**
     * Receives the hour of day, 0 to 23, each time updateDailyLearningTime rewrites the hourly
     * array.
     */
    private const val KEY_DAILY_LEARNING_LAST_UPDATED_HOUR =
      "PREF_DAILY_LEARNING_LAST_UPDATED_HOUR"
    private const val KEY_NEXT_CHAPTER_LAUNCH_DATA = "NEXT_CHAPTER_LAUNCH_DATA"
    private const val KEY_LAST_SYNC_TIME = "LAST_SYNC_TIME"
    private const val KEY_LAST_QUIZ_ATTEMPT_DATE = "LAST_QUIZ_ATTEMPT_DATE"
    private const val KEY_LAST_APP_LAUNCH_DATE = "LAST_APP_LAUNCH_DATE"
    private const val KEY_LAST_OPENED_PACKAGE_NAME = "LAST_OPENED_PACKAGE_NAME"
    private const val KEY_QUIZ_PROGRESS_SYNC_LEVEL = "QUIZ_PROGRESS_SYNC_LEVEL"
    private const val KEY_FIRST_CLASS_PROGRESS_EVENT_ON = "FIRST_CLASS_PROGRESS_EVENT_ON"
    private const val KEY_OLD_JS_QUIZ_PROGRESS_LAUNCH_PROMPT_SHOWN =
      "OLD_JS_QUIZ_PROGRESS_LAUNCH_PROMPT_SHOWN"
    private const val KEY_SYNC_OLD_JS_QUIZ_PROGRESS_TO_SERVER_WITH_NEW_API =
      "SYNC_OLD_JS_QUIZ_PROGRESS_TO_SERVER_WITH_NEW_API"
    private const val KEY_IS_STREAK_PRIZE_TEMPORARILY_DISABLED = "IS_STREAK_PRIZE_TEMPORARILY_DISABLED"
    private const val KEY_IS_BADGE_TEMPORARILY_DISABLED = "IS_BADGE_TEMPORARILY_DISABLED"
  }

  /**
   * False until setStreakIntroduced(true) has run, including on a fresh install.
   */
  fun isStreakIntroduced(): Boolean {
    return prefs.getBoolean(KEY_IS_STREAK_INTRODUCED, false)
  }

  fun setStreakIntroduced(isStreakIntroduced: Boolean) {
    prefs.edit()
      .putBoolean(KEY_IS_STREAK_INTRODUCED, isStreakIntroduced)
      .apply()
  }

  /**
   * Returns 0 when no version has been stored yet, so any positive version code compares greater.
   */
  fun getCurrentAppVersion(): Long {
    return prefs.getLong(KEY_CURRENT_APP_VERSION, 0L)
  }

  fun setCurrentAppVersion(currentAppVersion: Long) {
    prefs.edit()
      .putLong(KEY_CURRENT_APP_VERSION, currentAppVersion)
      .apply()
  }

  fun getLastAvailableAppVersionCode(): Long {
    return prefs.getLong(KEY_LAST_AVAILABLE_APP_VERSION_CODE, 0L)
  }

  fun setLastAvailableAppVersionCode(lastAvailableAppVersionCode: Long) {
    prefs.edit()
      .putLong(KEY_LAST_AVAILABLE_APP_VERSION_CODE, lastAvailableAppVersionCode)
      .apply()
  }

  fun getLastRatedAppVersion(): Long {
    return prefs.getLong(KEY_LAST_RATED_APP_VERSION, 0L)
  }

  fun setLastRatedAppVersion(lastRatedAppVersion: Long) {
    prefs.edit()
      .putLong(KEY_LAST_RATED_APP_VERSION, lastRatedAppVersion)
      .apply()
  }

  fun getLastRatingGiven(): Int {
    return prefs.getInt(KEY_LAST_RATING_GIVEN, 0)
  }

  fun setLastRatingGiven(lastRatingGiven: Int) {
    prefs.edit()
      .putInt(KEY_LAST_RATING_GIVEN, lastRatingGiven)
      .apply()
  }

  /**
   * Counts opens across all versions; no method in this class resets it, unlike the per-version
   * counter.
   */
  fun getAppOpenCount(): Long {
    return prefs.getLong(KEY_APP_OPEN_COUNT, 0L)
  }

  /**
   * Reads the stored value and writes it plus one, so 4 becomes 5. Because apply() updates the
   * in-memory map at once, a second call right after reads 5 and writes 6.
   */
  fun incrementAppOpenCount() {
    prefs.edit()
      .putLong(KEY_APP_OPEN_COUNT, getAppOpenCount() + 1)
      .apply()
  }

  fun getRatingShownCountInCurrentVersion(): Int {
    return prefs.getInt(KEY_NUM_TIMES_RATING_SHOWN_IN_CURRENT_APP_VERSION, 0)
  }

  /**
   * Uses the same read-plus-one pattern; resetRatingShownCountInCurrentVersion writes 0 back
   * rather than removing the key.
   */
  fun incrementRatingShownCountInCurrentVersion() {
    prefs
      .edit()
      .putInt(
        KEY_NUM_TIMES_RATING_SHOWN_IN_CURRENT_APP_VERSION,
        getRatingShownCountInCurrentVersion() + 1
      )
      .apply()
  }

  fun resetRatingShownCountInCurrentVersion() {
    prefs.edit().putInt(KEY_NUM_TIMES_RATING_SHOWN_IN_CURRENT_APP_VERSION, 0).apply()
  }

  fun getLastRatingShownAppOpenCount(): Long {
    return prefs.getLong(KEY_LAST_RATING_SHOWN_APP_OPEN_COUNT, 0L)
  }

  fun setLastRatingShownAppOpenCount() {
    prefs.edit()
      .putLong(KEY_LAST_RATING_SHOWN_APP_OPEN_COUNT, getAppOpenCountInCurrentVersion())
      .apply()
  }

  fun getForceUpdateLatestWorkingVersion(): Long {
    return prefs.getLong(KEY_FORCE_UPDATE_LATEST_WORKING_VERSION, 0L)
  }

  fun setForceUpdateLatestWorkingVersion(code: Long) {
    prefs
      .edit()
      .putLong(KEY_FORCE_UPDATE_LATEST_WORKING_VERSION, code)
      .apply()
  }

  /**
   * getString already falls back to the default when the key is missing. The elvis only turns the
   * platform String? into a non-null String and yields the same constant.
   */
  fun getForcePackageName(): String {
    return prefs.getString(KEY_FORCE_PACKAGE_NAME, FORCE_UPDATE_DEFAULT_PACKAGE_NAME)
        ?: FORCE_UPDATE_DEFAULT_PACKAGE_NAME
  }

  fun setForcePackageName(packageName: String) {
    prefs
      .edit()
      .putString(KEY_FORCE_PACKAGE_NAME, packageName)
      .apply()
  }

  fun isExtraClassIntroduced(): Boolean {
    return prefs.getBoolean(KEY_IS_EXTRA_CLASS_INTRODUCED, false)
  }

  fun setExtraClassIntroduced(isExtraClassIntroduced: Boolean) {
    prefs.edit()
      .putBoolean(KEY_IS_EXTRA_CLASS_INTRODUCED, isExtraClassIntroduced)
      .apply()
  }

  fun isNewFeatureBsShow(): Boolean {
    return prefs.getBoolean(KEY_IS_NEW_FEATURE_BS_SHOW, false)
  }

  fun setNewFeatureBsShow(show: Boolean) {
    prefs.edit().putBoolean(KEY_IS_NEW_FEATURE_BS_SHOW, show).apply()
  }

  fun isNewFeatureBsExperienced(): Boolean {
    return prefs.getBoolean(KEY_IS_NEW_FEATURE_BS_EXPERIENCED, false)
  }

  fun setNewFeatureBsExperienced(show: Boolean) {
    prefs.edit().putBoolean(KEY_IS_NEW_FEATURE_BS_EXPERIENCED, show).apply()
  }

  fun clearIsStudyExplored() {
    prefs.edit().remove(KEY_IS_STUDY_EXPLORED).apply()
  }

  /**
   * Defaults to true, so a fresh install reports a first time. resetFirstTimeShowLanguageDialog
   * stores false, and no method in this class stores true again.
   */
  fun isFirstTimeShowLanguageDialog(): Boolean {
    return prefs.getBoolean(KEY_FIRST_TIME_SHOW_LANGUAGE_DIALOG, true)
  }

  fun resetFirstTimeShowLanguageDialog() {
    prefs.edit().putBoolean(KEY_FIRST_TIME_SHOW_LANGUAGE_DIALOG, false).apply()
  }

  fun setLanguageDialogShownForTopic() {
    // commit() writes to disk before returning, and its Boolean result is not used.
    prefs.edit().putBoolean(KEY_LANGUAGE_DIALOG_SHOWN_FOR_TOPIC, true).commit()
  }

  fun clearLanguageDialogShownForTopic() {
    prefs.edit().remove(KEY_LANGUAGE_DIALOG_SHOWN_FOR_TOPIC).apply()
  }

  /**
   * Removing the key makes getCbNextChapterLaunchDate return 0L again.
   */
  fun clearCbNextChapterLaunchDate() {
    prefs.edit().remove(KEY_CB_NEXT_CHAPTER_LAUNCH_DATA).apply()
  }

  fun clearBlockNextChapterLaunchDate() {
    prefs.edit().remove(KEY_BLOCK_NEXT_CHAPTER_LAUNCH_DATA).apply()
  }

  fun clearJsNextChapterLaunchDate() {
    prefs.edit().remove(KEY_JS_NEXT_CHAPTER_LAUNCH_DATA).apply()
  }

  fun isStreakInfoVideoThresholdCompleted(): Boolean {
    return prefs.getBoolean(KEY_STREAK_INFO_VIDEO_THRESHOLD_COMPLETED, false)
  }

  fun setStreakInfoVideoThresholdCompleted(isThresholdCompleted: Boolean) {
    prefs.edit()
      .putBoolean(KEY_STREAK_INFO_VIDEO_THRESHOLD_COMPLETED, isThresholdCompleted)
      .apply()
  }

  fun getLastNewFeatureShownVersion(): Long {
    return prefs.getLong(KEY_LAST_NEW_FEATURE_SHOWN_VERSION, 0L)
  }

  fun setLastNewFeatureShownVersion(version: Long) {
    prefs
      .edit()
      .putLong(KEY_LAST_NEW_FEATURE_SHOWN_VERSION, version)
      .apply()
  }

  /**
   * Stores the string that DateUtils.formatIsoDate produces, and getAppOpenFirstDate returns that
   * string without parsing it.
   */
  fun setAppOpenFirstDate(date: Date) {
    prefs
      .edit()
      .putString(KEY_APP_OPEN_FIRST_DATE, DateUtils.formatIsoDate(date))
      .apply()
  }

  /**
   * Null until setAppOpenFirstDate has run.
   */
  fun getAppOpenFirstDate(): String? {
    return prefs
      .getString(KEY_APP_OPEN_FIRST_DATE, null)
  }

  fun setDeviceInfoSent() {
    prefs
      .edit()
      .putBoolean(KEY_IS_DEVICE_INFO_SENT, true)
      .apply()
  }

  fun isDeviceInfoSent(): Boolean {
    return prefs
      .getBoolean(KEY_IS_DEVICE_INFO_SENT, false)
  }

  /**
   * Stores false instead of removing the key, which isDeviceInfoSent reads the same as a key that
   * was never set.
   */
  fun resetDeviceInfoSent() {
    prefs
      .edit()
      .putBoolean(KEY_IS_DEVICE_INFO_SENT, false)
      .apply()
  }

  /**
   * Stores the string as given, so callers that compare these dates must use the same format for
   * writing and reading.
   */
  fun setLastWelcomeBackShownDate(date: String) {
    prefs.edit().putString(KEY_LAST_WELCOME_BACK_SHOWN_DATE, date).apply()
  }

  fun getLastWelcomeBackShownDate(): String? {
    return prefs.getString(KEY_LAST_WELCOME_BACK_SHOWN_DATE, null)
  }

  fun setNewCertificateEarned() {
    prefs.edit().putBoolean(KEY_IS_NEW_CERTIFICATE_EARNED, true).apply()
  }

  fun setNewBadgeEarned() {
    prefs.edit().putBoolean(KEY_IS_NEW_BADGE_EARNED, true).apply()
  }

  fun setTodaysQuizEndTimeInMilli(endTimeInMilli: Long) {
    prefs.edit().putLong(KEY_TODAYS_QUIZ_END_TIME_IN_MILLI, endTimeInMilli).apply()
  }

  fun getTodaysQuizEndTimeInMilli(): Long {
    return prefs.getLong(KEY_TODAYS_QUIZ_END_TIME_IN_MILLI, 0L)
  }

  fun setProgrammingCode(programmingCode: String) {
    prefs.edit().putString(KEY_CURRENT_PROGRAMMING_CODE, programmingCode).apply()
  }

  /**
   * Uses the same read-plus-one pattern as incrementAppOpenCount, on a separate counter that
   * resetAppOpenCountInCurrentVersion sets back to 0.
   */
  fun incrementAppOpenCountInCurrentVersion() {
    prefs.edit().putLong(KEY_APP_OPEN_COUNT_IN_CURRENT_VERSION, getAppOpenCountInCurrentVersion() + 1).apply()
  }

  fun resetAppOpenCountInCurrentVersion() {
    prefs.edit().putLong(KEY_APP_OPEN_COUNT_IN_CURRENT_VERSION, 0).apply()
  }

  fun getAppOpenCountInCurrentVersion(): Long {
    return prefs.getLong(KEY_APP_OPEN_COUNT_IN_CURRENT_VERSION, 0L)
  }

  fun setNewAppPublished() {
    prefs.edit().putBoolean(KEY_IS_NEW_APP_PUBLISHED, true).apply()
  }

  fun resetNewAppPublished() {
    prefs.edit().putBoolean(KEY_IS_NEW_APP_PUBLISHED, false).apply()
  }

  /**
   * Empty string when no code is stored, including after clearCurrentProgrammingCode removes it.
   */
  fun getProgrammingCode(): String {
    return prefs.getString(KEY_CURRENT_PROGRAMMING_CODE, "") ?: ""
  }

  fun setLastLearningCourseId(courseId: String) {
    // Uses commit(), so the course id is on disk before this returns, unlike the neighbouring
    // setters that use apply().
    prefs.edit().putString(KEY_LAST_LEARNING_COURSE_ID, courseId).commit()
  }

  fun getLastLearningCourseId(): String? {
    return prefs.getString(KEY_LAST_LEARNING_COURSE_ID, null)
  }

  fun clearLastLearningCourseId() {
    prefs.edit().remove(KEY_LAST_LEARNING_COURSE_ID).apply()
  }

  fun clearCurrentProgrammingCode() {
    prefs.edit().remove(KEY_CURRENT_PROGRAMMING_CODE).apply()
  }

  fun setSentAppStatusToMoengage() {
    prefs.edit().putBoolean(KEY_SENT_APP_STATUS_TO_MOENGAGE, true).apply()
  }

  fun isSentAppStatusToMoengage(): Boolean {
    return prefs.getBoolean(KEY_SENT_APP_STATUS_TO_MOENGAGE, false)
  }

  fun clearSentAppStatusToMoengage() {
    prefs.edit().remove(KEY_SENT_APP_STATUS_TO_MOENGAGE).apply()
  }

  /**
   * Builds a fresh Moshi adapter on every call. If toJson throws, the error is reported and null
   * goes to putString. In SharedPreferences that acts like remove, so getShareRankCheckpointData
   * then returns null rather than older data.
   */
  fun saveShareRankCheckpointData(shareRankCheckpointData: ShareRankCheckpointData) {
    val shareRankCheckpointDataJson = try {
      Moshi.Builder()
        .build()
        .adapter(ShareRankCheckpointData::class.java)
        .toJson(shareRankCheckpointData)
    } catch (e: Exception) {
      CrashReporter.logThrowable(e)
      null
    }
    prefs.edit()
      .putString(KEY_SHARE_RANK_CHECKPOINT_DATA, shareRankCheckpointDataJson)
      .apply()
  }

  /**
   * Returns null in three cases: nothing is stored, the JSON decodes to null, or decoding throws.
   * A decode exception is reported through CrashReporter and the method then falls through to the
   * final null.
   */
  fun getShareRankCheckpointData(): ShareRankCheckpointData? {
    val shareRankCheckpointDataJson = prefs.getString(KEY_SHARE_RANK_CHECKPOINT_DATA, null)
    if (shareRankCheckpointDataJson != null) {
      try {
        val shareRankCheckpointData = Moshi.Builder()
          .build()
          .adapter(ShareRankCheckpointData::class.java)
          .fromJson(shareRankCheckpointDataJson)

        return shareRankCheckpointData
      } catch (e: Exception) {
        CrashReporter.logThrowable(e)
      }
    }
    return null
  }

  fun setBytesOpenDate(timestamp: Long) {
    prefs.edit().putLong(KEY_BYTES_OPEN_DATE, timestamp).apply()
  }

  // Keeps 24 hourly counters: the slot before the current hour is raised by one,
  // every other non-zero slot decays by one.
  fun updateDailyLearningTime() {
    // HOUR_OF_DAY is 0 to 23 in the device's default time zone. At hour 10, index 9 goes up by one
    // and each of the other 23 slots drops by one unless it is already 0. At hour 0 no index
    // equals -1, so every slot only decays.
    val currentHour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)
    // The default is a JSON string of 24 zeros, so the first run parses 24 zeros. Later runs parse
    // whatever list is stored, and the loop covers only as many slots as that list has.
    prefs.getString(KEY_DAILY_LEARNING_TIME, buildZeroHourlyArray().toString())?.let {
      val moshi = Moshi.Builder().build()
      // Int::class.javaObjectType is the boxed Integer class, which Moshi uses as the element type
      // of the parameterized List.
      val type = Types.newParameterizedType(List::class.java, Int::class.javaObjectType)
      val adapter = moshi.adapter<List<Int>>(type)
      // No try surrounds fromJson, so a stored string that is not a JSON int array makes this
      // method throw to its caller.
      val times = adapter.fromJson(it)?.toMutableList()
      // Writes values back into the same list while iterating by index. This only replaces
      // elements and never changes the size.
      times?.forEachIndexed { index, _ ->
        when (index) {
          currentHour - 1 -> {
            val value: Int = times[index]
            times[index] = value.plus(1)
          }

          else -> {
            val value: Int = times[index]
            if (value != 0) {
              times[index] = value.minus(1)
            }
          }
        }
      }
      // Writes the whole array back through JSONArray and then records the hour. These are two
      // separate apply() edits, not one transaction.
      prefs.edit().putString(KEY_DAILY_LEARNING_TIME, JSONArray(times).toString()).apply()
      setDailyLearningLastUpdatedHour(currentHour)
    }
  }

  private fun setDailyLearningLastUpdatedHour(hour: Int) {
    prefs.edit().putInt(KEY_DAILY_LEARNING_LAST_UPDATED_HOUR, hour).apply()
  }

  /**
   * Builds the default for updateDailyLearningTime: 24 zero entries, one for each hour of the day.
   */
  private fun buildZeroHourlyArray(): JSONArray {
    val zero = 0
    val list = ArrayList<Int>(24)
    repeat(24) {
      list.add(zero)
    }
    return JSONArray(list)
  }

  /**
   * 0L when no launch date is stored, including after clearNextChapterLaunchDate.
   */
  fun getNextChapterLaunchDate(): Long {
    return prefs.getLong(KEY_NEXT_CHAPTER_LAUNCH_DATA, 0L)
  }

  fun setNextChapterLaunchDate(time: Long) {
    prefs.edit().putLong(KEY_NEXT_CHAPTER_LAUNCH_DATA, time).apply()
  }

  fun clearNextChapterLaunchDate() {
    prefs.edit().remove(KEY_NEXT_CHAPTER_LAUNCH_DATA).apply()
  }

  fun getCbNextChapterLaunchDate(): Long {
    return prefs.getLong(KEY_CB_NEXT_CHAPTER_LAUNCH_DATA, 0L)
  }

  fun setCbNextChapterLaunchDate(time: Long) {
    prefs.edit().putLong(KEY_CB_NEXT_CHAPTER_LAUNCH_DATA, time).apply()
  }

  fun getBlockNextChapterLaunchDate(): Long {
    return prefs.getLong(KEY_BLOCK_NEXT_CHAPTER_LAUNCH_DATA, 0L)
  }

  fun setBlockNextChapterLaunchDate(time: Long) {
    prefs.edit().putLong(KEY_BLOCK_NEXT_CHAPTER_LAUNCH_DATA, time).apply()
  }

  /**
   * 0L when never set, which is lower than any positive stored time.
   */
  fun getLastSyncTime(): Long {
    return prefs.getLong(KEY_LAST_SYNC_TIME, 0L)
  }

  fun setLastSyncTime(time: Long) {
    prefs.edit().putLong(KEY_LAST_SYNC_TIME, time).apply()
  }

  /**
   * 0L when never set or after clearLastAppLaunchDate removes the key.
   */
  fun getLastAppLaunchDate(): Long {
    return prefs.getLong(KEY_LAST_APP_LAUNCH_DATE, 0L)
  }

  fun setLastAppLaunchDate(time: Long) {
    prefs.edit().putLong(KEY_LAST_APP_LAUNCH_DATE, time).apply()
  }

  fun clearLastAppLaunchDate() {
    prefs.edit().remove(KEY_LAST_APP_LAUNCH_DATE).apply()
  }

  fun isNewAppPublished(): Boolean {
    return prefs.getBoolean(KEY_IS_NEW_APP_PUBLISHED, false)
  }

  /**
   * Back to false after clearIsStudyExplored removes the key; setStudyExplored is the only method
   * here that stores true.
   */
  fun isStudyExplored(): Boolean {
    return prefs.getBoolean(KEY_IS_STUDY_EXPLORED, false)
  }

  fun setStudyExplored() {
    prefs.edit().putBoolean(KEY_IS_STUDY_EXPLORED, true).apply()
  }

  /**
   * Null when unset or after clearLastOpenedPackageName.
   */
  fun getLastOpenedPackageName(): String? {
    return prefs.getString(KEY_LAST_OPENED_PACKAGE_NAME, null)
  }

  fun setLastOpenedPackageName(packageName: String) {
    prefs.edit().putString(KEY_LAST_OPENED_PACKAGE_NAME, packageName).apply()
  }

  fun clearLastOpenedPackageName() {
    prefs.edit().remove(KEY_LAST_OPENED_PACKAGE_NAME).apply()
  }

  /**
   * The string is stored as given; the caller formats and parses it.
   */
  fun getLastQuizAttemptDate(): String? {
    return prefs.getString(KEY_LAST_QUIZ_ATTEMPT_DATE, null)
  }

  fun setLastQuizAttemptDate(date: String) {
    prefs.edit().putString(KEY_LAST_QUIZ_ATTEMPT_DATE, date).apply()
  }

  fun clearLastQuizAttemptDate() {
    prefs.edit().remove(KEY_LAST_QUIZ_ATTEMPT_DATE).apply()
  }

  /**
   * Null when the key is absent, including after clearQuizProgressSyncLevel.
   */
  fun getQuizProgressSyncLevel(): String? {
    return prefs.getString(KEY_QUIZ_PROGRESS_SYNC_LEVEL, null)
  }

  fun clearQuizProgressSyncLevel() {
    prefs.edit().remove(KEY_QUIZ_PROGRESS_SYNC_LEVEL).apply()
  }

  /**
   * Returns the DateUtils.formatIsoDate string written by setFirstClassProgressEventOn, or null
   * before that has run.
   */
  fun getFirstClassProgressEventOn(): String? = prefs.getString(KEY_FIRST_CLASS_PROGRESS_EVENT_ON, null)

  fun setFirstClassProgressEventOn(date: Date) {
    prefs.edit()
      .putString(KEY_FIRST_CLASS_PROGRESS_EVENT_ON, DateUtils.formatIsoDate(date))
      .apply()
  }

  /**
   * False when the key is absent, so a fresh install reports the prompt as not shown.
   */
  fun isOldJsQuizProgressLaunchPromptShown(): Boolean {
    return prefs.getBoolean(KEY_OLD_JS_QUIZ_PROGRESS_LAUNCH_PROMPT_SHOWN, false)
  }

  fun setOldJsQuizProgressLaunchPromptShown(value: Boolean) {
    prefs.edit().putBoolean(KEY_OLD_JS_QUIZ_PROGRESS_LAUNCH_PROMPT_SHOWN, value).apply()
  }

  /**
   * False when the key is absent, the same as an explicit
   * setSyncOldJsQuizProgressToServerWithNewApi(false).
   */
  fun isSyncOldJsQuizProgressToServerWithNewApi(): Boolean {
    return prefs.getBoolean(KEY_SYNC_OLD_JS_QUIZ_PROGRESS_TO_SERVER_WITH_NEW_API, false)
  }

  fun setSyncOldJsQuizProgressToServerWithNewApi(value: Boolean) {
    prefs.edit().putBoolean(KEY_SYNC_OLD_JS_QUIZ_PROGRESS_TO_SERVER_WITH_NEW_API, value).apply()
  }

  /**
   * Defaults to false, so a missing key reads as not disabled.
   */
  fun isStreakPrizeTemporarilyDisabled(): Boolean {
    return prefs.getBoolean(KEY_IS_STREAK_PRIZE_TEMPORARILY_DISABLED, false)
  }

  fun setStreakPrizeTemporarilyDisabled(value: Boolean) {
    prefs.edit().putBoolean(KEY_IS_STREAK_PRIZE_TEMPORARILY_DISABLED, value).apply()
  }

  /**
   * Defaults to false, so a missing key reads as not disabled; only
   * setBadgeTemporarilyDisabled(true) turns it on.
   */
  fun isBadgeTemporarilyDisabled(): Boolean {
    return prefs.getBoolean(KEY_IS_BADGE_TEMPORARILY_DISABLED, false)
  }

  fun setBadgeTemporarilyDisabled(value: Boolean) {
    prefs.edit().putBoolean(KEY_IS_BADGE_TEMPORARILY_DISABLED, value).apply()
  }
}
