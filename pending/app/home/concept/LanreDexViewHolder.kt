package app.home.concept

import android.graphics.Color
import android.view.View
import androidx.core.content.ContextCompat
import app.base.BaseViewHolder
import app.di.AppComponent
import app.image.ImageLoader
import app.ui.binding.ConceptItemBinding
import app.util.Resource
import app.util.ShapeableImageUtils
import app.util.ViewHelper
import com.fendavo.R
import com.fendavo.data.remote.response.Chapter

class LanreDexViewHolder(
    binding: ConceptItemBinding,
    fetchItemSize: () -> Int,
    private val itemSelectionListener: (Int, Chapter) -> Unit,
) : BaseViewHolder(binding, fetchItemSize) {

    // Currently applies nothing to the item views.
    private fun applyBackgroundColors(startColor: String, endColor: String) = (binding as ConceptItemBinding).run {
    }

    /**
     * prepareState is called before any state is read; refreshState is called again before the
     * border and secondary colors are read below.
     */
    private fun bindChapter(chapter: Chapter) = (binding as ConceptItemBinding).run {
        chapter.prepareState()

        // viewEnd and viewMargin follow isCompleted, while ivCompleted below follows a progress of
        // exactly 100.
        if (chapter.isCompleted()) {
            viewEnd.run(ViewHelper::show)
            viewMargin.run(ViewHelper::show)
        } else {
            viewEnd.run(ViewHelper::hide)
            viewMargin.run(ViewHelper::hide)
        }

        conceptName.text = chapter.getTitle()
        // Locked chapters never load the chapter's image URL, and they always show the lock with
        // the completed badge hidden.
        if (chapter.isLocked()) {
            ImageLoader.with(itemView)
                .L(R.drawable.background_gray)
                .c0(R.drawable.background_gray)
                .l(R.drawable.background_gray)
                .F0(ivLanreDexIcon)

            ivLock.run(ViewHelper::show)
            ivCompleted.run(ViewHelper::hide)
            clStatus.run(ViewHelper::show)
        } else {
            ImageLoader.with(itemView)
                .w(chapter.getImageUrl())
                .c0(R.drawable.background_gray)
                .l(R.drawable.background_gray)
                .F0(ivLanreDexIcon)

            if (chapter.getProgress() == 100L) {
                clStatus.visibility = View.VISIBLE
                ivCompleted.visibility = View.VISIBLE
            } else {
                clStatus.run(ViewHelper::hide)
                ivCompleted.run(ViewHelper::hide)
            }
            ivLock.run(ViewHelper::hide)
        }

        ShapeableImageUtils.setCornerRadius(
            ivLanreDexIcon,
            root.resources.getDimension(R.dimen.dimen_20)
        )

        if (chapter.isCurrent()) {
            currentLessonLottie.run(ViewHelper::show)
            if (chapter.getBorderColor() == null) {
                card.setStrokeColor(ContextCompat.getColor(root.context, R.color.orange400))
            } else {
                // Color.parseColor throws IllegalArgumentException for a string it cannot parse,
                // so a malformed border color fails the bind.
                card.setStrokeColor(Color.parseColor(chapter.getBorderColor()!!))
            }
            card.setCardBackgroundColor(
                ContextCompat.getColor(root.context, R.color.white400)
            )
        } else {
            currentLessonLottie.run(ViewHelper::hide)
            card.setStrokeColor(
                ContextCompat.getColor(
                    root.context,
                    R.color.transparent
                )
            )
            card.setCardBackgroundColor(
                ContextCompat.getColor(
                    root.context,
                    R.color.transparent
                )
            )
        }
        chapter.refreshState()

        // Both colors are needed; if either is null, the same fallback is passed for both.
        if (chapter.getBorderColor() != null && chapter.getSecondaryColor() != null) {
            applyBackgroundColors(chapter.getBorderColor()!!, chapter.getSecondaryColor()!!)
        } else {
            applyBackgroundColors("#1F000000", "#1F000000")
        }
        clParent.run(ViewHelper::show)
    }

    /**
     * A null emission throws a NullPointerException here.
     */
    private fun onChapterChanged(chapter: Chapter?) {
        bindChapter(chapter!!)
    }

    /**
     * Last step of a click: onItemClick asks the view model, which sends its chapter back through
     * chapterEvent. The position is read at delivery, so it reflects where the holder sits then.
     */
    private fun onChapterClicked(resource: Resource) {
        val chapter = resource.data as Chapter?
        if (chapter != null) {
            itemSelectionListener.invoke(getPosition(), chapter)
        }
    }

    private fun onItemClick(view: View) {
        (viewModel as ConceptViewModel).selectChapter(getPosition())
    }

    override fun injectComponent(viewHolderComponent: AppComponent) {
        viewHolderComponent.inject(this)
    }

    override fun observeViewModel() {
        super.observeViewModel()
        (viewModel as ConceptViewModel).run {
            liveData.observe(this@LanreDexViewHolder, ::onChapterChanged)
            chapterEvent.observe(this@LanreDexViewHolder, ::onChapterClicked)
        }
    }

    override fun setupItemView(view: View) {
        view.setOnClickListener(::onItemClick)
    }
}
