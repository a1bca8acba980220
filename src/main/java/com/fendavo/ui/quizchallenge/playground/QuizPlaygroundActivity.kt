/*
 * Runs one timed quiz session for a telrenia. It loads the quiz data through the view model, then
 * compares the server's current time with the quiz start time to choose between an ended state, a
 * five-second warning countdown and the question pager. Order matters: telreniaData must be stored
 * before elapsedTime arrives, because that observer and every method it reaches read
 * telreniaActivityData. While a quiz runs, QuizTimer updates elapsedMillis and the progress ring
 * each second, and its finish sends the answers through submitQuiz. The Next button's label text
 * doubles as navigation state, and a successful submission opens the result screen with counts and
 * closes this one.
 */
package com.fendavo.ui.quizchallenge.playground

import adapter.QuestionsPagerAdapter
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.media.MediaPlayer
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.view.animation.AnimationUtils
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import app.base.BaseActivity
import app.ui.binding.ActivityQuizPlaygroundBinding as QuizPlaygroundBinding
import com.fendavo.R
import com.fendavo.data.remote.request.QuizChallengeOptionRequest
import com.fendavo.data.remote.request.QuizChallengeRequest
import com.fendavo.data.remote.response.Quiz
import com.fendavo.data.remote.response.TelreniaActivityData
import com.fendavo.data.remote.response.TelreniaActivityUpdateData
import com.fendavo.ui.quizchallenge.result.QuizResultActivity
import com.fendavo.ui.update.ForceAppUpdateActivity
import app.di.ActivityInjector
import app.loading.LoadingDialogFragment
import app.helper.TelreniaHelper as QuizpackHelper
import app.image.ImageLoader
import javax.inject.Inject
import app.ui.ToastHelper
import util.AnalyticsCategory
import util.ContentType
import app.util.DateUtils as DateFormatter
import util.QuizType
import util.gradientDrawable
import app.util.hide
import app.util.show
import app.quiz3.QuizChallengeViewModel as QuizPlaygroundViewModel
import app.quiz3.QuizStateViewModel

class QuizPlaygroundActivity : BaseActivity<QuizPlaygroundBinding, QuizPlaygroundViewModel>() {

    /**
     * Holds the quiz list, completion marks, next telrenia id and end time that this screen reads
     * and writes; submitQuiz and the navigation methods all index into its quizzes().
     */
    @Inject
    lateinit var telreniaHelper: QuizpackHelper

    /**
     * Only its finished signal is observed here, and each emission advances the pager by one
     * question.
     */
    @Inject
    lateinit var sharedQuizChallengeViewModel: QuizStateViewModel

    private lateinit var telreniaId: String

    private lateinit var questionsViewPagerAdapter: QuestionsPagerAdapter

    /**
     * Copied from the loaded data in showQuizPage. When true, the quiz is a review with no timer,
     * and the last question's label becomes Next quiz or Done instead of Submit.
     */
    private var quizCompleted = false
    /**
     * The five-second warning countdown; cancelTimers stops it together with timeLeftTimer.
     */
    private var quizCountDownTimer: CountDownTimer? = null
    private var timeLeftTimer: CountDownTimer? = null

    /**
     * Milliseconds used so far. startTimer sets it once from server time, QuizTimer rewrites it on
     * each tick, and submitQuiz sends it as the elapsed time.
     */
    private var elapsedMillis = 0L
    /**
     * Playable length after capping by the helper's end time; set when the server time arrives.
     */
    private var totalTimeMillis = 0L
    private lateinit var telreniaActivityData: TelreniaActivityData
    /**
     * Last server time received; remainingTime uses it as the start when startedAt cannot be
     * parsed.
     */
    private var serverTimeMillis = 0L
    private lateinit var loadingDialogFragment: LoadingDialogFragment

    override fun inflateBinding(): QuizPlaygroundBinding =
        QuizPlaygroundBinding.inflate(layoutInflater)

    override fun getScreenName(): String = "QuizPlaygroundActivity"

    override fun getLayoutResId() = R.layout.activity_quiz_playground

    override fun injectDependencies(activityComponent: ActivityInjector) =
        activityComponent.injectQuizPlayground(this)

