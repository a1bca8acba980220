/*
 * Shows a list of lesson items, choosing a concept holder or a project holder from each item's
 * content kind code. getItemViewType reads that code from lessonItems, and onCreateViewHolder
 * turns the code into a holder. Holders get private forwarding methods instead of the callbacks
 * themselves. As a result, listeners set later through the setters still reach rows that already
 * exist.
 */
package app.lesson

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import app.base.BaseAdapter
import app.base.BaseViewHolder
import app.chapters.ConceptFragment
import app.home.model.LessonData
import app.ui.binding.ConceptContainerBinding2
import app.ui.binding.ItemContainerProjectBinding
import app.util.ContentKind
import com.fendavo.data.remote.response.Chapter
import com.fendavo.data.remote.response.Project
import project.list.ProjectsViewHolder

class LessonAdapter(
    parentLifecycle: LifecycleOwner,
    private val lessonItems: ArrayList<LessonData>,
    private var onChapterClick: ((Int, Chapter) -> Unit)? = null,
    private var onProjectClick: ((Int, Project) -> Unit)? = null,
    private var onExtraClick: ((Int, Any) -> Unit)? = null
) : BaseAdapter(parentLifecycle, lessonItems) {

    /**
     * Only the CONCEPT and PROJECT codes are handled. Any other code returned by getItemViewType
     * throws here, so adding a new ContentKind to lessonItems needs a matching branch.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return when (viewType) {
            ContentKind.CONCEPT.code -> {
                val binding = ConceptContainerBinding2.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                // A method reference is passed rather than onChapterClick, so each tap reads
                // whatever listener is current at that moment.
                ConceptFragment(binding, ::notifyChapterClick)
            }

            ContentKind.PROJECT.code -> {
                val binding = ItemContainerProjectBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                ProjectsViewHolder(binding, ::notifyProjectClick)
            }

            else -> throw IllegalStateException("Unknown viewType $viewType")
        }
    }

    /**
     * Passing null turns chapter click handling off without rebuilding the holders.
     */
    fun setChapterClickListener(listener: ((Int, Chapter) -> Unit)?) {
        onChapterClick = listener
    }

    fun setProjectClickListener(listener: ((Int, Project) -> Unit)?) {
        onProjectClick = listener
    }

    /**
     * Nothing happens while no listener is set.
     */
    private fun notifyChapterClick(position: Int, chapter: Chapter) {
        onChapterClick?.invoke(position, chapter)
    }

    private fun notifyProjectClick(position: Int, project: Project) {
        onProjectClick?.invoke(position, project)
    }

    /**
     * Indexes lessonItems directly, so the list must hold an item at every position the adapter
     * reports.
     */
    override fun getItemViewType(position: Int): Int {
        return lessonItems[position].type.code
    }
}
