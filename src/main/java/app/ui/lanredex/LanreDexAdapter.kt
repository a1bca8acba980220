/*
 * Feeds chapter previews into a RecyclerView, building one LanreDexViewHolder per row and routing
 * each row's selection to an optional listener that can be replaced.
 */
package app.ui.lanredex

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.lifecycle.Lifecycle

import app.base.BaseAdapter

import app.ui.binding.ItemLanreDexPreviewBinding

import com.fendavo.data.remote.response.StreamModuleTaskTopicChapterPreview

class LanreDexAdapter constructor(
    parentLifecycle: Lifecycle,
    private val conceptLessons: ArrayList<StreamModuleTaskTopicChapterPreview>,
    private var itemClickListener: ((position: Int, StreamModuleTaskTopicChapterPreview) -> Unit)? = null
) : BaseAdapter(parentLifecycle, @Suppress("UNCHECKED_CAST") (conceptLessons as ArrayList<Any>)) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LanreDexViewHolder {
        val binding =
            ItemLanreDexPreviewBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        // The listener field is read only when a row fires, so one set later through
        // setItemClickListener still reaches existing holders. With no listener set, selections
        // are dropped. The size lambda also reads the current itemCount on each call.
        return LanreDexViewHolder(binding, { itemCount }) { position, viewModel ->
            itemClickListener?.invoke(position, viewModel)
        }
    }

    fun setItemClickListener(listener: ((position: Int, StreamModuleTaskTopicChapterPreview) -> Unit)?) {
        this.itemClickListener = listener
    }
}
