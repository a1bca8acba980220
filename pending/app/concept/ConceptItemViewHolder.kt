/*
 * Binds one concept preview into a card and turns taps into selections. A tap asks
 * ConceptPreviewViewModel to select its current preview. The model then emits on selectedPreview,
 * and the observer here passes that preview and this holder's adapter position to the callback
 * supplied by ConceptHomePreviewAdapter. The view model is cast to ConceptPreviewViewModel
 * wherever it is used, so the holder must be given one or the cast throws.
 */
package app.concept

import androidx.core.content.ContextCompat
import app.base.BaseViewHolder
import app.di.AppComponent
import app.image.ImageLoader
import app.ui.binding.ConceptItemBinding
import app.util.Resource2
import app.util.ShapeableImageUtils
import app.util.hide
import app.util.show
import android.view.View
import com.fendavo.R
import com.fendavo.data.remote.response.StreamModuleTaskTopicChapterPreview

class ConceptItemViewHolder(
    binding: ConceptItemBinding,
    fetchItemSize: () -> Int,
    private val itemSelectionListener: (Int, StreamModuleTaskTopicChapterPreview) -> Unit
) : BaseViewHolder(binding, fetchItemSize) {

    override fun injectComponent(viewHolderComponent: AppComponent) {
        viewHolderComponent.inject(this)
    }

    override fun observeViewModel() {
        super.observeViewModel()
        (viewModel as ConceptPreviewViewModel).liveData.observe(this) { lessonPreview ->
            onLessonPreview(lessonPreview)
        }
        (viewModel as ConceptPreviewViewModel).selectedPreview.observe(this) { resource ->
            onLessonSelected(resource)
        }
    }

    override fun setupItemView(view: View) {
        view.setOnClickListener { onLessonClicked(it) }
    }

    private fun onLessonPreview(lessonPreview: StreamModuleTaskTopicChapterPreview) {
        bindLessonPreview(lessonPreview)
    }

    private fun onLessonSelected(resource: Resource2) {
        (resource.data as StreamModuleTaskTopicChapterPreview?)?.let {

            itemSelectionListener(bindingAdapterPosition, it)
        }
    }

    private fun onLessonClicked(view: View) {
        (viewModel as ConceptPreviewViewModel).selectCurrentPreview(bindingAdapterPosition)
    }

    private fun bindLessonPreview(lesson: StreamModuleTaskTopicChapterPreview) {
        with(binding as ConceptItemBinding) {
            // Both branches set viewEnd and viewMargin, so a holder bound again for another
            // position does not keep the state of its previous item.
            if (lesson.isLast) {
                show(viewEnd)
                show(viewMargin)
            } else {
                hide(viewEnd)
                hide(viewMargin)
            }
            conceptName.text = lesson.title
            ImageLoader.with(itemView)
                .load(lesson.imageUrl).placeholder(R.drawable.background_gray)
                .error(R.drawable.background_gray).into(ivLanreDexIcon)
            // Everything from here down is set to the same fixed state on every bind, whatever the
            // lesson holds.
            hide(ivLock)
            // The corner radius comes from the dimen_20 resource, converted to pixels by
            // getDimension.
            ShapeableImageUtils.setCornerRadius(
                ivLanreDexIcon, root.resources.getDimension(R.dimen.dimen_20)
            )

            hide(currentLessonLottie)
            card.setStrokeColor(
                ContextCompat.getColor(
                    root.context, R.color.transparent
                )
            )
            card.setCardBackgroundColor(
                ContextCompat.getColor(
                    root.context, R.color.transparent
                )
            )
            hide(viewLeft)
            hide(viewRight)
            show(clParent)

        }
    }
}