    override fun initViews(savedInstanceState: Bundle?) {
        // Without the extra, nothing is fetched and telreniaId stays uninitialised.
        intent.getStringExtra(EXTRA_TELRENIA_ID)?.let {
            telreniaId = it
            viewModel.loadTelrenia(telreniaId)
        }

        // The theme is applied only when the view model grants activity access; otherwise the
        // layout's default background stays.
        if (viewModel.hasActivityAccess()) {
            applyTheme()
        }

        setClickListeners()
    }

    override fun observeViewModel() {
        super.observeViewModel()

        viewModel.loading.observe(this) { isLoading ->
            binding.run {
                if (isLoading) {
                    pbLoading.show()
                    pbText.show()
                } else {
                    pbLoading.hide()
                    pbText.hide()
                }
            }
        }

        // Any emission, whatever its value, shows the timeout message and closes the screen.
        viewModel.isNotFound.observe(this) {
            ToastHelper.show(
                this,
                getString(R.string.err_quiz_submission_after_timeout)
            )
            finish()
        }

        // Only stores the data; the screen itself is built later, when the server time arrives.
        viewModel.telreniaData.observe(this) {
            telreniaActivityData = it
        }

        // Reads telreniaActivityData, so telreniaActivityData must have been emitted before the
        // server time arrives, or the lateinit access throws. A server time of 0 is treated as a
        // failed fetch.
        viewModel.elapsedTime.observe(this) { serverMillis ->
            serverTimeMillis = serverMillis
            telreniaActivityData.run {
                // Caps the playable time so it never runs past the helper's end time. With start
                // time 1,000, maxTimeMillis 600,000 and endTime 301,000, totalTimeMillis becomes
                // 300,000.
                totalTimeMillis = remainingTime(maxTimeMillis)
            }
            if (serverMillis != 0L) {
                checkElapsed(serverMillis)
            } else {
                ToastHelper.show(
                    this,
                    getString(R.string.err_msg_something_went_wrong)
                )
            }
        }

        // On a successful update, the telrenia is marked completed, the result screen opens with
        // counts only, and this screen closes.
        viewModel.updateData.observe(this) { result ->
            telreniaHelper.markCompleted(telreniaId)

            // The counts are written into result itself, which loses its quizzesData list; the log
            // call below uses only its id and totals.
            startActivity(
                QuizResultActivity.createIntent(
                    context = this,
                    telreniaActivityUpdateData = computeResultCounts(result)
                )
            )

            viewModel.logActivityCompleted(
                recordId = result.id,
                nextQuizId = telreniaHelper.nextTelreniaIdAfter(telreniaId),
                category = AnalyticsCategory.QUIZ_PACK,
                contentType = ContentType.QUIZ,
                totalScore = result.totalScore,
                totalPoints = result.totalPoints
            )
            finish()
        }

        // Fired after QuizTimer finishes. A dialog the user cannot dismiss covers the screen while
        // the answers are submitted, and then both timers stop.
        viewModel.showDialog.observe(this) {
            showLoadingDialog(
                title = getString(R.string.label_quiz_ended),
                message = getString(R.string.msg_quiz_ended)
            )
            submitQuiz()
            cancelTimers()
        }

        // Each emission moves one page forward with the same label and button updates as tapping
        // Next.
        sharedQuizChallengeViewModel.finished.observe(this) {
            goToNextQuestion()
        }
    }

    /**
     * Mutates and returns the same object. correctCount counts quizzes whose score equals their
     * points, incorrectCount is the rest, and the per-quiz list is cleared. With 8 quizzes of
     * which 5 earned full points, the counts are 5 and 3; a null list gives 0 and 0.
     */
    private fun computeResultCounts(data: TelreniaActivityUpdateData): TelreniaActivityUpdateData =
        data.apply {
            val correct = this.quizzesData?.count { it.score == it.points }?.toLong() ?: 0L
            val total = this.quizzesData?.size?.toLong()
            val incorrect = total?.minus(correct) ?: 0L
            quizzesData = null
            correctCount = correct
            incorrectCount = incorrect
        }

