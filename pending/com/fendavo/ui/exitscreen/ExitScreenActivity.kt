package com.fendavo.ui.exitscreen

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import base.BaseActivity
import com.fendavo.R
import databinding.ActivityExitScreenBinding
import di.ActivityComponent
import helper.LearningSummaryHelper
import imageloader.ImageLoader
import javax.inject.Inject
import utils.formatCoins

class ExitScreenActivity : BaseActivity<ActivityExitScreenBinding>() {

    @Inject
    lateinit var learningSummaryHelper: LearningSummaryHelper

    private fun bindClickListeners() {
        binding.back.setOnClickListener(::onBackClicked)
        binding.doneBtn.setOnClickListener(::onDoneClicked)
    }

    /**
     * Back and done behave the same way.
     */
    private fun onBackClicked(view: View) {
        super.onBackPressed()
        finish()
    }

    private fun onDoneClicked(view: View) {
        super.onBackPressed()
        finish()
    }

    override fun inflateBinding(): ActivityExitScreenBinding =
        ActivityExitScreenBinding.inflate(layoutInflater)

    override fun getScreenName(): String = "ExitScreenActivity"

    override fun onInitialize() {
        super.onInitialize()
    }

    override fun injectComponent(activityComponent: ActivityComponent) {
        activityComponent.inject(this)
    }


    override fun getLayoutResId(): Int = R.layout.activity_exit_screen

    override fun setupViews(savedInstanceState: Bundle?) {
        val summary = learningSummaryHelper.starsSummary
        // Rank and XP are written only when the badge is visible. Otherwise those views keep their
        // layout values.
        if (learningSummaryHelper.isBadgeVisible) {
            binding.userRank.text = resources.getString(R.string.label_badge_level, summary.highestLevel)
            binding.userPoints.text = resources.getString(R.string.label_total_xp, summary.totalScore.formatCoins())
        }
        // The plural form is chosen from streakDays.toInt(), while the unconverted value fills the
        // placeholder. For example, 1 picks the "one" form where the locale has it.
        binding.streak.text = resources.getQuantityString(R.plurals.msg_streak_daily, learningSummaryHelper.streakDays.toInt(), learningSummaryHelper.streakDays)
        // The background drawable covers both loading and a failed load. The circle crop applies
        // to the loaded icon.
        ImageLoader.with(this).load(R.drawable.ic_high_five)
            .error(R.drawable.background_rasin_light)
            .placeholder(R.drawable.background_rasin_light)
            .circleCrop().into(binding.progressImage)
        bindClickListeners()
    }

    companion object Launcher {

        fun createIntent(context: Context) = Intent(
            context,
            ExitScreenActivity::class.java
        )
    }
}
