/*
 * Adapts a list of ProfileFrame items into ProfileFrameViewHolder rows, handing the list to the
 * base adapter as ArrayList<Any>. Each holder gets method references back into this adapter, so
 * the item count and the selection listener are read at call time rather than copied when the
 * holder is made.
 */
package app.profile.frame

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import app.base.BaseAdapter
import com.fendavo.data.remote.response.common.ProfileFrame
import app.ui.binding.ProfileFrameBinding

class ProfileFrameAdapter(
    parentLifecycle: LifecycleOwner,
    data: ArrayList<ProfileFrame>,
    private var itemSelectionListener: ((position: Int, data: ProfileFrame) -> Unit)? = null
) : BaseAdapter(parentLifecycle.lifecycle, @Suppress("UNCHECKED_CAST") (data as ArrayList<Any>)) {

    private val frames = data

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProfileFrameViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val itemBinding = ProfileFrameBinding.inflate(layoutInflater, parent, false)
        // Passing ::notifySelection instead of the listener itself means a listener set later
        // through setOnItemClickListener still reaches holders that already exist.
        return ProfileFrameViewHolder(
            itemBinding,
            fetchItemSize = ::countItems,
            itemSelectionListener = ::notifySelection
        )
    }

    fun setOnItemClickListener(listener: ((position: Int, data: ProfileFrame) -> Unit)?) {
        itemSelectionListener = listener
    }

    fun setFrames(frames: List<ProfileFrame>) = setItems(frames)

    private fun countItems(): Int = itemCount

    private fun notifySelection(position: Int, data: ProfileFrame) {
        // With no listener set, a selection is dropped silently.
        itemSelectionListener?.invoke(position, data)
    }
}
