/*
 * Shows TransactionHistoryData rows by passing the list to BaseAdapter and creating a
 * TransactionViewHolder over a freshly inflated item binding. Row clicks are forwarded to the
 * optional onItemClick callback.
 */
package app.transaction

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import app.base.BaseAdapter
import app.ui.binding.ItemCoinTransactionHistoryBinding
import com.fendavo.data.remote.response.TransactionHistoryData

/**
 * The list is cast unchecked to ArrayList<Any> to fit BaseAdapter. The cast reuses the same list
 * object.
 */
class TransactionHistoryAdapter   (
    parentLifecycle: Lifecycle,
    data: ArrayList<TransactionHistoryData>,
    private var onItemClick: ((Int, TransactionHistoryData) -> Unit)? = null
) : BaseAdapter(parentLifecycle, @Suppress("UNCHECKED_CAST") (data as ArrayList<Any>)) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TransactionViewHolder {
        val binding =
            ItemCoinTransactionHistoryBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        // The lambda reads onItemClick when a click happens, so a listener set later also reaches
        // holders that already exist.
        return TransactionViewHolder(binding) { position, event ->
            onItemClick?.invoke(position, event)
        }
    }

    /**
     * Passing null clears the listener, and clicks are then ignored.
     */
    fun setOnItemClickListener(someOnItemClick: ((Int, TransactionHistoryData) -> Unit)?)  {
        onItemClick = someOnItemClick
    }
}
