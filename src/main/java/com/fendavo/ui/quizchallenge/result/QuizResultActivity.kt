/*
 * Shows the result of a finished quiz from a TelreniaActivityUpdateData carried in the launching
 * intent, then sends the user on to another screen. initViews colours the status bar and wires the
 * click listeners. It hides the next-quiz section when the helper has no next id, then reads the
 * extra, keeps its id and binds the counts, icons, time taken and a top snackbar with the score.
 * Each button starts the playground or leaderboard, logs the click through the view model and
 * finishes this screen.
 */
package com.fendavo.ui.quizchallenge.result

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.fendavo.R
import com.fendavo.data.remote.response.TelreniaActivityUpdateData
import com.fendavo.ui.quizchallenge.leaderboard.QuizLeaderboardActivity
import com.fendavo.ui.quizchallenge.playground.QuizPlaygroundActivity
import javax.inject.Inject
import app.ui.binding.QuizResultBinding as ActivityQuizResultBinding
import app.di.ActivityInjector
import app.base.BaseActivity
import app.ui.SnackbarHelper
import app.quiz3.QuizStateViewModel
import app.util.DateUtils as DateFormatter
import app.util.gone
import app.util.loadImage
import app.quiz3.QuizResultViewModel
import app.helper.TelreniaHelper

class QuizResultActivity : BaseActivity<ActivityQuizResultBinding, QuizResultViewModel>() {

    companion object {
        /**
         * The key is private, so createIntent is the only shown way to attach the result data that
         * initViews reads back.
         */
        private const val EXTRA_TELRENIA_ACTIVITY_UPDATE_DATA = "EXTRA_TELRENIA_ACTIVITY_UPDATE_DATA"
        fun createIntent(context: Context, telreniaActivityUpdateData: TelreniaActivityUpdateData): Intent {
            return Intent(context, QuizResultActivity::class.java).apply {
                putExtra(EXTRA_TELRENIA_ACTIVITY_UPDATE_DATA, telreniaActivityUpdateData)
            }
        }
    }

    @Inject
    lateinit var presenter: QuizStateViewModel

    @Inject
    lateinit var telreniaHelper: TelreniaHelper

    /**
     * Set only in initViews, and only when the intent carries the result extra. The two replay
     * card listeners read it on click, so that extra has to be present before those cards are
     * tapped.
     */
    private lateinit var telreniaId: String

    override fun inflateBinding() =
        ActivityQuizResultBinding.inflate(layoutInflater)

    override fun getScreenName() = "QuizResultActivity"

    override fun getLayoutResId() = R.layout.activity_quiz_result

    override fun observeViewModel() {
        super.observeViewModel()
    }

    override fun injectDependencies(activityComponent: ActivityInjector) {
        activityComponent.injectQuizResult(this)
    }

    override fun initViews(savedInstanceState: Bundle?) {
        configureStatusBar()
        setupClickListeners()
        (binding as ActivityQuizResultBinding).clNextQuiz.run {
            // Hide the next-quiz section when there is no next telrenia; the playground button
            // builds its intent from the same id.
            if (telreniaHelper.nextTelreniaId() == null) gone()
        }

        // Listeners are wired before this runs, which is fine because they read telreniaId only
        // when clicked. When the extra is absent, nothing is bound and no snackbar is shown.
        intent?.getParcelableExtra<TelreniaActivityUpdateData>(EXTRA_TELRENIA_ACTIVITY_UPDATE_DATA)
            ?.let { telreniaActivityUpdateData ->
                telreniaId = telreniaActivityUpdateData.id
                bindResultData(telreniaActivityUpdateData)
            }
    }

    private fun bindResultData(telreniaActivityUpdateData: TelreniaActivityUpdateData) {
        with(binding as ActivityQuizResultBinding) {
            // A null user name becomes an empty string in the formatted label.
            tvCelebrate.text = getString(
                R.string.label_quiz_submitted,
                viewModel.getCurrentUserName().orEmpty(),
            )
            ivHighlight.loadImage(this@QuizResultActivity, telreniaActivityUpdateData.highlight.icon)
            tvHighlight.text = telreniaActivityUpdateData.highlight.text

            ivCorrect.loadImage(this@QuizResultActivity, telreniaActivityUpdateData.correctIcon)
            tvCorrectCount.text = telreniaActivityUpdateData.correctCount.toString()
            ivIncorrect.loadImage(this@QuizResultActivity, telreniaActivityUpdateData.incorrectIcon)
            tvIncorrectCount.text = telreniaActivityUpdateData.incorrectCount.toString()
            ivTime.loadImage(this@QuizResultActivity, telreniaActivityUpdateData.timerIcon)
            tvTimeCount.text = DateFormatter.formatDurationAuto(telreniaActivityUpdateData.timeTakenMillis)

            // Showing the snackbar is part of binding, so it appears whenever result data is
            // bound.
            showSnackbar(telreniaActivityUpdateData.totalScore, telreniaActivityUpdateData.totalPoints)
        }
    }

    private fun configureStatusBar() {
        window.apply {
            statusBarColor = ContextCompat.getColor(this@QuizResultActivity, R.color.pink600)
            // A value of 0 clears every system UI visibility flag, including the light-status-bar
            // flag, so the status bar icons draw in their default light colour over the pink bar.
            decorView.systemUiVisibility = 0
        }
    }

    private fun setupClickListeners() {
        (binding as ActivityQuizResultBinding).run {
            ivBack.setOnClickListener {
                // The super-qualified call goes straight to BaseActivity's onBackPressed rather
                // than to any override in this class.
                super@QuizResultActivity.onBackPressed()
            }

            btnNextQuiz.setOnClickListener {
                // The next id is looked up again at click time rather than reused from initViews.
                // The section holding this button was hidden if that lookup returned null during
                // setup.
                startActivity(
                    telreniaHelper.nextTelreniaId()?.let { telreniaId ->
                        QuizPlaygroundActivity.createIntent(this@QuizResultActivity, telreniaId)
                    }
                )
                viewModel.logPlayQuizClicked("QuizResultActivity")
                // Finishing after the launch keeps this result screen off the back stack, so Back
                // from the next screen does not return here.
                finish()
            }

            btnLeaderboard.setOnClickListener {
                startActivity(QuizLeaderboardActivity.newIntent(this@QuizResultActivity))
                viewModel.logLeaderboardClicked("QuizResultActivity")
                finish()
            }

            cvCorrect.setOnClickListener {
                // Replays the telrenia these results belong to, unlike the playground button,
                // which opens the next one.
                startActivity(QuizPlaygroundActivity.createIntent(this@QuizResultActivity, telreniaId))
                viewModel.logPlayQuizClicked("CorrectAnswer")
                finish()
            }

            cvIncorrect.setOnClickListener {
                // Replays the same telrenia as cvCorrect; only the logged label differs.
                startActivity(QuizPlaygroundActivity.createIntent(this@QuizResultActivity, telreniaId))
                viewModel.logPlayQuizClicked("IncorrectAnswer")
                finish()
            }
        }
    }

    private fun showSnackbar(totalScore: Long, totalPoints: Long) {
        val rootView = window.decorView.rootView
        SnackbarHelper.make(
            rootView,
            totalScore.toInt(),
            totalPoints.toInt()
        ).apply {
            // Show the snackbar at the top of the screen
            val params = view.layoutParams as FrameLayout.LayoutParams
            params.gravity = Gravity.TOP
            // Setting the params back makes the view lay out again with the new gravity before
            // show.
            view.layoutParams = params

            show()
        }
    }
}
