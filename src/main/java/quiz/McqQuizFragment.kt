/*
 * Shows one multiple-choice quiz passed in as a Parcelable argument and records the user's choice.
 * newInstance stores the Quiz under "EXTRA_QUIZ", and setupView reads it back, binds the question
 * and options, then installs the adapter's selection callback. A selection marks the chosen option
 * and clears the rest, then redraws the list. It then copies the options into the matching quiz in
 * telreniaHelper.quizzes() and calls markFinished on the shared QuizStateViewModel.
 */
package quiz

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseFragment
import app.choice2.ChoiceAdapter
import app.di.AppInjector
import app.helper.TelreniaHelper
import app.image.GlideHelper
import app.image.ImageLoader
import app.quiz3.QuizStateViewModel
import app.ui.binding.McqQuizBinding
import com.fendavo.R
import com.fendavo.data.remote.response.Quiz

class McqQuizFragment : BaseFragment<QuizViewModel, McqQuizBinding>() {

    /**
     * setupView, bindQuiz and the selection callback read these fields. Reading any of them before
     * it is set throws UninitializedPropertyAccessException.
     */
    lateinit var glideHelper: GlideHelper
    lateinit var mcqChoiceAdapter: ChoiceAdapter
    lateinit var linearLayoutManager: LinearLayoutManager
    lateinit var sharedQuizChallengeViewModel: QuizStateViewModel
    lateinit var telreniaHelper: TelreniaHelper

    companion object Factory {
        /**
         * The key written here must match the one loadQuizFromArguments reads.
         */
        fun newInstance(quiz: Quiz): McqQuizFragment {
            val bundle = Bundle()
            bundle.putParcelable("EXTRA_QUIZ", quiz)
            return McqQuizFragment().apply { arguments = bundle }
        }
    }

    private lateinit var quiz: Quiz

    private val binding get() = getBinding()

    private fun loadQuizFromArguments() {
        // Throws NullPointerException if the fragment has no arguments or no quiz under the key,
        // so the fragment needs to be created through newInstance.
        quiz = arguments?.getParcelable<Quiz>("EXTRA_QUIZ")!!
    }

    /**
     * selectedOption counts from 1. For 2, only options[1] is marked and all the others are
     * cleared, while 0 or a value past the end clears every option. single throws if
     * telreniaHelper.quizzes() holds no quiz with this challenge, or more than one.
     */
    private fun selectChoice(selectedOption: Int) {
        for (i in quiz.options.indices) {
            quiz.options[i].userChoice = i == selectedOption - 1
        }

        mcqChoiceAdapter.setItems(quiz.options)

        //Link the selectedOptions with the global list
        val quizzes = telreniaHelper.quizzes().single {
            it.challenge == quiz.challenge
        }

        // Writing the choices back puts the selection where other screens reading
        // telreniaHelper.quizzes can see it.
        quizzes.options = quiz.options
    }

    private fun bindQuiz() {
        // A text statement takes precedence over an image. The image is loaded through
        // glideHelper.resolveUrl only when statement is null, with gray shown while it loads and
        // on error.
        if (quiz.statement != null) {
            binding.tvQuestionStatement.text = "Q. ${quiz.statement}"
            binding.ivQuestionStatement.isVisible = false
            binding.tvQuestionStatement.isVisible = true
        } else {
            ImageLoader.with(requireContext())
                .load(quiz.imageUrl?.let { glideHelper.resolveUrl(it) })
                .error(R.color.gray)
                .placeholder(R.color.gray)
                .into(binding.ivQuestionStatement)
            binding.ivQuestionStatement.isVisible = true
            binding.tvQuestionStatement.isVisible = false
        }

        // Options without an image go in a two-column grid, and options with images go in the
        // linear layout. Only the first option is checked, so an empty options list throws here.
        if (quiz.options[0].imageUrl == null) {
            binding.rvOptions.adapter = mcqChoiceAdapter
            binding.rvOptions.layoutManager = GridLayoutManager(requireContext(), 2)
        } else {
            binding.rvOptions.adapter = mcqChoiceAdapter
            binding.rvOptions.layoutManager = linearLayoutManager
        }

        // Every option is enabled before the list reaches the adapter.
        quiz.options.forEach { it.enabled = true }
        mcqChoiceAdapter.setItems(quiz.options)
    }

    override fun injectComponent(fragmentComponent: AppInjector) {
        fragmentComponent.inject(this)
    }

    override fun getScreenName(): String {
        return "MCQQuizFragment"
    }

    override fun observeViewModel() {
        super.observeViewModel()
    }

    override fun setupView(view: View) {
        // loadQuizFromArguments has to run before bindQuiz, which reads quiz.
        loadQuizFromArguments()
        bindQuiz()

        // Handle interactions
        mcqChoiceAdapter.onItemSelected = { _, choice ->
            selectChoice(choice.position.toInt())
            sharedQuizChallengeViewModel.markFinished()
        }
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): McqQuizBinding {
        // The view is inflated without the container.
        return McqQuizBinding.inflate(inflater)
    }
}
