package com.fendavo.feature.detailbatch.presentation

import cafe.adriel.voyager.core.model.screenModelScope
import com.fendavo.core.analytics.Tracker
import com.fendavo.core.appData.data.preference.AppPreferencesDataStore
import com.fendavo.core.arch.presentation.viewmodel.BaseViewModel
import com.fendavo.feature.home.ui.domain.model.DetailedBatch
import com.fendavo.feature.slot.data.dto.Slot
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.first

class DetailedBatchViewModel(
    private val appStorePreferences: AppPreferencesDataStore,
    internal val dataStore: AppPreferencesDataStore,
    private val tracker: Tracker
) : BaseViewModel<DetailedBatchContract.State, DetailedBatchContract.Event, DetailedBatchContract.Effect>() {

    private suspend fun hitBatchItemClickEvent(model: BatchItemModel) {
        // first() takes one snapshot of each stored value, so later changes don't reach this
        // event.
        val user = dataStore.getUser().first()
        val paidBatchType: String = dataStore.getPaidBatchType().first() ?: ""
        val status: String = dataStore.getUserStatus().first() ?: ""

        // The click event is sent only when a user is stored. With no user nothing is tracked,
        // unlike the other events, which send empty fields.
        user?.let {
            tracker.batchItemClickedEvent(
                itemTitle = model.item,
                itemType = model.batchStatus,
                batchId = model.batchId,
                batchName = model.batchName,
                batchType = model.batchType,
                grade = user.grade,
                paidBatchType = paidBatchType,
                pw_id = user.pwId,
                user_name = user.name,
                user_grade = user.grade,
                cohortId = user.cohortId,
                status = status
            )
        }
    }

    internal fun trackBatchPageVisit(batch: DetailedBatch?, selectedTabIndex: Int) {
        // Indexes outside 0 to 2 report an empty tab name rather than failing.
        val selectedTab = when(selectedTabIndex) {
            0 -> "description"
            1 -> "study_room"
            2 -> "test"
            else -> ""
        }

        // Fire-and-forget: this returns before the event is sent, and the preferences are read off
        // the main thread.
        screenModelScope.launch(Dispatchers.IO) {
            val user = appStorePreferences.getUser().first()
            val status: String = appStorePreferences.getUserStatus().first() ?: ""
            val paidBatchType: String = appStorePreferences.getPaidBatchType().first() ?: ""

            // A null batch or a purchase flag that isn't true both count as "free".
            tracker.trackBatchPageVisit(
                batchId = batch?.batchId ?: "",
                batchName = batch?.batchName ?: "",
                cohortId = user?.cohortId ?: "",
                batchType = batch?.cjrBatchType ?: "",
                category = batch?.class_2 ?: "",
                batchPurchaseType = if (batch?.isPurchased == true) "paid" else "free",
                selectedTab = selectedTab,
                userId = user?.pwId ?: "",
                userName = user?.name ?: "",
                userGrade = user?.grade ?: "",
                source = "app",
                status = status,
                paidBatchType = paidBatchType,
                lastPurchasedCohortId = user?.lastSelectedCohortId ?: "",
                previewImage = batch?.previewImage ?: "",
                amount = batch?.feeAmount ?: "",
                countryGroup = user?.countryGroup ?: "",
                countryCode = user?.countryCode ?: ""
            )
        }
    }

    internal suspend fun trackBookSlotEvent(selectedSlot: Slot) {
        val user = dataStore.getUser().first()
        val paidBatchType: String = dataStore.getPaidBatchType().first() ?: ""
        var selectedSlotDate: String?= null

        // Find the date key whose slot list holds the selected slot
        uiState.value.slots.forEach {
            // If the same slot id appears under more than one date key, the last match wins. If no
            // key holds it, the date is sent as an empty string.
            it.value.forEach { slot ->
                if (slot.id == selectedSlot.id) selectedSlotDate = it.key
            }
        }

        // With no batch loaded, the batch type falls back to "master", not an empty string as in
        // the page visit event.
        tracker.trackBookSlotSuccess(
            batchId = uiState.value.detailedBatch?.batchId ?: "",
            batchName = uiState.value.detailedBatch?.batchName ?: "",
            cohortId = user?.cohortId ?: "",
            batchType = uiState.value.detailedBatch?.cjrBatchType ?: "master",
            paidBatchType = paidBatchType,
            slotTime = selectedSlot.metaText ?: "",
            slotId = selectedSlot.id,
            selectedSlotDate = selectedSlotDate ?: "",
            countryCode = user?.countryCode ?: ""
        )
    }

    private suspend fun trackEnquiryRaisedEvent(){
        val user = dataStore.getUser().first()

        tracker.trackMentorSupportClick(
            batchId = uiState.value.detailedBatch?.batchId ?: "",
            batchName = uiState.value.detailedBatch?.batchName ?: "",
            cohortId = user?.cohortId ?: "",
            batchType = uiState.value.detailedBatch?.cjrBatchType ?: "master",
            userGrade = user?.grade ?: "",
            countryCode = user?.countryCode ?: ""
        )
    }
}
