/*
 * Turns video speed options into SpeedViewHolder rows and passes a chosen option, with its index,
 * to an optional listener. The typed list is cast to ArrayList<Any> for BaseAdapter. The cast is
 * unchecked and does not copy the list itself.
 */
package app.speed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import app.base.BaseAdapter
import app.home.model.VideoSpeed as VideoSpeedOption
import app.ui.binding.ItemVideoOptionBinding

class SpeedAdapter(
    parentLifecycle: Lifecycle,
    data: ArrayList<VideoSpeedOption>,
    private var selectionListener: ((Int, VideoSpeedOption) -> Unit)? = null
) :
    BaseAdapter(
        parentLifecycle, @Suppress("UNCHECKED_CAST") (data as ArrayList<Any>)
    ) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SpeedViewHolder {
        val binding = ItemVideoOptionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SpeedViewHolder(binding) { index, data ->
            notifySelection(index, data)
        }
    }

    fun setSelectionListener(listener: ((Int, VideoSpeedOption) -> Unit)?) {
        this.selectionListener = listener
    }

    /**
     * A null listener turns selection into a no-op.
     */
    private fun notifySelection(index: Int, data: VideoSpeedOption) = selectionListener?.invoke(index, data)
}
