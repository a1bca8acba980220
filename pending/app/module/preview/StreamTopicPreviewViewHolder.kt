/*
 * Binds one topic preview row in a stream module list. It observes the row's view model, and when
 * a state with a topic arrives it fills the header views and gives an injected adapter a list of
 * concept and project entries. Click handling is wired once in setupItemView: a tap on the whole
 * row goes to the topic callback, and the adapter's concept and project clicks each go to their
 * own callback. setupItemView attaches the injected adapter and layout manager to the list, so
 * injection must already have happened when it runs.
 */
package app.module.preview

import adapter.StreamModuleViewModel
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseViewHolder
import app.di.AppComponent
import app.home.model.CompetitionItemState
import app.home.model.LanreDexEvent
import app.image.ImageLoader
import lesson.list.LessonListAdapter
import app.ui.DimensionUtils
import app.ui.binding.HomeTopicTaskBinding
import app.util.ContentKind
import app.util.hide
import app.util.show
import com.fendavo.R
import com.fendavo.data.remote.response.StreamModuleTaskTopicPreview
import javax.inject.Inject

class StreamTopicPreviewViewHolder(binding: HomeTopicTaskBinding,
                                   fetchItemSize: () -> Unit,
                                   private val topicItemItemClickListener: () -> Unit,
                                   private val lanreDexItemClickListener: () -> Unit,
                                   private val pelneLinItemClickListener: () -> Unit) : BaseViewHolder(binding, fetchItemSize) {

    /**
     * Holds the concept and project entries built in bindConceptAndProjects; its click listeners
     * are set in setupItemView.
     */
    @Inject
    lateinit var topicPreviewAdapter: LessonListAdapter

    @Inject
    lateinit var linearLayoutManager: LinearLayoutManager

    override fun injectComponent(viewHolderComponent: AppComponent) {
        viewHolderComponent.injectTopicPreviewViewHolder(this)
    }

    /**
     * Each emission is cast to CompetitionItemState, so a value of any other type throws a
     * ClassCastException here.
     */
    override fun observeViewModel() {
        super.observeViewModel()
        (viewModel as StreamModuleViewModel).mLiveData.observe(this, Observer { data ->
            onTopicPreviewChanged(data as CompetitionItemState)
        })
    }

    /**
     * viewStart is hidden when start is true and shown when it is false.
     */
    private fun setStartViewVisibility(start: Boolean, bottom: Boolean) {
        val topicBinding = binding as HomeTopicTaskBinding
        if (start) {
            hide(topicBinding.viewStart)
        } else {
            show(topicBinding.viewStart)
        }
    }

    /**
     * If the state has no preview, or the preview has no topic, nothing is rebound or toggled and
     * the views stay as they were.
     */
    private fun onTopicPreviewChanged(state: CompetitionItemState) {
        val topicPreview = state.preview?.topic
        topicPreview?.let {
            bindTopicPreview(it)
            setStartViewVisibility(state.isStartVisible, state.isBottomVisible)
        }
    }

    /**
     * Builds at most two entries, concepts first and then projects, and adds each only when its
     * list is non-empty; if both lists are empty the adapter gets an empty list. Only the project
     * entry carries hasBothConceptAndProject.
     */
    private fun bindConceptAndProjects(topicPreview: StreamModuleTaskTopicPreview) {
        val conceptList = arrayListOf<LanreDexEvent>()
        val hasBothConceptAndProject = topicPreview.chapters.isNotEmpty() && topicPreview.projects.isNotEmpty()
        if (topicPreview.chapters.isNotEmpty()) {
            val conceptEvent = LanreDexEvent(kind = ContentKind.CONCEPT, concepts = topicPreview.chapters)
            conceptList.add(conceptEvent)
        }
        if (topicPreview.projects.isNotEmpty()) {
            val projectEvent = LanreDexEvent(kind = ContentKind.PROJECT, projects = topicPreview.projects, hasBothConceptAndProject = hasBothConceptAndProject)
            conceptList.add(projectEvent)
        }

        // Set layout width depending on content
        val topicBinding = binding as HomeTopicTaskBinding
        val layoutParams = topicBinding.lessonList.layoutParams
        // The width grows with the content: 3 chapters and 2 projects give 3*100 + 2*176 = 652 dp,
        // which is then converted to pixels. With no chapters and no projects the width is 0.
        val width = topicPreview.chapters.size * 100 + topicPreview.projects.size * 176
        layoutParams.width = DimensionUtils.dpToPx(width).toInt()
        // Assigning layoutParams again makes the view request a new layout with the changed width.
        topicBinding.lessonList.layoutParams = layoutParams

        topicPreviewAdapter.setItems(conceptList)
    }


    private fun bindTopicPreview(topicPreview: StreamModuleTaskTopicPreview) {

        val topicBinding = binding as HomeTopicTaskBinding
        topicPreview.let { topic ->

            topicBinding.apply {
                // The gray background shows while the image loads and stays if loading fails.
                ImageLoader.with(itemView).load(topic.imageUrl)
                        .placeholder(R.drawable.background_gray)
                        .error(R.drawable.background_gray)
                        .into(topicIcon)

                topicName.text = topic.title
                // The chapter count is passed into the format string as text, not as a number.
                totalConcepts.text = itemView.resources.getString(R.string.label_chapters_count, topic.chapters.size.toString())
                if (topic.projects.isEmpty()) {
                    // Hide number of projects if none
                    hide(viewCircle)
                    hide(tvTotalProjects)
                } else {
                    // The size is passed twice: once to choose the plural form and once as the
                    // format argument, so for example 1 project takes the singular form.
                    tvTotalProjects.text = itemView.resources.getQuantityString(R.plurals.label_games_count, topic.projects.size, topic.projects.size)

                    // Show number of projects if not empty
                    show(viewCircle)
                    show(tvTotalProjects)
                }

                completionProgress.setBackgroundResource(R.drawable.circle_shape)
            }

            // This runs after the header views are filled, so the list width and its entries are
            // updated in the same bind.
            bindConceptAndProjects(topic)
        }

    }

    private fun onTopicItemClick(view: View) {
        topicItemItemClickListener()
    }

    private fun onLanreDexClick() {
        lanreDexItemClickListener()
    }

    private fun onPelneLinClick() {
        pelneLinItemClickListener()

    }

    override fun setupItemView(view: View) {
        val topicBinding = binding as HomeTopicTaskBinding
        topicBinding.apply {
            lessonList.adapter = topicPreviewAdapter
            lessonList.layoutManager = linearLayoutManager
            lessonList.setHasFixedSize(true)

            // The whole row is clickable; taps on the adapter's items are routed separately below.
            view.setOnClickListener { view -> onTopicItemClick(view) }
        }
        topicPreviewAdapter.setConceptClickListener { onLanreDexClick() }
        topicPreviewAdapter.setProjectClickListener { onPelneLinClick() }

    }
}
