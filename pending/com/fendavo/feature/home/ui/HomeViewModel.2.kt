package com.fendavo.feature.home.ui

import cafe.adriel.voyager.core.model.screenModelScope
import com.fendavo.core.arch.presentation.viewmodel.BaseViewModel
import com.fendavo.core.arch.presentation.viewmodel.extensions.showLoading
import com.fendavo.feature.home.ui.domain.GetAllAnimatedVideosUseCase
import com.fendavo.feature.home.ui.domain.GetAllPurchasedBatchesUseCase
import com.fendavo.feature.home.ui.domain.GetAllTestimonialsUseCase
import com.fendavo.feature.home.ui.domain.GetTodaysScheduleUseCase
import com.fendavo.feature.home.ui.domain.SubmitRatingUseCase
import com.fendavo.feature.home.ui.domain.model.IndividualPurchasedBatches
import com.fendavo.feature.slot.presentation.SlotStatus
import com.fendavo.util.isDateAfter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class HomeViewModel(

    private val getAllPurchasedBatchesUseCase: GetAllPurchasedBatchesUseCase,
    private val getTodaysScheduleUseCase: GetTodaysScheduleUseCase,
    private val getAllAnimatedVideosUseCase: GetAllAnimatedVideosUseCase,
    private val getAllTestimonialsUseCase: GetAllTestimonialsUseCase,
    private val submitRatingUseCase: SubmitRatingUseCase,
    private val fillEnquiryUseCase: FillEnquiryUseCase,

    ) : BaseViewModel<HomeScreenContract.State, HomeScreenContract.Event, HomeScreenContract.Effect>() {


    private var backgroundJob: Job? = null

    /**
     * Enquiry count per batchId, filled by checkEnquiries and read by refreshSlotVisibility.
     */
    val slotEnquiryCountMap: MutableMap<String, Int> = mutableMapOf()


    fun getAllAnimatedVideos() {
        screenModelScope.launch {
            getAllAnimatedVideosUseCase().flowOn(Dispatchers.IO).collect(
                getAllAnimatedVideosCollector(this@HomeViewModel)
            )
        }
    }


    fun getAllTestimonials(
        cohortId: String?,
    ) {
        // A null or blank cohort has no testimonials to fetch, so no request is made.
        if (cohortId.isNullOrBlank()) return
        screenModelScope.launch {
            getAllTestimonialsUseCase(cohortId).flowOn(Dispatchers.IO).collect(
                getAllTestimonialsCollector(this@HomeViewModel)
            )
        }
    }


    private fun submitRating(
        reason: String,
        selectedReasonsIdx: List<Int>,
    ) {
        screenModelScope.launch {
            showLoading()
            // Example: reason "Slow" with indices [0, 2] over reasons [A, B, C] sends "Slow # A, #
            // C". Every index must be valid in the reasons list.
            submitRatingUseCase(
                reason + " " + selectedReasonsIdx.joinToString(", ") {
                    "# " + getUiState().value.reasons[it]
                },
                getUiState().value.currentlySelectedClassRating,
                getUiState().value.currentlySelectedClassTypeId
            ).flowOn(Dispatchers.IO).collect(
                submitRatingCollector(this@HomeViewModel)
            )
        }
    }

    fun getTodaysSchedule(
        batchId: String,
    ) {
        screenModelScope.launch {
            // Set the loading flag before collecting so the schedule shows as loading while the
            // request runs.
            setState {
                copy(
                    isTodayScheduleLoading = true,
                )
            }
            getTodaysScheduleUseCase(
                batchId
            ).flowOn(Dispatchers.IO).collect(
                getTodaysScheduleCollector(this@HomeViewModel)
            )
        }
    }


    fun getAllPurchasedBatches(grade: String) {
        screenModelScope.launch {
            getAllPurchasedBatchesUseCase().flowOn(Dispatchers.IO).collect(
                getAllPurchasedBatchesCollector(
                    this@HomeViewModel,
                    grade,
                )
            )
        }
    }

    // Every two seconds, marks upcoming non-premium schedules whose start time has passed as live.
    fun startBackgroundWork() {
        // Cancel any earlier loop so repeated calls never run two loops at once.
        backgroundJob?.cancel()

        backgroundJob = screenModelScope.launch(Dispatchers.Default) {
            while (isActive) {
                // The delay comes before each check, so a session can turn Live up to two seconds
                // after its start time, and the first check runs two seconds after start.
                delay(2000L)
                getUiState().value.weeklySchedule.forEachIndexed { index, individualSchedule ->
                    if (individualSchedule.scheduleType != null && individualSchedule.scheduleType != "premiumCohort") {
                        if (individualSchedule.tag == "Upcoming" && isDateAfter(individualSchedule.startTimeForUpdate)) {
                            getUiState().value.weeklySchedule[index] =
                                getUiState().value.weeklySchedule[index].copy(
                                    tag = "Live"
                                )
                        }
                    }
                }

            }

        }

    }



    fun refreshSlotVisibility() {
        val currentId = getUiState().value.currentlySelectedBatch?.batchId
        val batch = getUiState().value.slotDependentBatches?.find { it.batchId == currentId }
        val count = slotEnquiryCountMap[batch?.batchId]
        // A positive count means enquiries already exist and slots are not applicable. Zero means
        // slots are not booked. A missing entry, from no selected batch, a batch that is not
        // slot-dependent, or an unchecked or failed batch, falls back to not applicable.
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

    suspend fun checkEnquiries(slotDependentBatches: List<IndividualPurchasedBatches>) {
        val userId = getUiState().value.user.pwId
        coroutineScope {
            // Batches are queried one after another. An error on one batch shows a message but
            // does not stop the rest, and leaves that batch's earlier count, if any, in the map.
            slotDependentBatches.forEach { batch ->
                when (val result = fillEnquiryUseCase(batch.batchId, userId)) {
                    is NetworkResult.Success -> {
                        val count = result.data
                        slotEnquiryCountMap[batch.batchId] = count
                    }
                    is NetworkResult.Error -> {
                        updateError(ErrorStates.ErrorMessageId(com.fendavo.core.resources.R.string.something_went_wrong))
                    }
                    NetworkResult.Loading -> {
                        showLoading()
                    }
                }
            }
        }
    }
}
