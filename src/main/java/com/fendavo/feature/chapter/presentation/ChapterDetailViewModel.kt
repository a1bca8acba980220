/*
 * Screen model for a chapter detail screen that turns UI events into state changes, one-shot
 * effects, analytics and background list loads. SetInitialData has to be processed before any
 * list-loading event, because each loader reads the batch, subject and chapter identifiers from
 * the current state and skips the request if any of them is null. A loader shows the loading
 * indicator, runs its use case flow on the IO dispatcher and hands each emission to a separate
 * collector object that receives this model. Share, download, view, order and snackbar events only
 * send effects or call use cases; schedule clicks send one tracked event built from state, stored
 * preferences and user data.
 */
package com.fendavo.feature.chapter.presentation

import cafe.adriel.voyager.core.model.screenModelScope
import com.fendavo.BuildKonfig
import com.fendavo.core.analytics.AnalyticsEventParam
import com.fendavo.core.analytics.Tracker
import com.fendavo.core.appData.data.preference.AppPreferencesDataStore
import com.fendavo.core.arch.presentation.viewmodel.BaseViewModel
import com.fendavo.core.arch.presentation.viewmodel.extensions.showLoading
import com.fendavo.core.arch.presentation.viewmodel.extensions.showSnackbar
import com.fendavo.core.user.data.repository.UserRepository
import com.fendavo.core.user.domain.model.User
import com.fendavo.feature.chapter.data.remote.dto.Lecture
import com.fendavo.feature.chapter.domain.DHASolUseCase
import com.fendavo.feature.chapter.domain.GetChapterPdfUseCase
import com.fendavo.feature.chapter.domain.GetClassNotesUseCase
import com.fendavo.feature.chapter.domain.GetLecturesUseCase
import com.fendavo.feature.home.ui.domain.BuyNowLsqUseCase
import com.fendavo.feature.home.ui.domain.EnrollStudentUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

/**
 * Use cases are called only from the loaders and the purchase and enrollment events; the data
 * store supplies the preference values read for schedule-click analytics.
 */
