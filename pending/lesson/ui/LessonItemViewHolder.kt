package lesson.ui

import android.view.View
import app.base.BaseViewHolder
import app.di.AppComponent
import app.learningpath.ui.ModuleViewModel
import app.ui.binding.ItemVelmeVoBinding
import app.util.CourseItemType
import app.util.EventObserver
import com.fendavo.R
import com.fendavo.data.remote.response.Material

class LessonItemViewHolder(
    binding: ItemVelmeVoBinding,
    blockLessonItemSelectionListener: (Int, Material) -> Unit,
    jsLessonItemSelectionListener: (Int, Material) -> Unit,
) : BaseViewHolder<ItemVelmeVoBinding, ModuleViewModel>(binding) {

    private val blockLessonListener = blockLessonItemSelectionListener
    private val jsLessonListener = jsLessonItemSelectionListener

    override fun setupItemView(view: View) {
        setupClickListener(view)
    }

    private fun setupClickListener(view: View) {
        binding.openVelmeVoCard.setOnClickListener { onActionClicked(it) }
    }

    override fun injectComponent(viewHolderComponent: AppComponent) {
        viewHolderComponent.inject(this)
    }

    override fun observeViewModel() {
        super.observeViewModel()

        viewModel.selectedMaterial.observe(this) {
          bindMaterial(it)
        }
        // Play events go to the block-lesson listener and share events to the JS-lesson listener,
        // matching the branch in onActionClicked.
        viewModel.playEvents.observe(this, EventObserver {
            onBlockLessonSelected(it)
        })

        viewModel.shareEvents.observe(this, EventObserver {
            onJsLessonSelected(it)
        })
    }

    private fun updateStatus(chapter: Material) {
        if (chapter.isLoading) {
            binding.shimmerLayout.c()
        }
    }

    private fun bindMaterial(material: Material) {
        binding.titleText.text = material.title
        // A null star count is shown as "0". The rating count is always shown.
        binding.rewardPointsText.text = binding.root.resources.getString(
            R.string.label_no_text_stars, material.stars?.toString() ?: "0",
            material.ratingCount.toString()
        )

        updateStatus(material)
    }

    private fun onActionClicked(view: View) {
        // Nothing selected yet (null value) or any type other than the blocks label takes the
        // share path.
        if (viewModel.selectedMaterial.value?.type == CourseItemType.BLOCKS_LESSON.label)
            viewModel.emitPlay(bindingAdapterPosition)
        else
            viewModel.emitShare(bindingAdapterPosition)
    }

    private fun onBlockLessonSelected(material: Material) {
        // The position is read when the event arrives, not at click time. It is
        // RecyclerView.NO_POSITION (-1) if the holder has been unbound meanwhile.
        blockLessonListener(bindingAdapterPosition, material)
    }

    private fun onJsLessonSelected(material: Material) {
        jsLessonListener(bindingAdapterPosition, material)
    }
}
