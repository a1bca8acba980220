/*
 * Shows the no-connectivity screen with a retry button. A click asks NoConnectivityViewModel to
 * check the network and log the retry. When the view model emits retryEvent, the fragment restarts
 * its host activity using that activity's own launch intent.
 */
package noconnectivity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.base.BaseFragment
import app.di.AppInjector
import app.ui.binding.ConnectivityBinding

class NoConnectivityFragment : BaseFragment<NoConnectivityViewModel, ConnectivityBinding>() {

    override fun injectComponent(fragmentComponent: AppInjector) {
        fragmentComponent.injectNoConnectivityFragment(this)
    }

    override fun getScreenName(): String =
        "NoConnectivityFragment"

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.retryEvent.observe(this, ::relaunchActivity)
    }

    /**
     * The emitted Boolean is not inspected, so any emission relaunches. If the fragment has no
     * activity, nothing happens.
     */
    private fun relaunchActivity(b: Boolean?) {
        getActivity()?.let {
            startActivity(it.intent)
            it.finish()
        }
    }

    override fun setupView(view: View) {
        getBinding().tvSubtitle.alpha = 0.6f
        getBinding().btnRetry.setOnClickListener(::onRetryClicked)
    }

    /**
     * Both calls run on every click, so a retry is logged even when the network is still down.
     */
    private fun onRetryClicked(view: View) {
        viewModel.onRetryClicked()
        viewModel.reloadData()
    }

    companion object {
        fun newInstance(): NoConnectivityFragment {
            val args = Bundle()
            val fragment = NoConnectivityFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        group: ViewGroup?
    ) = ConnectivityBinding.inflate(inflater)
}
