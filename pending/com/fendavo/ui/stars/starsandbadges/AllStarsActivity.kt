/*
 * Shows a stars-and-badges screen for either the signed-in user or another user, and the intent
 * action set by the two companion builders decides which. setupViews reads that action and asks
 * the view model for the matching data. observeLiveData then draws stars, ticks and badge lists as
 * each LiveData emits, and keeps the latest star payloads in fields so the button listeners can
 * build the rules and distribution bottom sheets. In the own-user path, drawing badges also starts
 * an audio clip in a fragment container, which is replayed after a three-second timer while the
 * start count stays below two; onStop cancels that timer.
 */
package com.fendavo.ui.stars.starsandbadges

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.recyclerview.widget.LinearLayoutManager

import com.fendavo.R
import com.fendavo.data.remote.response.MyBadgesData
import com.fendavo.data.remote.response.StarsData
import com.fendavo.data.remote.response.UserStarsData
import com.fendavo.data.remote.response.common.Badge
import com.fendavo.di.component.ActivityComponent
import com.fendavo.helper.AudioUrlHelper
import com.fendavo.feature.stars.distribution.StarDistributionBottomSheet
import com.fendavo.feature.stars.rules.StarRuleBottomSheet
import com.fendavo.common.message.MessageHelper
import com.fendavo.ui.base.BaseActivity
import com.fendavo.ui.curriculum.CurriculumActivity
import com.fendavo.ui.stars.starsandbadges.adapter.AllBadgesAdapter
import com.fendavo.ui.stars.viewbadge.BadgeActivity
import com.fendavo.ui.widget.audio.AudioExoFragment
import com.fendavo.ui.widget.audio.AudioListener
import com.fendavo.utils.common.NumberFormatter
import com.fendavo.utils.common.GradientHelper
import com.fendavo.utils.image.ImageLoader
import com.fendavo.utils.image.GlideHelper
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_all_stars.*

class AllStarsActivity : BaseActivity<StarsViewModel>() {

    // Built anew on each "how to earn stars" click and only read inside that same listener after
    // assignment.
    private lateinit var starRuleBottomSheet: StarRuleBottomSheet
    private lateinit var starDistributionBottomSheet: StarDistributionBottomSheet

    // Latest fragment built by playAudio; it stays null until the first clip, hence the safe call
    // in startRepeatTimer.
    private var audioExoFragment: AudioExoFragment? = null

    @Inject
    lateinit var linearLayoutManager: LinearLayoutManager
    // Replaced on every startRepeatTimer call; onStop cancels only the most recent one.
    private var repeatAudioTimer: CountDownTimer? = null
    // The URL the replay timer plays again, so playAudio assigns it before building the fragment.
    private lateinit var currentlyPlayingAudioUrl: String
    // Counts onStarted callbacks across every clip and is never reset, so the replay limit applies
    // once per activity instance.
    private var repeatCount = 0

    @Inject
    lateinit var allBadgesAdapter: AllBadgesAdapter

    @Inject
    lateinit var audioUrlHelper: AudioUrlHelper

    @Inject
    lateinit var glideHelper: GlideHelper

    // Assigned by the starsData observer and read by the distribution button when the action is
    // not the other-user one.
    private lateinit var starData: StarsData
    // Assigned by the userStarsData observer and read by the distribution button in other-user
    // mode.
    private lateinit var userStarData: UserStarsData
    // Holds the rules from whichever star payload was rendered last, via renderStars or
    // showUserStars.
    private lateinit var rules: List<String>

    // A missing intent, a missing action or any action other than the two constants issues no
    // fetch, so the screen then receives no data.
    private fun handleIntentAction() {
        intent?.let { intent ->
            intent.action?.let { action ->
                when (action) {
                    SHOW_MY_BADGE_AND_STAR -> {
                        viewModel.fetchMyBadgesAndStars()
                    }
                    SHOW_USER_BADGE_AND_STAR -> {
                        // If the id extra is absent, a generic error message is shown and nothing
                        // is fetched.
                        val userId = intent.getStringExtra(EXTRA_USER_ID)
                        if (userId != null) {
                            viewModel.fetchUserBadgesAndStars(userId)
                        } else {
                            MessageHelper.showMessage(this, getString(R.string.err_msg_something_went_wrong))
                        }
                    }

                }
            }
        }
    }

