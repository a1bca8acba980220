/*
 * Shows one answer option and handles taps on it. The ViewModel publishes the Option through
 * liveData, and the holder stores it and paints the card by grading state. A tap on an ungraded
 * option asks the ViewModel to emit selectionEvent. That event flips a local flag, recolours the
 * card, writes the flag into the option's choice and reports position and option to the adapter's
 * callback. observeViewModel wires both observers and setupItemView wires the click.
 */
package ui.options

import android.content.res.ColorStateList
import android.view.View
import androidx.core.content.ContextCompat
import app.base.BaseViewHolder
import app.di.AppComponent
import app.ui.binding.ItemOptionBinding
import app.util.Resource
import com.fendavo.R
import com.fendavo.data.remote.response.Byte.Option

class OptionViewHolder(
    binding: ItemOptionBinding,
    private val itemSelectionListener: (Int, Option) -> Unit
): BaseViewHolder(binding) {

    /**
     * Flipped by each selection event; onOptionChanged does not touch it.
     */
    private var isSelected = false
    /**
     * Set in onOptionChanged and read in onItemClicked to check grading.
     */
    private lateinit var option: Option

    override fun injectComponent(viewHolderComponent: AppComponent) {
        viewHolderComponent.inject(this)
    }

    private fun bindOption(option: Option) {
        // Smart-casts binding so the option views can be reached.
        binding as ItemOptionBinding
        binding.optionText.text = option.text
        // A null correct means the option is ungraded and shows the neutral card. Once graded,
        // the correct option is always green, a marked wrong option is red, and the rest stay
        // neutral.
        if (option.correct != null) {
            if (option.correct == true) {
                binding.optionCard.strokeColor = ContextCompat.getColor(binding.root.context, R.color.green400)
                binding.optionCard.backgroundTintList =
                    ColorStateList.valueOf(ContextCompat.getColor(binding.root.context, R.color.lightGreen))
            } else if (option.choice && !option.correct!!) {
                binding.optionCard.strokeColor = ContextCompat.getColor(binding.root.context, R.color.red)
                binding.optionCard.backgroundTintList =
                    ColorStateList.valueOf(ContextCompat.getColor(binding.root.context, R.color.lightRed))
            } else {
                binding.optionCard.strokeColor = ContextCompat.getColor(binding.root.context, R.color.gray100)
                binding.optionCard.backgroundTintList =
                    ColorStateList.valueOf(ContextCompat.getColor(binding.root.context, R.color.white400))
            }
        } else {
            // Ungraded cards use the same neutral colours as a deselected card in
            // onSelectionToggled.
            binding.optionCard.strokeColor =
                ContextCompat.getColor(binding.root.context, R.color.gray100)
            binding.optionCard.backgroundTintList =
                ColorStateList.valueOf(
                    ContextCompat.getColor(binding.root.context, R.color.white400)
                )
        }
    }

    private fun onOptionChanged(option: Option){
        this.option = option
        bindOption(option)
    }

    private fun onSelectionToggled(resource: Resource) {
        binding as ItemOptionBinding
        // Toggling comes before recolouring. Example: two events on one holder give orange then
        // neutral, and choice true then false.
        isSelected = !isSelected
        if (isSelected) {
            binding.optionCard.strokeColor =
                ContextCompat.getColor(binding.root.context, R.color.orange400)
            binding.optionCard.backgroundTintList =
                ColorStateList.valueOf(
                    ContextCompat.getColor(binding.root.context, R.color.orange50)
                )
        } else {
            binding.optionCard.strokeColor =
                ContextCompat.getColor(binding.root.context, R.color.gray100)
            binding.optionCard.backgroundTintList =
                ColorStateList.valueOf(
                    ContextCompat.getColor(binding.root.context, R.color.white400)
                )
        }
        // The event carries the option that publishSelectedOption took from liveData, and choice
        // is set on that object.
        val result = resource.data as Option?
        result?.choice = isSelected
        // Without option data the card still recolours, but no callback fires.
        result?.let {
            itemSelectionListener.invoke(bindingAdapterPosition, result)
        }
    }

    private fun onItemClicked(v: View) {
        // Graded options ignore taps, so no selection can change after results are shown.
        if (option.correct == null) {
            (viewModel as OptionViewModel).publishSelectedOption(bindingAdapterPosition)
        }
    }

    override fun observeViewModel() {
        // The base setup runs first, then two observers bound to this holder's lifecycle.
        super.observeViewModel()
        (viewModel as OptionViewModel).liveData.observe(this) { entity ->
            onOptionChanged(entity as Option)
        }
        (viewModel as OptionViewModel).selectionEvent.observe(this) { resource ->
            onSelectionToggled(resource)
        }
    }

    override fun setupItemView(view: View) {
        // The whole item view is clickable, not just the text.
        view.setOnClickListener {
            onItemClicked(it)
        }
    }
}
