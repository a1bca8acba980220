/*
 * Renders one chapter card and routes taps on it. Every liveData emission from ConceptViewModel
 * rebinds the whole card: markers, icon, stroke and colors. A tap takes a round trip: onItemClick
 * asks the view model to select the chapter, the resulting chapterEvent reaches onChapterClicked,
 * and only then is itemSelectionListener invoked with this holder's position.
 */
package app.home.concept

import android.graphics.Color
import android.view.View
import androidx.core.content.ContextCompat
import app.base.BaseViewHolder
import app.di.AppComponent
import app.image.ImageLoader
import app.ui.binding.ConceptItemBinding
import app.util.Resource
import app.util.setCornerRadius
import app.util.ViewHelper
import com.fendavo.R
import com.fendavo.data.remote.response.Chapter

class LanreDexViewHolder(
    binding: ConceptItemBinding,
    fetchItemSize: () -> Int,
    private val itemSelectionListener: (Int, Chapter) -> Unit,
) : BaseViewHolder(binding, { fetchItemSize() }) {

    // Currently applies nothing to the item views.
    private fun applyBackgroundColors(startColor: String, endColor: String) = (binding as ConceptItemBinding).run {
    }

    private fun bindChapter(chapter: Chapter) = (binding as ConceptItemBinding).run {
        // prepareState is called before any chapter flag below is read, and refreshState only
        // after the card views are set.
        chapter.prepareState()

        // endView and marginView follow isLast, while completedIcon below follows a progress of
        // exactly 100.
        if (chapter.isLast) {
            endView.run(ViewHelper::show)
            marginView.run(ViewHelper::show)
        } else {
            endView.run(ViewHelper::hide)
            marginView.run(ViewHelper::hide)
        }

        conceptName.text = chapter.title
        // A locked chapter loads a gray drawable instead of its icon, shows lockIcon and
        // statusLayout, and hides completedIcon whatever its progress.
        if (chapter.isLocked) {
            ImageLoader.with(itemView)
                .load(R.drawable.background_gray)
                .placeholder(R.drawable.background_gray)
                .error(R.drawable.background_gray)
                .into(conceptIcon)

            lockIcon.run(ViewHelper::show)
            completedIcon.run(ViewHelper::hide)
            statusLayout.run(ViewHelper::show)
        } else {
            ImageLoader.with(itemView)
                .load(chapter.icon)
                .placeholder(R.drawable.background_gray)
                .error(R.drawable.background_gray)
                .into(conceptIcon)

            // An unlocked chapter at 99 hides statusLayout, so the status area appears only when
            // the chapter is complete.
            if (chapter.progressPct == 100L) {
                statusLayout.visibility = View.VISIBLE
                completedIcon.visibility = View.VISIBLE
            } else {
                statusLayout.run(ViewHelper::hide)
                completedIcon.run(ViewHelper::hide)
            }
            lockIcon.run(ViewHelper::hide)
        }

        setCornerRadius(
            conceptIcon,
            root.resources.getDimension(R.dimen.dimen_20)
        )

        // The current chapter gets the animation, a white400 background and a stroke in its own
        // darkColor, or orange400 when darkColor is null. Every other chapter gets a transparent
        // stroke and background.
        if (chapter.isCurrent) {
            currentLessonLottie.run(ViewHelper::show)
            if (chapter.darkColor == null) {
                card.setStrokeColor(ContextCompat.getColor(root.context, R.color.orange400))
            } else {
                card.setStrokeColor(Color.parseColor(chapter.darkColor!!))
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

        // Both colors must be set for them to be used; if either is null, both arguments fall back
        // to the same fixed value.
        if (chapter.darkColor != null && chapter.lightColor != null) {
            applyBackgroundColors(chapter.darkColor!!, chapter.lightColor!!)
        } else {
            applyBackgroundColors("#1F000000", "#1F000000")
        }
        container.run(ViewHelper::show)
    }

    private fun onChapterChanged(chapter: Chapter?) {
        // Each emission rebinds the whole card, which is why bindChapter sets every view state
        // explicitly in both branches.
        bindChapter(chapter!!)
    }

    private fun onChapterClicked(resource: Resource) {
        // An event whose data is null is ignored.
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
            liveData.observe(this@LanreDexViewHolder) { onChapterChanged(it as Chapter?) }
            chapterEvent.observe(this@LanreDexViewHolder, ::onChapterClicked)
        }
    }

    override fun setupItemView(view: View) {
        view.setOnClickListener(::onItemClick)
    }
}