    /**
     * Builds one request per quiz in helper order, each carrying every option's position and
     * whether the user picked it. Quizzes whose challenge is null are left out of the request.
     */
    private fun submitQuiz() {
        val quizzesData = ArrayList<QuizChallengeRequest>()
        telreniaHelper.quizzes().forEachIndexed { quizIndex, quiz ->
            val quizOptions = ArrayList<QuizChallengeOptionRequest>()
            quiz.options.forEachIndexed { optionIndex, option ->
                quizOptions.add(
                    optionIndex, QuizChallengeOptionRequest(
                        position = option.position,
                        choice = option.userChoice
                    )
                )
            }
            quiz.challenge?.let {
                quizzesData.add(
                    QuizChallengeRequest(
                        challenge = it,
                        options = quizOptions
                    )
                )
            }
        }

        // elapsedMillis is whatever QuizTimer last wrote, or the start-time difference from
        // startTimer if no tick has run yet.
        viewModel.submitTelrenia(
            telreniaId = telreniaId,
            elapsedTime = elapsedMillis,
            quizzesData = quizzesData
        )

        // The pager and both buttons are dimmed and made unclickable so answers are not changed
        // while the submission runs.
        binding.run {
            btnPrevious.isClickable = false
            btnNext.isClickable = false
            clTimer.alpha = 0.7f

            pbTimer.alpha = 0.7f
            questionViewPager.alpha = 0.7f
            questionViewPager.isClickable = false
        }
    }

    /**
     * isCancelable false stops back presses and outside taps from dismissing the dialog while
     * submission is in progress.
     */
    private fun showLoadingDialog(title: String, message: String) {
        loadingDialogFragment = LoadingDialogFragment.create(title, message).apply {
            isCancelable = false
        }
        loadingDialogFragment.show(supportFragmentManager, "LoadingDialogFragment")
    }

    /**
     * Time has already run out, so the questions are hidden. Next quiz is offered only when the
     * helper has a following telrenia.
     */
    private fun showQuizEnded() {
        telreniaHelper.markCompleted(telreniaId)
        binding.run {
            pbTimer.hide()
            clTimer.hide()
            questionViewPager.hide()
            btnPrevious.hide()
            btnNext.hide()
            quizEnded.run {
                container.show()
                if (telreniaHelper.nextTelreniaId() != null) {
                    nextQuizButton.show()
                    nextQuizButton.setOnClickListener { goToNextQuiz() }
                } else {
                    nextQuizButton.hide()
                }
            }
        }
    }

    /**
     * Builds the intent for the helper's next telrenia and closes this screen, so the next quiz
     * takes this one's place.
     */
    private fun goToNextQuiz() {
        val nextQuiz = telreniaHelper.nextTelreniaId()
        val nextQuizIntent = when {
            nextQuiz != null -> createIntent(this, nextQuiz)
            else -> null
        }
        startActivity(nextQuizIntent)
        finish()
    }

    /**
     * Builds the question screen from the loaded data and hands the same quiz list to the helper,
     * which goToNextQuestion, updateNextLabel and submitQuiz then read. Previous starts disabled
     * on the first page. A completed quiz opens with Next enabled and no timer; a running quiz
     * starts the timer and keeps Next disabled until an answer is given.
     */
    private fun showQuizPage() {
        telreniaActivityData.run {
            setupQuestionPager(quizChallenges)
            telreniaHelper.setQuizzes(quizChallenges)
            quizCompleted = completed

            updateNextLabel()
            disablePrevious()

            if (quizCompleted) {
                enableNext()
            } else {
                startTimer()
                disableNext()
            }
        }

        binding.run {
            btnPrevious.show()
            btnNext.show()
        }
    }

    /**
     * Shown when the quiz started less than two seconds ago: five one-second ticks, then the
     * question page.
     */
    private fun startWarningCountdown() {
        binding.countDownTimer.container.show()
        quizCountDownTimer = object : CountDownTimer(5_000, 1_000) {
            override fun onTick(millisUntilFinished: Long) {
                // Integer division rounds down, so adding one counts the current second: 2,400 ms
                // left shows 3, and 900 ms left shows 1.
                val count = (millisUntilFinished / 1000 + 1).toString()
                showCountdown(count)
            }

            override fun onFinish() {
                binding.countDownTimer.container.hide()
                showQuizPage()
            }
        }.start()
    }

