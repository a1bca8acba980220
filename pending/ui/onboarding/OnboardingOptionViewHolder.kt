/*
 * Draws one onboarding option and sends clicks through the OnboardingViewModel instead of handling
 * them directly. A click calls selectOptionAt. The holder observes liveData to redraw and
 * selectedOption to report the choice. The adapter's listener is therefore invoked only when
 * selectedOption emits, with l() and the emitted option.
 */
package ui.onboarding

import android.view.View
import androidx.core.content.ContextCompat
import app.base.BaseViewHolder
import app.di.AppComponent
import app.ui.binding.ItemOnboardingOptionBinding
import app.util.ColorUtils
import app.util.ViewHelper
import com.fendavo.R
import com.fendavo.data.model.OnboardingOption
import image.ImageLoader

class OnboardingOptionViewHolder(
    binding: ItemOnboardingOptionBinding,
    private val itemSelectionListener: (Int, OnboardingOption) -> Unit
) : BaseViewHolder<ItemOnboardingOptionBinding>(binding) {
    override fun injectComponent(viewHolderComponent: AppComponent) =
        viewHolderComponent.inject(this)

    override fun setupItemView(view: View) {
        view.setOnClickListener(::onOptionClicked)
    }

    override fun observeViewModel() {
        // Runs the base setup first. Both casts throw ClassCastException if the attached view
        // model is not an OnboardingViewModel.
        super.observeViewModel()
        (viewModel as OnboardingViewModel)
            .liveData
            .observe(this) { handleOptionChanged(option = it) }
        (viewModel as OnboardingViewModel)
            .selectedOption
            .observe(this) { handleOptionClick(option = it) }
    }

    private fun handleOptionChanged(option: OnboardingOption) {
        bindOption(option = option)
    }

    private fun handleOptionClick(option: OnboardingOption) {
        itemSelectionListener(l(), option)
    }

    private fun bindOption(option: OnboardingOption) {
        binding.run {
            // Both branches set the background and the text color, so a recycled row never keeps
            // the look of its previous option. The unselected branch uses the theme's textColor
            // attribute rather than a fixed color.
            if (option.isSelected) {
                background.background = ContextCompat.getDrawable(
                    /* context = */ itemView.context,
                    /* id = */ R.drawable.background_orange50fill_orange_stroke
                )
                title.setTextColor(
                    ContextCompat.getColor(
                        /* context = */ itemView.context,
                        /* id = */ R.color.blackTextColor
                    )
                )
            } else {
                background.background = null
                title.setTextColor(
                    ColorUtils.resolveColorAttr(
                        /* context = */ itemView.context,
                        /* attribute = */ R.attr.textColor
                    )
                )
            }

            // With no image URL the icon is hidden. Otherwise it is shown and loaded with no
            // placeholder, falling back to the rasin background only on error.
            if (option.imageUrl == null) {
                ViewHelper.hide(ivOption)
            } else {
                ViewHelper.show(ivOption)
                ImageLoader.with(itemView)
                    .load(option.imageUrl)
                    .error(R.drawable.background_rasin_light)
                    .into(ivOption)
            }

            title.text = option.title
        }
    }

    private fun onOptionClicked(
        ignored: View
    ) {
        (viewModel as OnboardingViewModel).selectOptionAt(l())
    }
}
