/*
 * Binds one chapter tile in a grid and turns taps on it into a chapter selection. The
 * LanreDexViewModel feeds the holder a Chapter through liveData, and bindChapter draws it as a
 * locked, completed or current tile. A tap on the tile or its start button makes the view model
 * publish that chapter into selectedChapter. The holder's own observer of selectedChapter then
 * passes the chapter, with adapterPosition, to the listener given at construction. Selection
 * therefore goes from the view to the view model and back before it reaches the adapter.
 */
package app.lanredex

import android.view.View
import androidx.core.content.ContextCompat
import app.base.BaseViewHolder
import app.di.AppComponent
import app.image.ImageLoader
import app.ui.binding.LanreDexItemBinding
import app.util.Resource2
import app.util.ShapeableImageUtils
import app.util.ViewHelper
import com.fendavo.R
import com.fendavo.data.remote.response.Chapter

class ChapterViewHolder(binding: LanreDexItemBinding, fetchItemSize: () -> Int, private val lanreDexItemSelectionListener: (position: Int, chapter: Chapter) -> Unit) : BaseViewHolder(binding, fetchItemSize) {

    override fun injectComponent(viewHolderComponent: AppComponent) {
        viewHolderComponent.inject(this)
    }

    override fun observeViewModel() {
        super.observeViewModel()
        (viewModel as LanreDexViewModel).liveData.observe(this){
            onChapterChanged(it as Chapter)
        }
        (viewModel as LanreDexViewModel).selectedChapter.observe(this) {
            onChapterLoaded(it)
        }
    }

    override fun setupItemView(view: View) {
        view.setOnClickListener(::onItemClick)
        (binding as LanreDexItemBinding).btnStart.setOnClickListener(::onButtonClick)
    }

    private fun onChapterChanged(chapter: Chapter) {
        bindChapter(chapter)
    }

    /**
     * Only a non-null chapter in the emitted value reaches the listener. The position is the
     * holder's adapterPosition when the value is emitted, not when the tap happened.
     */
    private fun onChapterLoaded(resource2: Resource2<*>) {
        (resource2.data as Chapter?)?.let { chapter ->
            lanreDexItemSelectionListener.invoke(adapterPosition, chapter)
        }
    }

    private fun onItemClick(view: View) {
        (viewModel as LanreDexViewModel).publishSelectedChapter(adapterPosition)
    }

    /**
     * Behaves exactly like a tap on the whole tile, so both routes publish the same chapter.
     */
    private fun onButtonClick(view: View) {
        (viewModel as LanreDexViewModel).publishSelectedChapter(adapterPosition)
    }

    private fun bindChapter(chapter: Chapter) {
        with(binding as LanreDexItemBinding){
            tvLanreDexName.text = chapter.name
            // A locked chapter gets the gray drawable instead of its image and shows only the lock
            // in the status area, even if its progress is 100.
            if(chapter.isLocked) {
                ImageLoader.with(itemView)
                    .load(R.drawable.background_gray)
                    .placeholder(R.drawable.background_gray)
                    .error(R.drawable.background_gray)
                    .into(ivLanreDexIcon)
                clStatus.visibility = View.VISIBLE
                ivLock.visibility = View.VISIBLE
                ivCompleted.visibility = View.GONE
            } else {
                ImageLoader.with(itemView)
                    .load(chapter.imageUrl)
                    .placeholder(R.drawable.background_gray)
                    .error(R.drawable.background_gray)
                    .into(ivLanreDexIcon)
                // Completion needs progress of exactly 100. For example, a progress of 99 hides
                // both the status area and the completed mark.
                if(chapter.progress == 100L){
                    clStatus.visibility = View.VISIBLE
                    ivCompleted.visibility = View.VISIBLE
                } else {
                    clStatus.visibility = View.GONE
                    ivCompleted.visibility = View.GONE
                }
                ivLock.visibility = View.GONE
            }
            // Reapplied on every bind, using the dimen_20 value that getDimension has already
            // converted to pixels.
            ShapeableImageUtils.setCornerRadius(
                ivLanreDexIcon,
                root.resources.getDimension(R.dimen.dimen_20)
            )
            // Both branches set the background and all three views, so a reused item view never
            // keeps the current-chapter look of an earlier chapter.
            if (chapter.isCurrent) {
                clSubParent.background = ContextCompat.getDrawable(
                    itemView.context,
                    R.drawable.background_orange_bordered_button
                )
                ViewHelper.show(currentLessonLottie)
                ViewHelper.show(btnStart)
                ViewHelper.show(tvYouAreHere)
            } else {
                ViewHelper.hide(btnStart)
                ViewHelper.hide(currentLessonLottie)
                ViewHelper.hide(tvYouAreHere)
                clSubParent.background = ContextCompat.getDrawable(
                    itemView.context,
                    R.drawable.brackground_transparent_no_stroke
                )
            }
            ViewHelper.show(clParent)
        }
    }
}
