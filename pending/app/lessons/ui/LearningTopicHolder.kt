/*
 * Shows a nested list of topics inside one row and passes clicks from it outward. setupItemView
 * attaches the injected LearningTopicAdapter and LinearLayoutManager to rvLearningTopic. It also
 * routes the adapter's topic, chapter and project callbacks to the three constructor listeners.
 * Each TopicData emitted by the LearningViewModel has its first and last topics marked, is handed
 * to the adapter, and makes the list visible.
 */
package app.lessons.ui

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseViewHolder
import app.di.AppComponent
import app.home.model.TopicData
import app.learning.LearningViewModel
import app.ui.binding.TopicItemBinding
import com.fendavo.data.remote.response.Chapter
import com.fendavo.data.remote.response.Project
import com.fendavo.data.remote.response.Topic
import javax.inject.Inject

class LearningTopicHolder(
    binding: TopicItemBinding, fetchItemSize: () -> Int,
    private val topicItemSelectionListener: (Int, Topic) -> Unit,
    private val lanreDexItemSelectionListener: (Int, Chapter) -> Unit,
    private val pelneLinItemSelectionListener: (Int, Project) -> Unit
) :BaseViewHolder(binding, fetchItemSize) {

    /**
     * Both lateinit fields are filled by injectComponent, and reading either one before it has run
     * throws.
     */
    @Inject
    lateinit var learningTopicAdapter: LearningTopicAdapter

    @Inject
    lateinit var linearLayoutManager: LinearLayoutManager

    override fun injectComponent(viewHolderComponent: AppComponent) {
        viewHolderComponent.inject(this)
    }

    /**
     * The casts to LearningViewModel and TopicData throw ClassCastException if the view model or
     * the emitted value has another type.
     */
    override fun observeViewModel() {
        super.observeViewModel()
        (viewModel as LearningViewModel).liveData.observe(this) { data ->
            onTopicsLoaded(data as TopicData)
        }
    }

    override fun setupItemView(view: View) {
        (binding as TopicItemBinding).rvLearningTopic.apply {
            adapter = learningTopicAdapter
            layoutManager = linearLayoutManager
        }
        learningTopicAdapter.apply {
            setTopicClickListener { pos, data -> dispatchTopicSelection(pos, data) }
            setChapterClickListener { pos, data -> dispatchChapterSelection(pos, data) }
            setProjectClickListener { pos, data -> dispatchProjectSelection(pos, data) }
        }
    }


    /**
     * TopicHolder.bindTopic reads the isFirst and isLast flags set here to hide the top and bottom
     * connector views. This method only sets them to true and never clears them. first() and
     * last() throw on an empty topics list.
     */
    private fun onTopicsLoaded(data: TopicData) {
        // Flag the first and last topics of the list
        if (data.isFirst()) {
            data.topics.first().isFirst = true
        }
        if (data.isLast()) {
            data.topics.last().isLast = true
        }
        learningTopicAdapter.submitItems(data.topics)
        (binding as TopicItemBinding).rvLearningTopic.visibility = View.VISIBLE
    }

    private fun dispatchTopicSelection(pos: Int, data: Topic) {
        topicItemSelectionListener.invoke(pos, data)
    }

    private fun dispatchChapterSelection(pos: Int, data: Chapter) {
        lanreDexItemSelectionListener.invoke(pos, data)
    }

    private fun dispatchProjectSelection(pos: Int, data: Project) {
        pelneLinItemSelectionListener.invoke(pos, data)
    }
}
