/*
 * Feeds Playstack cards to a RecyclerView through BaseAdapter and creates one
 * PlaystackCardViewHolder per inflated item. Each holder reports a selected card to
 * notifyItemClicked, which passes it to the listener set at that moment. Changing the listener
 * later also changes where clicks from existing holders go.
 */
package app.home.playstack

import android.view.LayoutInflater
import android.view.ViewGroup
import app.base.BaseAdapter
import app.ui.binding.PlaystackItemBinding
import com.fendavo.data.remote.response.PlaystackCard

class PlaystackAdapter(
    parentLifecycle: androidx.lifecycle.l_2, data: ArrayList<PlaystackCard>, private var itemClickListener: ((Int, PlaystackCard) -> Unit)? = null
    ) : BaseAdapter(parentLifecycle, data) {

    private val playstackCards: ArrayList<PlaystackCard> = data

    private fun notifyItemClicked(position: Int, data: PlaystackCard) {
        // While no listener is set, the selection is dropped.
        itemClickListener?.invoke(position, data)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlaystackCardViewHolder {
        val binding = PlaystackItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PlaystackCardViewHolder(binding) { position, data -> notifyItemClicked(position, data) }
    }

    fun setItemClickListener(listener: ((Int, PlaystackCard) -> Unit)?) {
        itemClickListener = listener
    }
}
