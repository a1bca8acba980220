package app.remote.repository

import app.prefs.PreferenceStore
import app.util.DateUtils
import app.util.PromptEligibility
import com.fendavo.data.model.ShareRankCheckpointData
import java.util.Date

class AppMetricsRepository(private val appMetricPreferences: PreferenceStore) {

    /**
     * This and clearRecentPromptHistory run only from updateCurrentRegisteredVersion, resetting
     * the per-version open and prompt counts.
     */
    private fun resetShortTermVisibility() {
        appMetricPreferences.resetAppOpenCountInCurrentVersion()
    }

    private fun clearRecentPromptHistory() {
        appMetricPreferences.resetRatingShownCountInCurrentVersion()
    }

    /**
     * Returns the app-open count for the current version; eligibility receives it as a count, not
     * a time.
     */
    private fun getTimeSinceLastLaunch(): Long = appMetricPreferences.appOpenCountInCurrentVersion

    private fun resetEngagementCycle() {
        // Called only from onRatingPromptShown, after a prompt was actually shown.
        appMetricPreferences.setLastRatingShownAppOpenCount()
    }

    private fun getCurrentLifetimeExposureDuration(): Long = appMetricPreferences.lastRatedAppVersion

    private fun getActivityFrequencyScore(): Int = appMetricPreferences.lastRatingGiven

    private fun getExposureWindowStartDate(): Long = appMetricPreferences.lastRatingShownAppOpenCount

    private fun getBaseExposurePreference(): Int = appMetricPreferences.ratingShownCountInCurrentVersion

    private fun recordExposure() {
        appMetricPreferences.incrementRatingShownCountInCurrentVersion()
    }

    fun markTopicLanguageConfigurationDisplayed() {
        appMetricPreferences.setLanguageDialogShownForTopic()
    }

    /**
     * Clears launch dates, code, course and package state only; rating, version counters, sync
     * time and quiz progress are kept.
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

    fun updateLastClassAttemptDate(date: Date) {
        appMetricPreferences.firstClassProgressEventOn = date
    }

    fun saveLastSyncTime(timestamp: Long) {
        appMetricPreferences.lastSyncTime = timestamp
    }

    // When the stored version changes, the per-version counters start over.
    fun updateCurrentRegisteredVersion(version: Long) {
        // With an unchanged version nothing runs, not even the open count. Otherwise the counters
        // are cleared before the new version is written, and the closing increment counts this
        // launch as the first of the new version.
        if (getCurrentStoredVersion() != version) {
            resetShortTermVisibility()
            clearRecentPromptHistory()
            appMetricPreferences.currentAppVersion = version
            incrementAppOpenCount()
        }
    }

    fun saveProgrammingCode(programmingCode: String) {
        appMetricPreferences.setCurrentProgrammingCode(programmingCode)
    }

    fun clearSentAppStatusToMoengage() {
        appMetricPreferences.clearSentAppStatusToMoengage()
    }

    fun markDeviceInfoSent() {
        appMetricPreferences.setDeviceInfoSent()
    }

    fun saveLastOpenedPackageName(packageName: String) {
        appMetricPreferences.setLastOpenedPackageName(packageName)
    }

    fun updateLastAppLaunchDate(time: Long) {
        appMetricPreferences.lastAppLaunchDate = time
    }

    fun markNewAppPublished() {
        appMetricPreferences.setNewAppPublished()
    }

    fun markStudyExplored() {
        appMetricPreferences.setStudyExplored()
    }

    fun markSentAppStatusToMoengage() {
        appMetricPreferences.setSentAppStatusToMoengage()
    }

    fun setIsBadgeTemporarilyDisabled(value: Boolean) {
        appMetricPreferences.isBadgeTemporarilyDisabled = value
    }

    fun setNextChapterLaunchDate(time: Long) {
        appMetricPreferences.nextChapterLaunchDate = time
    }

    fun saveLastLearningCourseId(courseId: String) {
        appMetricPreferences.setLastLearningCourseId(courseId)
    }

    fun setBlockNextChapterLaunchDate(time: Long) {
        appMetricPreferences.blockNextChapterLaunchDate = time
    }

    // Stores the rating together with the version it was given for.
    fun saveRating(rating: Int) {
        appMetricPreferences.lastRatingGiven = rating
        // Uses the version stored at call time, so calling this before
        // updateCurrentRegisteredVersion ties the rating to the earlier version.
        appMetricPreferences.lastRatedAppVersion = getCurrentStoredVersion()
    }

    fun markOldJsQuizProgressLaunchPromptShown(isShown: Boolean) {
        appMetricPreferences.oldJsQuizProgressLaunchPromptShown = isShown
    }

    fun setSyncOldJsQuizProgressToServerWithNewApi(isSync: Boolean) {
        appMetricPreferences.isSyncOldJsQuizProgressToServerWithNewApi = isSync
    }

    fun getLastSyncTime(): Long = appMetricPreferences.lastSyncTime

    fun clearLanguageDialogShownForTopic() {
        appMetricPreferences.clearLanguageDialogShownForTopic()
    }

    fun saveShareRankCheckpoint(shareRankCheckpointData: ShareRankCheckpointData) {
        appMetricPreferences.saveShareRankCheckpointData(shareRankCheckpointData)
    }

    fun getCurrentProgrammingCode(): String? = appMetricPreferences.currentProgrammingCode

    fun setIsStreakPrizeTemporarilyDisabled(value: Boolean) {
        appMetricPreferences.isStreakPrizeTemporarilyDisabled = value
    }

    fun getCurrentStoredVersion(): Long = appMetricPreferences.currentAppVersion

    fun setCbNextChapterLaunchDate(time: Long) {
        appMetricPreferences.cbNextChapterLaunchDate = time
    }

    fun getLastOpenedPackageName(): String? = appMetricPreferences.lastOpenedPackageName

    fun updateLastQuizAttemptDate(date: Date) {
        // Stored as text through DateUtils.format, and getLastQuizAttemptDate reads it back with
        // DateUtils.parse, so both must agree on the format.
        appMetricPreferences.lastQuizAttemptDate = DateUtils.format(date)
    }

    fun getIsBadgeTemporarilyDisabled(): Boolean = appMetricPreferences.isBadgeTemporarilyDisabled

    /**
     * Reads the flag set by markNewAppPublished; nothing in this class clears it.
     */
    fun hasExtensionBeenPrompted(): Boolean = appMetricPreferences.isNewAppPublished()

