/*
 * Shows one competition's detail screen and drives registration, payment, arena entry, practice,
 * sharing and certificates from it. The competition id comes from the launch intent and goes to
 * the view model; LiveData observers set up in observeViewModel then feed handlers in this
 * activity. onCompetitionLoaded stores the loaded CompetitionFullDetail, sorts it into upcoming,
 * live or previous by comparing the current UTC time with its start and end, binds the header and
 * shows either the completed or the not-completed section. Click handlers read
 * competitionFullDetail, so they need a first load to have arrived. Paid registration goes from
 * the payment info sheet through the shared view model to an order, then to PaymentActivity for a
 * result, then to payment submission and a reload.
 */
package com.fendavo.ui.competition.competitiondetail

import app.alertdialog.AlertDialogFragment
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.os.CountDownTimer
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseActivity
import com.fendavo.R
import com.fendavo.data.remote.response.CompetitionDetail
import com.fendavo.data.remote.response.CompetitionFullDetail
import com.fendavo.data.remote.response.FAQ
import com.fendavo.data.remote.response.InitiateOrderData
import com.fendavo.data.remote.response.UserResult
import com.fendavo.data.remote.response.common.CommodityProductPrice
import com.fendavo.ui.bottomsheet.paymentinfo.SharedPaymentInfoViewModel
import com.fendavo.ui.certificate.viewcertificate.CertificateActivity
import com.fendavo.ui.competition.fenlara.live.FenlaRaActivity
import com.fendavo.ui.competition.fenlara.practice.JalsaRexActivity
import com.fendavo.ui.competition.competitionpage.CompetitionPageActivity
import com.fendavo.ui.competition.competitionregister.CompetitionRegistrationSuccessActivity
import com.fendavo.ui.introvideo.CommonVideoActivity
import com.fendavo.ui.main.MainDestination as BottomNavDestination
import com.fendavo.ui.main.MainActivity
import com.fendavo.ui.payment.PaymentActivity
import com.fendavo.ui.profile.create.CreateProfileActivity
import com.fendavo.ui.profile.publicprofile.PublicProfileActivity
import com.fendavo.ui.splash.SplashActivity
import com.fendavo.utils.common.CompetitionPrizeType
import app.ui.binding.CompetitionCompletedLayoutBinding
import app.ui.binding.CompetitionDetailBinding
import app.ui.binding.ContestInfoBinding as CompetitionNotCompletedLayoutBinding
import app.ui.binding.LayoutCollapsingDropdownBinding as ExpandableSectionBinding
import app.di.ActivityInjector
import helpers.BottomNavSwitchBroadcast
import app.helper.ShareType as ShareSource
import app.faq.FaqDialogFragment as FaqBottomSheet
import app.image.ImageLoader
import app.home.model.AppUser
import app.home.model.CertificateLaunchData
import app.home.model.ShareItemData as ShareParams
import model.isProfileComplete
import app.coupon.CouponDialog as PaymentInfoBottomSheet
import competition4.CompetitionAdapter as PreviousProblemsAdapter
import app.userlist.UserListAdapter as ResultAdapter
import app.rewards2.RewardsAdapter
import app.share.ShareLoadingDialogFragment
import competition.registration.RegistrationSuccessFragment as StartCompetitionBottomSheet
import app.ui.ToastHelper
import app.util.CertificateType
import app.util.CompetitionType
import app.util.DateUtils as DateFormatter
import app.util.DialogAction
import app.util.Event
import common.NavigationSource
import common.ObserverAdapter
import utils.ProgrammingLanguage
import app.util.Resource
import app.helper.ShareType
import app.util.DeepLinks
import utils.applyTint
import utils.clearBottomConstraint
import utils.enterFullScreen
import app.util.hide
import app.util.ViewHelper.bulletList as joinedText
import app.util.show
import app.competition.detail.CompetitionDetailViewModel
import java.util.Date
import javax.inject.Inject
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView

class CompetitionDetailActivity : BaseActivity<CompetitionDetailBinding, CompetitionDetailViewModel>() {

    /**
     * Short alias for the base class viewModel, so handlers read as calls on the competition view
     * model.
     */
    private val competitionViewModel get() = viewModel
    // Views of activity_competition_detail that CompetitionDetailBinding does not hold.
    private val CompetitionDetailBinding.tvLanguage: AppCompatTextView get() = root.findViewById<AppCompatTextView>(R.id.tvLanguage)!!
    private val CompetitionDetailBinding.tvCompetitionStatus: AppCompatTextView get() = root.findViewById<AppCompatTextView>(R.id.tvCompetitionStatus)!!
    private val CompetitionDetailBinding.tvTime: AppCompatTextView get() = root.findViewById<AppCompatTextView>(R.id.tvTime)!!
    private val CompetitionDetailBinding.tvTopic: AppCompatTextView get() = root.findViewById<AppCompatTextView>(R.id.tvTopic)!!
    private val CompetitionDetailBinding.ivDate: AppCompatImageView get() = root.findViewById<AppCompatImageView>(R.id.ivDate)!!
    /**
     * Binds a new CompetitionCompletedLayoutBinding to completedSection.root on every access;
     * initViews reads it once and keeps the result in layoutCompetitionCompletedBinding.
     */
    private val CompetitionDetailBinding.layoutCompetitionCompleted get() = CompetitionCompletedLayoutBinding.bind(completedSection.root)

    companion object {
        // Builds the launch intent. fromNotification defaults to false; when true, both back paths
        // send the user to SplashActivity instead of popping this screen.
        fun createIntent(context: Context, competitionId: String, fromNotification: Boolean = false): Intent =
            Intent(context, CompetitionDetailActivity::class.java).apply {
                putExtra("EXTRA_COMPETITION_ID", competitionId)
                putExtra("EXTRA_FROM_NOTIFICATION", fromNotification)
            }
    }

    /**
     * If the id extra is missing, nothing is passed to the view model, and no load for this screen
     * is started here.
     */
    private fun loadCompetitionIdFromIntent() {
        intent.getStringExtra("EXTRA_COMPETITION_ID")?.let { id ->
            competitionViewModel.setCompetitionId(id)
        }
    }