    private fun setupClickListeners() {
        ivBack.setOnClickListener {
            finish()
            viewModel.logBackPressed(getScreenName())
        }

        btnContinueLearning.setOnClickListener {
            // Finishing after starting the curriculum screen means pressing back there does not
            // return to this one.
            startActivity(CurriculumActivity.getStartIntent(this))
            finish()
            viewModel.logContinueLearningClicked()
        }

        btnHowToEarnStars.setOnClickListener {
            // The rules list is copied into an ArrayList before it is handed to the sheet's
            // factory.
            starRuleBottomSheet = StarRuleBottomSheet.newInstance(ArrayList(rules))
            starRuleBottomSheet.n2(supportFragmentManager, "StarRuleBottomSheet")
            viewModel.logHowToEarnStarsClicked()
        }

        btnViewStarDistribution.setOnClickListener {

            // Picks the stored payload by intent action. For example, an intent from
            // getUserBadgesIntent uses userStarData, while one from getMyBadgesIntent uses
            // starData.
            if (intent?.action == SHOW_USER_BADGE_AND_STAR) {
                this@AllStarsActivity.starDistributionBottomSheet =
                    StarDistributionBottomSheet.newInstance(
                        userStarData.categories,
                        userStarData.earnedStars,
                        userStarData.availableStars
                    )
                this@AllStarsActivity.starDistributionBottomSheet.n2(supportFragmentManager, "StarDistributionBottomSheet")


            } else {
                starDistributionBottomSheet =
                    StarDistributionBottomSheet.newInstance(
                        starData.categories,
                        starData.earnedStars,
                        starData.availableStars
                    )
                starDistributionBottomSheet.n2(supportFragmentManager, "StarDistributionBottomSheet")
            }
            viewModel.logViewStarDistributionClicked()
        }
    }

    // The same string is passed to both back-press logging calls.
    override fun getScreenName() = "AllStarActivity"

    override fun getLayoutId() = R.layout.activity_all_stars

    override fun inject(activityComponent: ActivityComponent) {
        activityComponent.inject(this)
    }

    // For another user only the total and the rules are shown; both tick rows are hidden, since
    // ticks are drawn only by renderStars.
    private fun showUserStars(userStarData: UserStarsData) {
        tvStarsCount.text = NumberFormatter.format(userStarData.totalStars)
        rules = userStarData.rules

        clGreyTick.visibility = View.GONE
        clBlueTick.visibility = View.GONE
    }

    // The caller passes only a non-empty list, because first() and last() need one. Each badge
    // object is flagged in place by apply, and then the first and last get their edge flags; a
    // single-badge list gets both flags on the same item.
    private fun showBadgeList(listOfBadges: List<Badge>) {
        tvLevelsCount.text = getString(R.string.label_badge_level, listOfBadges.first().level)
        tvNoBadgeFound.visibility = View.GONE
        btnContinueLearning.visibility = View.GONE
        allBadgesAdapter.updateItems(listOfBadges.map { it.apply { isItForUserViewBadge = true } }.apply {
            first().isFirst = true
            last().isLast = true
        })
        rvBadge.visibility = View.VISIBLE
        clBadgeDetails.visibility = View.VISIBLE
    }

    // Fetching starts before the adapter and listeners are attached; results reach the views only
    // through the observers set up in observeLiveData.
    override fun setupViews(savedInstanceState: Bundle?) {

        handleIntentAction()

        // Badge taps open details only for the signed-in user; in other-user mode a click does
        // nothing.
        allBadgesAdapter.setOnItemClickListener { _, badge ->
            if (intent?.action == SHOW_MY_BADGE_AND_STAR) {
                viewModel.onBadgeClicked(badge)
            }
        }

        rvBadge.adapter = allBadgesAdapter
        rvBadge.layoutManager = linearLayoutManager

        setupClickListeners()

        viewModel.logScreenViewed()
    }

