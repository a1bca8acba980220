/*
 * Builds the rows of a video language option list and passes each row's selection to the adapter's
 * owner. Each ItemSelectionViewHolder gets a callback that goes through notifySelection to the
 * current selectionListener, which can be set at construction or replaced later. A null listener
 * drops the event.
 */
package app.itemselection

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import app.base.BaseAdapter
import app.home.model.VideoLanguageData
import app.ui.binding.ItemVideoOptionBinding

class ItemSelectionAdapter(parentLifecycle: Lifecycle, data: ArrayList<VideoLanguageData>, selectionListener: ((Int, Int) -> Unit)? = null) :
    BaseAdapter(parentLifecycle, @Suppress("UNCHECKED_CAST") (data as ArrayList<Any>)) {
    private var selectionListener: ((Int, Int) -> Unit)? = selectionListener

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemSelectionViewHolder {
        val inflater: LayoutInflater = LayoutInflater.from(parent.context)
        val binding: ItemVideoOptionBinding = ItemVideoOptionBinding.inflate(inflater, parent, false)
        // The lambda reads the listener only when a selection fires, so a listener swapped in
        // after rows exist still receives their events.
        return ItemSelectionViewHolder(binding) { position: Int, data: Int ->
            notifySelection(position, data)
        }
    }

    private fun notifySelection(position: Int, data: Int) {
        selectionListener?.invoke(position, data)
    }

    fun setSelectionListener(listener: ((Int, Int) -> Unit)?) {
        this.selectionListener = listener
    }
}
