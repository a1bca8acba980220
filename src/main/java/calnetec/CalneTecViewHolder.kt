/*
 * Shows one learning material row with its title and score-and-points label, and turns the
 * open-video button into a selection callback. A tap asks MaterialViewModel to emitDownload for
 * the row's position, and the holder observes getDownloadEvents and forwards each Material it
 * receives, with the current position, to the listener. Row content comes from the view model's
 * liveData and is rebound on every emission.
 */
package calnetec

import android.view.View
import app.base.BaseViewHolder
import app.di.AppComponent
import app.learningpath.ui.MaterialViewModel
import app.ui.binding.CalneTecItemBinding
import app.util.EventObserver
import com.fendavo.R
import com.fendavo.data.remote.response.Material

class CalneTecViewHolder(
    binding: CalneTecItemBinding,
    private var calneTecItemSelectionListener: (Int, Material) -> Unit
) :
    BaseViewHolder(binding) {

    /**
     * Only openVideoButton gets a click handler; taps elsewhere on the row do nothing.
     */
    private fun bindClickListener(view: View) {
        (binding as CalneTecItemBinding).openVideoButton.setOnClickListener {
            onClickButton(it)
        }
    }

    private fun onClickButton(it: View) {
        (viewModel as MaterialViewModel).emitDownload(bindingAdapterPosition)
    }

    /**
     * A null score is shown as "0": with score null and points 10 the string gets the arguments
     * "0" and "10".
     */
    private fun bindMaterial(material: Material) {
        (binding as CalneTecItemBinding).titleText.text = material.title
        (binding as CalneTecItemBinding).rewardPointsText.text = (binding as CalneTecItemBinding).root.resources
            .getString(
                R.string.label_no_text_stars,
                material.score?.toString() ?: "0",
                material.points.toString()
            )
    }

    private fun onMaterialClicked(material: Material) {
        calneTecItemSelectionListener.invoke(bindingAdapterPosition, material)
    }

    override fun injectComponent(viewHolderComponent: AppComponent) {
        viewHolderComponent.inject(this)
    }

    override fun setupItemView(view: View) {
        bindClickListener(view)
    }

    override fun observeViewModel() {
        super.observeViewModel()
        (viewModel as MaterialViewModel).liveData.observe(
            this@CalneTecViewHolder
        ) {
            bindMaterial(it as Material)
        }

        (viewModel as MaterialViewModel).getDownloadEvents().observe(
            this@CalneTecViewHolder,
            EventObserver {
                onMaterialClicked(it)
            }
        )
    }
}