    /**
     * Inside with(binding), unqualified names resolve to the binding first, while layoutFaqs,
     * layoutAnnouncements, layoutRules and the two section bindings are lateinit fields of the
     * activity. This must therefore run after initViews has assigned them, or access throws.
     */
    private fun setupClickListeners() = with(binding) {
        ivBack.setOnClickListener  { handleBackClick(it) }
        btnCompetition.setOnClickListener { handleRegisterClick() }
        btnShareWhatsApp.setOnClickListener      { onChallengeFriendsClick(it) }
        btnShareOthers.setOnClickListener     { onShareClick(it) }
        layoutCompetitionCompletedBinding.ivShare.setOnClickListener     { onResultShareClick(it) }
        layoutCompetitionCompletedBinding.btnViewCertificate.setOnClickListener     { onViewCertificateClick(it) }
        btnPracticeNow.setOnClickListener          { onPracticeNowClick(it) }
        layoutFaqs.clHeader.setOnClickListener         { onFaqsToggleClick(it) }
        layoutAnnouncements.clHeader.setOnClickListener{ onAnnouncementsToggleClick(it) }
        layoutRules.clHeader.setOnClickListener        { onRulesToggleClick(it) }
        previousProblemsAdapter.setSelectionListener { pos, item ->
            onPreviousCompetitionClick(pos, item)
        }
        layoutCompetitionNotCompletedBinding.tvSeeAll.setOnClickListener         { onProblemsClick(it) }
        clPlayVideo.setOnClickListener           { onPlayVideoClick(it) }
    }
    /**
     * When opened from a notification, restarts through SplashActivity with the LAUNCH_APP action
     * and finishes this screen; otherwise hands back to the dispatcher. Page tracking is ended on
     * both paths.
     */
    private fun handleBackClick(view: View) {
        if (intent?.getBooleanExtra("EXTRA_FROM_NOTIFICATION", false) == true) {
            startActivity(
                SplashActivity.createIntent(
                    context = this,
                    action = NavigationSource.LAUNCH_APP.value,
                    source = "CompetitionDetailActivity"
                ))
           finish()
        } else {
            onBackPressedDispatcher.onBackPressed()
        }

        competitionViewModel.endPageTracking("CompetitionDetailActivity")
    }
    /**
     * Serves two button roles. While canRegister is true it starts registration. Otherwise, if
     * isSubmissionOpen is set, it re-enters an open competition. The id is read again from the
     * intent rather than from the loaded detail.
     */
    private fun handleRegisterClick() {
        val id = intent.getStringExtra("EXTRA_COMPETITION_ID")

        if (canRegister) {
            if (id == null) {
                ToastHelper.showToast(this, getString(R.string.err_msg_something_went_wrong))
                return
            }
            // An existing order means a purchase has already been started, so the detail is
            // reloaded instead of creating a second subscription.
            if (competitionFullDetail.order != null) {
                competitionViewModel.loadCompetitionDetail(id)
                return
            }
            // Registration uses the first subscription flagged default == true; a null list or no
            // flagged plan gives the generic error toast.
            val plan = competitionFullDetail.product
                .subscriptions
                ?.firstOrNull { it.default == true }
            if (plan == null) {
                ToastHelper.showToast(this, getString(R.string.err_msg_something_went_wrong))
                return
            }

            when {
                // A free competition is bought directly with the plan's discounted, payable and
                // currency values. A paid one opens the payment info sheet with isPriceType false,
                // and the purchase continues in onPurchaseRequested once the sheet reports through
                // the shared view model.
                competitionFullDetail.free -> {

                    competitionViewModel.purchaseSubscription(
                        id,
                        competitionFullDetail.product.id,
                        plan.id,
                        plan.price.discounted,
                        plan.price.payable,
                        plan.price.currency
                    )
                }

                else -> showPaymentInfoSheet(false)
            }
            // Reached only after a purchase call or the sheet has been started; the early returns
            // above skip it.
            competitionViewModel.trackPageView("CompetitionDetailActivity", id)
        } else {
            // isSubmissionOpen is set only by updateActionButton, once the end time is still
            // ahead. With a null id this branch does nothing.
            if (isSubmissionOpen) {
               if(id!=null ){
                   if( !DateFormatter.isExpired(competitionFullDetail.end)){
                       // Clearing hasStarted makes openArena, which runs when the reload emits
                       // full detail, open FenlaRaActivity directly instead of the start sheet.
                       hasStarted = false
                       competitionViewModel.reloadCompetition(competitionFullDetail.id)
                       competitionViewModel.setCompetitionMode(id,competitionFullDetail.contest.mode)
                   }else{
                       // The end time has passed since the button was set up, so the button is
                       // turned into a disabled ended label here.
                       ToastHelper.showToast(this,resources.getString(R.string.label_competition_ended))
                       binding.btnCompetition.text = resources.getString(R.string.label_competition_ended)
                       binding.btnCompetition.isClickable=false
                       binding.shimmerFrameLayout.visibility= View.GONE
                   }

               }
            } else {
                ToastHelper.showToast(
                    this,
                    resources.getString(R.string.err_msg_something_went_wrong)
                )
            }
        }
    }
    /**
     * The WhatsApp button is the only share path that passes isCompetitionShare as true; all three
     * fill the COMPETITION_NAME placeholder with the title.
     */
    private fun onChallengeFriendsClick(view: View) {
        val competitionData = competitionFullDetail
        showShareDialog(true, listOf(mapOf("COMPETITION_NAME" to competitionData.title)))
    }
    private fun onShareClick(view: View) {
        val competitionData = competitionFullDetail
        showShareDialog(false, listOf(mapOf("COMPETITION_NAME" to competitionData.title)))
    }
    private fun onResultShareClick(view: View) {
        val competitionData = competitionFullDetail
        showShareDialog(false, listOf(mapOf("COMPETITION_NAME" to competitionData.title)))
    }
    /**
     * The certificate request comes back through getCertificateRequest, which calls
     * onCertificateClick.
     */
    private fun onViewCertificateClick(view: View) {
        competitionViewModel.trackCompetitionViewed()
        competitionViewModel.requestCertificate(competitionFullDetail.id, competitionFullDetail.certificate)
    }
    /**
     * setSelectedCompetition comes back through getSelectedCompetition, which opens the practice
     * screen in openPracticeScreen.
     */
    private fun onPracticeNowClick(view: View) {
        competitionViewModel.setFavorite(competitionFullDetail.registered)
        competitionViewModel.setSelectedCompetition(competitionFullDetail)
    }
    /**
     * Despite the name, this opens the FAQ bottom sheet rather than expanding the section inline.
     * The sheet is kept in faqBottomSheet so showStartCompetitionSheet can dismiss it. An empty
     * list hides the section's title and subtitle instead.
     */
    private fun onFaqsToggleClick(view: View) {
        if (competitionFullDetail.faq.isNotEmpty()) {
            val faqSheet = FaqBottomSheet.newInstance(competitionFullDetail.faq as ArrayList<FAQ>)
            faqBottomSheet = faqSheet
            faqSheet.showSafely(supportFragmentManager, "FAQBottomSheet")
            competitionViewModel.openCompetition(competitionFullDetail.id)
        } else {
            layoutFaqs.tvTitle.visibility = View.GONE
            layoutFaqs.tvSubtitle.visibility = View.GONE
        }
    }
    private fun onAnnouncementsToggleClick(view: View) {
        toggleSection(layoutAnnouncements)
    }
    private fun onRulesToggleClick(view: View) {
        toggleSection(layoutRules)
    }
    /**
     * Opens a new copy of this activity for the clicked item on top of this one, and also asks
     * this screen's view model to fetch that item.
     */
    private fun onPreviousCompetitionClick(pos: Int, item: CompetitionDetail) {
        startActivity(createIntent(this, item.id))
        competitionViewModel.fetchCompetition(item.id)
    }
    /**
     * JAVASCRIPT mode opens CompetitionPageActivity at tab position 2; every other mode uses that
     * activity's default tab.
     */
    private fun onProblemsClick(view: View) {
        if (competitionFullDetail.contest.mode == "JAVASCRIPT") {
            startActivity(CompetitionPageActivity.createIntent(context = this, currentTabPosition = 2))
        }else {
            startActivity(CompetitionPageActivity.createIntent(context = this))
        }
    }
    /**
     * With no video the tap does nothing. Otherwise the video list is passed as Parcelables
     * together with the product id, competition id, registration flag and mode.
     */
    private fun onPlayVideoClick(view: View) {
        if (competitionFullDetail.video != null) {
            val competitionData = competitionFullDetail
            startActivity(
                CommonVideoActivity.createCompetitionIntent(
                    this,
                    "COMPETITION_INFO_VIDEO",
                    competitionData.product.id,
                    competitionData.id,
                    competitionData.registered,
                    competitionData.contest.mode,
                    competitionData.video as ArrayList<Parcelable>
                    )
            )
        }
    }

