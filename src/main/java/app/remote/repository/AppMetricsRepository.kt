/*
 * Wraps a PreferenceStore so callers read and write app metrics, prompt flags, launch dates and
 * quiz progress without touching preference keys. Most public methods forward one value to or from
 * the store, and a few combine several calls. updateCurrentRegisteredVersion restarts the
 * per-version open and rating-shown counters when the version changes, and onRatingPromptShown
 * records each shown prompt. frequencyThresholdMet hands those counters, the current and last
 * rated versions and the last rating to PromptEligibility. saveRating tags a rating with the
 * stored version, so the version should be registered before a rating is saved.
 */
package app.remote.repository

import app.prefs.PreferenceStore
import app.util.DateUtils
import app.util.PromptEligibility
import com.fendavo.data.model.ShareRankCheckpointData
import java.util.Date

/**
 * appMetricPreferences is the only state and nothing is cached here, so each getter reflects the
 * store at the moment of the call.
 */
class AppMetricsRepository(private val appMetricPreferences: PreferenceStore) {

    /**
     * The private helpers back the methods with logic: mutators are called by
     * updateCurrentRegisteredVersion or onRatingPromptShown, and getters only by
     * frequencyThresholdMet. Each one reads or writes the preference named in its body, whatever
     * its own name suggests.
     */
    private fun resetShortTermVisibility() {
        appMetricPreferences.resetAppOpenCountInCurrentVersion()
    }

    private fun clearRecentPromptHistory() {
        appMetricPreferences.resetRatingShownCountInCurrentVersion()
    }

    /**
     * Returns the app open count for the current version, not a time span.
     */
    private fun getTimeSinceLastLaunch(): Long = appMetricPreferences.getAppOpenCountInCurrentVersion()

    private fun resetEngagementCycle() {
        appMetricPreferences.setLastRatingShownAppOpenCount()
    }

    /**
     * Returns the app version that saveRating last stored.
     */
    private fun getCurrentLifetimeExposureDuration(): Long = appMetricPreferences.getLastRatedAppVersion()

    /**
     * Returns the rating value that saveRating last stored.
     */
    private fun getActivityFrequencyScore(): Int = appMetricPreferences.getLastRatingGiven()

    /**
     * Returns the value resetEngagementCycle last wrote through setLastRatingShownAppOpenCount.
     */
    private fun getExposureWindowStartDate(): Long = appMetricPreferences.getLastRatingShownAppOpenCount()

    /**
     * Returns the count that recordExposure increments and clearRecentPromptHistory resets on a
     * version change.
     */
    private fun getBaseExposurePreference(): Int = appMetricPreferences.getRatingShownCountInCurrentVersion()

    private fun recordExposure() {
        appMetricPreferences.incrementRatingShownCountInCurrentVersion()
    }

    fun markTopicLanguageConfigurationDisplayed() {
        appMetricPreferences.setLanguageDialogShownForTopic()
    }

    /**
     * Clears only the four chapter launch dates, the programming code, the last course, the last
     * opened package and the last launch date. Counters, version, rating, flags and quiz progress
     * stay as they are and need their own clear methods.
     */
    fun resetAll() {
        appMetricPreferences.clearNextChapterLaunchDate()
        appMetricPreferences.clearBlockNextChapterLaunchDate()
        appMetricPreferences.clearCbNextChapterLaunchDate()
        appMetricPreferences.clearJsNextChapterLaunchDate()
        appMetricPreferences.clearCurrentProgrammingCode()
        appMetricPreferences.clearLastLearningCourseId()
        appMetricPreferences.clearLastOpenedPackageName()
        appMetricPreferences.clearLastAppLaunchDate()
    }

    fun incrementAppOpenCount() {
        appMetricPreferences.incrementAppOpenCountInCurrentVersion()
    }

    fun resetFirstTimeShowLanguageDialog() {
        appMetricPreferences.resetFirstTimeShowLanguageDialog()
    }

    fun clearIsStudyExplored() {
        appMetricPreferences.clearIsStudyExplored()
    }

    fun setExtraClassIntroduced(introduced: Boolean) {
        appMetricPreferences.setExtraClassIntroduced(introduced)
    }

    /**
     * Passes the Date object to the store, while getFirstClassProgressEventOn returns the value as
     * a String, so the store does the conversion.
     */
    fun updateLastClassAttemptDate(date: Date) {
        appMetricPreferences.setFirstClassProgressEventOn(date)
    }

    fun saveLastSyncTime(timestamp: Long) {
        appMetricPreferences.setLastSyncTime(timestamp)
    }

