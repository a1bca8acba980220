/*
 * Backs the home screen by holding one LiveData per home section and starting a coroutine in
 * viewModelScope for each load call. Each load method first checks the network, then sends a
 * repository flow through e with a matching error handler and collects it with a matching
 * collector or emitter. Every handler and collector is given this view model. Several chains start
 * from dateTimeRepository.getCurrentDate and go through s with a poll handler that carries the
 * caller's argument (codes, a curriculum id) before the error handler. A few values are read
 * synchronously from userRepository or remoteConfigRepository, not through a flow.
 */
package app.home2

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.network2.NetworkHelper
import app.remote.repository.AppMetricsRepository
import app.remote.repository.AppRepository
import app.remote.repository.BadgeRepository
import app.remote.repository.CommodityRepository
import app.remote.repository.CompetitionRepository
import app.remote.repository.CurrentDateRepository
import app.remote.repository.CurriculumRepository
import app.remote.repository.LessonProgressRepository
import app.remote.repository.PageFetcher
import app.remote.repository.PaymentRepository
import app.remote.repository.TelreniaRepository
import app.remote.repository.ReferralRepository
import app.remote.repository.RemoteConfigRepository
import app.remote.repository.StoryRepository
import app.remote.repository.StreakRepository
import app.remote.repository.StreamRepository
import app.remote.repository.UserRepository
import analytics.EventLogger
import app.util.Analytics
import app.util.HomeTab
import app.util.Resource
import com.fendavo.data.remote.response.PageFeaturesConfig
import com.fendavo.data.remote.response.common.PageTheme
import com.fendavo.utils.common.MarketplaceProductCategory
import com.fendavo.utils.common.PageName
import gh.e
import gh.s
import kotlinx.coroutines.launch

/**
 * Only some repositories are kept as properties; the first five go straight to BaseViewModel,
 * which is what lets userRepository, remoteConfigRepository and tracker be used below.
 */
