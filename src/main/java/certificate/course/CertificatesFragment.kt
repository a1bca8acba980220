/*
 * Shows the user certificates passed in through fragment arguments, or an empty-state layout when
 * there are none, and opens the certificate viewer for a picked item. A selection in the adapter
 * goes to the view model's postCertificate, which posts to certificateLiveData. The fragment
 * observes that, starts CertificateActivity and then logs the subject. The current user arrives
 * through userLiveData and is kept for building public metadata. Arguments are expected under the
 * keys that newInstance writes.
 */
package certificate.course

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseFragment
import app.certificates.CertificateAdapter
import app.di.AppInjector as FragmentComponent
import app.home.model.AppUser
import app.ui.binding.CertificateBinding
import app.util.CertificateType
import app.util.Resource
import com.fendavo.R
import com.fendavo.data.model.PublicUserCertificateMetaData
import com.fendavo.data.remote.response.Certificate
import com.fendavo.data.remote.response.UserCertificate
import com.fendavo.ui.allappsgames.AllAppsGamesActivity
import com.fendavo.ui.certificate.viewcertificate.CertificateActivity
import javax.inject.Inject

class CertificatesFragment : BaseFragment<CertificatesViewModel, CertificateBinding>() {

    @Inject
    lateinit var allCertificateAdapter: CertificateAdapter
    @Inject
    lateinit var linearLayoutManager: LinearLayoutManager
    /**
     * Read from arguments in setupView; when still null, showCertificate builds it from the
     * current user and keeps it for later selections.
     */
    private var publicCertificateMetaData: PublicUserCertificateMetaData? = null
    /**
     * Assigned from userLiveData; showCertificate reads it only when no metadata came in, and a
     * read before assignment throws.
     */
    private lateinit var user: AppUser

    override fun getScreenName(): String = "CourseCertificateFragment"

    override fun injectComponent(fragmentComponent: FragmentComponent) {
        fragmentComponent.inject(this)
    }

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.certificateLiveData.observe(this) { showCertificate(it) }
        viewModel.userLiveData.observe(this) { setUser(it) }
    }

    override fun setupView(view: View) {
        publicCertificateMetaData = arguments?.getParcelable("EXTRA_PUBLIC_USER_CERTIFICATE_METADATA")
        allCertificateAdapter.setSelectionListener { _, data ->
            onCertificateSelected(data)
        }
        getBinding().certificateList.apply {
            adapter = allCertificateAdapter
            layoutManager = linearLayoutManager
        }
        val data = arguments?.getParcelableArrayList<UserCertificate>("EXTRA_CERTIFICATE")
        // isNullOrEmpty covers both a missing key and an empty list, and either case shows the
        // empty-state layout.
        if (data.isNullOrEmpty()) {
            getBinding().noCertificateLayout.isVisible = true
            getBinding().certificateList.isGone = true
            // For a public listing the button is hidden; otherwise it is relabeled, and it still
            // leads to onAllAppsClicked through the listener set below.
            if (arguments?.getBoolean("EXTRA_IS_PUBLIC_CERTIFICATE") == true) {
                getBinding().noCertificateText.text = getString(R.string.msg_no_user_course_certificates_found)
                getBinding().gotItButton.isGone = true
            } else {
                getBinding().noCertificateText.text = getString(R.string.msg_no_course_certificates_found)
                getBinding().gotItButton.text = getString(R.string.label_go_to_courses)
            }
        } else {
            // Non-empty data fills the adapter and swaps visibility the opposite way.
            allCertificateAdapter.replaceItems(data)
            getBinding().certificateList.isVisible = true
            getBinding().noCertificateLayout.isGone = true
        }
        getBinding().gotItButton.setOnClickListener { onAllAppsClicked(it) }
    }

    private fun showCertificate(resource: Resource) {
        // The same argument flag that chose the empty-state text also picks the certificate type
        // sent to the viewer.
        val certificateType = if (arguments?.getBoolean("EXTRA_IS_PUBLIC_CERTIFICATE") == true) {
            CertificateType.PUBLIC_USER.value
        } else {
            CertificateType.COURSE.value
        }
        (resource.data as UserCertificate?)?.let {
            // If no metadata came in, it is built from user; a user without a name leaves it null,
            // so the viewer gets null and the build is tried again on the next selection.
            if (publicCertificateMetaData == null) {
                publicCertificateMetaData = user.name?.let { name ->
                    PublicUserCertificateMetaData(user.userId, name, user.profilePicUrl)
                }
            }
            startActivity(
                CertificateActivity.createShowCertificateIntent(
                    requireContext(),
                    it.product.id,
                    Certificate(it.id, it.imgUrl, it.awardee),
                    certificateType,
                    publicCertificateMetaData
                )
            )
            // The subject is logged only after the viewer activity has been started.
            viewModel.onCertificateNameSelected(it.subject)
        }
    }

    private fun setUser(user: AppUser) {
        this.user = user
    }

    private fun onCertificateSelected(data: UserCertificate) {
        viewModel.postCertificate(data)
    }

    private fun onAllAppsClicked(view: View) {
        startActivity(AllAppsGamesActivity.createIntent(requireContext()))
        viewModel.navigateToAllApps()
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) =
        CertificateBinding.inflate(inflater)

    companion object {
        // Stores all three values under the keys that setupView and showCertificate read; a null
        // list leads to the empty state.
        fun newInstance(data: ArrayList<UserCertificate>?, isPublicCertificate: Boolean, publicUserCertificateMetaData: PublicUserCertificateMetaData?): CertificatesFragment {
            val args = Bundle()
            args.putParcelableArrayList("EXTRA_CERTIFICATE", data)
            args.putBoolean("EXTRA_IS_PUBLIC_CERTIFICATE", isPublicCertificate)
            args.putParcelable("EXTRA_PUBLIC_USER_CERTIFICATE_METADATA", publicUserCertificateMetaData)
            val fragment = CertificatesFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
