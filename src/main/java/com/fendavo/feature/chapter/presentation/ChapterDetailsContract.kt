/*
 * Declares the chapter details screen's contract as three nested types: Event for incoming user
 * actions and load requests, Effect for outgoing navigation, download and share requests, and
 * State for the data shown. Several pairs carry identical fields: ViewFile matches
 * NavigateToPdfViewer, Event.DownloadFile matches Effect.DownloadFile, and
 * OnNavigateToOrderSummary matches NavigateToOrderSummary.
 */
package com.fendavo.feature.chapter.presentation

import com.fendavo.core.molecules.AllVideoItems
import com.fendavo.core.molecules.NotesItems
import com.fendavo.core.molecules.VideoListItem
import com.fendavo.feature.chapter.data.remote.dto.Lecture
import com.fendavo.feature.chapter.data.remote.dto.Notes
import com.fendavo.feature.detailbatch.domain.model.AllChapter
import com.fendavo.feature.detailbatch.domain.model.Chapter
import com.fendavo.feature.home.ui.domain.model.BatchSummary

interface ChapterDetailsContract {

    /**
     * Sealed, so a `when` over events must cover every variant; the four Get…List objects carry no
     * arguments.
     */
    sealed class Event {
        data class OnScheduleClickEvent(
            val listItem: VideoListItem<Lecture>,
            val type: String, val fromPage: String
        ) : Event()

        data class OnNavigateToOrderSummary(val batchId: String) : Event()
        data class OnPurchaseSheet(val isVisible: Boolean) : Event()
        data class SetTab(val chapterSection: ChapterSection) : Event()
        data object GetLectureList : Event()
        data object GetDHASolList : Event()
        data object GetChapterPDFList : Event()
        data object GetClassNotesList : Event()
        data class EnrollStudent(val batchId: String) : Event()
        data object OnShareClick : Event()
        data class ShowSnackBar(val message: String) : Event()
        data class ViewFile(val note: Notes, val url: String) : Event()
        data class DownloadFile(val note: Notes, val url: String) : Event()
        /**
         * batchSummary and blpUrl may be null; batchSummary defaults to null, so it can be
         * omitted. The slugs and batchId are non-null here, although the matching State fields are
         * nullable.
         */
        data class SetInitialData(
            val batchSummary: BatchSummary? = null,
            val batchSlug: String,
            val subjectSlug: String,
            val chapterSlug: String,
            val chapterName: String,
            val subjectName: String,
            val batchId: String,
            val blpUrl: String?,
        ) : Event()
    }

    /**
     * Sealed like Event; each variant carries only the values needed for one navigation, download
     * or share request.
     */
    sealed class Effect {

        data class NavigateToPdfViewer(
            val note: Notes,
            val url: String,
        ) : Effect()


        data class NavigateToOrderSummary(
            val batchId: String,
        ) : Effect()

        data class DownloadFile(
            val note: Notes,
            val url: String
        ) : Effect()

        data class OnShareChooser(val message: String) : Effect()

    }

    /**
     * Every field has a default. With defaults, allChapters is empty, so currentChapter is null.
     * The four lecture, solution, PDF and note collections stay null until they are set.
     */
    data class State(
        val batchSummary: BatchSummary? = null,
        val currentSelectedTab: Int = 0,
        val currentlySelectedSection: ChapterSection = ChapterSection.Lecture,
        val allChapters: AllChapter = AllChapter(emptyList()),
        val allLecture: AllVideoItems<Lecture>? = null,
        val allDHASols: AllVideoItems<Lecture>? = null,
        val allChapterPDFs: NotesItems<Notes>? = null,
        val allClassNotes: NotesItems<Notes>? = null,
        val batchSlug: String? = null,
        val batchId: String? = null,
        val subjectSlug: String? = null,
        val chapterSlug: String? = null,
        val subjectName: String? = null,
        val blpUrl: String? = null,
        val chapterName: String = "About Chapter",
        val isPurchaseSheetVisible: Boolean = false
    ) {
        /** The opened chapter among allChapters (by its slug), with its class, test and note counts. */
        val currentChapter: Chapter?
            get() = allChapters.chapters.firstOrNull { it.chapterSlug == chapterSlug }
    }
}
