/*
 * Shows one onboarding question as its statement above a two-column grid of options, and reports
 * each pick to an injected selection view model. The question travels as a Parcelable in the
 * fragment arguments, put there by newInstance and read back first thing in setupView. A click
 * marks that option as the only chosen one, gives the updated list back to the adapter, and then
 * emits the question with the chosen option. The order in setupView matters: the lateinit question
 * must be loaded before the statement, the grid or the click listener touch it.
 */
package app.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import app.base.BaseFragment
import app.ui.binding.OnboardingBoxQuestionBinding
import com.fendavo.data.model.OnboardingOption
import com.fendavo.data.model.OnboardingQuestion
import app.di.AppInjector as FragmentComponent
import javax.inject.Inject
import app.onboarding2.OnboardingAdapter
import onboarding.viewmodel.OnboardingSelectionViewModel

class OnboardingQuestionsBoxFragment : BaseFragment<OnboardingQuestionsBoxViewModel, OnboardingBoxQuestionBinding>() {

    /**
     * Receives the question together with the chosen option on every click.
     */
    @Inject lateinit var sharedOnboardingQuestionViewModel: OnboardingSelectionViewModel
    @Inject lateinit var onboardingQuestionBoxOptionAdapter: OnboardingAdapter

    /**
     * Set in setupView from the arguments; reading it before then throws because it is lateinit.
     */
    private lateinit var onboardingQuestion: OnboardingQuestion

    private fun loadOnboardingQuestion() {
        // The !! throws NullPointerException when the arguments or this key are missing, as
        // happens for an instance not made through newInstance.
        onboardingQuestion = arguments?.getParcelable(EXTRA_ONBOARDING_QUESTION)!!
    }

    /**
     * Single choice: the option at position gets userChoice true and all others false. For
     * example, position 1 of three options gives false, true, false, changing the question's own
     * option objects in place.
     */
    private fun selectOption(position: Int) {
        for (i in onboardingQuestion.options.indices) {
            onboardingQuestion.options[i].userChoice = i == position
        }

        // Gives the adapter the changed options so the new selection can be redrawn.
        onboardingQuestionBoxOptionAdapter.setItems(onboardingQuestion.options)
    }

    private fun setupRecyclerView() {
        getBinding().rvOptions.apply {
            adapter = onboardingQuestionBoxOptionAdapter
            layoutManager = GridLayoutManager(requireContext(), BOX_COUNT)
        }

        onboardingQuestionBoxOptionAdapter.replaceItems(onboardingQuestion.options)
    }

    private fun onOptionClicked(position: Int, onboardingOption: OnboardingOption) {
        selectOption(position)
        // Runs after the local selection is updated, so the grid already shows the pick when it is
        // reported.
        sharedOnboardingQuestionViewModel.emitQuestionOption(onboardingQuestion, onboardingOption)
    }

    override fun injectComponent(fragmentComponent: FragmentComponent) {
        fragmentComponent.injectOnboardingQuestionsBoxFragment(this)
    }

    override fun getScreenName() = "OnboardingQuestionsBoxFragment"

    override fun setupView(view: View) {
        loadOnboardingQuestion()
        getBinding().tvQuestionStatement.text = onboardingQuestion.statement

        setupRecyclerView()

        onboardingQuestionBoxOptionAdapter.setSelectionListener { position, item ->
            onOptionClicked(position, item)
        }
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = OnboardingBoxQuestionBinding.inflate(inflater)

    companion object {

        private const val EXTRA_ONBOARDING_QUESTION = "EXTRA_ONBOARDING_QUESTION"
        // Number of columns in the options grid.
        private const val BOX_COUNT = 2

        // Use this factory so the question sits in the arguments under the key that
        // loadOnboardingQuestion reads.
        fun newInstance(onboardingQuestion: OnboardingQuestion): OnboardingQuestionsBoxFragment {
            val args = Bundle().apply {
                putParcelable(EXTRA_ONBOARDING_QUESTION, onboardingQuestion)
            }
            return OnboardingQuestionsBoxFragment().apply {
                arguments = args
            }
        }
    }

}