    override fun observeLiveData() {
        super.observeLiveData()
        // True shows the progress bar and false hides it.
        viewModel.loading.observe(this) {
            if (it) {
                progressBar.visibility = View.VISIBLE
            } else progressBar.visibility = View.GONE
        }
        // The payload is stored before rendering so the distribution button can read it later.
        viewModel.starsData.observe(this) { starData ->
            this@AllStarsActivity.starData = starData
            starData.let { renderStars(it) }
        }
        viewModel.myBadgesData.observe(this) { myBadgesData ->
            myBadgesData.let { renderMyBadges(it) }
        }
        // Profile details from the intent extras are bound before the star count is drawn.
        viewModel.userStarsData.observe(this) { userStarData ->
            this@AllStarsActivity.userStarData = userStarData
            bindOtherUserProfile()
            showUserStars(userStarData)
        }
        // An empty list shows level 0 and hides the top badge view; the scroll view becomes
        // visible in both branches.
        viewModel.userBadges.observe(this) { listOfBadges ->
            if (listOfBadges.isNotEmpty()) {
                showBadgeList(listOfBadges)
            } else {
                tvLevelsCount.text = getString(R.string.label_badge_level, 0)
                viewTopBadge.visibility = View.GONE
            }
            nsv.visibility = View.VISIBLE
        }

        // BadgeActivity is opened and the badge id logged only when getContentIfNotHandled returns
        // a non-null badge.
        viewModel.badgeClickEvent.observe(this) { event ->
            event.getContentIfNotHandled()?.let { badge ->
                startActivity(BadgeActivity.getStartIntent(this, badge))
                viewModel.logBadgeOpened(badge.id)
            }
        }
    }

    // Chooses the tick display by the size of earnedTicks. With none, both images come from
    // pendingTicks[0] and [1] and both rows are dimmed to 0.4 alpha with the text kept at 1. With
    // one, grey uses earnedTicks[0], blue uses pendingTicks[0], and only blue is dimmed. With two
    // or more, both come from earnedTicks and no alpha is set. Example: one earned tick and one
    // pending tick puts the earned image in the grey slot and the dimmed pending one in the blue
    // slot.
    private fun renderStars(starData: StarsData) {
        tvStarsCount.text = NumberFormatter.format(starData.totalStars)
        rules = starData.rules

        if (starData.earnedTicks.isEmpty()) {
            // User has not earned any tick yet.
            ImageLoader.with(this@AllStarsActivity).load(starData.pendingTicks[0].imageUrl)
                .into(ivGreyTick)
            ImageLoader.with(this@AllStarsActivity).load(starData.pendingTicks[1].imageUrl)
                .into(ivBlueTick)

            tvGreyTickDetail.text =
                getString(R.string.msg_earn_tick, starData.pendingTicks[0].requiredStars)
            tvBlueTickDetail.text =
                getString(R.string.msg_earn_tick, starData.pendingTicks[1].requiredStars)
            clGreyTick.alpha = 0.4f
            tvGreyTickDetail.alpha = 1f
            clBlueTick.alpha = 0.4f
            tvBlueTickDetail.alpha = 1f

        } else if (starData.earnedTicks.size == 1) {
            // User has the grey tick.
            ImageLoader.with(this@AllStarsActivity).load(starData.earnedTicks[0].imageUrl)
                .into(ivGreyTick)
            ImageLoader.with(this@AllStarsActivity).load(starData.pendingTicks[0].imageUrl)
                .into(ivBlueTick)

            tvGreyTickDetail.text =
                getString(R.string.msg_earned_tick, starData.earnedTicks[0].requiredStars)
            tvBlueTickDetail.text =
                getString(R.string.msg_earn_tick, starData.pendingTicks[0].requiredStars)

            clBlueTick.alpha = 0.4f
            tvBlueTickDetail.alpha = 1f
        } else {
            // User has both ticks.
            ImageLoader.with(this@AllStarsActivity).load(starData.earnedTicks[0].imageUrl)
                .into(ivGreyTick)
            ImageLoader.with(this@AllStarsActivity).load(starData.earnedTicks[1].imageUrl)
                .into(ivBlueTick)

            tvGreyTickDetail.text =
                getString(R.string.msg_earned_tick, starData.earnedTicks[0].requiredStars)
            tvBlueTickDetail.text =
                getString(R.string.msg_earned_tick, starData.earnedTicks[1].requiredStars)

        }
    }

