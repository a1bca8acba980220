/*
 * Binds one certificate row and turns a tap into a selection. A click asks the view model to
 * re-emit its current certificate. The holder observes that emission and passes the certificate,
 * with the holder's adapter position, to the listener supplied by the adapter. Separately, the
 * date and subject text are refreshed whenever the view model's item data changes.
 */
package app.certificates

import android.view.View
import app.base.BaseViewHolder
import app.di.AppComponent
import app.ui.binding.ItemRvCertificateBinding
import app.util.DateUtils
import app.util.Resource
import com.fendavo.data.remote.response.UserCertificate

class CertificateViewHolder(
    binding: ItemRvCertificateBinding,
    itemSelectionListener: (Int, UserCertificate) -> Unit
) : BaseViewHolder(binding) {
    private var selectionListener: (Int, UserCertificate) -> Unit

    init {
        selectionListener = itemSelectionListener
    }

    override fun injectComponent(viewHolderComponent: AppComponent) {
        viewHolderComponent.inject(this)
    }

    override fun observeViewModel() {
        super.observeViewModel()
        (viewModel as CertificateViewModel)
            .liveData.observe(this) { bindCertificate(it as UserCertificate) }

        (viewModel as CertificateViewModel)
            .getCertificateLiveData().observe(this) { dispatchSelection(it) }
    }

    override fun setupItemView(view: View) {
        (binding as ItemRvCertificateBinding).contentLayout.setOnClickListener { onItemClicked(it) }
    }

    private fun bindCertificate(certificate: UserCertificate) {
        (binding as ItemRvCertificateBinding).tvDate.text = DateUtils.toDateString(certificate.issuedAt)
        (binding as ItemRvCertificateBinding).tvCertificateName.text = certificate.subject
    }

    /**
     * A resource whose data is null produces no callback.
     */
    private fun dispatchSelection(resource: Resource) {
        val certificate = resource.data as UserCertificate?
        if (certificate != null) {
            // The position is read when the emission arrives, so it reflects the row's adapter
            // position at that moment.
            selectionListener.invoke(bindingAdapterPosition, certificate)
        }
    }

    private fun onItemClicked(view: View) {
        (viewModel as CertificateViewModel).emitCurrentCertificate(bindingAdapterPosition)
    }
}
