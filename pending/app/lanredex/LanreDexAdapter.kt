/*
 * Supplies a ChapterViewHolder tile for each chapter in the list, creating the same holder
 * whatever the view type. Each holder's chapter selection is relayed to an optional listener.
 */
package app.lanredex

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.l_2
import app.base.BaseAdapter
import app.ui.binding.LanreDexItemBinding
import com.fendavo.data.remote.response.Chapter

class LanreDexAdapter(
    parentLifecycle: l_2,
    private val data: ArrayList<Chapter>,
    var selectionListener: ((position: Int, chapter: Chapter) -> Unit)? = null,
) : BaseAdapter(parentLifecycle, data) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChapterViewHolder {
        val binding = LanreDexItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        // Method references are passed rather than selectionListener itself, so holders still
        // reach a listener that is assigned after they are created.
        return ChapterViewHolder(binding, ::fetchItemSize, ::notifyChapterSelected)
    }

    private fun fetchItemSize(): Int {
        return itemCount
    }

    /**
     * Reads selectionListener at call time; while it is null, the selection is dropped.
     */
    private fun notifyChapterSelected(position: Int, chapter: Chapter) {
        selectionListener?.invoke(position, chapter)
    }
}
