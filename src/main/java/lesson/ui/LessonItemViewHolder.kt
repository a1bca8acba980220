/*
 * View holder for one lesson row. It binds title, score and points and a shimmer state from
 * `MaterialViewModel.liveData`, and routes button taps back through the view model. A tap calls
 * `emitPlay` or `emitShare` depending on the material's type. The matching play or share event
 * stream is then observed and handed to one of the two callbacks passed in the constructor, along
 * with the adapter position. `observeViewModel` must have run for taps to reach those callbacks.
 */
package lesson.ui

import android.view.View
import app.base.BaseViewHolder
import app.di.AppComponent
import app.learningpath.ui.MaterialViewModel
import app.ui.binding.ItemVelmeVoBinding
import app.util.CourseItemType
import app.util.EventObserver
import com.fendavo.R
import com.fendavo.data.remote.response.Material

class LessonItemViewHolder(
    binding: ItemVelmeVoBinding,
    blockLessonItemSelectionListener: (Int, Material) -> Unit,
    jsLessonItemSelectionListener: (Int, Material) -> Unit,
) : BaseViewHolder(binding) {

    private val blockLessonListener = blockLessonItemSelectionListener
    private val jsLessonListener = jsLessonItemSelectionListener

    override fun setupItemView(view: View) {
        setupClickListener(view)
    }

    private fun setupClickListener(view: View) {
        (binding as ItemVelmeVoBinding).btnOpenVelmeVo.setOnClickListener { onActionClicked(it) }
    }

    override fun injectComponent(viewHolderComponent: AppComponent) {
        viewHolderComponent.inject(this)
    }

    override fun observeViewModel() {
        super.observeViewModel()

        (viewModel as MaterialViewModel).liveData.observe(this) {
          // Each new material value rebinds the whole row.
          bindMaterial(it as Material)
        }
        (viewModel as MaterialViewModel).getPlayEvents().observe(this, EventObserver {
            onBlockLessonSelected(it)
        })

        (viewModel as MaterialViewModel).getShareEvents().observe(this, EventObserver {
            onJsLessonSelected(it)
        })
    }

    /**
     * The shimmer runs only while the material is marked current, and is stopped otherwise, so
     * recycled rows do not keep shimmering.
     */
    private fun updateStatus(chapter: Material) {
        if (chapter.isCurrent) {
            (binding as ItemVelmeVoBinding).shimmerFrameLayout.startShimmer()
        } else {
            (binding as ItemVelmeVoBinding).shimmerFrameLayout.stopShimmer()
        }
    }

    private fun bindMaterial(material: Material) {
        (binding as ItemVelmeVoBinding).tvTitle.text = material.title
        (binding as ItemVelmeVoBinding).tvRewardPoints.text = (binding as ItemVelmeVoBinding).root.resources.getString(
            R.string.label_no_text_stars, material.score?.toString() ?: "0",
            material.points.toString()
        )

        updateStatus(material)
    }

    private fun onActionClicked(view: View) {
        // Only an exact match with the `BLOCKS_LESSON` label goes to play; any other type, or no
        // material at all, goes to share.
        if ((viewModel.liveData.value as Material?)?.type == CourseItemType.BLOCKS_LESSON.label)
            (viewModel as MaterialViewModel).emitPlay(bindingAdapterPosition)
        else
            (viewModel as MaterialViewModel).emitShare(bindingAdapterPosition)
    }

    private fun onBlockLessonSelected(material: Material) {
        // The position is read when the event arrives, not at tap time, so it reflects the
        // holder's current adapter position.
        blockLessonListener(bindingAdapterPosition, material)
    }

    private fun onJsLessonSelected(material: Material) {
        jsLessonListener(bindingAdapterPosition, material)
    }
}
