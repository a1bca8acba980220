/*
 * Draws one step of a learning path that leads to publishing an app: a vertical line with top and
 * bottom circles, a publish button and its image. Every state arrives on ModuleViewModel.liveData
 * as ModuleData. onItemStateChanged first captures the two circle sub-bindings, then colors the
 * top circle and connector segments, sets the bottom circle's visibility, the button's alpha and
 * the shimmer. Tapping the button asks the view model to open a preview for the row's position.
 * The result returns on previewEvents and reaches the constructor's listener with that position
 * and the step's completion flag. The binding is held as its base type and cast to
 * PublishAppBinding at each use.
 */
package app.ui.learningpath

import android.view.View
import app.base.BaseViewHolder
import app.di.AppComponent
import app.home.model.ModuleData
import app.module.ModuleViewModel
import app.ui.binding.IconCircleBinding
import app.ui.binding.PublishAppBinding
import app.image.ImageLoader
import app.util.Event
import app.util.invisible
import app.util.setBackgroundTint
import app.util.show
import androidx.core.content.ContextCompat
import com.fendavo.R

/**
 * The listener gets the adapter position and whether the selected step is completed.
 */
class LearningPathItemViewHolder(
    binding: PublishAppBinding,
    private val itemSelectionListener: (Int, Boolean) -> Unit
) :
    BaseViewHolder(binding) {
    /**
     * Both circle bindings are assigned only in onItemStateChanged, and the update helpers read
     * them, so calling a helper before the first state arrives throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var layoutLearningPathCircleTop: IconCircleBinding;
    private lateinit var layoutLearningPathCircleBottom: IconCircleBinding;
    private fun updateTopCircle(isCompleted: Boolean, isCurrent: Boolean) {
        // The current step gets a lavender circle and icon background, a green top segment leading
        // into it and a gray center segment.
        if (isCurrent) {
            (binding as PublishAppBinding).viewCenter.setBackgroundColor(
                ContextCompat.getColor(
                    itemView.context,
                    R.color.gray100
                )
            )
            layoutLearningPathCircleTop.viewCircle.setBackgroundTint(itemView.context, R.color.lavender400)
            layoutLearningPathCircleTop.ivIcon.setBackgroundTint(itemView.context, R.color.lavender600)
            (binding as PublishAppBinding).viewTop.setBackgroundColor(
                ContextCompat.getColor(
                    itemView.context,
                    R.color.green900
                )
            )
        } else {
            // A completed step turns the circle and all three line segments green and shows the
            // white icon on a transparent background.
            if (isCompleted) {
                layoutLearningPathCircleTop.viewCircle.setBackgroundTint(itemView.context, R.color.green900)
                layoutLearningPathCircleTop.ivIcon.setBackgroundTint(itemView.context, R.color.transparent)
                layoutLearningPathCircleTop.ivIcon.setImageResource(R.drawable.ic_app_store_white)
                (binding as PublishAppBinding).viewTop.setBackgroundColor(
                    ContextCompat.getColor(
                        itemView.context,
                        R.color.green900
                    )
                )
                (binding as PublishAppBinding).viewCenter.setBackgroundColor(
                    ContextCompat.getColor(
                        itemView.context,
                        R.color.green900
                    )
                )
                (binding as PublishAppBinding).viewBottomChild.setBackgroundColor(
                    ContextCompat.getColor(
                        itemView.context,
                        R.color.green900
                    )
                )
            } else {
                (binding as PublishAppBinding).viewCenter.setBackgroundColor(
                    ContextCompat.getColor(
                        itemView.context,
                        R.color.gray100
                    )
                )
                // A step that is neither current nor completed is drawn entirely in gray.
                layoutLearningPathCircleTop.ivIcon.setBackgroundTint(itemView.context, R.color.transparent)
                layoutLearningPathCircleTop.viewCircle.setBackgroundTint(itemView.context, R.color.gray100)
                (binding as PublishAppBinding).viewTop.setBackgroundColor(ContextCompat.getColor(itemView.context, R.color.gray100))
                (binding as PublishAppBinding).viewBottomChild.setBackgroundColor(ContextCompat.getColor(itemView.context, R.color.gray100))
                layoutLearningPathCircleTop.ivIcon.setImageResource(R.drawable.ic_app_store_white)
            }
        }
    }

    private fun updateTopView(isFirst: Boolean) {
        // INVISIBLE rather than GONE keeps the segment's space, so the circles stay aligned with
        // rows that show it.
        if (isFirst) {
            (binding as PublishAppBinding).viewTop.visibility = View.INVISIBLE
        } else {
            (binding as PublishAppBinding).viewTop.visibility = View.VISIBLE
        }
    }

    private fun updateBottomCircle(isLast: Boolean, isExpanded: Boolean) {
        // The last row never shows the bottom segment; its center line and bottom circle appear
        // only while the row is expanded.
        if (isLast) {
            (binding as PublishAppBinding).viewBottomChild.visibility = View.INVISIBLE
            if (isExpanded) {
                (binding as PublishAppBinding).viewCenter.visibility = View.VISIBLE
                layoutLearningPathCircleBottom.clParent.show()
            } else {
                (binding as PublishAppBinding).viewCenter.visibility = View.INVISIBLE
                layoutLearningPathCircleBottom.clParent.invisible()
            }
        } else {
            (binding as PublishAppBinding).viewBottomChild.visibility = View.VISIBLE
            // A row that is not last never shows the bottom circle, but INVISIBLE keeps its space
            // in the layout.
            layoutLearningPathCircleBottom.clParent.invisible()
            (binding as PublishAppBinding).viewCenter.visibility = View.VISIBLE
        }
    }

    private fun resetCardAlpha() {
        (binding as PublishAppBinding).btnPublishApp.alpha = 1f
    }

    private fun onItemStateChanged(state: ModuleData) {
        // The publish image is a fixed remote asset, with gray shown until it loads.
        ImageLoader.with(itemView)
            .load("https://static.example/assets/apps_games_publish_1666190852901.png")
            .placeholder(R.color.gray)
            .into((binding as PublishAppBinding).ivPublishApp)
        // These two lines must stay ahead of the update calls below, which dereference the circle
        // bindings.
        layoutLearningPathCircleTop = (binding as PublishAppBinding).circleTop
        layoutLearningPathCircleBottom = (binding as PublishAppBinding).circleBottom
        updateTopView(state.isFirst)
        updateTopCircle(state.isCompleted, state.isCurrent)
        updateBottomCircle(state.isLast, state.isExpanded)
        // The button is dimmed to 0.4 here and only raised to 1 for completed or
        // published items.
        (binding as PublishAppBinding).btnPublishApp.alpha = 0.4f
        // Example: not completed and appInfo.published true gives 0.4 and then 1.0; not completed
        // with a null appInfo stays at 0.4; completed gives 1 whatever appInfo holds.
        if (state.isCompleted) {
            resetCardAlpha()
        }
        state.appInfo?.let {
            if (it.published) {
                (binding as PublishAppBinding).btnPublishApp.alpha = 1.0f
            }
        }

        // Only the current step shimmers; GONE takes the shimmer out of the layout for every other
        // step.
        if (state.isCurrent) {
            (binding as PublishAppBinding).shimmerFrameLayout.visibility = View.VISIBLE
        } else {
            (binding as PublishAppBinding).shimmerFrameLayout.visibility = View.GONE
        }
    }

    private fun onSelectionResult(result: Event<ModuleData>) {
        val state = result.data
        state?.let {
            // The listener fires only when the event carries data, and the completion flag comes
            // from that data, not from the state last bound to the view.
            itemSelectionListener.invoke(bindingAdapterPosition, state.isCompleted)
        }
    }

    /**
     * The click passes only the position; the listener is reached later through previewEvents.
     */
    private fun onItemClick(view: View?) {
        (viewModel as ModuleViewModel).openPreview(bindingAdapterPosition)
    }

    override fun injectComponent(viewHolderComponent: AppComponent) {
        viewHolderComponent.inject(this)
    }

    override fun observeViewModel() {
        super.observeViewModel()
        (viewModel as ModuleViewModel).liveData.observe(this) { onItemStateChanged(it as ModuleData) }
        (viewModel as ModuleViewModel).previewEvents.observe(this) { onSelectionResult(it) }
    }

    /**
     * Only the publish button is clickable, and it starts dimmed at 0.4 before any state arrives,
     * matching the default that onItemStateChanged applies.
     */
    override fun setupItemView(view: View) {
        (binding as PublishAppBinding).btnPublishApp.setOnClickListener {
            onItemClick(it)
        }
        (binding as PublishAppBinding).btnPublishApp.alpha = 0.4f
    }
}