    // An empty badge list shows level 0, the no-badge text and the continue button, hides the
    // list, and plays the false-variant audio if audio is enabled. Otherwise the level comes from
    // the first badge and displayBadges fills the list. Both branches then reveal the details
    // block and the scroll view.
    private fun renderMyBadges(myBadgesData: MyBadgesData) {
        if (myBadgesData.badges.isEmpty()) {
            tvLevelsCount.text = getString(R.string.label_badge_level, 0)
            tvNoBadgeFound.visibility = View.VISIBLE
            btnContinueLearning.visibility = View.VISIBLE
            rvBadge.visibility = View.GONE
            if (audioUrlHelper.isAudioEnabled())
                playAudio(audioUrlHelper.getStarsAudioUrl(false))

        } else {
            tvLevelsCount.text =
                getString(R.string.label_badge_level, myBadgesData.badges.first().level)
            tvNoBadgeFound.visibility = View.GONE
            btnContinueLearning.visibility = View.GONE
            displayBadges(myBadgesData)
        }
        clBadgeDetails.visibility = View.VISIBLE
        nsv.visibility = View.VISIBLE
    }

    // Puts the next badge, or a placeholder Badge with empty strings and zeros, ahead of the
    // earned badges, so the list always has at least one entry for first() and last(). Example: no
    // next badge and one earned badge gives [placeholder, badge], flagged first and last
    // respectively.
    private fun displayBadges(myBadgesData: MyBadgesData) {
        val badgeList = mutableListOf<Badge>()

        if (myBadgesData.nextBadge != null) {
            badgeList.add(myBadgesData.nextBadge)
        } else {
            // Empty placeholder keeps the first row when there is no next badge.
            badgeList.add(Badge("", "", 0, "", 0L))
        }
        badgeList.addAll(myBadgesData.badges)

        badgeList.first().isFirst = true
        badgeList.last().isLast = true
        allBadgesAdapter.updateItems(badgeList)
        rvBadge.visibility = View.VISIBLE

        // Unlike the empty case, this path requests the true variant of the stars audio.
        if (audioUrlHelper.isAudioEnabled()) playAudio(audioUrlHelper.getStarsAudioUrl(true))
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Logging runs after super, so it happens even though the activity is already finishing.
        viewModel.logBackPressed(getScreenName())
    }

    // Each part binds only when its extra is present; getUserBadgesIntent supplies both.
    private fun bindOtherUserProfile() {
        val userName = intent.getStringExtra(EXTRA_USER_NAME)
        val userUrl = intent.getStringExtra(EXTRA_USER_PROFILE_URL)

        userUrl?.let {
            // The placeholder and error images are the same person icon, and the result is
            // circle-cropped.
            ImageLoader.with(this)
                .load(glideHelper.getGlideUrl(it))
                .placeholder(R.drawable.ic_person)
                .error(R.drawable.ic_person)
                .circleCrop()
                .into(ivUserProfilePic)
        }

        userName?.let { userName ->
            tvDetail.text = getString(R.string.label_viewing_other_badge, userName)
            // Background gradient built from the three colour constants in order.
            cvViewingOthers.background =
                GradientHelper.createGradient(
                    listOf(
                        GRADIENT_COLOR_1,
                        GRADIENT_COLOR_2,
                        GRADIENT_COLOR_3
                    )
                )
            clUserStarViewing.visibility = View.VISIBLE
            tvYouHave.text = getString(R.string.msg_user_has, userName)
            tvYouAreAt.text = getString(R.string.msg_user_at, userName)
            tvBadges.text = getString(R.string.label_user_badges, userName)
        }
    }

