/*
 * Supplies rows for a list of Topic items, inflating an ItemLearningTopicBinding for each row and
 * wrapping it in a TopicHolder. The topic, chapter and project click callbacks are nullable and
 * can come from the constructor or the setters. Each holder gets lambdas that call the private
 * notify methods, which read the callback only when a click happens, so a callback set after rows
 * exist still receives clicks.
 */
package app.lessons.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.l
import app.base.BaseAdapter
import app.ui.binding.ItemLearningTopicBinding
import com.fendavo.data.remote.response.Chapter
import com.fendavo.data.remote.response.Project
import com.fendavo.data.remote.response.Topic

class LearningTopicAdapter(
    parentLifecycle: l, data: ArrayList<Topic>,
    private var topicClickListener: ((Int, Topic) -> Unit)? = null,
    private var chapterClickListener: ((Int, Chapter) -> Unit)? = null,
    private var projectClickListener: ((Int, Project) -> Unit)? = null,
) :
    BaseAdapter(parentLifecycle, data) {

    /**
     * Refers to the same list object passed in as data, because init assigns it without copying.
     */
    private val items: ArrayList<Topic>

    init {
        this.items = data
    }

    fun setTopicClickListener(listener: ((Int, Topic) -> Unit)?) {
        this.topicClickListener = listener
    }

    fun setChapterClickListener(listener: ((Int, Chapter) -> Unit)?) {
        this.chapterClickListener = listener
    }

    fun setProjectClickListener(listener: ((Int, Project) -> Unit)?) {
        this.projectClickListener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TopicHolder {
        val binding = ItemLearningTopicBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        // viewType is not read, so every row uses this one layout. The size lambda calls
        // getItemSize() each time it runs, so it gives the current count rather than the count
        // when the row was created.
        return TopicHolder(
            binding,
            { getItemSize() },
            { position, data -> notifyTopicClickListener(position, data) },
            { position, data -> notifyChapterClickListener(position, data) },
            { position, data -> notifyProjectClickListener(position, data) })
    }

    /**
     * When no listener is set, the safe call makes the click do nothing.
     */
    private fun notifyTopicClickListener(position: Int, data: Topic) {
        topicClickListener?.invoke(position, data)
    }

    private fun notifyChapterClickListener(position: Int, data: Chapter) {
        chapterClickListener?.invoke(position, data)
    }

    private fun notifyProjectClickListener(position: Int, data: Project) {
        projectClickListener?.invoke(position, data)
    }
}
