/*
 * Binds one list row for a subject's current topic, with a colored header, progress indicators,
 * and either a certificate card or a short window of lessons. Emitted data reaches bindTopic,
 * which always calls bindHeader and then takes one branch. The certificate branch shows the
 * certificate card. The other branch, showTopicSections, picks up to three chapters and projects
 * around the current one and hands them to the injected LessonAdapter. Click callbacks from that
 * adapter, the full-course button and the certificate card are forwarded to the constructor
 * lambdas. Those clicks rely on the state that the last bindTopic stored.
 */
package app.home.curriculum

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseViewHolder
import app.di.AppComponent
import app.home.model.CertificateLaunchData
import app.home.model.LessonData
import app.lesson.LessonAdapter
import app.ui.binding.CertificateBinding2
import app.ui.binding.ItemCurrentTopicBinding
import app.util.ContentKind
import app.util.ShapeableImageUtils
import app.util.hide
import app.util.invisible
import app.util.show
import com.fendavo.R
import com.fendavo.data.model.SubjectCurrentTopicData
import com.fendavo.data.remote.response.Certificate
import com.fendavo.data.remote.response.Chapter
import com.fendavo.data.remote.response.Project
import com.fendavo.data.remote.response.Topic
import image.ImageLoader
import javax.inject.Inject

/**
 * The four lambdas receive l() instead of the nested adapter's position, together with the clicked
 * chapter, project, certificate data or subject id.
 */
