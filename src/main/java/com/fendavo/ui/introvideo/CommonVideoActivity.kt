/*
 * Plays one of several intro, sales, onboarding or competition videos and sets up a call-to-action
 * button, with the mode chosen by the launching intent's action. initViews reads the extras into
 * the id fields and videoList. It then configures the buttons and the close icon. For the event,
 * plan, offering and competition actions the video list arrives in the intent and the player
 * fragment is shown at once. For sales and curriculum onboarding the view model fetches the info,
 * and its LiveData callbacks pick the video list and show the fragment. Competition registration
 * goes through the view model, which then drives the competitionLoading and registrationSuccess
 * observers.
 */
package com.fendavo.ui.introvideo

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import com.fendavo.R
import com.fendavo.data.remote.response.CommodityOnboardingInfoData
import com.fendavo.data.remote.response.CommoditySalesInfoData
import com.fendavo.ui.commodityfeatures.CommodityFeaturesAndListingActivity
import com.fendavo.ui.competition.competitionregister.CompetitionRegistrationSuccessActivity
import com.fendavo.ui.plans.commodityplans.CommodityPlansActivity
import video.CommonVideoPlayerFragment
import app.ui.binding.ActivityCommonVideoBinding
import app.di.ActivityInjector
import app.base.BaseActivity
import commonvideo.CommonVideoViewModel
import app.util.SlideContentType as CommodityVideoType
import app.util.Event
import common.ObserverAdapter
import app.util.ViewHelper.hide
import app.util.ViewHelper.show

/**
 * The intent action is the single mode switch: readIntentExtras, setupActionButtons, the click
 * handlers and showVideoFragment each branch on it.
 */
class CommonVideoActivity : BaseActivity<ActivityCommonVideoBinding, CommonVideoViewModel>() {

    /**
     * Assigned only in showVideoFragment, by whichever branch matches the action; Kotlin throws if
     * the fragment transaction reads it before any assignment.
     */
    private lateinit var commonVideoPlayerFragment: CommonVideoPlayerFragment
    /**
     * Comes from the intent extra for event, plan, offering and competition, or from the first
     * fetched info entry for sales and onboarding; showVideoFragment dereferences it with !!.
     */
    private var videoList: List<Parcelable>? = null
    /**
     * Missing extras are stored as empty strings rather than null, so the null checks in
     * showVideoFragment pass whenever the matching action has filled these fields.
     */
    private var eventId: String? = null
    private var curriculumId: String? = null
    private var commodityId: String? = null
    private var productId: String? = null
    private var competitionId: String? = null
    /**
     * Read by setupActionButtons, so readIntentExtras must run first.
     */
    private var isRegister: Boolean = false
    /**
     * Assigned only on the competition path; onRegistrationSucceeded reads it, and that runs only
     * after a competition registration.
     */
    private lateinit var programmingCode: String

    override fun getLayoutResId() = R.layout.activity_common_video
    override fun inflateBinding() = ActivityCommonVideoBinding.inflate(layoutInflater)
    override fun getScreenName(): String = TAG

    override fun injectDependencies(activityComponent: ActivityInjector) {
        activityComponent.injectCommonVideo(this)
    }

