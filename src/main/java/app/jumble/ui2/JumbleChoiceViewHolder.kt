/*
 * Shows one choice card as text or as an image, and colours its stroke and tint from the choice's
 * side, pairing and answer state. Its JumbleChoiceViewModel drives it through two LiveData
 * streams. A new value in liveData rebinds the whole card. A click goes through selectOption into
 * choiceLiveData, whose observer forwards clickable choices to the adapter's listener and repaints
 * the stroke. glideHelper must be injected through injectComponent before an image choice is
 * bound.
 */
package app.jumble.ui2

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import androidx.viewbinding.ViewBinding
import app.base.BaseViewHolder
import app.di.AppComponent
import app.image.GlideHelper
import app.image.ImageLoader
import app.ui.binding.JumbleItemBinding
import app.util.lightenColor
import app.util.resolveThemeColor
import app.util.setCornerRadius
import com.fendavo.R
import com.fendavo.data.remote.response.JumbleChoice
import javax.inject.Inject

class JumbleChoiceViewHolder(
    binding: JumbleItemBinding,
    private val itemSelectionListener: (position: Int, choice: JumbleChoice) -> Unit,
) : BaseViewHolder(binding) {
    @Inject
    lateinit var glideHelper: GlideHelper

    /**
     * A non-null text wins even when imageUrl is also set. Both branches set the visibility of
     * both views, so a reused holder never keeps the other view from its previous choice.
     */
    private fun bindContent(choice: JumbleChoice) {
        if (choice.text != null) {
            binding.tvOption.text = choice.text
            binding.tvOption.visibility = View.VISIBLE
            binding.ivOption.visibility = View.GONE
        } else {

            setCornerRadius(
                binding.ivOption,
                binding.root.resources.getDimension(R.dimen.dimen_8)
            )
            // A null imageUrl reaches load as null without calling buildUrl; the gray colour
            // covers loading and failure.
            ImageLoader.with(itemView)
                .load(choice.imageUrl?.let { glideHelper.buildUrl(it) })
                .placeholder(R.color.gray)
                .error(R.color.gray)
                .into(binding.ivOption)

            binding.tvOption.visibility = View.GONE
            binding.ivOption.visibility = View.VISIBLE
        }

        updateStrokeState(choice)
    }

    private fun updateStrokeState(choice: JumbleChoice) {
        // Clearing the indicator first means only a non-clickable right-side choice ends up
        // showing a tick or a cross.
        binding.ivAnswerIndicator.setBackgroundResource(0)
        if (choice.isClickable) {
            // Left choices check rightOption and right choices check leftOption. The value -1L
            // gives a gray stroke and the theme's primary tint. Any other value, for example 3
            // with color "#FF0000", gives a red stroke and a tint from lightenColor(red, 0.75).
            if (choice.isLeft) {
                if (choice.rightOption == -1L) {
                    binding.cvOption.setStrokeColor(
                        binding.root.resources.getColor(R.color.gray)
                    )
                    binding.cvOption.backgroundTintList = ColorStateList.valueOf(
                        resolveThemeColor(binding.root.context, R.attr.primary)
                    )
                } else {
                    // choice.color must be a string Color.parseColor accepts, such as "#RRGGBB",
                    // or this throws IllegalArgumentException.
                    binding.cvOption.setStrokeColor(
                        Color.parseColor(choice.color)
                    )
                    binding.cvOption.backgroundTintList = ColorStateList.valueOf(
                        lightenColor(
                            Color.parseColor(choice.color),
                            0.75
                        )
                    )
                }

                // A currently clicked choice always takes its own colour, overriding the gray set
                // just above when rightOption is -1L.
                if (choice.isCurrentlyClicked) {
                    binding.cvOption.setStrokeColor(
                        Color.parseColor(choice.color)
                    )
                    binding.cvOption.backgroundTintList = ColorStateList.valueOf(
                        lightenColor(
                            Color.parseColor(choice.color),
                            0.75
                        )
                    )
                }
            } else {
                // Mirrors the left branch, keyed on leftOption instead of rightOption.
                if (choice.leftOption == -1L) {
                    binding.cvOption.setStrokeColor(
                        binding.root.resources.getColor(R.color.gray)
                    )
                    binding.cvOption.backgroundTintList = ColorStateList.valueOf(
                        resolveThemeColor(binding.root.context, R.attr.primary)
                    )
                } else {
                    binding.cvOption.setStrokeColor(
                        Color.parseColor(choice.color)
                    )
                    binding.cvOption.backgroundTintList = ColorStateList.valueOf(
                        lightenColor(
                            Color.parseColor(choice.color),
                            0.75
                        )
                    )
                }

                if (choice.isCurrentlyClicked) {
                    binding.cvOption.setStrokeColor(
                        Color.parseColor(choice.color)
                    )
                    binding.cvOption.backgroundTintList = ColorStateList.valueOf(
                        lightenColor(
                            Color.parseColor(choice.color),
                            0.75
                        )
                    )
                }
            }
        } else {
            // Once not clickable, every choice is drawn in its own colour whatever its pairing
            // fields hold.
            binding.cvOption.setStrokeColor(Color.parseColor(choice.color))
            binding.cvOption.backgroundTintList = ColorStateList.valueOf(
                lightenColor(
                    Color.parseColor(choice.color),
                    0.75
                )
            )

            // Only right-side choices get a verdict. For example, correct null, or userChoice 4
            // against correct 5, both show ic_wrong.
            if (!choice.isLeft) {
                val choiceId = choice.userChoice

                // Mark the choice as right or wrong
                if (choice.correct != null && choiceId == choice.correct) {
                    binding.ivAnswerIndicator.setBackgroundResource(R.drawable.ic_right)
                } else {
                    binding.ivAnswerIndicator.setBackgroundResource(R.drawable.ic_wrong)
                }
            }
        }
    }

    private fun handleChoiceChanged(choice: JumbleChoice) {
        bindContent(choice)
    }

    /**
     * Runs on each choiceLiveData change. The listener fires only for clickable choices, but the
     * stroke is repainted in either case.
     */
    private fun onSelectionChanged(choice: JumbleChoice) {
        if (choice.isClickable) {
            itemSelectionListener(adapterPosition, choice)
        }
        updateStrokeState(choice)
    }

    override fun setupItemView(view: View) {
        view.setOnClickListener { onItemClicked(it) }
    }

    /**
     * The cast throws ClassCastException if the holder's viewModel is not a JumbleChoiceViewModel.
     */
    private fun onItemClicked(view: View) {
        (viewModel as JumbleChoiceViewModel).selectOption(adapterPosition)
    }

    override fun observeViewModel() {
        super.observeViewModel()

        with(viewModel as JumbleChoiceViewModel) {
            // Values in liveData are cast to JumbleChoice, so anything else posted there throws
            // when observed.
            liveData.observe(this@JumbleChoiceViewHolder) { handleChoiceChanged(it as JumbleChoice) }
            choiceLiveData.observe(this@JumbleChoiceViewHolder) { onSelectionChanged(it) }
        }
    }

    override fun injectComponent(viewHolderComponent: AppComponent) {
        // Fills glideHelper, which bindContent needs for image choices.
        viewHolderComponent.inject(this)
    }
}

// The holder's binding is the JumbleItemBinding it was built with.
private val ViewBinding.tvOption get() = (this as JumbleItemBinding).tvOption
private val ViewBinding.ivOption get() = (this as JumbleItemBinding).ivOption
private val ViewBinding.cvOption get() = (this as JumbleItemBinding).cvOption
private val ViewBinding.ivAnswerIndicator get() = (this as JumbleItemBinding).ivAnswerIndicator
