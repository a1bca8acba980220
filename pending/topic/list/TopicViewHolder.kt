package topic.list

import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.AdapterHolder
import app.base.BaseViewHolder
import app.di.AppComponent
import app.home.model.LessonData
import app.home.model.SessionItemState
import app.image.ImageLoader
import app.ui.binding.ItemTopicActivityBinding
import app.util.ContentKind
import app.util.ViewHelper
import com.fendavo.R
import com.fendavo.data.remote.response.Chapter
import com.fendavo.data.remote.response.Project
import com.fendavo.data.remote.response.Topic
import javax.inject.Inject
import topicitem.TopicItemViewModel

class TopicViewHolder(
    binding: ItemTopicActivityBinding,
    fetchItemSize: (() -> Int),
    private val topicItemItemSelectionListener: (Int, Topic) -> Unit,
    private val lanreDexItemSelectionListener: (Int, Chapter) -> Unit,
    private val pelneLinItemSelectionListener: (Int, Project) -> Unit
) : BaseViewHolder<ItemTopicActivityBinding>(binding, fetchItemSize) {

    @Inject
    lateinit var lessonAdapter: AdapterHolder

    @Inject
    lateinit var linearLayoutManager: LinearLayoutManager

    /**
     * The middle divider always follows the bottom one.
     */
    private fun setDividerVisibility(hideTop: Boolean, hideBottom: Boolean) {
        if (hideTop) {
            ViewHelper.hide(binding.viewTop)
        } else {
            ViewHelper.show(binding.viewTop)
        }

        if (hideBottom) {
            ViewHelper.hide(binding.viewBottom)
            ViewHelper.hide(binding.viewMiddle)
        } else {
            ViewHelper.show(binding.viewBottom)
            ViewHelper.show(binding.viewMiddle)
        }
    }

    private fun bindStreamModuleTask(state: SessionItemState) {
        // Nothing is rebound when the task or its topic is null, so the views keep what they last
        // showed.
        state.streamModuleTask?.topic?.let { topic ->
            bindTopic(topic, state.streamModuleTask.progress)
            // This runs after bindTopic, so the state's flags override the divider choices
            // bindTopic made from topic.isFirst and topic.isLast.
            setDividerVisibility(state.isTopHidden, state.isBottomHidden)
        }
    }

    private fun bindProgress(progress: Long) {
        binding.apply {
            completionProgress.progressWidth = 8f
            completionProgress.isRounded = true
            completionProgress.progressColor =
                ContextCompat.getColor(itemView.context, R.color.orange400)
            completionProgress.progressBackgroundColor =
                ContextCompat.getColor(itemView.context, R.color.gray100)
            completionProgress.progress = progress
        }
    }

    private fun bindLessons(
        topic: Topic
    ) {
        // Concepts always come before projects, giving at most two entries. A topic with neither
        // passes an empty list.
        val items = mutableListOf<LessonData>()
        if (topic.concepts.isNotEmpty()) {
            items.add(LessonData(type = ContentKind.CONCEPT, conceptLessons = topic.concepts))
        }

        if (topic.projects.isNotEmpty()) {
            items.add(LessonData(type = ContentKind.PROJECT, projectLessons = topic.projects))
        }
        lessonAdapter.setItems(items)
    }

    private fun bindTopic(
        topic: Topic,
        progress: Long
    ) {
        bindProgress(progress)
        binding.apply {
            ImageLoader.with(itemView)
                .load(topic.imageUrl)
                .placeholder(R.drawable.background_gray)
                .error(R.drawable.background_gray)
                .into(topicIcon)
            topicNameText.text = topic.name
            totalConceptsText.text = itemView.resources.getString(
                R.string.label_chapters_count, topic.concepts.size.toString()
            )
            // Each branch sets both views back, so a recycled holder does not keep the other
            // topic's visibility.
            if (topic.projects.isEmpty()) {
                ViewHelper.hide(viewCircle)
                ViewHelper.hide(tvTotalProjects)
            } else {
                // The count is passed twice: once to choose the plural form and once as the format
                // argument.
                tvTotalProjects.text = itemView.resources.getQuantityString(
                    R.plurals.label_games_count, topic.projects.size, topic.projects.size
                )
                ViewHelper.show(viewCircle)
                ViewHelper.show(tvTotalProjects)
            }
            // Reset to 0 in isConfigAvailable, so it is set again on every bind.
            completionProgress.setBackgroundResource(R.drawable.circle_shape)
            rvLesson.visibility = if (topic.isExpanded) {
                View.VISIBLE
            } else {
                View.GONE
            }

            if (topic.isFirst) {
                ViewHelper.hide(viewTop)
            } else {
                ViewHelper.show(viewTop)
            }

            if (topic.isLast) {
                // Only the bottom divider changes here. viewMiddle is left as setDividerVisibility
                // set it.
                viewBottom.visibility = View.GONE
            } else {
                viewBottom.visibility = View.VISIBLE
            }
        }
        bindLessons(topic)
    }

    private fun onItemClick(view: View) {
    }

    private fun onChapterSelected(index: Int, data: Chapter) {
        (viewModel as TopicItemViewModel).openChapter(l(), data)
        lanreDexItemSelectionListener.invoke(l(), data)
    }

    private fun onProjectSelected(index: Int, data: Project) {
        (viewModel as TopicItemViewModel).openProject(l(), data)
        pelneLinItemSelectionListener.invoke(l(), data)
    }

    /**
     * Clears the icon, name and progress background, and hides the lesson list and bottom divider,
     * so nothing from the previous binding remains visible.
     */
    override fun isConfigAvailable() {
        super.isConfigAvailable()
        binding.apply {
            completionProgress.setBackgroundResource(0)
            topicIcon.setImageResource(0)
            topicNameText.text = null
            rvLesson.visibility = View.GONE
            viewBottom.visibility = View.GONE
        }
    }

    override fun injectComponent(viewHolderComponent: AppComponent) {
        viewHolderComponent.inject(this)
    }

    override fun observeViewModel() {
        super.observeViewModel()

        (viewModel as TopicItemViewModel).liveData.observe(this) { state ->
            bindStreamModuleTask(state)
        }
    }

    override fun setupItemView(view: View) {
        // One injected adapter and layout manager per holder. Lesson selections are routed back
        // through the listeners set below.
        binding.rvLesson.apply {
            adapter = lessonAdapter
            layoutManager = linearLayoutManager
        }
        view.setOnClickListener {
            onItemClick(it)
        }
        lessonAdapter.setOnChapterSelected { index, data ->
            onChapterSelected(index, data)
        }
        lessonAdapter.setOnProjectSelected { index, data ->
            onProjectSelected(index, data)
        }
    }
}