    /**
     * When results exist, they are listed. Otherwise the placeholder title and subtitle are shown
     * and the action and practice buttons are hidden. The four cases that follow, in results or
     * not and practice data or not, give: certificate and practice button; certificate only;
     * practice button with no certificate; no change. Star prize text is refreshed whenever the
     * practice button is shown.
     */
    private fun showCompletedLayout(competitionDetail: CompetitionFullDetail) = with(layoutCompetitionCompletedBinding) {

        competitionDetail.results?.let { results ->
            showCompletedResults(results)
        } ?: run {
            tvResult.hide()
            ivShare.hide()
            tvResultTitle.text = competitionDetail.resultPlaceholder.title
            tvResultDescription.text = competitionDetail.resultPlaceholder.subtitle
            clResultNotAnnounced.show()
            binding.clCompetitionBtn.hide()
            binding.btnCompetition.hide()
            binding.btnPracticeNow.hide()
        }

        // Runs after both result paths, so a completed competition never keeps the register or
        // submit button visible.
        hideSubmitButton()

        if (isCurrentUserInResults()) {
            if (hasPracticeInfo()) {
                clCertificate.show()
                binding.btnPracticeNow.show()
                if (competitionDetail.prize.category == CompetitionPrizeType.STAR) {
                    setMaxStarsText(competitionDetail)

                }
            } else {
                clCertificate.show()
            }
        } else {
            if (hasPracticeInfo()) {
                clCertificate.hide()
                binding.btnPracticeNow.show()
                if (competitionDetail.prize.category == CompetitionPrizeType.STAR) {
                    setMaxStarsText(competitionDetail)

                }
            }
        }

        ImageLoader.with(this@CompetitionDetailActivity)
            .load(R.drawable.ic_outlined_calendar)
            .placeholder(R.color.gray)
            .error(R.color.gray)
            .into(binding.ivDate)

        // Only shows the completed container; the not-completed container keeps whatever
        // visibility it already had.
        binding.clCompetitionCompleted.show()


    }

    private fun hasPracticeInfo() =
        competitionFullDetail.practice != null

    /**
     * Uses the practice score rather than totalScore, for example "150" from practice.score. The
     * "0" fallback applies only if practice is null, which the callers rule out through
     * hasPracticeInfo.
     */
    private fun setMaxStarsText(competitionDetail: CompetitionFullDetail) {
        binding.tvGetXP.text =
            resources.getString(
                R.string.label_max_stars_earning,
                competitionDetail.practice?.score ?: "0"
            )
        binding.tvGetXP.visibility = View.VISIBLE
    }

    /**
     * All four checks must hold: certificates enabled, currentUserId already set by
     * applyUserProfile, at least one result, and a result row with the same userId. If the detail
     * arrives before the user profile, this returns false for that render.
     */
    private fun isCurrentUserInResults() =
        competitionFullDetail.let {
            it.certEnabled &&
                    this::currentUserId.isInitialized &&
                    !it.results.isNullOrEmpty() &&
                    it.results?.any { result -> result.userId == currentUserId } == true
        }

    /**
     * The four loading observers share these two methods without a per-source count, so the latest
     * emission from any of them decides whether the progress bar and full-page overlay are
     * visible.
     */
    private fun showProgress() {
        binding.pbCompetition.show()
        binding.viewFullPage.show()
    }
    private fun hideProgress() {
        binding.pbCompetition.hide()
        binding.viewFullPage.hide()
    }

    /**
     * Adapter for the results list; row taps go to onUserResultClick, hooked up in initViews.
     */
    @Inject
    lateinit var solviTecAdapter: ResultAdapter

    @Inject
    lateinit var previousProblemsAdapter: PreviousProblemsAdapter

    @Inject
    lateinit var rewardsAdapter: RewardsAdapter

    /**
     * Each RecyclerView here gets its own injected LayoutManager, because a LayoutManager instance
     * can be attached to only one RecyclerView at a time.
     */
    @Inject
    lateinit var linearLayoutManager: LinearLayoutManager

    @Inject
    lateinit var rewardsHorizontalLinearLayoutManager: LinearLayoutManager

    @Inject
    lateinit var problemsHorizontalLinearLayoutManager: LinearLayoutManager

    /**
     * Sent after MainActivity is started in goToMainScreen, so the main screen switches its bottom
     * navigation to the profile destination.
     */
    @Inject
    lateinit var mainActivityBottomNavSwitchBroadcast: BottomNavSwitchBroadcast

    /**
     * Carries events from the payment sheet: paymentEvent starts a purchase, successEvent opens
     * the WhatsApp link and cancelEvent hides progress.
     */
    @Inject
    lateinit var sharedPaymentInfoViewModel: SharedPaymentInfoViewModel


    /**
     * Section bindings are assigned once in initViews and reused by the show and click methods.
     */
    private lateinit var layoutCompetitionCompletedBinding: CompetitionCompletedLayoutBinding

    private lateinit var layoutCompetitionNotCompletedBinding: CompetitionNotCompletedLayoutBinding

    private lateinit var layoutAnnouncements: ExpandableSectionBinding

    private lateinit var layoutRules: ExpandableSectionBinding

    private lateinit var layoutFaqs: ExpandableSectionBinding

    /**
     * Kept so onAlertPositiveClick can read its action and showStartCompetitionSheet can dismiss
     * it if it is visible.
     */
    private var alertDialogFragment: AlertDialogFragment? = null

    private var startCompetitionBottomSheet: StartCompetitionBottomSheet? = null

    private var bannerUrl: String? = null

    /**
     * Server time in milliseconds from getCountdownState. It stays 0 until that emits, and
     * startCountdown uses it as the current time.
     */
    private var serverTime: Long = 0
    /**
     * Both order ids are set in startPaymentFlow and read in onActivityResult; reading them before
     * any order was started throws, because they are lateinit.
     */
    private lateinit var commodityOrderId: String
    private lateinit var razorpayOrderId: String
    private var paymentInfoBottomSheet: PaymentInfoBottomSheet? = null

    private var faqBottomSheet: FaqBottomSheet? = null

    /**
     * Holds one CompetitionType label. resolveCompetitionType sets it before bindCompetitionDetail
     * and onCompetitionLoaded branch on it.
     */
    private lateinit var competitionType: String

    /**
     * Replaced on every detail load and again in openArena; click handlers and share code read it
     * without a null check.
     */
    private lateinit var competitionFullDetail: CompetitionFullDetail

    /**
     * Starts true and is replaced from the user profile, so certificate and profile gates let the
     * user through until a user object arrives.
     */
    private var hasProfile:Boolean=true

