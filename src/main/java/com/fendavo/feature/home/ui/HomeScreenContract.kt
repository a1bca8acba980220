/*
 * Declares the home screen's contract as three nested types. Event lists the actions and requests
 * the screen can raise. State is the snapshot the screen draws from. Effect lists one-time
 * outcomes such as navigation, toasts, file downloads, video playback and sharing. Some events and
 * effects carry the same payload, as both DownloadFile types hold a HomeWork, so an event can be
 * forwarded as an effect without reshaping data. State is a data class, so a new value comes from
 * copy, yet its SnapshotStateList fields are mutable lists that a copy shares with the value it
 * came from.
 */
package com.fendavo.feature.home.ui

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.fendavo.core.user.domain.model.BoosterTitles
import com.fendavo.core.user.domain.model.Cohort
import com.fendavo.core.user.domain.model.Offerings
import com.fendavo.core.user.domain.model.User
import com.fendavo.feature.home.ui.domain.model.DemoSession
import com.fendavo.feature.home.ui.domain.model.HomeWork
import com.fendavo.feature.home.ui.domain.model.IndividualAnimatedVideo
import com.fendavo.feature.home.ui.domain.model.IndividualBatch
import com.fendavo.feature.home.ui.domain.model.IndividualPurchasedBatches
import com.fendavo.feature.home.ui.domain.model.IndividualSchedule
import com.fendavo.feature.home.ui.domain.model.Testimonial
import com.fendavo.feature.slot.data.dto.Slot
import com.fendavo.feature.slot.presentation.SlotStatus

/**
 * Declares no members of its own and only groups the three nested types, so nothing implements it
 * to gain behaviour.
 */
interface HomeScreenContract {

    /**
     * Sealed, so any exhaustive when over Event stops compiling if a new subclass is added without
     * a matching branch.
     */
    sealed class Event {
        data class EnrollStudent(val batchId: String): Event()
        data class RatingSubmitted(val reason: String, val selectedReasonsIdx : List<Int>): Event()
        data class TrackJoinSession(val demoSession : DemoSession): Event()
        data object OnWeeklyScheduleClicked: Event()
        data object OnShareClicked: Event()
        data object RaiseEnquiry: Event()
        /**
         * OnJoinLiveClass and OnJoinZoomClass below hold identical fields, so only the subclass
         * itself tells the two join requests apart, and code handling them has to branch on the
         * type rather than the data.
         */
        data class OnJoinLiveClass(
            val individualSchedule: IndividualSchedule,
            val type: String,
            val fromPage: String,
            val scheduleId: String,
            val batchId: String
        ): Event()
        data class OnJoinZoomClass(
            val individualSchedule: IndividualSchedule,
            val type: String,
            val fromPage: String,
            val scheduleId: String,
            val batchId: String
        ): Event()
        data class ViewFile(val fileUrl: String) : Event()
        /**
         * Unlike the two join events above, this one carries no separate scheduleId or batchId,
         * only the schedule, type and fromPage.
         */
        data class OnJoinClassClicked(val individualSchedule: IndividualSchedule, val type: String, val fromPage: String): Event()
        data class OnAnimatedVideoClick(val individualAnimatedVideo: IndividualAnimatedVideo): Event()
        data class OnCohortSelect(val cohort: Cohort): Event()
        data class OnBatchSelect(val batch: IndividualPurchasedBatches): Event()
        /**
         * Carries the LazyListState object itself, a mutable Compose holder, so whoever keeps it
         * sees later scroll changes rather than a frozen position.
         */
        data class OnListStateChange(val state: LazyListState): Event()
        data class OnProfileIconClicked(val model : ProfileClickModel): Event()
        data class OnRatingClicked(val rating: Int, val typeId: String): Event()
        data class OnChangeRatingBottomSheetState(val isVisible: Boolean): Event()
        /**
         * demoSession is nullable, so this event can be sent with isVisible and no session chosen.
         */
        data class OnBookingClicked(val isVisible: Boolean, val demoSession: DemoSession?): Event()
        data object OnBookSession: Event()
        data object GetSlots : Event()
        data object BookNowClickEvent: Event()
        data class DownloadFile(val homeWork: HomeWork): Event()
        data class OnNavigateToOrderSummaryClick(val batchId: String): Event()
        data class OnNavigateToDetailBatchClick(val individualBatch: IndividualBatch): Event()
        data class OnAttachmentClick(
            val isVisible: Boolean
        ) : Event()
        /**
         * Passes the Slot data-layer class straight through the UI contract, so changes to that
         * class reach every user of this event.
         */
        data class OnBookSlot(
            val selectedSlot: Slot
        ) : Event()
        data class ChangeSlotsSheetState(
            val isVisible: Boolean
        ) : Event()
        data object AvailableSoon: Event()
        data object NotAPremiumWebRtc : Event()
        data object OnViewAllClassesClicked : Event()
        data object RefreshData : Event()
    }

