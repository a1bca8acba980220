/*
 * Drives the home screen: it loads user details, cohort offerings, testimonials, demo sessions,
 * animated videos, purchased batches, today's schedule and slots, and turns screen events into
 * state changes, navigation effects and analytics calls. Loading starts in init, where every
 * emission of the current user calls fetchData, which runs initData for each user-details emission
 * and hands the first user-details value to FetchDataCollector. Most loaders launch in
 * screenModelScope, run the upstream flow on Dispatchers.IO and pass its emissions to a collector
 * object that is given this view model. Shared state lives in uiState, which setState updates, and
 * also in slotEnquiryCountMap, the lazily set listState and the single backgroundJob. The
 * analytics helpers read the stored user, user status and paid batch type from the preferences
 * store and use empty strings for missing values.
 */
package com.fendavo.feature.home.ui

import androidx.compose.foundation.lazy.LazyListState
import cafe.adriel.voyager.core.model.screenModelScope
import com.fendavo.BuildKonfig
import com.fendavo.core.analytics.AnalyticsEventParam
import com.fendavo.core.analytics.Tracker
import com.fendavo.core.appData.data.preference.AppPreferencesDataStore
import com.fendavo.core.arch.presentation.viewmodel.BaseViewModel
import com.fendavo.core.arch.presentation.viewmodel.extensions.hideLoading
import com.fendavo.core.arch.presentation.viewmodel.extensions.showLoading
import com.fendavo.core.arch.presentation.viewmodel.extensions.showSnackbar
import com.fendavo.core.user.domain.model.User
import com.fendavo.feature.home.ui.domain.BookDemoSessionNotifyUserUseCase
import com.fendavo.feature.home.ui.domain.BookDemoSessionUseCase
import com.fendavo.feature.home.ui.domain.BuyNowLsqUseCase
import com.fendavo.feature.home.ui.domain.EnrollStudentUseCase
import com.fendavo.feature.home.ui.domain.GetAllAnimatedVideosUseCase
import com.fendavo.feature.home.ui.domain.GetAllCohortAndOfferingUseCase
import com.fendavo.feature.home.ui.domain.GetAllDemoSessionUseCase
import com.fendavo.feature.home.ui.domain.GetAllPurchasedBatchesUseCase
import com.fendavo.feature.home.ui.domain.GetAllTestimonialsUseCase
import com.fendavo.feature.home.ui.domain.GetTodaysScheduleUseCase
import com.fendavo.feature.home.ui.domain.SubmitRatingUseCase
import com.fendavo.feature.home.ui.domain.model.DemoSession
import com.fendavo.feature.home.ui.domain.model.IndividualBatch
import com.fendavo.feature.home.ui.domain.model.IndividualPurchasedBatches
import com.fendavo.feature.profile.domain.DownloadAndSaveImageUseCase
import com.fendavo.feature.profile.domain.GetCurrentUserUseCase
import com.fendavo.feature.profile.domain.GetInviteUserDataUseCase
import com.fendavo.feature.profile.domain.GetUserDetailsUseCase
import com.fendavo.feature.slot.data.dto.Slot
import com.fendavo.feature.slot.domain.EnrollSlotUseCase
import com.fendavo.feature.slot.domain.GetSlotEnquiryUseCase
import com.fendavo.feature.slot.domain.GetSlotsUseCase
import com.fendavo.feature.slot.domain.PostSlotEnquiryUseCase
import com.fendavo.feature.slot.presentation.SlotStatus
import com.fendavo.util.createZoomUrl
import com.fendavo.util.getVideoUrl
import com.fendavo.util.isDateAfter
import io.github.aakira.napier.Napier
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import com.fendavo.feature.home.ui.domain.model.AllPurchasedBatches
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.supervisorScope
import kotlinx.serialization.json.Json

/**
 * The view model gets every use case through its constructor. downloadAndSaveImageUseCase,
 * enquiryUseCase, dataStore and tracker are internal rather than private, so other classes in the
 * same module can reach them directly.
 */