    /**
     * Each tick zooms the number in and beeps, then fades the number out 600 ms later, within the
     * one-second tick.
     */
    private fun showCountdown(count: String) {
        binding.countDownTimer.remainingSecondsText.run {
            text = count
            startAnimation(
                AnimationUtils.loadAnimation(
                    this@QuizPlaygroundActivity,
                    R.anim.zoom_in_fade_in
                )
            )
        }

        // MediaPlayer.create returns null when the sound cannot be prepared, and the tick is then
        // silent; each player releases itself when playback completes.
        MediaPlayer.create(this@QuizPlaygroundActivity, R.raw.beep)?.apply {
            setOnCompletionListener { it.release() }
            start()
        }
        Handler(Looper.getMainLooper()).postDelayed({
            binding.countDownTimer.remainingSecondsText.startAnimation(
                AnimationUtils.loadAnimation(
                    this@QuizPlaygroundActivity,
                    R.anim.zoom_in_fade_out
                )
            )
        }, 600)
    }

    /**
     * Chooses the screen from how long ago the quiz started, measured by server time. A completed
     * quiz skips timing and opens for review; a start time that cannot be parsed shows an error
     * and stops here.
     */
    private fun checkElapsed(serverMillis: Long) {
        if (telreniaActivityData.completed) {
            showQuizPage()
            return
        }

        val startedAt = DateFormatter.parseToMillis(telreniaActivityData.startedAt) ?: 0L

        if (startedAt == 0L) {
            ToastHelper.show(
                this,
                getString(R.string.err_msg_something_went_wrong)
            )
            return
        }

        // Example: a start of 10,000 and server time of 11,500 give 1,500, under 2,000, so the
        // warning countdown runs. With maxTimeMillis 60,000 and server time 75,000, the elapsed
        // 65,000 shows the ended state. An elapsed value exactly equal to maxTimeMillis still
        // opens the page.
        val elapsed = serverMillis - startedAt
        when {
            elapsed > telreniaActivityData.maxTimeMillis -> showQuizEnded()
            elapsed < 2_000 -> startWarningCountdown()
            else -> showQuizPage()
        }
    }

    /**
     * Caps a duration so that start plus duration does not pass the helper's end time. When it
     * fits, the duration is returned unchanged: a start of 1,000, a duration of 60,000 and an end
     * time of 500,000 give 60,000.
     */
    private fun remainingTime(timeInMillis: Long) =
        (DateFormatter.parseToMillis(telreniaActivityData.startedAt) ?: serverTimeMillis).let { start ->
            when {
                start + timeInMillis > telreniaHelper.endTime() ->
                    telreniaHelper.endTime() - start
                else -> timeInMillis
            }
        }

    /**
     * Reached only for a quiz that is not completed. checkElapsed lets that case through only
     * after startedAt has parsed, so the non-null assertion below holds on that path.
     */
    private fun startTimer() {
        binding.run {
            pbTimer.setProgressWidth(32F)
            pbTimer.setRounded(true)
            pbTimer.setProgressColor(ContextCompat.getColor(this@QuizPlaygroundActivity, R.color.orange400))
            pbTimer.setProgressBackgroundColor(ContextCompat.getColor(this@QuizPlaygroundActivity, R.color.orange100))

            val startedAt = DateFormatter.parseToMillis(telreniaActivityData.startedAt)!!
            // Example: totalTimeMillis 300,000 with 45,000 already elapsed starts the timer at
            // 255,000 and shows that remaining time on the clock label.
            elapsedMillis = serverTimeMillis - startedAt
            tvCountdownTimer.text = totalTimeMillis
                .minus(elapsedMillis)
                .let { DateFormatter.formatClock(it) }

            timeLeftTimer = QuizTimer(
                millisInFuture = totalTimeMillis.minus(elapsedMillis),
                activity = this@QuizPlaygroundActivity
            ).start()
            pbTimer.show()
            clTimer.show()
        }
    }

