/*
 * Renders one choice row and toggles its selection. A click asks ChoiceViewModel to post the bound
 * choice through choiceResult. The holder observes that, flips userChoice in place, restyles the
 * row and reports the row position to the adapter's listener. Changes to the view model's liveData
 * rebind the text and style. The style depends on correct, where null means not yet graded, and on
 * userChoice.
 */
package app.choice

import android.view.View
import androidx.core.content.ContextCompat
import app.base.BaseViewHolder
import app.di.AppComponent
import app.ui.binding.FillBlanksItemBinding
import app.util.resolveThemeColor
import com.fendavo.R
import com.fendavo.data.remote.response.Choice

class ChoiceViewHolder(
    binding: FillBlanksItemBinding,
    private val selectionListener: (position: Int, result: Choice) -> Unit
) : BaseViewHolder(binding) {

    override fun injectComponent(viewHolderComponent: AppComponent) {
        viewHolderComponent.inject(this)
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // Both observers use this holder as the lifecycle owner, so LiveData drops them once its
        // lifecycle is destroyed. The casts assume that the injected view model is a
        // ChoiceViewModel and that its liveData holds a Choice.
        with(viewModel as ChoiceViewModel) {
            liveData.observe(this@ChoiceViewHolder) {
                onChoiceChanged(it as Choice)
            }
            choiceResult.observe(this@ChoiceViewHolder) {
                onChoiceClicked(it as Choice)
            }
        }
    }

    private fun onChoiceChanged(choice: Choice) {
        bindChoice(choice)
    }

    private fun bindChoice(choice: Choice) {
        with(binding as FillBlanksItemBinding) {
            tvOption.text = choice.text
            applyChoiceStyle(choice)
        }
    }

    // Only unanswered choices can be toggled
    private fun onChoiceClicked(choice: Choice) {

        if (choice.correct == null) {
            // The Choice object itself is changed, so any other reference to it sees the new
            // selection. For example, userChoice false becomes true and the row turns blue.
            choice.userChoice = !choice.userChoice
            applyChoiceStyle(choice)
            selectionListener.invoke(adapterPosition, choice)
        }

    }

    private fun applyChoiceStyle(choice: Choice) {
        with(binding as FillBlanksItemBinding) {
            // Graded choices: a correct one is always green, a wrong one turns red only if it was
            // selected; an unselected wrong choice gets the neutral style.
            if (choice.correct != null) {
                if (choice.correct == true) {
                    tvOption.background = ContextCompat.getDrawable(root.context,
                        R.drawable.correct_answer)
                    tvOption.setTextColor(ContextCompat.getColor(root.context,
                        R.color.green))
                } else if (choice.userChoice && !choice.correct!!) {
                    tvOption.background = ContextCompat.getDrawable(root.context,
                        R.drawable.wrong_answer)
                    tvOption.setTextColor(ContextCompat.getColor(root.context,
                        R.color.red))
                } else {
                    tvOption.background = ContextCompat.getDrawable(root.context,
                        R.drawable.gray_rounded_corner_rect)
                    tvOption.setTextColor(resolveThemeColor(root.context,
                        R.attr.textColor))
                }
            } else if (choice.userChoice) {
                tvOption.background = ContextCompat.getDrawable(root.context,
                    R.drawable.blue_rounded_corner_rect)
                tvOption.setTextColor(ContextCompat.getColor(root.context,
                    R.color.blue))
            } else {
                tvOption.background = ContextCompat.getDrawable(root.context,
                    R.drawable.gray_rounded_corner_rect)
                tvOption.setTextColor(resolveThemeColor(root.context,
                    R.attr.textColor))
            }
        }
    }

    private fun onItemClicked(v: View) {
        (viewModel as ChoiceViewModel).postSelectedChoice(adapterPosition)
    }

    override fun setupItemView(view: View) {
        view.setOnClickListener {
            onItemClicked(it)
        }
    }
}
