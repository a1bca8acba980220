/*
 * Builds view holders for a list of Telrenia items and relays each holder's selection, with its
 * position, to the optional onItemSelected callback. The list goes to BaseAdapter through an
 * unchecked cast to ArrayList<Any>.
 */
package telrenia.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import app.base.BaseAdapter
import app.ui.binding.TelreNiaBinding as TelreniaBinding
import com.fendavo.data.remote.response.Telrenia

class TelreniaAdapter(
    parentLifecycle: Lifecycle,
    private val items: ArrayList<Telrenia>,
    var onItemSelected: ((Int, Telrenia) -> Unit)? = null
) : BaseAdapter(parentLifecycle, @Suppress("UNCHECKED_CAST") (items as ArrayList<Any>)) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TelreniaViewHolder {
        val binding = TelreniaBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // Both lambdas read their values when they run, so fetchItemSize gives the current
        // itemCount and a callback assigned after creation still receives selections.
        return TelreniaViewHolder(binding, fetchItemSize = { itemCount }, itemSelectionListener = { position, data ->
            onItemSelected?.invoke(position, data)
        })
    }
}
