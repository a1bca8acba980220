/*
 * Shows one badge passed in through the intent and lets the user share a picture of its card.
 * createIntent stores the badge under "MY_BADGES_DATA", and initViews reads it back before filling
 * the reward text and image. A share tap hides the close and share controls, captures the clParent
 * card as a bitmap and hands it to the view model's shareBadge. The view model's shareEvent then
 * opens the share sheet through ShareHelper. The hidden controls come back on a capture error or
 * in onResume.
 */
package com.fendavo.ui.stars.viewbadge

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.fendavo.R
import com.fendavo.data.remote.response.common.Badge
import app.di.ActivityInjector
import app.ui.ToastHelper
import logging.Logger
import com.fendavo.helpers.share.ShareHelper
import app.deeplink.ShareBitmapRenderer as ViewCapture
import app.helper.ShareType
import app.base.BaseActivity
import app.ui.binding.ActivityBadgeBinding
import com.fendavo.utils.common.GradientHelper
import app.util.TextFormatter as SpannableHelper
import app.image.ImageLoader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

class BadgeActivity : BaseActivity<ActivityBadgeBinding, BadgeViewModel>() {

    // The badge data is used to show the badge details.

    private lateinit var badge: Badge

    /**
     * Holds the coroutine for the latest capture so onDestroy can cancel it; each share tap
     * replaces the reference.
     */
    private var shareJob: Job? = null

    // The companion object is used to create an intent for this activity.
    companion object {
        /**
         * The extra key must match the one initViews reads, because that read fails hard when the
         * extra is missing.
         */
        fun createIntent(context: Context, badge: Badge): Intent{
            return Intent(context, BadgeActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
                putExtra("MY_BADGES_DATA", badge)
            }
        }
    }

    override fun initViews(savedInstanceState: Bundle?) {
        // The `!!` throws if the activity was started without a Badge under this key, for example
        // by an intent not built with createIntent.
        badge = intent?.getParcelableExtra<Badge>("MY_BADGES_DATA")!!

        val cardBackground = findViewById<ConstraintLayout>(R.id.clParent)!!
        // Both gradient stops are the same colour, so this gives a flat fill. It is set on
        // clParent, which is the view later captured, so the shared image carries this background.
        cardBackground.background = GradientHelper.create(listOf("#20242A", "#20242A"), isHorizontal = false)
        bindBadgeViews()
        setupClickListeners()
    }

    //Shows the user name from the viewModel in the TextView, falling back to the app name, and opens the share sheet on share events
    override fun observeViewModel() {
        super.observeViewModel()
        // A null name falls back to the app name, so label_hey is always filled with some name.
        viewModel.userName.observe(this) { displayName ->
            if (displayName == null) {
                findViewById<AppCompatTextView>(R.id.tvUserName)!!.text = resources.getString(R.string.label_hey,resources.getString(R.string.app_name))
            } else {
                findViewById<AppCompatTextView>(R.id.tvUserName)!!.text = resources.getString(R.string.label_hey,displayName)
            }
        }

        // Each share event from the view model opens the share sheet once, tagged with the
        // BADGE_SHARE type value.
        viewModel.shareEvent.observe(this){ shareEvent ->
            ShareHelper.share(this, shareEvent.uri, shareEvent.title, shareEvent.description, ShareType.BADGE_SHARE.value, shareEvent.message)
        }
    }

    private fun bindBadgeViews() {
        // Level 0 gets fixed text with no points figure; every other level gets the formatted
        // points and level.
        if (badge.level == 0) {
            findViewById<AppCompatTextView>(R.id.tvRewardMsg)!!.text =
                resources.getString(R.string.msg_started_coding)
            findViewById<AppCompatTextView>(R.id.tvRewardDetails)!!.text =
                resources.getString(R.string.msg_level_zero_detail)
        } else {
            findViewById<AppCompatTextView>(R.id.tvRewardMsg)!!.text =
                resources.getString(R.string.msg_current_badge, badge.level)
            // The plural form is chosen by the point count. For 120 points at level 3, the
            // arguments are "120" and "3", and the spans "120 Stars" and "Level 3" are coloured
            // orange.
            findViewById<AppCompatTextView>(R.id.tvRewardDetails)!!.text =
                SpannableHelper.highlightText(
                    this,
                    resources.getQuantityString(
                        R.plurals.msg_reward_points,
                        badge.points.toInt(),
                        badge.points.toString(),
                        badge.level.toString()
                    ),
                    listOf(
                        "${badge.points} Stars",
                        "Level ${badge.level}"
                    ),
                    listOf(
                        R.color.orange,
                        R.color.orange
                    )
                )
        }

        // The medal icon is used both while the avatar loads and if it fails to load.
        ImageLoader.with(this)
            .load(badge.avatar)
            .placeholder(R.drawable.ic_medal)
            .error(R.drawable.ic_medal)
            .into(findViewById<AppCompatImageView>(R.id.ivRewardBadge)!!)
    }

