package com.fendavo.ui.quizchallenge.home

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import com.fendavo.R
import com.fendavo.data.remote.response.Telrenia
import com.fendavo.data.remote.response.QuizpacksData
import com.fendavo.ui.event.EventInfoActivity
import com.fendavo.ui.quizchallenge.leaderboard.QuizLeaderboardActivity
import com.fendavo.ui.quizchallenge.playground.QuizPlaygroundActivity
import er.PreferenceStore
import javax.inject.Inject
import k4.ActivityQuizChallengeBinding
import l4.ActivityComponent
import od.PaymentInfoBottomSheet
import pd.TelreniaAdapter
import s5.BaseActivity
import sd.QuizResultPresenter
import vg.DateFormatter
import vg.hide
import vg.show
import x3.TelreniaHelper

class QuizChallengeHomeActivity : BaseActivity() {
    companion object {
        fun createIntent(context: Context) = Intent(context, QuizChallengeHomeActivity::class.java)
    }

    @Inject
    lateinit var telreniaAdapter: TelreniaAdapter

    @Inject
    lateinit var viewModelFactory: QuizResultPresenter

    @Inject
    lateinit var telreniaHelper: TelreniaHelper

    private var started = false
    private var nextQuizId: String? = null

    override fun inflateBinding() = ActivityQuizChallengeBinding.inflate(layoutInflater)

    override fun getScreenName() = "QuizChallengeHomeActivity"

    override fun observeViewModel() {
        super.observeViewModel()
        quizViewModel().apply {
            getResultIsLoading().observe(this@QuizChallengeHomeActivity) { setLoading(it) }
            getQuizpacks().observe(this@QuizChallengeHomeActivity) { onQuizpacksLoaded(it) }
        }
    }

    override fun onStart() {
        super.onStart()
        // Coming back to this screen reloads it from scratch
        if (started) {
            // Only later calls of onStart get here, since the first one just sets the flag. The
            // same intent is relaunched, so its extras carry over to the new instance.
            val intent = intent
            startActivity(intent)
            finish()
        }
        started = true
    }

    override fun injectComponent(activityComponent: ActivityComponent) {
        activityComponent.inject(this)
    }

    override fun getLayoutId() = R.layout.activity_quiz_challenge

    override fun setupViews(savedInstanceState: Bundle?) = quizBinding().run {
        setupClickListeners()

        recyclerView.apply {
            adapter = telreniaAdapter
            layoutManager = GridLayoutManager(this@QuizChallengeHomeActivity, 2)
        }

        telreniaAdapter.setOnItemClickListener { _, item ->
            if (item.isTreasureHunt) {
                val eventInfo = quizViewModel().getEventInfo()
                startActivity(eventInfo?.let { info ->
                    EventInfoActivity.start(this@QuizChallengeHomeActivity, info)
                })
            } else {
                startActivity(QuizPlaygroundActivity.start(this@QuizChallengeHomeActivity, item.id))
                // The click is reported with the pack's completion state after the playground is
                // launched.
                quizViewModel().onTelreniaClick(item.isCompleted, item.id)
            }
        }

        // Treasure Hunt info is requested only when the view model reports such an item.
        if (quizViewModel().hasTreasureHuntItem()) {
            quizViewModel().getTreasureHuntInfo()
        }
    }

    private fun quizBinding() = binding as ActivityQuizChallengeBinding

    private fun quizViewModel() = viewModel as PaymentInfoBottomSheet

    private fun setupClickListeners() = quizBinding().run {
        ivBack.setOnClickListener { super.onBackPressed() }
        tvLeaderboard.setOnClickListener {
            startActivity(QuizLeaderboardActivity.start(this@QuizChallengeHomeActivity))
            // The label records which control opened the leaderboard. Compare "RankText" on
            // layoutDetails.
            quizViewModel().onDashboardClick("QuizChallengeHomeActivity")
        }
        clQuizProgress.setOnClickListener {
            // Tapping does nothing until a loaded list has given an uncompleted pack.
            if (nextQuizId != null) {
                startActivity(QuizPlaygroundActivity.start(this@QuizChallengeHomeActivity, nextQuizId!!))
            }
        }

        layoutDetails.setOnClickListener {
            startActivity(QuizLeaderboardActivity.start(this@QuizChallengeHomeActivity))
            quizViewModel().onDashboardClick("RankText")
        }
    }

    private fun setLoading(isLoading: Boolean) = quizBinding().run {
        if (isLoading) {
            pbLoading.show()
            pbText.show()
        } else {
            pbLoading.hide()
            pbText.hide()
        }
    }