    /**
     * Defaults describe the first frame: isHomeScreenLoading and isTodayClassesLoading start true,
     * and the other flags start false. Each default mutableStateListOf() runs once per
     * construction, so two States built without those arguments get separate lists. copy keeps the
     * same list instance, though, so changing currentlySelectedCohortMasterOfferings,
     * weeklySchedule or demoSessions in place shows up in every copy, and an old and a new copy
     * still compare equal afterwards. The reasons default holds six fixed entries whose order is
     * part of the value.
     */
    data class State(
        val isHomeScreenLoading: Boolean = true,
        val isPullToRefreshLoading: Boolean = false,
        val isTodayClassesLoading: Boolean = true,
        val user: User = User(),
        val currentlySelectedCohort: Cohort? = null,
        val currentlySelectedBatch: IndividualPurchasedBatches? = null,
        val cohortList: List<Cohort> = listOf(),
        val allOffering: Map<Pair<String,String>, List<Offerings>> = emptyMap(),
        val boosterCohortTitles: Map<String, BoosterTitles> = emptyMap(),
        val currentlySelectedCohortOffering: List<Offerings> = listOf(),
        val currentlySelectedCohortBoosterOfferings: List<IndividualBatch> = listOf(),
        val currentlySelectedCohortMasterOfferings: SnapshotStateList<IndividualBatch> = mutableStateListOf(),
        val currentlySelectedCohortBoosterHeading: String = "",
        val currentlySelectedCohortBoosterSubHeading: String = "",
        val allTestimonials: List<Testimonial> = emptyList(),
        val allAnimatedVideos: List<IndividualAnimatedVideo> = listOf(),
        val previewVideos: Map<String,String> = emptyMap(),
        val previewSelectedCohortUrl: String = "",
        val purchasedBatches: List<IndividualPurchasedBatches> = listOf(),
        val weeklySchedule: SnapshotStateList<IndividualSchedule> = mutableStateListOf(),
        val shouldShowMasterCourseInOrange: Boolean = false,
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
        val demoSessions: SnapshotStateList<DemoSession> = mutableStateListOf(),
        val currentlySelectedDemoSession: DemoSession?= null,
        val isBookDemoSessionSheetVisible: Boolean = false,
        val isBooked: Boolean = false,
        val isAttachmentBottomSheetVisible : Boolean = false,
        val isSlotsBottomSheetVisible: Boolean = false,
        val slotStatus : SlotStatus = SlotStatus.NOT_APPLICABLE,
        val slots : Map<String, List<Slot>> = emptyMap(),
        val slotDependentBatches : List<IndividualPurchasedBatches>? = null,
        val freeCohorts: List<IndividualBatch> = listOf(),
        val premiumCohorts: List<Offerings> = listOf(),
        val remarkTextFieldValue: String = "",
        val showRaiseEnquiryDialog: Boolean = false,
        val isDataLoading: Boolean = false,
    )

    /**
     * Sealed like Event; its members are one-time outcomes and none of them appears as a field of
     * State.
     */
    sealed class Effect {
        // scheduleId and batchId travel with the URL and match the fields carried by
        // OnJoinLiveClass and OnJoinZoomClass.
        data class OpenLiveVideoPlayer(val url: String, val scheduleId: String, val batchId: String): Effect()
        data class OpenVideoPlayer(val url: String): Effect()
        data class NavigateToPdfViewer(val fileUrl: String): Effect()
        data class DownloadFile(val homeWork: HomeWork): Effect()
        data class ShowToast(val message: String): Effect()
        data class NavigateToWeeklySchedule(val batchId: String): Effect()
        data class NavigateToViewAllClass(val batchId: String): Effect()
        data class NavigateToOrderSummaryScreen(val batchId: String): Effect()
        data object AccountDeleted: Effect()
        data object NavigateToUserProfile: Effect()
        data class NavigateToDetailBatchClick(val individualBatch: IndividualBatch): Effect()
        // Both the text and the image are plain Strings, the image given as a path rather than a
        // loaded bitmap.
        data class OpenShareChooser(val shareText: String, val shareImagePath: String): Effect()
    }
}