    /**
     * Set for the result row last tapped: a blank userName marks the profile as not public, which
     * openPublicProfile then turns into a toast.
     */
    private var isProfilePublic:Boolean=true

    private lateinit var currentUserId: String

    private var isRegistrationInProgress: Boolean = false

    /**
     * True only while the register-now label is shown to an unregistered user of a live or
     * upcoming competition; cleared after a successful registration.
     */
    private var canRegister: Boolean = false

    /**
     * Opened by updateActionButton when the end time is still ahead; closed again when the end
     * countdown finishes.
     */
    private var isSubmissionOpen: Boolean = false

    /**
     * Chooses in openArena between the start sheet (true) and opening the arena directly (false).
     * A successful live registration sets it; the submit path clears it.
     */
    private var hasStarted: Boolean = false

    /**
     * Only the end-of-competition countdown started in updateActionButton is kept here, so onStop
     * can cancel it.
     */
    private var countdownTimer: CountDownTimer? = null

    private var pendingMessage: String? = null

    override fun getScreenName(): String = "CompetitionDetailActivity"
    override fun injectDependencies(activityComponent: ActivityInjector) {
        activityComponent.injectCompetitionDetail(this)
    }

    override fun getLayoutResId(): Int = R.layout.activity_competition_detail

    override fun inflateBinding() = CompetitionDetailBinding.inflate(layoutInflater)

    /**
     * The section bindings must be assigned before setupClickListeners, which registers listeners
     * on them.
     */
    override fun initViews(savedInstanceState: Bundle?) {
        layoutCompetitionCompletedBinding = binding.layoutCompetitionCompleted

        layoutCompetitionNotCompletedBinding = binding.notCompletedSection

        layoutAnnouncements = layoutCompetitionNotCompletedBinding.layoutAnnouncements

        layoutRules = layoutCompetitionNotCompletedBinding.layoutRules

        layoutFaqs = layoutCompetitionNotCompletedBinding.layoutFAQs

        loadCompetitionIdFromIntent()
        setupClickListeners()
        solviTecAdapter.setSelectionListener { pos, item ->onUserResultClick(pos, item) }
    }

    /**
     * Same notification check as handleBackClick, applied to the system back action after super
     * has run; page tracking is ended afterwards.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        intent?.let {
            if (it.getBooleanExtra("EXTRA_FROM_NOTIFICATION", false)) {

                val splashIntent = SplashActivity.createIntent(
                    context = this,
                    action = NavigationSource.LAUNCH_APP.value,
                    source = "CompetitionDetailActivity"
                )

                startActivity(splashIntent)
                finish()

            } else {
                // normal back press
                onBackPressedDispatcher.onBackPressed()
            }
        } ?: run {
            onBackPressedDispatcher.onBackPressed()
        }

        competitionViewModel.endPageTracking("CompetitionDetailActivity")
    }

    /**
     * Orientation is checked once, at creation; a landscape start enters full screen.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val configuration = resources.configuration
        if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            enterFullScreen()
        }
    }
    /**
     * A row is marked as the current user's only once currentUserId is set. An empty list still
     * shows the announced block with no rows.
     */
    private fun showCompletedResults(results: List<UserResult>) = with(layoutCompetitionCompletedBinding) {
        // The isCurrentUser flag is written onto the result objects themselves before the list
        // reaches the adapter.
        val shouldShow = results.isNotEmpty()
        if (shouldShow) {
            results.forEach { result ->
                result.isCurrentUser = this@CompetitionDetailActivity::currentUserId.isInitialized &&
                        result.userId == currentUserId
            }
        }
        rvResults.apply {
            adapter = solviTecAdapter
            layoutManager = linearLayoutManager
        }
        solviTecAdapter.setItems(results)
        clResultAnnounced.visibility = View.VISIBLE
    }

    /**
     * Used for upcoming competitions and for live ones the user has not yet submitted. A
     * registered user triggers code validation for the contest mode. Rewards, announcements, rules
     * and FAQs are each shown only when their list is non-empty.
     */
    private fun showNotCompletedLayout(competitionDetail: CompetitionFullDetail) = with(layoutCompetitionNotCompletedBinding) {
        if (competitionDetail.registered) {
            competitionViewModel.validateCode(competitionDetail.contest.mode)
        }

        if (competitionDetail.prize.category == CompetitionPrizeType.STAR) {
            // Uses totalScore here, so a total of 300 is formatted into the max-stars string as
            // "300".
            binding.tvGetXP.text = resources.getString(R.string.label_max_stars_earning, competitionDetail.totalScore.toString())
            binding.tvGetXP.visibility = View.VISIBLE
        }

        val shouldShowRewards = competitionDetail.reward.isNotEmpty()
        if (shouldShowRewards) {
            showRewards(competitionDetail.reward)
        } else {
            rvRewards.hide()
            tvPrizes.hide()
        }

        if (competitionDetail.announcement.isNotEmpty()) {
            layoutAnnouncements.tvTitle.text = getString(R.string.label_announcements)
            // The announcement list is joined into one subtitle text by the bulletList helper,
            // imported as joinedText; the same happens for rules below.
            layoutAnnouncements.tvSubtitle.text = joinedText(competitionDetail.announcement)
            clAnnouncements.show()
        } else {
            layoutAnnouncements.tvTitle.hide()
            layoutAnnouncements.tvSubtitle.hide()
        }

        if (competitionDetail.rules.isNotEmpty()) {
            layoutRules.tvTitle.text = getString(R.string.label_rules)
            layoutRules.tvSubtitle.text = joinedText(competitionDetail.rules)
            clRules.show()
        } else {
            layoutRules.tvTitle.hide()
            layoutRules.tvSubtitle.hide()
        }

        // Only the FAQ header is filled here; the questions themselves appear in the bottom sheet
        // opened by onFaqsToggleClick.
        val shouldShowFaqs = competitionDetail.faq.isNotEmpty()
        if (shouldShowFaqs) {
            layoutFaqs.tvTitle.text = getString(R.string.label_faqs)
            clFAQs.show()
        } else {
            clFAQs.hide()
        }

        binding.clCompetitionNotCompleted.show()
    }

    /**
     * The problem list is shown only to registered users; for others the heading, see-all link and
     * list are hidden whatever list arrives.
     */
    private fun onProblemsLoaded(problems: List<Any>?) = with(layoutCompetitionNotCompletedBinding) {
        if (competitionFullDetail.registered) {
            tvProblems.show()
            tvSeeAll.show()
            showProblemList(problems!!)
        } else {
            tvProblems.hide()
            tvSeeAll.hide()
            rvProblems.hide()
        }
    }

    /**
     * Attaches the injected adapter and its own layout manager, then replaces the items with the
     * new list.
     */
    private fun showProblemList(problems: List<Any>) = with(layoutCompetitionNotCompletedBinding) {
        rvProblems.apply {
            adapter = previousProblemsAdapter
            layoutManager = problemsHorizontalLinearLayoutManager
        }
        previousProblemsAdapter.setItems(problems)
        rvProblems.show()
    }

    /**
     * Same pattern as the problem list, for the rewards list and its prizes heading.
     */
    private fun showRewards(rewardList: List<Any>) = with(layoutCompetitionNotCompletedBinding) {
        rvRewards.apply {
            adapter = rewardsAdapter
            layoutManager = rewardsHorizontalLinearLayoutManager
        }
        rewardsAdapter.setItems(rewardList)
        rvRewards.show()
        tvPrizes.show()
    }

