/*
 * Shows the quiz challenge home screen, filling it with user stats, a completion ring and a
 * two-column grid of quizpacks, and sends taps on to the playground, leaderboard or event info
 * screens. The view model is observed for two things: a loading flag that toggles the spinner, and
 * quizpack data handled by onQuizpacksLoaded. That handler resets the helper, feeds it the end
 * time and packs, caches the resulting end time, draws the stats and then the grid. nextQuizId is
 * written on each load and read by the progress card's click. The started flag makes every onStart
 * after the first relaunch this screen.
 */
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
import app.tracking.UserTracker
import javax.inject.Inject
import app.ui.binding.QuizChallengeBinding as ActivityQuizChallengeBinding
import app.di.ActivityInjector
import app.quiz2.QuizChallengeViewModel
import telrenia.ui.TelreniaAdapter
import app.base.BaseActivity
import app.quiz3.QuizStateViewModel
import app.util.DateUtils as DateFormatter
import app.util.hide
import app.util.show
import app.helper.TelreniaHelper

class QuizChallengeHomeActivity : BaseActivity<ActivityQuizChallengeBinding, QuizChallengeViewModel>() {
    companion object {
        fun newIntent(context: Context) = Intent(context, QuizChallengeHomeActivity::class.java)
    }

    @Inject
    lateinit var telreniaAdapter: TelreniaAdapter

    @Inject
    lateinit var viewModelFactory: QuizStateViewModel

    @Inject
    lateinit var telreniaHelper: TelreniaHelper

    /**
     * Stays false through the first onStart, so only later starts take the relaunch path.
     */
    private var started = false
    /**
     * Holds the id of the first uncompleted pack from a load; while it is null, tapping the
     * progress card does nothing.
     */
    private var nextQuizId: String? = null

    override fun inflateBinding() = ActivityQuizChallengeBinding.inflate(layoutInflater)

    override fun getScreenName() = "QuizChallengeHomeActivity"

    override fun observeViewModel() {
        super.observeViewModel()
        quizViewModel().apply {
            loadingState.observe(this@QuizChallengeHomeActivity) { setLoading(it) }
            quizpacks.observe(this@QuizChallengeHomeActivity) { onQuizpacksLoaded(it) }
        }
    }

    override fun onStart() {
        super.onStart()
        // Coming back to this screen reloads it from scratch
        if (started) {
            val intent = intent
            startActivity(intent)
            finish()
        }
        // Set after the check so the very first start shows the screen instead of restarting it.
        started = true
    }

    override fun injectDependencies(activityComponent: ActivityInjector) {
        activityComponent.injectQuizChallengeHome(this)
    }

    override fun getLayoutResId() = R.layout.activity_quiz_challenge

    override fun initViews(savedInstanceState: Bundle?) = quizBinding().run {
        setupClickListeners()

        rvTelreNia.apply {
            adapter = telreniaAdapter
            layoutManager = GridLayoutManager(this@QuizChallengeHomeActivity, 2)
        }

        // A treasure-hunt item opens event info only when the view model returns an event; any
        // other item opens the playground with its id and reports its completed state.
        telreniaAdapter.onItemSelected = { _, item ->
            if (item.isTreasureHunt) {
                val eventInfo = quizViewModel().getTelreniaEvent()
                eventInfo?.let { info ->
                    startActivity(EventInfoActivity.createIntent(this@QuizChallengeHomeActivity, info))
                }
            } else {
                startActivity(QuizPlaygroundActivity.createIntent(this@QuizChallengeHomeActivity, item.id))
                quizViewModel().trackTelreniaEvent(item.completed, item.id)
            }
        }

        if (quizViewModel().isTelreniaPurchased()) {
            quizViewModel().getLanguage()
        }
    }

    private fun quizBinding() = binding as ActivityQuizChallengeBinding

    private fun quizViewModel() = viewModel

