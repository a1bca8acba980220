/*
 * Serves a list of LanreDexEvent items, showing each one as either a concept section or a project
 * list. getItemViewType returns the item's kind code, and onCreateViewHolder switches on that code
 * to inflate the matching binding and holder. A tap in either holder goes through a private
 * handler to an optional callback that takes no arguments. Each callback can be given in the
 * constructor or replaced later through its setter.
 */
package lesson.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import app.base.BaseAdapter
import app.base.BaseViewHolder
import app.concept.ConceptSectionViewHolder
import app.home.model.LanreDexEvent
import app.project.ProjectListViewHolder
import app.ui.binding.ConceptContainerBinding
import app.ui.binding.ItemHomeStreamContainerProjectBinding
import app.util.ContentKind
import com.fendavo.data.remote.response.StreamModuleTaskTopicChapterPreview
import com.fendavo.data.remote.response.StreamModuleTaskTopicProjectPreview

class LessonListAdapter(
    parentLifecycle: LifecycleOwner,
    private val lessonDataItems: ArrayList<LanreDexEvent>,
    private var conceptClickListener: (() -> Unit)? = null,
    private var projectClickListener: (() -> Unit)? = null,
    private var itemClickListener: ((position: Int, data: Any) -> Unit)? = null,
) : BaseAdapter<LanreDexEvent>(parentLifecycle, lessonDataItems) {

  /**
   * The holder's position and data reach this handler but are not passed on, so the callback only
   * signals that some concept was picked.
   */
  private fun onConceptItemClick(position: Int, data: StreamModuleTaskTopicChapterPreview) {
    // With no listener set, the safe call makes the tap do nothing.
    conceptClickListener?.invoke()
  }

  private fun onProjectItemClick(
      position: Int,
      data: StreamModuleTaskTopicProjectPreview,
  ) {
    projectClickListener?.invoke()
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
    // The view type is the content kind code of the item
    return when (viewType) {
      // These branch codes have to match what getItemViewType returns, so every item's kind code
      // must equal CONCEPT.code or PROJECT.code.
      ContentKind.CONCEPT.code -> {
        val binding =
            ConceptContainerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // The lambda calls the handler, and the handler reads the listener field when the tap
        // happens. A listener set later through the setter therefore also works for holders
        // created earlier.
        ConceptSectionViewHolder(
            binding,
            itemSelectionListener = { position, data -> onConceptItemClick(position, data) },
        )
      }
      ContentKind.PROJECT.code -> {
        val projectBinding =
            ItemHomeStreamContainerProjectBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false,
            )
        ProjectListViewHolder(
            projectBinding,
            itemSelectionListener = { position, data -> onProjectItemClick(position, data) },
        )
      }
      else -> {
        // An item whose kind has any other code makes row creation throw here.
        throw IllegalStateException("Unknown viewType $viewType")
      }
    }
  }

  /**
   * Passing null turns concept taps into no-ops.
   */
  fun setConceptClickListener(listener: (() -> Unit)?) {
    this.conceptClickListener = listener
  }

  fun setProjectClickListener(listener: (() -> Unit)?) {
    this.projectClickListener = listener
  }

  override fun getItemViewType(position: Int): Int {
    // Reads the item at the given position, so a position outside the list throws
    // IndexOutOfBoundsException.
    return this.lessonDataItems[position].kind.code
  }
}
