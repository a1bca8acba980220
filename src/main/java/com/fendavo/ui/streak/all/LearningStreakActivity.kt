/*
 * Shows the learner's streak screen: a two-column grid of benchmarks, the current streak, a
 * reminder naming the next benchmark, and an optional info video or text. Data arrives through the
 * view model's LiveData. Streak detail and current streak are stored in fields, and the pathway
 * coin info event then builds the screen from them, merging milestone coins and earned counts into
 * the benchmarks before handing them to the adapter. Tapping an earned benchmark opens its
 * details, tapping an unearned one shows a toast, and sharing opens a share dialog. The streak
 * date event marks today's streak done or missed in the view model.
 */
package com.fendavo.ui.streak.all

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.commit
import androidx.recyclerview.widget.GridLayoutManager
import com.fendavo.R
import com.fendavo.data.remote.response.Benchmark
import com.fendavo.data.remote.response.Milestones
import com.fendavo.data.remote.response.MyAllStreakDetail
import com.fendavo.data.remote.response.MyCurrentStreak
import com.fendavo.data.remote.response.PathwayCoinInfoData
import com.fendavo.data.remote.response.common.Video
import com.fendavo.ui.streak.detail.StreakDetailsActivity
import app.share.ShareLoadingDialogFragment
import learningstreak.LearningStreakViewModel
import app.home.model.ShareItemData as ShareParams
import com.fendavo.ui.streak.all.StreakAdapter
import video.CommonVideoPlayerFragment
import video.VideoAccessViewModel as SharedCommonVideoPlayerViewModel
import app.streak2.CurrentStreakFragment
import java.util.Date
import javax.inject.Inject
import app.ui.binding.ActivityLearningStreakBinding
import app.di.ActivityInjector
import app.base.BaseActivity
import app.util.DateUtils as DateFormatter
import app.util.Resource
import app.util.DeepLinks
import app.helper.ShareType
import app.util.ViewHelper.hide
import app.util.ViewHelper.show
import app.helper.ShareType as ShareSource
import app.ui.ColorUtils as DensityHelper
import app.ui.ToastHelper

class LearningStreakActivity : BaseActivity<ActivityLearningStreakBinding, LearningStreakViewModel>() {

    @Inject
    lateinit var streakAdapter: StreakAdapter

    @Inject
    lateinit var sharedCommonVideoPlayerViewModel: SharedCommonVideoPlayerViewModel

    private var streakTag: String? = null
    /**
     * Days in the current streak; it stays 0 until a non-zero current streak arrives and is the
     * base for every days-needed calculation.
     */
    private var currentStreakDays: Long = 0L
    /**
     * Smallest benchmark above currentStreakDays, or null when none is higher; recomputed on each
     * pathway coin info event.
     */
    private var nextBenchmark: Benchmark? = null
    /**
     * Set by the streak detail observer; it must be set before pathway coin info arrives, since
     * reading an unset lateinit throws.
     */
    private lateinit var allStreakDetail: MyAllStreakDetail
    private lateinit var infoVideoPlayerFragment: CommonVideoPlayerFragment


    companion object {

        fun newIntent(context: Context): Intent {
            return Intent(context, LearningStreakActivity::class.java)
        }

    }

