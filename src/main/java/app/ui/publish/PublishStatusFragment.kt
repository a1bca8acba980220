/*
 * Shows a bottom sheet after an app is published or updated, and everything it shows comes from
 * the fragment arguments written in newInstance. setupViews picks the published or the updated
 * texts and hides the certificate link when no launch data was passed. It then wires two buttons:
 * one logs the app id and opens the store, and the other opens a certificate screen and closes the
 * sheet.
 */
package app.ui.publish

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import app.base.BaseBottomSheetFragment
import app.ui.binding.AppPublishDialogBinding
import app.di.AppInjector as FragmentComponent
import app.home.model.CertificateLaunchData
import app.util.ViewHelper

import com.fendavo.R
import com.fendavo.ui.certificate.viewcertificate.CertificateActivity
import com.fendavo.ui.store.AppStoreActivity

class PublishStatusFragment : BaseBottomSheetFragment<AppDetailViewModel, AppPublishDialogBinding>() {
    private val binding get() = nonNullBinding

    override fun injectComponent(fragmentComponent: FragmentComponent) {
        fragmentComponent.inject(this)
    }

    override fun setupViews(view: View) {
        // A missing flag or missing arguments count as not published, so the updated texts are
        // shown.
        if(arguments?.getBoolean("EXTRA_IS_PUBLISHED") == true){
            binding.appPublishedText.text = resources.getString(R.string.label_app_published)
            binding.publishDetailsText.text = resources.getString(R.string.msg_app_published)
        } else{
            binding.appPublishedText.text = resources.getString(R.string.label_app_updated)
            binding.publishDetailsText.text = resources.getString(R.string.msg_app_updated)

        }

        if(arguments?.getParcelable<CertificateLaunchData>("EXTRA_CERTIFICATE_LAUNCH_DATA") == null) {
            ViewHelper.hide(binding.viewCertificateText)
        }

       setClickListeners()
    }

    private fun setClickListeners() {
        binding.appDetailsButton.setOnClickListener {
            openAppStore(it)
        }

        binding.viewCertificateText.setOnClickListener {
            openCertificate(it)
        }
    }

    private fun openAppStore(view: View) {
        arguments?.getString("EXTRA_APP_ID")?.let {
            viewModel.loadApp(it)
        }
        // The store opens with the id taken from remote config through the view model, not with
        // EXTRA_APP_ID, which is used only for the logged event.
        startActivity(AppStoreActivity.newIntent(requireContext(), viewModel.getStoreAppId()))
    }

    private fun openCertificate(it: View) {
        arguments?.getParcelable<CertificateLaunchData>("EXTRA_CERTIFICATE_LAUNCH_DATA")?.let {

            // An existing certificate is shown; otherwise a certificate is generated from the id.
            // With no id, or with no launch data, no screen starts.
            when {
                it.certificate != null -> startActivity(
                    CertificateActivity.createShowCertificateIntent(
                        requireContext(),
                        it.id,
                        it.certificate,
                        launchAppStoreOnBack = true
                    )
                )
                else -> {
                    it.id?.let { id ->
                        startActivity(
                            CertificateActivity.createGenerateCertificateIntent(
                                requireContext(),
                                id,
                                launchAppStoreOnBack = true
                            )
                        )
                    }
                }
            }
        }
        // The sheet is dismissed whether or not a certificate screen was started.
        dismiss()
    }

    companion object {
        /**
         * These bundle keys must match the ones read in setupViews, openAppStore and
         * openCertificate. A null certificateLaunchData is stored as is, and it later hides the
         * certificate link.
         */
        fun newInstance(appId: String, isPublished: Boolean, certificateLaunchData: CertificateLaunchData?): PublishStatusFragment {
            val bundle = Bundle().apply { putString("EXTRA_APP_ID", appId)
                putBoolean("EXTRA_IS_PUBLISHED", isPublished)
                putParcelable("EXTRA_CERTIFICATE_LAUNCH_DATA", certificateLaunchData)}
            return PublishStatusFragment().apply { arguments = bundle }
        }
    }

    override fun createBinding(
        layoutInflater: LayoutInflater,
        container: ViewGroup?
    ): AppPublishDialogBinding {
        return AppPublishDialogBinding.inflate(layoutInflater)
    }


}
