/*
 * Drives the profile landing screen by turning screen events into state changes and one-shot
 * effects, and by loading data from the user, invite, profile-update, report-card and app-rating
 * sources. Building the model starts two loads at once: the current user and report-card
 * visibility. Every data call follows one pattern: showLoading, collect a Flow of Result,
 * hideLoading on each emission, then copy the data into state or show the error. A profile update
 * that changes the cohort ties three steps together: it reads the old cohort id first, tracks the
 * change, then checks the report card again.
 */
package com.fendavo.feature.profile.presentation.landing

import cafe.adriel.voyager.core.model.screenModelScope
import com.fendavo.core.analytics.Tracker
import com.fendavo.core.appData.data.preference.AppPreferencesDataStore
import com.fendavo.core.appData.data.repository.AppDataRepository
import com.fendavo.core.arch.data.DataError
import com.fendavo.core.arch.domain.Result
import com.fendavo.core.arch.presentation.asUiError
import com.fendavo.core.arch.presentation.asUiText
import com.fendavo.core.arch.presentation.viewmodel.BaseViewModel
import com.fendavo.core.arch.presentation.viewmodel.extensions.hideLoading
import com.fendavo.core.arch.presentation.viewmodel.extensions.showLoading
import com.fendavo.core.arch.presentation.viewmodel.extensions.showSnackbar
import com.fendavo.core.arch.presentation.viewmodel.extensions.showUiError
import com.fendavo.core.user.data.repository.UserRepository
import com.fendavo.feature.onboarding.domain.UpdateProfileUseCase
import com.fendavo.feature.onboarding.domain.model.auth.GeneralResponse
import com.fendavo.feature.profile.domain.DownloadAndSaveImageUseCase
import com.fendavo.feature.profile.domain.GetInviteUserDataUseCase
import com.fendavo.feature.profile.domain.GetUserDetailsUseCase
import com.fendavo.feature.reportcard.domain.GetReportCardPermissionUseCase
import io.github.aakira.napier.Napier
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * The data store is read for the stored user, user status and paid batch type. userRepository is
 * used only to save the user after a rating succeeds.
 */
