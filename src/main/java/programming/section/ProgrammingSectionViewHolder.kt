package programming.section

import android.view.View
import androidx.core.content.ContextCompat
import app.base.BaseViewHolder
import app.di.AppComponent
import app.ui.binding.ProgrammingSectionItemBinding
import app.util.setCornerRadius
import app.image.ImageLoader
import com.fendavo.R
import com.fendavo.data.remote.response.ProgrammingSection

/**
 * ViewHolder for representing a programming section item in the RecyclerView.
 *
 * It is parameterized by a ProgrammingViewModel type, which can be accessed in the parent class BaseViewHolder using the `viewModel` property.
 *
 * This ViewHolder observes the associated ProgrammingViewModel, updates the UI with the section's information, and handles user interactions with the section item.
 *
 */
class ProgrammingSectionViewHolder(
    binding: ProgrammingSectionItemBinding,
    private var selectionListener: (position: Int, data: ProgrammingSection) -> Unit
) : BaseViewHolder(binding) {
    private val itemBinding get() = binding as ProgrammingSectionItemBinding

    /**
     * Handles a programming section click event.
     *
     * This method calls the `selectSection` method on the associated ProgrammingViewModel instance with the current position.
     */
    private fun handleProgrammingSectionClick() {
        // Only asks the view model to emit; selectionListener is called from the
        // selectedSectionEvent observer, not from here.
        (viewModel as ProgrammingViewModel).selectSection(bindingAdapterPosition)
    }

    /**
     * Injects the component for the ProgrammingViewModel.
     *
     * This method is called by the BaseViewHolder parent class to inject any necessary dependencies into the ViewHolder instance. It uses the AppComponent provided in the parameter to inject the component.
     *
     * @param viewHolderComponent The AppComponent to use for dependency injection.
     */
    override fun injectComponent(viewHolderComponent: AppComponent) {
        viewHolderComponent.inject(this)
    }

    /**
     * Observes changes to the ProgrammingViewModel and updates the UI accordingly.
     *
     * This method observes changes to the ProgrammingViewModel associated with the ViewHolder instance. It updates the UI with the section's information when a change to the section data is observed. It also observes the selected section event and passes the section to the selection listener.
     */
    override fun observeViewModel() {
        super.observeViewModel()
        // Every liveData emission rebinds the whole item, so the styling always follows the
        // section's current isSelected flag.
        viewModel.liveData.observe(this) {
            bindSection(it as ProgrammingSection)
        }
        // The listener gets bindingAdapterPosition as read when the event arrives, not when the
        // click happened; events whose data is null are skipped.
        (viewModel as ProgrammingViewModel).selectedSectionEvent.observe(this) { position ->
            position.data?.let {
                selectionListener(
                    bindingAdapterPosition,
                    it
                )
            }
        }
    }

    /**
     * Sets up the item view for the ProgrammingSectionViewHolder.
     *
     * This method adds an OnClickListener to the view of the ViewHolder instance. When the view is clicked, it calls the `handleProgrammingSectionClick` method to handle the section selection.
     *
     * @param view The view of the ViewHolder instance.
     */
    override fun setupItemView(view: View) {
        // Clicks go through the view model rather than straight to the listener, so selection is
        // driven by the observed section data.
        view.setOnClickListener { handleProgrammingSectionClick() }
    }

    /**
     * Updates the UI with the information of a ProgrammingSection object.
     *
     * This method updates the UI with the information of a ProgrammingSection object, including its selected status, background color, and image. It also updates the text view to show the section name.
     *
     * @param section The ProgrammingSection object to update the UI with.
     */
    private fun bindSection(section: ProgrammingSection) {
        // Update the card view to show the selected section
        if (section.isCurrent) {
            // Both branches set background, stroke and text colour, so a recycled holder keeps
            // none of the other state's styling.
            itemBinding.cvSection.setCardBackgroundColor(
                ContextCompat.getColor(
                    binding.root.context,
                    R.color.orange10
                )
            )
            itemBinding.cvSection.setStrokeColor(
                ContextCompat.getColor(
                    binding.root.context,
                    R.color.orange400
                )
            )
            itemBinding.tvSectionName.setTextColor(
                ContextCompat.getColor(
                    binding.root.context,
                    R.color.orange400
                )
            )
        } else {
            itemBinding.cvSection.setCardBackgroundColor(
                ContextCompat.getColor(
                    binding.root.context,
                    R.color.white300
                )
            )
            itemBinding.cvSection.setStrokeColor(
                ContextCompat.getColor(
                    binding.root.context,
                    R.color.transparent
                )
            )
            itemBinding.tvSectionName.setTextColor(
                ContextCompat.getColor(
                    binding.root.context,
                    R.color.blackLowEmphasis
                )
            )
            itemBinding.cvSection.setStrokeColor(
                ContextCompat.getColor(
                    binding.root.context,
                    R.color.transparent
                )
            )
        }
        // Update the image view to show the section icon
        ImageLoader.with(itemView)
            .load(section.icon).placeholder(R.color.gray)
            .error(R.color.gray)
            .into(itemBinding.ivSection)
        // getDimension returns pixels already scaled for screen density, so the corner radius
        // looks the same on every device.
        val roundOffSet =
            binding.root.resources.getDimension(R.dimen.dimen_16)
        setCornerRadius(itemBinding.ivSection, roundOffSet)
        // Update the text view to show the section name
        itemBinding.tvSectionName.text = section.title
    }
}