class HomeViewModel(
    private val getCurrentUserUseCase: GetCurrentUserUseCase,
    private val getUserDetailsUseCase: GetUserDetailsUseCase,
    private val getAllCohortAndOfferingUseCase: GetAllCohortAndOfferingUseCase,
    private val getAllTestimonialsUseCase: GetAllTestimonialsUseCase,
    private val getAllAnimatedVideosUseCase: GetAllAnimatedVideosUseCase,
    private val getAllPurchasedBatchesUseCase: GetAllPurchasedBatchesUseCase,
    private val getTodaysScheduleUseCase: GetTodaysScheduleUseCase,
    private val getAllDemoSessionUseCase: GetAllDemoSessionUseCase,
    private val bookDemoSessionNotifyUseCase: BookDemoSessionNotifyUserUseCase,
    private val submitRatingUseCase: SubmitRatingUseCase,
    private val getInviteUserDataUseCase: GetInviteUserDataUseCase,
    internal val downloadAndSaveImageUseCase: DownloadAndSaveImageUseCase,
    private val enrollStudentUseCase: EnrollStudentUseCase,
    private val bookDemoSessionUseCase: BookDemoSessionUseCase,
    internal val enquiryUseCase: GetSlotEnquiryUseCase,
    private val postEnquiryUseCase: PostSlotEnquiryUseCase,
    private val enrollSlotUseCase: EnrollSlotUseCase,
    private val slotsUseCase: GetSlotsUseCase,
    internal val dataStore: AppPreferencesDataStore,
    internal val tracker: Tracker,
    private val buyNowLsqUseCase: BuyNowLsqUseCase,
) :
    BaseViewModel<HomeScreenContract.State, HomeScreenContract.Event, HomeScreenContract.Effect>() {

    /**
     * Holds the live-tag polling loop. startBackgroundWork cancels the stored job before starting
     * a new one, so at most one loop runs at a time.
     */
    private var backgroundJob: Job? = null
    internal var cnt = 0
    internal val purchasedBatchesSet = mutableSetOf<String>()

    /**
     * The user flow is collected for the whole life of screenModelScope, so a new full load starts
     * each time it emits, not only once at creation.
     */
    init {
        screenModelScope.launch {
            cnt++
            getCurrentUserUseCase().collect { fetchData() }
        }
    }

    override fun getInitialState(): HomeScreenContract.State = HomeScreenContract.State()

    /**
     * Returns true only when both grade and cohortId match. For example, the same grade with a
     * different cohortId gives false.
     */
    private fun areGradeAndCohortSame(oldUser: User, newUser: User): Boolean {
        return (oldUser.grade == newUser.grade && (oldUser.cohortId == newUser.cohortId))
    }

    /**
     * Sets isPullToRefreshLoading from shouldRefresh, then suspends until loadInitialData has finished.
     * supervisorScope keeps a failing child from cancelling the caller's coroutine.
     */
    internal suspend fun initData(shouldRefresh: Boolean = false) {
        // setState runs first, so the pull-to-refresh flag is already set before any loading work
        // starts.
        supervisorScope {
            setState { copy(isPullToRefreshLoading = shouldRefresh) }
            // Launching loadInitialData as a child and then joining it means this function returns
            // only after that child and everything it started have finished.
            val job = launch { loadInitialData(shouldRefresh) }
            job.join()
        }
    }

    private suspend fun loadInitialData(shouldRefresh: Boolean) = coroutineScope {
        // first() suspends until user details emit once and then stops collecting. If the flow
        // completes without emitting, it throws NoSuchElementException. The collector receives
        // this coroutineScope, so any coroutines it launches there are children, and
        // loadInitialData returns only after all of them finish.
        FetchDataCollector(this@HomeViewModel, this, shouldRefresh).emit(getUserDetailsUseCase().first())
    }

    internal suspend fun getAllPurchasedBatchesBackgroundWork(data: AllPurchasedBatches) =
        HomePageOpenTracker(this, data).track()

    /**
     * shouldRefresh defaults to false, so loads started from init do not show the pull-to-refresh
     * indicator.
     */
    internal fun fetchData(shouldRefresh: Boolean = false) {
        screenModelScope.launch {
            // Each user-details emission launches its own initData, so emissions do not wait for
            // earlier loads to finish. initData then reads user details again through first()
            // rather than using the emitted value.
            getUserDetailsUseCase()
                .flowOn(Dispatchers.IO)
                .collect { launch { initData(shouldRefresh) } }
        }
    }

    /**
     * With a null or blank cohortId nothing is requested and state is left unchanged. grade is
     * passed to DemoSessionCollector, a null grade as "".
     */
    internal fun getAllDemoSession(cohortId: String?, grade: String?) {
        if (!cohortId.isNullOrBlank()) {
            // The collector receives grade already converted to a non-null string.
            screenModelScope.launch {
                getAllDemoSessionUseCase(cohortId)
                    .flowOn(Dispatchers.IO)
                    .collect(DemoSessionCollector(this@HomeViewModel, grade.orEmpty()))
            }
        }
    }



    /**
     * This map is read by refreshSlotVisibility, keyed by batchId. A key that is absent and a key
     * mapped to 0 lead to different slot statuses, so writers must tell "no data" apart from "zero
     * enquiries".
     */
    val slotEnquiryCountMap: MutableMap<String, Int> = mutableMapOf()


    /**
     * Takes no filter and has no guard, so every call starts a new collection of the use-case
     * flow.
     */
    fun getAllAnimatedVideos() {
        screenModelScope.launch {
            getAllAnimatedVideosUseCase().flowOn(Dispatchers.IO).collect(
                AnimatedVideosCollector(this@HomeViewModel)
            )
        }
    }


    fun getAllTestimonials(
        cohortId: String?,
    ) {
        // A null or blank cohortId returns before any coroutine is launched, so the existing
        // testimonials in state stay as they are.
        if (cohortId.isNullOrBlank()) return
        screenModelScope.launch {
            getAllTestimonialsUseCase(cohortId).flowOn(Dispatchers.IO).collect(
                AllTestimonialsCollector(this@HomeViewModel)
            )
        }
    }


    /**
     * The rating and class type id come from state, which OnRatingClicked set when the sheet
     * opened. The text sent is the free reason, a space, then each chosen reason as "# " plus its
     * text, joined by ", ".
     */
    private fun submitRating(
        reason: String,
        selectedReasonsIdx: List<Int>,
    ) {
        screenModelScope.launch {
            showLoading()
            // Example: reason "Too fast", selectedReasonsIdx [0, 2] and reasons ["A", "B", "C"]
            // give "Too fast # A, # C". An empty index list leaves a trailing space after the
            // reason. An index outside reasons throws IndexOutOfBoundsException inside the
            // coroutine.
            submitRatingUseCase(
                reason + " " + selectedReasonsIdx.joinToString(", ") {
                    "# " + uiState.value.reasons[it]
                },
                uiState.value.currentlySelectedClassRating,
                uiState.value.currentlySelectedClassTypeId
            ).flowOn(Dispatchers.IO).collect { handleRatingResult(it) }
        }
    }

    fun getTodaysSchedule(
        batchId: String,
    ) {
        screenModelScope.launch {
            // The today-classes loading flag is raised before the request starts. Nothing in this
            // function clears it, so clearing it is left to the work that consumes the flow.
            setState {
                copy(
                    isTodayClassesLoading = true,
                )
            }
            getTodaysScheduleUseCase(
                batchId
            ).flowOn(Dispatchers.IO).collect(
                TodaysScheduleCollector(this@HomeViewModel)
            )
        }
    }


    /**
     * grade goes only to the collector. The use case itself is called without arguments.
     */
    fun getAllPurchasedBatches(grade: String) {
        screenModelScope.launch {
            getAllPurchasedBatchesUseCase().flowOn(Dispatchers.IO).collect(
                AllPurchasedBatchesCollector(
                    this@HomeViewModel,
                    grade,
                )
            )
        }
    }

    // Every two seconds, marks upcoming non-premium schedules whose start time has passed as live.
    fun startBackgroundWork() {
        // Cancelling first keeps repeated calls from stacking several loops that would all write
        // to the same schedule list.
        backgroundJob?.cancel()

        // The loop runs on Dispatchers.Default and lives as long as screenModelScope unless a
        // later call cancels it.
        backgroundJob = screenModelScope.launch(Dispatchers.Default) {
            while (isActive) {
                // The delay comes before the first check, so the first update happens two seconds
                // after start. delay also throws on cancellation, which ends the loop alongside
                // isActive.
                delay(2000L)
                // The loop reads the weeklySchedule of the current state on each tick. Entries
                // with a null scheduleType or with "premiumCohort" are never changed here.
                uiState.value.weeklySchedule.forEachIndexed { index, individualSchedule ->
                    if (individualSchedule.scheduleType != null && individualSchedule.scheduleType != "premiumCohort") {
                        // Only entries still tagged "Upcoming" are checked. An entry switches when
                        // isDateAfter on its startTimeForUpdate returns false, and once tagged
                        // "Live" it no longer matches on later ticks.
                        if (individualSchedule.tag == "Upcoming" && !individualSchedule.startTimeForUpdate.isDateAfter()) {
                            // The replacement element is written into the list held by the current
                            // state at the same index, with the tag and class mode changed. No
                            // setState call is made here.
                            uiState.value.weeklySchedule[index] =
                                uiState.value.weeklySchedule[index].copy(
                                    tag = "Live",
                                    classMode = ClassMode.LIVE
                                )
                        }
                    }
                }

            }

        }

    }



    /**
     * The status is derived from the enquiry count stored for the selected batch, and only if that
     * batch is among slotDependentBatches.
     */
    fun refreshSlotVisibility() {
        val currentId = uiState.value.currentlySelectedBatch?.batchId
        val batch = uiState.value.slotDependentBatches?.find { it.batchId == currentId }
        // If no batch is selected, or the selected batch is not slot-dependent, the key is null
        // and the lookup returns null.
        val count = slotEnquiryCountMap[batch?.batchId]
        // Worked cases: a count of 2 gives NOT_APPLICABLE, a count of 0 gives SLOTS_NOT_BOOKED,
        // and no entry gives NOT_APPLICABLE. So only a batch known to have zero enquiries shows
        // the not-booked status.
        val status = when {
            count != null && count > 0 -> SlotStatus.NOT_APPLICABLE
            count != null -> SlotStatus.SLOTS_NOT_BOOKED
            else -> SlotStatus.NOT_APPLICABLE
        }
        setState {
            copy(
                slotStatus = status
            )
        }
    }

    /**
     * userId is read from state once, before any checks start. coroutineScope makes this function
     * return only after all work the checker launches in that scope has finished.
     */
    suspend fun checkEnquiries(slotDependentBatches: List<IndividualPurchasedBatches>) {
        val userId = uiState.value.user.pwId
        coroutineScope {
            SlotEnquiryChecker(slotDependentBatches, this@HomeViewModel, userId).check(this)
        }
    }

    /**
     * Set only by OnListStateChange. Reading it before then throws
     * UninitializedPropertyAccessException, which is why the cohort handler checks isInitialized.
     */
    private lateinit var listState: LazyListState

    /**
     * Sheet visibility and rating selection change state synchronously on the calling thread.
     * Loading, analytics and effects are launched in screenModelScope, and the analytics calls run
     * on Dispatchers.IO.
     */
    override fun processEvent(event: HomeScreenContract.Event) {
        when (event) {
            HomeScreenContract.Event.RefreshData -> {
                handleRefreshDataEvent()
            }

            is HomeScreenContract.Event.OnProfileIconClicked -> {
                Napier.d("Profile icon clicked")
                // Tracking and navigation run in separate coroutines, so navigation does not wait
                // for the profile click event to be sent.
                screenModelScope.launch(Dispatchers.IO) {
                    hitProfileClickEvent(event.model)
                }
                screenModelScope.launch {
                    sendEffect(HomeScreenContract.Effect.NavigateToUserProfile)
                }
            }

            is HomeScreenContract.Event.OnCohortSelect -> {
                // Analytics runs in its own coroutine. The previous cohort id comes from the
                // stored user, and the coroutine below saves the new cohort to the same store. The
                // two coroutines are not ordered against each other.
                screenModelScope.launch(Dispatchers.IO) {
                    val user = uiState.value.user

                    val userStatus =
                        dataStore.userStatus.first() ?: ""
                    val paidBatchType =
                        dataStore.paidBatchType.first() ?: ""

                    tracker.trackCohortChange(
                        cameFrom = "dropdown",
                        prevCohortId = dataStore.user.first()?.lastSelectedCohortId ?: "",
                        newCohortId = event.cohort.id,
                        user = user,
                        userStatus = userStatus,
                        paidBatchType = paidBatchType,
                        page = getPage()
                    )
                }
                screenModelScope.launch {
                    // The list state is only set once the screen has reported it
                    if (::listState.isInitialized) {
                        listState.scrollToItem(0)
                    }
                    val user =
                        uiState.value.user.copy(
                            lastSelectedCohortId = event.cohort.id,
                        )
                    // Offerings are looked up by the pair of cohort id and the grade of the user
                    // in the existing state. A cohort with no entry gets an empty list, and
                    // missing booster titles or preview videos get empty strings.
                    setState {
                        copy(
                            currentlySelectedCohort = event.cohort,
                            currentlySelectedCohortOffering = allOffering[event.cohort.id to this.user.grade] ?: emptyList(),
                            currentlySelectedCohortBoosterHeading = boosterCohortTitles[event.cohort.id]?.heading ?: "",
                            currentlySelectedCohortBoosterSubHeading = boosterCohortTitles[event.cohort.id]?.subHeading ?: "",
                            previewSelectedCohortUrl = previewVideos[event.cohort.id] ?: "",
                            user = user
                        )
                    }
                    // These loaders read the user from state after setState, so they see the new
                    // cohort. getAllBatchOfferings does nothing if the grade is blank.
                    getAllBatchOfferings(event.cohort.id, uiState.value.user.grade)
                    getAllTestimonials(event.cohort.id)
                    getAllDemoSession(event.cohort.id, uiState.value.user.grade)
                    // The whole updated user is serialized and stored, so lastSelectedCohortId is
                    // kept for later reads of dataStore.user.
                    val userJsonString =
                        Json.encodeToString(User.serializer(), user)
                    dataStore.saveUser(userJsonString)

                }
            }

            is HomeScreenContract.Event.OnBatchSelect -> {
                screenModelScope.launch {
                    val user = uiState.value.user.copy(
                        lastSelectedBatchId = event.batch.batchId
                    )
                    // getTodaysSchedule launches its own coroutine and returns at once, so it does
                    // not delay the state update below.
                    getTodaysSchedule(event.batch.batchId)
                    setState {
                        copy(
                            currentlySelectedBatch = event.batch,
                            user = user
                        )
                    }
                    // This must run after setState, because refreshSlotVisibility reads
                    // currentlySelectedBatch from state. Called earlier, it would compute the
                    // status for the previously selected batch.
                    refreshSlotVisibility()
                    val userJsonString =
                        Json.encodeToString(User.serializer(), user)
                    dataStore.saveUser(userJsonString)

                }
            }

            is HomeScreenContract.Event.OnRatingClicked -> {
                // The selected rating and type id are kept in state until the sheet is dismissed.
                // submitRating reads them from there.
                setState {
                    copy(
                        isRatingBottomSheetVisible = true,
                        currentlySelectedClassRating = event.rating,
                        currentlySelectedClassTypeId = event.typeId
                    )
                }
            }

            is HomeScreenContract.Event.OnChangeRatingBottomSheetState -> {
                // Only hiding is handled. A visible=true event leaves state unchanged, because
                // opening happens through OnRatingClicked.
                if (!event.isVisible) {
                    setState {
                        copy(
                            currentlySelectedClassRating = 0,
                            currentlySelectedClassTypeId = "",
                            isRatingBottomSheetVisible = false
                        )
                    }
                }
            }

            is HomeScreenContract.Event.OnBookingClicked -> {
                // Hiding resets isBooked, and showing records a "book_demo_click" event. In both
                // cases the visibility and the selected session are then set from the event.
                if (!event.isVisible) {
                    setState {
                        copy(
                            isBooked = false
                        )
                    }
                } else {
                    trackDemoClick(event.demoSession, eventName = "book_demo_click")
                }
                setState {
                    copy(
                        isBookDemoSessionSheetVisible = event.isVisible,
                        currentlySelectedDemoSession = event.demoSession
                    )
                }
            }

            HomeScreenContract.Event.OnBookSession -> {
                // With no session selected, nothing happens. Booking starts with the notify use
                // case, and bookSession is not called from any event here.
                uiState.value.currentlySelectedDemoSession?.run {
                    bookSessionUserNotify(this)
                }
            }

            is HomeScreenContract.Event.RatingSubmitted -> {
                submitRating(event.reason, event.selectedReasonsIdx)
            }

            HomeScreenContract.Event.OnWeeklyScheduleClicked -> {
                screenModelScope.launch {
                    // A missing selected batch sends an empty batch id rather than skipping
                    // navigation.
                    sendEffect(
                        HomeScreenContract.Effect.NavigateToWeeklySchedule(
                            uiState.value.currentlySelectedBatch?.batchId ?: ""
                        )
                    )
                }
            }

            HomeScreenContract.Event.OnViewAllClassesClicked -> {
                screenModelScope.launch {
                    sendEffect(
                        HomeScreenContract.Effect.NavigateToViewAllClass(
                            uiState.value.currentlySelectedBatch?.batchId ?: ""
                        )
                    )
                }
            }

            HomeScreenContract.Event.OnShareClicked -> {
                screenModelScope.launch {
                    showLoading()
                    // collectLatest hides the loader and handles the result on every emission of
                    // invite data, not only the first one.
                    getInviteUserDataUseCase().collectLatest { inviteUserData ->
                        hideLoading()
                        handleShareResult(inviteUserData)
                    }
                }
            }

            HomeScreenContract.Event.AvailableSoon -> {
                screenModelScope.launch {
                    showSnackbar("Class recording will be available soon")
                }
            }

            HomeScreenContract.Event.NotAPremiumWebRtc -> {
                screenModelScope.launch {
                    showSnackbar("Not a premium-webrtc or secure video schedule!")
                }
            }

            is HomeScreenContract.Event.OnAttachmentClick -> {
                setState {
                    copy(isAttachmentBottomSheetVisible = event.isVisible)
                }
            }

            is HomeScreenContract.Event.DownloadFile -> {
                screenModelScope.launch {
                    sendEffect(HomeScreenContract.Effect.DownloadFile(event.homeWork))
                }
            }

            is HomeScreenContract.Event.ViewFile -> {
                screenModelScope.launch {
                    sendEffect(HomeScreenContract.Effect.NavigateToPdfViewer(event.fileUrl))
                }
            }

            is HomeScreenContract.Event.EnrollStudent -> {
                // buyNowLsqUseCase runs in its own coroutine, so enrollStudent starts without
                // waiting for it, and the two calls have no guaranteed order.
                screenModelScope.launch {
                    buyNowLsqUseCase(event.batchId)
                }
                enrollStudent(event.batchId)
            }

            is HomeScreenContract.Event.OnNavigateToOrderSummaryClick ->{
                // As with EnrollStudent, navigation to the order summary does not wait for the
                // buyNowLsqUseCase call to finish.
                screenModelScope.launch {
                    buyNowLsqUseCase(event.batchId)
                }
                screenModelScope.launch {
                    sendEffect(HomeScreenContract.Effect.NavigateToOrderSummaryScreen(event.batchId))
                }
            }

            is HomeScreenContract.Event.OnNavigateToDetailBatchClick ->{
                screenModelScope.launch {
                    // trackBatchExploreClick launches its own IO coroutine and returns at once, so
                    // the navigation effect is sent without waiting for analytics.
                    trackBatchExploreClick(event.individualBatch)
                    sendEffect(HomeScreenContract.Effect.NavigateToDetailBatchClick(event.individualBatch))
                }
            }

            is HomeScreenContract.Event.OnListStateChange-> {
                // The most recent state reported by the screen replaces any earlier one.
                listState = event.state
            }

            is HomeScreenContract.Event.TrackJoinSession -> {
                trackDemoClick(
                    event.demoSession,
                    "join_demo_click"
                )
            }

            is HomeScreenContract.Event.OnJoinClassClicked -> {
                // The tracking call finishes before the video URL is built, so the player opens
                // only after the schedule click has been tracked. Missing schedule fields are sent
                // as empty strings.
                screenModelScope.launch(Dispatchers.IO) {
                    tracker.trackScheduleClick(
                        type = event.type,
                        scheduleId = event.individualSchedule.id,
                        scheduleName = event.individualSchedule.topicName,
                        startTime = event.individualSchedule.startTimeForUpdate,
                        endTime = event.individualSchedule.endTimeInIso ?: "",
                        batchId = event.individualSchedule.batchId ?: "",
                        fromPage = event.fromPage,
                        batchStatus = event.individualSchedule.batchStatus ?: "",
                        batchType = event.individualSchedule.batchType ?: "",
                        batchName = event.individualSchedule.batchName ?: "",
                        batchClass = event.individualSchedule.batchClass ?: "",
                        paidBatchType = dataStore.paidBatchType.first() ?: "", // from Data Store
                        parameters = getUserParameters()
                    )
                    // The stored random id and the schedule fields are passed in this fixed order.
                    // The schedule's batchId and id each appear twice in the argument list.
                    val videoUrl = getVideoUrl(
                        dataStore.getRandomId(),
                        event.individualSchedule.id,
                        event.individualSchedule.subjectSlug,
                        event.individualSchedule.batchId,
                        event.individualSchedule.subjectId,
                        event.individualSchedule.urlType,
                        event.individualSchedule.batchId,
                        event.individualSchedule.id
                    )
                    sendEffect(HomeScreenContract.Effect.OpenVideoPlayer(videoUrl))
                }
            }

            is HomeScreenContract.Event.OnJoinLiveClass -> {
                screenModelScope.launch(Dispatchers.IO) {
                    tracker.trackScheduleClick(
                        type = event.type,
                        scheduleId = event.individualSchedule.id,
                        scheduleName = event.individualSchedule.topicName,
                        startTime = event.individualSchedule.startTimeForUpdate,
                        endTime = event.individualSchedule.endTimeInIso ?: "",
                        batchId = event.individualSchedule.batchId ?: "",
                        fromPage = event.fromPage,
                        batchStatus = event.individualSchedule.batchStatus ?: "",
                        batchType = event.individualSchedule.batchType ?: "",
                        batchName = event.individualSchedule.batchName ?: "",
                        batchClass = event.individualSchedule.batchClass ?: "",
                        paidBatchType = dataStore.paidBatchType.first() ?: "", // from Data Store
                        parameters = getUserParameters()
                    )

                    // For example, scheduleId "abc" gives WEB_URL followed by
                    // "/classroom/pw-live-class/abc?webview=true".
                    val url = "${BuildKonfig.WEB_URL}/classroom/pw-live-class/${event.scheduleId}?webview=true"
                    sendEffect(HomeScreenContract.Effect.OpenLiveVideoPlayer(url, event.scheduleId,event.batchId))
                }
            }

            is HomeScreenContract.Event.OnJoinZoomClass -> {
                screenModelScope.launch(Dispatchers.IO) {
                    tracker.trackScheduleClick(
                        type = event.type,
                        scheduleId = event.individualSchedule.id,
                        scheduleName = event.individualSchedule.topicName,
                        startTime = event.individualSchedule.startTimeForUpdate,
                        endTime = event.individualSchedule.endTimeInIso,
                        batchId = event.individualSchedule.batchId ?: "",
                        fromPage = event.fromPage,
                        batchStatus = event.individualSchedule.batchStatus ?: "",
                        batchType = event.individualSchedule.batchType ?: "",
                        batchName = event.individualSchedule.batchName ?: "",
                        batchClass = event.individualSchedule.batchClass ?: "",
                        paidBatchType = dataStore.paidBatchType.first() ?: "", // from Data Store
                        parameters = getUserParameters()
                    )

                    // A missing public URL is passed to createZoomUrl as an empty string, not
                    // skipped.
                    val url = event.individualSchedule.publicUrl ?: ""

                    // The stored user is read twice, once for the name and once for pwId. A
                    // missing user gives empty strings for both.
                    val fullUrl = createZoomUrl(url, dataStore.user.first()?.name ?: "", dataStore.user.first()?.pwId ?: "", "kidsclasses.example")

                    sendEffect(HomeScreenContract.Effect.OpenLiveVideoPlayer(fullUrl, event.scheduleId, event.batchId))
                }
            }

            is HomeScreenContract.Event.OnAnimatedVideoClick -> {
                // Only analytics is sent here. No navigation effect is emitted for this event.
                screenModelScope.launch(Dispatchers.IO) {
                    tracker.trackAnimatedVideoClick(
                        videoTitle = event.individualAnimatedVideo.title,
                        videoClass = event.individualAnimatedVideo.grade,
                        page = getPage(),
                        parameters = getUserParameters()
                    )
                }
            }

            is HomeScreenContract.Event.ChangeSlotsSheetState -> {
                // Changing visibility does not fetch slots. Fetching is a separate GetSlots event.
                setState {
                    copy(isSlotsBottomSheetVisible = event.isVisible)
                }
            }

            HomeScreenContract.Event.GetSlots -> {
                fetchSlots()
            }

            HomeScreenContract.Event.RaiseEnquiry -> {
               raiseEnquiry()
            }

            is HomeScreenContract.Event.OnBookSlot -> {
                enrollSlot(event.selectedSlot)
            }

            HomeScreenContract.Event.BookNowClickEvent -> {
                trackBookNowEvent()
            }
        }


    }


    /**
     * Each guard returns before showLoading, so an early exit never leaves a loader showing. The
     * selected batch is expected to be in slotDependentBatches, and first throws
     * NoSuchElementException if none matches.
     */
    private fun fetchSlots() {
        screenModelScope.launch {
            val batches: List<IndividualPurchasedBatches> = uiState.value.slotDependentBatches ?: return@launch

            val batch = batches.first { it.batchId == uiState.value.currentlySelectedBatch?.batchId }
            val batchCategoryId = batch.batchCategoryId ?: return@launch
            val cohortId = batch.cohortId ?: return@launch
            showLoading()
            // The batch's category id, cohort id and class are passed in this order. The collector
            // receives the view model to apply the slot results.
            slotsUseCase(batchCategoryId, cohortId, batch.`class`)
                .flowOn(Dispatchers.IO)
                .collect(FetchSlotsCollector(this@HomeViewModel))
        }
    }

    /**
     * This needs the stored user's pwId as well as the batch's cohortId. Without either, it
     * returns silently before the loader is shown.
     */
    private fun raiseEnquiry() {
        screenModelScope.launch {
            val batches: List<IndividualPurchasedBatches> = uiState.value.slotDependentBatches ?: return@launch

            val batch = batches.first { it.batchId == uiState.value.currentlySelectedBatch?.batchId }
            val user = dataStore.user.first()
            val pwId = user?.pwId ?: return@launch
            val cohortId = batch.cohortId ?: return@launch
            showLoading()
            // Tracking is awaited before the post, so the enquiry event is recorded even if the
            // request fails.
            trackEnquiryRaisedEvent()
            postEnquiryUseCase(cohortId, batch.`class`, batch.batchId, pwId)
                .flowOn(Dispatchers.IO)
                .collect { handleEnquiryResult(it) }
        }
    }

    /**
     * The guards and the first lookup follow the same rules as fetchSlots. The selected slot is
     * also passed to the collector along with the view model.
     */
    private fun enrollSlot(selectedSlot: Slot) {
        screenModelScope.launch {
            val batches: List<IndividualPurchasedBatches> = uiState.value.slotDependentBatches ?: return@launch

            val batch = batches.first { it.batchId == uiState.value.currentlySelectedBatch?.batchId }
            val batchCategoryId = batch.batchCategoryId ?: return@launch
            val cohortId = batch.cohortId ?: return@launch
            showLoading()
            enrollSlotUseCase(batchCategoryId, selectedSlot.id, cohortId, batch.`class`, batch.batchId)
                .flowOn(Dispatchers.IO)
                .collect(EnrollSlotCollector(this@HomeViewModel, selectedSlot))
        }
    }

    /**
     * Any missing session or user field is sent as an empty string, so a null demo session still
     * produces an event.
     */
    internal fun trackDemoClick(demoSession: DemoSession?, eventName: String) {
        screenModelScope.launch {
            val user = dataStore.user.first()

            tracker.trackDemoSessions(
                eventName,
                demoSession?.topic ?: "",
                demoSession?.grade ?: "",
                demoSession?.date ?: "",
                demoSession?.startTime ?: "",
                user?.pwId ?: "",
                user?.name ?: "",
                user?.grade ?: ""
            )
        }
    }


    /**
     * Always returns eight parameters in a fixed order. Without a stored user, every value except
     * user_status is an empty string.
     */
    private suspend fun getUserParameters(): Array<AnalyticsEventParam<*>> {
        val params = mutableListOf<AnalyticsEventParam<*>>()
        val userStatus = dataStore.userStatus.first() ?: ""
        val user = dataStore.user.first()

        val userId = user?.pwId ?: ""
        params.add(AnalyticsEventParam("user_id", userId))
        params.add(AnalyticsEventParam("user_status", userStatus))
        val userName = user?.name ?: ""
        params.add(AnalyticsEventParam("user_name", userName))
        val userClass = user?.grade ?: ""
        params.add(AnalyticsEventParam("user_class", userClass))
        val userCountry = user?.countryGroup ?: ""
        params.add(AnalyticsEventParam("user_country", userCountry))
        val countryCode = user?.countryCode ?: ""
        params.add(AnalyticsEventParam("country_code", countryCode))
        val selectedCohort = user?.lastSelectedCohortId ?: ""
        params.add(AnalyticsEventParam("selected_cohort", selectedCohort))
        val userCohort = user?.cohortId ?: ""
        params.add(AnalyticsEventParam("user_cohort", userCohort))
        return params.toTypedArray()
    }



    /**
     * The session's batch id, schedule id and batch name go to the notify use case, and the
     * collector receives the session itself.
     */
    private fun bookSessionUserNotify(currentlyDemoSession: DemoSession) {
        screenModelScope.launch {
            showLoading()
            bookDemoSessionNotifyUseCase(
                currentlyDemoSession.batchId,
                currentlyDemoSession.scheduleId,
                currentlyDemoSession.batchName
            ).flowOn(context = Dispatchers.IO)
                .collect(
                    collector = BookSessionUserNotifyCollector(
                        viewModel = this@HomeViewModel,
                        currentlyDemoSession = currentlyDemoSession
                    )
                )
        }
    }

    /**
     * This is the booking step that follows notification. It passes the whole session to the use
     * case and shows the loader first.
     */
    internal fun bookSession(currentlyDemoSession: DemoSession) {
        screenModelScope.launch {
            showLoading()
            bookDemoSessionUseCase(currentlyDemoSession)
                .flowOn(context = Dispatchers.IO)
                .collect(
                    collector = BookSessionCollector(
                        viewModel = this@HomeViewModel,
                        currentlyDemoSession = currentlyDemoSession
                    )
                )
        }
    }

    /**
     * Both ids are required. A null or blank cohortId or grade returns before anything is
     * launched, and the existing offerings stay in state.
     */
    internal fun getAllBatchOfferings(cohortId: String?, grade: String?) {
        if (cohortId.isNullOrBlank()) return
        if (grade.isNullOrBlank()) return

        screenModelScope.launch {
            getAllCohortAndOfferingUseCase(
                cohortId
            ).flowOn(context = Dispatchers.IO)
                .collect(
                    collector = BatchOfferingsCollector(
                        viewModel = this@HomeViewModel,
                        cohortId = cohortId,
                        grade = grade
                    )
                )
        }
    }

    /**
     * The id is passed through as given, null as an empty string, with no blank check.
     */
    private fun enrollStudent(batchdId: String?) {
        screenModelScope.launch {
            showLoading()
            enrollStudentUseCase(
                batchdId.orEmpty()
            ).flowOn(context = Dispatchers.IO)
                .collect(
                    collector = EnrollStudentCollector(
                        model = this@HomeViewModel
                    )
                )
        }
    }


    /**
     * Goes through initData with shouldRefresh=true, so the pull-to-refresh flag is set for this
     * load.
     */
    internal fun handleRefreshDataEvent() {
        screenModelScope.launch {
            initData(
                shouldRefresh = true
            )
        }
    }


    /**
     * The cohort, id, name and class come from the click model, and the status and paid batch type
     * come from the store, with empty strings when these are missing.
     */
    private suspend fun hitProfileClickEvent(model: ProfileClickModel) {
        val paidBatchType = dataStore.paidBatchType.first() ?: ""
        val userStatus = dataStore.userStatus.first() ?: ""

        tracker.profileClickEvent(
            model.userCohort,
            model.userId,
            model.userName,
            model.userClass,
            userStatus,
            paidBatchType
        )
    }

    // Users with purchased batches are on the "paid" page
    private fun getPage(): String {
        return if (uiState.value.purchasedBatches.isNotEmpty()) "paid" else "home"
    }

    /**
     * The page is read inside the IO coroutine, so it reflects purchasedBatches at the moment the
     * coroutine runs.
     */
    private fun trackBatchExploreClick(individualBatch: IndividualBatch) {
        screenModelScope.launch(
            context = Dispatchers.IO
        ) {
            val userParameters = getUserParameters()
            tracker.trackBatchExploreClick(
                getPage(),
                individualBatch.batchId,
                individualBatch.batchName,
                individualBatch.batchClass,
                individualBatch.batchType,
                userParameters
            )
        }
    }



    /**
     * This function is public and suspends. It is not called by any event handled here.
     */
    suspend fun trackBookSlotEvent(selectedSlot: Slot) {
        val userData = dataStore.user.first()
        val mode = dataStore.paidBatchType.first()
        // Key of the last slot group that contains the selected slot
        val selectedSlotLabel =
            uiState.value.slots.entries.lastOrNull { (_, value) -> value.any { it.id == selectedSlot.id } }?.key
        // When no slot group contains the selected slot, dayValue is an empty string. A missing or
        // non-booster selected batch is reported as "master".
        tracker.trackBookSlotSuccess(
            batchId = uiState.value.currentlySelectedBatch?.batchId.orEmpty(),
            batchName = uiState.value.currentlySelectedBatch?.batchName.orEmpty(),
            userCohort = userData?.cohortId.orEmpty(),
            batchType = if (uiState.value.currentlySelectedBatch?.isBoosterBatch == true) "booster" else "master",
            paidBatchType = mode.orEmpty(),
            timeSlotValue = selectedSlot.metaText.orEmpty(),
            sectionBatchId = selectedSlot.id,
            dayValue = selectedSlotLabel.orEmpty(),
            countryCode = userData?.countryCode.orEmpty()

        )
    }

    /**
     * This suspends so that raiseEnquiry can await it before posting. A missing batch or user
     * gives empty strings.
     */
    private suspend fun trackEnquiryRaisedEvent() {
        val userData = dataStore.user.first()
        tracker.trackMentorSupportClick(
            batchId = uiState.value.currentlySelectedBatch?.batchId.orEmpty(),
            batchName = uiState.value.currentlySelectedBatch?.batchName.orEmpty(),
            userCohort = userData?.cohortId.orEmpty(),
            batchType = if (uiState.value.currentlySelectedBatch?.isBoosterBatch == true) "booster" else "master",
            userClass = userData?.grade.orEmpty(),
            countryCode = userData?.countryCode.orEmpty()
        )
    }

    /**
     * This runs in its own coroutine, so the BookNowClickEvent handler returns at once. The
     * booster/master rule matches the other slot events.
     */
    private fun trackBookNowEvent() {
        screenModelScope.launch {
            val userData = dataStore.user.first()
            val mode = dataStore.paidBatchType.first()
            tracker.trackBookSlotNow(
                batchId = uiState.value.currentlySelectedBatch?.batchId.orEmpty(),
                batchName = uiState.value.currentlySelectedBatch?.batchName.orEmpty(),
                userCohort = userData?.cohortId.orEmpty(),
                batchType = if (uiState.value.currentlySelectedBatch?.isBoosterBatch == true) "booster" else "master",
                paidBatchType = mode.orEmpty(),
                batchClass = uiState.value.currentlySelectedBatch?.`class` ?: "",
                userClass = userData?.grade.orEmpty(),
                countryCode = userData?.countryCode.orEmpty()
            )
        }

    }
}