    /**
     * Changes visibility only when the button is currently visible.
     */
    private fun hideSubmitButton() {
        if (binding.btnCompetition.isVisible) {
            binding.btnCompetition.visibility = View.GONE
        }
    }

    /**
     * Whether results exist picks both the share type and the share source: null results give the
     * live/upcoming type with the plain competition source, otherwise the previous type with the
     * result source. ShareSource is an import alias of the same ShareType class. The loading
     * dialog cannot be cancelled.
     */
    private fun showShareDialog(isCompetitionShare: Boolean, placeholder: List<Map<String, String>>) {
        val competitionData = competitionFullDetail

        val type = if (competitionData.results == null) ShareType.LIVE_UPCOMING_COMPETITION else ShareType.PREVIOUS_COMPETITION
        val link = DeepLinks.getCompetitionUri(competitionData.id)

        val source = if (competitionData.results == null)
            ShareSource.COMPETITION_SHARE
        else
            ShareSource.COMPETITION_RESULT_SHARE

        val params = ShareParams(type, competitionData.id, link, source, isCompetitionShare, placeholder, "CompetitionDetailActivity")

        ShareLoadingDialogFragment.newInstance(params)
            .apply { isCancelable = false }
            .show(supportFragmentManager, "ShareLoadingDialogFragment")
    }

    /**
     * Runs when the view model emits full detail after a reload, and first replaces the stored
     * detail. With no task, only an error toast is shown. Otherwise hasStarted picks between the
     * start sheet and opening FenlaRaActivity.
     */
    private fun openArena(competitionData: CompetitionFullDetail) {
        competitionFullDetail = competitionData
        competitionData.task?.let {
            if (hasStarted) {
                showStartCompetitionSheet( resources.getString(R.string.label_competition_started))
            } else {
                startActivity(FenlaRaActivity.createIntent(this, competitionFullDetail))
            }
        } ?: run {
            ToastHelper.showToast(this, resources.getString(R.string.err_msg_something_went_wrong))
        }
    }

    /**
     * Opens JalsaRexActivity for the competition emitted by getSelectedCompetition; a null
     * emission throws at the !!.
     */
    private fun openPracticeScreen(competitionData: CompetitionFullDetail?) {
        startActivity(JalsaRexActivity.createIntent(this, competitionData!!))
    }

    /**
     * isPriceType is false when the sheet is opened from the register button and true when it is
     * reopened after a failed payment. The sheet is kept so startPaymentFlow can dismiss it.
     */
    private fun showPaymentInfoSheet(isPriceType: Boolean) {
        val competitionData = competitionFullDetail
        val pricing: CommodityProductPrice = competitionData.product.price

        val sheet = PaymentInfoBottomSheet.newInstance(
            competitionData.title,
            pricing,
            competitionData.product.id,
            null,
            isPriceType
        )

        paymentInfoBottomSheet = sheet
        sheet.showSafely(supportFragmentManager, "PaymentInfoBottomSheet")
    }

    /**
     * Records whether the tapped user's profile can be opened, then asks the view model for that
     * user. The answer arrives through userSwitchEvent or sameUserEvent.
     */
    private fun onUserResultClick(pos:Int,userData:UserResult){

        if(userData.userName.isEmpty()){
            isProfilePublic=false
        }else{
            isProfilePublic=true
        }
        val userId = userData.userId
        competitionViewModel.fetchUser(userId)
    }

    /**
     * Dismisses a visible alert or FAQ sheet first, so the start sheet does not stack over them.
     * It is shown only while the end time has not passed.
     */
    private fun showStartCompetitionSheet(message:String){
        alertDialogFragment?.let {
            if (it.isVisible) it.dismiss()
        }
        faqBottomSheet?.let {
            if (it.isVisible) it.dismiss()
        }
        if (!DateFormatter.isExpired(competitionFullDetail.end)) {
            val sheet = StartCompetitionBottomSheet.newInstance(competitionFullDetail, message)

            startCompetitionBottomSheet = sheet
            sheet.showSafely(supportFragmentManager, "StartCompetitionBottomSheet")
        } else {
            ToastHelper.showToast(this,resources.getString(R.string.label_competition_ended))
        }
    }

    /**
     * Each call replaces alertDialogFragment, so the positive handler reads the action of the most
     * recently shown dialog.
     */
    private fun showAlertDialog(
        title: String,
        msg: String,
        positiveBtnText: String,
        negativeBtnText: String,
        dialogAction: DialogAction,
        animation: Int
    ) {
        alertDialogFragment =
            AlertDialogFragment(
                title,
                msg,
                positiveBtnText,
                { onAlertPositiveClick(it) },
                negativeBtnText,
                { onAlertNegativeClick(it) },
                dialogAction,
                animation,
                "CompetitionDetailActivity"
            )

        alertDialogFragment?.show(supportFragmentManager, "AlertDialogFragment")
    }

    /**
     * Actions are compared by their string form. CREATE_PROFILE opens CreateProfileActivity; every
     * action dismisses the dialog.
     */
    private fun onAlertPositiveClick(dialogFragment: DialogFragment) {
        if (alertDialogFragment!!.action.toString() == DialogAction.CREATE_PROFILE.toString()) {
            startActivity(CreateProfileActivity.createIntent(this))
            alertDialogFragment!!.dismiss()
        } else {
            alertDialogFragment!!.dismiss()
        }
    }

    private fun onAlertNegativeClick(dialogFragment: DialogFragment) {
        dialogFragment.dismiss()
    }

    /**
     * Hands the URL to any activity that handles a VIEW intent for it.
     */
    private fun openUrl(url: String) {
        startActivity(Intent("android.intent.action.VIEW", Uri.parse(url)))
    }