    // When the stored version changes, the per-version counters start over.
    fun updateCurrentRegisteredVersion(version: Long) {
        // A call with the same version changes nothing, not even the open count. Example: stored
        // 41 and passed 42 resets both counters, stores 42 and counts one open; a second call with
        // 42 does nothing.
        if (getCurrentStoredVersion() != version) {
            resetShortTermVisibility()
            clearRecentPromptHistory()
            appMetricPreferences.setCurrentAppVersion(version)
            // Counted after the resets so this open survives them; if it ran before the resets,
            // the reset would wipe it.
            incrementAppOpenCount()
        }
    }

    fun saveProgrammingCode(programmingCode: String) {
        appMetricPreferences.setProgrammingCode(programmingCode)
    }

    fun clearSentAppStatusToMoengage() {
        appMetricPreferences.clearSentAppStatusToMoengage()
    }

    fun markDeviceInfoSent() {
        appMetricPreferences.setDeviceInfoSent()
    }

    fun isDeviceInfoSent(): Boolean = appMetricPreferences.isDeviceInfoSent()

    fun setLatestWorkingVersion(version: Long) {
        appMetricPreferences.setForceUpdateLatestWorkingVersion(version)
    }

    fun setForcePackageName(packageName: String) {
        appMetricPreferences.setForcePackageName(packageName)
    }

    fun saveLastOpenedPackageName(packageName: String) {
        appMetricPreferences.setLastOpenedPackageName(packageName)
    }

    fun updateLastAppLaunchDate(time: Long) {
        appMetricPreferences.setLastAppLaunchDate(time)
    }

    fun markNewAppPublished() {
        appMetricPreferences.setNewAppPublished()
    }

    /**
     * Resets the same flag that markNewAppPublished sets and hasExtensionBeenPrompted reads.
     */
    fun clearRankState() {
        appMetricPreferences.resetNewAppPublished()
    }

    fun markStudyExplored() {
        appMetricPreferences.setStudyExplored()
    }

    /**
     * Sets the flag that hasSentAppStatusToMoengage reads and clearSentAppStatusToMoengage resets.
     */
    fun markSentAppStatusToMoengage() {
        appMetricPreferences.setSentAppStatusToMoengage()
    }

    fun setIsBadgeTemporarilyDisabled(value: Boolean) {
        appMetricPreferences.setBadgeTemporarilyDisabled(value)
    }

    fun setNextChapterLaunchDate(time: Long) {
        appMetricPreferences.setNextChapterLaunchDate(time)
    }

    fun saveLastLearningCourseId(courseId: String) {
        appMetricPreferences.setLastLearningCourseId(courseId)
    }

    fun setBlockNextChapterLaunchDate(time: Long) {
        appMetricPreferences.setBlockNextChapterLaunchDate(time)
    }

    // Stores the rating together with the version it was given for.
    fun saveRating(rating: Int) {
        appMetricPreferences.setLastRatingGiven(rating)
        // The version is read back from the store. If updateCurrentRegisteredVersion has not yet
        // run for a new install version, the rating is tied to the earlier version.
        appMetricPreferences.setLastRatedAppVersion(getCurrentStoredVersion())
    }

    fun markOldJsQuizProgressLaunchPromptShown(isShown: Boolean) {
        appMetricPreferences.setOldJsQuizProgressLaunchPromptShown(isShown)
    }

    fun setSyncOldJsQuizProgressToServerWithNewApi(isSync: Boolean) {
        appMetricPreferences.setSyncOldJsQuizProgressToServerWithNewApi(isSync)
    }

    fun getLastSyncTime(): Long = appMetricPreferences.getLastSyncTime()

    /** 0 while no quiz end time is stored. */
    fun getTodaysQuizEndTime(): Long = appMetricPreferences.getTodaysQuizEndTimeInMilli()

    fun setTodaysQuizEndTime(endTimeInMilli: Long) {
        appMetricPreferences.setTodaysQuizEndTimeInMilli(endTimeInMilli)
    }

    fun clearLanguageDialogShownForTopic() {
        appMetricPreferences.clearLanguageDialogShownForTopic()
    }

    /**
     * The store handles how the checkpoint is saved; getShareRankCheckpoint reads it back and can
     * return null.
     */
    fun saveShareRankCheckpoint(shareRankCheckpointData: ShareRankCheckpointData) {
        appMetricPreferences.saveShareRankCheckpointData(shareRankCheckpointData)
    }

    fun getCurrentProgrammingCode(): String? = appMetricPreferences.getProgrammingCode()

    fun setIsStreakPrizeTemporarilyDisabled(value: Boolean) {
        appMetricPreferences.setStreakPrizeTemporarilyDisabled(value)
    }

    /**
     * updateCurrentRegisteredVersion, saveRating and frequencyThresholdMet all read the version
     * here, so it is the value they compare against and tag with.
     */
    fun getCurrentStoredVersion(): Long = appMetricPreferences.getCurrentAppVersion()

    /** The latest working version that a force_update push stored (setLatestWorkingVersion); the update gate reads it. */
    fun getLastAvailableAppVersionCode(): Long = appMetricPreferences.getForceUpdateLatestWorkingVersion()

