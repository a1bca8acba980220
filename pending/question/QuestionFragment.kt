/*
 * Shows one quiz question taken from the shared quiz view model, lets the user toggle its options,
 * and reveals which answers are correct once the shared model announces this question. newInstance
 * stores the question id and layout mode in the arguments. onViewCreated reads them, looks up the
 * question in quizData and builds one tagged card per option, either in a single column or split
 * across left and right columns. A click on a card toggles it and reports the new state through
 * selectOption. When selectedQuestionId emits this fragment's id, each card is coloured by
 * correctness and disabled, and a right or wrong animation plays over the dimmed question area.
 */
package question

import android.animation.Animator
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.view.get
import app.base.BaseFragment
import com.fendavo.R
import com.fendavo.data.remote.response.Option
import com.fendavo.data.remote.response.Question
import app.ui.binding.FragmentQuestionBinding
import app.di.AppInjector
import image.GlideHelper
import image.ImageLoader
import mapping.allOptionsCorrect
import app.quiz.QuizViewModel2

class QuestionFragment : BaseFragment<QuestionViewModel, FragmentQuestionBinding>() {

    companion object {
        fun newInstance(
            questionId: String,
            portraitMode: Boolean
        ): QuestionFragment = QuestionFragment().apply {
            // These keys must match the ones readArguments reads, or questionId is missing and
            // readArguments throws.
            arguments = Bundle().apply {
                putString("KEY_QUESTION_ID", questionId)
                putBoolean("KEY_PORTRAIT_MODE", portraitMode)
            }
        }
    }

    lateinit var sharedQuizViewModel: QuizViewModel2
    lateinit var glideHelper: GlideHelper

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentQuestionBinding =
        FragmentQuestionBinding.inflate(inflater)

    override fun getScreenName(): String = "QuestionFragment"

    override fun injectComponent(fragmentComponent: AppInjector): Unit = fragmentComponent.inject(this)

    private var portraitMode = false
    private lateinit var questionId: String

    override fun observeViewModel() {
        super.observeViewModel()
        with(sharedQuizViewModel) {
            // Each emitted id is compared with this fragment's own, so only the fragment showing
            // that question marks its answers.
            selectedQuestionId.observe(this@QuestionFragment) { questionId ->
                if (questionId == this@QuestionFragment.questionId)
                    updateAnswerState()
            }
        }
    }

    override fun onViewCreated(view: View) {
        // This must run first, because questionId is lateinit and the lookup below reads it.
        readArguments()
        // With no quiz data nothing is built and the option layouts stay empty; single throws if
        // no question, or more than one, has this id.
        if (sharedQuizViewModel.hasQuizData()) run {
            val question = sharedQuizViewModel.quizData.questions.single { it.id == questionId }
            bindQuestion(question)
            addOptions(question.options)
        }
    }

    private fun addOptions(options: List<Option>) {
        val iterator: ListIterator<Option> = options.listIterator()
        if (portraitMode) {
            while (iterator.hasNext()) {
                val option = iterator.next()
                addOptionCard(option, binding.llVerticalOptions)
            }
        } else {
            // Options alternate between the columns, so five options A to E put A, C and E on the
            // left and B and D on the right, and the left column is never shorter.
            while (iterator.hasNext()) {
                val option = iterator.next()
                addOptionCard(option, binding.llLeftOptions)
                if (iterator.hasNext()) {
                    val rightOption = iterator.next()
                    addOptionCard(rightOption, binding.llRightOptions)
                }
            }
        }
    }

    private fun bindQuestion(question: Question) {
        if (question.image != null) {
            with(binding) {
                ImageLoader
                    .with(this@QuestionFragment)
                    .load(glideHelper.getImageModel(question.image!!))
                    .into(ivQuestionImage)
            }
        }
        question.text?.let { questionText ->
            binding.tvQuestion.text = questionText
        }
    }

    private fun addOptionCard(option: Option, layout: LinearLayout) {
        // The tag holds the option id, which markOptionsCorrectness uses to find the option behind
        // each child.
        val innerLinearLayout = LinearLayout(context).apply {
            tag = option.id
        }
        layout.addView(
            innerLinearLayout,
            LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                // The margins are raw pixels, not density-scaled units.
                setMargins(0, 20, 0, 0)
            }
        )

        innerLinearLayout.apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            setBackgroundResource(R.drawable.no_answer)

            // When both are present the image goes above the text; when neither is present the
            // card stays empty but can still be clicked.
            if (option.text != null && option.image != null) {
                addOptionImage(option, this, marginTop = 5)
                addOptionButton(option, this, marginTop = 5, marginBottom = 5)
            } else {
                if (option.text != null) addOptionButton(option, this, marginTop = 5, marginBottom = 5)
                else if (option.image != null) addOptionImage(option, this, marginTop = 5, marginBottom = 5)
            }

            setOnClickListener { view ->
                onOptionClicked(this, this@QuestionFragment, option, view)
            }

