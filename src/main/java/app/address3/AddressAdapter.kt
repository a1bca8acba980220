/*
 * Builds the view holders for an address list and passes their clicks on through two optional
 * callbacks. Each holder gets lambdas that call back into this adapter, and the adapter then
 * invokes whatever listener is stored at that moment. A listener set later through the setters
 * therefore also reaches holders that already exist. When a listener is null, its event is
 * dropped.
 */
package app.address3

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import app.base.BaseAdapter
import app.ui.binding.ItemAddressBinding
import app.util.ItemAction
import com.fendavo.data.remote.response.AddressData

class AddressAdapter(
    parentLifecycle: Lifecycle,
    data: ArrayList<Any>,
    private var itemSelectionListener: ((position: Int, data: AddressData) -> Unit)? = null,
    private var addressButtonsCallback: ((type: ItemAction, data: AddressData) -> Unit)? = null
) : BaseAdapter(parentLifecycle, data) {

    private fun notifyItemSelected(position: Int, data: AddressData) {
        itemSelectionListener?.invoke(position, data)
    }

    private fun notifyAddressButton(btnType: ItemAction, data: AddressData) {
        addressButtonsCallback?.invoke(btnType, data)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AddressViewHolder {
        val binding: ItemAddressBinding =
            ItemAddressBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // The first lambda handles a click on the row and the trailing lambda handles a button
        // click. The order must match the AddressViewHolder constructor.
        return AddressViewHolder(binding,
            { position, data -> notifyItemSelected(position, data) }
        ) { btnType, data -> notifyAddressButton(btnType, data) }
    }

    fun setAddressButtonsCallback(addressButtonsCallback: ((type: ItemAction, data: AddressData) -> Unit)?) {
        this.addressButtonsCallback = addressButtonsCallback
    }

    fun setItemSelectionListener(itemSelectionListener: ((position: Int, data: AddressData) -> Unit)?) {
        this.itemSelectionListener = itemSelectionListener
    }
}