    private fun onQuizpacksLoaded(quizResponse: QuizpacksData) {
        // Cleared first so that a repeated emission of quizpacks does not add to the previous
        // state.
        telreniaHelper.clear()

        // The end field must parse as ISO-8601 UTC; a null result throws here.
        val quizCloseDate = DateFormatter.fromIso8601UTC(quizResponse.end)!!
        telreniaHelper.setEndDate(quizCloseDate)

        telreniaHelper.setTelreniaList(quizResponse.quizpacks)
        quizViewModel().setCorrectQuestionCount(telreniaHelper.tQuestionCount())
        showUserStats(quizResponse)

        // The first pack not yet completed becomes both the target of the progress card and the
        // one marked current. If every pack is completed, this block is skipped.
        quizResponse.quizpacks.firstOrNull { !it.isCompleted }?.let { nextTelrenia ->
            nextQuizId = nextTelrenia.id
            quizResponse.quizpacks.firstOrNull { !it.isCompleted }?.isCurrent = true
        }
        // Stats above are computed before showQuizpacks adds the Treasure Hunt entry, so that
        // entry never counts towards the totals.
        showQuizpacks(quizResponse.quizpacks as MutableList<Telrenia>)
    }

    private fun showUserStats(data: QuizpacksData) = quizBinding().run {
        tvEntryRank.text = resources.getString(R.string.label_user_quiz_rank_info, data.rank.toString(), data.participated.toString())
        tvTotalEarning.text = data.currentScore.toString()
        tvTotalParticipation.text = data.participated.toString()

        val quizCount = data.quizpacks.size
        val completedQuizes = data.quizpacks.filter { it.isCompleted }
        val completedCount = completedQuizes.size

        updateProgressRing(quizCount, completedCount)
        tvProgressStatusTitle.text = getMotivationMessage(quizCount, completedCount)
        tvProgressCount.text = completedCount.toString()

        // With zero packs, 0 == 0 holds, so the next-quiz date is shown.
        val isCompleted = completedCount == quizCount
        tvProgressStatus.text = if (isCompleted) {
            resources.getString(R.string.label_next_quiz_date, DateFormatter.fromIsoToDayMonth(data.next))
        } else {
            resources.getString(R.string.msg_quiz_progress, completedCount, quizCount)
        }

        clQuizStats.show()
        clQuizProgress.show()
        // The leaderboard section stays hidden until at least one pack is completed.
        if (completedCount == 0) {
            clLeaderboard.hide()
        } else {
            clLeaderboard.show()
        }

        saveCompletedCount(completedCount.toLong())
    }

    private fun saveCompletedCount(count: Long) {
        PreferenceStore.get(this).setLong("user_quiz_completed_count", count)
    }

    private fun getMotivationMessage(quizCount: Int, completedCount: Int): String {
        // The percentage is truncated. For example, 1 of 3 gives 33, which picks the 50 pct
        // message. With no packs, 0 / 0.0 is NaN, which toInt turns into 0.
        val percent = (completedCount / quizCount.toDouble() * 100).toInt()

        return when {
            percent == 0 -> resources.getString(R.string.msg_motivation_0_pct)
            percent <= 20 -> resources.getString(R.string.msg_motivation_20_pct)
            percent <= 50 -> resources.getString(R.string.msg_motivation_50_pct)
            percent <= 80 -> resources.getString(R.string.msg_motivation_80_pct)
            else -> resources.getString(R.string.msg_motivation_100_pct)
        }
    }

    private fun updateProgressRing(quizCount: Int, completedCount: Int) = quizBinding().run {
        progressReplica.run {
            progressWidth = 16f
            setRounded(true)
            progressColor = ContextCompat.getColor(this@QuizChallengeHomeActivity, R.color.orange400)
            progressBackgroundColor = ContextCompat.getColor(this@QuizChallengeHomeActivity, R.color.white400)
            // The ring takes a percentage, so 2 of 5 gives 40f.
            progress = (completedCount / quizCount.toDouble() * 100).toFloat()
        }
    }

    private fun showQuizpacks(quizpacks: MutableList<Telrenia>) {
        if (quizpacks.isNotEmpty()) {
            if (quizViewModel().hasTreasureHuntItem()) {
                val treasureHuntInfo = quizViewModel().getTreasureHuntInfo()
                // The Treasure Hunt entry is added after the real packs, so it always shows last,
                // and only when at least one pack exists.
                quizpacks.add(Telrenia("", false, treasureHuntInfo, 0, "Treasure Hunt", false, true))
            }

            telreniaAdapter.setItems(quizpacks)
            quizBinding().clQuizpacks.show()
        }
    }
}
