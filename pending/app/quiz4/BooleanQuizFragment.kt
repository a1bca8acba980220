package app.quiz4

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.base.BaseFragment
import app.di.AppInjector
import app.quiz3.QuizStateViewModel
import app.ui.binding.BooleanQuizBinding
import app.helper.TelreniaHelper
import app.util.ColorUtils
import com.fendavo.R
import com.fendavo.data.remote.response.Choice
import com.fendavo.data.remote.response.Quiz
import image.GlideHelper
import image.ImageLoader
import javax.inject.Inject

class BooleanQuizFragment : BaseFragment<StartupViewModel, BooleanQuizBinding>() {

    private lateinit var quiz: Quiz

    @Inject
    lateinit var sharedQuizChallengeViewModel: QuizStateViewModel

    @Inject
    lateinit var telreniaHelper: TelreniaHelper

    @Inject
    lateinit var glideHelper: GlideHelper

    companion object {

        fun newInstance(quiz: Quiz): BooleanQuizFragment {
            val bundle = Bundle().apply {
                putParcelable("EXTRA_QUIZ", quiz)
            }
            return BooleanQuizFragment().apply { arguments = bundle }
        }
    }

    override fun injectComponent(fragmentComponent: AppInjector) {
        fragmentComponent.inject(this)
    }

    override fun getScreenName(): String = "BooleanQuizFragment"

    override fun observeViewModel() {
        super.observeViewModel()
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): BooleanQuizBinding =
        BooleanQuizBinding.inflate(inflater)

    override fun setupView(view: View) {
        // Must run first, because the later steps read the lateinit quiz.
        loadQuizFromArguments()
        bindQuestion()
        bindClickListeners()
    }

    private fun loadQuizFromArguments() {
        // The key must match the one in newInstance. Missing arguments or a missing quiz throw
        // here.
        quiz = arguments?.getParcelable("EXTRA_QUIZ")!!
    }

    private fun bindQuestion() {
        // Text takes priority. The image is used only when there is no statement.
        if (quiz.statement != null) {
            binding.tvQuestionStatement.text = quiz.statement
            binding.tvQuestionStatement.visibility = View.VISIBLE
            binding.ivQuestionStatement.visibility = View.GONE
        } else {
            ImageLoader.with(requireContext())
                .load(quiz.imageUrl?.let { glideHelper.buildUrl(it) })
                .placeholder(R.color.gray)
                .into(binding.ivQuestionStatement)
            binding.tvQuestionStatement.visibility = View.GONE
            binding.ivQuestionStatement.visibility = View.VISIBLE
        }
        // Assumes at least two choices, and only the first two are shown. Fewer than two throws an
        // index error.
        binding.tvOptionOne.text = quiz.choices[0].text
        binding.tvOptionTwo.text = quiz.choices[1].text
        // Both choices graded means the answer is revealed. Otherwise any earlier selection is
        // restyled, for example when the view is recreated.
        if (quiz.choices[0].isCorrect != null && quiz.choices[1].isCorrect != null) {
            showAnswerResults(quiz.choices)
        } else {
            showPendingSelection(quiz.choices)
        }
    }

    private fun bindClickListeners() {
        binding.tvOptionOne.setOnClickListener(::onOptionOneClicked)
        binding.tvOptionTwo.setOnClickListener(::onOptionTwoClicked)
    }

    private fun onOptionOneClicked(view: View) {
        // Once a choice is graded, taps are ignored, so the answer cannot change after results are
        // shown.
        if (quiz.choices[0].isCorrect == null) {

            styleSelectedOption(binding.tvOptionOne)
            styleUnselectedOption(binding.tvOptionTwo)


            // Selection stays exclusive: exactly one choice is marked selected. It is written to
            // the shared quiz list before the challenge is marked finished.
            quiz.choices[0].isSelected = true
            quiz.choices[1].isSelected = false
            updateQuizChoices(quiz.choices)
            sharedQuizChallengeViewModel.markFinished()

        }
    }

    private fun onOptionTwoClicked(view: View) {
        if (quiz.choices[1].isCorrect == null) {

            styleUnselectedOption(binding.tvOptionOne)
            styleSelectedOption(binding.tvOptionTwo)

            quiz.choices[0].isSelected = false
            quiz.choices[1].isSelected = true
            updateQuizChoices(quiz.choices)
            sharedQuizChallengeViewModel.markFinished()


        }
    }

    private fun styleSelectedOption(view: TextView) {
        view.background = ContextCompat.getDrawable(requireContext(), R.drawable.blue_rounded_corner_rect)
        view.setTextColor(ContextCompat.getColor(requireContext(), R.color.blue))
    }

    private fun styleUnselectedOption(view: TextView) {
        view.background = ContextCompat.getDrawable(requireContext(), R.drawable.gray_rounded_corner_rect)
        view.setTextColor(ColorUtils.resolveThemeColor(requireContext(), R.attr.textColor))
    }

    private fun showAnswerResults(choices: List<Choice>) {
        if (choices[0].isCorrect == true) {
            binding.tvOptionOne.background = ContextCompat.getDrawable(requireContext(), R.drawable.correct_answer)
            binding.tvOptionOne.setTextColor(ContextCompat.getColor(requireContext(), R.color.green))
        } else if (choices[0].isSelected && !choices[0].isCorrect!!) {
            binding.tvOptionOne.background = ContextCompat.getDrawable(requireContext(), R.drawable.wrong_answer)
            binding.tvOptionOne.setTextColor(ContextCompat.getColor(requireContext(), R.color.red))
        }

        if (choices[1].isCorrect == true) {
            binding.tvOptionTwo.background = ContextCompat.getDrawable(requireContext(), R.drawable.correct_answer)
            binding.tvOptionTwo.setTextColor(ContextCompat.getColor(requireContext(), R.color.green))
        } else if (choices[1].isSelected && !choices[1].isCorrect!!) {
            binding.tvOptionTwo.background = ContextCompat.getDrawable(requireContext(), R.drawable.wrong_answer)
            binding.tvOptionTwo.setTextColor(ContextCompat.getColor(requireContext(), R.color.red))
        }
    }

    private fun showPendingSelection(choices: List<Choice>) {
        // With neither choice selected, both keep their layout styling.
        if (choices[0].isSelected) {
            styleSelectedOption(binding.tvOptionOne)
            styleUnselectedOption(binding.tvOptionTwo)
        } else if (choices[1].isSelected) {
            styleUnselectedOption(binding.tvOptionOne)
            styleSelectedOption(binding.tvOptionTwo)
        }
    }

    private fun updateQuizChoices(choices: List<Choice>) {
        // The choices list is assigned as-is. single() throws if no quiz, or more than one quiz,
        // has this id.
        telreniaHelper.quizzes.single { it.id == quiz.id }.choices = choices
    }
}
