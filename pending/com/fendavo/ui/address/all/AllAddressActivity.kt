package com.fendavo.ui.address.all

import adapters.AllAddressAdapter
import address.PaymentInfoBottomSheet
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import base.BaseActivity
import com.fendavo.R
import com.fendavo.data.remote.response.AddressData
import com.fendavo.ui.address.addorupdate.AddOrUpdateAddressActivity
import databinding.ActivityAllAddressBinding
import di.ActivityComponent
import helper.AddressHelper
import util.AddressActionType
import util.hide
import util.show

class AllAddressActivity : BaseActivity<ActivityAllAddressBinding, PaymentInfoBottomSheet>() {

    companion object {
        fun createIntent(
            context: Context,
        ): Intent {
            return Intent(context, AllAddressActivity::class.java)
        }
    }

    lateinit var allAddressAdapter: AllAddressAdapter

    lateinit var linearLayoutManager: LinearLayoutManager

    lateinit var addressHelper: AddressHelper

    private var hasStarted = false

    /**
     * Set only in showAddresses; calling onDefaultChanged before the first list arrives throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var addressData: List<AddressData>

    private fun returnResult(bundle: Bundle) {
        intent.putExtra("ADDRESS_DATA", bundle)
        // Callers read result code 5001 and the bundle under ADDRESS_DATA, whose ADDRESS entry
        // holds the chosen address; the launching intent is reused.
        setResult(5001, intent) //Result Code is 5001
        finish()
    }

    private fun updateLoading(isLoading: Boolean) {
        if (isLoading) {
            binding.pbLoading.show()
            binding.pbText.show()
            // Clickability comes back only through showAddresses, not when loading turns off.
            binding.container.isClickable = false
        } else {
            binding.pbLoading.hide()
            binding.pbText.hide()
        }
    }

    private fun refreshAddresses(value: Boolean) {
        viewModel.fetchAddresses()
    }

    private fun showAddresses(addresses: List<AddressData>) {
        addressData = addresses
        if (addresses.isNotEmpty()) {
            // Marking the first address gives onDefaultChanged its one selected item; an empty
            // list leaves nothing selected.
            addresses.first().isSelected = true
        }
        allAddressAdapter.submitList(addresses)
        binding.ivBack.show()
        binding.tvTitle.show()
        binding.rvAddress.show()
        binding.cvAddAddress.show()
        binding.container.isClickable = true
    }

    private fun onDefaultChanged(position: Int, data: AddressData) {
        // single() throws unless exactly one item matches, so exactly one address must be selected
        // and the chosen id must be in addressData.
        addressData.single { it.isSelected }.isSelected = false
        addressData.single { it.id == data.id }.isSelected = true
        allAddressAdapter.submitList(addressData)
    }

    private fun onAddressAction(btnType: AddressActionType, data: AddressData) {
        // Branches compare label() values, so a type whose label equals an earlier branch's label
        // takes that branch.
        when (btnType.label()) {
            AddressActionType.USE.label() -> {
                val result = Bundle().apply {
                    putParcelable("ADDRESS", data)
                }
                addressHelper.saveAddress(data)
                // finish() does not return early, so trackAction below still runs after the result
                // is set.
                returnResult(result)
                viewModel.trackAction(AddressActionType.USE)
            }
            AddressActionType.EDIT.label() -> {
                startActivity(AddOrUpdateAddressActivity.createIntent(this, data))
                viewModel.trackAction(AddressActionType.EDIT)
            }
            AddressActionType.REMOVE.label() -> {
                viewModel.removeAddress(data.id)
                viewModel.trackAction(AddressActionType.REMOVE)
            }
        }
    }

    override fun inflateBinding(): ActivityAllAddressBinding {
        return ActivityAllAddressBinding.inflate(layoutInflater)
    }

    override fun getScreenTitle(): String {
        return "AllAddressActivity"
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_all_address
    }

    override fun setupViews(savedInstanceState: Bundle?) {
        binding.rvAddress.apply {
            adapter = allAddressAdapter
            layoutManager = linearLayoutManager
        }
        allAddressAdapter.setOnDefaultChangedListener { position, data ->
            onDefaultChanged(position, data)
        }
        allAddressAdapter.setOnActionListener { btnType, data ->
            onAddressAction(btnType, data)
        }
        binding.ivBack.setOnClickListener { onBackClicked(it) }
        binding.cvAddAddress.setOnClickListener { onAddClicked(it) }
    }

    private fun onBackClicked(view: View) {
        super.onBackPressed()
    }

    private fun onAddClicked(view: View) {
        startActivity(AddOrUpdateAddressActivity.createIntent(this@AllAddressActivity))
        viewModel.trackAction(AddressActionType.ADD)
    }

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.run {
            loadingState().observe(this@AllAddressActivity) { updateLoading(it) }
            addressesLiveData().observe(this@AllAddressActivity) { showAddresses(it) }
            refreshSignal().observe(this@AllAddressActivity) { refreshAddresses(it) }
        }
    }

    override fun onStart() {
        super.onStart()
        // Every start after the first relaunches this screen
        if (hasStarted) {
            // hasStarted belongs to this instance, so the relaunched activity begins with false
            // and does not relaunch again on its own first start.
            startActivity(intent)
            finish()
        }
        hasStarted = true
    }

    override fun injectComponent(activityComponent: ActivityComponent) {
        activityComponent.inject(this)
    }
}
