/*
 * Shows one chapter preview tile and turns taps into selections through its LanreDexViewModel. A
 * tap on the tile or its start button calls openLesson, the view model posts previewEvent, and the
 * observer here passes the preview and this holder's adapter position to the adapter's listener.
 * The view model's liveData, not the adapter, also drives binding through bindPreview.
 */
package app.ui.lanredex

import android.view.View

import androidx.core.content.ContextCompat

import com.fendavo.R
import com.fendavo.data.remote.response.StreamModuleTaskTopicChapterPreview

import app.base.BaseViewHolder

import app.di.AppComponent

import app.image.ImageLoader

import app.ui.binding.ItemLanreDexPreviewBinding

import app.util.hide
import app.util.setCornerRadius
import app.util.show

class LanreDexViewHolder(
    binding: ItemLanreDexPreviewBinding,
    fetchItemSize: () -> Int,
    private var itemSelectionListener: (position: Int, StreamModuleTaskTopicChapterPreview) -> Unit
) : BaseViewHolder(
    binding,
    { fetchItemSize() }
) {

    override fun injectComponent(viewHolderComponent: AppComponent) {
        viewHolderComponent.inject(this)
    }

    override fun observeViewModel() {
        super.observeViewModel()
        val lanreDexViewModel = viewModel as LanreDexViewModel
        lanreDexViewModel.liveData.observe(this) { preview ->
            bindPreview(preview as StreamModuleTaskTopicChapterPreview)
        }
        // Events whose data is null are ignored, so no selection reaches the listener.
        lanreDexViewModel.previewEvent.observe(this) { resource ->
            resource.data?.let {
                itemSelectionListener.invoke(
                    adapterPosition,
                    it
                )
            }
        }
    }

    override fun setupItemView(view: View) {
        // The whole tile and btnStart both lead to the same openLesson call. adapterPosition is
        // read at click time, so a tile that has moved reports its current slot.
        view.setOnClickListener {
            (viewModel as LanreDexViewModel).openLesson(adapterPosition)
        }
        with(binding as ItemLanreDexPreviewBinding) {
            btnStart.setOnClickListener {
                (viewModel as LanreDexViewModel).openLesson(adapterPosition)
            }
        }
    }

    private fun bindPreview(preview: StreamModuleTaskTopicChapterPreview) {
        with(binding as ItemLanreDexPreviewBinding) {
            tvLanreDexName.text = preview.title
            ImageLoader.with(itemView)
                .load(preview.icon)
                .placeholder(R.drawable.background_gray)
                .error(R.drawable.background_gray)
                .into(ivLanreDexIcon)

            setCornerRadius(
                ivLanreDexIcon, root.resources.getDimension(R.dimen.dimen_20)
            )
            // Both branches set the background and toggle each view, because holders are reused.
            // Without the else branch, a tile that was once current would keep the orange border,
            // the animation and the start button after it is rebound to another preview.
            if (preview.isCurrent) {
                clSubParent.background =
                    ContextCompat.getDrawable(
                        itemView.context,
                        R.drawable.background_orange_bordered_button
                    )
                currentLessonLottie.show()
                btnStart.show()
                tvYouAreHere.show()
            } else {
                btnStart.hide()
                currentLessonLottie.hide()
                tvYouAreHere.hide()
                clSubParent.background =
                    ContextCompat.getDrawable(
                        itemView.context,
                        R.drawable.brackground_transparent_no_stroke
                    )
            }
            container.show()
        }

    }

}
