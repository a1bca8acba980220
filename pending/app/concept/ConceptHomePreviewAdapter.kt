/*
 * Adapter for concept previews. Each holder it creates gets a live item-count supplier and a
 * selection callback. Selections from any holder are forwarded to the optional
 * itemSelectionListener, which an owner such as ConceptSectionViewHolder sets after construction.
 */
package app.concept

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import app.base.BaseAdapter
import app.ui.binding.ConceptItemBinding
import com.fendavo.data.remote.response.StreamModuleTaskTopicChapterPreview

class ConceptHomePreviewAdapter(
    parentLifecycle: LifecycleOwner,
    private val items: ArrayList<StreamModuleTaskTopicChapterPreview>,
    var itemSelectionListener: ((Int, StreamModuleTaskTopicChapterPreview) -> Unit)? = null
) : BaseAdapter(parentLifecycle, items) {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ConceptItemViewHolder {
        val itemBinding =
            ConceptItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ConceptItemViewHolder(
            itemBinding,
            { currentItemCount() },
            { position, selectedConcept -> onItemSelected(position, selectedConcept) })
    }

    /**
     * Passed to holders as a lambda, so each call returns the count at that moment rather than the
     * count when the holder was created.
     */
    private fun currentItemCount(): Int {
        return itemCount
    }

    private fun onItemSelected(itemPosition: Int, selectedLesson: StreamModuleTaskTopicChapterPreview) {
        itemSelectionListener?.invoke(itemPosition, selectedLesson)
    }
}
