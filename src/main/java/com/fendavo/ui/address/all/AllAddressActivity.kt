/*
 * Shows the saved addresses in a list and lets the user pick a default, or use, edit, remove or
 * add an address. The view model supplies loading state, address lists and a selection signal
 * through observers registered in observeViewModel. The adapter reports taps back through two
 * callbacks set in initViews. Choosing USE saves the address through AddressHelper and returns it
 * to the caller as a result, while edit and add open AddOrUpdateAddressActivity. Every action is
 * also reported to the view model via selectOption, and each selectedState emission reloads the
 * list.
 */
package com.fendavo.ui.address.all

import app.address3.AddressAdapter as AllAddressAdapter
import app.address2.AddressViewModel
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import javax.inject.Inject
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseActivity
import com.fendavo.R
import com.fendavo.data.remote.response.AddressData
import com.fendavo.ui.address.addorupdate.AddOrUpdateAddressActivity
import app.ui.binding.AllAddressBinding as ActivityAllAddressBinding
import app.di.ActivityInjector
import helper.AddressHelper
import app.util.ItemAction as AddressActionType
import app.util.hide
import app.util.show

class AllAddressActivity : BaseActivity<ActivityAllAddressBinding, AddressViewModel>() {

    companion object {
        fun createIntent(
            context: Context,
        ): Intent {
            return Intent(context, AllAddressActivity::class.java)
        }
    }

    @Inject
    lateinit var allAddressAdapter: AllAddressAdapter

    @Inject
    lateinit var linearLayoutManager: LinearLayoutManager

    @Inject
    lateinit var addressHelper: AddressHelper

    /**
     * Set on the first onStart, so later starts of the same instance can be told apart from the
     * first one.
     */
    private var hasStarted = false

    /**
     * Holds the last list shown. It is lateinit, so onDefaultChanged throws if it runs before the
     * first addresses emission.
     */
    private lateinit var addressData: List<AddressData>

    /**
     * Puts the bundle under ADDRESS_DATA in this activity's own launch intent, sends that intent
     * back as the result, then closes the screen.
     */
    private fun returnResult(bundle: Bundle) {
        intent.putExtra("ADDRESS_DATA", bundle)
        setResult(5001, intent) //Result Code is 5001
        finish()
    }

    private fun updateLoading(isLoading: Boolean) {
        if (isLoading) {
            binding.pbLoading.show()
            binding.pbText.show()
            // Taps on the container are blocked while loading and are re-enabled only in
            // showAddresses, not in the else branch.
            binding.containerView.isClickable = false
        } else {
            binding.pbLoading.hide()
            binding.pbText.hide()
        }
    }

    /**
     * The emitted value is ignored, so any selectedState emission reloads the addresses.
     */
    private fun refreshAddresses(value: Boolean) {
        viewModel.loadAddresses()
    }

    private fun showAddresses(addresses: List<AddressData>) {
        addressData = addresses
        // The first entry becomes the selected default, so exactly one item is selected, which
        // onDefaultChanged relies on. An empty list leaves no item selected.
        if (addresses.isNotEmpty()) {
            addresses.first().isSelected = true
        }
        allAddressAdapter.setItems(addresses)
        binding.ivBack.show()
        binding.tvTitle.show()
        binding.rvAddress.show()
        binding.cvAddAddress.show()
        binding.containerView.isClickable = true
    }

    /**
     * Both lookups use single, so they throw unless exactly one item is selected and exactly one
     * item has data's id. For example, with A selected and B tapped, A is cleared, B is set, and
     * the whole list is pushed to the adapter again. position is not used.
     */
    private fun onDefaultChanged(position: Int, data: AddressData) {
        addressData.single { it.isSelected }.isSelected = false
        addressData.single { it.id == data.id }.isSelected = true
        allAddressAdapter.setItems(addressData)
    }

    private fun onAddressAction(btnType: AddressActionType, data: AddressData) {
        // Matches on label rather than on the enum value, so an action whose label matches none of
        // these branches does nothing.
        when (btnType.label) {
            AddressActionType.USE.label -> {
                val result = Bundle().apply {
                    putParcelable("ADDRESS", data)
                }
                addressHelper.saveAddress(data)
                // Calling finish inside returnResult does not stop this method, so selectOption
                // below still runs.
                returnResult(result)
                viewModel.selectOption(AddressActionType.USE)
            }
            AddressActionType.EDIT.label -> {
                startActivity(AddOrUpdateAddressActivity.newUpdateIntent(this, data))
                viewModel.selectOption(AddressActionType.EDIT)
            }
            AddressActionType.REMOVE.label -> {
                viewModel.deleteAddress(data.id)
                viewModel.selectOption(AddressActionType.REMOVE)
            }
        }
    }

    override fun inflateBinding(): ActivityAllAddressBinding {
        return ActivityAllAddressBinding.inflate(layoutInflater)
    }

    override fun getScreenName(): String {
        return "AllAddressActivity"
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_all_address
    }

    override fun initViews(savedInstanceState: Bundle?) {
        binding.rvAddress.apply {
            adapter = allAddressAdapter
            layoutManager = linearLayoutManager
        }
        allAddressAdapter.setItemSelectionListener { position, data ->
            onDefaultChanged(position, data)
        }
        allAddressAdapter.setAddressButtonsCallback { btnType, data ->
            onAddressAction(btnType, data)
        }
        binding.ivBack.setOnClickListener { onBackClicked(it) }
        binding.cvAddAddress.setOnClickListener { onAddClicked(it) }
    }

    private fun onBackClicked(view: View) {
        super.onBackPressed()
    }

    private fun onAddClicked(view: View) {
        startActivity(AddOrUpdateAddressActivity.newAddIntent(this@AllAddressActivity))
        viewModel.selectOption(AddressActionType.ADD)
    }

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.run {
            loadingState.observe(this@AllAddressActivity) { updateLoading(it) }
            addresses.observe(this@AllAddressActivity) { showAddresses(it) }
            // Every emission on selectedState triggers a full reload through refreshAddresses.
            selectedState.observe(this@AllAddressActivity) { refreshAddresses(it) }
        }
    }

    override fun onStart() {
        super.onStart()
        // Every start after the first relaunches this screen
        if (hasStarted) {
            // hasStarted belongs to this instance, so the relaunched activity begins with false
            // and does not relaunch again on its own first start. The original caller's result
            // target is passed on to the relaunched screen.
            intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT)
            startActivity(intent)
            finish()
        }
        hasStarted = true
    }

    override fun injectDependencies(activityComponent: ActivityInjector) {
        activityComponent.injectAllAddress(this)
    }
}
