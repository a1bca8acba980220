/*
 * Shows one intro video material as a list row driven by MaterialViewModel, imported here as
 * ModuleViewModel. Tapping the open button calls emitOpen with the row's binding adapter position.
 * Open events come back through EventObserver to notifyMaterialSelected, which calls the
 * constructor listener with the position and the material. Separately, each material emitted on
 * liveData rebinds the title and the stars text.
 */
package app.ui.introvideo

import android.view.View
import app.base.BaseViewHolder
import app.di.AppComponent
import app.learningpath.ui.MaterialViewModel as ModuleViewModel
import app.ui.binding.ItemIntroVideoBinding
import app.util.EventObserver
import com.fendavo.R
import com.fendavo.data.remote.response.Material

@Suppress("NOTHING_TO_INLINE")
class IntroVideoItemViewHolder(
    binding: ItemIntroVideoBinding,
    private val introVideoItemSelectionListener: ((position: Int, material: Material)->Unit)
): BaseViewHolder(binding) {


    override fun injectComponent(viewHolderComponent: AppComponent) {
        viewHolderComponent.inject(this)
    }

    override fun observeViewModel() {
        super.observeViewModel()
        val viewModel = viewModel as ModuleViewModel
        viewModel.apply {
            // Each emission is cast to Material and replaces the title and reward text.
            liveData.observe(this@IntroVideoItemViewHolder) { material ->
                bindMaterial(material as Material)
            }
            // The listener is called from the view model's open events, not directly from the
            // click.
            getOpenEvents().observe(this@IntroVideoItemViewHolder, EventObserver(::notifyMaterialSelected))
        }
    }

    override fun setupItemView(view: View) {
        setupClickListener(view)
    }

    private inline fun setupClickListener(view: View) {
        (binding as ItemIntroVideoBinding).apply {
            // Only the open button is clickable, not the whole row.
            openIntroVideoButton.setOnClickListener(::onDownloadClick)
        }
    }

    private fun bindMaterial(material: Material) {
        (binding as ItemIntroVideoBinding).apply {
            titleText.text = material.title

            // A missing score shows as "0". For example, a null score with 10 points formats
            // label_no_text_stars with "0" and "10".
            rewardPointsText.text = root.resources.getString(
                R.string.label_no_text_stars,
                material.score?.toString() ?: "0",
                material.points.toString()
            )
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    // Helper functions
    ///////////////////////////////////////////////////////////////////////////
    private inline fun onDownloadClick(view: View) = (viewModel as ModuleViewModel).emitOpen(bindingAdapterPosition)

    /**
     * bindingAdapterPosition is read when the event is delivered, not when the button was tapped.
     */
    private inline fun notifyMaterialSelected(material: Material) = introVideoItemSelectionListener.invoke(bindingAdapterPosition, material)
}
