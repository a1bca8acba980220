/*
 * Shows certificates passed in through fragment arguments and opens the chosen one in a
 * certificate viewer. setupView either fills the adapter or shows an empty state. A row tap goes
 * to the view model, which posts the certificate back on certificateLiveData; onCertificateLoaded
 * then starts CertificateActivity and logs the click. The signed-in user arrives separately on
 * userLiveData and is only needed when no viewer metadata was passed in. The public flag selects
 * both the empty-state wording and the certificate type sent to the viewer.
 */
package dordalia

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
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
import com.fendavo.ui.certificate.viewcertificate.CertificateActivity
import com.fendavo.ui.competition.competitionpage.CompetitionPageActivity

/**
 * A simple [Fragment] subclass.
 * Use the [DordaLiaFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class DordaLiaFragment :
    BaseFragment<DordaLiaViewModel, CertificateBinding>() {

    /**
     * Read from the arguments in setupView. If it is still null at a selection, it is built from
     * the signed-in user; once set, every later selection reuses it.
     */
    private var certificateMetaData: PublicUserCertificateMetaData? = null

    /**
     * This class never assigns these two fields, so they must be set before setupView runs or
     * reading them throws UninitializedPropertyAccessException.
     */
    lateinit var allCertificateAdapter: CertificateAdapter
    lateinit var linearLayoutManager: LinearLayoutManager
    /**
     * Set only by onUserLoaded. onCertificateLoaded reads it when no metadata came in the
     * arguments, so userLiveData must have delivered a user before such a selection.
     */
    private lateinit var user: AppUser

    override fun injectComponent(fragmentComponent: FragmentComponent) {
        fragmentComponent.inject(this)
    }

    override fun getScreenName(): String {
        return "DordaLiaFragment"
    }

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.certificateLiveData.observe(this) { onCertificateLoaded(it) }
        viewModel.userLiveData.observe(this) { onUserLoaded(it) }
    }

    override fun setupView(view: View) {
        certificateMetaData = arguments?.getParcelable(EXTRA_PUBLIC_USER_CERTIFICATE_METADATA)

        // The row position is dropped; only the selected item travels on to the view model.
        allCertificateAdapter.setSelectionListener { position, item ->
            onCertificateSelected(
                position,
                item
            )
        }
        val certificateListView = getBinding().certificateList
        val noCertificateLayout = getBinding().noCertificateLayout
        val gotItButton = getBinding().gotItButton
        val noCertificateText = getBinding().noCertificateText
        certificateListView.adapter = allCertificateAdapter
        certificateListView.layoutManager = linearLayoutManager
        // A missing list, including a null one passed to newInstance, is handled the same as an
        // empty list below.
        val certificateList =
            arguments?.getParcelableArrayList<UserCertificate>(EXTRA_CERTIFICATE)

        if (certificateList.isNullOrEmpty()) {
            val isPublicCertificate =
                arguments?.getBoolean(DordaLiaFragment.EXTRA_IS_PUBLIC_CERTIFICATE)
            // Compared with true because the call yields null when arguments are absent. With no
            // arguments, the competition wording and the go-to-competition button are shown.
            if (isPublicCertificate == true) {
                noCertificateText.text =
                    getString(R.string.msg_no_user_competition_certificates_found)
                // A public user's empty list has no follow-up action, so the button is hidden
                // rather than relabeled.
                gotItButton.visibility = View.GONE
            } else {
                noCertificateText.text =
                    getString(R.string.msg_no_competition_certificates_found)
                gotItButton.text = getString(R.string.label_go_to_competition)
            }
            noCertificateLayout.visibility = View.VISIBLE
            certificateListView.visibility = View.GONE
        } else {
            allCertificateAdapter.replaceItems(certificateList)
            certificateListView.visibility = View.VISIBLE
            noCertificateLayout.visibility = View.GONE
        }

        // The listener is attached whichever branch ran. In the public empty state the button is
        // GONE, so it cannot be tapped.
        gotItButton.setOnClickListener { onGoToCompetitionClicked(it) }
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): CertificateBinding {
        return CertificateBinding.inflate(inflater)
    }

    private fun onUserLoaded(user: AppUser) {
        this.user = user
    }

    private fun onCertificateLoaded(resource: Resource) {
        (resource.data as UserCertificate?)?.let {
            // Example: with the public flag set, the viewer gets
            // CertificateType.PUBLIC_USER.value. Otherwise, including when arguments are absent,
            // it gets COMPETITION.value.
            val type = if (arguments?.getBoolean(EXTRA_IS_PUBLIC_CERTIFICATE) == true) {
                CertificateType.PUBLIC_USER.value
            } else {
                CertificateType.COMPETITION.value
            }
            // Without metadata from the arguments, build it from the signed-in user when a name is known
            if (certificateMetaData == null) {
                // If the user has no name, the metadata stays null and the viewer opens without
                // it; the next selection tries again.
                certificateMetaData = user.name?.let { name ->
                    PublicUserCertificateMetaData(
                        user.userId,
                        name,
                        user.profilePicUrl
                    )
                }
            }
            val intent = CertificateActivity.createShowCertificateIntent(
                requireContext(),
                it.product.id,
                Certificate(
                    it.id,
                    it.imgUrl,
                    it.awardee,
                ),
                type,
                certificateMetaData
            )
            startActivity(intent)

            // The subject is logged only after the viewer has been launched.
            viewModel.saveCertificateName(it.subject)
        }
    }

    private fun onCertificateSelected(position: Int, data: UserCertificate) {
        viewModel.selectCertificate(data)
    }

    private fun onGoToCompetitionClicked(view: View) {
        val intent = CompetitionPageActivity.createIntent(requireContext())
        startActivity(intent)
        viewModel.onGoToCompetition()
    }

    companion object {
        private const val EXTRA_CERTIFICATE = "EXTRA_CERTIFICATE"
        private const val EXTRA_IS_PUBLIC_CERTIFICATE = "EXTRA_IS_PUBLIC_CERTIFICATE"
        private const val EXTRA_PUBLIC_USER_CERTIFICATE_METADATA =
            "EXTRA_PUBLIC_USER_CERTIFICATE_METADATA"

        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @return A new instance of fragment DordaLiaFragment.
         */
        fun newInstance(
            certificates: ArrayList<UserCertificate>?,
            isPublicCertificate: Boolean, certificateMetaData: PublicUserCertificateMetaData?
        ) = DordaLiaFragment().apply {
            // Every value is written, even a null list or null metadata. setupView then treats a
            // null list as empty, and the null metadata triggers the user fallback.
            arguments = Bundle().apply {
                putParcelableArrayList(EXTRA_CERTIFICATE, certificates)
                putBoolean(
                    EXTRA_IS_PUBLIC_CERTIFICATE,
                    isPublicCertificate
                )
                putParcelable(
                    EXTRA_PUBLIC_USER_CERTIFICATE_METADATA,
                    certificateMetaData
                )
            }
        }
    }
}