    /**
     * Share of time used, as a percentage: 75,000 of 300,000 gives 25.0. The division is done on
     * doubles, so a total of zero yields NaN or infinity rather than throwing.
     */
    private fun percentOf(totalTimeMillis: Long, elapsedTime: Long) =
        (elapsedTime.toDouble() / totalTimeMillis) * 100

    /**
     * Either timer may be null if it never started, and a null timer is skipped.
     */
    private fun cancelTimers() {
        quizCountDownTimer?.cancel()
        timeLeftTimer?.cancel()
    }

    /**
     * The pager is built only when every quiz type is known, with swipes turned off so pages
     * change solely through the Previous and Next handlers. Otherwise the user is sent to the
     * update screen and this one closes.
     */
    private fun setupQuestionPager(question: List<Quiz>) {
        if (isKnownQuizType(question)) {
            questionsViewPagerAdapter = QuestionsPagerAdapter(
                fa = this,
                quiz = question
            )
            binding.run {
                questionViewPager.adapter = questionsViewPagerAdapter
                questionViewPager.isUserInputEnabled = false
                questionViewPager.isVisible = true
            }
        } else {
            startActivity(
                ForceAppUpdateActivity.createIntent(
                    context = this,
                    subtitle = getString(R.string.msg_quiz_require_app_update)
                )
            )
            finish()
        }
    }

    /**
     * Next dispatches on its own label text, which goToNextQuestion and goToPreviousQuestion set,
     * so those labels act as the screen's navigation state.
     */
    private fun setClickListeners() {
        binding.run {
            ivBack.setOnClickListener { super.onBackPressed() }
            btnPrevious.setOnClickListener { goToPreviousQuestion() }
            btnNext.setOnClickListener {
                when {
                    btnNext.text == getString(R.string.label_submit) -> submitQuiz()
                    btnNext.text == getString(R.string.label_done) -> finish()
                    btnNext.text == getString(R.string.label_next_quiz) -> {
                        goToNextQuiz()
                        viewModel.trackSource(TAG)
                    }
                    else -> goToNextQuestion()
                }
                // Runs after every Next branch, so the reported index is the page reached after
                // any move.
                viewModel.updateActivityStatus(quizCompleted, questionViewPager.currentItem)
            }
        }
    }

    private fun enableNext() {
        binding.run {
            btnNext.isClickable = true
            btnNext.alpha = 1.0f
        }
    }

    private fun disableNext() {
        binding.run {
            btnNext.isClickable = false
            btnNext.alpha = 0.5f
        }
    }

    private fun enablePrevious() {
        binding.run {
            btnPrevious.isClickable = true
            btnPrevious.alpha = 1.0f
        }
    }

    private fun disablePrevious() {
        binding.run {
            btnPrevious.isClickable = false
            btnPrevious.alpha = 0.5f
        }
    }

    /**
     * When the move lands on the last question, the label is set first; updateNextLabel leaves the
     * last page's label alone, so that label stays. With 5 quizzes at index 3, 3 + 2 equals 5, so
     * index 4 gets Submit, Next quiz or Done.
     */
    private fun goToNextQuestion() {
        if (binding.questionViewPager.currentItem + 2 == telreniaHelper.quizzes().size) {
            if (quizCompleted) {
                if (telreniaHelper.nextTelreniaId() != null) {
                    binding.btnNext.text = resources.getString(R.string.label_next_quiz)
                } else {
                    binding.btnNext.text = resources.getString(R.string.label_done)
                }
            } else {
                binding.btnNext.text = resources.getString(R.string.label_submit)
            }
        }
        binding.questionViewPager.currentItem = binding.questionViewPager.currentItem + 1

        var isAnswered = false
        // A question counts as answered if any option was chosen or, in review, is marked correct.
        // Next is enabled only in that case, while Previous is always enabled after moving
        // forward.
        telreniaHelper.quizzes()[binding.questionViewPager.currentItem].options.forEach {
            if (it.userChoice || it.correct == true) {
                isAnswered = true
            }
        }

        if (isAnswered) {
            enableNext()
            enablePrevious()
            updateNextLabel()
        } else {
            disableNext()
            enablePrevious()
            updateNextLabel()
        }
    }

