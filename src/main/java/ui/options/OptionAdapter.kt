/*
 * Recycler adapter for answer options. It inflates one option item per holder and forwards each
 * holder's selection callback to an optional listener that can be swapped at any time.
 */
package ui.options

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import app.base.BaseAdapter
import app.ui.binding.ItemOptionBinding
import com.fendavo.data.remote.response.Byte.Option

class OptionAdapter(
    parentLifecycle: Lifecycle,
    data: ArrayList<Option>,
    private var selectionListener: ((Int, Option) -> Unit)? = null
) : BaseAdapter(parentLifecycle, @Suppress("UNCHECKED_CAST") (data as ArrayList<Any>)) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OptionViewHolder {
        val binding = ItemOptionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // The holder's callback goes through dispatchSelection and does not capture the listener,
        // so a later setSelectionListener also reaches holders that already exist.
        return OptionViewHolder(binding) { position, result ->
            dispatchSelection(position, result)
        }
    }

    private fun dispatchSelection(position: Int, result: Option) {
        // With no listener set, selections are dropped.
        selectionListener?.invoke(position, result)
    }

    fun setSelectionListener(listener: ((Int, Option) -> Unit)?) {
        selectionListener = listener
    }
}
