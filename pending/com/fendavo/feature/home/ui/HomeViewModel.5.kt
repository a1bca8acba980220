package com.fendavo.feature.home.ui

import cafe.adriel.voyager.core.model.screenModelScope
import com.fendavo.core.analytics.Tracker
import com.fendavo.core.appData.data.preference.AppPreferencesDataStore
import com.fendavo.core.arch.presentation.viewmodel.BaseViewModel
import com.fendavo.core.arch.presentation.viewmodel.extensions.showLoading
import com.fendavo.feature.home.ui.domain.BookDemoSessionNotifyUserUseCase
import com.fendavo.feature.home.ui.domain.BookDemoSessionUseCase
import com.fendavo.feature.home.ui.domain.EnrollStudentUseCase
import com.fendavo.feature.home.ui.domain.GetAllCohortAndOfferingUseCase
import com.fendavo.feature.home.ui.domain.model.DemoSession
import com.fendavo.feature.home.ui.domain.model.IndividualBatch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

class HomeViewModel(
    private val getAllCohortAndOfferingUseCase: GetAllCohortAndOfferingUseCase,
    private val bookDemoSessionNotifyUseCase: BookDemoSessionNotifyUserUseCase,
    private val enrollStudentUseCase: EnrollStudentUseCase,
    private val bookDemoSessionUseCase: BookDemoSessionUseCase,
    private val dataStore: AppPreferencesDataStore,
    private val tracker: Tracker
) : BaseViewModel<HomeScreenContract.State, HomeScreenContract.Event, HomeScreenContract.Effect>() {

    private fun bookSessionUserNotify(currentlyDemoSession: DemoSession) {
        screenModelScope.launch {
            showLoading()
            // flowOn(IO) moves only the use case's upstream work off the main thread. The
            // collector still runs in screenModelScope's context.
            bookDemoSessionNotifyUseCase(
                currentlyDemoSession.batchId,
                currentlyDemoSession.scheduleId,
                currentlyDemoSession.batchName
            ).flowOn(context = Dispatchers.IO)
                .collect(
                    collector = bookSessionUserNotifyCollector(
                        viewModel = this@HomeViewModel,
                        currentlyDemoSession = currentlyDemoSession
                    )
                )
        }
    }

    private fun bookSession(currentlyDemoSession: DemoSession) {
        screenModelScope.launch {
            showLoading()
            bookDemoSessionUseCase(currentlyDemoSession)
                .flowOn(context = Dispatchers.IO)
                .collect(
                    collector = bookSessionCollector(
                        viewModel = this@HomeViewModel,
                        currentlyDemoSession = currentlyDemoSession
                    )
                )
        }
    }

    private fun getAllBatchOfferings(cohortId: String?, grade: String?) {
        // Both a cohort id and a grade are required. If either is null or blank, this returns
        // silently with no request and no loading state. Only the cohort id goes to the use case,
        // while the grade is handed to the collector.
        if (cohortId.isNullOrBlank()) return
        if (grade.isNullOrBlank()) return

        // No showLoading here, unlike the booking and enrol calls, so the fetch runs without a
        // loading state.
        screenModelScope.launch {
            getAllCohortAndOfferingUseCase(
                cohortId
            ).flowOn(context = Dispatchers.IO)
                .collect(
                    collector = getAllBatchOfferingsCollector(
                        viewModel = this@HomeViewModel,
                        cohortId = cohortId,
                        grade = grade
                    )
                )
        }
    }

    /**
     * The id is passed through as given, null included, with no blank check.
     */
    private fun enrollStudent(batchdId: String?) {
        screenModelScope.launch {
            showLoading()
            enrollStudentUseCase(
                batchdId
            ).flowOn(context = Dispatchers.IO)
                .collect(
                    collector = enrollStudentCollector(
                        viewModel = this@HomeViewModel
                    )
                )
        }
    }


    private fun handleRefreshDataEvent() {
        screenModelScope.launch {
            initData(
                shouldRefresh = true
            )
        }
    }


    private suspend fun hitProfileClickEvent(model: ProfileClickModel) {
        // first() reads each stored preference once, at the moment of the click. A missing value
        // is sent to the tracker as an empty string.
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

    private fun trackBatchExploreClick(individualBatch: IndividualBatch) {
        // Launched on the IO dispatcher because getUserParameters and the tracker call run in this
        // block. getPage reads uiState when this coroutine runs, not when the click happened.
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

}
