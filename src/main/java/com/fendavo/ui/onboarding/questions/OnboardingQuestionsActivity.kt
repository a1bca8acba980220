/*
 * Runs a paged onboarding questionnaire. The view model supplies the question list and total
 * count, which fill a pager that cannot be swiped. Each option chosen through the shared selection
 * view model either moves the pager to that option's next question or, when there is none, starts
 * a three-second countdown that opens the result screen with the option's experience value. Back
 * clicks return to the page recorded from the answered question's prevQuestion. Leaving through
 * system back needs two presses within two seconds.
 */
package com.fendavo.ui.onboarding.questions

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.core.view.isVisible
import com.fendavo.R
import com.fendavo.data.model.OnboardingOption
import com.fendavo.data.model.OnboardingQuestion
import com.fendavo.ui.main.MainActivity
import com.fendavo.ui.onboarding.result.OnboardingResultActivity
import onboarding.viewmodel.OnboardingQuestionViewModel
import onboarding.viewmodel.OnboardingSelectionViewModel as SharedOnboardingQuestionViewModel
import app.onboarding3.OnboardingPagerAdapter as OnboardingQuestionsViewPagerAdapter
import javax.inject.Inject
import app.ui.binding.OnboardingQuestionsBinding as ActivityOnboardingQuestionsBinding
import app.di.ActivityInjector
import app.base.BaseActivity
import app.util.hide
import app.util.show
import app.ui.ToastHelper

class OnboardingQuestionsActivity : BaseActivity<ActivityOnboardingQuestionsBinding, OnboardingQuestionViewModel>() {

    @Inject
    lateinit var sharedOnboardingQuestionViewModel: SharedOnboardingQuestionViewModel

    private var totalQuestions = 0
    /**
     * Position of the last answered question. It drives the progress percentage, and a value of 1
     * tells onBackClicked that it is back at the first question.
     */
    private var currentQuestion: Int = 0
    private var selectedAnswer: String? = null

    private var backPressedOnce = false
    private lateinit var startTimer: CountDownTimer
    /**
     * Holds the prevQuestion value of the last answered question, which is one-based;
     * onBackClicked subtracts one to get the pager index.
     */
    private var nextQuestionIndex: Int = 0
    private lateinit var onboardingQuestionsViewPagerAdapter: OnboardingQuestionsViewPagerAdapter

    companion object {
        fun createIntent(context: Context): Intent {
            return Intent(context, OnboardingQuestionsActivity::class.java)
                .apply {
                    // The activity starts as the root of a fresh task, which is why onBackPressed
                    // checks isTaskRoot.
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                }
        }
    }

    override fun injectDependencies(activityComponent: ActivityInjector) {
        activityComponent.injectOnboardingQuestions(this)
    }

    override fun getLayoutResId(): Int = R.layout.activity_onboarding_questions

    override fun initViews(savedInstanceState: Bundle?) {
        binding.buttonBack.setOnClickListener { onBackClicked(it) }
        binding.buttonSubmit.setOnClickListener { onSubmitClicked(it) }
    }