    /**
     * Connects each view model stream to one handler below. Rendering starts from
     * getCompetitionDetailState, and the other streams update loading state, user data, payment
     * steps and navigation.
     */
    override fun observeViewModel() {
        super.observeViewModel()
        competitionViewModel.getUserState().observe(this) { message ->
            storePendingMessage(message as String?)
        }

        competitionViewModel.getBannerState().observe(this) { resource ->
            applyUserProfile(resource)
        }

        competitionViewModel.getIsPaymentInProgress().observe(this) { isLoading ->
            setLoadingVisible(isLoading)
        }

        competitionViewModel.getIsLoading().observe(this) { isFetching ->
            onFetchLoadingChanged(isFetching)
        }

        competitionViewModel.getIsCompetitionLoading().observe(this) { isLoading ->
            onRegisterLoadingChanged(isLoading)
        }

        competitionViewModel.getInitiateOrderState().observe(this) { resource ->
            onPaymentInitiated(resource)
        }


        competitionViewModel.getPaymentOrderState().observe(this) { resource ->
            onPaymentVerified(resource)
        }

        competitionViewModel.getIsProcessing().observe(this) { isLoading ->
            onOrderLoadingChanged(isLoading)
        }

        sharedPaymentInfoViewModel.paymentEvent.observe(this) { event ->
            onPurchaseRequested(event)
        }

        sharedPaymentInfoViewModel.successEvent.observe(this) { event ->
            onShareLinkRequested(event)
        }

        sharedPaymentInfoViewModel.cancelEvent.observe(this) { event ->
            onProgressDismissed(event)
        }

        competitionViewModel.getIsDetailLoading().observe(this) { isLoading ->
            onCertificateLoadingChanged(isLoading)
        }

        competitionViewModel.getMessageEvent().observe(this,ObserverAdapter {success->
            onRegistrationCompleted(success)

        })

        // Main render entry: each detail emission rebuilds the screen through onCompetitionLoaded.
        competitionViewModel.getCompetitionDetailState().observe(this) { data ->
            onCompetitionLoaded(data)
        }

        competitionViewModel.getCertificateRequest().observe(this, ObserverAdapter{certificate ->
            onCertificateClick(certificate)
        })

        // Fires after reloadCompetition and leads into openArena.
        competitionViewModel.getFullDetailState().observe(this) { competitionData ->
            openArena(competitionData)
        }

        competitionViewModel.userSwitchEvent.observe(this) { userID ->
            openPublicProfile(userID)
        }
        competitionViewModel.sameUserEvent.observe(this) { it ->
            goToMainScreen(it)
        }

        competitionViewModel.getSelectedCompetition().observe(this) { competitionData ->
            openPracticeScreen(competitionData)
        }

        competitionViewModel.getCompetitionList().observe(this) { problems ->
            onProblemsLoaded(problems)
        }

        // Must arrive before an upcoming competition is bound for the countdown to use real server
        // time.
        competitionViewModel.getCountdownState().observe(this) {  serverTime ->
            setServerTime(serverTime)
        }
    }

    private fun storePendingMessage(message: String?) {
        pendingMessage = message
    }

    private fun onRegisterLoadingChanged(isLoading: Boolean) {
        if (isLoading) {
            showProgress()
        } else {
            hideProgress()
        }
    }

    private fun onFetchLoadingChanged(isFetching: Boolean) {
        if (isFetching) {
            showProgress()
        } else {
            hideProgress()
        }
    }

    private fun onOrderLoadingChanged(isLoading: Boolean) {
        if (isLoading) {
            showProgress()
        } else {
            hideProgress()
        }
    }

    private fun onCertificateLoadingChanged(isLoading: Boolean) {
        if (isLoading) {
            showProgress()
        } else {
            hideProgress()
        }
    }

    /**
     * A null emission resets the stored server time to 0.
     */
    private fun setServerTime(value:Long?){
        serverTime=value ?: 0
    }

    /**
     * Order matters: the detail is stored first because other methods read it, then the type is
     * resolved because bindCompetitionDetail branches on it. For example, start 10:00, end 12:00
     * and now 11:00 give LIVE, and a submitted entry then shows the completed layout.
     */
    private fun onCompetitionLoaded(data: CompetitionFullDetail) {
        this.competitionFullDetail = data
        resolveCompetitionType(data.start,data.end)

        bindCompetitionDetail(data)

        when (competitionType) {
            CompetitionType.UPCOMING_COMPETITION.label ->
                showNotCompletedLayout(data)

            CompetitionType.LIVE_COMPETITION.label -> {
                if (data.submitted) {
                    showCompletedLayout(data)
                } else {
                    showNotCompletedLayout(data)
                }
            }

            CompetitionType.PREVIOUS_COMPETITION.label ->
                showCompletedLayout(data)
        }
    }

    /**
     * Without a complete profile, this shows a create-profile alert instead of opening a
     * certificate. With a profile, an existing certificate is shown, and a missing one opens
     * CertificateActivity in generate mode.
     */
    private fun onCertificateClick(certificate: CertificateLaunchData) {
        if (hasProfile) {
            if (certificate.certificate != null) {
                val intent =
                    CertificateActivity.createShowCertificateIntent(
                        context = this,
                        id = certificate.id,
                        certificate = certificate.certificate,
                        certificateType = CertificateType.COMPETITION.value
                )
                startActivity(intent)
            } else {
                val intent =
                    CertificateActivity.createGenerateCertificateIntent(
                        context = this,
                        id = certificate.id,
                        certificateType = CertificateType.COMPETITION.value
                    )
                startActivity(intent)
            }

        } else {
            showAlertDialog(
                title = getString(R.string.label_create_profile),
                msg = getString(R.string.msg_create_profile_for_certificate),
                positiveBtnText = getString(R.string.label_create),
                negativeBtnText = getString(R.string.label_cancel),
                dialogAction = DialogAction.CREATE_PROFILE,
                animation = R.raw.owl
            )
        }
    }

    /**
     * Fills the header shared by all three types, then sets the status text and main button
     * according to competitionType. This is the only place canRegister is set to true.
     */
    private fun bindCompetitionDetail(competitionData: CompetitionFullDetail)  {
        bannerUrl = competitionData.thumbnail
        ImageLoader.with(this)
            .load(competitionData.thumbnail)
            .placeholder(R.drawable.background_gray)
            .error(R.drawable.background_gray)
            .into(binding.ivCompetitionBanner)

        binding.tvTopic.text = competitionData.topic
        val language = competitionData.contest.mode
        // A mode matching none of the three language values leaves the language label unchanged.
        if(language == ProgrammingLanguage.JAVASCRIPT.value){
            binding.tvLanguage.text=ProgrammingLanguage.JAVASCRIPT.label
        }else if(language ==ProgrammingLanguage.BLOCKLY.value){
            binding.tvLanguage.setText(ProgrammingLanguage.BLOCKLY.label)
        }else if(language==ProgrammingLanguage.PYTHON.value){
            binding.tvLanguage.setText(ProgrammingLanguage.PYTHON.label)
        }

        binding.tvDurationValue.text =
            resources.getString(R.string.label_duration,DateFormatter.formatDurationDhm(competitionData.durationMillis))

        // The start string is parsed twice, once for the date and once for the time; if either
        // result is null, the calendar icon is hidden and the old date and time texts stay.
        val startDate = DateFormatter.parseDate(competitionData.start)?.let {
            DateFormatter.formatDayMonthYear(it)
        }

        val startTime = DateFormatter.parseDate(competitionData.start)?.let {
            DateFormatter.formatTime(it)
        }

        if(startDate!=null && startTime !=null){
            binding.tvDate.text=startDate
            binding.tvTime.text=startTime
            binding.ivCalender.visibility = View.VISIBLE

        }else{
            binding.ivCalender.visibility = View.GONE

        }


        if (competitionData.prize.category == CompetitionPrizeType.STAR) {
            binding.tvGetXP.text =
                resources.getString(
                    R.string.label_max_stars_earning,
                    competitionData.totalScore.toString()
                )

            binding.tvGetXP.visibility = View.VISIBLE
        }
        binding.nsvCompetition.visibility = View.VISIBLE
        if(competitionData.video!=null){
            binding.clPlayVideo.show()
        }
        else{
            binding.clPlayVideo.hide()
        }


        binding.clShareBanner.show()
        binding.clGetXP.show()
        binding.ivCompetitionBanner.show()
        binding.clCompetitionDetail.show()

        // Live: a submitted entry hides the button, a registered user gets the time-based button,
        // and anyone else gets register-now. Upcoming also starts the start countdown. Previous
        // shows the end date and hides the button.
        when (competitionType) {
            CompetitionType.LIVE_COMPETITION.label -> {
                binding.tvCompetitionStatus.text = resources.getString(R.string.label_competition_live)
                if(competitionData.submitted){
                    binding.btnCompetition.hide()
                }else{
                    if(competitionData.registered){
                        updateActionButton()
                    }else{
                        binding.btnCompetition.text = resources.getString(R.string.label_register_now)
                        binding.btnCompetition.show()
                        canRegister=true
                    }


                }
            }

            CompetitionType.UPCOMING_COMPETITION.label -> {
                // Uses serverTime as received so far; it is 0 if getCountdownState has not emitted
                // yet.
                startCountdown(competitionData.start,serverTime)
                binding.tvShareTitle.text = resources.getString(R.string.label_challenge_friends)
                binding.tvShareSubTitle.text = resources.getString(R.string.label_share_competition)
                if(competitionData.registered){
                    updateActionButton()
                }else{
                    binding.btnCompetition.text = resources.getString(R.string.label_register_now)
                    binding.btnCompetition.show()
                    canRegister=true
                }
            }

            CompetitionType.PREVIOUS_COMPETITION.label -> {
                binding.tvShareTitle.text = resources.getString(R.string.label_practice_with_friends)
                binding.tvShareSubTitle.text = resources.getString(R.string.label_share_problem)
                showEndedDate(competitionData.end)
                binding.btnCompetition.hide()
            }
        }
    }

