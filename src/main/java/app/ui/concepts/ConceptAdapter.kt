/*
 * Adapts a list of Information items into ConceptViewHolder rows and forwards any row's close
 * signal to one replaceable, nullable callback held by the adapter.
 */
package app.ui.concepts

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import app.base.BaseAdapter
import app.ui.binding.ConceptsItemBinding
import com.fendavo.data.remote.response.Information

class ConceptAdapter(
    parentLifecycle: Lifecycle,
    data: ArrayList<Information>,
    private var itemClickCallback: (() -> Unit)? = null,
) : BaseAdapter(
    parentLifecycle,
    @Suppress("UNCHECKED_CAST") (data as ArrayList<Any>)
) {

    fun setItemClickCallback(itemClickCallback: (() -> Unit)?) {
        this.itemClickCallback = itemClickCallback
    }

    private fun notifyItemClick() {
        itemClickCallback?.invoke()
    }

    /**
     * Each holder gets a lambda that reads itemClickCallback only when it runs, so a callback set
     * later also reaches holders already created.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ConceptViewHolder =
        ConceptViewHolder(ConceptsItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)) {
            notifyItemClick()
        }
}