    private fun updateProgress(currentIndex: Int, totalQuestions: Int) {
        // The division is done in double so integer division does not truncate to zero; for
        // example, index 3 of 10 gives 0.3 × 100 = 30.
        val progress = (currentIndex.toDouble() / totalQuestions * 100).toInt()
        binding.progressBar.progress = progress
    }

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.questionList().observe(this) {
            handleQuestionList(it)
        }
        sharedOnboardingQuestionViewModel.optionSelected().observe(this) {
            onOptionSelected(it)
        }
    }

    private fun handleQuestionList(questionList: Pair<Int?, List<OnboardingQuestion>?>) {
        questionList.second?.let { list ->
            setupViewPager(list)
        }
        // The pager is set up only when the list is non-null, but a null count throws
        // NullPointerException here.
        totalQuestions = questionList.first!!
    }

    private fun onOptionSelected(it: Pair<OnboardingQuestion, OnboardingOption>) {
        binding.buttonBack.alpha = 1.0f
        // Record where back should return before the pager moves on.
        if (it.first.prevQuestion != null) {
            nextQuestionIndex = it.first.prevQuestion!!.toInt()
        }
        // An option without a nextQuestion ends the questionnaire. The progress bar fills and the
        // experience value is kept for submit or for the countdown's finish.
        if (it.second.nextQuestion == null) {
            binding.progressBar.progress = 100
            selectedAnswer = it.second.experience?.value
            startCountdown()
        } else {
            // nextQuestion is one-based and pager pages are zero-based, so nextQuestion 4 shows
            // page 3.
            binding.viewPager.currentItem = (it.second.nextQuestion!!.toInt() - 1)
            // Progress reflects the question just answered; for example, position 2 of 5 gives 40.
            currentQuestion = it.first.position.toInt()
            updateProgress(currentQuestion, totalQuestions)
        }
        // The selection is reported in both branches.
        viewModel.selectOption(optionId = it.second.id)
    }

    private fun setupViewPager(questions: List<OnboardingQuestion>) {
        onboardingQuestionsViewPagerAdapter = OnboardingQuestionsViewPagerAdapter(this, questions)
        binding.viewPager.adapter = onboardingQuestionsViewPagerAdapter
        binding.viewPager.isUserInputEnabled = false
        binding.viewPager.isVisible = true
    }

    private fun onBackClicked(it: View) {
        // Stop the timer when the back button is clicked
        if (::startTimer.isInitialized) {
            binding.shimmerFrameLayout.hide()
            startTimer.cancel()
        }
        binding.viewPager.currentItem = nextQuestionIndex - 1
        // A back click does not change currentQuestion, so the progress bar keeps using the last
        // answered position.
        if (currentQuestion == 1) {
            binding.buttonBack.alpha = 0.6f
            binding.progressBar.progress = 0 // Reset progress bar
        } else {
            updateProgress(currentQuestion, totalQuestions)
        }
    }


    private fun onSubmitClicked(it: View) {
        // Submit opens the result only after a final option has set selectedAnswer; otherwise it
        // only clears loading.
        selectedAnswer?.let { openResultScreen(it) }
        viewModel.setLoading(false)
    }

    private fun startCountdown() {
        // The timer is created once per activity; later calls restart it.
        binding.clLetsGo.show() // Show the "let's go" layout when the timer starts
        binding.shimmerFrameLayout.show()
        binding.shimmerFrameLayout.startShimmer()
        if (!::startTimer.isInitialized) {
            startTimer = object : CountDownTimer(3000, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    // Handle UI updates for each second if needed
                }

                // openResultScreen cancels the timer and finishes the activity before
                // setLoading(true) runs.
                override fun onFinish() {
                    binding.shimmerFrameLayout.stopShimmer()
                    // Launch the result screen when the timer finishes
                    selectedAnswer?.let { openResultScreen(it) }
                    viewModel.setLoading(true)
                }
            }
        }
        // Cancelling before starting restarts the count from three seconds, so a repeated final
        // answer does not leave two countdowns.
        startTimer.cancel()
        startTimer.start()
    }

    private fun openResultScreen(selectedAnswer: String) {
        val intent = OnboardingResultActivity.createIntent(this, selectedAnswer)
        startActivity(intent)

        // selectedAnswer is set only just before startCountdown, which creates the timer, so the
        // timer exists whenever this runs.
        startTimer.cancel()
        finish()
    }

    override fun onBackPressed() {
        // A second press within two seconds leaves. As task root, the activity launches
        // MainActivity; otherwise default back handling applies.
        if (backPressedOnce) {
            if (isTaskRoot) startActivity(MainActivity.createIntent(this))
            else super.onBackPressed()
            viewModel.trackBackPressed(
                "OnboardingQuestionsActivity"
            )
            return
        }

        // The first press arms the flag and shows a hint. The delayed post clears the flag after
        // 2000 ms, and both paths report the press.
        backPressedOnce = true
        ToastHelper.showToast(
            this,
            R.string.msg_click_back_again
        )

        // Initialize the Handler with the main looper
        val handler = Handler(Looper.getMainLooper())

        // Reset the flag after a delay (2 seconds)
        handler.postDelayed({
            backPressedOnce = false
        }, 2000)
        viewModel.trackBackPressed(
            "OnboardingQuestionsActivity"
        )

    }

    override fun getScreenName(): String {
        return "OnboardingQuestionsActivity"
    }

    override fun inflateBinding(): ActivityOnboardingQuestionsBinding {
        return ActivityOnboardingQuestionsBinding.inflate(layoutInflater)
    }

    override fun onPause() {
        super.onPause()
        // Cancelling stops onFinish from opening the result screen while the activity is paused.
        if (::startTimer.isInitialized)
            startTimer.cancel()
    }

}