    /**
     * If the end date does not parse or format, the status text is left unchanged.
     */
    private fun showEndedDate(endTimeStamp: String) {
        val endDate = DateFormatter.parseDate(endTimeStamp)
        endDate?.let { date ->
            DateFormatter.formatDayMonthYear(date)?.let {
                binding.tvCompetitionStatus.text = resources.getString(R.string.label_ended_on, it)
            }
        }
    }

    /**
     * The start must parse, or the !! throws. For example, a start of 1,000,000 ms and serverNow
     * of 400,000 give 600,000 ms. This CountdownTimer instance is not stored, so onStop does not
     * cancel it.
     */
    private fun startCountdown(startTimeString: String, serverNow: Long) {
        val startTimeMillis = DateFormatter.parseToMillis(startTimeString)!!
        val timeDiff = startTimeMillis - serverNow
        CountdownTimer(timeDiff,this).start()
    }

    /**
     * A successful registration closes the register role and recomputes the button. For a live
     * competition, hasStarted is set and the detail reloaded, so openArena shows the start sheet.
     * For an upcoming one, the registration success screen opens.
     */
    private fun onRegistrationCompleted(success:Boolean){
        if (success) {
            isRegistrationInProgress = true
            canRegister = false
            updateActionButton()

            when (competitionType) {
                CompetitionType.LIVE_COMPETITION.label -> {
                    hasStarted = true
                    competitionViewModel.reloadCompetition(competitionFullDetail.id)
                }

                CompetitionType.UPCOMING_COMPETITION.label -> {
                    val intent = CompetitionRegistrationSuccessActivity.createIntent(
                        this,
                        competitionFullDetail.contest.mode
                    )
                    startActivity(intent)
                }
            }
        }
    }

    /**
     * Data without an order ends the handler silently; an order without a Razorpay order id gives
     * an error toast instead of starting payment.
     */
    private fun onPaymentInitiated(resource: Any) {

        val order = (resource as Resource).data as InitiateOrderData? ?: return

        if (order.razorpayOrderId != null) {
            startPaymentFlow(order)
        } else {
            ToastHelper.showToast(
                this,
                getString(R.string.err_msg_something_went_wrong)
            )
        }
    }

    /**
     * The emitted value is not inspected; any emission reloads the detail so the order and
     * registration state shown are refreshed.
     */
    private fun onPaymentVerified(resource: Any) {
        competitionViewModel.loadCompetitionDetail(competitionFullDetail.id)
    }

    /**
     * With a profile, MainActivity is opened, switched to the profile tab through the broadcast,
     * and this screen finishes. Without one, the create-profile alert is shown.
     */
    private fun goToMainScreen(isSuccess:Boolean){
            if(hasProfile){
                startActivity(MainActivity.createIntent(this))
                mainActivityBottomNavSwitchBroadcast.send(Event(BottomNavDestination.ProfileDestination))
                finish()
            }else{
                showAlertDialog(
                    title = getString(R.string.label_create_profile),
                    msg = getString(R.string.msg_create_profile_for_certificate),
                    positiveBtnText = getString(R.string.label_create),
                    negativeBtnText = getString(R.string.label_cancel),
                    dialogAction = DialogAction.CREATE_PROFILE,
                    animation = R.raw.owl
                )
            }
    }

    /**
     * The id comes from userSwitchEvent, and a null id throws at the !!.
     */
    private fun openPublicProfile(userId: String?){
        if(isProfilePublic) {
            startActivity(
                PublicProfileActivity.createIntent(this, userId!!)
            )
        }else{
            ToastHelper.showToast(this,getString(R.string.err_msg_profile_not_available))
        }
    }

    /**
     * Drives the separate payment-progress bar and its text, not the full-page overlay used by
     * showProgress.
     */
    private fun setLoadingVisible(isLoading:Boolean){
        binding.pbLoading.visibility = if (isLoading) View.VISIBLE else View.GONE
        binding.pbText.visibility  = if (isLoading) View.VISIBLE else View.GONE
    }

    /**
     * Stores both order ids before launching, because onActivityResult needs them. The request
     * code 5001 is the one onActivityResult checks, and the payment sheet is dismissed once
     * PaymentActivity is launched.
     */
    private fun startPaymentFlow(initiateOrderData: InitiateOrderData) {
        commodityOrderId = initiateOrderData.id
        razorpayOrderId=initiateOrderData.razorpayOrderId?:""
        val razorpayKeyId = this.getString(R.string.RAZORPAY_KEY_ID)

        val intent =
            PaymentActivity.createIntent(
                context = this,
                orderId = initiateOrderData.id,
                razorpayKey = razorpayKeyId,
                razorpayOrderId = initiateOrderData.razorpayOrderId ?: "",
                userEmail = "",
                userName = "",
                phoneNumber = initiateOrderData.userPhn,
                currency = initiateOrderData.currency,
                commodityName=competitionFullDetail.title,
                amount = initiateOrderData.amount,
                commodityDescription = "",
                batchType = "",
            )
        startActivityForResult(intent, 5001)
        paymentInfoBottomSheet?.dismiss()

    }

    /**
     * A null user leaves hasProfile and currentUserId unchanged, so currentUserId can stay
     * uninitialized; the code that reads it checks isInitialized first.
     */
    private fun applyUserProfile(resource:Any){
        val user= (resource as Resource).data as AppUser?
        if (user != null) {
            this.hasProfile = user.isProfileComplete()
            this.currentUserId = user.userId
        }
    }

