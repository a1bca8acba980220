/*
 * Turns user actions on the weekly schedule screen into state changes, analytics calls and
 * one-shot effects. Every action arrives through processEvent. Fetching, moving to the next week
 * and moving to the previous week first update batchId or currentWeek in state, then call
 * getWeeklySchedule, which reads those values back from uiState. Clicks on a schedule item first
 * report the item and the user's profile to Tracker, then send an effect that opens a player URL.
 * Messages go out through showSnackbar or showUiError from BaseViewModel.
 */
package com.fendavo.feature.home.ui.weeklyschedule

import cafe.adriel.voyager.core.model.screenModelScope

import com.fendavo.BuildKonfig
import com.fendavo.core.analytics.AnalyticsEventParam
import com.fendavo.core.analytics.Tracker
import com.fendavo.core.appData.data.preference.AppPreferencesDataStore
import com.fendavo.core.arch.data.DataError
import com.fendavo.core.arch.domain.Result
import com.fendavo.core.arch.presentation.asUiError
import com.fendavo.core.arch.presentation.asUiText
import com.fendavo.core.arch.presentation.viewmodel.BaseViewModel
import com.fendavo.core.arch.presentation.viewmodel.extensions.showSnackbar
import com.fendavo.core.arch.presentation.viewmodel.extensions.showUiError
import com.fendavo.feature.home.ui.domain.GetWeeklyScheduleUseCase
import com.fendavo.util.createZoomUrl
import com.fendavo.util.getVideoUrl

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import kotlin.time.Duration.Companion.hours
import kotlin.time.DurationUnit

/**
 * Screen model that holds WeeklyScheduleContract.State and reads the user, paid batch type and
 * random id from AppPreferencesDataStore for tracking and for building URLs.
 */
