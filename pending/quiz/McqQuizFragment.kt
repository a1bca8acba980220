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
import app.di.FragmentComponent
import app.helper.TelreniaHelper
import app.image.GlideHelper
import app.image.ImageLoader
import app.quiz3.QuizStateViewModel
import app.ui.binding.McqQuizBinding
import com.fendavo.R
import com.fendavo.data.remote.response.Quiz

class McqQuizFragment : BaseFragment<QuizViewModel, McqQuizBinding>() {

    lateinit var glideHelper: GlideHelper
    lateinit var mcqChoiceAdapter: ChoiceAdapter
    lateinit var linearLayoutManager: LinearLayoutManager
    lateinit var sharedQuizChallengeViewModel: QuizStateViewModel
    lateinit var telreniaHelper: TelreniaHelper

    companion object Factory {
        fun newInstance(quiz: Quiz): McqQuizFragment {
            val bundle = Bundle()
            bundle.putParcelable("EXTRA_QUIZ", quiz)
            return McqQuizFragment().apply { arguments = bundle }
        }
    }

    private lateinit var quiz: Quiz

    private fun loadQuizFromArguments() {
        // Needs a quiz stored under "EXTRA_QUIZ" by newInstance; without it, !! throws during
        // setupView.
        quiz = arguments?.getParcelable<Quiz>("EXTRA_QUIZ")!!
    }

    private fun selectChoice(selectedOption: Int) {
        for (i in quiz.choices.indices) {
            // selectedOption is 1-based, so option 3 selects choices[2]. A value outside 1..size
            // clears every selection.
            quiz.choices[i].selected = i == selectedOption - 1
        }

        mcqChoiceAdapter.setItems(quiz.choices)

        //Link the selectedOptions with the global list
        val quizzes = telreniaHelper.quizzes.single {
            it.id == quiz.id
        }

        // Writing the choices back puts the selection where other screens reading
        // telreniaHelper.quizzes can see it.
        quizzes.choices = quiz.choices
    }

    private fun bindQuiz() {
        if (quiz.questionText != null) {
            binding.tvQuestionStatement.text = "Q. ${quiz.questionText}"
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

        // Text-only choices use a 2-column grid and image choices use the vertical list. Reading
        // choices[0] throws on an empty list.
        if (quiz.choices[0].imageUrl == null) {
            binding.rvOptions.adapter = mcqChoiceAdapter
            binding.rvOptions.layoutManager = GridLayoutManager(requireContext(), 2)
        } else {
            binding.rvOptions.adapter = mcqChoiceAdapter
            binding.rvOptions.layoutManager = linearLayoutManager
        }

        // Every choice is enabled before it is shown.
        quiz.choices.forEach { it.enabled = true }
        mcqChoiceAdapter.setItems(quiz.choices)
    }

    override fun injectComponent(fragmentComponent: FragmentComponent) {
        fragmentComponent.inject(this)
    }

    override fun getScreenName(): String? {
        return "MCQQuizFragment"
    }

    override fun observeViewModel() {
        super.observeViewModel()
    }

    override fun setupView(view: View) {
        loadQuizFromArguments()
        bindQuiz()

        // Handle interactions
        mcqChoiceAdapter.setOnItemSelected { _, choice ->
            selectChoice(choice.id.toInt())
            // Any pick marks the shared quiz state finished, whether or not it is correct.
            sharedQuizChallengeViewModel.markFinished()
        }
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): McqQuizBinding {
        return McqQuizBinding.inflate(inflater)
    }
}
