/*
 * Draws one step of a vertical learning path: a circle with connector lines above, through and
 * below it, plus a second circle shown only under an expanded last step. The holder observes
 * ModuleViewModel's liveData, and each ModuleData emission goes through bindState, which sets line
 * visibility from the position flags and then colors from the progress flags. A tap on clTryGame
 * reports the holder's adapter position to itemSelectionListener.
 */
package learningpath2

import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import app.base.BaseViewHolder
import app.di.AppComponent
import app.home.model.ModuleData
import app.module.ModuleViewModel
import app.ui.binding.IconCircleBinding as CircleBinding
import app.ui.binding.TryAppBinding
import app.util.invisible
import app.util.setBackgroundTint
import app.util.show
import com.fendavo.R

class LearningPathViewHolder(binding: TryAppBinding, private val itemSelectionListener: (Int, Boolean) -> Unit) :
    BaseViewHolder(binding) {

    /**
     * Both circle bindings are lateinit and are assigned only in bindState, so any method that
     * touches them must run after bindState has assigned them.
     */
    private lateinit var layoutLearningPathCircleTop: CircleBinding
    private lateinit var layoutLearningPathCircleBottom: CircleBinding

    /**
     * The first step has nothing above it, so its top connector is set to INVISIBLE, which keeps
     * its layout space; every other step shows it again.
     */
    private fun setTopViewVisible(isFirst: Boolean) {
        if (isFirst) (binding as TryAppBinding).viewTop.visibility = View.INVISIBLE
        else (binding as TryAppBinding).viewTop.visibility = View.VISIBLE
    }

    /**
     * A last step always hides the bottom connector, then shows the center line and bottom circle
     * when expanded or hides both when collapsed; any other step shows the connector and center
     * line and hides the bottom circle.
     */
    private fun updateBottomViews(isLast: Boolean, isExpanded: Boolean) {
        if (isLast) {
            (binding as TryAppBinding).viewBottomChild.visibility = View.INVISIBLE
            if (isExpanded) {
                (binding as TryAppBinding).viewCenter.visibility = View.VISIBLE
                layoutLearningPathCircleBottom.clParent.show()
            } else {
                (binding as TryAppBinding).viewCenter.visibility = View.INVISIBLE
                layoutLearningPathCircleBottom.clParent.invisible()
            }
        } else {
            (binding as TryAppBinding).viewBottomChild.visibility = View.VISIBLE
            layoutLearningPathCircleBottom.clParent.invisible()
            (binding as TryAppBinding).viewCenter.visibility = View.VISIBLE
        }
    }

    /**
     * A completed item paints all three connectors green900 and shows a check icon. The current
     * item greens only the line above it and leaves the center line gray100. Any other item has
     * its circle tinted and all three connectors gray100.
     */
    private fun updateCircleState(isCompleted: Boolean, isCurrent: Boolean) {
        // isCurrent is read only when isCompleted is false, so a step that is both completed and
        // current gets the completed look.
        if (isCompleted) {
            layoutLearningPathCircleTop.viewCircle.setBackgroundTint(itemView.context, R.color.green900)
            layoutLearningPathCircleTop.ivIcon.setBackgroundTint(itemView.context, R.color.transparent)
            layoutLearningPathCircleTop.ivIcon.setImageResource(R.drawable.ic_right_check)
            (binding as TryAppBinding).viewTop.setBackgroundColor(ContextCompat.getColor(itemView.context, R.color.green900))
            (binding as TryAppBinding).viewCenter.setBackgroundColor(ContextCompat.getColor(itemView.context, R.color.green900))
            (binding as TryAppBinding).viewBottomChild.setBackgroundColor(ContextCompat.getColor(itemView.context, R.color.green900))
        } else {
            // Clears a check icon that an earlier completed emission may have set on this same
            // view, since the other branches only tint the icon and never replace its image.
            layoutLearningPathCircleTop.ivIcon.setImageDrawable(null)
            (binding as TryAppBinding).viewCenter.setBackgroundColor(ContextCompat.getColor(itemView.context, R.color.gray100))
            (binding as TryAppBinding).viewBottomChild.setBackgroundColor(ContextCompat.getColor(itemView.context, R.color.gray100))
            if (isCurrent) {
                layoutLearningPathCircleTop.viewCircle.setBackgroundTint(itemView.context, R.color.lavender400)
                layoutLearningPathCircleTop.ivIcon.setBackgroundTint(itemView.context, R.color.lavender600)
                (binding as TryAppBinding).viewTop.setBackgroundColor(ContextCompat.getColor(itemView.context, R.color.green900))
            } else {
                layoutLearningPathCircleTop.ivIcon.setBackgroundTint(itemView.context, R.color.white400)
                layoutLearningPathCircleTop.viewCircle.setBackgroundTint(itemView.context, R.color.gray100)
                (binding as TryAppBinding).viewTop.setBackgroundColor(ContextCompat.getColor(itemView.context, R.color.gray100))
            }
        }
    }

    // Reports a click on the item to the selection listener
    override fun setupItemView(view: View) {
        (binding as TryAppBinding).clTryGame.setOnClickListener { onButtonClicked(it) }
    }

    private fun bindState(data: ModuleData) {
        // These must be assigned before the helpers below run, because updateBottomViews and
        // updateCircleState read them and would otherwise throw
        // UninitializedPropertyAccessException.
        layoutLearningPathCircleTop = (binding as TryAppBinding).circleTop
        layoutLearningPathCircleBottom = (binding as TryAppBinding).circleBottom
        setTopViewVisible(data.isFirst)
        updateBottomViews(data.isLast, data.isExpanded)
        updateCircleState(data.isCompleted, data.isCurrent)
    }

    private fun onButtonClicked(view: View) {
        // Reads adapterPosition at click time rather than using a position captured at bind time,
        // and always passes true as the flag.
        itemSelectionListener.invoke(adapterPosition, true)
    }

    override fun injectComponent(viewHolderComponent: AppComponent) {
        viewHolderComponent.inject(this)
    }

    /**
     * The casts throw ClassCastException if another view model type or payload arrives, and each
     * emission rebinds the whole row.
     */
    override fun observeViewModel() {
        super.observeViewModel()
        (viewModel as ModuleViewModel).liveData.observe(this, Observer { bindState(it as ModuleData) })
    }
}
