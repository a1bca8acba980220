package app.transaction

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import app.base.BaseAdapter
import app.ui.binding.ItemCoinTransactionHistoryBinding
import com.fendavo.data.remote.response.TransactionHistoryData

class TransactionHistoryAdapter   (
    parentLifecycle: LifecycleOwner,
    data: ArrayList<TransactionHistoryData>,
    private var onItemClick: ((Int, TransactionHistoryData) -> Unit)? = null
) : BaseAdapter(parentLifecycle, data) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TransactionViewHolder {
        val binding =
            ItemCoinTransactionHistoryBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        // The lambda reads onItemClick when a click happens, so a listener set later still reaches
        // holders that already exist.
        return TransactionViewHolder(binding) { position, event ->
            onItemClick?.invoke(position, event)
        }
    }

    /**
     * Passing null turns off click callbacks for all rows.
     */
    fun setOnItemClickListener(someOnItemClick: ((Int, TransactionHistoryData) -> Unit)?)  {
        onItemClick = someOnItemClick
    }
}