    override fun injectDependencies(activityComponent: ActivityInjector) {
        activityComponent.injectLearningStreak(this)
    }

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.loading.observe(this) { show -> this.setLoadingVisible(show) }
        viewModel.streakTag.observe(this) { tag -> this.setStreakTag(tag) }
        viewModel.streakDetail.observe(this) { detail -> this.setStreakDetail(detail) }
        viewModel.pathwayCoinInfo.observe(this) { info -> this.onPathwayCoinInfo(info) }
        viewModel.streakDate.observe(this) { date -> this.onStreakDate(date) }
        viewModel.todayStreak.observe(this) { result -> this.loadTodayStreak(result) }
        viewModel.currentStreak.observe(this) { streak -> this.updateCurrentStreak(streak) }
        sharedCommonVideoPlayerViewModel.showSignal.observe(this) { enabled -> this.applyReminderState(enabled) }
    }

    override fun initViews(savedInstanceState: Bundle?) {
        binding.rvYourStreak.apply {
            adapter = streakAdapter
            layoutManager = GridLayoutManager(this@LearningStreakActivity, 2)
        }

        bindListeners()
    }

    private fun setLoadingVisible(show: Boolean) {
        val visibility = if (show) View.VISIBLE else View.GONE
        binding.pbLoading.visibility = visibility
        binding.pbText.visibility = visibility
    }

    private fun setStreakTag(tag: String?) {
        streakTag = tag
    }

    private fun setStreakDetail(detail: MyAllStreakDetail) {
        allStreakDetail = detail
    }

    /**
     * Order matters here. Coins and counts are written into the benchmarks before they reach the
     * adapter. currentStreakDays must already hold the value from the current streak observer,
     * otherwise the streak section is hidden and days needed are measured from 0.
     */
    private fun onPathwayCoinInfo(info: PathwayCoinInfoData) {
        applyMilestones(info.pathway.milestones)
        renderLearningInfo(allStreakDetail)
        bindStreakDetail(allStreakDetail)
        nextBenchmark = findNextBenchmark(currentStreakDays, allStreakDetail.benchmarks)
        showCurrentStreak(currentStreakDays)
        updateNextBenchmarkText()
    }

    private fun onStreakDate(streakDate: String?) {
        val todayFormatted = DateFormatter.formatDayMonthYear(Date())
        // A null date, or any date other than today's formatted date, counts as missed.
        if (streakDate != null && streakDate == todayFormatted) {
            viewModel.markStreakDone()
        } else {
            viewModel.markStreakMissed()
        }
    }

    private fun loadTodayStreak(result: Resource) {
        // The resource itself is ignored: any emission reloads today's streak, and the reload is
        // skipped if formatting returns null.
        DateFormatter.formatDayMonthYear(Date())?.let { viewModel.loadStreakForDate(it) }
    }

    private fun updateCurrentStreak(myCurrentStreak: MyCurrentStreak) {
        // A missing or zero streak hides the section and leaves currentStreakDays at its previous
        // value.
        if (myCurrentStreak.streak == null || myCurrentStreak.streak == 0L) {
            hide(binding.currentStreakContainer)
            return
        }
        this.currentStreakDays = myCurrentStreak.streak
    }

    private fun applyReminderState(show: Boolean) {
        viewModel.setReminderEnabled(show)
    }

    private fun setupInfoVideo(metaCategory: String?, milestones: List<Video>) {
        // metaCategory must be non-null here, because the !! throws otherwise; the new fragment
        // replaces whatever is in the video frame.
        infoVideoPlayerFragment = CommonVideoPlayerFragment.newCategoryVideo(metaCategory!!, milestones, false, true)
        supportFragmentManager.commit {
            replace(R.id.flLearningStreakInfoVideo, infoVideoPlayerFragment)
        }
    }

    private fun showCurrentStreak(day:Long) {
        if (day == 0L){
            hide(binding.currentStreakContainer)
        } else {
            supportFragmentManager.commit {
                // The benchmarks list is cast to ArrayList, which throws ClassCastException for
                // any other List type; the tag lets the fragment be found by name.
                replace(R.id.currentStreakContainer, CurrentStreakFragment.newInstance(day,allStreakDetail.benchmarks as ArrayList<Benchmark>), "CurrentStreakFragment")
            }
            supportFragmentManager.beginTransaction()
            show(binding.currentStreakContainer)
        }
    }

    /**
     * Example: benchmarks 30, 3 and 7 with a current streak of 7 sort to 3, 7, 30, and the first
     * strictly greater one is 30; at 30 or above none qualifies and null is returned.
     */
    private fun findNextBenchmark(currentStreak: Long, benchmarks: List<Benchmark>): Benchmark? {
        return benchmarks
            .sortedWith(BenchmarkComparator())
            .firstOrNull { it.streak > currentStreak }
    }

    private fun applyMilestones(milestones: List<Milestones>) {
        for (benchmark in allStreakDetail.benchmarks) {
            // singleOrNull yields null both for no match and for several milestones with the same
            // count, so in either case the benchmark keeps its existing coin value. Example: a
            // milestone with count 7 and 50 coins sets coin 50 on the 7-day benchmark.
            val milestone = milestones.singleOrNull { it.count == benchmark.streak }
            if (milestone != null) {
                benchmark.coin = milestone.coins
            }
        }
    }

    private fun bindStreakDetail(detail: MyAllStreakDetail) {
        for (myStreak in detail.myStreaks) {
            // Each earned streak must match exactly one benchmark by streak value, because single
            // throws on no match or on duplicates.
            val benchmark = detail.benchmarks.single { it.streak == myStreak.streak }
            benchmark.count = myStreak.count
        }
        streakAdapter.submitList(detail.benchmarks)
        show(binding.tvYourStreak)
        show(binding.rvYourStreak)
        show(binding.nsv)
    }

    private fun adjustInfoLayout() {
        if (viewModel.isInfoLayoutEnabled) {
            val constraintSet = ConstraintSet().apply {
                clone(binding.clParentLayout)
                // ConstraintSet side 3 is TOP and 4 is BOTTOM, so these rules place tops below the
                // reminder and the grid and pin the info block's bottom to the parent, with
                // margins converted from dp to pixels.
                connect(R.id.tvYourStreak, 3, R.id.clStreakReminder, 4, DensityHelper.dpToPx(8.0f).toInt())
                connect(R.id.tvWhatIsLearningStreak, 3, R.id.rvYourStreak, 4, DensityHelper.dpToPx(8.0f).toInt())
                connect(R.id.clLearningStreakInfo, 4, R.id.clParentLayout, 4, DensityHelper.dpToPx(16.0f).toInt())
            }
            constraintSet.applyTo(binding.clParentLayout)
        }
    }

    private fun renderLearningInfo(detail: MyAllStreakDetail) {
        val milestones = detail.info.videos
        // Three outcomes: videos present show the video block, otherwise non-empty text shows the
        // text, otherwise the whole info section is hidden.
        val hasVideo = milestones?.isNotEmpty() == true
        if (hasVideo) {
            adjustInfoLayout()
            setupInfoVideo(detail.metaCategory, milestones!!)
            show(binding.tvWhatIsLearningStreak)
            show(binding.clLearningStreakInfo)
            show(binding.cvLearningStreakVideo)
            show(binding.flLearningStreakInfoVideo)
            hide(binding.tvLearningStreakInfo)
        } else {
            hide(binding.cvLearningStreakVideo)
            val description = detail.info.text
            if (!description.isNullOrEmpty()) {
                binding.tvLearningStreakInfo.text = detail.info.text
                show(binding.tvLearningStreakInfo)
            } else {
                hide(binding.tvWhatIsLearningStreak)
                hide(binding.clLearningStreakInfo)
            }
        }
    }

    private fun bindListeners() {
        binding.ivBack.setOnClickListener { super.onBackPressed() }
        streakAdapter.setOnItemClickListener { _, benchmark ->
            if (benchmark.count == 0L) {
                // Days are measured to the tapped benchmark, so a current streak of 5 and a tapped
                // benchmark of 30 give 25. The second part of the toast names the streak of
                // nextBenchmark, and nothing shows when nextBenchmark is null.
                val daysNeeded = benchmark.streak - currentStreakDays
                nextBenchmark?.run {
                    val nextCongratsText = "${resources.getString(R.string.label_next_benchmark_data, daysNeeded)} ${resources.getString(R.string.label_next_streak_data, this.streak)}"
                    ToastHelper.showToast(this@LearningStreakActivity,nextCongratsText)
                }
            } else {
                startActivity(StreakDetailsActivity.createIntent(this@LearningStreakActivity, benchmark))
            }
        }

        // The pair's first item is the benchmark whose streak and count fill the share
        // placeholders; the second is the WhatsApp flag.
        streakAdapter.setOnMilestoneShareClickListener { _, whatsAppAppEnabled ->
            showShareDialog(listOf(mapOf("STREAK_NUMBER" to whatsAppAppEnabled.first.streak.toString()),
                mapOf("STREAK_BADGE_COUNT" to whatsAppAppEnabled.first.count.toString())
            ), whatsAppAppEnabled.second)
        }
    }

    private fun updateNextBenchmarkText() {
        // Example: a current streak of 5 and a next benchmark of 7 give a title with 2 days and a
        // subtitle with 7. With no next benchmark the reminder keeps its current visibility.
        nextBenchmark?.let {
            val daysNeeded = it.streak - currentStreakDays
            binding.tvStreakReminderTitle.text = resources.getString(R.string.label_next_benchmark_data, daysNeeded)
            binding.tvStreakReminderSubTitle.text = resources.getString(R.string.label_next_streak_data, it.streak)
            show(binding.clStreakReminder)
        }
    }

    private fun showShareDialog(dynamicShareFields:List<Map<String, String>>, wahtsappEnabled:Boolean) {
        // A non-null share key links to the profile; otherwise the home link is used.
        val shareUrl = viewModel.shareKey()?.let {
            DeepLinks.getProfileUri(it)
        } ?: DeepLinks.getHomeUri()
        val params = ShareParams(
            category = ShareType.STREAK_BADGE_SHARE,
            res = "DUMMY",
            deeplink = shareUrl,
            campaignType = ShareSource.STREAK_BADGE_SHARE,
            whatsappShare = wahtsappEnabled,
            placeholders = dynamicShareFields,
            pageName = "LearningStreakActivity"
        )
        ShareLoadingDialogFragment.newInstance(params).also {
            // Marked not cancelable, so back presses and outside taps do not dismiss the dialog.
            it.isCancelable = false
            it.show(supportFragmentManager, "ShareLoadingDialogFragment")
        }
    }

    override fun getScreenName(): String =
        "LearningStreakActivity"

    override fun getLayoutResId(): Int =
        R.layout.activity_learning_streak

    override fun inflateBinding(): ActivityLearningStreakBinding = ActivityLearningStreakBinding.inflate(layoutInflater)
}