    private fun setupClickListeners() = quizBinding().run {
        ivBack.setOnClickListener { super.onBackPressed() }
        btnLeaderboard.setOnClickListener {
            startActivity(QuizLeaderboardActivity.newIntent(this@QuizChallengeHomeActivity))
            quizViewModel().setSource("QuizChallengeHomeActivity")
        }
        clQuizProgress.setOnClickListener {
            if (nextQuizId != null) {
                startActivity(QuizPlaygroundActivity.createIntent(this@QuizChallengeHomeActivity, nextQuizId!!))
            }
        }

        clUserRank.setOnClickListener {
            startActivity(QuizLeaderboardActivity.newIntent(this@QuizChallengeHomeActivity))
            quizViewModel().setSource("RankText")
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
        // Reset comes first so the end time and packs from a previous load do not carry into this
        // one.
        telreniaHelper.reset()

        // The parsed end date is forced non-null, so an end value that parseToMillis turns into
        // null throws here and the screen is never filled.
        val quizCloseDate = DateFormatter.parseToMillis(quizResponse.end)!!
        telreniaHelper.setEndTime(quizCloseDate)

        telreniaHelper.setQuizpacks(quizResponse.quizpacks)
        // Runs after setEndTime and setQuizpacks, so the cached value is whatever endTime()
        // derives from this response.
        quizViewModel().cacheTimestamp(telreniaHelper.endTime())
        showUserStats(quizResponse)

        // Example: completed flags [true, false, false] store the second pack's id, and the
        // repeated search flags that same pack as current.
        quizResponse.quizpacks.firstOrNull { !it.completed }?.let { nextTelrenia ->
            nextQuizId = nextTelrenia.id
            quizResponse.quizpacks.firstOrNull { !it.completed }?.isCurrent = true
        }
        // showQuizpacks may append a treasure-hunt item, so it receives the list as MutableList
        // and adds to the same list the response holds.
        showQuizpacks(quizResponse.quizpacks as MutableList<Telrenia>)
    }

    private fun showUserStats(data: QuizpacksData) = quizBinding().run {
        tvRank.text = resources.getString(R.string.label_user_quiz_rank_info, data.rank.toString(), data.participated.toString())
        tvXP.text = data.currentScore.toString()
        tvParticipants.text = data.participated.toString()

        val quizCount = data.quizpacks.size
        val completedQuizes = data.quizpacks.filter { it.completed }
        val completedCount = completedQuizes.size

        updateProgressRing(quizCount, completedCount)
        tvMotivation.text = getMotivationMessage(quizCount, completedCount)
        tvQuizzesCompleted.text = completedCount.toString()

        // An empty pack list counts as completed here, because 0 == 0, so it shows the next-quiz
        // date.
        val isCompleted = completedCount == quizCount
        tvQuizProgress.text = if (isCompleted) {
            resources.getString(R.string.label_next_quiz_date, DateFormatter.toDateString(data.next))
        } else {
            resources.getString(R.string.msg_quiz_progress, completedCount, quizCount)
        }

        clQuizStats.show()
        clQuizProgress.show()
        // The leaderboard card is shown only once at least one pack is completed.
        if (completedCount == 0) {
            clLeaderboard.hide()
        } else {
            clLeaderboard.show()
        }

        // The count is stored again on every load, replacing the previous value under that key.
        saveCompletedCount(completedCount.toLong())
    }

    private fun saveCompletedCount(count: Long) {
        UserTracker.getInstance(this).setUserAttribute("user_quiz_completed_count", count)
    }

    private fun getMotivationMessage(quizCount: Int, completedCount: Int): String {
        // The percentage is truncated; 1 of 3 gives 33.3, which becomes 33 and picks the 50%
        // message. With no packs, 0 / 0.0 is NaN, toInt gives 0, and the 0% message is chosen.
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
        pbQuizCompletion.run {
            progressWidth = 16f
            setRounded(true)
            progressColor = ContextCompat.getColor(this@QuizChallengeHomeActivity, R.color.orange400)
            progressBackgroundColor = ContextCompat.getColor(this@QuizChallengeHomeActivity, R.color.white400)
            // The ring takes the same ratio on a 0–100 scale; 2 of 8 gives 25f. With no packs the
            // value is NaN.
            progress = (completedCount / quizCount.toDouble() * 100).toFloat()
        }
    }

    private fun showQuizpacks(quizpacks: MutableList<Telrenia>) {
        // An empty list leaves the grid card hidden and adds no treasure-hunt item.
        if (quizpacks.isNotEmpty()) {
            if (quizViewModel().isTelreniaPurchased()) {
                val treasureHuntInfo = quizViewModel().getLanguage()
                // Appended after the real packs, so the treasure-hunt tile appears last in the
                // grid; it is added only when the purchase check passes.
                quizpacks.add(Telrenia("", false, treasureHuntInfo, 0, "Treasure Hunt", false, true))
            }

            telreniaAdapter.setItems(quizpacks)
            quizBinding().clQuizpacks.show()
        }
    }
}