            // The alpha is set once and stays 0.7 whether or not the card is selected.
            alpha = 0.7f
        }
    }

    private fun onOptionClicked(
        innerLinearLayout: LinearLayout,
        fragment: QuestionFragment,
        option: Option,
        view: View
    ) {
        // The card toggles, so a second click deselects it and reports false for the same option
        // id.
        if (innerLinearLayout.isSelected) {
            innerLinearLayout.isSelected = false
            innerLinearLayout.setBackgroundResource(R.drawable.no_answer)
        } else {
            innerLinearLayout.isSelected = true
            innerLinearLayout.setBackgroundResource(R.drawable.blue_rounded_corner_rect)
        }
        with(fragment.sharedQuizViewModel) {
            selectOption(
                fragment.questionId,
                option.id,
                innerLinearLayout.isSelected
            )
        }
    }

    private fun addOptionImage(
        option: Option,
        innerLinearLayout: LinearLayout,
        marginLeft: Int = 0,
        marginTop: Int = 0,
        marginRight: Int = 0,
        marginBottom: Int = 0
    ) {
        // The image is 200 by 200 pixels; callers only reach here when option.image is non-null,
        // which the !! below relies on.
        val imageView: ImageView = ImageView(context)
        val imageParams = LinearLayout.LayoutParams(
            200,
            200
        ).apply {
            setMargins(
                marginLeft,
                marginTop,
                marginRight,
                marginBottom
            )
        }
        innerLinearLayout.addView(imageView, imageParams)
        ImageLoader
            .with(this@QuestionFragment)
            .load(glideHelper.getImageModel(option.image!!))
            .into(imageView)
    }

    private fun addOptionButton(
        option: Option,
        innerLinearLayout: LinearLayout,
        marginLeft: Int = 0,
        marginTop: Int = 0,
        marginRight: Int = 0,
        marginBottom: Int = 0
    ) {
        val optionButton = Button(context).apply {
            this.text = option.text
            isAllCaps = false
            // Because the button does not take clicks, a tap on the text reaches the card's click
            // listener.
            isClickable = false
            // A transparent background lets the card's drawable show through the button.
            this@QuestionFragment.context?.let { fragmentContext ->
                setBackgroundColor(ContextCompat.getColor(fragmentContext, R.color.transparent))
            }
        }
        innerLinearLayout.addView(
            optionButton,
            LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                setMargins(
                    marginLeft,
                    marginTop,
                    marginRight,
                    marginBottom
                )
            }
        )
    }

    /**
     * This runs each time selectedQuestionId emits this question's id, so it first marks every
     * column in use and then picks the animation.
     */
    private fun updateAnswerState() {
        if (portraitMode) {
            markOptionsCorrectness(
                layout = binding.llVerticalOptions
            )
        } else {
            markOptionsCorrectness(
                layout = binding.llLeftOptions
            )
            markOptionsCorrectness(
                layout = binding.llRightOptions
            )
        }

        val question = sharedQuizViewModel.quizData.questions.single { it.id == questionId }
        when {
            // The choice between the two animations rests entirely on allOptionsCorrect for this
            // question.
            allOptionsCorrect(question) -> playResultAnimation(R.raw.right)
            else -> playResultAnimation(R.raw.wrong)
        }
    }

    private fun playResultAnimation(rawRes: Int) {
        // The question area stays dimmed until AnimationEndListener restores full opacity.
        binding.svQuestions.alpha = 0.5f
        binding.lottie.apply {
            visibility = View.VISIBLE
            setAnimation(rawRes)
            playAnimation()
            addAnimatorListener(AnimationEndListener(binding))
        }
    }

    private fun readArguments() {
        // This throws if the id argument is absent, which happens when the fragment was not built
        // through newInstance.
        questionId = arguments?.getString("KEY_QUESTION_ID")!!
        portraitMode = arguments?.getBoolean("KEY_PORTRAIT_MODE", false) ?: false
    }

    /**
     * Looks for the current question in the original [Question] objects.
     * Then gets the [Option] for each child [View] of the given layout.
     * At the end, it marks correct and incorrect options.
     */
    private fun markOptionsCorrectness(layout: LinearLayout) {
        // For options A (correct, unselected), B (wrong, selected) and C (wrong, unselected), A
        // turns correct_answer, B turns wrong_answer, and C keeps the background it had.
        val question: Question = sharedQuizViewModel.quizData.questions.single { it.id == questionId }
        repeat(layout.childCount) {
            val child = layout[it]
            // The tag set in addOptionCard links each child to its option; single throws if no
            // option has that id.
            val option: Option = question.options.single { option -> option.id == child.tag }

            if (option.isCorrect) {
                //If correctness boolean has a value of true, then option is correct.
                child.setBackgroundResource(R.drawable.correct_answer)
            }

            if (child.isSelected && !option.isCorrect) {
                //If correctness boolean is false, then option is wrong.
                child.setBackgroundResource(R.drawable.wrong_answer)
            }

            // A disabled view does not fire its click listener on touch, so the answers can no
            // longer change after marking.
            child.isEnabled = false
        }
    }

    /**
     * Only the end of the animation hides it and undoes the dimming; a cancel leaves the overlay
     * visible and the question area dimmed.
     */
    class AnimationEndListener(private val binding: FragmentQuestionBinding) : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {}

        override fun onAnimationEnd(animation: Animator) {
            binding.lottie.visibility = View.GONE
            binding.svQuestions.alpha = 1f
        }

        override fun onAnimationCancel(animation: Animator) {}

        override fun onAnimationRepeat(animation: Animator) {}
    }
}