class ChapterDetailViewModel(
    private val getLecturesUseCase: GetLecturesUseCase,
    private val getDHASolUseCase: DHASolUseCase,
    private val getChapterPdfUseCase: GetChapterPdfUseCase,
    private val getClassNotesUseCase: GetClassNotesUseCase,
    private val enrollStudentUseCase: EnrollStudentUseCase,
    internal val dataStore: AppPreferencesDataStore,
    internal val userRepository: UserRepository,
    private val tracker: Tracker,
    private val buyNowLsqUseCase: BuyNowLsqUseCase
) : BaseViewModel<ChapterDetailsContract.State, ChapterDetailsContract.Event, ChapterDetailsContract.Effect>() {

    /**
     * Starts from a default State; the loaders treat its identifiers as nullable and wait for
     * SetInitialData to fill them.
     */
    override fun getInitialState(): ChapterDetailsContract.State {
        return ChapterDetailsContract.State()
    }

    override fun processEvent(event: ChapterDetailsContract.Event) {
        when(event) {
            is ChapterDetailsContract.Event.GetChapterPDFList -> getChapterPDFs()
            is ChapterDetailsContract.Event.GetClassNotesList -> getClassNotes()
            is ChapterDetailsContract.Event.GetDHASolList -> getDHASols()
            is ChapterDetailsContract.Event.GetLectureList -> getLectures()
            is ChapterDetailsContract.Event.SetTab -> {
                // Only records the selected section; fetching that section's list is a separate
                // Get…List event.
                setState { copy(currentlySelectedSection = event.chapterSection) }
            }
            is ChapterDetailsContract.Event.SetInitialData -> {
                // Overwrites all eight context fields in one copy, so a loader that runs
                // afterwards never sees a mix of old and new chapter identifiers.
                setState { copy(batchSummary = event.batchSummary, batchSlug = event.batchSlug, batchId = event.batchId, subjectSlug = event.subjectSlug, chapterSlug = event.chapterSlug, subjectName = event.subjectName, blpUrl = event.blpUrl, chapterName = event.chapterName) }
            }
            is ChapterDetailsContract.Event.DownloadFile -> {
                // The note and url are passed through unchanged as an effect, with no state
                // change, leaving the download to whoever handles the effect.
                screenModelScope.launch {
                    sendEffect(ChapterDetailsContract.Effect.DownloadFile(event.note,event.url))
                }
            }
            is ChapterDetailsContract.Event.ViewFile -> {
                screenModelScope.launch {
                    sendEffect(ChapterDetailsContract.Effect.NavigateToPdfViewer(event.note, event.url))
                }
            }
            is ChapterDetailsContract.Event.OnPurchaseSheet -> {
                setState {
                    copy(
                        isPurchaseSheetVisible = event.isVisible
                    )
                }
            }
            is ChapterDetailsContract.Event.OnShareClick -> {
                // Falls back to the batch page on the web when no BLP link is set
                val link = uiState.value.blpUrl ?: "${BuildKonfig.WEB_URL}/batches/${uiState.value.batchId}"
                // With blpUrl null and batchId "b1", link becomes WEB_URL + "/batches/b1", and the
                // message ends with a newline followed by that link.
                val msg =
                    "Hey friends! Join me for an amazing learning experience with live interactive classes and mentorship support! Let's learn together! \n $link"
                screenModelScope.launch {
                    sendEffect(ChapterDetailsContract.Effect.OnShareChooser(msg))
                }
            }
            is ChapterDetailsContract.Event.OnNavigateToOrderSummary -> {
                // Runs in its own coroutine, so the navigation effect below does not wait for this
                // call to finish and the two have no guaranteed order.
                screenModelScope.launch {
                    buyNowLsqUseCase(event.batchId)
                }
                screenModelScope.launch {
                    sendEffect(ChapterDetailsContract.Effect.NavigateToOrderSummary(event.batchId))
                }
            }

            is ChapterDetailsContract.Event.EnrollStudent -> {
                // As with the order-summary event, this call and the enrollment run concurrently;
                // a failure here does not stop enrollment.
                screenModelScope.launch {
                    buyNowLsqUseCase(event.batchId)
                }
                screenModelScope.launch {
                    // enrollStudent launches its own coroutine, so this outer launch returns
                    // almost at once.
                    enrollStudent(event.batchId)
                }
            }

            is ChapterDetailsContract.Event.OnScheduleClickEvent -> {
                // Runs on the IO dispatcher because it suspends on data store reads before
                // tracking. listItem.data must be a Lecture; any other type throws
                // ClassCastException at the first cast.
                screenModelScope.launch(Dispatchers.IO) {
                    val paidBatchType = dataStore.paidBatchType.first().orEmpty()
                    tracker.trackScheduleClick(
                        type = event.type,
                        scheduleId = (event.listItem.data as Lecture).id,
                        scheduleName = (event.listItem.data as Lecture).topic,
                        startTime = (event.listItem.data as Lecture).startTime,
                        endTime = (event.listItem.data as Lecture).endTime,
                        batchId = uiState.value.batchSummary?.batchId.orEmpty(),
                        fromPage = event.fromPage,
                        batchStatus = if (uiState.value.batchSummary?.isPurchased==true) "paid" else "free",
                        batchType = uiState.value.batchSummary?.cjrBatchType.orEmpty(),
                        batchName = uiState.value.batchSummary?.batchName.orEmpty(),
                        batchClass = uiState.value.batchSummary?.batchClass.orEmpty(),
                        paidBatchType = paidBatchType,
                        *getUserParameters()
                    )
                }
            }

            is ChapterDetailsContract.Event.ShowSnackBar -> {
                screenModelScope.launch {
                    // showSnackbar is an extension on this model and is called from a coroutine.
                    showSnackbar(message = event.message)
                }
            }
        }
    }

    // Common user properties attached to analytics events
    private suspend fun getUserParameters(): Array<AnalyticsEventParam<*>> {
        // Parameters are added in a fixed order: id, status, name, class, country, country code,
        // selected cohort, cohort.
        val params: MutableList<AnalyticsEventParam<*>> = ArrayList()
        val userStatus = dataStore.userStatus.first().orEmpty()
        // first() takes the current value of each preference flow. When no user is stored, every
        // user field below becomes "", so all eight parameters are still sent.
        val user: User? = dataStore.user.first()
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

    private fun enrollStudent(batchdId: String) {
        screenModelScope.launch {
            showLoading()
            // Enrollment results, including any loading or error handling, are handled by the
            // collector, which holds a reference to this model.
            enrollStudentUseCase.invoke(batchdId).flowOn(Dispatchers.IO).collect(ChapterDetailViewModelEnrollStudentCollector(this@ChapterDetailViewModel))
        }
    }

    /**
     * Requests only page 1, with at most 100 lectures, and loads no further pages.
     */
    private fun getLectures() {
        screenModelScope.launch {
            showLoading()
            getLecturesUseCase(
                batchId = uiState.value.batchId ?: return@launch,
                batchSlug = uiState.value.batchSlug ?: return@launch,
                subjectSlug = uiState.value.subjectSlug ?: return@launch,
                chapterSlug = uiState.value.chapterSlug ?: return@launch,
                subject = uiState.value.subjectName ?: return@launch,
                page = 1,
                limit = 100
            ).flowOn(Dispatchers.IO).collect(LecturesCollector(this@ChapterDetailViewModel))
        }
    }

    /**
     * Needs the same five identifiers as the lecture load, so DHA solutions are also skipped until
     * batchId is set.
     */
    private fun getDHASols() {
        screenModelScope.launch {
            showLoading()
            getDHASolUseCase(
                batchSlug = uiState.value.batchSlug ?: return@launch,
                subjectSlug = uiState.value.subjectSlug ?: return@launch,
                chapterSlug = uiState.value.chapterSlug ?: return@launch,
                subject = uiState.value.subjectName ?: return@launch,
                page = 1,
                limit = 100,
                batchId = uiState.value.batchId ?: return@launch
            ).flowOn(Dispatchers.IO).collect(DHASolsCollector(this@ChapterDetailViewModel))
        }
    }

    /**
     * Unlike lectures and DHA solutions, this request does not use batchId, so it runs once the
     * three slugs and subject name are present.
     */
    private fun getChapterPDFs() {
        screenModelScope.launch {
            showLoading()
            getChapterPdfUseCase(
                batchSlug = uiState.value.batchSlug ?: return@launch,
                subjectSlug = uiState.value.subjectSlug ?: return@launch,
                chapterSlug = uiState.value.chapterSlug ?: return@launch,
                subject = uiState.value.subjectName ?: return@launch,
                page = 1,
                limit = 100,
            ).flowOn(Dispatchers.IO).collect(ChapterDetailViewModelGetChapterPDFsCollector(this@ChapterDetailViewModel))
        }
    }

    /**
     * Uses the same four identifiers and the same single 100-item page as the PDF load, and sends
     * the results to its own collector.
     */
    private fun getClassNotes() {
        screenModelScope.launch {
            showLoading()
            getClassNotesUseCase(
                batchSlug = uiState.value.batchSlug ?: return@launch,
                subjectSlug = uiState.value.subjectSlug ?: return@launch,
                chapterSlug = uiState.value.chapterSlug ?: return@launch,
                subject = uiState.value.subjectName ?: return@launch,
                page = 1,
                limit = 100
            ).flowOn(Dispatchers.IO).collect(ChapterDetailViewModelGetClassNotesCollector(this@ChapterDetailViewModel))
        }
    }
}
