/*
 * Builds a JumbleChoiceViewHolder for each item from an inflated JumbleItemBinding, and hands the
 * lifecycle and the choice list to BaseAdapter. Holders report clicks through a lambda that reads
 * the mutable itemClickListener at click time.
 */
package app.jumble.ui2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import com.fendavo.ui.base.BaseAdapter
import app.ui.binding.JumbleItemBinding
import com.fendavo.data.remote.response.JumbleChoice

class JumbleChoiceListAdapter(
    parentLifecycle: Lifecycle,
    data: ArrayList<JumbleChoice>,
    private var itemClickListener: ((position: Int, choice: JumbleChoice) -> Unit)? = null,
) : BaseAdapter<JumbleChoice, JumbleChoiceViewHolder>(parentLifecycle, data) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): JumbleChoiceViewHolder {
        val binding =
            JumbleItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return JumbleChoiceViewHolder(binding) { position, choice ->
            itemClickListener?.invoke(position, choice)
        }
    }

    /**
     * Replacing or clearing the listener takes effect on the next click in every existing holder,
     * because no holder keeps its own copy; null silences clicks.
     */
    fun setItemClickListener(listener: ((position: Int, choice: JumbleChoice) -> Unit)?) {
        itemClickListener = listener
    }
}
