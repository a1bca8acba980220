/*
 * Shows one onboarding option and reports when it is selected. A click tints the row and asks the
 * view model to select. The view model's selectedOption update then reaches the adapter's callback
 * with this row's position. Each liveData update redraws the row through bindOption.
 */
package app.onboarding2

import android.view.View
import androidx.core.content.ContextCompat
import app.base.BaseViewHolder
import app.di.AppComponent
import app.image.ImageLoader
import app.ui.binding.ItemOnboardingOptionBinding
import app.util.resolveThemeColor
import app.util.ViewHelper
import com.fendavo.R
import com.fendavo.data.model.OnboardingOption

class OnboardingOptionViewHolder(
    binding: ItemOnboardingOptionBinding,
    itemSelectionListener: (position: Int, option: OnboardingOption) -> Unit
) : BaseViewHolder(binding) {

    private var selectionListener: (position: Int, option: OnboardingOption) -> Unit =
        itemSelectionListener

    override fun injectComponent(viewHolderComponent: AppComponent) {
        viewHolderComponent.injectComponent(this)
    }

    /**
     * Both observers cast their values to OnboardingOption, so a value of any other type throws
     * ClassCastException.
     */
    override fun observeViewModel() {
        super.observeViewModel()
        (viewModel as OnboardingViewModel).liveData.observe(this) { option ->
            onOptionChanged(option as OnboardingOption)
        }
        (viewModel as OnboardingViewModel).selectedOption.observe(this) { option ->
            notifyOptionSelected(option as OnboardingOption)
        }
    }

    override fun setupItemView(view: View) {
        view.setOnClickListener { onRootClicked(it) }
    }

    private fun onOptionChanged(option: OnboardingOption) {
        bindOption(option)
    }

    private fun notifyOptionSelected(option: OnboardingOption) {
        // bindingAdapterPosition is RecyclerView.NO_POSITION (-1) when the holder has no adapter
        // position, and that value is passed on unchanged.
        val position = bindingAdapterPosition
        selectionListener(position, option)
    }

    private fun bindOption(option: OnboardingOption) {
        binding as ItemOnboardingOptionBinding
        // A userChoice option gets the orange filled background and black text. Otherwise the
        // background is cleared and the text takes the theme's textColor attribute, so a recycled
        // row keeps no earlier highlight.
        if (option.userChoice) {
            binding.subParent.background = ContextCompat.getDrawable(itemView.context, R.drawable.background_orange50fill_orange_stroke)
            binding.tvOptionText.setTextColor(ContextCompat.getColor(itemView.context, R.color.blackTextColor))
        } else {
            binding.subParent.background = null
            binding.tvOptionText.setTextColor(resolveThemeColor(itemView.context, R.attr.textColor))
        }

        // Text and thumbnail each hide their view when null, so an option can show only an image,
        // only text, or neither.
        if (option.text == null) {
            ViewHelper.hide(binding.tvOptionText)
        } else {
            ViewHelper.show(binding.tvOptionText)
            binding.tvOptionText.text = option.text
        }

        if (option.thumbnail == null) {
            ViewHelper.hide(binding.ivOnboardingQuestionIcon)
        } else {
            ViewHelper.show(binding.ivOnboardingQuestionIcon)
            ImageLoader.with(itemView)
                .load(option.thumbnail!!)
                .placeholder(R.drawable.background_rasin_light)
                .into(binding.ivOnboardingQuestionIcon)
        }
    }

    private fun onRootClicked(view: View) {
        binding as ItemOnboardingOptionBinding
        // The blue background shows at once and stays until liveData next emits and bindOption
        // replaces it.
        binding.subParent.background = ContextCompat.getDrawable(itemView.context, R.drawable.blue_rounded_corner_rect)
        (viewModel as OnboardingViewModel).selectOption(bindingAdapterPosition)
    }

}