    fun getIsStreakPrizeTemporarilyDisabled(): Boolean = appMetricPreferences.isStreakPrizeTemporarilyDisabled

    fun frequencyThresholdMet(
        enabled: Boolean,
        maxShows: Int,
        gracePeriodDays: Int,
        windowDays: Int
    ): Boolean {
        // Arguments are positional and must follow isEligible's order: open count this version,
        // last rating, stored version, last rated version, last-shown open count, prompts shown
        // this version, then the three limits.
        return PromptEligibility.isEligible(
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

    fun getLastLearningCourseId(): String? = appMetricPreferences.lastLearningCourseId

    fun onRatingPromptShown(shown: Boolean) {
        // A false value leaves both the last-shown marker and the per-version shown count
        // untouched.
        if (shown) {
            resetEngagementCycle()
            recordExposure()
        }
    }

    fun getLastAppLaunchDate(): Long = appMetricPreferences.lastAppLaunchDate

    fun isExtraClassIntroduced(): Boolean = appMetricPreferences.isExtraClassIntroduced

    fun getNextChapterLaunchDate(): Long = appMetricPreferences.nextChapterLaunchDate

    fun getQuizProgressSyncLevel(): String? = appMetricPreferences.quizProgressSyncLevel

    fun getBlockNextChapterLaunchDate(): Long = appMetricPreferences.blockNextChapterLaunchDate

    fun oldJsQuizProgressLaunchPromptShown(): Boolean {
        return appMetricPreferences.oldJsQuizProgressLaunchPromptShown
    }

    fun getSyncOldJsQuizProgressToServerWithNewApi(): Boolean {
        return appMetricPreferences.isSyncOldJsQuizProgressToServerWithNewApi
    }

    fun isStudyExplored(): Boolean = appMetricPreferences.isStudyExplored

    fun getShareRankCheckpoint(): ShareRankCheckpointData? {
        return appMetricPreferences.getShareRankCheckpointData()
    }

    fun hasSentAppStatusToMoengage(): Boolean = appMetricPreferences.isSentAppStatusToMoengage

    fun getCbNextChapterLaunchDate(): Long = appMetricPreferences.cbNextChapterLaunchDate

    fun getLastQuizAttemptDate(): Date? {
        val stored = appMetricPreferences.lastQuizAttemptDate
        // Returns null when nothing is stored, without calling the parser.
        return if (stored != null) DateUtils.parse(stored) else null
    }

    fun clearQuizProgress() {
        appMetricPreferences.clearQuizProgressSyncLevel()
        appMetricPreferences.clearLastQuizAttemptDate()
    }
}
