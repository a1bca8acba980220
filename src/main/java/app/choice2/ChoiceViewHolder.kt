/*
 * Shows one multiple-choice option as either text or an image, and uses colours and backgrounds to
 * reflect selection and answer state. A click asks the SelectionViewModel to republish its bound
 * Choice. observeViewModel sends liveData values to bindChoice and selectedChoice values to
 * toggleSelection, which flips userChoice and reports the position to the listener. Once correct
 * is non-null, the apply*State helpers draw correct or wrong styling and toggling stops. The
 * viewModel and binding come from BaseViewHolder and are cast to the concrete types this class
 * expects.
 */
package app.choice2

import android.view.View
import androidx.core.content.ContextCompat
import app.base.BaseViewHolder
import app.di.AppComponent
import app.image.GlideHelper
import app.image.ImageLoader
import app.ui.binding.ItemMcqChoiceBinding
import app.util.resolveThemeColor
import app.util.setCornerRadius
import com.fendavo.R
import com.fendavo.data.remote.response.Choice

class ChoiceViewHolder(
    binding: ItemMcqChoiceBinding,
    private val itemSelectionListener: (index: Int, Choice) -> Unit
) : BaseViewHolder(binding) {

    /**
     * This field is lateinit, so reading it before it is assigned throws
     * UninitializedPropertyAccessException. bindChoice reads it only for image choices whose
     * imageUrl is non-null.
     */
    lateinit var glideHelper: GlideHelper

    override fun setupItemView(view: View) {
        // The whole row is the click target. A click does not change state directly; it goes
        // through the view model, so toggleSelection runs from the selectedChoice observer.
        view.setOnClickListener(::onViewClicked)
    }

    /**
     * Both observers use this holder as the lifecycle owner. The casts assume the attached
     * viewModel is a SelectionViewModel and throw ClassCastException otherwise.
     */
    override fun observeViewModel() {
        super.observeViewModel()

        (viewModel as SelectionViewModel).liveData.observe(this) {
            bindChoice(it as Choice)
        }
        (viewModel as SelectionViewModel).selectedChoice.observe(this) {
            toggleSelection(it as Choice)
        }
    }

    /**
     * Text takes precedence: a non-null text hides optionLayout and styles optionText, and
     * otherwise the image layout is shown. Inside choice.run, correct, isRevealed, imageUrl and
     * userChoice refer to the Choice.
     */
    private fun bindChoice(choice: Choice) {
        choice.run {
            with(binding as ItemMcqChoiceBinding) {
                optionText.run {
                    if (choice.text != null) {
                        setText(choice.text)
                        visibility = View.VISIBLE
                        optionLayout.visibility = View.GONE
                        applyTextAnswerState(choice)

                        // A revealed choice with no correct flag falls back to plain selected or
                        // unselected colours. applyTextAnswerState returns early when correct is
                        // null, so only one of the two restyles the view.
                        if (correct == null && isRevealed) {
                            applyDefaultState(choice)
                        }
                    } else {
                        optionImage.run {
                            setCornerRadius(
                                this,
                                root.resources.getDimension(R.dimen.dimen_8)
                            )

                            // When imageUrl is null, glideHelper is skipped and null is passed to
                            // load. Otherwise the URL goes through glideHelper.resolveUrl first.
                            ImageLoader.with(itemView)
                                .load(imageUrl?.let { glideHelper.resolveUrl(it) })
                                .placeholder(R.color.gray)
                                .error(R.color.gray)
                                .into(this)
                        }
                        // This visibility belongs to optionText, because the code is inside the
                        // surrounding optionText.run.
                        visibility = View.GONE
                        optionLayout.visibility = View.VISIBLE

                        applyImageAnswerState(choice)
                    }
                }
            }
        }
    }

    /**
     * Each publish toggles the choice. For example, userChoice false becomes true and paints blue
     * backgrounds with blue text, and a second publish paints gray backgrounds with the theme text
     * colour. optionText and optionLayout are both painted, whichever one is visible.
     */
    private fun toggleSelection(choice: Choice) {
        choice.run {
            with(binding as ItemMcqChoiceBinding) {
                optionText.run {

                    // Once correct is set, selection is frozen and the listener is not called.
                    if (correct != null) return@run

                    // userChoice is flipped on the Choice itself, so each publish of the same
                    // choice alternates between selected and not.
                    if (choice.userChoice) {
                        choice.userChoice = false
                        background = ContextCompat.getDrawable(
                            root.context,
                            R.drawable.gray_rounded_corner_rect
                        )
                        setTextColor(
                            resolveThemeColor(root.context, R.attr.textColor)
                        )

                        optionLayout.background = ContextCompat.getDrawable(
                            root.context,
                            R.drawable.gray_rounded_corner_rect
                        )
                    } else {
                        choice.userChoice = true
                        background = ContextCompat.getDrawable(
                            root.context,
                            R.drawable.blue_rounded_corner_rect
                        )
                        setTextColor(
                            ContextCompat.getColor(root.context, R.color.blue)
                        )

                        optionLayout.background = ContextCompat.getDrawable(
                            root.context,
                            R.drawable.blue_rounded_corner_rect
                        )
                    }

                    // The listener receives the Choice with userChoice already updated.
                    // bindingAdapterPosition is RecyclerView.NO_POSITION (-1) if the holder is no
                    // longer bound.
                    itemSelectionListener.invoke(bindingAdapterPosition, choice)
                }
            }
        }
    }

    private fun onViewClicked(view: View) {
        with(viewModel as SelectionViewModel) {
            // publishSelectedChoice copies this holder's own bound Choice from liveData into
            // selectedChoice, and the observer in observeViewModel turns that into a
            // toggleSelection call.
            publishSelectedChoice(bindingAdapterPosition)
        }
    }

    /**
     * Nothing happens while correct is null. A correct choice always gets the correct background.
     * A wrong choice gets the wrong background only if the user picked it, so an unpicked wrong
     * choice is left as it was.
     */
    private fun applyImageAnswerState(choice: Choice) {
        choice.run {
            with(binding as ItemMcqChoiceBinding) {
                if (correct == null) return

                if (correct == true) {
                    optionLayout.background = ContextCompat.getDrawable(
                        root.context,
                        R.drawable.correct_answer
                    )
                } else if (userChoice && !correct!!) {
                    optionLayout.background = ContextCompat.getDrawable(
                        root.context,
                        R.drawable.wrong_answer
                    )
                }
            }
        }
    }

    /**
     * Follows the same rules as applyImageAnswerState but works on optionText, adding green text
     * for a correct choice and red text for a picked wrong one.
     */
    private fun applyTextAnswerState(choice: Choice) {
        choice.run {
            with(binding as ItemMcqChoiceBinding) {
                if (correct == null) return

                if (correct == true) {
                    optionText.background = ContextCompat.getDrawable(
                        root.context,
                        R.drawable.correct_answer
                    )
                    optionText.setTextColor(
                        ContextCompat.getColor(root.context, R.color.green)
                    )
                } else if (userChoice && !correct!!) {
                    optionText.background = ContextCompat.getDrawable(
                        root.context,
                        R.drawable.wrong_answer
                    )
                    optionText.setTextColor(
                        ContextCompat.getColor(root.context, R.color.red)
                    )
                }
            }
        }
    }

    /**
     * Repeats the two branches of toggleSelection without flipping userChoice or calling the
     * listener, so a rebind shows the stored selection.
     */
    private fun applyDefaultState(choice: Choice) {
        choice.run {
            with(binding as ItemMcqChoiceBinding) {
                if (userChoice) {
                    optionText.background = ContextCompat.getDrawable(
                        root.context,
                        R.drawable.blue_rounded_corner_rect
                    )
                    optionText.setTextColor(
                        ContextCompat.getColor(root.context, R.color.blue)
                    )
                    optionLayout.background = ContextCompat.getDrawable(
                        root.context,
                        R.drawable.blue_rounded_corner_rect
                    )
                } else {
                    optionText.background = ContextCompat.getDrawable(
                        root.context,
                        R.drawable.gray_rounded_corner_rect
                    )
                    optionText.setTextColor(
                        resolveThemeColor(root.context, R.attr.textColor)
                    )
                    optionLayout.background = ContextCompat.getDrawable(
                        root.context,
                        R.drawable.gray_rounded_corner_rect
                    )
                }
            }
        }
    }

    override fun injectComponent(viewHolderComponent: AppComponent) {
        viewHolderComponent.inject(this)
    }
}
