/*
 * Shows the details of one streak benchmark that arrives as a Parcelable intent extra. initViews
 * reads the benchmark into a lateinit field, binds its text and images, and tells the view model
 * whether the streak is locked. It then wires the close button and three share buttons. Each share
 * handler builds the same placeholder list from the stored benchmark and opens a non-cancelable
 * share-loading dialog; they differ only in the WhatsApp flag.
 */
package com.fendavo.ui.streak.detail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.image.ImageLoader
import com.fendavo.R
import com.fendavo.data.remote.response.Benchmark
import app.share.ShareLoadingDialogFragment
import app.home.model.ShareItemData as ShareParams
import streakdetail.StreakDetailsViewModel
import app.ui.binding.StreakDetailsBinding
import app.di.ActivityInjector
import app.base.BaseActivity
import app.util.DeepLinks
import app.helper.ShareType
import app.helper.ShareType as ShareSource

@Suppress("DEPRECATION")
class StreakDetailsActivity :
    BaseActivity<StreakDetailsBinding, StreakDetailsViewModel>() {

    override fun inflateBinding() = StreakDetailsBinding.inflate(layoutInflater)

    override fun getLayoutResId() = R.layout.activity_streak_details

    override fun getScreenName() = "StreakDetailsActivity"

    /**
     * Assigned once in loadBenchmarkFromIntent. Every share handler reads it, so any access before
     * that assignment throws UninitializedPropertyAccessException.
     */
    private lateinit var benchmark: Benchmark

    override fun injectDependencies(activityComponent: ActivityInjector) {
        activityComponent.injectStreakDetails(this)
    }

    override fun observeViewModel() {
        super.observeViewModel()

    }

    override fun initViews(savedInstanceState: Bundle?) {

        // Runs before the listeners are set up, so benchmark is already assigned when any share
        // click can happen.
        loadBenchmarkFromIntent()
        setupClickListeners()

    }

    private fun loadBenchmarkFromIntent() {
        // The !! crashes the screen with a NullPointerException if it is started without the
        // extra; createIntent always supplies it.
        benchmark = intent.getParcelableExtra(EXTRA_STREAK_BENCHMARK)!!
        bindBenchmark(benchmark)

        // A count of zero marks the streak as locked, which is the same test bindBenchmark uses to
        // dim the icon and hide the share row.
        val isLocked = benchmark.count == 0L
        viewModel.setStreakLocked(isLocked)

    }

    private fun bindBenchmark(benchmark: Benchmark) {
        // The Int value selects the plural form, and the string fills the placeholder. For
        // example, streak 1 selects the "one" form and shows "1".
        binding.tvLearningStreak.text =
            resources.getQuantityString(
                R.plurals.msg_streak,
                benchmark.streak.toInt(),
                benchmark.streak.toString()
            )

        // Locked: the icon is shown at half opacity, the share row is removed from layout, and the
        // locked description is shown.
        if (benchmark.count == 0L) {
            binding.ivBenchmarkIcon.alpha = 0.5f
            binding.clShareLearningStreak.visibility = View.GONE
            binding.tvLearningStreakDescription.text =
                resources.getQuantityString(
                    R.plurals.msg_locked_learning_streak_description,
                    benchmark.streak.toInt(),
                    benchmark.streak.toString()
                )
        } else {
            binding.clShareLearningStreak.visibility = View.VISIBLE
            binding.tvLearningStreakDescription.text =
                resources.getQuantityString(
                    R.plurals.msg_unlocked_learning_streak_description,
                    benchmark.streak.toInt(),
                    benchmark.streak.toString()
                )
        }
        // The gray drawable is shown both while the badge loads and if loading fails.
        ImageLoader.with(this)
            .load(benchmark.badge)
            .placeholder(R.drawable.background_gray)
            .error(R.drawable.background_gray)
            .into(binding.ivBenchmarkIcon)

        // The background image comes from a fixed remote address and does not depend on the
        // benchmark.
        ImageLoader.with(this)
            .load("https://assets.example/assets/unlocked-streak-bg_1658757570899.png")
            .placeholder(R.drawable.background_gray)
            .error(R.drawable.background_gray)
            .into(binding.ivStreakBg)
    }

    private fun setupClickListeners() {
        with(binding) {
            ivClose.setOnClickListener { onCloseClicked() }
            // This button passes false to the WhatsApp flag; the two icon buttons below pass true.
            clShareLearningStreak.setOnClickListener { onShareClicked() }
            ivShareWhatsapp.setOnClickListener { onShareWithBadgeClicked() }
            ivShare.setOnClickListener { onShareAlternateClicked() }
        }

    }

    private fun onShareClicked() {
        // Each entry is a one-key map. With streak 7 and count 2, the list is [{STREAK_NUMBER=7},
        // {STREAK_BADGE_COUNT=2}].
        val shareContents = listOf(
            mapOf("STREAK_NUMBER" to benchmark.streak.toString()),
            mapOf("STREAK_BADGE_COUNT" to benchmark.count.toString())
        )
        showShareDialog(shareContents, false)

    }

    private fun onShareWithBadgeClicked() {
        val shareContents = listOf(
            mapOf("STREAK_NUMBER" to benchmark.streak.toString()),
            mapOf("STREAK_BADGE_COUNT" to benchmark.count.toString())
        )
        showShareDialog(shareContents, true)

    }

    private fun onShareAlternateClicked() {
        val shareContents = listOf(
            mapOf("STREAK_NUMBER" to benchmark.streak.toString()),
            mapOf("STREAK_BADGE_COUNT" to benchmark.count.toString())
        )
        showShareDialog(shareContents, true)

    }

    private fun onCloseClicked() {
        finish()
    }

    /**
     * useAlternateWhatsApp goes straight into ShareParams.whatsappShare.
     */
    private fun showShareDialog(shareContents: List<Map<String, String>>, useAlternateWhatsApp: Boolean) {
        // The deep link is the profile URI built from the view model's share argument when that
        // argument is non-null, and the home URI otherwise.
        val shareParams = ShareParams(
            category = ShareType.STREAK_BADGE_SHARE,
            res = "DUMMY",
            deeplink = viewModel.getShareArgument()?.let { DeepLinks.getProfileUri(it) }
                ?: DeepLinks.getHomeUri(),
            campaignType = ShareSource.STREAK_BADGE_SHARE,
            whatsappShare = useAlternateWhatsApp,
            placeholders = shareContents,
            pageName = "StreakDetailsActivity"
        )
        ShareLoadingDialogFragment.newInstance(shareParams).apply {
            // The dialog cannot be dismissed with back or an outside tap, so it stays until it
            // closes itself.
            isCancelable = false
            show(supportFragmentManager, "ShareLoadingDialogFragment")
        }
    }

    companion object {

        private const val EXTRA_STREAK_BENCHMARK = "EXTRA_STREAK_BENCHMARK"

        /**
         * Builds the only intent shape this screen reads, with the benchmark stored under
         * EXTRA_STREAK_BENCHMARK.
         */
        fun createIntent(
            context: Context,
            benchmark: Benchmark,
        ): Intent {
            return Intent(context, StreakDetailsActivity::class.java).apply {
                putExtra(EXTRA_STREAK_BENCHMARK, benchmark)
            }
        }
    }
}
