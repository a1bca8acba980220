package com.fendavo.feature.detailbatch.presentation

import cafe.adriel.voyager.core.model.screenModelScope
import com.fendavo.core.analytics.Tracker
import com.fendavo.core.appData.data.preference.AppPreferencesDataStore
import com.fendavo.core.arch.domain.Result
import com.fendavo.core.arch.presentation.viewmodel.BaseViewModel
import com.fendavo.core.arch.presentation.viewmodel.extensions.showLoading
import com.fendavo.feature.slot.data.dto.Slot
import com.fendavo.feature.slot.domain.EnrollSlotUseCase
import com.fendavo.feature.slot.domain.GetSlotEnquiryUseCase
import com.fendavo.feature.slot.domain.GetSlotsUseCase
import com.fendavo.feature.slot.domain.PostSlotEnquiryUseCase
import com.fendavo.feature.slot.presentation.SlotStatus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

class DetailedBatchViewModel(
    private val dataStore: AppPreferencesDataStore,
    private val enquiryUseCase: GetSlotEnquiryUseCase,
    private val getBatchSummaryUseCase: GetBatchSummaryUseCase,
    private val enrollRefundBatchUseCase: EnrollRefundBatchUseCase,
    private val postEnquiryUseCase: PostSlotEnquiryUseCase,
    private val enrollSlotUseCase: EnrollSlotUseCase,
    private val slotsUseCase: GetSlotsUseCase,
    private val tracker: Tracker,
    private val cartUseCase: ValidateCartUseCase,
    private val enrollReEnrollBatch: EnrollReEnrollBatchUseCase,
    private val appStorePreferences: AppPreferencesDataStore,
    private val redirectUseCase: RedirectUseCase,
    private val walletUseCase: GetWalletBalanceUseCase,
    private val encryptDecrypt: EncryptDecryptContract.Utils,
    private val payUStartUseCase: PayUStartUseCase,
) : BaseViewModel<DetailedBatchContract.State, DetailedBatchContract.Event, DetailedBatchContract.Effect>(
    initialState = DetailedBatchContract.State()
) {
    // A positive enquiry count means an enquiry was already raised for this batch.
    private suspend fun checkEnquiries() {
        val pwId = uiState.value.user.pwId
        // Any missing batch field returns silently and leaves slotStatus as it was. Loading
        // results are ignored here.
        val cohortId = uiState.value.detailedBatch?.cohortId ?: return
        val batchClass = uiState.value.detailedBatch?.class_2 ?: return
        val batchId = uiState.value.detailedBatch?.batchId ?: return
        enquiryUseCase.invoke(
            cohortId,
            batchClass,
            batchId,
            pwId
        ).flowOn(Dispatchers.IO).collect { res ->
            if (res is Result.Success) {
                val count = res.data
                setState {
                    copy(slotStatus = if (count > 0) SlotStatus.SLOTS_ENQUIRY_RAISED else SlotStatus.SLOTS_NOT_BOOKED)
                }
            }
            // An error marks slots as not applicable rather than not booked, which hides both the
            // enquiry and booking paths.
            if (res is Result.Error) {
                setState { copy(slotStatus = SlotStatus.NOT_APPLICABLE) }
            }
        }
    }

    private fun fetchSlots() {
        screenModelScope.launch {
            // These guards return before showLoading, so a batch without category or cohort never
            // shows the spinner.
            val detailedBatch = uiState.value.detailedBatch ?: return@launch
            val batchCategoryId = detailedBatch.batchCategoryId ?: return@launch
            val cohortId = detailedBatch.cohortId ?: return@launch
            showLoading()
            slotsUseCase.invoke(
                batchCategoryId,
                cohortId,
                detailedBatch.class_2
            ).flowOn(Dispatchers.IO).collect { res ->
                if (res is Result.Loading<*>) {
                    setState { copy(isLoading = true) }
                }
                if (res is Result.Success<*>) {
                    val data = res.data ?: return@collect
                    setState { copy(isLoading = false) }
                    setState {
                        copy(
                            slots = data.data?.slots,
                            slotCarryState = SlotCarryState(
                                slotDateConfig = slotCarryConfig?.slotDateConfig,
                                days = data.data?.meta?.days,
                                slotAvailabilityStats = slotCarryConfig?.slotAvailabilityStats?.filter {
                                    // Only availability stats for this batch's cohort and batch id
                                    // are kept. slotDateConfig is carried over unchanged from the
                                    // existing slotCarryConfig.
                                    it.cohortId == cohortId && it.batchId == detailedBatch.batchId
                                }
                            )
                        )
                    }
                }

                if (res is Result.Error<*, *>) {
                    setState { copy(isLoading = false) }
                    val message = res.error.message
                    setEffect {
                        DetailedBatchContract.Effect.ShowToast(
                            message = message.asErrorUiText()
                        )
                    }
                    setState { copy(isLoading = false) }
                }
            }
        }
    }
    private fun raiseEnquiry() {
        screenModelScope.launch {
            val batch = uiState.value.detailedBatch ?: return@launch
            val cohortId = batch.cohortId ?: return@launch
            // pwId comes from the stored user, not from uiState as in checkEnquiries. With no
            // stored user the enquiry is skipped before any loading is shown.
            val pwId =
                dataStore.user.first()?.pwId ?: return@launch
            // The event is tracked before the request is sent, so it is recorded even when posting
            // the enquiry fails or the user has no pwId on the server side.
            trackEnquiryRaisedEvent()
            showLoading()
            postEnquiryUseCase.invoke(
                cohortId, batch.class_2, batch.batchId, pwId
            ).flowOn(Dispatchers.IO).collect { res ->
                if (res is Result.Loading<*>) {
                    setState { copy(isLoading = true) }
                }
                if (res is Result.Success<*>) {
                    setState { copy(isLoading = false) }
                    val value = res.data ?: return@collect
                    setState {
                        // A response with success false means no enquiry exists, so the user can
                        // book or enquire again.
                        copy(slotStatus = if (value.success) SlotStatus.SLOTS_ENQUIRY_RAISED else SlotStatus.SLOTS_NOT_BOOKED)
                    }
                }
                if (res is Result.Error<*, *>) {
                    // A failed request is treated like a failed enquiry check, so slotStatus
                    // becomes NOT_APPLICABLE.
                    setState { copy(isLoading = false, slotStatus = SlotStatus.NOT_APPLICABLE) }
                }
            }
        }
    }
    private fun enrollSlot(selectedSlot: Slot) {
        screenModelScope.launch {
            val detailedBatch = uiState.value.detailedBatch ?: return@launch
            val batchCategoryId = detailedBatch.batchCategoryId ?: return@launch
            val cohortId = detailedBatch.cohortId ?: return@launch
            showLoading()
            enrollSlotUseCase.invoke(
                batchCategoryId,
                selectedSlot.id,
                cohortId,
                detailedBatch.class_2,
                detailedBatch.batchId,
            ).flowOn(Dispatchers.IO).collect { res ->
                if (res is Result.Loading<*>) {
                    setState { copy(isLoading = true) }
                }
                if (res is Result.Success<*>) {
                    val result = res.data ?: return@collect
                    setState { copy(isLoading = false) }
                    // Only a successful enrolment changes slotStatus. A refused one keeps the
                    // current status and shows the server's message instead.
                    if (result.success) {
                        setState { copy(slotStatus = SlotStatus.SLOTS_ACQUIRED) }
                    } else {
                        setEffect {
                            DetailedBatchContract.Effect.ShowToast(
                                message = result.message.asUiText()
                            )
                        }
                    }
                }
                // Unlike raiseEnquiry, a transport error leaves slotStatus untouched and only
                // shows a toast.
                if (res is Result.Error<*, *>) {
                    val message = res.error.message
                    setEffect {
                        DetailedBatchContract.Effect.ShowToast(
                            message = message.asErrorUiText()
                        )
                    }
                    setState { copy(isLoading = false) }
                }
            }
        }
    }

    private suspend fun hitBuyNowEvent(buyNowEvent: BuyNowEventModel) {
        val userDetail = appStorePreferences.user.first()
        // A missing status or page is sent as an empty string rather than dropping the event.
        val category = appStorePreferences.userStatus.first() ?: ""
        val page = appStorePreferences.page.first() ?: ""
        // Without a stored user no buy-now event is sent. The cohort comes from the user, not from
        // the batch.
        if (userDetail != null) {
            tracker.buyNowClickEvent(
                buyNowEvent.batchId,
                buyNowEvent.batchName,
                buyNowEvent.batchType,
                userDetail.cohortId,
                buyNowEvent.batchClass,
                buyNowEvent.subTotal,
                buyNowEvent.discount,
                buyNowEvent.totalAmt,
                userDetail.pwId,
                userDetail.name,
                userDetail.grade,
                category,
                page
            )
        }
    }
}
