/*
 * Builds chapter row holders over a list kept by the base adapter; row selections pass through to
 * itemSelectionListener.
 */
package app.chapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import app.base.BaseAdapter
import app.ui.binding.ItemConceptBinding
import com.fendavo.data.remote.response.Chapter

class ChapterAdapter(parentLifecycle: Lifecycle, private val data: ArrayList<Chapter>, var itemSelectionListener: ((Int, Chapter) -> Unit)? = null) : BaseAdapter(parentLifecycle, data) {
    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): ChapterViewHolder {
        val binding = ItemConceptBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // The listener is read on each selection, so setting it after holders exist still takes
        // effect.
        return ChapterViewHolder(binding, { getItemSize() }) { position, concept -> itemSelectionListener?.invoke(position, concept) }
    }
}
