/*
 * Shows a bottom sheet telling the user a chapter is locked, built from a Chapter or a Project
 * passed in the fragment arguments. newInstance packs both into a Bundle that readArguments reads
 * back, and setupViews then fills in the image and subtitle and wires the two buttons. When a
 * chapter is present it takes precedence over the project, both for what is shown and for where
 * the primary button leads.
 */
package app.learning2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.base.BaseBottomSheetFragment
import app.ui.binding.ChapterLockedBinding
import com.fendavo.R
import com.fendavo.data.remote.response.Chapter
import com.fendavo.data.remote.response.Project
import com.fendavo.ui.lesson.LessonActivity
import com.fendavo.ui.mylearning.MyLearningActivity
import app.di.AppInjector
import app.helper.CurrentlySubjectLearningHelper
import image.ImageLoader
import app.util.ShapeableImageUtils

class LockedChapterDialog :
    BaseBottomSheetFragment<LearningViewModel, ChapterLockedBinding>() {

    lateinit var navigator: CurrentlySubjectLearningHelper

    /**
     * Both stay null until readArguments runs, and either may still be null afterwards because
     * newInstance accepts nulls.
     */
    private var chapter: Chapter? = null
    private var project: Project? = null

    private fun readArguments() {
        arguments?.let {
            with(it) {
                chapter = it.getParcelable("EXTRA_CHAPTER")
                project = it.getParcelable("EXTRA_PROJECT")
            }
        }
    }


    private fun bindClickListeners() {
        binding.startButton.setOnClickListener { onPrimaryButtonClicked(it) }
        binding.closeIcon.setOnClickListener { onCloseClicked(it) }
    }

    /**
     * With a chapter this opens the lesson, otherwise with a project it opens that project's
     * learning screen, and with neither it only closes; every path ends in dismiss. chapterId and
     * subjectId are force-unwrapped, so a chapter missing either throws here.
     */
    private fun onPrimaryButtonClicked(view: View?) {
        if (chapter != null) {
            startActivity(
                LessonActivity.createIntent(
                    requireContext(), chapter!!.chapterId!!,
                    chapter!!.subjectId!!, chapter!!.lessonIndex
                )
            )
        } else {
            if (project != null) startActivity(
                MyLearningActivity.createIntent(
                    requireContext(),
                    project!!.details.id,
                    false
                )
            )
        }
        dismiss()
    }

    private fun onCloseClicked(view: View?) {
        dismiss()
    }

    /**
     * Uses the same chapter-over-project order as the primary button; with neither, both values
     * fall back to empty strings so the subtitle still formats.
     */
    private fun bindChapterInfo() {
        var imageUrl: String
        var chapterName: String
        if (chapter != null) {
            imageUrl = chapter!!.imageUrl
            chapterName = chapter!!.name
        } else {
            if (project != null) {
                imageUrl = project!!.details.imageUrl
                chapterName = project!!.details.name
            } else {
                imageUrl = ""
                chapterName = ""
            }
        }

        ImageLoader
            .with(requireContext())
            .w(imageUrl)
            .c0(R.drawable.background_gray)
            .l(R.drawable.background_gray)
            .F0(binding.ivTitle)


        ShapeableImageUtils.setCornerRadius(
            binding.ivTitle,
            binding.root.resources.getDimension(R.dimen.dimen_48)
        )

        binding.subtitleText.text =
            getString(R.string.label_chapter_locked_info, chapterName)
    }

    override fun injectComponent(fragmentComponent: AppInjector) {
        fragmentComponent.inject(this)
    }

    /**
     * Arguments must be read before bindChapterInfo, otherwise chapter and project are still null
     * and the sheet shows empty text.
     */
    override fun setupViews(view: View) {
        readArguments()
        bindChapterInfo()
        bindClickListeners()
    }

    override fun observeViewModel() {
        super.observeViewModel()
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ChapterLockedBinding = ChapterLockedBinding.inflate(inflater)


    companion object {
        // Both arguments may be null, and the Bundle keys must match the literal strings in
        // readArguments, since values are looked up by those same keys.
        fun newInstance(
            chapter: Chapter?,
            project: Project?
        ): LockedChapterDialog {
            val berthSelector = Bundle()
            berthSelector.putParcelable("EXTRA_CHAPTER", chapter)
            berthSelector.putParcelable("EXTRA_PROJECT", project)
            val dialog = LockedChapterDialog()
            dialog.arguments = berthSelector
            return dialog
        }
    }
}