    /**
     * Order matters: the extras must be in the fields before the buttons read isRegister and the
     * handlers read the ids.
     */
    override fun initViews(savedInstanceState: Bundle?) {
        readIntentExtras()
        setupActionButtons()
        setupBackButton()
    }

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.loadingState.observe(this) { isLoading ->
            showLoadingState(isLoading)
        }
        viewModel.salesInfo.observe(this) { data ->
            onSalesInfoLoaded(data)
        }
        viewModel.onboardingInfo.observe(this) { data ->
            onOnboardingInfoLoaded(data)
        }
        viewModel.competitionLoading.observe(this) { isLoading ->
            setCompetitionLoading(isLoading)
        }
        viewModel.registrationSuccess.observe(this, ObserverAdapter { isSuccess ->
            onRegistrationSucceeded(isSuccess)
        })
    }

    // region Setup methods

    private fun readIntentExtras() {
        // An intent without an action reads nothing and shows no video.
        when (intent?.action ?: return) {
            VIEW_EVENT_INTRO -> {
                eventId = intent?.getStringExtra(EXTRA_EVENT_ID) ?: EMPTY_STRING
                // getParcelableArrayListExtra returns null when the extra is absent.
                videoList = intent?.getParcelableArrayListExtra(EXTRA_VIDEO_LIST)
                intent.action?.let { showVideoFragment(it) }
            }

            VIEW_CURRICULUM_ONBOARDING -> {
                commodityId = intent?.getStringExtra(EXTRA_COMMODITY_ID) ?: EMPTY_STRING
                curriculumId = intent?.getStringExtra(EXTRA_CURRICULUM_ID) ?: EMPTY_STRING
                // The !! cannot fail because the elvis just above made commodityId non-null; the
                // video appears later, in onOnboardingInfoLoaded.
                viewModel.fetchOnboardingInfo(commodityId!!)
            }

            VIEW_PLAN_INTRO,
            VIEW_OFFERING_VIDEO -> {
                commodityId = intent?.getStringExtra(EXTRA_COMMODITY_ID) ?: EMPTY_STRING
                videoList = intent?.getParcelableArrayListExtra(EXTRA_VIDEO_LIST)
                intent.action?.let { showVideoFragment(it) }
            }

            VIEW_SALES_VIDEO -> {
                commodityId = intent?.getStringExtra(EXTRA_COMMODITY_ID) ?: EMPTY_STRING
                // The fragment is shown from onSalesInfoLoaded once the view model delivers the
                // sales info.
                viewModel.fetchSalesInfo(commodityId!!)
            }

            COMPETITION_INFO_VIDEO -> {
                productId = intent?.getStringExtra(EXTRA_PRODUCT_ID) ?: EMPTY_STRING
                competitionId = intent?.getStringExtra(EXTRA_COMPETITION_ID) ?: EMPTY_STRING
                isRegister = intent?.getBooleanExtra(EXTRA_IS_REGISTER, false) ?: false
                programmingCode = intent?.getStringExtra(EXTRA_PROGRAMMING_CODE) ?: EMPTY_STRING
                videoList = intent?.getParcelableArrayListExtra(EXTRA_VIDEO_LIST)
                intent.action?.let { showVideoFragment(it) }
            }
        }
    }

    private fun setupActionButtons() {
        with(binding) {
            // With no action the buttons keep their layout defaults and no listeners are attached.
            when (intent?.action ?: return) {
                VIEW_PLAN_INTRO -> {
                    hide(tvKnowMore)
                    btnCTA.text = getString(R.string.label_choose_this_plan)
                    btnCTA.setOnClickListener { onChoosePlanClicked(it) }
                }

                VIEW_CURRICULUM_ONBOARDING -> {
                    hide(tvKnowMore)
                    btnCTA.text = getString(R.string.label_start_learning)
                    btnCTA.setOnClickListener { onStartLearningClicked(it) }
                }

                VIEW_EVENT_INTRO -> {
                    hide(tvKnowMore)
                    btnCTA.text = getString(R.string.label_got_it)
                    btnCTA.setOnClickListener { onGotItClicked(it) }
                }

                COMPETITION_INFO_VIDEO -> {
                    hide(tvKnowMore)
                    btnCTA.text = getString(R.string.label_register_now)
                    // Users who are already registered see clBtnRegister in place of the CTA; the
                    // click listener is attached either way.
                    if (isRegister) {
                        show(clBtnRegister)
                        hide(btnCTA)
                    } else {
                        hide(clBtnRegister)
                        show(btnCTA)
                    }
                    btnCTA.setOnClickListener { onRegisterClicked(it) }
                }

                VIEW_SALES_VIDEO,
                VIEW_OFFERING_VIDEO -> {
                    show(tvKnowMore)
                    btnCTA.text = getString(R.string.label_choose_your_plan)
                    btnCTA.setOnClickListener { onChooseYourPlanClicked(it) }
                    tvKnowMore.setOnClickListener { onKnowMoreClicked(it) }
                }

                // readIntentExtras has no branch for this action, so no fragment is loaded, and
                // the CTA text here keeps its layout value.
                VIEW_OVERALL_CURRICULUM_INTRO -> {
                    show(tvKnowMore)
                    show(btnCTA)
                    btnCTA.setOnClickListener { onCloseClicked(it) }
                }
            }
        }
    }

    private fun onCloseClicked(view: View) {
        finish()
    }

    private fun onChoosePlanClicked(view: View) {
        val bundle = Bundle().apply {
            putString(EXTRA_COMMODITY_ID, commodityId)
        }
        finishWithResult(bundle)
    }

    /**
     * The result is the launching intent itself, so the caller gets its original extras back plus
     * the bundle nested under COMMODITY_DATA, with result code 101.
     */
    private fun finishWithResult(bundle: Bundle) {
        val resultIntent = intent.apply {
            putExtra(COMMODITY_DATA, bundle)
        }
        setResult(101, resultIntent)
        finish()
    }

    private fun onRegisterClicked(view: View) {
        // The view model reports progress through competitionLoading and the outcome through
        // registrationSuccess.
        competitionId?.let {
            viewModel.registerForCompetition(it)
        }
    }

    private fun onChooseYourPlanClicked(view: View) {
        // The plans screen takes a list, so the single id is wrapped; a null id becomes an empty
        // entry.
        val commodityIds = arrayListOf(commodityId ?: EMPTY_STRING)
        startActivity(CommodityPlansActivity.createIntent(this, commodityIds))
        // Records which video screen led to the plan choice, falling back to "UNKNOWN" when there
        // is no action.
        viewModel.trackAction(intent?.action ?: "UNKNOWN")
    }

    private fun onKnowMoreClicked(view: View) {
        // On the sales video the features screen opens on top of this one; on the offering video
        // the link just closes this screen.
        if (intent.action == VIEW_SALES_VIDEO) {
            startActivity(
                CommodityFeaturesAndListingActivity.createFeaturesIntent(
                    context = this,
                    commodityId = commodityId ?: EMPTY_STRING
                )
            )
        } else finish()
    }

    private fun onStartLearningClicked(view: View) {
        // The flag defaults to false when the extra is absent, but createCurriculumIntent writes
        // true unless told otherwise.
        if (intent.getBooleanExtra(EXTRA_HANDLE_BACK_PRESS, false)) {
            navigateToCurriculum()
        } else finish()
    }

    private fun onGotItClicked(view: View) {
        finish()
    }

    private fun setupBackButton() {
        with(binding) {
            ivCross.setOnClickListener { onBackButtonClicked(it) }
        }
    }

    /**
     * Same rule as onBackPressed, so the close icon and the system back key behave alike.
     */
    private fun onBackButtonClicked(view: View) {
        if (intent?.action == VIEW_CURRICULUM_ONBOARDING) {
            if (intent.getBooleanExtra(EXTRA_HANDLE_BACK_PRESS, false)) {
                navigateToCurriculum()
            } else finish()
        } else finish()
    }

    // endregion

    // region View state management methods

    private fun showLoadingState(isLoading: Boolean) {
        if (isLoading) {
            show(binding.pbLoading)
            show(binding.pbText)
        } else {
            hide(binding.pbLoading)
            hide(binding.pbText)
        }
    }

    // endregion

    // region ViewModel call-backs

    private fun onSalesInfoLoaded(salesInfo: CommoditySalesInfoData) {
        // Only the first sales entry is checked; a category that is not a video type raises
        // noContentFoundEvent instead of playing anything.
        if (!isVideoType(salesInfo.salesInfo[0].category)) {
            viewModel.noContentFoundEvent.value = Event(true)
        } else {
            videoList = salesInfo.salesInfo[0].video
            intent.action?.let { showVideoFragment(it) }
        }
    }

    private fun onOnboardingInfoLoaded(onboardingInfo: CommodityOnboardingInfoData) {
        // Anything other than exactly one onboarding entry counts as no content. Because of the
        // short-circuit, the first entry's category is only checked when the size is exactly one.
        if (onboardingInfo.onboardingInfo.size != 1 ||
            !isVideoType(onboardingInfo.onboardingInfo[0].category)
        ) {
            viewModel.noContentFoundEvent.value = Event(true)
        } else {
            videoList = onboardingInfo.onboardingInfo[0].video
            intent.action?.let { showVideoFragment(it) }
        }
    }

    /**
     * While registering, the whole screen is drawn at half opacity and clicks on the root and the
     * CTA are turned off.
     */
    private fun setCompetitionLoading(isLoading: Boolean) {
        if (isLoading) {
            binding.pbCompetition.visibility = View.VISIBLE
            binding.root.alpha = 0.5f
            binding.root.isClickable = false
            binding.btnCTA.isClickable = false
        } else {
            binding.pbCompetition.visibility = View.GONE
            binding.root.alpha = 1.0f
            binding.root.isClickable = true
            binding.btnCTA.isClickable = true
        }
    }

    /**
     * Switches to the same registered layout that isRegister=true gives at start, then opens the
     * success screen with programmingCode; a false value changes nothing.
     */
    private fun onRegistrationSucceeded(isSuccess: Boolean) {
        if (isSuccess) {
            show(binding.clBtnRegister)
            hide(binding.btnCTA)
            startActivity(
                CompetitionRegistrationSuccessActivity.createIntent(this, programmingCode)
            )
        }
    }

    // endregion

    // region Helper methods

    private fun isVideoType(category: String?): Boolean {
        // Both plain video and video-with-text count; a null category matches neither label and
        // returns false.
        return category == CommodityVideoType.VIDEO.label ||
                category == CommodityVideoType.VIDEO_TEXTS.label
    }

    private fun showVideoFragment(action: String) {
        // For example, VIEW_EVENT_INTRO with event id "e1" builds the event player; sales and
        // onboarding reach the commodity branch because their callbacks pass the current action.
        if (action == VIEW_EVENT_INTRO && eventId != null) {
            commonVideoPlayerFragment = CommonVideoPlayerFragment.createForEvent(eventId!!, videoList!!, true)
        } else if ((action == VIEW_PLAN_INTRO || action == VIEW_SALES_VIDEO ||
                    action == VIEW_OFFERING_VIDEO || action == VIEW_CURRICULUM_ONBOARDING)
            && commodityId != null
        ) {
            commonVideoPlayerFragment = CommonVideoPlayerFragment.createForCommodity(commodityId!!, videoList!!, true)
        } else if (action == COMPETITION_INFO_VIDEO) {
            if (productId != null) {
                commonVideoPlayerFragment = CommonVideoPlayerFragment.createForCompetition(productId!!, videoList!!, true, true)
            }
        }
        // Using replace swaps out any earlier player in flVideo, so a repeated callback does not
        // stack fragments.
        supportFragmentManager.beginTransaction()
            .replace(R.id.flVideo, commonVideoPlayerFragment)
            .commit()
    }

    private fun navigateToCurriculum() {
        // With a null curriculumId no listing intent is built.
        val launchIntent = curriculumId?.let {
            CommodityFeaturesAndListingActivity.createListingIntent(
                this, it, true
            )
        }
        launchIntent?.apply {
            // CLEAR_TOP brings back an existing listing activity in the task and closes everything
            // above it, this screen included.
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        }
        startActivity(launchIntent)
    }

    // endregion

    override fun onBackPressed() {
        // Only curriculum onboarding with the handle-back flag redirects to the curriculum
        // listing; every other case uses the default back behaviour.
        if (intent?.action == VIEW_CURRICULUM_ONBOARDING) {
            if (intent.getBooleanExtra(EXTRA_HANDLE_BACK_PRESS, false)) {
                navigateToCurriculum()
            } else super.onBackPressed()
        } else super.onBackPressed()
    }

    companion object {
        private const val EXTRA_EVENT_ID = "EXTRA_EVENT_ID"
        private const val EXTRA_COMMODITY_ID = "EXTRA_COMMODITY_ID"
        private const val EXTRA_PRODUCT_ID = "EXTRA_PRODUCT_ID"
        private const val EXTRA_CURRICULUM_ID = "EXTRA_CURRICULUM_ID"
        private const val EXTRA_COMPETITION_ID = "EXTRA_COMPETITION_ID"
        private const val EXTRA_IS_REGISTER = "EXTRA_IS_REGISTER"
        private const val EXTRA_PROGRAMMING_CODE = "EXTRA_PROGRAMMING_CODE"
        private const val EXTRA_VIDEO_LIST = "EXTRA_VIDEO_LIST"
        private const val EXTRA_HANDLE_BACK_PRESS = "EXTRA_HANDLE_BACK_PRESS"

        /**
         * Key under which finishWithResult nests the result bundle.
         */
        private const val COMMODITY_DATA = "COMMODITY_DATA"

        private const val EMPTY_STRING = ""

        private const val TAG = "CommonVideoActivity"

        // Intent actions
        const val VIEW_OVERALL_CURRICULUM_INTRO = "VIEW_OVERALL_CURRICULUM_INTRO"
        /**
         * Each action string selects one mode; VIEW_OVERALL_CURRICULUM_INTRO only affects the
         * buttons.
         */
        const val VIEW_CURRICULUM_ONBOARDING = "VIEW_CURRICULUM_ONBOARDING"
        const val VIEW_EVENT_INTRO = "VIEW_EVENT_INTRO"
        const val VIEW_OFFERING_VIDEO = "VIEW_OFFERING_VIDEO"
        const val VIEW_PLAN_INTRO = "VIEW_PLAN_INTRO"
        const val VIEW_SALES_VIDEO = "VIEW_SALES_VIDEO"
        const val COMPETITION_INFO_VIDEO = "COMPETITION_INFO_VIDEO"

        // Intent factory functions

        fun createVideoIntent(
            context: Context, action: String, commodityId: String, videoList: ArrayList<Parcelable>
        ) = Intent(context, CommonVideoActivity::class.java).apply {
            // Used for actions whose video list is known up front, such as plan intro or offering
            // video.
            this.action = action
            putExtra(EXTRA_COMMODITY_ID, commodityId)
            putParcelableArrayListExtra(EXTRA_VIDEO_LIST, videoList)
        }

        /**
         * shouldHandleBackPress defaults to true, so by default back and Start learning open the
         * curriculum listing instead of just closing.
         */
        fun createCurriculumIntent(
            context: Context, action: String, curriculumId: String, commodityId: String,
            shouldHandleBackPress: Boolean = true
        ) = Intent(context, CommonVideoActivity::class.java).apply {
            this.action = action
            putExtra(EXTRA_CURRICULUM_ID, curriculumId)
            putExtra(EXTRA_COMMODITY_ID, commodityId)
            putExtra(EXTRA_HANDLE_BACK_PRESS, shouldHandleBackPress)
        }

        /**
         * No video list is passed, so this suits VIEW_SALES_VIDEO, where the list is fetched and
         * taken from the sales info.
         */
        fun createVideoIntent(
            context: Context, action: String, commodityId: String
        ) = Intent(context, CommonVideoActivity::class.java).apply {
            this.action = action
            putExtra(EXTRA_COMMODITY_ID, commodityId)
        }

        /**
         * isRegistered decides at start whether the register button or the registered state is
         * shown; programmingCode is passed on to the success screen.
         */
        fun createCompetitionIntent(
            context: Context, action: String, productId: String, competitionId: String,
            isRegistered: Boolean, programmingCode: String, videoList: ArrayList<Parcelable>,
        ) = Intent(context, CommonVideoActivity::class.java).apply {
            this.action = action
            putExtra(EXTRA_COMPETITION_ID, competitionId)
            putExtra(EXTRA_PRODUCT_ID, productId)
            putExtra(EXTRA_IS_REGISTER, isRegistered)
            putExtra(EXTRA_PROGRAMMING_CODE, programmingCode)
            putParcelableArrayListExtra(EXTRA_VIDEO_LIST, videoList)
        }
    }
}