class HomeViewModel(
    networkHelper: NetworkHelper,
    tracker: EventLogger,
    userRepository: UserRepository,
    remoteConfigRepository: RemoteConfigRepository,
    appMetricRepository: AppMetricsRepository,
    private val homeRepository: StreamRepository,
    private val streakRepository: StreakRepository,
    private val badgeRepository: BadgeRepository,
    private val referralRepository: ReferralRepository,
    private val storyRepository: StoryRepository,
    private val curriculumRepository: CurriculumRepository,
    private val quizChallengeRepository: TelreniaRepository,
    private val streamRepository: LessonProgressRepository,
    private val commodityRepository: CommodityRepository,
    private val dateTimeRepository: CurrentDateRepository,
    private val competitionRepository: CompetitionRepository,
    private val appStoreRepository: AppRepository,
    private val orderRepository: PaymentRepository,
    private val appPageRepository: PageFetcher
): BaseViewModel(networkHelper, tracker,userRepository, remoteConfigRepository, appMetricRepository) {

    /**
     * A plain field, not LiveData, so observers are not told when it changes; it starts at 0 and
     * is read and written only through getCurrentPage and setCurrentPage.
     */
    private var currentPage = 0

    val loadingState = MutableLiveData<Boolean>()
    /**
     * Holds the section list for refreshHomeSections; loadingState and offlineNotice are the flags
     * that go with it.
     */
    val homeSections =  MutableLiveData<Resource<List<StreamWrapper>?>>()
    val bannerItems = MutableLiveData<Resource<List<Flyer>>?>()
    val offlineNotice = MutableLiveData<Boolean>()


    val streakDays = MutableLiveData<Resource<User?>?>()
    val badgeItems = MutableLiveData<Resource<List<Star>?>?>()
    val referralCode = MutableLiveData<Resource<String>?>()
    val storyItems = MutableLiveData<Resource<List<Story>>?>()
    val quizChallenge = MutableLiveData<Resource<List<QuizChallengeResponse>>?>()
    val referralInfo = MutableLiveData<Resource<ReferralResponse?>?>()
    val completedStatus = MutableLiveData<Resource<Pair<Int, List<String>>?>?>()
    val attendanceInfo = MutableLiveData<UserAttendance?>()
    val curriculumItems = MutableLiveData<Resource<List<StreamWrapper>>?>()
    val commodityItems = MutableLiveData<Resource<List<AppPageFeaturedItem>>?>()
    val competitionItems = MutableLiveData<Resource<List<AppPage>?>?>()
    val homeData = MutableLiveData<Resource<HomeDataResponse>?>()
    val orderStatus = MutableLiveData<Resource<List<PollingItem>>?>()
    val streamItems = MutableLiveData<Resource<StreamData?>?>()
    val appStoreItems = MutableLiveData<Resource<AppStoreListResponse?>?>()

    /**
     * Calls getProdStorePrefixUrl again on every read, so a change in remote config shows up
     * without caching.
     */
    val userId: String
        get() = remoteConfigRepository.getProdStorePrefixUrl()

    /**
     * Like userId, this is fetched from remote config on each access rather than stored.
     */
    val pageTheme: PageTheme
        get() = remoteConfigRepository.getHomeBgData()

    val dateTimeInfo = MutableLiveData<Resource<Any?>?>()

    val pageFeatures = MutableLiveData<Resource<PageFeaturesConfig?>>()
    val userInfo = MutableLiveData<Resource<User?>>()
    val metricsEvents = MutableLiveData<Resource<EventMetrics?>?>()
    val appMetrics = MutableLiveData<Resource<MetricCountsResponse?>?>()
    val appPageItems = MutableLiveData<Resource<PlaystackResponse?>?>()
    val competitionStatus = MutableLiveData<Resource<List<CompetitionStatus>?>?>()

    val dateTimeState = MutableLiveData<Resource<Any?>?>()
    val curriculumState = MutableLiveData<Resource<List<StreamWrapper>?>?>()
    val orderItems = MutableLiveData<Resource<Pair<List<PollingItem>, MarketplaceStatus?>?>>()
    val appPageState = MutableLiveData<Resource<PlaystackData?>?>()
    val orderHistory = MutableLiveData<Resource<List<OrderDetails>?>?>()

    /**
     * Receives Analytics values; clearPendingEvent resets it to Analytics.empty().
     */
    val errorEvent = MutableLiveData<Analytics>()
    /**
     * Set only by publishPendingCodes, with a snapshot of pendingCodes.
     */
    val commodityState = MutableLiveData<List<String>>()

    val storyState = MutableLiveData<Resource<List<PlaystackSection>>?>()
    val streakState = MutableLiveData<Resource<List<StreakDateResponse>?>?>()
    val curriculumRefresh = MutableLiveData<Resource<Boolean>?>()
    /**
     * Codes collect here across calls to loadProductsByCodes and are dropped only when
     * refreshHomeSections passes its network check; it is never exposed directly.
     */
    private val pendingCodes = mutableListOf<String>()
    /**
     * Filled from the cached config in loadPageConfig; a fetched config goes to pageFeatures
     * through the collector.
     */
    val pageConfig =  MutableLiveData<PageFeaturesConfig>()
    val pageEvent = MutableLiveData<Resource<PageData>?>()

    /**
     * The base class's initial load here only publishes the locally stored user; nothing touches
     * the network.
     */
    override fun loadInitialData() {
        updateStreakDays()
    }

    /**
     * A null argument is logged as "UNKNOWN", so trackEvent("banner", "id7") logs ("banner",
     * "id7", "UNKNOWN", "UNKNOWN").
     */
    fun trackEvent(
        type: String,
        firstValue: String? = null,
        secondValue: String? = null,
        thirdValue: String? = null,
        ) {
        tracker.logHomeOptionClick(type, firstValue ?: "UNKNOWN", secondValue ?: "UNKNOWN", thirdValue ?: "UNKNOWN")
    }


    private fun clearPendingEvent() {
        errorEvent.n(Analytics.empty())
    }

    fun updateStreakDays() {
        // This is a synchronous read with no flow and no network check, so it always posts a
        // success, even when readUser returns null.
        streakDays.n(Resource.succuess(userRepository.readUser()))
    }

    fun isSubscribed(): Boolean {
        // Returns the remote config flag isUseHomeBg as it is.
        return remoteConfigRepository.isUseHomeBg()
    }

    fun refreshHomeSections() {
        // The event variant of the network check is used here, and on failure offlineNotice is set
        // to true; the load methods that use checkNetworkWithMessage do nothing in this class when
        // offline.
        if (checkNetworkWithEvent()) {
            // The clear happens only when online, so codes added while offline are kept until a
            // successful refresh starts.
            pendingCodes.clear()
            viewModelScope.launch {
                // loadingState is set before the request starts; nothing in this class sets it
                // back to false.
                loadingState.n(true)
                homeRepository.fetchProfile().e(RetryErrorHandler(this@HomeViewModel)).collect(ListEmitter(this@HomeViewModel))
            }
        } else {
            offlineNotice.n(true)
        }
    }

    fun getCurrentPage(): Int = currentPage

     fun setCurrentPage(page: Int) {
        currentPage = page
    }

    fun loadAttendanceInfo() {
        attendanceInfo.n(userRepository.getUserAttendance())
    }

    fun saveAttendanceDate(lastMarkedAttendanceDate: String) {
        userRepository.saveLastAttendanceDate(lastMarkedAttendanceDate)
    }

    fun loadStreak() {
        viewModelScope.launch {
            // There is no network check, so this chain runs even when offline and leaves any
            // failure to StreakErrorHandler.
            streakRepository.getCurrentStreak().e(StreakErrorHandler(this@HomeViewModel)).collect(StreakEmitter(this@HomeViewModel))
        }

    }

    fun publishPendingCodes() {
        // Posts a copy, so the later clear in refreshHomeSections leaves the posted list intact.
        commodityState.n(pendingCodes.toList())
    }

    fun setCommodityVisible(visible: Boolean) {
        if (checkNetworkWithMessage()) {
            viewModelScope.launch {
                // The flag goes only to StreamCurriculumEmitter; the request itself is the same
                // current-date chain, whatever the flag.
                dateTimeRepository.getCurrentDate().s(StreamPollHandler(this@HomeViewModel)).e(StreamCurriculumErrorHandler(this@HomeViewModel)).collect(StreamCurriculumEmitter(this@HomeViewModel, visible))
            }

        }
    }
    fun loadProductsByCodes(pCodes: List<String>) {
        // Codes are stored before the network check, so they stay pending even when this call
        // makes no request.
        pendingCodes.addAll(pCodes)
        if (checkNetworkWithMessage()) {
            viewModelScope.launch {
                // ListPollHandler gets only this call's codes, not the whole pendingCodes list.
                dateTimeRepository.getCurrentDate().s(ListPollHandler(this@HomeViewModel, pCodes)).e(CompetitionPollErrorHandler(this@HomeViewModel)).collect(CompetitionPollEmitter(this@HomeViewModel))
            }

        }
    }
    fun syncDailyDate() {
        if (checkNetworkWithMessage()) {
            viewModelScope.launch {
                // StringFlowLoader is put between getGeneralResponse and the error handler through
                // s, as the poll handlers are in the current-date chains.
                streakRepository.getGeneralResponse().s(StringFlowLoader(this@HomeViewModel)).e(StreamErrorHandler(this@HomeViewModel)).collect(StreakCollector(this@HomeViewModel))
            }

        }
    }

    fun loadPageConfig() {
        // A locally stored config takes precedence; the network is used only when none is saved.
        val config = userRepository.getPageFeaturesConfig()
        if (config != null) {
            pageConfig.n(config)
        } else {
         // loadAppPage runs its own event-style network check, so when offline this branch posts
         // nothing to pageConfig or pageFeatures.
         loadAppPage("MAIN")
        }

    }


    fun loadHomeBanners() {
        if (checkNetworkWithMessage()) {
            viewModelScope.launch {
                // Requests page 1 with size 1000 of the HOME tab label, so one call is meant to
                // return every banner without paging.
                commodityRepository.streamPage(HomeTab.HOME.label, 1, 1000).e(FlyerErrorHandler(this@HomeViewModel)).collect(FlyerEmitter(this@HomeViewModel))
            }
        }
    }

    fun loadCurriculum(curriculumId: String) {
     if (checkNetworkWithMessage()) {
         viewModelScope.launch {
             // curriculumId goes to LanraFenPollHandler. The chain itself starts from
             // getCurrentDate.
             dateTimeRepository.getCurrentDate().s(LanraFenPollHandler(this@HomeViewModel, curriculumId)).e(LanraFenErrorHandler(this@HomeViewModel)).collect(LanraFenEmitter(this@HomeViewModel))
         }
     }

    }

    fun loadDateTimeInfo() {
        if (checkNetworkWithMessage()) {
            viewModelScope.launch {
                // Despite the method name, the request is getGradeCurriculum and the result goes
                // to CurriculumCollector.
                curriculumRepository.getGradeCurriculum().e(CurriculumErrorHandler(this@HomeViewModel)).collect(CurriculumCollector(this@HomeViewModel))
            }

        }


    }

   fun loadAppPageItems() {
       if (checkNetworkWithMessage()) {
           viewModelScope.launch {
               // fetchLibrary from homeRepository feeds the featured collector; loadAppPageDetails
               // and loadAppPageHistory use fetchFavorites and fetchPlaystacks from the same
               // repository.
               homeRepository.fetchLibrary().e(FeaturedPlaystackErrorHandler(this@HomeViewModel)).collect(FeaturedPlaystackCollector(this@HomeViewModel))
            }

        }
    }

    fun loadAppStoreItems() {
        if (checkNetworkWithMessage()) {
            viewModelScope.launch {
                appStoreRepository.fetchBaseResponse().e(MyCoursesErrorHandler(this@HomeViewModel)).collect(MyCoursesCollector(this@HomeViewModel))
            }
        }
    }

    fun loadAppPageDetails() {
        if (checkNetworkWithMessage()) {
            viewModelScope.launch {
                homeRepository.fetchFavorites().e(PlaystackErrorHandler(this@HomeViewModel)).collect(
                    PlaystackCollector(this@HomeViewModel)
                )
            }
        }
    }

    fun loadBadgeItems() {
       if (checkNetworkWithMessage()) {
           viewModelScope.launch {

               // Stars are loaded through badgeRepository and collected by StarsCollector.
               badgeRepository.getStars().e(StarsErrorHandler(this@HomeViewModel)).collect(StarsCollector(this@HomeViewModel))
            }

        }
    }
    
    fun loadStoryUpdates() {
        if (checkNetworkWithMessage()) {
            viewModelScope.launch {
                storyRepository.getStories().e(StoryErrorHandler(this@HomeViewModel)).collect(StoryCollector(this@HomeViewModel))
            }
        }
    }
        
    fun loadQuizChallenges() {
        if (checkNetworkWithMessage()) {
            viewModelScope.launch {
                quizChallengeRepository.getSummary().e(QuizErrorHandler(this@HomeViewModel)).collect(QuizCollector(this@HomeViewModel))
            }
        }
    }

    fun loadReferralStatus() {
        if (checkNetworkWithMessage()) {
            viewModelScope.launch {
                referralRepository.fetchReferralDetails().e(ReferralErrorHandler(this@HomeViewModel)).collect(ReferralCollector(this@HomeViewModel))
            }
        }
    }

    fun loadAppPageStatus() {
        if (checkNetworkWithMessage()) {
            viewModelScope.launch {
                // fetchHome is handled by the Advert handler and emitter pair, not by a page
                // collector.
                homeRepository.fetchHome().e(AdvertErrorHandler(this@HomeViewModel)).collect(AdvertEmitter(this@HomeViewModel))
            }
        }
    }

    fun loadAppPageHistory(){
        if (checkNetworkWithMessage()) {
            viewModelScope.launch {
                homeRepository.fetchPlaystacks().e(PlaystackHistoryErrorHandler(this@HomeViewModel)).collect(PlaystackEmitter(this@HomeViewModel))
            }
        }

    }

    fun loadCompetitionItems() {
        if (checkNetworkWithMessage()) {
            viewModelScope.launch {
                competitionRepository.getCompetitionSections().e(CompetitionErrorHandler(this@HomeViewModel)).collect(CompetitionEmitter(this@HomeViewModel))
            }
        }
    }

    fun loadCurriculumPages() {
        if (checkNetworkWithEvent()){
            viewModelScope.launch {
                // Requests page 1 with size 1000 of the CURRICULUM category on the MAIN page;
                // unlike most loads it uses the event variant of the network check.
                orderRepository.fetchPagedItems(PageName.MAIN.value, MarketplaceProductCategory.CURRICULUM.value, 1, 1000).e(MarketplaceErrorHandler(this@HomeViewModel)).collect(MarketplaceStatusCollector(this@HomeViewModel))
            }
        }
    }

    /**
     * This is private; in this class it is called only from loadPageConfig, with "MAIN".
     */
    private fun loadAppPage(pageName: String) {
       if (checkNetworkWithEvent()) {
           viewModelScope.launch {
               appPageRepository.fetchPage(pageName).e(PageFeaturesErrorHandler(this@HomeViewModel)).collect(PageFeaturesCollector(this@HomeViewModel))
            }
        }
    }



    /**
     * An empty companion object, so it adds no members.
     */
    companion object


}
