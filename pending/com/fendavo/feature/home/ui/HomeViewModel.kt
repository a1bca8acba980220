package com.fendavo.feature.home.ui

import androidx.compose.foundation.lazy.LazyListState
import cafe.adriel.voyager.core.model.screenModelScope
import com.fendavo.core.analytics.Tracker
import com.fendavo.core.appData.data.preference.AppPreferencesDataStore
import com.fendavo.core.arch.presentation.viewmodel.BaseViewModel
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
import com.fendavo.feature.profile.domain.DownloadAndSaveImageUseCase
import com.fendavo.feature.profile.domain.GetCurrentUserUseCase
import com.fendavo.feature.profile.domain.GetInviteUserDataUseCase
import com.fendavo.feature.profile.domain.GetUserDetailsUseCase
import com.fendavo.feature.slot.domain.EnrollSlotUseCase
import com.fendavo.feature.slot.domain.GetSlotEnquiryUseCase
import com.fendavo.feature.slot.domain.GetSlotsUseCase
import com.fendavo.feature.slot.domain.PostSlotEnquiryUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.supervisorScope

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
    private val downloadAndSaveImageUseCase: DownloadAndSaveImageUseCase,
    private val enrollStudentUseCase: EnrollStudentUseCase,
    private val bookDemoSessionUseCase: BookDemoSessionUseCase,
    private val enquiryUseCase: GetSlotEnquiryUseCase,
    private val postEnquiryUseCase: PostSlotEnquiryUseCase,
    private val enrollSlotUseCase: EnrollSlotUseCase,
    private val slotsUseCase: GetSlotsUseCase,
    private val dataStore: AppPreferencesDataStore,
    private val tracker: Tracker,
    private val buyNowLsqUseCase: BuyNowLsqUseCase,
) :
    BaseViewModel<HomeScreenContract.State, HomeScreenContract.Event, HomeScreenContract.Effect>() {

    private var backgroundJob: Job? = null
    private var cnt = 0
    private var listState: LazyListState? = null
    /**
     * Being a set, a batch id that is added twice is stored only once.
     */
    private val purchasedBatchesSet = mutableSetOf<String>()
    private val slotEnquiryCountMap = mutableMapOf<String, Int>()

    /**
     * Every current-user emission triggers a full fetchData. The collector runs for the life of
     * screenModelScope, so cnt is incremented once per instance.
     */
    init {
        screenModelScope.launch {
            cnt++
            getCurrentUserUseCase().collect { fetchData() }
        }
    }

    override fun getInitialState(): HomeScreenContract.State = HomeScreenContract.State()

    /**
     * Both grade and cohortId must match. A change in either one counts as a different user.
     */
    private fun areGradeAndCohortSame(oldUser: User, newUser: User): Boolean {
        return (oldUser.grade == newUser.grade && (oldUser.cohortId == newUser.cohortId))
    }

    /**
     * Sets isRefreshing from shouldRefresh, then suspends until loadInitialData has finished.
     * supervisorScope keeps a failing child from cancelling the caller's coroutine.
     */
    private suspend fun initData(shouldRefresh: Boolean = false) {
        supervisorScope {
            setState { copy(isRefreshing = shouldRefresh) }
            val job = launch { loadInitialData(shouldRefresh) }
            job.join()
        }
    }

    /**
     * Each user-details emission starts its own initData in a child coroutine, so a slow load
     * never holds up the next emission. flowOn(Dispatchers.IO) moves only the upstream work off
     * the collector's context.
     */
    private fun fetchData(shouldRefresh: Boolean = false) {
        screenModelScope.launch {
            getUserDetailsUseCase()
                .flowOn(Dispatchers.IO)
                .collect { launch { initData(shouldRefresh) } }
        }
    }

    /**
     * With a null or blank cohortId nothing is requested and state is left unchanged. grade is
     * passed to demoSessionCollector as it is.
     */
    private fun getAllDemoSession(cohortId: String?, grade: String?) {
        if (!cohortId.isNullOrBlank()) {
            screenModelScope.launch {
                getAllDemoSessionUseCase(cohortId)
                    .flowOn(Dispatchers.IO)
                    .collect { result -> demoSessionCollector(result, grade) }
            }
        }
    }

}