    override fun getLayoutResId(): Int = R.layout.activity_badge
    override fun inflateBinding() = ActivityBadgeBinding.inflate(layoutInflater)
    override fun injectDependencies(activityComponent: ActivityInjector) = activityComponent.injectStarsBadge(this)
    override fun getScreenName(): String = "BadgeActivity"

    private fun setupClickListeners() {
        // Both share controls run the same steps and differ only in the redirectToShareActivity
        // flag passed on to shareBadge.
        findViewById<ConstraintLayout>(R.id.btnShareBadge)!!.setOnClickListener {
            handleBadgeShare(badge, true)
            viewModel.trackShareClick(badgeName = badge.id)
            viewModel.trackScreenView("BadgeActivity")
        }

        findViewById<AppCompatImageView>(R.id.ivShare)!!.setOnClickListener {
            handleBadgeShare(badge, false)
            viewModel.trackShareClick(badgeName = badge.id)
            viewModel.trackScreenView("BadgeActivity")
        }

        findViewById<AppCompatImageView>(R.id.ivClose)!!.setOnClickListener {
            // finish() does not end this lambda, so the click is still tracked.
            finish()
            viewModel.trackClick("BadgeActivity")
        }
    }

    private fun handleBadgeShare(badge: Badge, redirectToShareActivity: Boolean) {
        // These are hidden before the capture so they do not appear in the bitmap. They stay
        // hidden until the catch block or onResume shows them again.
        findViewById<AppCompatImageView>(R.id.ivClose)!!.visibility = View.GONE
        findViewById<ConstraintLayout>(R.id.btnShareBadge)!!.visibility = View.GONE

        // The flow is cold, so this capture block runs only when collect is called inside the
        // launched coroutine.
        flow {
            val view = findViewById<ConstraintLayout>(R.id.clParent)!!

            val bitmap = ViewCapture.captureView(view)

            emit(bitmap)
        }.let { flow ->
            shareJob = CoroutineScope(Dispatchers.Main).launch {
                // The capture block runs on the Main dispatcher, since views must be drawn on the
                // main thread. The catch and collect steps run on
                // Main, where this scope was launched, so they can touch views.
                flow.flowOn(Dispatchers.Main)
                    .catch { e ->
                        findViewById<AppCompatImageView>(R.id.ivClose)!!.visibility =
                            View.VISIBLE
                        findViewById<ConstraintLayout>(R.id.btnShareBadge)!!.visibility =
                            View.VISIBLE
                        ToastHelper.show(
                            this@BadgeActivity,
                            R.string.err_msg_something_went_wrong
                        )
                        Logger.logError("BlocklyActivity", "Error : while creating bitmap: $e")
                    }
                    .collect { viewBitmap ->
                        viewModel.shareBadge(badge, viewBitmap, redirectToShareActivity)
                    }
            }
        }
    }

    /**
     * Restores the controls that handleBadgeShare hid for the capture.
     */
    override fun onResume() {
        super.onResume()
        findViewById<AppCompatImageView>(R.id.ivClose)!!.visibility = View.VISIBLE
        findViewById<ConstraintLayout>(R.id.btnShareBadge)!!.visibility = View.VISIBLE
    }

    override fun onDestroy() {
        // The scope is a plain CoroutineScope not tied to the activity lifecycle, so the job is
        // cancelled here to keep it from touching views after destroy.
        shareJob?.cancel()
        super.onDestroy()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Tracking runs after super, which may already have finished the activity.
        viewModel.trackClick("BadgeActivity")
    }
}
