package telrenia.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.l_2
import app.base.BaseAdapter
import app.ui.binding.TelreniaBinding
import com.fendavo.data.remote.response.Telrenia

class TelreniaAdapter(
    parentLifecycle: l_2,
    private val items: ArrayList<Telrenia>,
    var onItemSelected: ((Int, Telrenia) -> Unit)? = null
) : BaseAdapter<TelreniaViewHolder>(parentLifecycle, items) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TelreniaViewHolder {
        val binding = TelreniaBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // itemCount is read through a lambda, so the holder sees the current size. onItemSelected
        // is looked up at click time, so reassigning it later still takes effect.
        return TelreniaViewHolder(binding, fetchItemSize = { itemCount }, itemSelectionListener = { position, data ->
            onItemSelected?.invoke(position, data)
        })
    }
}
