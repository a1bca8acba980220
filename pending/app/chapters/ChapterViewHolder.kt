/*
 * Shows one chapter as a card row and turns a tap into a selection report. A tap asks
 * ChapterViewModel to select the chapter, and the chapterResult observer then passes the chapter,
 * with this holder's position, to the listener given at construction. Chapter changes arriving on
 * the view model's liveData redraw the row through bindChapter. bindChapter sets each view in both
 * branches of every check, so a reused row carries nothing over.
 */
package app.chapters

import android.graphics.Color
import android.graphics.PorterDuff
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import app.base.BaseViewHolder
import app.ui.binding.ItemConceptBinding
import com.fendavo.R
import com.fendavo.data.remote.response.Chapter
import app.di.AppComponent
import image.ImageLoader
import app.util.Resource2
import util.hide
import util.show

class ChapterViewHolder(binding: ItemConceptBinding, fetchItemSize: () -> Int, private val conceptItemSelectionListener: (Int, Chapter) -> Unit) : BaseViewHolder(binding, fetchItemSize) {
    override fun injectComponent(viewHolderComponent: AppComponent) {
        viewHolderComponent.injectChapterViewHolder(this)
    }

    override fun setupItemView(view: View) {
        view.setOnClickListener {
            onItemClick(it)
        }
    }

    // Both dividers take the end colour
    private fun applyBackgroundColor(startColor: String, endColor: String) {
        val binding = (binding as ItemConceptBinding)
        binding.topDivider.setBackgroundColor(Color.parseColor(endColor))
        binding.viewBottom.setBackgroundColor(Color.parseColor(endColor))
    }

    private fun bindChapter(lanreDex: Chapter) {
        val binding = (binding as ItemConceptBinding)
        // The bottom divider appears only on the last chapter.
        if (lanreDex.isLast) {
            binding.viewBottom.show()
        } else {
            binding.viewBottom.hide()
        }

        binding.lanreDexName.text = lanreDex.title
        // Both branches load the same image with a gray placeholder and error image; locking only
        // adds the lock icon and its background.
        if (lanreDex.isLocked) {
            ImageLoader.with(context).load(lanreDex.imageUrl).placeholder(R.drawable.background_gray)
                .error(R.drawable.background_gray).into(binding.lanreDexIcon)
            binding.ivLock.show()
            binding.mcvLockBg.show()

            // This hide is undone below when progress is 100, so a locked chapter at 100 still
            // shows the completed mark.
            binding.ivCompleted.hide()
        } else {
            ImageLoader.with(context).load(lanreDex.imageUrl).placeholder(R.drawable.background_gray)
                .error(R.drawable.background_gray).into(binding.lanreDexIcon)
            binding.ivLock.hide()
            binding.mcvLockBg.hide()
        }

        // Progress must equal exactly 100; any other value, including one above 100, hides the
        // completed mark.
        if (lanreDex.progress == 100L) {
            binding.ivCompleted.isVisible = true
        } else {
            binding.ivCompleted.hide()
        }

        // The current chapter gets an orange stroke and an orange-tinted next arrow; other
        // chapters get a gray stroke and no arrow, and the card background is white400 either way.
        if (lanreDex.isCurrent) {
            binding.card.setStrokeColor(
                ContextCompat.getColor(
                    binding.root.context,
                    R.color.orange400
                )
            )
            binding.card.setCardBackgroundColor(
                ContextCompat.getColor(
                    binding.root.context,
                    R.color.white400
                )
            )
            binding.ivNext.setColorFilter(
                ContextCompat.getColor(binding.root.context, R.color.orange400),
                PorterDuff.Mode.MULTIPLY
            )
            binding.ivNext.show()

        } else {
            binding.ivNext.hide()
            binding.card.setStrokeColor(
                ContextCompat.getColor(
                    binding.root.context,
                    R.color.gray100
                )
            )
            binding.card.setCardBackgroundColor(
                ContextCompat.getColor(
                    binding.root.context,
                    R.color.white400
                )
            )
        }

        // Both colours are needed; if either is null, one fixed default colour is used for both
        // dividers.
        if (lanreDex.startColor != null && lanreDex.endColor != null)
            applyBackgroundColor(
                lanreDex.startColor!!,
                lanreDex.endColor!!
            )
        else
            applyBackgroundColor(
                "#1F000000",
                "#1F000000",
            )
        binding.clParent.show()
    }

    override fun observeViewModel() {
        super.observeViewModel()
        (viewModel as ChapterViewModel).liveData.observe(this) {
            onChapterChanged(it as Chapter)
        }
        (viewModel as ChapterViewModel).chapterResult.observe(this) {
            onChapterResult(it)
        }
    }

    private fun onChapterChanged(chapter: Chapter) {
        bindChapter(chapter)
    }

    private fun onChapterResult(result: Resource2<Chapter>) {
        // A result without data is dropped, so no selection is reported.
        result.data?.let {
            conceptItemSelectionListener(getItemPosition(), it)
        }
    }

    private fun onItemClick(view: View) {
        (viewModel as ChapterViewModel).selectChapter(getItemPosition())
    }
}
