/*
 * Shows one concept video's title and reward text, and reports a play-button tap to its listener
 * through the ModuleViewModel's mark-done event. The tap calls emitMarkDone with the adapter
 * position. The event observed in observeViewModel then delivers a Material to onMaterialSelected,
 * which invokes the listener with the position. Material updates from liveData go to bindMaterial.
 */
package app.concept.videos

import android.view.View
import app.base.BaseViewHolder
import app.di.AppComponent
import app.learningpath.ui.MaterialViewModel as ModuleViewModel
import app.ui.binding.ItemConceptVideoBinding
import app.util.EventObserver
import com.fendavo.R
import com.fendavo.data.remote.response.Material

internal class ConceptVideoViewHolder(
    binding: ItemConceptVideoBinding,
    private var conceptVideoItemSelectionListener: (position: Int, conceptVideo: Material) -> Unit
) : BaseViewHolder(binding) {

    override fun setupItemView(view: View) {
        setupClickListener(view)
    }

    override fun injectComponent(viewHolderComponent: AppComponent) {
        viewHolderComponent.inject(this)
    }

    private fun setupClickListener(view: View) {
        (binding as ItemConceptVideoBinding).apply {
            // Only the play button reacts; this code adds no click handling for the rest of the
            // row.
            openVideoButton.setOnClickListener {
                onPlayClick(it)
            }
        }
    }

    override fun observeViewModel() {
        (viewModel as ModuleViewModel).apply {
            // The live data value is cast to Material, so any other type throws
            // ClassCastException.
            liveData.observe(this@ConceptVideoViewHolder) { material ->
                bindMaterial(material as Material)
            }
            getMarkDoneEvents().observe(this@ConceptVideoViewHolder, EventObserver {
                onMaterialSelected(it)
            })
        }
    }

    private fun onPlayClick(view: View) {
        (viewModel as ModuleViewModel).emitMarkDone(bindingAdapterPosition)
    }

    private fun onMaterialSelected(material: Material) {
        conceptVideoItemSelectionListener.invoke(bindingAdapterPosition, material)
    }

    private fun bindMaterial(material: Material) {
        (binding as ItemConceptVideoBinding).apply {
            material.apply {
                with((binding as ItemConceptVideoBinding).title) {
                    text = this@apply.title
                }
                // A null score prints as "0". For example, score null and points 10 pass "0" and
                // "10" into label_no_text_stars.
                with(rewardPoints) {
                    text = root.resources.getString(
                        R.string.label_no_text_stars,
                        score?.toString() ?: "0",
                        points.toString()
                    )
                }
            }
        }
    }
}
