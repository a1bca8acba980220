/*
 * Holds the report card screen's state in LiveData fields for a view to observe. loadInitialData
 * fills the name and picture labels from the current user and the core skills list from remote
 * config. loadReportCard fetches a page from the lesson progress repository and sets loading
 * around the request. The three update methods build share payloads from a bitmap and a config
 * text with USER_NAME replaced, and trackEvent sends option clicks to the event logger.
 */
package app.reportcard3

import analytics.EventLogger
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.home.model.DeeplinkShareMetaData
import app.network2.NetworkHelper
import app.remote.repository.AppConfig
import app.remote.repository.AppMetricsRepository
import app.remote.repository.LessonProgressRepository
import app.remote.repository.UserRepository
import android.graphics.Bitmap
import com.fendavo.data.remote.response.ReportCardData
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class ReportCardViewModel(
    networkHelper: NetworkHelper,
    tracker: EventLogger,
    userRepository: UserRepository,
    remoteConfigRepository: AppConfig,
    appMetricRepository: AppMetricsRepository,
    private val streamRepository: LessonProgressRepository
):
    BaseViewModel(
        networkHelper,
        tracker,
        userRepository,
        remoteConfigRepository,
        appMetricRepository
    ) {

    companion object

    /**
     * True while a report card request is running. It is cleared on both success and error.
     */
    val loading = MutableLiveData<Boolean>()

    val reportCard = MutableLiveData<ReportCardData>()
    /**
     * Holds the user's name, or null when there is no user.
     */
    val primaryLabel = MutableLiveData<String?>()
    /**
     * Holds the profile picture URL, not a text label, or null when there is no user.
     */
    val secondaryLabel = MutableLiveData<String?>()
    /**
     * The three share targets each have their own LiveData. Avatar uses the achievement text,
     * banner uses the outcomes text and cover uses the whole report card text.
     */
    val userAvatar = MutableLiveData<DeeplinkShareMetaData>()
    val userBanner = MutableLiveData<DeeplinkShareMetaData>()
    val userCover = MutableLiveData<DeeplinkShareMetaData>()

    /**
     * Core skills from remote config, as pairs of strings.
     */
    val coreSkillsList = MutableLiveData<List<Pair<String, String>>>()

    override fun loadInitialData() {
        postSecondaryLabel()
        postPrimaryLabel()
        postLanguageLabel()
    }

    private fun postPrimaryLabel() {
        primaryLabel.value = userRepository.user?.name
    }

    private fun postSecondaryLabel() {
        secondaryLabel.value = userRepository.user?.profilePicUrl
    }

    private fun postLanguageLabel() {
        if (userRepository.getCountryCode() == "hi") {
            coreSkillsList.value = remoteConfigRepository.getCoreSkills()
        }else{
            coreSkillsList.value = remoteConfigRepository.getCoreSkills()
        }
    }

    fun updateUserAvatar(bitmap: Bitmap, userName: String, isWhatsAppOption: Boolean) {
        // Every occurrence of the literal USER_NAME is replaced. For example, "USER_NAME earned a
        // badge" with userName "Learner" becomes "Learner earned a badge".
        val body = remoteConfigRepository.reportCardAchievementShareText.replace("USER_NAME", userName)

        userAvatar.value = DeeplinkShareMetaData(
            body, "",  bitmap, isWhatsAppOption
        )
    }

    fun loadReportCard(streamId: String, moduleId: String, pageName: String) {
        // When checkNetworkWithEvent returns false, nothing is launched and loading keeps its
        // value.
        if (checkNetworkWithEvent()) {
            viewModelScope.launch {
                // This is set before the flow starts so the view shows progress for the whole
                // request.
                loading.value = true
                streamRepository.fetchPage(streamId, moduleId, pageName)
                    .catch {
                        loading.value = false
                        handleNetworkError(it, true)
                    }
                    .collect {
                        // Each emission is cast to ReportCardData and replaces the previous report
                        // card.
                        reportCard.value = it as ReportCardData?
                        loading.value = false
                    }
            }
        }
    }

    fun updateUserBanner(bitmap: Bitmap, userName: String, isWhatsAppOption: Boolean) {
        val body = remoteConfigRepository.reportCardOutcomesShareText.replace("USER_NAME", userName)
        userBanner.value = DeeplinkShareMetaData(
            body, "",  bitmap, isWhatsAppOption
        )
    }

    fun updateUserCover(bitmap: Bitmap, userName: String, whatsAppShare: Boolean) {
        val body = remoteConfigRepository.getWholeReportCardShareText().replace("USER_NAME", userName)
        userCover.value = DeeplinkShareMetaData(
            body, "",  bitmap, whatsAppShare
        )
    }

    /**
     * Missing details are logged as "UNKNOWN", so the logger always gets three strings.
     */
    fun trackEvent(
        type: String,
        moduleName: String? = null,
        moduleNumber: String? = null,
        screenName: String? = null
    ) {
        tracker.logReportCardOptionClick(type,
            moduleName ?: "UNKNOWN", moduleNumber ?: "UNKNOWN", screenName ?: "UNKNOWN")
    }
}
