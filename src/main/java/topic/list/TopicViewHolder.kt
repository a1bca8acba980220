/*
 * Binds one row of a topic list. The row shows an icon, a title, chapter and project counts, a
 * circular completion bar and connecting divider lines. It also holds a nested lesson list that is
 * visible only when the topic is expanded. Data arrives through the item view model's liveData,
 * whose SessionItemState is unwrapped to its task's topic and progress before binding. The
 * injected lesson adapter and layout manager are attached to the nested RecyclerView in
 * setupItemView, and chapter and project clicks from that adapter come back through this holder.
 * isConfigAvailable clears the image, title, bar background and nested list.
 */
package topic.list

import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import ui.lesson.LessonListAdapter as AdapterHolder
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
import app.course4.ModuleViewModel as TopicItemViewModel

class TopicViewHolder(
    binding: ItemTopicActivityBinding,
    fetchItemSize: (() -> Int),
    private val topicItemItemSelectionListener: (Int, Topic) -> Unit,
    private val lanreDexItemSelectionListener: (Int, Chapter) -> Unit,
    private val pelneLinItemSelectionListener: (Int, Project) -> Unit
) : BaseViewHolder(binding, { fetchItemSize() }) {
    // Casts the binding held by BaseViewHolder back to this row's binding type.
    private val itemBinding get() = binding as ItemTopicActivityBinding

    // Field-injected, so it can be read only after injectComponent has run; setupItemView reads
    // both injected fields.
    @Inject
    lateinit var lessonAdapter: AdapterHolder

    @Inject
    lateinit var linearLayoutManager: LinearLayoutManager

    private fun setDividerVisibility(hideTop: Boolean, hideBottom: Boolean) {
        if (hideTop) {
            ViewHelper.hide(itemBinding.viewTop)
        } else {
            ViewHelper.show(itemBinding.viewTop)
        }

        // hideBottom also hides viewMiddle, so a row flagged last shows neither lower line.
        if (hideBottom) {
            ViewHelper.hide(itemBinding.viewBottom)
            ViewHelper.hide(itemBinding.viewMiddle)
        } else {
            ViewHelper.show(itemBinding.viewBottom)
            ViewHelper.show(itemBinding.viewMiddle)
        }
    }

    private fun bindStreamModuleTask(state: SessionItemState) {
        // A state with no task or no topic leaves the row as it was, without rebinding.
        state.task?.topic?.let { topic ->
            bindTopic(topic, state.task.progressPct)
            // This runs after bindTopic, so the state's isFirst and isLast override the topic's
            // own flags for viewTop and viewBottom; viewMiddle is set only here.
            setDividerVisibility(state.isFirst, state.isLast)
        }
    }

    private fun bindProgress(progress: Long) {
        itemBinding.apply {
            pbTopicCompletion.progressWidth = 8f
            pbTopicCompletion.isRounded = true
            pbTopicCompletion.progressColor =
                ContextCompat.getColor(itemView.context, R.color.orange400)
            pbTopicCompletion.progressBackgroundColor =
                ContextCompat.getColor(itemView.context, R.color.gray100)
            pbTopicCompletion.progress = progress.toFloat()
        }
    }

    private fun bindLessons(
        topic: Topic
    ) {
        // Builds at most two entries, concepts first and then projects, skipping empty groups. A
        // topic with neither hands the adapter an empty list.
        val items = mutableListOf<LessonData>()
        if (topic.chapters.isNotEmpty()) {
            items.add(LessonData(type = ContentKind.CONCEPT, conceptLessons = topic.chapters))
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
        itemBinding.apply {
            ImageLoader.with(itemView)
                .load(topic.icon)
                .placeholder(R.drawable.background_gray)
                .error(R.drawable.background_gray)
                .into(ivTopicIcon)
            tvTopicName.text = topic.title
            tvTotalConcepts.text = itemView.resources.getString(
                R.string.label_chapters_count, topic.chapters.size.toString()
            )
            // With no projects, the project count and viewCircle are hidden. Otherwise the plural
            // form follows the project count, for example one project against three.
            if (topic.projects.isEmpty()) {
                ViewHelper.hide(viewCircle)
                ViewHelper.hide(tvTotalProjects)
            } else {
                tvTotalProjects.text = itemView.resources.getQuantityString(
                    R.plurals.label_games_count, topic.projects.size, topic.projects.size
                )
                ViewHelper.show(viewCircle)
                ViewHelper.show(tvTotalProjects)
            }
            // isConfigAvailable resets this background to none, so every bind sets it again.
            pbTopicCompletion.setBackgroundResource(R.drawable.circle_shape)
            // Expansion comes from the topic itself; nothing in this class changes it.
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
                viewBottom.visibility = View.GONE
            } else {
                viewBottom.visibility = View.VISIBLE
            }
        }
        // Lessons go to the adapter even while the nested list is hidden.
        bindLessons(topic)
    }

    private fun onItemClick(view: View) {
    }

    private fun onChapterSelected(index: Int, data: Chapter) {
        (viewModel as TopicItemViewModel).onLanreDexSelected(bindingAdapterPosition, data)
        lanreDexItemSelectionListener.invoke(bindingAdapterPosition, data)
    }

    private fun onProjectSelected(index: Int, data: Project) {
        (viewModel as TopicItemViewModel).onPelneLinSelected(bindingAdapterPosition, data)
        pelneLinItemSelectionListener.invoke(bindingAdapterPosition, data)
    }

    override fun isConfigAvailable() {
        super.isConfigAvailable()
        itemBinding.apply {
            // A resource id of 0 removes the background here and clears the image on the next
            // line.
            pbTopicCompletion.setBackgroundResource(0)
            ivTopicIcon.setImageResource(0)
            tvTopicName.text = null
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
            bindStreamModuleTask(state as SessionItemState)
        }
    }

    override fun setupItemView(view: View) {
        itemBinding.rvLesson.apply {
            // The lateinit fields throw if they are read before injection, so this setup depends
            // on injectComponent having run first.
            adapter = lessonAdapter
            layoutManager = linearLayoutManager
        }
        view.setOnClickListener {
            onItemClick(it)
        }
        // Nested clicks go through this holder's handlers, which add the row position before
        // forwarding them.
        lessonAdapter.setOnChapterClick { index, data ->
            onChapterSelected(index, data)
        }
        lessonAdapter.setOnProjectClick { index, data ->
            onProjectSelected(index, data)
        }
    }
}
