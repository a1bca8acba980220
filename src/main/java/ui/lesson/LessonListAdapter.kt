/*
 * Supplies the inner list of a topic row: each LessonData entry is shown by either a concept
 * container holder or a project container holder, picked by its ContentKind code. The view type
 * returned for a position is the same code that onCreateViewHolder switches on. Clicks from the
 * created holders pass through this adapter's private handlers to whichever optional callbacks are
 * set at that moment.
 */
package ui.lesson

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import app.base.BaseAdapter
import app.base.BaseViewHolder
import app.home.concept.HomeStreamTopicConceptHolder
import app.home.model.LessonData
import app.ui.binding.ConceptContainerBinding
import app.ui.binding.ItemHomeStreamContainerProjectBinding
import app.util.ContentKind
import com.fendavo.data.remote.response.Chapter
import com.fendavo.data.remote.response.Project
import com.fendavo.data.remote.response.Topic
import home.stream.projects.HomeStreamTopicViewHolder

/**
 * The cast hands BaseAdapter the same list object, not a copy, and it is unchecked because generic
 * types are erased at runtime. All three callbacks default to null.
 */
class LessonListAdapter(
    parentLifecycle: Lifecycle,
    private val lessonDataItems: ArrayList<LessonData>,
    private var onChapterClick: ((position: Int, chapter: Chapter) -> Unit)? = null,
    private var onProjectClick: ((position: Int, project: Project) -> Unit)? = null,
    private var onTopicClick: ((position: Int, topic: Topic) -> Unit)? = null
) : BaseAdapter(parentLifecycle, @Suppress("UNCHECKED_CAST") (lessonDataItems as ArrayList<Any>)) {

    /**
     * A null callback makes the click do nothing. The holders call this method rather than
     * capturing the callback, so a callback set later through the setters also reaches holders
     * created earlier.
     */
    private fun onChapterClicked(position: Int, data: Chapter) {
        onChapterClick?.invoke(position, data)
    }

    private fun onProjectClicked(position: Int, data: Project) {
        onProjectClick?.invoke(position, data)
    }

    override fun getItemViewType(position: Int): Int {
        // This reads the entry's kind code. A code other than CONCEPT or PROJECT reaches the else
        // branch of onCreateViewHolder and throws.
        return lessonDataItems[position].type.code
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder  {
        return when (viewType) {
            ContentKind.CONCEPT.code -> {
                // The binding is inflated with attachToParent false because RecyclerView attaches
                // the item view itself.
                return HomeStreamTopicConceptHolder(
                    ConceptContainerBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    ),
                    { position, content ->
                        onChapterClicked(position, content)
                    }
                )
            }
            ContentKind.PROJECT.code -> {
                return HomeStreamTopicViewHolder(
                    ItemHomeStreamContainerProjectBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    ),
                    { position, content ->
                        onProjectClicked(position, content)
                    }
                )
            }
            else -> {
                throw IllegalStateException("Unknown viewType $viewType")
            }
        }
    }

    fun setOnChapterClick(onChapterClick: ((position: Int, content: Chapter) -> Unit)?) {
        this.onChapterClick = onChapterClick
    }

    fun setOnProjectClick(onProjectClick: ((position: Int, project: Project) -> Unit)?) {
        this.onProjectClick = onProjectClick
    }

}