    /**
     * Previous is disabled when the move lands on index 0. Going back always re-enables Next and
     * resets a Submit label; updateNextLabel then replaces that label with the counted one
     * whenever the new page is not the last.
     */
    private fun goToPreviousQuestion() {
        if (binding.questionViewPager.currentItem - 1 == 0) {
            disablePrevious()
        } else {
            enablePrevious()
        }
        binding.questionViewPager.currentItem = binding.questionViewPager.currentItem - 1
        if (binding.btnNext.text == getString(R.string.label_submit))
            binding.btnNext.text = getString(R.string.label_next)
        enableNext()
        updateNextLabel()
    }

    /**
     * Shows how many questions follow the current one: with 5 quizzes at index 1, that is 3. On
     * the last page it changes nothing.
     */
    private fun updateNextLabel() {
        if (binding.questionViewPager.currentItem != telreniaHelper.quizzes().size - 1) {
            val count = telreniaHelper.quizzes().size - binding.questionViewPager.currentItem - 1
            binding.btnNext.text = resources.getString(
                R.string.label_next_with_number,
                count
            )
        }
    }

    /**
     * The first non-null theme field wins, in the order images, lottie, colors, gradients, and
     * only the first entry of that list is used. Color.parseColor throws IllegalArgumentException
     * for a string it cannot parse.
     */
    private fun applyTheme() {
        viewModel.getTelreniaTheme()?.let { theme ->
            when {
                theme.images != null -> ImageLoader
                    .with(this@QuizPlaygroundActivity)
                    .load(theme.images[0].res)
                    .placeholder(R.color.white400)
                    .error(R.color.white400)
                    .into(binding.ivBg)
                theme.lottie != null -> binding.bgLottie
                    .setAnimationFromUrl(theme.lottie)
                theme.colors != null -> {
                    binding.container
                        .setBackgroundColor(
                            Color.parseColor(
                                theme.colors[0].res
                            )
                        )
                }
                theme.gradients != null -> {
                    binding.container
                        .background = gradientDrawable(theme.gradients[0].res, 0f, false)
                }
            }
        }
    }

    // Every quiz must have a category this app version knows how to render
    private fun isKnownQuizType(question: List<Quiz>) =
        question.all { quizDatum ->
            QuizType.values().any { it.name == quizDatum.category }
        }

    /**
     * The timers are cancelled so that no tick or finish callback touches the binding or view
     * model after the screen is gone.
     */
    override fun onDestroy() {
        cancelTimers()
        super.onDestroy()
    }

    /**
     * A nested class rather than an inner one, so it holds the activity explicitly and reaches its
     * private fields through that reference; it ticks once a second.
     */
    class QuizTimer(
        millisInFuture: Long,
        private val activity: QuizPlaygroundActivity
    ) :
        CountDownTimer(millisInFuture, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            // Elapsed time is derived from the remaining time: with a total of 300,000 and 240,000
            // left, elapsedMillis becomes 60,000 and the ring shows 20%.
            activity.elapsedMillis = activity.totalTimeMillis - millisUntilFinished
            activity.binding.run {
                tvCountdownTimer.text = DateFormatter.formatClock(millisUntilFinished)
                pbTimer.setProgress(
                    activity.percentOf(
                        totalTimeMillis = activity.totalTimeMillis,
                        elapsedTime = activity.elapsedMillis
                    ).toFloat()
                )
            }
        }

        /**
         * Signals the view model, whose showDialog emission is observed above and starts
         * submission. The ring is filled here because the last tick may not have reached 100.
         */
        override fun onFinish() {
            activity.viewModel.showDialog()
            activity.binding.pbTimer.setProgress(100f)
        }
    }

    companion object {
        private const val EXTRA_TELRENIA_ID = "EXTRA_TELRENIA_ID"
        private const val TAG = "QuizPlaygroundActivity"

        fun createIntent(
            context: Context,
            telreniaId: String
        ) = Intent(context, QuizPlaygroundActivity::class.java).apply {
            putExtra(EXTRA_TELRENIA_ID, telreniaId)
        }

        /**
         * Builds exactly the same intent as createIntent.
         */
        fun launchFromDeeplink(context: Context, telreniaId: String) = createIntent(context, telreniaId)
    }
}
