package com.fendavo.feature.home.ui

import cafe.adriel.voyager.core.model.screenModelScope
import com.fendavo.core.analytics.AnalyticsEventParam
import com.fendavo.core.analytics.Tracker
import com.fendavo.core.appData.data.preference.AppPreferencesDataStore
import com.fendavo.core.arch.presentation.viewmodel.BaseViewModel
import com.fendavo.core.arch.presentation.viewmodel.extensions.showLoading
import com.fendavo.feature.home.ui.domain.model.DemoSession
import com.fendavo.feature.home.ui.domain.model.IndividualPurchasedBatches
import com.fendavo.feature.slot.data.dto.Slot
import com.fendavo.feature.slot.domain.EnrollSlotUseCase
import com.fendavo.feature.slot.domain.GetSlotsUseCase
import com.fendavo.feature.slot.domain.PostSlotEnquiryUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

/**
 * Each action reads the current state once at launch and stops silently when a required id is
 * missing.
 */
internal class HomeViewModel(
    private val dataStore: AppPreferencesDataStore,
    private val slotsUseCase: GetSlotsUseCase,
    private val postEnquiryUseCase: PostSlotEnquiryUseCase,
    private val enrollSlotUseCase: EnrollSlotUseCase,
    private val tracker: Tracker,

    ): BaseViewModel<HomeScreenContract.State, HomeScreenContract.Event, HomeScreenContract.Effect>() {

    private fun fetchSlots() {
        screenModelScope.launch {
            // With no slot-dependent batches there is nothing to act on, so the launch ends
            // without feedback.
            val batches: List<IndividualPurchasedBatches> = uiState.value.slotDependentBatches ?: return@launch

            // Throws NoSuchElementException when no batch matches the selected batch id, including
            // when nothing is selected. The same lookup is repeated in raiseEnquiry and
            // enrollSlot.
            val batch = batches.first { it.batchId == uiState.value.currentlySelectedBatch?.batchId }
            val batchCategoryId = batch.batchCategoryId ?: return@launch
            val cohortId = batch.cohortId ?: return@launch
            // Loading is shown only after every required id is present, so an early return never
            // leaves the loader on screen.
            showLoading()
            // flowOn moves only the use case's upstream work to IO. The collector still runs in
            // screenModelScope's context.
            slotsUseCase(batchCategoryId, cohortId, batch.class_2)
                .flowOn(Dispatchers.IO)
                .collect(FetchSlotsCollector(this@HomeViewModel))
        }
    }

    private fun raiseEnquiry() {
        screenModelScope.launch {
            val batches: List<IndividualPurchasedBatches> = uiState.value.slotDependentBatches ?: return@launch

            val batch = batches.first { it.batchId == uiState.value.currentlySelectedBatch?.batchId }
            val user = dataStore.user.first()
            val pwId = user?.pwId ?: return@launch
            val cohortId = batch.cohortId ?: return@launch
            showLoading()
            // The event is tracked before the request runs, so it is recorded whether or not the
            // enquiry succeeds.
            trackEnquiryRaisedEvent()
            postEnquiryUseCase(cohortId, batch.class_2, batch.batchId, pwId)
                .flowOn(Dispatchers.IO)
                .collect(RaiseEnquiryCollector(this@HomeViewModel))
        }
    }

    private fun enrollSlot(selectedSlot: Slot) {
        screenModelScope.launch {
            val batches: List<IndividualPurchasedBatches> = uiState.value.slotDependentBatches ?: return@launch

            val batch = batches.first { it.batchId == uiState.value.currentlySelectedBatch?.batchId }
            val batchCategoryId = batch.batchCategoryId ?: return@launch
            val cohortId = batch.cohortId ?: return@launch
            showLoading()
            enrollSlotUseCase(batchCategoryId, selectedSlot.id, cohortId, batch.class_2, batch.batchId)
                .flowOn(Dispatchers.IO)
                .collect(EnrollSlotCollector(this@HomeViewModel, selectedSlot))
        }
    }

    internal fun trackDemoClick(demoSession: DemoSession?, eventName: String) {
        screenModelScope.launch {
            val user = dataStore.user.first()

            // Missing session or user fields are sent as empty strings, so the event is always
            // tracked.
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
     * Always returns eight params in a fixed order. A missing user or status value is sent as an
     * empty string rather than dropped.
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

}
