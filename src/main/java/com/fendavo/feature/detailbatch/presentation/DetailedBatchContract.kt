/*
 * Defines the contract for a batch-detail screen: one immutable State snapshot, the Event inputs
 * that carry user actions, and the Effect outputs for one-off actions such as navigation, sharing,
 * video playback and downloads. Every State field has a default, so State() alone is a usable
 * starting value before any batch is loaded. Changes to State are made by copying it with new
 * values. The exceptions are the two SnapshotStateList fields, which can be changed in place.
 * Event and Effect are sealed, so a when over either must cover every subclass.
 */
package com.fendavo.feature.detailbatch.presentation

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.toMutableStateList
import com.fendavo.core.user.domain.model.User
import com.fendavo.feature.detailbatch.domain.model.AllChapter
import com.fendavo.feature.detailbatch.domain.model.Chapter
import com.fendavo.feature.detailbatch.domain.model.DemoVideo
import com.fendavo.feature.detailbatch.domain.model.Faq
import com.fendavo.feature.detailbatch.domain.model.TeacherDetail
import com.fendavo.feature.home.ui.domain.model.DetailedBatch
import com.fendavo.feature.home.ui.domain.model.IndividualSchedule
import com.fendavo.feature.home.ui.domain.model.Subject
import com.fendavo.feature.home.ui.domain.model.Syllabus
import com.fendavo.feature.home.ui.domain.model.Teacher
import com.fendavo.feature.slot.data.dto.Slot
import com.fendavo.feature.slot.presentation.SlotStatus

/**
 * Declares no members of its own and serves only to group State, Event and Effect under one name.
 */
interface DetailedBatchContract {
    /**
     * copy() is shallow, so faqs and weeklySchedule keep pointing at the same SnapshotStateList
     * after a copy. Changing one of those lists in place changes it in every State built from it,
     * not only in the newest one.
     */
    data class State(
        val isLoadedOnce: Boolean = false,
        val currentSelectedTab: Int = 0,
        val currentlySelectedOption: Option = Option.Details,
        val currentBatchId: String = "",
        val detailedBatch: DetailedBatch? = null,
        val faqs: SnapshotStateList<Faq> = mutableStateListOf(),
        val demoVideos: List<DemoVideo> = listOf(),
        val teacherDetail: TeacherDetail? = null,
        val isTeacherBottomSheetVisible: Boolean = false,
        val selectedSubjectInStudyRoom: Subject? = null,
        val allChapters: AllChapter = AllChapter(listOf()),
        val weeklySchedule: SnapshotStateList<IndividualSchedule> = listOf<IndividualSchedule>().toMutableStateList(),
        val homeWorkWebViewUrl: String = "",
        val currentlySelectedClassRating: Int = 0,
        val currentlySelectedClassTypeId: String = "",
        val isRatingSuccessFul: Boolean = false,
        val isRatingBottomSheetVisible: Boolean = false,
        val reasons: List<String> = listOf(
            "Explanation not clear",
            "Less Energy",
            "Smartboard notes not proper",
            "Wrong concept taught",
            "Tech issue",
            "Others"
        ),
        val user: User = User(),
        val slotStatus: SlotStatus = SlotStatus.NOT_APPLICABLE,
        val isSlotsBottomSheetVisible: Boolean = false,
        val slots: Map<String, List<Slot>> = mapOf(),
        val currentlySelectedClassSummary: String = "",
        val currentlySelectedClassFeedbackIsNeutral: Boolean = true,
        val isFeedBackNeutral: Boolean = true,
        val isLoading: Boolean = false
    )

    /**
     * Parameterless events are data objects, so each one has a single instance and a readable
     * toString.
     */
    sealed class Event {
        data class GetBatchDetails(val batchId: String) : Event()
        data class OnTeacherClicked(val teacher: Teacher) : Event()
        data class ChangeTab(val idx: Int) : Event()
        data class ChangeOption(val option: Option) : Event()
        data class OnSubjectSelected(val subject: Subject?) : Event()
        data class OnChapterClicked(val chapter: Chapter) : Event()
        data class OnFaqClicked(val faqId: String) : Event()
        data class OnShareClick(val message: String) : Event()
        data class OnRatingClicked(val rating: Int, val typeId: String) : Event()
        data class OnChangeRatingBottomSheetState(val isVisible: Boolean) : Event()
        data class RatingSubmitted(val reason: String, val selectedReasonsIdx: List<Int>) : Event()
        data class BuyNowClickEvent(val model: BuyNowEventModel) : Event()
        // model defaults to null, so this event can be sent with only a batchId when there is no
        // buy-now data.
        data class OnNavigateToOrderSummary(val batchId: String, val  model: BuyNowEventModel? = null) : Event()
        data class EnrollStudent(val batchId: String) : Event()
        // Carries no payload, so only the event's type says what is requested.
        data object UpdatePurchaseState: Event()
        data class OnBookSlot(val selectedSlot: Slot) : Event()
        data object GetSlots : Event()
        data class ChangeSlotsSheetState(val isVisible: Boolean) : Event()
        data class OnCheckoutScheduleClickEvent(val action: String, val syllabus: Syllabus) : Event()
        data class LoadVideoPlayer(val url: String) : Event()
        data object DismissTeacherBottomSheet : Event()
        data object RaiseEnquiry: Event()

        data class OnScheduleClickEvent(
            val individualSchedule: IndividualSchedule,
            val type: String,
            val fromPage: String
        ) : Event()

        // Has the same four fields as OnJoinZoomClass, but as a separate subclass. A when branch,
        // and equality, tell the two apart by type, not by field values.
        data class OnJoinLiveClass(
            val individualSchedule: IndividualSchedule,
            val type: String,
            val fromPage: String,
            val id: String
        ) : Event()

        data class OnJoinZoomClass(
            val individualSchedule: IndividualSchedule,
            val type: String,
            val fromPage: String,
            val id: String
        ) : Event()

        // Shares its simple name with Effect.DownloadFile. Code inside the interface that uses
        // both must name them as Event.DownloadFile and Effect.DownloadFile.
        data class DownloadFile(val fileUrl: String, val fileName: String) : Event()
        data class ViewFile(val url: String) : Event()
        data class DemoVideoClicked(val demoVideo: DemoVideo) : Event()
        data object AvailableSoon : Event()
        data object NotAPremiumWebRtc : Event()
    }

    /**
     * Unlike State, these describe one-time actions with no lasting value, so each one is meant to
     * be handled once.
     */
    sealed class Effect {
        data class OnPlanRefresh(val navigateToHome: Boolean): Effect()
        /**
         * Only detailedBatch and blpUrl may be null. Every slug, id and name field must be given.
         */
        data class NavigateToChapterDetails(
            val detailedBatch: DetailedBatch?,
            val batchSlug: String,
            val batchId: String,
            val subjectSlug: String,
            val chapterSlug: String,
            val chapterName: String,
            val subjectName: String,
            val blpUrl: String?
        ): Effect()
        data class NavigateToPdfViewer(val fileUrl: String): Effect()
        data class NavigateToOrderSummary(val batchId: String): Effect()
        data class OnShareChooser(val message: String): Effect()
        /**
         * Differs from OpenVideoPlayer only by the added id, which travels with the url for live
         * playback.
         */
        data class OpenLiveVideoPlayer(val url: String, val id: String) : Effect()
        data class OpenVideoPlayer(val url: String) : Effect()
        data class DownloadFile(val fileUrl: String, val fileName: String) : Effect()
    }
}
