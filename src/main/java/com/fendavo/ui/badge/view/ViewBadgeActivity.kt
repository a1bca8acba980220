/*
 * Shows one badge passed in through an intent extra, filling the title, subtitle and image from
 * it, and lets the user share it or close the screen. createIntent stores the badge under the key
 * that initViews reads back, and initViews then binds the views and wires the click listeners.
 * Both share buttons go through launchShareDialog, which builds the share parameters and shows a
 * loading dialog. They differ only in the isShareForBadge flag. Leaving through the close icon or
 * the back button ends page tracking on the view model.
 */
package com.fendavo.ui.badge.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.image.ImageLoader
import com.fendavo.R
import com.fendavo.data.remote.response.common.Badge
import app.share.ShareLoadingDialogFragment
import app.home.model.ShareItemData as ShareParams
import app.ui.binding.ActivityBadgeBinding
import app.di.ActivityInjector
import viewbadge.ViewBadgeViewModel
import app.base.BaseActivity
import app.helper.ShareType as CompetitionShareType
import app.util.DeepLinks as ShareUrlBuilder
import app.util.TextFormatter
import app.helper.ShareType as ShareSource

class ViewBadgeActivity: BaseActivity<ActivityBadgeBinding, ViewBadgeViewModel>() {

    companion object {
        /**
         * The extra key here must match the one read in initViews. The no-animation flag makes the
         * screen appear without a transition.
         */
        fun createIntent(context: Context, badge: Badge) : Intent {
            return Intent(context, ViewBadgeActivity::class.java).apply {
                this.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
                putExtra("MY_BADGES_DATA", badge)
            }
        }
    }

    /**
     * Set only in initViews, so every bind and share method must run after it.
     */
    private lateinit var badge: Badge

    override fun injectDependencies(activityComponent: ActivityInjector) {
        activityComponent.injectViewBadge(this)
    }

    override fun getLayoutResId(): Int = R.layout.activity_badge

    override fun inflateBinding(): ActivityBadgeBinding = ActivityBadgeBinding.inflate(layoutInflater)

    override fun initViews(savedInstanceState: Bundle?) {
        // The non-null assertion throws if the activity was started without the badge extra.
        badge = intent?.getParcelableExtra<Badge>("MY_BADGES_DATA")!!
        bindBadgeViews()
        setupClickListeners()
    }

    private fun bindBadgeViews() {
        // Level zero shows two fixed strings. Any other level formats the level number into the
        // title, so level 3 fills msg_current_badge with 3.
        if (badge.level==0) {
            binding.tvBadgeTitle.text = resources.getString(R.string.msg_started_coding)
            binding.tvBadgeSubTitle.text = resources.getString(R.string.msg_level_zero_detail)
        } else {
            // points.toInt() picks the plural form, and the points and level strings fill the
            // format arguments. The phrases below are built from the same values, so points 5 and
            // level 2 give "5 Stars" and "Level 2". They must stay in step with the plural
            // string's wording.
            binding.tvBadgeTitle.text = resources.getString(R.string.msg_current_badge,
                badge.level)
            // Highlights the stars and level parts of the reward text in orange
            binding.tvBadgeSubTitle
                .text = TextFormatter.highlightText(this,
                  resources.getQuantityString( R.plurals.msg_reward_points,
                        badge.points.toInt(), badge.points.toString(), badge.level.toString()),
                listOf("${badge.points} Stars","Level ${badge.level}"),
                listOf(R.color.orange,R.color.orange))
        }

        // The medal drawable is shown both while loading and when the avatar fails to load.
        ImageLoader.with(this)
            .load(badge.avatar)
            .placeholder(R.drawable.ic_medal)
            .error(R.drawable.ic_medal)
            .into(binding.ivBadge)
    }

    override fun observeViewModel() {
        super.observeViewModel()

        // A null greeting falls back to the app name inside the same label_hey format.
        viewModel.greeting.observe(this) {
            when (it == null) {
                true -> binding.tvGreet.text = resources.getString(R.string.label_hey,
                    resources.getString(R.string.app_name))
                else -> binding.tvGreet.text = resources.getString(R.string.label_hey, it)
            }
        }
    }

    private fun setupClickListeners() {
        // btnShareBadge shares with isShareForBadge false, while btnShareTrophy passes true.
        binding.btnShareBadge.setOnClickListener{shareLevelBadge()}
        binding.btnShareTrophy.setOnClickListener{shareBadge()}
        binding.ivClose.setOnClickListener{onCloseClick()}
    }

    private fun shareLevelBadge() {
        // Holds a single map that carries the badge level under LEVEL_NUMBER.
        val refMap = listOf(mapOf("LEVEL_NUMBER" to badge.level.toString()))
        launchShareDialog(
            shareFor = badge.id,
            isShareForBadge = false, refMap)

    }

    private fun shareBadge() {
        val refMap = listOf(mapOf("LEVEL_NUMBER" to badge.level.toString()))
        launchShareDialog(
            shareFor = badge.id,
            isShareForBadge = true, refMap)

    }

    private fun launchShareDialog(
        shareFor: String,
        isShareForBadge: Boolean, refMap: List<Map<String, String>>) {
        // shareType and source are the same enum value, imported under two aliases.
        val shareType = CompetitionShareType.BADGE_SHARE
        // Uses the referrer's link when there is one, else the default link
        val urlPart = viewModel.getCurrentUserId()?.let { ShareUrlBuilder.getProfileUri(it) }
            ?: ShareUrlBuilder.getHomeUri()
        val source = ShareSource.BADGE_SHARE
        val params = ShareParams(shareType, shareFor, urlPart, source, isShareForBadge,
            refMap, "ViewBadgeActivity")

        val shareLoadingDialogFragment = ShareLoadingDialogFragment.newInstance(params)
        // Non-cancelable, so back presses and outside touches do not dismiss it while sharing
        // loads.
        shareLoadingDialogFragment.isCancelable = false
        shareLoadingDialogFragment.show(supportFragmentManager, "ShareLoadingDialogFragment")
    }

    /**
     * Tracking ends with the same screen tag that getScreenName returns.
     */
    private fun onCloseClick() {
        finish()
        viewModel.endPageTracking("ViewBadgeActivity")
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so these two views are visible whenever the screen is in front.
        binding.ivClose.visibility = View.VISIBLE
        binding.btnShareBadge.visibility = View.VISIBLE
    }

    override fun onBackPressed() {
        super.onBackPressed()
        viewModel.endPageTracking("ViewBadgeActivity")
    }

    override fun getScreenName(): String {
        return "ViewBadgeActivity"
    }

}
