/*
 * Shows a student's certificates in tabbed pages, either the current user's or another user's when
 * metadata is passed in the intent. initViews reads the optional metadata extra and asks the view
 * model to load either that user's certificates or all certificates. observeViewModel sends the
 * loading flag and the two certificate LiveData streams to the rendering methods. Both renderers
 * split certificates by product category into general and competition lists and hand them to
 * setupViewPager, which builds the adapter and links tabs to pages. publicCertificateMetaData is
 * set once in initViews and then read by the banner and the adapter.
 */
package com.fendavo.ui.certificate.allcertificate

import app.ui.pager.CertificatePagerAdapter as AllCertificateViewPagerAdapter
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.base.BaseActivity
import com.fendavo.R
import com.fendavo.data.model.PublicUserCertificateMetaData
import com.fendavo.data.remote.response.UserCertificate
import com.fendavo.ui.allappsgames.AllAppsGamesActivity
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import app.ui.binding.ActivityAllCertificateBinding
import app.ui.binding.ViewingOthersBinding as LayoutYouAreViewingBinding
import app.di.ActivityInjector
import utils.GradeOptions
import app.image.GlideHelper
import app.image.ImageLoader
import viewmodel.AllCertificateViewModel

/**
 * Activity to show all certificates of the student.
 */
internal class AllCertificateActivity : BaseActivity<ActivityAllCertificateBinding, AllCertificateViewModel>() {

    lateinit var viewModelFactory: GlideHelper

    private lateinit var layoutYouAreViewingBinding: LayoutYouAreViewingBinding

    private lateinit var allCertificateViewPagerAdapter: AllCertificateViewPagerAdapter

    /**
     * Null means the screen is showing the user's own certificates; otherwise it holds the other
     * user's details used for loading, the banner and the adapter.
     */
    private var publicCertificateMetaData: PublicUserCertificateMetaData? = null

    companion object {
        /**
         * The metadata defaults to null, so callers that omit it open the screen for all
         * certificates; the extra key must match the one read in initViews.
         */
        fun createIntent(
            context: Context,
            publicUserCertificateMetaData: PublicUserCertificateMetaData? = null
        ): Intent = Intent(context, AllCertificateActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
            putExtra("EXTRA_PUBLIC_USER_CERTIFICATE_METADATA", publicUserCertificateMetaData)
        }
    }

    override fun getScreenName(): String =
        "AllCertificateActivity"

    override fun injectDependencies(activityComponent: ActivityInjector) {
        activityComponent.injectAllCertificate(this)
    }

    override fun getLayoutResId(): Int =
        R.layout.activity_all_certificate

    override fun inflateBinding(): ActivityAllCertificateBinding =
        ActivityAllCertificateBinding.inflate(layoutInflater)

    override fun initViews(savedInstanceState: Bundle?) {
        layoutYouAreViewingBinding = binding.layoutYouAreViewing

        // A missing extra leaves the field null, which selects the all-certificates path below.
        publicCertificateMetaData =
            intent.getParcelableExtra("EXTRA_PUBLIC_USER_CERTIFICATE_METADATA")

        // Non-null metadata loads that user's certificates by userId; otherwise all certificates
        // are loaded.
        if (publicCertificateMetaData != null) {
            viewModel.loadUserCertificates(publicCertificateMetaData!!.userId)
        } else {
            viewModel.loadAllCertificates()
        }

        bindClickListeners()
    }

    private fun bindClickListeners() {
        binding.apply {
            ivBack.setOnClickListener { onBackClicked(it) }
            btnContinueLearning.setOnClickListener { onContinueLearningClicked(it) }
        }
    }

    private fun onBackClicked(view: View) {
        onBackPressed()
    }

    private fun onContinueLearningClicked(view: View) {
        // Opens the apps-and-games screen and closes this one, so going back from there does not
        // return here; the tracking call still runs because finish only schedules the close.
        startActivity(AllAppsGamesActivity.createIntent(this))
        finish()

        viewModel.trackContinueLearning()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Tracking runs after the default back handling, tagged with this screen's name.
        viewModel.trackBackPress(getScreenName())
    }

    /**
     * Observes viewModel liveData
     */
    override fun observeViewModel() {
        super.observeViewModel()
        // The loading observer hides the back button and title while loading; the certificate
        // observers show them again.
        viewModel.mLoadingLiveData.observe(this) { updateLoadingState(it) }
        viewModel.mCertificatesLiveData.observe(this) { showCertificates(it) }
        viewModel.mCertificatesLiveDataWithBanner.observe(this) { showCertificatesWithBanner(it) }
    }

    /**
     * Renders without the viewing banner and tells the adapter it is not viewing another user. For
     * example, certificates with categories COMPETITION, A and B give a competition list of one
     * and a general list of two; an empty list shows the empty message and continue button and
     * hides the tabs and pager.
     */
    private fun showCertificates(certificateList: List<UserCertificate>) {
        binding.apply {
            ivBack.visibility = View.VISIBLE
            tvAllCertificates.visibility = View.VISIBLE
            if (certificateList.isEmpty()) {
                tvNoCertificateFound.visibility = View.VISIBLE
                btnContinueLearning.visibility = View.VISIBLE
                tabLayout.visibility = View.GONE
                viewPager.visibility = View.GONE
            } else {
                tvNoCertificateFound.visibility = View.GONE
                btnContinueLearning.visibility = View.GONE
                // The category is compared exactly with "COMPETITION", so any other value,
                // including other letter case, goes to the general list and each certificate lands
                // in exactly one list.
                val generalCertificates = certificateList.filter { it.product.category != "COMPETITION" }
                val competitionCertificates =
                    certificateList.filter { it.product.category == "COMPETITION" }
                // These section titles feed both the adapter and the tab labels, so their count
                // must match the adapter's pages.
                val sectionEntityList = GradeOptions.defaultSections()
                setupViewPager(
                    sections = sectionEntityList,
                    allCertificates = ArrayList(generalCertificates),
                    competitionCertificates = ArrayList(competitionCertificates),
                    isViewingCertificate = false
                )
            }
        }
    }