    // Any exception from stopping the current clip is swallowed. The 3000 ms timer with 1000 ms
    // ticks does nothing per tick; on finish it replays only while repeatCount < 2. Trace: first
    // play starts (count 1) and completes, then after 3 s it plays again (count 2) and completes,
    // and then the timer fires with no replay.
    private fun startRepeatTimer() {
        try {
            audioExoFragment?.stopAudio()
        } catch (e: Exception) {
            // ignore
        }
        repeatAudioTimer = object : CountDownTimer(3000, 1000) {
            override fun onFinish() {
                if (repeatCount < 2) {
                    playAudio(currentlyPlayingAudioUrl)
                }
            }

            override fun onTick(millisUntilFinished: Long) {}
        }
        repeatAudioTimer?.start()
    }

    // Every call builds a new fragment for the URL; of the listener callbacks only onStarted and
    // onCompleted act, counting starts and scheduling the replay.
    private fun playAudio(url: String) {
        currentlyPlayingAudioUrl = url
        audioExoFragment = AudioExoFragment.newInstance(url, true, object :
            AudioListener {
            override fun onStopped() {
            }

            override fun onDurationChanged(duration: Long) {
            }

            override fun onPaused() {
            }

            override fun onCompleted() {
                startRepeatTimer()
            }

            override fun onStarted() {
                repeatCount++
            }

            override fun onError(error: String) {
            }

        })

        // Exceptions from this transaction are ignored, so no error reaches the user if it fails.
        try {
            val transaction: FragmentTransaction = supportFragmentManager.beginTransaction()
            transaction.b(R.id.flAudioFragmentContainer, audioExoFragment as AudioExoFragment)
            transaction.j()
        } catch (e: Exception) {
        }
    }

    // Looks up whatever fragment occupies the audio container after super.onPause and passes it to
    // a transaction; any exception is ignored.
    override fun onPause() {
        super.onPause()

        try {
            val fragmentManager: FragmentManager = supportFragmentManager
            val fragment: Fragment? =
                fragmentManager.findFragmentById(R.id.flAudioFragmentContainer)
            if (fragment != null) {
                val transaction: FragmentTransaction = fragmentManager.beginTransaction()
                transaction.r(fragment)
                transaction.j()
            }
        } catch (e: Exception) {
        }
    }

    override fun onStop() {
        super.onStop()
        // Cancelling here keeps a pending replay from firing after the screen stops; the safe call
        // covers a clip that never completed.
        repeatAudioTimer?.cancel()
    }

    // The action and extra keys are private, so intents carrying them come from the two builder
    // functions below.
    companion object {
        private const val SHOW_MY_BADGE_AND_STAR = "SHOW_MY_BADGE_AND_STAR"
        private const val SHOW_USER_BADGE_AND_STAR = "SHOW_USER_BADGE_AND_STAR"
        private const val EXTRA_USER_ID = "EXTRA_USER_ID"
        private const val EXTRA_USER_NAME = "EXTRA_USER_NAME"
        private const val EXTRA_USER_PROFILE_URL = "EXTRA_USER_PROFILE_URL"
        private const val GRADIENT_COLOR_1 = "#8A2387"
        private const val GRADIENT_COLOR_2 = "#E94057"
        private const val GRADIENT_COLOR_3 = "#F27121"

        /**
         * Own-user mode: the action alone drives the fetch, no extras are added, and the
         * no-animation flag is set.
         */
        fun getMyBadgesIntent(context: Context): Intent =
            Intent(context, AllStarsActivity::class.java).apply {
                action = SHOW_MY_BADGE_AND_STAR
                addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
            }

        /**
         * Other-user mode: the id feeds handleIntentAction, and the name and profile URL feed
         * bindOtherUserProfile.
         */
        fun getUserBadgesIntent(
            context: Context,
            userId: String,
            userName: String,
            profileUrl: String
        ): Intent =
            Intent(context, AllStarsActivity::class.java)
                .apply {
                    action = SHOW_USER_BADGE_AND_STAR
                    addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
                    putExtra(EXTRA_USER_ID, userId)
                    putExtra(EXTRA_USER_NAME, userName)
                    putExtra(EXTRA_USER_PROFILE_URL, profileUrl)
                }
    }

}
