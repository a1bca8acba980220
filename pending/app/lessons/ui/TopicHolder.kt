/*
 * Binds one topic row, made of a header with icon, name, chapter and project counts, a circular
 * progress indicator, connector views and a nested list of lesson groups. Each liveData emission
 * from TopicViewModel rebinds the row. Each selectedTopic emission goes to the topic listener.
 * Tapping the row asks the view model to toggle expansion, and its re-emission shows or hides
 * rvLesson. Chapter and project clicks in the nested adapter go to the parent's listeners.
 */
package app.lessons.ui

import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseViewHolder
import app.di.AppComponent
import app.home.model.LessonData
import app.ui.binding.ItemLearningTopicBinding
import app.util.ContentKind
import app.util.ShapeableImageUtils
import app.util.hide
import app.util.show
import com.fendavo.R
import com.fendavo.data.remote.response.Chapter
import com.fendavo.data.remote.response.Project
import com.fendavo.data.remote.response.Topic
import imaging.ImageLoader
import javax.inject.Inject
import lessonlist.AdapterHolder

class TopicHolder(
    binding: ItemLearningTopicBinding, fetchItemSize: () -> Int,
    private val topicItemItemSelectionListener: (Int, Topic) -> Unit,
    private val lanreDexItemSelectionListener: (Int, Chapter) -> Unit,
    private val pelneLinItemSelectionListener: (Int, Project) -> Unit
) : BaseViewHolder(binding, fetchItemSize) {

    /**
     * Nested adapter that receives the lesson groups built by submitLessons. Like
     * linearLayoutManager, it is filled by injectComponent.
     */
    @Inject
    lateinit var lessonAdapter: AdapterHolder

    @Inject
    lateinit var linearLayoutManager: LinearLayoutManager

    override fun injectComponent(viewHolderComponent: AppComponent) {
        viewHolderComponent.inject(this)
    }

    /**
     * liveData emissions rebind the row, and selectedTopic emissions go to the topic listener.
     * toggleTopicExpanded makes both fire.
     */
    override fun observeViewModel() {
        super.observeViewModel()
        (viewModel as TopicViewModel).liveData.observe(this) { data -> onTopicLoaded(data as Topic) }
        (viewModel as TopicViewModel).selectedTopic.observe(this) { data -> notifyTopicSelected(data as Topic) }
    }

    override fun setupItemView(view: View) {
        (binding as ItemLearningTopicBinding).rvLesson.apply {
            adapter = lessonAdapter
            layoutManager = linearLayoutManager

        }
        view.setOnClickListener { onRootClick(it) }
        lessonAdapter.setChapterClickListener { pos, data -> dispatchChapterClick(pos, data) }
        lessonAdapter.setProjectClickListener { pos, data -> dispatchProjectClick(pos, data) }
    }

    private fun notifyTopicSelected(data: Topic) {
        topicItemItemSelectionListener.invoke(l(), data)
    }

    /**
     * Clears the progress background, icon and name, and hides the lesson list and bottom
     * connector, so nothing of an earlier topic stays visible. bindTopic sets each of these again.
     */
    override fun isConfigAvailable() {
        super.isConfigAvailable()
        (binding as ItemLearningTopicBinding).apply {
            completionProgress.setBackgroundResource(0)
            ivTopicIcon.setImageResource(0)
            topicName.text = null
            rvLesson.isVisible = false
            viewBottom.isVisible = false
        }
    }

    private fun onTopicLoaded(data: Topic) {
        bindTopic(data)
    }

    private fun bindTopic(data: Topic) {
        // A null progress skips updateProgress, so the indicator keeps its earlier value and
        // styling.
        data.progress?.let { updateProgress(it.toLong()) }
        (binding as ItemLearningTopicBinding).apply {
            ImageLoader.with(itemView)
                .load(data.icon)
                .placeholder(R.color.gray)
                .into(ivTopicIcon)
            ShapeableImageUtils.setCornerRadius(
                ivTopicIcon,
                root.resources.getDimension(R.dimen.dimen_22)
            )
            topicName.text = data.name
            totalConcepts.text = itemView.resources.getString(
                R.string.label_chapters_count,
                data.chapters.size.toString()
            )
            // With no projects, the separator dot and project label are hidden. Otherwise the
            // project count picks the plural form and also fills it in, so 1 and 3 projects can
            // read differently.
            if (data.projects.isEmpty()) {
                viewCircle.hide()
                tvTotalProjects.hide()
            } else {
                tvTotalProjects.text = itemView.resources.getQuantityString(
                    R.plurals.label_games_count,
                    data.projects.size,
                    data.projects.size
                )
                viewCircle.show()
                tvTotalProjects.show()
            }
            // Restores the circle background that isConfigAvailable cleared to 0.
            completionProgress.setBackgroundResource(R.drawable.circle_shape)
            if (data.isExpanded) {
                rvLesson.isVisible = true
            } else {
                rvLesson.isVisible = false
            }
            // LearningTopicHolder sets these flags, so the first topic drops its top connector and
            // the last topic drops its bottom one.
            if (data.isFirst) viewTop.hide() else viewTop.show()
            if (data.isLast) viewBottom.isVisible = false else viewBottom.isVisible = true
        }
        submitLessons(data)
    }

    /**
     * Builds at most two groups: one CONCEPT group with all chapters and one PROJECT group with
     * all projects. A topic with 3 chapters and no projects gives a single CONCEPT item, and one
     * with neither gives an empty list.
     */
    private fun submitLessons(data: Topic) {
        val items: ArrayList<LessonData> = arrayListOf()
        if (data.chapters.isNotEmpty()) {
            items.add(LessonData(ContentKind.CONCEPT, data.chapters))
        }
        if (data.projects.isNotEmpty()) {
            items.add(LessonData(ContentKind.PROJECT, projectLessons = data.projects))
        }
        lessonAdapter.setItems(items)
    }

    private fun updateProgress(progress: Long) {
        (binding as ItemLearningTopicBinding).apply {
            // The style is set on every call, before the value: an 8f stroke, rounded ends, orange
            // progress and a light gray track.
            completionProgress.setProgressWidth(8f)
            completionProgress.setRounded(true)
            completionProgress.setProgressColor(
                ContextCompat.getColor(
                    itemView.context,
                    R.color.orange400
                )
            )
            completionProgress.setProgressBackgroundColor(
                ContextCompat.getColor(
                    itemView.context,
                    R.color.gray100
                )
            )
            completionProgress.setProgress(progress)
        }
    }

    /**
     * Does not change the view directly; the view model toggles the topic, and its re-emitted
     * liveData drives the rebind.
     */
    private fun onRootClick(itemView: View) {
        (viewModel as TopicViewModel).toggleTopicExpanded(l())
    }

    private fun dispatchChapterClick(pos: Int, data: Chapter) {
        lanreDexItemSelectionListener.invoke(k(), data)
    }

    private fun dispatchProjectClick(pos: Int, data: Project) {
        pelneLinItemSelectionListener.invoke(k(), data)
    }
}