    /**
     * Same flow as showCertificates, but the banner is shown first and the adapter is told it is
     * viewing another user.
     */
    private fun showCertificatesWithBanner(certificateList: List<UserCertificate>) {
        binding.apply {
            ivBack.visibility = View.VISIBLE
            tvAllCertificates.visibility = View.VISIBLE
            // The banner is shown even when the list is empty, and does nothing when the metadata
            // is null.
            showViewingBanner()
            if (certificateList.isEmpty()) {
                tvNoCertificateFound.visibility = View.VISIBLE
                btnContinueLearning.visibility = View.VISIBLE
                tabLayout.visibility = View.GONE
                viewPager.visibility = View.GONE
            } else {
                tvNoCertificateFound.visibility = View.GONE
                btnContinueLearning.visibility = View.GONE
                val generalCertificates = certificateList.filter { it.product.category != "COMPETITION" }
                val competitionCertificates =
                    certificateList.filter { it.product.category == "COMPETITION" }
                val sectionEntityList = GradeOptions.defaultSections()
                setupViewPager(
                    sections = sectionEntityList,
                    allCertificates = ArrayList(generalCertificates),
                    competitionCertificates = ArrayList(competitionCertificates),
                    isViewingCertificate = true
                )
            }
        }
    }

    /**
     * Sets up the view pager and its tabs for the certificate sections
     */
    private fun setupViewPager(
        sections: List<String>,
        allCertificates: ArrayList<UserCertificate>,
        competitionCertificates: ArrayList<UserCertificate>,
        isViewingCertificate: Boolean,
    ) {
        // Each call builds a new adapter that replaces any earlier one on the pager.
        allCertificateViewPagerAdapter = AllCertificateViewPagerAdapter(
            this, sections, allCertificates, competitionCertificates, isViewingCertificate, publicCertificateMetaData
        )
        binding.viewPager.adapter = allCertificateViewPagerAdapter
        binding.viewPager.offscreenPageLimit = 1
        // The mediator labels each tab from the section list by position, and attach keeps tab and
        // page selection in step.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, pos ->
            configureTab(sections, tab, pos)
        }.attach()
        binding.tabLayout.visibility = View.VISIBLE
        binding.viewPager.visibility = View.VISIBLE
    }

    private fun configureTab(
        sectionEntityList: List<String>, tab: TabLayout.Tab, pos: Int
    ) {
        // pos must be a valid index into the list; a pager with more pages than sections would
        // throw IndexOutOfBoundsException here.
        val sectionEntity = sectionEntityList[pos]
        tab.setText(sectionEntity)
    }

    /**
     * Runs only when metadata is present, filling the header with a fixed banner image, the user's
     * picture and name.
     */
    private fun showViewingBanner() {
        publicCertificateMetaData?.let { publicUserCertificateMetaData ->
            ImageLoader.requestManagerFor(this@AllCertificateActivity)
                .load("https://cdn.example/assets/ic_profile_banner_1643150580525.png")
                .placeholder(R.color.lightGray)
                .error(R.color.lightGray)
                .into(layoutYouAreViewingBinding.ivProfileBanner)

            val userName = publicUserCertificateMetaData.userName

            val profilePicUrl = publicUserCertificateMetaData.profilePicUrl
            // A null picture URL falls back to a fixed default image; both paths crop to a circle
            // and use the person icon as placeholder and error image.
            if (profilePicUrl == null) {
                ImageLoader.requestManagerFor(this@AllCertificateActivity)
                    .load("https://cdn.example/assets/ic_dummy_profileee_1643150610364.png")
                    .placeholder(R.drawable.ic_person)
                    .error(R.drawable.ic_person)
                    .circleCrop()
                    .into(layoutYouAreViewingBinding.ivUserProfilePic)
            } else {
                ImageLoader.requestManagerFor(this@AllCertificateActivity)
                    .load(profilePicUrl)
                    .placeholder(R.drawable.ic_person)
                    .error(R.drawable.ic_person)
                    .circleCrop()
                    .into(layoutYouAreViewingBinding.ivUserProfilePic)
            }
            // The user name fills the format argument of the string resource.
            layoutYouAreViewingBinding.tvDetail.text = getString(
                R.string.label_viewing_other_certificate, userName
            )

            // The header container stays hidden unless this line runs, which needs non-null
            // metadata.
            binding.clUserCertificateViewing.visibility = View.VISIBLE
        }
    }

    /**
     * Changes the visibility of progressBar depending upon loading param
     * @param loading check if loading in progress or not.
     */
    private fun updateLoadingState(loading: Boolean) {
        // When loading ends, only the progress views are hidden; the back button and title stay
        // hidden until a renderer shows them again.
        if (loading) {
            binding.apply {
                ivBack.visibility = View.GONE
                tvAllCertificates.visibility = View.GONE
                pbLoading.visibility = View.VISIBLE
                pbText.visibility = View.VISIBLE
            }
        } else {
            binding.apply {
                pbLoading.visibility = View.GONE
                pbText.visibility = View.GONE
            }
        }
    }
}
