/*
 * Shows one two-option quiz question taken from the fragment arguments and records which option
 * the user picks. setupView must run loadQuizFromArguments first, because bindQuestion and
 * bindClickListeners both read the lateinit quiz. Tapping an option whose correct flag is null
 * marks it as chosen, writes the options back into the matching quiz held by telreniaHelper and
 * calls markFinished on the shared QuizStateViewModel. When both flags are set, bindQuestion shows
 * the graded result instead.
 */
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
import app.util.resolveThemeColor
import com.fendavo.R
import com.fendavo.data.remote.response.Choice
import com.fendavo.data.remote.response.Quiz
import app.image.GlideHelper
import app.image.ImageLoader
import javax.inject.Inject

class BooleanQuizFragment : BaseFragment<StartupViewModel, BooleanQuizBinding>() {

    private lateinit var quiz: Quiz

    private val binding get() = getBinding()

    @Inject
    lateinit var sharedQuizChallengeViewModel: QuizStateViewModel

    @Inject
    lateinit var telreniaHelper: TelreniaHelper

    @Inject
    lateinit var glideHelper: GlideHelper

    companion object {

        /**
         * The quiz is stored under the same key that loadQuizFromArguments reads, so a fragment
         * created without this factory has no such argument and fails there.
         */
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
        loadQuizFromArguments()
        bindQuestion()
        bindClickListeners()
    }

    private fun loadQuizFromArguments() {
        // The !! throws a NullPointerException if the arguments or the EXTRA_QUIZ entry are
        // missing.
        quiz = arguments?.getParcelable("EXTRA_QUIZ")!!
    }

    private fun bindQuestion() {
        // A text statement takes precedence, and the image view with its gray placeholder is used
        // only when the statement is null.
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
        // Both options are read by index, so a quiz with fewer than two options throws
        // IndexOutOfBoundsException here.
        binding.tvOptionOne.text = quiz.options[0].text
        binding.tvOptionTwo.text = quiz.options[1].text
        // Results are shown only when both options carry a correct flag; if either is null, the
        // stored userChoice is styled as a pending pick.
        if (quiz.options[0].correct != null && quiz.options[1].correct != null) {
            showAnswerResults(quiz.options)
        } else {
            showPendingSelection(quiz.options)
        }
    }

    private fun bindClickListeners() {
        binding.tvOptionOne.setOnClickListener(::onOptionOneClicked)
        binding.tvOptionTwo.setOnClickListener(::onOptionTwoClicked)
    }

    private fun onOptionOneClicked(view: View) {
        // The guard checks only this option's correct flag, so taps on an option that is already
        // graded are ignored.
        if (quiz.options[0].correct == null) {

            styleSelectedOption(binding.tvOptionOne)
            styleUnselectedOption(binding.tvOptionTwo)


            // Both userChoice flags are set, so exactly one option is marked before the list is
            // written back.
            quiz.options[0].userChoice = true
            quiz.options[1].userChoice = false
            updateQuizChoices(quiz.options)
            sharedQuizChallengeViewModel.markFinished()

        }
    }

    private fun onOptionTwoClicked(view: View) {
        if (quiz.options[1].correct == null) {

            styleUnselectedOption(binding.tvOptionOne)
            styleSelectedOption(binding.tvOptionTwo)

            quiz.options[0].userChoice = false
            quiz.options[1].userChoice = true
            updateQuizChoices(quiz.options)
            sharedQuizChallengeViewModel.markFinished()


        }
    }

    private fun styleSelectedOption(view: TextView) {
        view.background = ContextCompat.getDrawable(requireContext(), R.drawable.blue_rounded_corner_rect)
        view.setTextColor(ContextCompat.getColor(requireContext(), R.color.blue))
    }

    private fun styleUnselectedOption(view: TextView) {
        view.background = ContextCompat.getDrawable(requireContext(), R.drawable.gray_rounded_corner_rect)
        view.setTextColor(resolveThemeColor(requireContext(), R.attr.textColor))
    }

    private fun showAnswerResults(choices: List<Choice>) {
        // The !! on correct is reached only from bindQuestion after both flags were checked
        // non-null. Example: option one with correct=false and userChoice=true, and option two
        // with correct=true, colours one red and two green; an option that is neither correct nor
        // chosen keeps its existing style.
        if (choices[0].correct == true) {
            binding.tvOptionOne.background = ContextCompat.getDrawable(requireContext(), R.drawable.correct_answer)
            binding.tvOptionOne.setTextColor(ContextCompat.getColor(requireContext(), R.color.green))
        } else if (choices[0].userChoice && !choices[0].correct!!) {
            binding.tvOptionOne.background = ContextCompat.getDrawable(requireContext(), R.drawable.wrong_answer)
            binding.tvOptionOne.setTextColor(ContextCompat.getColor(requireContext(), R.color.red))
        }

        if (choices[1].correct == true) {
            binding.tvOptionTwo.background = ContextCompat.getDrawable(requireContext(), R.drawable.correct_answer)
            binding.tvOptionTwo.setTextColor(ContextCompat.getColor(requireContext(), R.color.green))
        } else if (choices[1].userChoice && !choices[1].correct!!) {
            binding.tvOptionTwo.background = ContextCompat.getDrawable(requireContext(), R.drawable.wrong_answer)
            binding.tvOptionTwo.setTextColor(ContextCompat.getColor(requireContext(), R.color.red))
        }
    }

    private fun showPendingSelection(choices: List<Choice>) {
        // When neither option is chosen, both keep the layout's default styling.
        if (choices[0].userChoice) {
            styleSelectedOption(binding.tvOptionOne)
            styleUnselectedOption(binding.tvOptionTwo)
        } else if (choices[1].userChoice) {
            styleUnselectedOption(binding.tvOptionOne)
            styleSelectedOption(binding.tvOptionTwo)
        }
    }

    private fun updateQuizChoices(choices: MutableList<Choice>) {
        // single throws if no quiz, or more than one, in telreniaHelper.quizzes() has this quiz's
        // challenge; the matched quiz's options are then set to this same list object.
        telreniaHelper.quizzes().single { it.challenge == quiz.challenge }.options = choices
    }
}
