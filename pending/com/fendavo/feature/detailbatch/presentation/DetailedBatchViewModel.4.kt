package com.fendavo.feature.detailbatch.presentation

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.toMutableStateList
import cafe.adriel.voyager.core.model.screenModelScope
import com.fendavo.core.arch.presentation.viewmodel.BaseViewModel
import com.fendavo.core.arch.presentation.viewmodel.extensions.showLoading
import com.fendavo.feature.detailbatch.domain.GetAllChaptersUseCase
import com.fendavo.feature.detailbatch.domain.GetBatchDetailUseCase
import com.fendavo.feature.detailbatch.domain.GetDemoVideoUseCase
import com.fendavo.feature.detailbatch.domain.GetFaqUseCase
import com.fendavo.feature.detailbatch.domain.model.AllChapter
import com.fendavo.feature.detailbatch.domain.model.Faq
import com.fendavo.feature.home.ui.domain.GetTodaysScheduleUseCase
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

class DetailedBatchViewModel(
    private val batchDetailUseCase: GetBatchDetailUseCase,
    private val getFaqUseCase: GetFaqUseCase,
    private val getDemoVideoUseCase: GetDemoVideoUseCase,
    private val getAllChaptersUseCase: GetAllChaptersUseCase,
    private val getTodaysScheduleUseCase: GetTodaysScheduleUseCase,
) : BaseViewModel<DetailedBatchContract.State, DetailedBatchContract.Event, DetailedBatchContract.Effect>() {
    // Chapters already loaded, keyed by (batch slug, subject slug)
    private val chaptersMap = HashMap<Pair<String, String>, AllChapter>()
    override fun createInitialState() = DetailedBatchContract.State()

    override fun checkForRequiredPermissions() = persistentListOf<Permission>()

    override fun onPermissionGranted(permission: Permission) {}

    override fun onEventReceived(event: DetailedBatchContract.Event) {
        when (event) {
            is DetailedBatchContract.Event.AddToCartClicked -> {

            }

            is DetailedBatchContract.Event.FetchChapters -> {
                getChapters()
            }

            is DetailedBatchContract.Event.FetchData -> {
                // currentBatchId is kept in state because getTodaysSchedule reads it from there.
                // FetchTodaysSchedule should therefore come after FetchData.
                setState {
                    copy(currentBatchId = event.batchId, isLiveSubject = event.isLiveSubject)
                }
                // isLiveSubject is passed on as the use case's sendType flag.
                getBatchDetails(event.batchId, event.isLiveSubject)

            }

            is DetailedBatchContract.Event.FetchDemoVideos -> {
                getDemoVideos(event.batchSlug)
            }

            is DetailedBatchContract.Event.MakePayment -> {

            }

            is DetailedBatchContract.Event.ProceedToCartClicked -> {

            }

            is DetailedBatchContract.Event.DownloadDocument -> {
                // The event carries its own download action, so no state is changed here.
                event.download()
            }

            is DetailedBatchContract.Event.SelectSubjectInStudyRoom -> {
                setState {
                    copy(
                        selectedSubjectInStudyRoom = event.subject
                    )
                }
                // getChapters reads the subject from state, so the subject has to be stored first.
                getChapters()
            }

            is DetailedBatchContract.Event.FetchFaqs -> {
                getFaqs()
            }

            is DetailedBatchContract.Event.ToggleFaqState -> {
                updateFaqState(event.faqId)
            }

            is DetailedBatchContract.Event.FetchTodaysSchedule -> {
                getTodaysSchedule()
            }

        }
    }


    /**
     * Chapters are cached per (batch slug, subject slug) pair, so switching back to a subject
     * already seen reuses its list instead of fetching again.
     */
    private fun getChapters() {
        val batchSlug = uiState.value.detailedBatch?.batchSlug
        val subjectSlug = uiState.value.selectedSubjectInStudyRoom?.subjectSlug
        // Does nothing until both the batch detail and a subject are in state, so FetchChapters
        // sent before FetchData succeeds is dropped.
        if (batchSlug == null || subjectSlug == null) return
        // A cached hit is shown at once, with no loading indicator and no request.
        if (chaptersMap[Pair(batchSlug, subjectSlug)] != null) {
            setState {
                copy(allChapter = chaptersMap[Pair(batchSlug, subjectSlug)] ?: AllChapter(emptyList()))
            }
        } else {
            screenModelScope.launch {
                showLoading()
                getAllChaptersUseCase.invoke(batchSlug = batchSlug, subjectSlug = subjectSlug)
                    .flowOn(Dispatchers.IO)
                    .collect {
                        when (it) {
                            is ViResult.Loading -> {
                                appendState {
                                    copy(loader = it.loader)
                                }
                            }

                            is ViResult.Error -> {
                                appendState {
                                    copy(
                                        error = it.error,
                                        crossButton = it.crossButton,
                                        emptyData = it.emptyData
                                    )
                                }
                            }

                            is ViResult.Success -> {
                                appendState {
                                    // Only a successful result is cached, so after an error the
                                    // next call for the same pair requests it again.
                                    chaptersMap[Pair(batchSlug, subjectSlug)] = it.data
                                    copy(
                                        allChapter = it.data,
                                    )
                                }
                            }
                        }
                    }
            }
        }

    }

    private fun getDemoVideos(batchSlug: String) {
        screenModelScope.launch {
            showLoading()
            getDemoVideoUseCase.invoke(batchSlug)
                .flowOn(Dispatchers.IO)
                .collect {
                    when (it) {
                        is ViResult.Loading -> {
                            appendState {
                                copy(loader = it.loader)
                            }
                        }

                        is ViResult.Error -> {
                            appendState {
                                copy(
                                    error = it.error, crossButton = it.crossButton,
                                    emptyData = it.emptyData
                                )
                            }
                        }

                        is ViResult.Success -> {
                            appendState {
                                copy(
                                    demoVideos = it.data
                                )
                            }
                        }
                    }
                }
        }
    }

    private fun updateFaqState(faqId: String) {
        screenModelScope.launch(Dispatchers.IO) {
            // The FAQ list is a snapshot list, so it is toggled in place
            val faqs: SnapshotStateList<Faq> = uiState.value.faqs
            // Items are replaced in place, so every FAQ with a matching id is toggled. An unknown
            // id changes nothing.
            faqs.forEachIndexed { index, value ->
                if (value.id == faqId) {
                    faqs[index] = faqs[index].copy(isExpanded = !faqs[index].isExpanded)
                }
            }
        }

    }


    private fun getFaqs() {
        val categoryImportKey = uiState.value.detailedBatch?.faqCat
        // Returns with no request when the batch has no FAQ category, which leaves the current FAQ
        // list unchanged.
        if (categoryImportKey.isNullOrBlank()) return
        screenModelScope.launch {
            showLoading()
            getFaqUseCase.invoke(uiState.value.detailedBatch?.faqCat ?: "")
                .flowOn(Dispatchers.IO)
                .collect {
                    when (it) {
                        is ViResult.Loading -> {
                            appendState {
                                copy(loader = it.loader)
                            }
                        }

                        is ViResult.Error -> {
                            appendState {
                                copy(
                                    error = it.error, crossButton = it.crossButton,
                                    emptyData = it.emptyData
                                )
                            }
                        }

                        is ViResult.Success -> {
                            appendState {
                                // A success with null data clears the FAQ list instead of keeping
                                // the old one.
                                copy(faqs = it.data?.let { it1 -> it1.toMutableStateList() }
                                    ?: mutableStateListOf())
                            }
                        }
                    }
                }
        }
    }

    private fun getBatchDetails(batchId: String, sendType: Boolean) {
        screenModelScope.launch {
            showLoading()
            batchDetailUseCase.invoke(batchId, sendType)
                .flowOn(Dispatchers.IO)
                .collect {
                    when (it) {
                        is ViResult.Loading -> {
                            appendState {
                                copy(loader = it.loader)
                            }
                        }

                        is ViResult.Error -> {
                            appendState {
                                copy(
                                    error = it.error, crossButton = it.crossButton,
                                    emptyData = it.emptyData
                                )
                            }
                            // Error fields are stored in state either way, but a toast is shown
                            // only when there is a non-blank message.
                            if(!it.error.isNullOrBlank()){
                                setEffect {
                                    DetailedBatchContract.Effect.ShowToast(it.error)
                                }
                            }
                        }

                        is ViResult.Success -> {
                            appendState {
                                copy(detailedBatch = it.data)
                            }
                            // getFaqs reads faqCat from state rather than from it.data, so it has
                            // to come after the detail is stored above. This is how FAQs load
                            // without a separate FetchFaqs.
                            getFaqs()
                        }
                    }
                }
        }
    }

    private fun getTodaysSchedule() {
        screenModelScope.launch {
            // Unlike the other loaders, this one does not call showLoading first, so only the use
            // case's own Loading results drive the loader.
            getTodaysScheduleUseCase(uiState.value.currentBatchId)
                .flowOn(Dispatchers.IO)
                .collect {
                    when (it) {
                        is ViResult.Loading -> {
                            appendState {
                                copy(loader = it.loader)
                            }
                        }

                        is ViResult.Error -> {
                            appendState {
                                copy(
                                    error = it.error, crossButton = it.crossButton,
                                    emptyData = it.emptyData
                                )
                            }
                        }

                        is ViResult.Success -> {
                            appendState {
                                copy(todaysSchedule = it.data)
                            }
                        }
                    }
                }
        }
    }
}