    /**
     * The event content is read as a pair: its second value is passed through as is, and its first
     * value becomes the final flag, defaulting to false. The same default plan as in
     * handleRegisterClick is used.
     */
    private fun onPurchaseRequested(paymentData: Event<Any?>) {
        val paymentMap = paymentData.content as Pair<Boolean,String?>?
        val plans = competitionFullDetail.product.subscriptions?.firstOrNull { it.default == true }
        if(plans!=null){
            competitionViewModel.submitSubscription(
                competitionFullDetail.product.id,
                plans.id,
                plans.price.discounted,
                plans.price.payable,
                plans.price.currency,
                null,
                paymentMap?.second,
                paymentMap?.first ?: false
            )
        }else{
            ToastHelper.showToast(this, getString(R.string.err_msg_something_went_wrong))
        }
    }

    /**
     * The competition title is appended to the base URL from the view model exactly as it is.
     */
    private fun onShareLinkRequested(shareData: Event<Any?>) {
        val url = competitionViewModel.getWhatsAppUrl()
        openUrl(url + competitionFullDetail.title)
    }

    /**
     * Hides only the full-page progress; the payment progress bar is driven separately.
     */
    private fun onProgressDismissed(actionEvent: Event<Any?>) {
        hideProgress()
    }

    /**
     * Computes two second counts with secondsBetween: from the start against now, and from the end
     * against now. A positive start value takes the first branch; otherwise a non-negative end
     * value takes the second. If either date fails to parse, the button is hidden.
     */
    private fun updateActionButton() {
        val start = DateFormatter.parseDate(competitionFullDetail.start)
        val current = DateFormatter.parseDate(DateFormatter.formatIsoDateUtc(Date()))
        val isLiveUpcoming = start?.let { current?.let { it1 -> DateFormatter.secondsBetween(it,it1) } }

        val end = DateFormatter.parseDate(competitionFullDetail.end)
        val isLiveEnded = end?.let { current?.let { it1 -> DateFormatter.secondsBetween(it,it1) } }

        if (isLiveUpcoming != null && isLiveEnded!=null ) {
            when {
                // Before start the button cannot be clicked. For example, 1800 s gives 30 minutes,
                // which shows starting-soon in gray; 7200 s gives 120 minutes, which instead
                // detaches the bottom constraint and shows the register container.
                isLiveUpcoming>0 -> {
                    binding.btnCompetition.isClickable = false
                    binding.shimmerFrameLayout.visibility= View.GONE
                    val minutes = isLiveUpcoming / 60
                    if (minutes < 60) {
                        binding.btnCompetition.text = resources.getString(R.string.label_starting_soon)
                        binding.btnCompetition.applyTint(this,R.color.gray300)
                    }else{
                        binding.clCompetitionBtn.clearBottomConstraint()
                        binding.clBtnRegister.show()
                    }

                }
                // With more than 10 seconds left, submission is offered directly. With 0 to 10
                // seconds left, submission stays open while a one-second countdown runs and closes
                // it when it finishes.
                isLiveEnded>=0 -> {
                    if (isLiveEnded>10) {
                        binding.btnCompetition.text = resources.getString(R.string.label_submit_solution)
                        binding.btnCompetition.isClickable = true
                        binding.shimmerFrameLayout.visibility = View.VISIBLE
                        isSubmissionOpen = true
                    }else{
                        isSubmissionOpen = true
                        val duration = isLiveEnded
                        binding.btnCompetition.text =
                            resources.getString(
                                R.string.label_end_competition_in,
                                DateFormatter.formatTimeLeft("sec",duration)
                            )
                        countdownTimer  = object : CountDownTimer(((duration*1000)), 1000) {
                            override fun onTick(millisUntilFinished: Long) {
                                // Rounds the shown seconds up, so that 4,300 ms remaining displays
                                // as 5.
                                val seconds = (millisUntilFinished + 1000) / 1000
                                binding.btnCompetition.text =
                                    resources.getString(
                                        R.string.label_end_competition_in,
                                        DateFormatter.formatTimeLeft("sec",seconds)
                                    )
                            }

                            override fun onFinish() {
                                isSubmissionOpen = false
                                binding.btnCompetition.text = resources.getString(R.string.label_competition_ended)
                                binding.btnCompetition.isClickable=false
                                binding.shimmerFrameLayout.visibility= View.GONE

                            }
                        }.start()
                    }
                }
                else -> {
                    binding.btnCompetition.hide()
                    binding.btnCompetition.text = resources.getString(R.string.label_competition_ended)
                    binding.btnCompetition.isClickable = false
                    binding.shimmerFrameLayout.visibility= View.GONE
                }
            }
            // Runs after all three branches, so the button ends up visible whenever both dates
            // parsed.
            binding.btnCompetition.show()
        }else {
            binding.btnCompetition.hide()
        }
    }

    /**
     * The current UTC time before the start gives UPCOMING and after the end gives PREVIOUS;
     * anything else, including the boundary instants, counts as LIVE. For example, now 09:00 with
     * start 10:00 gives UPCOMING.
     */
    private fun resolveCompetitionType(startDate:String,endDate:String){
        val current = DateFormatter.formatIsoDateUtc(Date())
        competitionType = when {
            DateFormatter.isBefore(current,startDate) -> CompetitionType.UPCOMING_COMPETITION.label
            DateFormatter.isAfter(current, endDate) -> CompetitionType.PREVIOUS_COMPETITION.label
            else -> CompetitionType.LIVE_COMPETITION.label
        }
    }

    /**
     * The subtitle's current visibility is the open or closed state; the arrow icon is switched to
     * match.
     */
    private fun toggleSection(layout: ExpandableSectionBinding) {
        if (layout.tvSubtitle.isVisible) {
            layout.tvSubtitle.hide()
            layout.ivArrow.setImageResource(R.drawable.ic_down)
        } else {
            layout.tvSubtitle.show()
            layout.ivArrow.setImageResource(R.drawable.ic_arrow_up)
        }
    }

    /**
     * Only request code 5001 is handled. A missing payment bundle, result code 1001 without both a
     * payment id and a signature, or any other result code all reopen the sheet with isPriceType
     * true, fetch the order again and show a payment error. Only result code 1001 with both values
     * submits the payment.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 5001) {
            val bundle = data?.getBundleExtra("PAYMENT_DATA")

            if (bundle == null) {
                showPaymentInfoSheet(true)
                competitionViewModel.fetchOrder(commodityOrderId)
                ToastHelper.showToast(this, getString(R.string.err_msg_payment_err))
                return
            }

            val paymentId = bundle.getString("RAZORPAY_PAYMENT_ID")
            val signature = bundle.getString("RAZORPAY_SIGNATURE")

            when (resultCode) {
                1001 -> {

                    if (paymentId.isNullOrBlank() || signature.isNullOrBlank()) {
                        showPaymentInfoSheet(true)
                        competitionViewModel.fetchOrder(commodityOrderId)
                        ToastHelper.showToast(this, getString(R.string.err_msg_payment_err))
                        return
                    }

                    competitionViewModel.submitPayment(
                        commodityOrderId,
                        razorpayOrderId,
                        paymentId,
                        signature,
                    )
                }

                else -> {
                    showPaymentInfoSheet(true)
                    competitionViewModel.fetchOrder(commodityOrderId)
                    ToastHelper.showToast(this, getString(R.string.err_msg_payment_err))
                }
            }
        }

    }

    /**
     * Cancels only the stored end countdown; nothing in this class restarts it when the screen
     * returns.
     */
    override fun onStop() {
        super.onStop()
        countdownTimer?.cancel()
    }

}
