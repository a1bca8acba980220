/*
 * Shows an exit summary built from the injected UserStarsState. initViews fills in level, total
 * stars and streak, loads a fixed high-five drawable with a circle crop, and then wires the
 * buttons. Back and done behave identically: each calls the base back handling and then finish.
 */
package com.fendavo.ui.exitscreen

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.base.BaseActivity
import app.base.BaseViewModel
import com.fendavo.R
import app.ui.binding.ExitScreenBinding as ActivityExitScreenBinding
import app.di.ActivityInjector
import app.helper.UserStarsState
import app.image.ImageLoader
import javax.inject.Inject
import app.util.formatGrouped

class ExitScreenActivity : BaseActivity<ActivityExitScreenBinding, BaseViewModel>() {

    /**
     * A lateinit field, so injectDependencies has to run before initViews reads it, or the access
     * throws.
     */
    @Inject
    lateinit var learningSummaryHelper: UserStarsState

    private fun bindClickListeners() {
        binding.ivBack.setOnClickListener(::onBackClicked)
        binding.btnExit.setOnClickListener(::onDoneClicked)
    }

    private fun onBackClicked(view: View) {
        // This calls the superclass back handling directly, skipping any override in this class,
        // before finishing.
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

    override fun observeViewModel() {
        super.observeViewModel()
    }

    override fun injectDependencies(activityComponent: ActivityInjector) {
        activityComponent.injectExitScreen(this)
    }


    override fun getLayoutResId(): Int = R.layout.activity_exit_screen

    override fun initViews(savedInstanceState: Bundle?) {
        val summary = learningSummaryHelper.currentLevelAndXP
        // The summary is fetched first, but the level and XP titles are only written when
        // hasLevelAndXp is true; otherwise they keep their layout text.
        if (learningSummaryHelper.hasLevelAndXp()) {
            binding.tvLevelTitle.text = resources.getString(R.string.label_badge_level, summary.highestLevel)
            binding.tvXPTitle.text = resources.getString(R.string.label_total_xp, formatGrouped(summary.totalStars))
        }
        // The Int conversion of streakDays picks the plural form, while the original value fills
        // the placeholder, so a streak of 1 selects the "one" form and 3 selects "other".
        binding.tvStreakTitle.text = resources.getQuantityString(R.plurals.msg_streak_daily, learningSummaryHelper.streakDays.toInt(), learningSummaryHelper.streakDays)
        ImageLoader.with(this).load(R.drawable.ic_high_five)
            .error(R.drawable.background_rasin_light)
            .placeholder(R.drawable.background_rasin_light)
            .circleCrop().into(binding.ivHighFive)
        bindClickListeners()
    }

    companion object Launcher {

        /**
         * No extras are attached, because every value shown comes from the injected state.
         */
        fun createIntent(context: Context) = Intent(
            context,
            ExitScreenActivity::class.java
        )
    }
}
