/*
 * Adapts a list of Chapter items to LanreDexViewHolder rows. It relays each tapped chapter, with
 * its row position, from the holder that reported it up to the optional itemSelectionListener set
 * by the owner.
 */
package app.home.concept

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import app.base.BaseAdapter
import app.ui.binding.ConceptItemBinding
import com.fendavo.data.remote.response.Chapter

class HomeStreamTopicConceptAdapter(
    parentLifecycle: Lifecycle,
    private val items: ArrayList<Chapter>,
    var itemSelectionListener: ((Int, Chapter) -> Unit)? = null,
) : BaseAdapter(parentLifecycle, @Suppress("UNCHECKED_CAST") (items as ArrayList<Any>)) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LanreDexViewHolder {
        val binding = ConceptItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return LanreDexViewHolder(binding, ::fetchItemSize) { position, data ->
            notifyItemSelected(position, data)
        }
    }

    private fun fetchItemSize(): Int {
        return itemCount
    }

    private fun notifyItemSelected(position: Int, data: Chapter) {
        // Selections that arrive while no listener is set are dropped.
        itemSelectionListener?.invoke(position, data)
    }
}
