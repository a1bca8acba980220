/*
 * Shows a single onboarding question and its options as a list. newInstance stores the question as
 * a Parcelable argument, and setupView unpacks it before anything else reads it. It then shows the
 * statement, attaches the adapter with the options and registers the selection listener. A tap
 * rewrites every option's userChoice so only the tapped one is chosen. It then hands the list back
 * to the adapter and sends the question with the chosen option to the shared
 * OnboardingSelectionViewModel.
 */
package onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseFragment
import app.di.AppInjector as FragmentComponent
import app.ui.binding.FragmentOnboardingTileQuestionBinding
import com.fendavo.data.model.OnboardingOption
import com.fendavo.data.model.OnboardingQuestion
import onboarding.viewmodel.OnboardingSelectionViewModel
import app.onboarding2.OnboardingAdapter

class OnboardingQuestionsFragment :
    BaseFragment<OnboardingViewModel, FragmentOnboardingTileQuestionBinding>() {

    /**
     * Receives each selection through emitQuestionOption. Like the two fields below it, it is
     * lateinit and must be assigned before setupView runs, or access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var sharedOnboardingQuestionViewModel: OnboardingSelectionViewModel
    lateinit var onboardingQuestionOptionAdapter: OnboardingAdapter
    lateinit var linearLayoutManager: LinearLayoutManager

    private lateinit var onboardingQuestion: OnboardingQuestion

    companion object Factory {
        fun newInstance(onboardingQuestion: OnboardingQuestion): OnboardingQuestionsFragment {
            val args = Bundle()
            // The key must match the one read in loadArguments.
            args.putParcelable("EXTRA_ONBOARDING_QUESTION", onboardingQuestion)

            val fragment = OnboardingQuestionsFragment()
            fragment.arguments = args
            return fragment
        }
    }

    // region
    // ===========================================================
    // Initialization
    // ===========================================================

    private fun loadArguments() {
        // A fragment not created through newInstance has no such argument and throws here.
        onboardingQuestion = arguments?.getParcelable("EXTRA_ONBOARDING_QUESTION")!!
    }

    // ==========================================================================================
    // When option is selected from the list
    // ==========================================================================================

    private fun selectOption(newSelectedPosition: Int) {
        // With three options and a tap at position 1, the flags become false, true, false. A
        // position outside the range leaves every option unchosen.
        for (itemPosition in 0 until onboardingQuestion.options.size) {
            onboardingQuestion.options[itemPosition].userChoice = newSelectedPosition == itemPosition
        }

        onboardingQuestionOptionAdapter.setItems(onboardingQuestion.options)
    }


    // ==========================================================================================
    // Option list interactions
    // ==========================================================================================

    private fun onOptionSelected(itemPosition: Int, data: OnboardingOption) {
        selectOption(itemPosition)

        // Runs after the local flags are updated, so the emitted question already reflects the new
        // choice.
        sharedOnboardingQuestionViewModel.emitQuestionOption(onboardingQuestion, data)
    }

    private fun setupOptionList() {
        getBinding().optionsList.apply {
            adapter = onboardingQuestionOptionAdapter
            layoutManager = linearLayoutManager
        }
        onboardingQuestionOptionAdapter.replaceItems(onboardingQuestion.options)
    }

    // endregion

    // region
    // ===========================================================
    // Overridden / lifecycle methods
    // ===========================================================

    override fun injectComponent(fragmentComponent: FragmentComponent) {
        fragmentComponent.injectOnboardingQuestionsFragment(this)
    }

    override fun getScreenName(): String {
        return "OnboardingQuestionsTileFragment"
    }

    override fun setupView(view: View) {
        // Must come first, since every later step reads the lateinit onboardingQuestion.
        loadArguments()

        getBinding().questionStatement.text = onboardingQuestion.statement

        setupOptionList()

        // Registered after the items are placed; taps are routed to onOptionSelected with the row
        // position and its option.
        onboardingQuestionOptionAdapter.setSelectionListener { position, data ->
            onOptionSelected(position, data)
        }
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): FragmentOnboardingTileQuestionBinding {
        return FragmentOnboardingTileQuestionBinding.inflate(inflater)
    }

    // endregion

}