class ProfileLandingViewModel(
    private val appDataRepository: AppDataRepository,
    val userRepository: UserRepository,
    private val getUserDetailsUseCase: GetUserDetailsUseCase,
    private val getInviteUserDataUseCase: GetInviteUserDataUseCase,
    private val updateProfileUseCase: UpdateProfileUseCase,
    val downloadAndSaveImageUseCase: DownloadAndSaveImageUseCase,
    private val reportCardUseCase: GetReportCardPermissionUseCase,
    val dataStore: AppPreferencesDataStore,
    private val tracker: Tracker
) : BaseViewModel<ProfileLandingScreenContract.State, ProfileLandingScreenContract.Event, ProfileLandingScreenContract.Effect>() {

    /**
     * Until the loads started in init emit, the user, cohorts and report-card flag hold whatever
     * State() gives them by default.
     */
    override fun getInitialState(): ProfileLandingScreenContract.State =
        ProfileLandingScreenContract.State()

    /**
     * Each call launches its own coroutine in screenModelScope, so the two loads run at the same
     * time. Each one calls showLoading and hideLoading on its own.
     */
    init {
        getCurrentUser()
        checkReportCard()
    }

    private fun getCurrentUser() {
        screenModelScope.launch {
            showLoading()
            // collect handles every emission. Loading is hidden on each one, and a Flow that emits
            // more than once writes state again each time.
            getUserDetailsUseCase.invoke().collect { result ->
                hideLoading()
                when (result) {
                    is Result.Error -> {
                        // On error only a snackbar is shown, and the user and cohorts in state
                        // stay as they were.
                        showSnackbar(result.error.asUiText().asString())
                    }

                    is Result.Success -> {
                        val userDetailsData = result.data
                        // A null user keeps the user already in state. The cohorts below are
                        // always replaced, even when the user is null.
                        userDetailsData.user?.let {
                            setState { copy(user = it) }
                        }
                        val cohorts = userDetailsData.allCohort.cohorts
                        setState { copy(allCohorts = cohorts) }
                    }
                }
            }
        }
    }

    /**
     * Events that only change state call setState directly. Navigation and link events send an
     * Effect from a launched coroutine and leave state alone.
     */
    override fun processEvent(event: ProfileLandingScreenContract.Event) {
        when (event) {
            ProfileLandingScreenContract.Event.OnBackNavigationClicked -> {
                screenModelScope.launch { sendEffect(ProfileLandingScreenContract.Effect.NavigateBack) }
            }

            // The three external-link events only pass a URL to the screen through
            // OpenUrlInBrowser. Opening it is up to the collector of the effect.
            ProfileLandingScreenContract.Event.OnYoutubeClicked -> {
                screenModelScope.launch { sendEffect(ProfileLandingScreenContract.Effect.OpenUrlInBrowser("https://www.youtube.com/channel/EXAMPLE_CHANNEL_ID")) }
            }

            ProfileLandingScreenContract.Event.OnFacebookClicked -> {
                screenModelScope.launch { sendEffect(ProfileLandingScreenContract.Effect.OpenUrlInBrowser("https://www.facebook.com/ExampleCompany")) }
            }

            ProfileLandingScreenContract.Event.OnContactUsClicked -> {
                screenModelScope.launch { sendEffect(ProfileLandingScreenContract.Effect.OpenUrlInBrowser("https://www.company.example/contact-us")) }
            }

            ProfileLandingScreenContract.Event.OnSettingsClicked -> {
                screenModelScope.launch { sendEffect(ProfileLandingScreenContract.Effect.NavigateToSettings) }
            }

            ProfileLandingScreenContract.Event.OnShareClicked -> {
                // The loader is shown before the coroutine starts. It is hidden on the first
                // invite-data emission, before the image download starts, so the download itself
                // runs with no loader.
                showLoading()
                screenModelScope.launch {
                    // collectLatest cancels the work for an earlier invite result when a newer one
                    // arrives, and that includes any image download it is waiting on.
                    getInviteUserDataUseCase.invoke().collectLatest { result ->
                        hideLoading()
                        when (result) {
                            is Result.Error -> {
                                Napier.e("Error occurred: ${result.error}")
                            }

                            is Result.Success -> {
                                Napier.d(result.data.shareText)
                                // The share chooser opens only when both the invite data and its
                                // image succeed. Either failure is only logged, so nothing appears
                                // on screen.
                                when(val imageResult = downloadAndSaveImageUseCase.invoke(result.data.image)){
                                    is Result.Error -> {
                                        Napier.e("Error occurred: ${imageResult.error}")
                                    }
                                    is Result.Success -> sendEffect(
                                        ProfileLandingScreenContract.Effect.OpenShareChooser(
                                            result.data.shareText, imageResult.data
                                        )
                                    )
                                }
                            }
                        }
                    }
                }
            }

            is ProfileLandingScreenContract.Event.OnUpdateProfileClicked -> {
                screenModelScope.launch {
                    showLoading()
                    // The cohort id is read before the update so it can be compared afterwards. A
                    // missing stored user or id becomes "". For example, a stored "" and a
                    // response cohortId "c2" count as a change, so tracking and the report-card
                    // check both run.
                    val previousCohortId = dataStore.user.first()?.lastSelectedCohortId ?: ""
                    updateProfileUseCase.invoke(event.name,event.grade,event.cohortId).collectLatest { result ->
                        hideLoading()
                        when (result) {
                            is Result.Error -> {
                                // NO_INTERNET and UNKNOWN become a full UI error, and any other
                                // error becomes a snackbar. On any error the edit sheet stays as
                                // it is, because only success closes it.
                                when (result.error) {
                                    is DataError.Network.NO_INTERNET -> {
                                        showUiError(result.error.asUiError())
                                    }
                                    is DataError.Network.UNKNOWN ->
                                        showUiError(result.error.asUiError())

                                    else -> {
                                        val errorMsg = result.error.asUiText().asString()
                                        showSnackbar(errorMsg)
                                    }
                                }
                            }

                            is Result.Success -> {
                                val user = result.data
                                // The response user replaces the user in state, and the edit sheet
                                // closes in the same update.
                                setState { copy(user = user, showEditProfileBottumSheet = false) }
                                // Equal ids skip both the tracking call and the report-card check,
                                // so updating only name or grade causes no extra calls.
                                if (previousCohortId != user.cohortId) {
                                    trackCohortChange(previousCohortId)
                                    checkReportCard()
                                }
                            }
                        }
                    }
                }
            }

            is ProfileLandingScreenContract.Event.OnRatingChanged -> {
                setState { copy(currentRating = event.rating) }
            }

            is ProfileLandingScreenContract.Event.OnIssueTyped -> {
                setState { copy(userIssue = event.issue) }
            }
            // submitRating reads currentRating and userIssue from state, so it sends whatever
            // OnRatingChanged and OnIssueTyped last stored. Closing the rate-us sheet resets both
            // values, sets the rating back to -1 and sets the status to NOT_SUBMITTED. Opening the
            // sheet only sets the flag.
            ProfileLandingScreenContract.Event.OnRatingSubmitted -> submitRating()
            is ProfileLandingScreenContract.Event.OnRateUsSheetAction ->
                if (!event.shouldOpen) setState { copy(showRateUsBottomSheet = event.shouldOpen, userIssue = "", currentRating = -1, ratingStatus = RatingStatus.NOT_SUBMITTED) }
                else setState { copy(showRateUsBottomSheet = event.shouldOpen) }

            ProfileLandingScreenContract.Event.OnRateUsClicked -> {}

            ProfileLandingScreenContract.Event.OpenPlayOrAppsStore ->{
                screenModelScope.launch {  sendEffect(ProfileLandingScreenContract.Effect.OpenPlayOrAppsStore) }
            }
            is ProfileLandingScreenContract.Event.OnEditProfileSheetAction -> setState {
                copy(
                    showEditProfileBottumSheet = event.shouldOpen
                )
            }
            ProfileLandingScreenContract.Event.OnReportCardClicked -> {
                screenModelScope.launch {
                    sendEffect(ProfileLandingScreenContract.Effect.OpenReportCard)
                }
            }
            // This is the same check that runs in init and after a cohort change, so the screen
            // can ask for the visibility again at any time.
            ProfileLandingScreenContract.Event.CheckReportCardPermission -> {
                checkReportCard()
            }
            ProfileLandingScreenContract.Event.OnEditProfileClicked -> {}
        }
    }

    /**
     * On success, isReportCardVisible takes the Boolean from the use case. On error the previous
     * value stays, and the same NO_INTERNET and UNKNOWN versus snackbar split is used as for
     * profile updates.
     */
    private fun checkReportCard() {
        screenModelScope.launch {
            showLoading()
            reportCardUseCase().collect { result ->
                hideLoading()
                when (result) {
                    is Result.Success<Boolean, DataError> -> setState { copy(isReportCardVisible = result.data) }
                    is Result.Error<Boolean, DataError> -> when (result.error) {
                        is DataError.Network.NO_INTERNET -> showUiError(result.error.asUiError())
                        is DataError.Network.UNKNOWN -> showUiError(result.error.asUiError())
                        else -> {
                            showSnackbar(result.error.asUiText().asString())
                        }
                    }
                }
            }
        }
    }

    /**
     * Runs as a separate coroutine on Dispatchers.IO that nothing waits for. The update flow goes
     * on without waiting for tracking to finish. The new cohort id is taken from the stored user,
     * not from the update response, so it is whatever the data store holds when this coroutine
     * reads it. A null status or batch type is sent as "".
     */
    private fun trackCohortChange(previousCohortId: String) {
        screenModelScope.launch(Dispatchers.IO) {
            val user = uiState.value.user
            val userStatus = dataStore.userStatus.first()
            val paidBatchType = dataStore.paidBatchType.first()
            // page is "home" only when userStatus is exactly "free". A null or any
            // other status yields "paid".
            tracker.trackCohortChange(
                cameFrom = "profile",
                prevCohortId = previousCohortId,
                newCohortId = dataStore.user.first()?.lastSelectedCohortId ?: "",
                user = user,
                userStatus = userStatus ?: "",
                paidBatchType = paidBatchType ?: "",
                page = if(userStatus=="free"){
                    "home"
                }else{
                    "paid"
                }
            )
        }
    }

    /**
     * The rating and issue text are read from uiState when the coroutine starts, not passed in.
     * Errors use the same NO_INTERNET and UNKNOWN versus snackbar split as the other calls.
     */
    private fun submitRating() {
        screenModelScope.launch {
            showLoading()
            appDataRepository.sendAppRating(
                uiState.value.currentRating,
                uiState.value.userIssue
            ).collect { result: Result<GeneralResponse, DataError> ->
                hideLoading()
                when (result) {
                    is Result.Error -> {
                        val error = result.error
                        // The error is logged at debug level before it is routed, so every failed
                        // submit leaves a log entry whatever kind of error it is.
                        Napier.d(error.toString(), null, "hello")
                        when (result.error) {
                            is DataError.Network.NO_INTERNET -> {
                                showUiError(result.error.asUiError())
                            }
                            is DataError.Network.UNKNOWN -> {
                                showUiError(result.error.asUiError())
                            }
                            else -> {
                                val errorMsg = result.error.asUiText().asString()
                                showSnackbar(errorMsg)
                            }
                        }
                    }

                    is Result.Success -> {
                        // Mark the stored user as having rated the app
                        val userFromDataStore = dataStore.user.first()
                        // isRatingSubmitted is persisted and mirrored into state only when a stored user
                        // exists. The success snackbar is shown either way.
                        val updatedUser = userFromDataStore?.copy(isRatingSubmitted = true)
                        if (updatedUser != null) {
                            // The stored user is written back with the flag set, and the same
                            // object then replaces the user in state. The screen and the store
                            // therefore match after a successful submit.
                            userRepository.saveCurrentUser(updatedUser)
                            setState { copy(user = updatedUser) }
                        }
                        if (uiState.value.currentRating > 3) {
                            setState { copy(ratingStatus = RatingStatus.SUBMITTED) }
                        } else {
                            setState { copy(ratingStatus = RatingStatus.SUBMITTED) }
                        }
                        showSnackbar("Rating Submitted")
                    }
                }
            }
        }
    }
}
