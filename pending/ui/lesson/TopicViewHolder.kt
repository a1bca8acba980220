/*
 * Renders one topic row: the topic's image, name, concept and project counts and a circular
 * completion bar, plus a horizontal inner list built by LessonListAdapter. Each SessionItemState
 * emitted by StreamViewModel.liveData rebinds the row when it carries a topic. The inner list gets
 * at most two entries, one holding all concepts and one holding all projects, and its width is set
 * from their counts. Chapter and project clicks travel from the inner holders through the adapter
 * callbacks to this holder. The holder then publishes each click to the view model and calls the
 * matching listener.
 */
package ui.lesson

import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseViewHolder
import app.di.AppComponent
import app.home.model.LessonData
import app.home.model.SessionItemState
import app.ui.binding.HomeTopicTaskBinding
import app.util.ContentKind
import util.hide
import util.show
import app.stream.curriculum.StreamViewModel
import display.DisplayUtils
import com.fendavo.R
import com.fendavo.data.remote.response.Chapter
import com.fendavo.data.remote.response.Project
import com.fendavo.data.remote.response.Topic

import image.ImageLoader

class TopicViewHolder(
    binding: HomeTopicTaskBinding,
    fetchItemSize: () -> Int,
    private var topicItemItemSelectionListener: (position: Int, topic: Topic) -> Unit,
    private var lanreDexItemSelectionListener: (position: Int, lesson: Chapter) -> Unit,
    private var pelneLinItemSelectionListener: (position: Int, lesson: Project) -> Unit
) : BaseViewHolder(binding, fetchItemSize) {

    /**
     * Like linearLayoutManager, this is lateinit: reading either before it is assigned throws
     * UninitializedPropertyAccessException. Both setupItemView and submitTopicItems read them, and
     * injectComponent hands this holder to AppComponent.inject.
     */
    lateinit var topicAdapter: LessonListAdapter
    lateinit var linearLayoutManager: LinearLayoutManager

    /**
     * A true showStartView hides viewStart and false shows it; onTaskItemChanged passes
     * isTopHidden straight in.
     */
    private fun setStartViewVisible(showStartView: Boolean, showEndView: Boolean) {
        val binding = binding as HomeTopicTaskBinding

        if (showStartView) {
            hide(binding.viewStart)
        } else {
            show(binding.viewStart)
        }
    }

    private fun updateProgress(progress: Long) {
        val binding = binding as HomeTopicTaskBinding
        // The style values are reapplied on every call before the value is set, so a recycled bar
        // ends each call with these settings.
        binding.completionProgress.run {
            progressWidth = 8f
            rounded = true
            progressColor = ContextCompat.getColor(itemView.context, R.color.orange400)
            progressBackgroundColor = ContextCompat.getColor(itemView.context, R.color.gray100)
            this.progress = progress
        }
    }

    private fun submitTopicItems(topic: Topic) {
        val projects = topic.projects
        val chapters = topic.concepts
        val projectsSize = projects.size
        val conceptSize = chapters.size

        // The project entry shows its start view only when concepts sit before it in the same
        // list. For example, 2 concepts and 1 project give true, while 0 concepts and 1 project
        // give false.
        val showContainerView = (chapters.isNotEmpty()) && (projects.isNotEmpty())
        // Concepts go first, then projects. A kind with no items adds no entry, so the list holds
        // zero, one or two LessonData values.
        val lessonItems = ArrayList<LessonData>().apply {
            if (chapters.isNotEmpty()) {
                this += LessonData(ContentKind.CONCEPT, chapters)
            }

            if (projects.isNotEmpty()) {
                this += LessonData(
                    ContentKind.PROJECT,
                    projectLessons = projects,
                    showViewStart = showContainerView
                )
            }
        }

        // Widen the list so every concept and project card fits
        (binding as HomeTopicTaskBinding).lessonList.apply {
            layoutParams = layoutParams.also {
                // The width is 100 dp per concept plus 176 dp per project, converted to pixels: 3
                // concepts and 2 projects give 300 + 352 = 652 dp, and a topic with neither gives
                // 0. Reassigning layoutParams makes the view request a new layout with the new
                // width.
                val lessonSize = DisplayUtils.dpToPx(conceptSize * 100 + projectsSize * 176).toInt()
                it.width = lessonSize
            }
        }

        topicAdapter.setItems(lessonItems)
    }

    private fun bindTopic(topic: Topic) {
        // A null progress skips updateProgress, so the bar keeps whatever value an earlier bind
        // left on this recycled view.
        topic.progress?.let {
            updateProgress(it)
        }

        with(binding as HomeTopicTaskBinding) {
            ImageLoader
                .with(itemView)
                .load(topic.imageUrl)
                .placeholder(R.drawable.background_gray)
                .error(R.drawable.background_gray)
                .into(topicIcon)

            topicName.text = topic.name
            // The concept count goes into a plain string resource as text, while the project count
            // below uses a plural resource.
            totalConcepts.text = itemView.resources.getString(
                R.string.label_chapters_count,
                topic.concepts.size.toString()
            )

            // With no projects, the separator circle and the project count are hidden. The else
            // branch shows them again because a recycled row may have hidden them.
            if (topic.projects.isEmpty()) {
                hide(viewCircle)
                hide(tvTotalProjects)
            } else {
                // The size is passed twice: first to pick the plural form, then as the format
                // argument.
                tvTotalProjects.text = itemView.resources.getQuantityString(
                    R.plurals.label_games_count,
                    topic.projects.size,
                    topic.projects.size
                )

                show(viewCircle)
                show(tvTotalProjects)
            }

            completionProgress.setBackgroundResource(R.drawable.circle_shape)
        }

        submitTopicItems(topic)
    }

    private fun onRootClick(view: View) {

    }

    /**
     * The inner position parameter is not used. Both the view model and the listener receive this
     * row's bindingAdapterPosition in the outer list, and the chapter identifies the inner item.
     * The view model is notified before the listener.
     */
    private fun onChapterClicked(position: Int, data: Chapter) {
        (viewModel as StreamViewModel).publishChapter(
            bindingAdapterPosition,
            data
        )

        lanreDexItemSelectionListener(
            bindingAdapterPosition,
            data
        );
    }

    /**
     * The same order applies as for chapters: the view model is told first, with the outer row
     * position, then the listener.
     */
    private fun onProjectClicked(position: Int, data: Project) {
        (viewModel as StreamViewModel).publishProject(
            bindingAdapterPosition,
            data
        )

        pelneLinItemSelectionListener(
            bindingAdapterPosition,
            data
        );
    }

    private fun onTaskItemChanged(taskItem: SessionItemState) {
        // A state without a task or without a topic leaves the row as it was last bound.
        taskItem.task?.topic?.let {
            bindTopic(it)
            setStartViewVisible(taskItem.isTopHidden, taskItem.isBottomHidden)
        }
    }

    override fun injectComponent(viewHolderComponent: AppComponent) {
        viewHolderComponent.inject(this)
    }

    override fun observeViewModel() {
        // Each emission rebinds the whole row through onTaskItemChanged.
        super.observeViewModel()
        (viewModel as StreamViewModel).liveData.observe(this, {
            onTaskItemChanged(it)
        })
    }

    override fun setupItemView(view: View) {
        (binding as HomeTopicTaskBinding).run {
            lessonList.adapter = topicAdapter
            lessonList.layoutManager = linearLayoutManager
            // setHasFixedSize tells the RecyclerView that item changes do not alter its own size;
            // the width is instead set explicitly by submitTopicItems.
            lessonList.setHasFixedSize(true)
        }

        view.setOnClickListener {
            onRootClick(it)
        }

        // The adapter's lambdas point at this holder's handlers, completing the path from an inner
        // card click to onChapterClicked or onProjectClicked.
        topicAdapter.run {
            this.setOnChapterClick { position, chapter ->
                onChapterClicked(position, chapter)
            }

            this.setOnProjectClick { position, project ->
                onProjectClicked(position, project)
            }
        }
    }

}