    fun setCbNextChapterLaunchDate(time: Long) {
        appMetricPreferences.setCbNextChapterLaunchDate(time)
    }

    fun getLastOpenedPackageName(): String? = appMetricPreferences.getLastOpenedPackageName()

    fun updateLastQuizAttemptDate(date: Date) {
        // Stored as text through DateUtils.formatIsoDate, and getLastQuizAttemptDate reads it back with
        // DateUtils.parseDate, so both must agree on the format.
        appMetricPreferences.setLastQuizAttemptDate(DateUtils.formatIsoDate(date))
    }

    fun getIsBadgeTemporarilyDisabled(): Boolean = appMetricPreferences.isBadgeTemporarilyDisabled()

    fun hasExtensionBeenPrompted(): Boolean = appMetricPreferences.isNewAppPublished()

    fun getIsStreakPrizeTemporarilyDisabled(): Boolean = appMetricPreferences.isStreakPrizeTemporarilyDisabled()

    fun isStreakShown(): Boolean = appMetricPreferences.isStreakIntroduced()

    fun setStreakShown(shown: Boolean) {
        appMetricPreferences.setStreakIntroduced(shown)
    }

    fun frequencyThresholdMet(
        enabled: Boolean,
        maxShows: Int,
        gracePeriodDays: Int,
        windowDays: Int
    ): Boolean {
        // Arguments are positional, so their order must match isEligible's parameters. The order
        // is enabled, per-version open count, last rating, current version, last rated version,
        // the value saved when a prompt was last shown and the shown count this version, then the
        // caller's maxShows, gracePeriodDays and windowDays. The decision itself is made in
        // PromptEligibility; this method only gathers the stored values at call time.
        return PromptEligibility.INSTANCE.isEligible(
            enabled,
            getTimeSinceLastLaunch(),
            getActivityFrequencyScore(),
            getCurrentStoredVersion(),
            getCurrentLifetimeExposureDuration(),
            getExposureWindowStartDate(),
            getBaseExposurePreference(),
            maxShows,
            gracePeriodDays,
            windowDays
        )
    }

    fun getLastLearningCourseId(): String? = appMetricPreferences.getLastLearningCourseId()

    fun onRatingPromptShown(shown: Boolean) {
        // Only a prompt that was actually shown updates state. Passing false leaves both values
        // untouched, so the next frequencyThresholdMet call sees the same inputs.
        if (shown) {
            // Both writes are read back by frequencyThresholdMet, through
            // getExposureWindowStartDate and getBaseExposurePreference.
            resetEngagementCycle()
            recordExposure()
        }
    }

    fun getLastAppLaunchDate(): Long = appMetricPreferences.getLastAppLaunchDate()

    fun isExtraClassIntroduced(): Boolean = appMetricPreferences.isExtraClassIntroduced()

    fun getNextChapterLaunchDate(): Long = appMetricPreferences.getNextChapterLaunchDate()

    fun getQuizProgressSyncLevel(): String? = appMetricPreferences.getQuizProgressSyncLevel()

    fun getBlockNextChapterLaunchDate(): Long = appMetricPreferences.getBlockNextChapterLaunchDate()

    fun oldJsQuizProgressLaunchPromptShown(): Boolean {
        return appMetricPreferences.isOldJsQuizProgressLaunchPromptShown()
    }

    fun getSyncOldJsQuizProgressToServerWithNewApi(): Boolean {
        return appMetricPreferences.isSyncOldJsQuizProgressToServerWithNewApi()
    }

    fun isStudyExplored(): Boolean = appMetricPreferences.isStudyExplored()

    fun isFirstTimeShowLanguageDialog(): Boolean = appMetricPreferences.isFirstTimeShowLanguageDialog()

    fun getShareRankCheckpoint(): ShareRankCheckpointData? {
        return appMetricPreferences.getShareRankCheckpointData()
    }

    fun hasSentAppStatusToMoengage(): Boolean = appMetricPreferences.isSentAppStatusToMoengage()

    fun getCbNextChapterLaunchDate(): Long = appMetricPreferences.getCbNextChapterLaunchDate()

    fun getFirstClassProgressEventOn(): String? = appMetricPreferences.getFirstClassProgressEventOn()

    fun getLastQuizAttemptDate(): Date? {
        val stored = appMetricPreferences.getLastQuizAttemptDate()
        // Returns null when nothing is stored; otherwise it returns whatever DateUtils.parseDate
        // yields for the saved text.
        return if (stored != null) DateUtils.parseDate(stored) else null
    }

    fun clearQuizProgress() {
        // Clears the sync level and the date written by updateLastQuizAttemptDate. resetAll
        // touches neither, so this is the only method here that resets quiz progress.
        appMetricPreferences.clearQuizProgressSyncLevel()
        appMetricPreferences.clearLastQuizAttemptDate()
    }
}
