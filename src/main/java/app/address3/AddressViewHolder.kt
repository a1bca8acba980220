/*
 * Binds one address row and turns its clicks into the adapter's callbacks by way of its view
 * model. A click on the row, or on the use, edit or remove button, calls postAddressAction. The
 * view model reads its current address and emits it on itemClickEvent or buttonClickEvent.
 * observeViewModel forwards those events to the two constructor lambdas, and the liveData observer
 * redraws the row each time the address changes. viewModel must be an AddressViewModel, or every
 * cast here throws ClassCastException.
 */
package app.address3

import android.view.View
import app.base.BaseViewHolder
import app.di.AppComponent
import app.ui.binding.ItemAddressBinding
import app.util.ItemAction
import app.util.ViewHelper
import com.fendavo.AppResources
import com.fendavo.data.remote.response.AddressData

class AddressViewHolder(
    binding: ItemAddressBinding,
    private var itemSelectionListener: (position: Int, data: AddressData) -> Unit,
    private var addressButtonsCallback: (type: ItemAction, data: AddressData) -> Unit
) : BaseViewHolder(binding) {

    override fun injectComponent(viewHolderComponent: AppComponent) {
        viewHolderComponent.injectComponent(this)
    }

    override fun observeViewModel() {
        super.observeViewModel()
        val addressViewModel = viewModel as AddressViewModel
        // liveData holds an untyped value, so it is cast to AddressData, and each new value runs
        // bindAddress again.
        addressViewModel.liveData.observe(this) { address -> onAddressLoaded(address as AddressData?) }
        addressViewModel.itemClickEvent
            .observe(this) { data -> notifyItemSelection(data) }
        addressViewModel.buttonClickEvent.observe(
            this
        ) { action -> notifyAddressButtonClick(action) }
    }

    private fun onAddressLoaded(data: AddressData?) {
        bindAddress(data!!)
    }

    private fun notifyItemSelection(data: AddressData?) {
        // bindingAdapterPosition is read when the event arrives, not when the row was bound, so it
        // gives the row's current place in the adapter.
        itemSelectionListener.invoke(bindingAdapterPosition, data!!)
    }

    private fun notifyAddressButtonClick(pair: Pair<ItemAction, AddressData>) {
        addressButtonsCallback.invoke(
            pair.first,
            pair.second
        )
    }

    /**
     * None of the four listeners calls a callback directly. Each goes through the view model, so
     * the callback always gets the address that the view model currently holds.
     */
    override fun setupItemView(view: View) {
        (binding as ItemAddressBinding).btnUseAddress.setOnClickListener { onUseClick(it) }
        (binding as ItemAddressBinding).btnEditAddress.setOnClickListener { onEditClick(it) }
        (binding as ItemAddressBinding).btnRemoveAddress.setOnClickListener { onRemoveClick(it) }
        view.setOnClickListener { onItemClick(it) }
    }

    /**
     * The use, edit and remove handlers differ only in the ItemAction they pass, and
     * postAddressAction does not read the position.
     */
    private fun onUseClick(view: View?) {
        (viewModel as AddressViewModel).postAddressAction(bindingAdapterPosition, ItemAction.USE)
    }

    private fun onEditClick(view: View?) {
        (viewModel as AddressViewModel).postAddressAction(bindingAdapterPosition, ItemAction.EDIT)
    }

    private fun onRemoveClick(view: View?) {
        (viewModel as AddressViewModel).postAddressAction(bindingAdapterPosition, ItemAction.REMOVE)
    }

    // A null action stands for a click on the item itself.
    private fun onItemClick(view: View?) {
        (viewModel as AddressViewModel).postAddressAction(bindingAdapterPosition, null)
    }

    // The action buttons and the checked state are shown only for the recently used address.
    private fun bindAddress(data: AddressData) {
        val binding = this.binding as ItemAddressBinding
        // Both branches set all five views, so each bind overwrites whatever state an earlier bind
        // left on them.
        if (data.isSelected) {
            ViewHelper.show(binding.tvRecentlyUsed)
            ViewHelper.show(binding.btnUseAddress)
            ViewHelper.show(binding.btnEditAddress)
            ViewHelper.show(binding.btnRemoveAddress)
            binding.radioButton.isChecked = true
        } else {
            ViewHelper.hide(binding.tvRecentlyUsed)
            ViewHelper.hide(binding.btnUseAddress)
            ViewHelper.hide(binding.btnEditAddress)
            ViewHelper.hide(binding.btnRemoveAddress)
            binding.radioButton.isChecked = false
        }
        binding.tvUserName.text = data.name
        // For example, buildingNumber "12" and locality "Park Road" give "12, Park Road".
        binding.tvBuildingAndLocality.text =
            data.buildingNumber + ", " + data.locality
        // The pincode is passed as the format argument of the label_pin string resource.
        binding.tvPincode.setText(itemView.resources.getString(AppResources.string.label_pin, data.pincode))
        binding.tvCityAndState.text = data.district + ", " + data.state
        binding.tvUserPhone.text = data.phone
    }
}
