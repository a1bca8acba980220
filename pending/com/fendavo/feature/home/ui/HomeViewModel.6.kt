package com.fendavo.feature.home.ui

import cafe.adriel.voyager.core.model.screenModelScope
import com.fendavo.core.analytics.Tracker
import com.fendavo.core.appData.data.preference.AppPreferencesDataStore
import com.fendavo.core.arch.presentation.viewmodel.BaseViewModel
import com.fendavo.feature.slot.data.dto.Slot
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class HomeViewModel(
    internal val dataStore: AppPreferencesDataStore,
    private val tracker: Tracker
) : BaseViewModel<HomeScreenContract.State, HomeScreenContract.Event, HomeScreenContract.Effect>() {

    suspend fun trackBookSlotEvent(selectedSlot: Slot) {
        // first() takes only the current stored value. A null user sends empty cohortId and
        // countryCode rather than skipping the event.
        val userData = dataStore.getUser().first()
        val mode = dataStore.getPaidBatchType().first()
        // Key of the last slot group that contains the selected slot
        val selectedSlotLabel =
            uiState.value.slots.entries.lastOrNull { (_, value) -> value.any { it.id == selectedSlot.id } }?.key
        tracker.trackBookSlotSuccess(
            batchId = uiState.value.currentlySelectedBatch?.batchId.orEmpty(),
            batchName = uiState.value.currentlySelectedBatch?.batchName.orEmpty(),
            cohortId = userData?.cohortId.orEmpty(),
            category = if (uiState.value.currentlySelectedBatch?.isBoosterBatch == true) "booster" else "master",
            mode = mode.orEmpty(),
            sessionType = selectedSlot.metaText.orEmpty(),
            slotId = selectedSlot.id,
            selectedSlot = selectedSlotLabel.orEmpty(),
            countryCode = userData?.countryCode.orEmpty()

        )
    }

    /**
     * Unlike the booking events, this one reads no paid batch type.
     */
    private suspend fun trackEnquiryRaisedEvent() {
        val userData = dataStore.getUser().first()
        tracker.trackMentorSupportClick(
            batchId = uiState.value.currentlySelectedBatch?.batchId.orEmpty(),
            batchName = uiState.value.currentlySelectedBatch?.batchName.orEmpty(),
            cohortId = userData?.cohortId.orEmpty(),
            category = if (uiState.value.currentlySelectedBatch?.isBoosterBatch == true) "booster" else "master",
            sessionType = userData?.grade.orEmpty(),
            countryCode = userData?.countryCode.orEmpty()
        )
    }

    private fun trackBookNowEvent() {
        // Runs in screenModelScope so callers need not suspend; the work is dropped if the screen
        // model is cancelled before both reads finish.
        screenModelScope.launch {
            val userData = dataStore.getUser().first()
            val mode = dataStore.getPaidBatchType().first()
            tracker.trackBookSlotNow(
                batchId = uiState.value.currentlySelectedBatch?.batchId.orEmpty(),
                batchName = uiState.value.currentlySelectedBatch?.batchName.orEmpty(),
                cohortId = userData?.cohortId.orEmpty(),
                category = if (uiState.value.currentlySelectedBatch?.isBoosterBatch == true) "booster" else "master",
                mode = mode.orEmpty(),
                sessionType = uiState.value.currentlySelectedBatch?.class_2 ?: "",
                sessionName = userData?.grade.orEmpty(),
                countryCode = userData?.countryCode.orEmpty()
            )
        }

    }
}
