/*
 * Holds one-shot selection and state events for a home dashboard screen as LiveData fields that
 * the view observes. Each select, show or mark method wraps its argument in Resource2 and posts it
 * on the matching field. Two methods read the inherited liveData's current data and cast it to
 * HomeSectionData, so they only work once that data is loaded with that type. Remote config
 * supplies the priority list and the isPremium flag, and the user repository supplies the profile
 * picture.
 */
package app.home3

import analytics.EventLogger
import androidx.lifecycle.MutableLiveData
import app.base.LiveDataViewModel
import app.home.model.HomeSectionData
import app.network2.NetworkHelper
import app.remote.repository.AppConfig
import app.remote.repository.AppMetricsRepository
import app.remote.repository.UserRepository
import app.util.Resource2
import com.fendavo.data.remote.response.Banner
import com.fendavo.data.remote.response.CompetitionDetail
import com.fendavo.data.remote.response.MyStories

class DashboardViewModel(
    networkHelper: NetworkHelper,
    tracker: EventLogger,
    userRepository: UserRepository,
    remoteConfigRepository: AppConfig,
    appMetricRepository: AppMetricsRepository
) : LiveDataViewModel(networkHelper,tracker,userRepository,remoteConfigRepository,appMetricRepository) {

    val storySelection = MutableLiveData<Resource2<Pair<Int, MyStories>>>()
    val ready = MutableLiveData<Resource2<Boolean>>()
    val courseProgress = MutableLiveData<Any?>()
    private val loadingState = MutableLiveData<Resource2<Boolean>>()
    val bannerSelection = MutableLiveData<Resource2<Banner>>()
    val competitionSelection = MutableLiveData<Resource2<CompetitionDetail>>()
    private val pendingState = MutableLiveData<Resource2<Boolean>>()
    /**
     * This getter reads the remote config again on every access, so the list is never cached here.
     */
    val items get() = remoteConfigRepository.evdeNexPriorityList

    companion object

    override fun loadInitialData() {
    }

    /**
     * Callers get the mutable object itself, so they can both observe it and set it. Within this
     * class only showLoading writes to it.
     */
    fun getLoading(): MutableLiveData<Resource2<Boolean>> {
        return loadingState
    }

    fun showLoading() {
        loadingState.value = Resource2(true)
    }

    fun selectBanner(banner: Banner) {
        bannerSelection.value = Resource2(banner)
    }

    fun selectCompetition(index: Int, data: CompetitionDetail) {
        // Does nothing when no data has been loaded yet. If the current data is not a
        // HomeSectionData, the cast throws.
        liveData.currentData?.let { it as HomeSectionData
            competitionSelection.value = Resource2(data)
        }
    }

    fun getProfileImageUrl(): String
    {
        val appUser = userRepository.readUser()
        // Falls back to a fixed default image URL when there is no stored user or the user has no
        // picture URL.
        return appUser?.profilePicUrl ?: "https://static.example/assets/ic_dummy_profile.png"

    }
    fun emitCourseProgress() {
        liveData.currentData?.let {
            // The same precondition as selectCompetition applies: with no current data nothing is
            // posted.
            it as HomeSectionData
            courseProgress.value = it.marketPlaceSalesFlyer
        }

    }

    fun markReady() {
        ready.value = Resource2(true)
    }

    fun selectStory(index: Int, story: MyStories) {
        storySelection.value = Resource2(Pair(index, story))
    }

    fun isPremium(): Boolean {
        return remoteConfigRepository.isUseHomeBg
    }
}