class WeeklyScheduleViewModel(
    val weeklyScheduleUseCase: GetWeeklyScheduleUseCase,
    val dataStore: AppPreferencesDataStore,
    val tracker: Tracker,
) : BaseViewModel<WeeklyScheduleContract.State, WeeklyScheduleContract.Event, WeeklyScheduleContract.Effect>() {

    override fun getInitialState() = WeeklyScheduleContract.State()

    /**
     * The in-flight schedule fetch, kept so that the next fetch can cancel it before starting.
     */
    private var weeklyScheduleJob: Job? = null

    /**
     * Each branch runs synchronously up to its setState call or launch, so the UI thread is not
     * blocked by data store reads or network work.
     */
    override fun processEvent(event: WeeklyScheduleContract.Event) {
        when (event) {
            is WeeklyScheduleContract.Event.FetchData -> {
                // batchId must be in state before getWeeklySchedule runs, because the fetch reads
                // it from uiState rather than from the event.
                setState {
                    copy(
                        batchId = event.batchId
                    )
                }
                getWeeklySchedule()
            }

            // The new week is written before the fetch is called so the query uses the moved
            // range; rapid repeated clicks each cancel the previous fetch.
            WeeklyScheduleContract.Event.OnNextWeekClicked -> {
                setState {
                    copy(
                        currentWeek = currentWeek.nextWeek()
                    )
                }
                getWeeklySchedule()
            }

            WeeklyScheduleContract.Event.OnPreviousWeekClicked -> {
                setState {
                    copy(
                        currentWeek = currentWeek.previousWeek()
                    )
                }
                getWeeklySchedule()
            }

            is WeeklyScheduleContract.Event.OnScheduleClickEvent -> {
                // Runs on Dispatchers.IO because it suspends on several data store reads before it
                // can build the URL.
                screenModelScope.launch(Dispatchers.IO) {
                    // first() takes the current stored value once instead of collecting, and a
                    // missing value becomes an empty string for the tracker.
                    val paidBatchType = dataStore.paidBatchType.first().orEmpty()
                    val individualSchedule = event.individualSchedule
                    val endTime = individualSchedule.endTimeInIso.orEmpty()
                    val batchId = individualSchedule.batchId.orEmpty()
                    val param = getUserParameters()

                    // Tracking finishes before the URL is built, so the effect is only sent after
                    // trackScheduleClick returns.
                    tracker.trackScheduleClick(
                        type = event.type,
                        scheduleId = individualSchedule.id,
                        scheduleName = individualSchedule.topicName,
                        startTime = individualSchedule.startTimeForUpdate,
                        endTime = endTime,
                        batchId = batchId,
                        fromPage = event.fromPage,
                        batchStatus = individualSchedule.batchStatus.orEmpty(),
                        batchType = individualSchedule.batchType.orEmpty(),
                        batchName = individualSchedule.batchName.orEmpty(),
                        batchClass = individualSchedule.batchClass.orEmpty(),
                        paidBatchType = paidBatchType,
                        parameters = param
                    )

                    // The schedule's batchId is passed for batchSlug, batchSubjectId and parentId,
                    // and its id for both scheduleId and childId.
                    val url = getVideoUrl(
                        randomId = dataStore.getRandomId(),
                        scheduleId = individualSchedule.id,
                        subjectSlug = individualSchedule.subjectSlug,
                        batchSlug = individualSchedule.batchId,
                        batchSubjectId = individualSchedule.batchId,
                        urlType = individualSchedule.urlType,
                        parentId = individualSchedule.batchId,
                        childId = individualSchedule.id
                    )
                    sendEffect(WeeklyScheduleContract.Effect.OpenVideoPlayer(url))
                }
            }

            is WeeklyScheduleContract.Event.OnJoinLiveClass -> {
                screenModelScope.launch(Dispatchers.IO) {
                    val paidBatchType = dataStore.paidBatchType.first().orEmpty()
                    val individualSchedule = event.individualSchedule
                    val endTime = individualSchedule.endTimeInIso.orEmpty()
                    val batchId = individualSchedule.batchId.orEmpty()
                    val param = getUserParameters()

                    tracker.trackScheduleClick(
                        type = event.type,
                        scheduleId = individualSchedule.id,
                        scheduleName = individualSchedule.topicName,
                        startTime = individualSchedule.startTimeForUpdate,
                        endTime = endTime,
                        batchId = batchId,
                        fromPage = event.fromPage,
                        batchStatus = individualSchedule.batchStatus.orEmpty(),
                        batchType = individualSchedule.batchType.orEmpty(),
                        batchName = individualSchedule.batchName.orEmpty(),
                        batchClass = individualSchedule.batchClass.orEmpty(),
                        paidBatchType = paidBatchType,
                        parameters = param
                    )

                    // The live class link is built from event.id, not from individualSchedule.id,
                    // and is marked for display inside a web view.
                    val url = BuildKonfig.WEB_URL + "/classroom/pw-live-class/${event.id}?webview=true"
                    sendEffect(WeeklyScheduleContract.Effect.OpenLiveVideoPlayer(url, event.id))
                }
            }

            is WeeklyScheduleContract.Event.OnJoinZoomClass -> {
                screenModelScope.launch(Dispatchers.IO) {
                    val paidBatchType = dataStore.paidBatchType.first().orEmpty()
                    val individualSchedule = event.individualSchedule
                    val endTime = individualSchedule.endTimeInIso.orEmpty()
                    val batchId = individualSchedule.batchId.orEmpty()
                    val param = getUserParameters()

                    tracker.trackScheduleClick(
                        type = event.type,
                        scheduleId = individualSchedule.id,
                        scheduleName = individualSchedule.topicName,
                        startTime = individualSchedule.startTimeForUpdate,
                        endTime = endTime,
                        batchId = batchId,
                        fromPage = event.fromPage,
                        batchStatus = individualSchedule.batchStatus.orEmpty(),
                        batchType = individualSchedule.batchType.orEmpty(),
                        batchName = individualSchedule.batchName.orEmpty(),
                        batchClass = individualSchedule.batchClass.orEmpty(),
                        paidBatchType = paidBatchType,
                        parameters = param
                    )

                    // A schedule with no publicUrl passes an empty string to createZoomUrl.
                    val url = individualSchedule.publicUrl.orEmpty()
                    // The user flow is read twice, once for the name and once for pwId, and a
                    // missing user gives empty strings for both.
                    val username = dataStore.user.first()?.name.orEmpty()
                    val email = dataStore.user.first()?.pwId.orEmpty()

                    // The string returned by createZoomUrl is passed as the URL of
                    // OpenLiveVideoPlayer, together with event.id.
                    val meetingNumberAndPassword =
                        createZoomUrl(url, username, email, "learning-app.example")
                    sendEffect(
                        WeeklyScheduleContract.Effect.OpenLiveVideoPlayer(
                            meetingNumberAndPassword,
                            event.id
                        )
                    )
                }
            }

            WeeklyScheduleContract.Event.OnBackClicked -> {
                screenModelScope.launch {
                    sendEffect(WeeklyScheduleContract.Effect.NavigateToPreviousScreen)
                }
            }

            is WeeklyScheduleContract.Event.DownloadFile -> {
                screenModelScope.launch {
                    sendEffect(WeeklyScheduleContract.Effect.DownloadFile(event.homeWork))
                }
            }

            is WeeklyScheduleContract.Event.ViewFile -> {
                screenModelScope.launch {
                    sendEffect(WeeklyScheduleContract.Effect.NavigateToPdfViewer(event.fileUrl))
                }
            }

            // Tells the user that the recording is not yet available instead of opening a player.
            WeeklyScheduleContract.Event.AvailableSoon -> {
                screenModelScope.launch {
                    showSnackbar("Class recording will be available soon")
                }
            }

            WeeklyScheduleContract.Event.NotAPremiumWebRtc -> {
                screenModelScope.launch {
                    showSnackbar("Not a premium-webrtc or secure video schedule!")
                }
            }

            is WeeklyScheduleContract.Event.UpcomingClass -> {
                // A null startTime means "starts soon", a time in the past means "over", and any
                // other time shows a countdown from getRemainingTime.
                screenModelScope.launch {
                    event.startTime?.let { time ->
                        val remainingTime = getRemainingTime(time)

                        if (remainingTime != null) {
                            showSnackbar("You class will start in $remainingTime")
                        } else {
                            showSnackbar("Your class is over")
                        }
                    } ?: showSnackbar("You class will start soon")
                }
            }

            is WeeklyScheduleContract.Event.ShowSnackBar -> {
                screenModelScope.launch {
                    // The message is passed through toString() before it is shown.
                    showSnackbar(event.message.toString())
                }
            }
        }
    }

    /**
     * Collects profile fields for analytics. All eight keys are always present, and a null user or
     * null field becomes an empty string, so the tracker gets a fixed set of parameters.
     */
    private suspend fun getUserParameters(): Array<AnalyticsEventParam<*>> {
        val params = arrayListOf<AnalyticsEventParam<*>>()
        val userStatus = dataStore.userStatus.first().orEmpty()
        val user = dataStore.user.first()

        params.add(AnalyticsEventParam("user_id", user?.pwId.orEmpty()))
        params.add(AnalyticsEventParam("user_status", userStatus))
        params.add(AnalyticsEventParam("user_name", user?.name.orEmpty()))
        params.add(AnalyticsEventParam("user_class", user?.grade.orEmpty()))
        params.add(AnalyticsEventParam("user_country", user?.countryGroup.orEmpty()))
        params.add(AnalyticsEventParam("country_code", user?.countryCode.orEmpty()))
        params.add(AnalyticsEventParam("selected_cohort", user?.lastSelectedCohortId.orEmpty()))
        params.add(AnalyticsEventParam("user_cohort", user?.cohortId.orEmpty()))

        return params.toTypedArray()
    }

    /**
     * Returns a readable countdown to an ISO-8601 instant, or null once that instant has passed.
     * Instant.parse throws if the string is not a valid instant. Example: for a time 51 h 15 m 40
     * s ahead, hours is 51, the remainder is 15 m 40 s and minutes is 15, which gives "2 days, 3
     * hours, 15 minutes".
     */
    fun getRemainingTime(givenTime: String): String? {
        val staticLogTimeSeconds = Instant.parse(givenTime)
        val currentTimeSeconds = Clock.System.now()

        val remainingTime = staticLogTimeSeconds - currentTimeSeconds
        // A remaining time of exactly zero is not negative, so it yields "0 hours, 0 minutes"
        // rather than null.
        if (remainingTime.isNegative()) return null

        // toLong truncates, so 1 h 59 m 59 s gives 1 here, and leftover seconds are later dropped
        // the same way.
        val hours = remainingTime.toLong(DurationUnit.HOURS)
        val minutesRemaining = remainingTime - hours.hours

        val minutes = minutesRemaining.toLong(DurationUnit.MINUTES)

        // At 24 hours or more, whole days come from integer division and the leftover hours from
        // the remainder. For example 30 hours gives 1 day and 6 hours.
        if (hours >= 24) {
            return "${hours / 24} days, ${hours % 24} hours, $minutes minutes"
        } else {
            return "$hours hours, $minutes minutes"
        }
    }

    /**
     * Fetches the schedule for the batch and week currently held in state and writes the results
     * back into state.
     */
    private fun getWeeklySchedule() {
        // Cancelling the older job stops results for a week the user has left from overwriting the
        // week now shown.
        weeklyScheduleJob?.cancel()
        weeklyScheduleJob = screenModelScope.launch {
            setState { copy(isLoading = true) }
            // Every emission, success or error, clears isLoading and sets isLoadedOnce before its
            // result is applied, so an error also ends loading.
            weeklyScheduleUseCase.invoke(
                batchId = uiState.value.batchId,
                startDate = uiState.value.currentWeek.startDate,
                endDate = uiState.value.currentWeek.endDate
            ).flowOn(Dispatchers.IO).collect { result ->
                setState { copy(isLoadedOnce = true, isLoading = false) }
                when (result) {
                    is Result.Success -> {
                        // A success replaces the list and clears any earlier error text.
                        setState { copy(weeklySchedule = result.data, error = null) }
                    }

                    is Result.Error -> {
                        // The week's list gives way to the error's text.
                        val message = result.error.asUiText().asString()
                        // Network errors of the NO_INTERNET or UNKNOWN kinds go to showUiError,
                        // and every other error is shown as a snackbar with the same text that was
                        // stored in state.
                        setState { copy(error = message) }
                        when (val error = result.error) {
                            is DataError.Network.NO_INTERNET,
                            is DataError.Network.UNKNOWN -> showUiError((error as DataError.Network).asUiError())
                            else -> showSnackbar(error.asUiText().asString())
                        }
                    }
                }
            }
        }
    }
}
