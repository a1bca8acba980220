/*
 * Creates row holders for StreamInfoPreview items and routes each row's selection through
 * notifyItemSelected to the optional itemSelectionListener, which may be assigned after
 * construction.
 */
package app.lanrafen

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import app.base.BaseAdapter
import app.ui.binding.StreamTitleItemBinding
import com.fendavo.data.remote.response.StreamInfoPreview

class LanraFenAdapter(
    parentLifecycle: Lifecycle,
    private val items: ArrayList<StreamInfoPreview>,
    var itemSelectionListener: ((position: Int, data: StreamInfoPreview) -> Unit)? = null
) : BaseAdapter(
    parentLifecycle, @Suppress("UNCHECKED_CAST") (items as ArrayList<Any>)
) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LanraFenViewHolder {
        val binding = StreamTitleItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        // Passing itemCount as a lambda lets the holder read the live count each time, rather than
        // the count when the row was created.
        return LanraFenViewHolder(binding, { itemCount }) { position, data ->
            notifyItemSelected(position, data)
        }
    }

    private fun notifyItemSelected(position: Int, data: StreamInfoPreview) {
        // A null listener makes selection a no-op.
        itemSelectionListener?.let { itemClickListener ->
            itemClickListener(position, data)
        }
    }
}
