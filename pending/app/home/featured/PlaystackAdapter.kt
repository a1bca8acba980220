/*
 * Shows a horizontal list of playstack cards, one PlaystackCardHolder per card. Each holder gets a
 * lambda that calls dispatchItemClick, which reads the current itemClickListener when the click
 * happens rather than when the holder is made.
 */
package app.home.featured

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.l_2
import app.base.BaseAdapter
import app.ui.binding.FeaturedPlaystackItemBinding
import com.fendavo.data.remote.response.PlaystackCard

class PlaystackAdapter(
    parentLifecycle: l_2,
    private val items: ArrayList<PlaystackCard>,
    private var itemClickListener: ((Int, PlaystackCard) -> Unit)? = null
) : BaseAdapter<PlaystackCard>(parentLifecycle, items) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlaystackCardHolder {
        val binding = FeaturedPlaystackItemBinding
            .inflate(LayoutInflater.from(parent.context), parent, false)

        // A listener set later with setItemClickListener still reaches holders that were created
        // earlier, because this lambda reads the field on every click.
        return PlaystackCardHolder(binding) { position, card ->
            dispatchItemClick(position, card)
        }
    }

    fun setItemClickListener(listener: ((Int, PlaystackCard) -> Unit)?) {
        itemClickListener = listener
    }

    private fun dispatchItemClick(index: Int, item: PlaystackCard) {
        // With no listener set, the click is dropped.
        itemClickListener?.invoke(index, item)
    }
}
