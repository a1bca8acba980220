/*
 * List adapter for stream rows. It hands the list to BaseAdapter and creates one StreamViewHolder
 * per row, giving each holder a way to read the current item count and a callback that forwards
 * selections.
 */
package app.feature.stream

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import app.base.BaseAdapter
import app.ui.binding.StreamTitleItemBinding
import com.fendavo.data.remote.response.StreamInfo

class StreamAdapter(parentLifecycle: Lifecycle, data: ArrayList<StreamInfo>, private var itemSelectionListener: ((Int, StreamInfo) -> Unit)? = null) : BaseAdapter(parentLifecycle, @Suppress("UNCHECKED_CAST") (data as ArrayList<Any>)) {
    private val streams: ArrayList<StreamInfo> = data

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StreamViewHolder {
        val binding = StreamTitleItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        // The lambda reads the itemSelectionListener field each time it runs, so a listener set
        // later with setItemSelectionListener still reaches rows created earlier. While the field
        // is null, selections are dropped.
        return StreamViewHolder(
            binding = binding,
            fetchItemSize = { itemCount },
            itemSelectionListener = { p, streamInfo ->
                itemSelectionListener?.invoke(p, streamInfo)
            },
        )
    }

    fun setItemSelectionListener(itemSelectionListener: ((Int, StreamInfo) -> Unit)?) {
        this.itemSelectionListener = itemSelectionListener
    }
}
