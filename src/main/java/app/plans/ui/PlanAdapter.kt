/*
 * Creates one PlanViewHolder per row from an inflated PlanItemBinding and forwards that row's
 * clicks to optional callbacks. Holders receive references to the adapter's private dispatch
 * methods, not the listeners themselves. A listener set or replaced later through the setters
 * therefore reaches holders that already exist.
 */
package app.plans.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import app.base.BaseAdapter
import app.base.BaseViewHolder
import app.ui.binding.PlanItemBinding
import com.fendavo.data.remote.response.Plan

class PlanAdapter(
    parentLifecycle: Lifecycle,
    data: ArrayList<Plan>,
    private var itemSelectionListener: ((Int, Plan) -> Unit)? = null,
    private var itemThumbnailSelectionListener: ((Int, Plan) -> Unit)? = null
) : BaseAdapter(parentLifecycle, @Suppress("UNCHECKED_CAST") (data as ArrayList<Any>)) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val binding = PlanItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return PlanViewHolder(
            binding,
            ::dispatchItemSelected,
            ::dispatchThumbnailSelected
        )
    }

    /**
     * With no listener set, the click is dropped without error.
     */
    private fun dispatchItemSelected(position: Int, data: Plan) {
        itemSelectionListener?.invoke(position, data)
    }

    private fun dispatchThumbnailSelected(position: Int, data: Plan) {
        itemThumbnailSelectionListener?.invoke(position, data)
    }

    fun setItemSelectionListener(listener: ((Int, Plan) -> Unit)?) {
        this.itemSelectionListener = listener
    }

    fun setItemThumbnailSelectionListener(listener: ((Int, Plan) -> Unit)?) {
        this.itemThumbnailSelectionListener = listener
    }
}
