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
import k4.ActivityQuizResultBinding
import l4.ActivityComponent
import s5.BaseActivity
import se.SnackbarHelper
import sd.QuizResultPresenter
import vg.DateFormatter
import vg.gone
import vg.loadImage
import wd.ActivityPresenter
import x3.TelreniaHelper

class QuizResultActivity : BaseActivity() {

    companion object {
        private const val EXTRA_TELRENIA_ACTIVITY_UPDATE_DATA = "EXTRA_TELRENIA_ACTIVITY_UPDATE_DATA"
        fun createIntent(context: Context, telreniaActivityUpdateData: TelreniaActivityUpdateData): Intent {
            return Intent(context, QuizResultActivity::class.java).apply {
                putExtra(EXTRA_TELRENIA_ACTIVITY_UPDATE_DATA, telreniaActivityUpdateData)
            }
        }
    }

    @Inject
    lateinit var presenter: QuizResultPresenter

    @Inject
    lateinit var telreniaHelper: TelreniaHelper

    private lateinit var telreniaId: String

    override fun inflateBinding() =
        ActivityQuizResultBinding.inflate(layoutInflater)

    override fun getTrackingName() = "QuizResultActivity"

    override fun getLayoutId() = R.layout.activity_quiz_result

    override fun onAfterCreate() {
        super.onAfterCreate()
    }

    override fun injectDependencies(activityComponent: ActivityComponent) {
        activityComponent.inject(this)
    }

    override fun initView(savedInstanceState: Bundle?) {
        configureStatusBar()
        setupClickListeners()
        (binding as ActivityQuizResultBinding).clNextQuiz.run {
            // Hide the next-quiz section when there is no next telrenia; the playground button
            // builds its intent from the same id.
            if (telreniaHelper.getNextTelreniaId() == null) gone()
        }

        intent?.getParcelableExtra<TelreniaActivityUpdateData>(EXTRA_TELRENIA_ACTIVITY_UPDATE_DATA)
            ?.let { telreniaActivityUpdateData ->
                telreniaId = telreniaActivityUpdateData.recordId
                bindResultData(telreniaActivityUpdateData)
            }
    }

    private fun bindResultData(telreniaActivityUpdateData: TelreniaActivityUpdateData) {
        with(binding as ActivityQuizResultBinding) {
            subTitleTv.text = getString(
                R.string.label_quiz_submitted,
                (viewModel as ActivityPresenter).getTelreniaName().orEmpty(),
            )
            ivHighlight.loadImage(this@QuizResultActivity, telreniaActivityUpdateData.highlight.image)
            titleTv.text = telreniaActivityUpdateData.highlight.title

            ivCorrect.loadImage(this@QuizResultActivity, telreniaActivityUpdateData.correctIcon)
            correctTv.text = telreniaActivityUpdateData.correctCount.toString()
            ivIncorrect.loadImage(this@QuizResultActivity, telreniaActivityUpdateData.incorrectIcon)
            incorrectTv.text = telreniaActivityUpdateData.incorrectCount.toString()
            ivTime.loadImage(this@QuizResultActivity, telreniaActivityUpdateData.timerIcon)
            timeTv.text = DateFormatter.format(telreniaActivityUpdateData.timeTakenMillis)

            showSnackbar(telreniaActivityUpdateData.totalScore, telreniaActivityUpdateData.totalPoints)
        }
    }

    private fun configureStatusBar() {
        window.apply {
            statusBarColor = ContextCompat.getColor(this@QuizResultActivity, R.color.pink600)
            // Clearing every flag drops any light-status-bar flag, so status bar icons draw light
            // over the pink background.
            decorView.systemUiVisibility = 0
        }
    }

    private fun setupClickListeners() {
        (binding as ActivityQuizResultBinding).run {
            closeIcon.setOnClickListener {
                // The qualified super call skips any onBackPressed override declared in this
                // class.
                super@QuizResultActivity.onBackPressed()
            }

            playgroundButton.setOnClickListener {
                startActivity(
                    telreniaHelper.getNextTelreniaId()?.let { telreniaId ->
                        QuizPlaygroundActivity.createIntent(this@QuizResultActivity, telreniaId)
                    }
                )
                (viewModel as ActivityPresenter).logPlayQuizClicked("QuizResultActivity")
                // Finishing removes the result screen, so going back from the next screen skips
                // it.
                finish()
            }

            leaderboardButton.setOnClickListener {
                startActivity(QuizLeaderboardActivity.createIntent(this@QuizResultActivity))
                (viewModel as ActivityPresenter).logLeaderboardClicked("QuizResultActivity")
                finish()
            }

            correctShimmer.setOnClickListener {
                // Replays the telrenia these results belong to, unlike the playground button,
                // which opens the next one.
                startActivity(QuizPlaygroundActivity.createIntent(this@QuizResultActivity, telreniaId))
                (viewModel as ActivityPresenter).logPlayQuizClicked("CorrectAnswer")
                finish()
            }

            incorrectShimmer.setOnClickListener {
                startActivity(QuizPlaygroundActivity.createIntent(this@QuizResultActivity, telreniaId))
                (viewModel as ActivityPresenter).logPlayQuizClicked("IncorrectAnswer")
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
            // The cast requires the snackbar view's layout params to be FrameLayout.LayoutParams.
            params.gravity = Gravity.TOP
            // Assigning the params back makes the view lay out again with the new gravity, before
            // show() displays it.
            view.layoutParams = params

            show()
        }
    }
}
