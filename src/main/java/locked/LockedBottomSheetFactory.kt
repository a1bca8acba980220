/*
 * Shows a bottom sheet telling the user that content is locked. The factory puts the title into
 * the fragment arguments, and the sheet reads it back when its view is built, so the title
 * survives re-creation of the fragment. Both buttons only dismiss the sheet.
 */
package locked

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import app.ui.binding.ChapterLockedBinding
import com.fendavo.data.remote.response.Chapter
import com.fendavo.data.remote.response.Project
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** Builds the sheet that tells a chapter or project is still locked. */
object LockedBottomSheetFactory {
    fun create(chapter: Chapter?, project: Project?): LockedBottomSheet = LockedBottomSheet().apply {
        // The chapter title is used first, then the project's course title; when both are null the
        // title text is left empty.
        arguments = bundleOf("title" to (chapter?.title ?: project?.course?.title))
    }
}

class LockedBottomSheet : BottomSheetDialogFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ChapterLockedBinding.inflate(inflater, container, false).apply {
            titleText.text = arguments?.getString("title")
            closeIcon.setOnClickListener { dismiss() }
            startButton.setOnClickListener { dismiss() }
        }.root

    fun showBottomSheet(fragmentManager: FragmentManager, tag: String) {
        // Skipped once the manager has saved its state, because show would then commit after
        // onSaveInstanceState and throw IllegalStateException.
        if (!fragmentManager.isStateSaved) show(fragmentManager, tag)
    }
}
