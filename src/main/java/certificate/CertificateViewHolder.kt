/*
 * Shows the certificate row of a stream and reports clicks on it. Updates from
 * StreamViewModel.liveData cache the certificate and the eligibility flag and restyle the card. A
 * click passes the cached certificate to setCertificate. Emissions of certificateLiveData then
 * call the selection listener with the cached eligibility and certificate, so both paths read the
 * values left by the latest onCertificateUpdate.
 */
package certificate

import android.content.res.ColorStateList
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseViewHolder
import app.di.AppComponent
import app.home.model.StreamRVData as StreamRvData
import app.stream.StreamViewModel
import app.ui.binding.StreamCertificateItemBinding
import app.util.hide
import app.util.show
import com.fendavo.R
import com.fendavo.data.remote.response.Certificate

class CertificateViewHolder(
    binding: StreamCertificateItemBinding,
    fetchItemSize: () -> Int,
    private val selectionListener: (Int, Pair<Boolean, Certificate?>) -> Unit
) : BaseViewHolder(binding, { fetchItemSize() }) {

    lateinit var linearLayoutManager: LinearLayoutManager
    // These stay null and false until the first liveData emission, so a click before that sends
    // null to setCertificate.
    private var certificate: Certificate? = null
    private var certified = false
    
    private fun setCertificateState(isCertified: Boolean) {
        (binding as StreamCertificateItemBinding).run {
            // Eligible items get an orange stroke and a visible arrow. Other items get a gray
            // stroke and no arrow. Both branches show contentLayout.
            if (isCertified) {
                tvCertificate.text = itemView.resources.getString(R.string.label_get_certificate)
                cvCertificate.setStrokeColor(
                    ColorStateList.valueOf(root.resources.getColor(R.color.orange400)))
                ivRight.show()
            } else {
                tvCertificate.text = itemView.resources.getString(R.string.label_certificate)
                cvCertificate.setStrokeColor(
                    ColorStateList.valueOf(root.resources.getColor(R.color.gray100)))
                ivRight.hide()
            }
            contentLayout.show()
        }
    }

    private fun onCertificateUpdate(streamRv: StreamRvData) {
        certificate = streamRv.certificate
        certified = streamRv.isEligibleForCertificate
        setCertificateState(certified)
    }

    // The parameter is ignored and the pair is built from the cached fields, for example (true,
    // certificate) for an eligible row.
    private fun notifySelection(certificate: Certificate?) {
        selectionListener.invoke(adapterPosition, certified to this.certificate)
    }

    private fun onCertificateClick(view: View) {
        (viewModel as StreamViewModel).setCertificate(certificate)
    }


    override fun setupItemView(view: View) {
        view.setOnClickListener { onCertificateClick(it) }
    }

    override fun injectComponent(viewHolderComponent: AppComponent) {
        viewHolderComponent.injectCertificateViewHolder(this)
    }

    override fun observeViewModel() {
        super.observeViewModel()
        (viewModel as StreamViewModel).liveData.observe(this) { onCertificateUpdate(it as StreamRvData) }
        (viewModel as StreamViewModel).certificateLiveData.observe(this, ::notifySelection)
    }
}