class SubjectTopicViewHolder(
    binding: ItemCurrentTopicBinding,
    fetchItemSize: () -> Int,
    private val conceptItemSelectionListener: (Int, Chapter) -> Unit,
    private val projectItemSelectionListener: (Int, Project) -> Unit,
    private val certificateItemSelectionListener: (Int, CertificateLaunchData) -> Unit,
    private val showFullCourse: (Int, String?) -> Unit
) : BaseViewHolder<ItemCurrentTopicBinding, SubjectTopicViewModel>(binding, fetchItemSize) {

    /**
     * This field is filled by injectComponent, then attached to rvTopics in setupItemView and
     * given click listeners in bindListeners.
     */
    @Inject
    lateinit var currentTopicAdapter: LessonAdapter

    @Inject
    lateinit var linearLayoutManager: LinearLayoutManager

    /**
     * This field is assigned in setupItemView. Because it is lateinit, bindTopic throws
     * UninitializedPropertyAccessException if it runs before setupItemView.
     */
    private lateinit var certificateBinding: CertificateBinding2
    /**
     * This field is written by bindTopic and read by the full-course click. A click before the
     * first bind throws UninitializedPropertyAccessException.
     */
    private lateinit var currentSubjectId: String

    override fun injectComponent(viewHolderComponent: AppComponent) {
        viewHolderComponent.inject(this)
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // The handler is bindTopic, so every value delivered from the view model's live data
        // rebinds the whole row.
        viewModel.getLiveData().j(this) {
            bindTopic(it)
        }
    }

    override fun setupItemView(view: View) {
        certificateBinding = binding.certificateLayout
        binding.rvTopics.run {
            adapter = currentTopicAdapter
            layoutManager = linearLayoutManager
        }
        bindListeners()
    }

    private fun bindListeners() {
        // The nested adapter's position argument is passed on here, but the handlers below ignore
        // it.
        currentTopicAdapter.setChapterClickListener { position: Int, data: Chapter ->
            onConceptItemClick(position, data)
        }
        currentTopicAdapter.setProjectClickListener { position: Int, data: Project ->
            onProjectItemClick(position, data)
        }
        binding.tvFullCourse.setOnClickListener {
            onFullCourseClick(it)
        }
    }

    private fun onConceptItemClick(position: Int, data: Chapter) {
        // The parameter position is unused: the outer listener receives l() with the chapter.
        conceptItemSelectionListener(l(), data)
    }

    private fun onProjectItemClick(position: Int, data: Project) {
        projectItemSelectionListener(l(), data)
    }

    private fun onFullCourseClick(view: View) {
        showFullCourse(l(), currentSubjectId)
    }

    /**
     * Color.parseColor throws IllegalArgumentException on a string it cannot parse. textColor
     * colors the text and progress fills, while backgroundColor colors the tracks and backgrounds.
     */
    private fun applyColors(textColor: String, backgroundColor: String) {
        binding.apply {
            subjectNameText.setTextColor(Color.parseColor(textColor))
            progressPercentText.setTextColor(Color.parseColor(textColor))
            subjectProgress.progressTintList = ColorStateList.valueOf(Color.parseColor(textColor))
            subjectProgress.progressBackgroundTintList = ColorStateList.valueOf(Color.parseColor(backgroundColor))
            subjectProgress.progressDrawable = a.resources.getDrawable(R.drawable.progress_limit)
            topView.setBackgroundColor(Color.parseColor(backgroundColor))
            mcvFullCourse.setCardBackgroundColor(Color.parseColor(backgroundColor))

            completionProgress.apply {
                progressColor= Color.parseColor(textColor)
                progressBackgroundColor = Color.parseColor(backgroundColor)
            }

            tvFullCourse.setTextColor(Color.parseColor(textColor))
        }
    }

    private fun bindCertificate(pathId: String, certificate: Certificate?) {
        // The listener is replaced on every bind, so a click uses the pathId and certificate from
        // the latest data.
        certificateBinding.certificateCard.setOnClickListener {
            onCertificateClick(pathId, certificate, it)
        }
    }

    private fun onCertificateClick(pathId: String, certificate: Certificate?, view: View) {
        certificateItemSelectionListener(l(), CertificateLaunchData(pathId, certificate))
    }

    private fun bindTopic(data: SubjectCurrentTopicData) {
        currentSubjectId = data.subjectId
        bindHeader(data)
        // Both flags must be true for the certificate branch. Otherwise the lesson list is built
        // and the certificate layout is hidden.
        if (data.isCompleted && data.isCertificateAvailable) {
            bindCertificate(data.pathId, data.certificate)
            binding.apply {
                clTopic.invisible()
                mcvFullCourse.hide()
            }
            certificateBinding.clParent.show()
        } else {
            showTopicSections(data.topic, data.textColor, data.backgroundColor)
            binding.clTopic.show()
            binding.mcvFullCourse.show()
            certificateBinding.clParent.hide()
        }
    }

    private fun updateProgress(progress: Long) {
        binding.apply {
            // The width and rounding are reapplied on every call, before the new progress value.
            completionProgress.setProgressWidth(8f)
            completionProgress.isRounded = true
            completionProgress.setProgress(progress)
        }
    }

    /**
     * The chosen chapters go into one CONCEPT entry and the projects into one PROJECT entry, with
     * the concept entry first. The colors are written onto every chapter and project of the topic,
     * not only onto the shown ones.
     */
    private fun showTopicSections(topic: Topic, colorText: String, colorBackground: String) {
        val items = mutableListOf<LessonData>()
        val chapters = mutableListOf<Chapter>()
        val projects = mutableListOf<Project>()
        val curriculumConcepts = topic.chapters
        val curriculumProjects = topic.projects
        if (curriculumConcepts.isNotEmpty())
            // map is used only for its side effect, and its result is discarded.
            curriculumConcepts.map {
                it.textColor = colorText
                it.backgroundColor = colorBackground
            }
        if (curriculumProjects.isNotEmpty())
            curriculumProjects.map {
                it.textColor = colorText
                it.backgroundColor = colorBackground
            }
        // A current chapter takes priority: projects are searched only when no chapter is current.
        val selectedConceptIndex = topic.chapters.indexOfFirst {
            it.isCurrent
        }
        if (selectedConceptIndex == -1) {
            val selectedProjectIndex = topic.projects.indexOfFirst {
                it.isCurrent
            }
            // The when branches are tested top-down. With a single project, index 0 matches the 0
            // branch before the size - 1 branch.
            when (selectedProjectIndex) {
                -1 -> {
                    // No current project either: nothing is added
                }
                0 -> {
                    // With no chapters only the first projects are added.
                    if (curriculumConcepts.isNotEmpty()) {
                        // With at least 2 projects add the last concept and the first two projects,
                        // else up to the last two concepts and the only project
                        if (curriculumProjects.size >= 2) {
                            // For example, 5 chapters and 4 projects with project 0 current give
                            // [chapter 4] and [project 0, project 1].
                            chapters.add(curriculumConcepts[curriculumConcepts.size - 1])
                            projects.add(curriculumProjects[selectedProjectIndex])
                            projects.add(curriculumProjects[selectedProjectIndex + 1])
                        } else {
                            // Walking downTo and inserting at the front keeps chapter order, e.g.
                            // 4 chapters give [2, 3].
                            for (index in curriculumConcepts.size - 1 downTo 0) {
                                if (chapters.size < 2) {
                                    chapters.add(0, curriculumConcepts[index])
                                }
                            }
                            projects.add(curriculumProjects[selectedProjectIndex])
                        }
                    } else {
                        // When there are no chapters, this takes the first three projects, or
                        // fewer if fewer exist.
                        projects.addAll(curriculumProjects.take(3))
                    }
                }
                // This branch is reached only for index 1 or more, because 0 is matched first.
                // With 2 projects, one chapter, the last, is added to reach three items. With 3 or
                // more projects, no chapters are added.
                curriculumProjects.size - 1 -> {
                    projects.addAll(curriculumProjects.takeLast(3))
                    //Add concepts to meet project and concept size to 3
                    for (index in curriculumConcepts.size - 1 downTo 0) {
                        if ((chapters.size + projects.size) < 3) {
                            chapters.add(curriculumConcepts[index])
                        }
                    }
                }
                else -> {
                    // A current project in the middle shows its previous, current and next
                    // projects.
                    projects.add(curriculumProjects[selectedProjectIndex - 1])
                    projects.add(curriculumProjects[selectedProjectIndex])
                    projects.add(curriculumProjects[selectedProjectIndex + 1])
                }
            }
        } else {
            when (selectedConceptIndex) {
                // The first current chapter shows up to three chapters from the start, then
                // projects fill the remaining slots. For example, 1 chapter and 5 projects give
                // [chapter 0] and [project 0, project 1].
                0 -> {
                    for (index in curriculumConcepts.indices) {
                        if (index < curriculumConcepts.size && chapters.size < 3) {
                            chapters.add(curriculumConcepts[index])
                        }
                    }
                    for (index in curriculumProjects.indices) {
                        if (chapters.size + projects.size < 3) {
                            projects.add(curriculumProjects[index])
                        }
                    }
                }
                // This branch is reached only when there are 2 or more chapters, because a single
                // chapter has index 0 and matches the branch above.
                curriculumConcepts.size - 1 -> {
                    if (curriculumProjects.isNotEmpty()) {
                        chapters.add(curriculumConcepts[selectedConceptIndex - 1])
                        chapters.add(curriculumConcepts[selectedConceptIndex])//Add last two concepts
                        projects.add(curriculumProjects[0])//Add only one project
                    } else {
                        //If projects is empty then add the last three concepts
                        for (index in curriculumConcepts.size - 1 downTo 0) {
                            if (chapters.size < 3) {
                                chapters.add(0, curriculumConcepts[index])
                            }
                        }
                    }
                }
                else -> {
                    // A middle chapter shows its previous, current and next chapters.
                    chapters.add(curriculumConcepts[selectedConceptIndex - 1])
                    chapters.add(curriculumConcepts[selectedConceptIndex])
                    chapters.add(curriculumConcepts[selectedConceptIndex + 1])
                }
            }
        }
        // isFirst marks the first shown item of both groups combined, and isLast marks the last
        // one. So a chapter gets isLast only when no project follows it.
        if (chapters.isNotEmpty()) {
            chapters.first().isFirst = true
            if (projects.isEmpty()) {
                chapters.last().isLast = true
            }
            items.add(
                LessonData(
                    type = ContentKind.CONCEPT,
                    conceptLessons = chapters
                )
            )
        }
        if (projects.isNotEmpty()) {
            if (chapters.isEmpty()) {
                projects.first().isFirst = true
            }
            projects.last().isLast = true
            items.add(
                LessonData(
                    type = ContentKind.PROJECT,
                    projectLessons = projects
                )
            )
        }
        // If no chapter or project is current, items stays empty, yet the list is still shown and
        // the shimmer hidden.
        currentTopicAdapter.setItems(items)

        binding.rvTopics.show()
        binding.shimmerFrameLayout.hide()
    }

    private fun bindHeader(data: SubjectCurrentTopicData) {
        applyColors(data.textColor, data.backgroundColor)
        // With null progress the ring is reset to zero.
        data.topic.progress?.run {
            updateProgress(this.toLong())
        } ?: updateProgress(0L)
        ImageLoader.with(a)
                .w(data.topic.iconUrl)
                .c0(R.color.gray)
                .F0(binding.ivTopicIcon)

        // The corner radius comes from the dimen_22 resource and is applied on every bind.
        ShapeableImageUtils.setCornerRadius(binding.ivTopicIcon,
                binding.root.resources.getDimension(R.dimen.dimen_22))

        binding.subjectNameText.text = data.subjectName
        binding.progressPercentText.text = a.resources.getString(R.string.label_percent, data.progress)
        // toInt() truncates any fraction of data.progress.
        binding.subjectProgress.progress = data.progress.toInt()

        binding.topicNameText.text = data.topic.name
        binding.totalConceptsText.text = a.resources.getString(R.string.label_chapters_count, data.topic.chapters.size.toString())
        // With no projects, both the project count and its separator circle are hidden.
        if (data.topic.projects.isEmpty()) {
            binding.viewCircle.hide()
            binding.tvTotalProjects.hide()
        } else {
            binding.tvTotalProjects.text = a.resources.getQuantityString(R.plurals.label_games_count,
                data.topic.projects.size, data.topic.projects.size)
            binding.viewCircle.show()
            binding.tvTotalProjects.show()
        }


        // viewEnd is shown only on the row flagged as the last item.
        if (data.isLastItem) {
            binding.viewEnd.show()
        } else {
            binding.viewEnd.hide()
        }
        binding.completionProgress.setBackgroundResource(R.drawable.circle_shape)
        // tvFullCourse is shown on every bind. In the certificate branch its card, mcvFullCourse,
        // is hidden afterwards, so it is not seen there.
        binding.tvFullCourse.show()
    }
}
