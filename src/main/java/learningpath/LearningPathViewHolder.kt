/*
 * Draws one row of the learning path from the ModuleData that the row's ModuleViewModel publishes.
 * Each liveData emission runs bindState, which loads the certificate image and then sets the
 * connector lines, the top and bottom circles, the button's opacity and the shimmer from the
 * module's flags. The top circle and the line colors follow isCertificateGenerated before
 * isCurrent, while visibility follows isFirst, isLast and isExpanded. A tap on the button asks the
 * view model to open the detail for this position. Each detailEvents emission that carries data
 * reports the position and the completion flag to the listener.
 */
package learningpath

import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import app.base.BaseViewHolder
import app.di.AppComponent
import app.home.model.ModuleData
import app.image.ImageLoader
import app.module.ModuleViewModel
import app.ui.binding.CertificateItemBinding
import app.ui.binding.IconCircleBinding
import app.util.Event
import app.util.invisible
import app.util.setBackgroundTint
import app.util.show as visible
import com.fendavo.R

/**
 * Row for one module on the learning path. The listener gets the value of bindingAdapterPosition and whether the
 * module's quiz is completed.
 */
class LearningPathViewHolder(
    binding: CertificateItemBinding,
    private val itemSelectionListener: (position: Int, isQuizCompleted: Boolean) -> Unit
) : BaseViewHolder(binding) {

    /**
     * Bindings of the two circle views, assigned at the start of every bindState.
     * applyTopCircleState and applyBottomState read them, so calling either before the first
     * bindState throws UninitializedPropertyAccessException.
     */
    private lateinit var layoutLearningPathCircleTop: IconCircleBinding
    private lateinit var layoutLearningPathCircleBottom: IconCircleBinding

    /**
     * Applies one ModuleData to the whole row. The image load and the circle assignments come
     * first because the apply steps below use the circle bindings.
     */
    private fun bindState(state: ModuleData) {
        ImageLoader.withView(itemView)
            .load("https://static-assets.example/assets/apps_games_certificate_1666190828035.png")
            .placeholder(R.color.gray)
            .into((binding as CertificateItemBinding).ivCertificate)

        layoutLearningPathCircleTop = (binding as CertificateItemBinding).viewCircleTop
        layoutLearningPathCircleBottom = (binding as CertificateItemBinding).viewCircleBottom

        // setTopViewVisibility only shows or hides viewTop; applyTopCircleState, called next, sets
        // its color.
        setTopViewVisibility(state.isFirst)
        applyTopCircleState(state.isCertificateGenerated, state.isCurrent)
        applyBottomState(state.isLast, state.isExpanded)
        applyButtonAlpha(state.isCompleted)

        // Only the current module shimmers, and every other row turns the shimmer off.
        if (state.isCurrent)
            (binding as CertificateItemBinding).shimmerFrameLayout.isVisible = true
        else
            (binding as CertificateItemBinding).shimmerFrameLayout.isVisible = false
    }

    /**
     * Events whose data is null are dropped. Otherwise the listener gets the holder's current
     * adapter position and the module's isCompleted, which arrives as its isQuizCompleted
     * argument.
     */
    private fun onSelectionChanged(data: Event<ModuleData>){
        data.data?.let {
            itemSelectionListener(bindingAdapterPosition, it.isCompleted)
        }
    }

    /**
     * Uses bindingAdapterPosition at click time, so the view model gets the row's current position
     * rather than the position it had when it was bound.
     */
    private fun onItemClicked(view: View) {
        (viewModel as ModuleViewModel).openDetail(bindingAdapterPosition)
    }

    override fun injectComponent(viewHolderComponent: AppComponent) {
        viewHolderComponent.inject(this)
    }

    /**
     * Calls the base setup first, then observes with this holder as lifecycle owner. liveData
     * rebinds the row on every emission, and detailEvents feeds onSelectionChanged.
     */
    override fun observeViewModel() {
        super.observeViewModel()
        (viewModel as ModuleViewModel).liveData.observe(this) { bindState(it as ModuleData) }
        (viewModel as ModuleViewModel).detailEvents.observe(this) { onSelectionChanged(it) }
    }

    override fun setupItemView(view: View) {
        (binding as CertificateItemBinding).btnCertificate.setOnClickListener(::onItemClicked)
        // Every row starts dimmed at 0.4. applyButtonAlpha sets 1 for completed modules and 0.4
        // for the others.
        (binding as CertificateItemBinding).btnCertificate.alpha = 0.4f
    }

    /**
     * Colors the top circle, its icon and the three connector lines. A generated certificate takes
     * precedence over isCurrent, so a module with both flags set is drawn all green. Otherwise
     * viewCenter and viewBottomChild are gray, and isCurrent chooses between a lavender circle
     * with a green line above it and a gray circle with a gray line above it.
     */
    private fun applyTopCircleState(isCertificateGenerated: Boolean, isCurrent: Boolean) {
        when {
            isCertificateGenerated -> {
                layoutLearningPathCircleTop.viewCircle.setBackgroundTint(itemView.context, R.color.green900)
                layoutLearningPathCircleTop.ivIcon.setBackgroundTint(itemView.context, R.color.transparent)
                layoutLearningPathCircleTop.ivIcon.setImageResource(R.drawable.ic_certificate_white)
                (binding as CertificateItemBinding).viewTop.setBackgroundColor(
                    ContextCompat.getColor(
                        itemView.context,
                        R.color.green900
                    )
                )
                (binding as CertificateItemBinding).viewCenter.setBackgroundColor(
                    ContextCompat.getColor(
                        itemView.context,
                        R.color.green900
                    )
                )
                (binding as CertificateItemBinding).viewBottomChild.setBackgroundColor(
                    ContextCompat.getColor(
                        itemView.context,
                        R.color.green900
                    )
                )
            }
            else -> {
                (binding as CertificateItemBinding).viewCenter.setBackgroundColor(
                    ContextCompat.getColor(
                        itemView.context,
                        R.color.gray100
                    )
                )
                (binding as CertificateItemBinding).viewBottomChild.setBackgroundColor(
                    ContextCompat.getColor(
                        itemView.context,
                        R.color.gray100
                    )
                )
                // For the current module the circle turns lavender with a darker lavender icon
                // background, while viewTop stays green.
                when {
                    isCurrent -> {
                        layoutLearningPathCircleTop.viewCircle.setBackgroundTint(
                            itemView.context,
                            R.color.lavender400
                        )
                        layoutLearningPathCircleTop.ivIcon.setBackgroundTint(
                            itemView.context,
                            R.color.lavender600
                        )
                        (binding as CertificateItemBinding).viewTop.setBackgroundColor(
                            ContextCompat.getColor(
                                itemView.context,
                                R.color.green900
                            )
                        )
                    }
                    else -> {
                        // Neither generated nor current: the icon background is transparent, the
                        // circle is gray, the certificate icon is set and the line above is gray.
                        layoutLearningPathCircleTop.ivIcon.setBackgroundTint(
                            itemView.context,
                            R.color.transparent
                        )
                        layoutLearningPathCircleTop.viewCircle.setBackgroundTint(
                            itemView.context,
                            R.color.gray100
                        )
                        layoutLearningPathCircleTop.ivIcon.setImageResource(R.drawable.ic_certificate_white)
                        (binding as CertificateItemBinding).viewTop.setBackgroundColor(
                            ContextCompat.getColor(
                                itemView.context,
                                R.color.gray100
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * The first row hides the line above its circle. isInvisible keeps the view's space in the
     * layout, unlike a gone view.
     */
    private fun setTopViewVisibility(isFirst: Boolean) {
        if (isFirst) {
            (binding as CertificateItemBinding).viewTop.isInvisible = true
        } else {
            (binding as CertificateItemBinding).viewTop.isVisible = true
        }
    }

    /**
     * Sets the line and the circle below the main circle. The last row always hides
     * viewBottomChild and shows the bottom circle only when expanded: with isLast true and
     * isExpanded false, viewCenter and the bottom circle are both hidden. Other rows show
     * viewBottomChild and viewCenter and hide the bottom circle, so only an expanded last row ever
     * shows it.
     */
    private fun applyBottomState(isLast: Boolean, isExpanded: Boolean) {
        when {
            isLast -> {
                (binding as CertificateItemBinding).viewBottomChild.isInvisible = true
                when {

                    isExpanded -> {
                        (binding as CertificateItemBinding).viewCenter.isVisible = true
                        layoutLearningPathCircleBottom.clParent.visible()
                    }
                    else -> {
                        (binding as CertificateItemBinding).viewCenter.isInvisible = true
                        layoutLearningPathCircleBottom.clParent.invisible()
                    }
                }
            }
            else -> {
                (binding as CertificateItemBinding).viewBottomChild.isVisible = true
                layoutLearningPathCircleBottom.clParent.invisible()
                (binding as CertificateItemBinding).viewCenter.isVisible = true
            }
        }
    }

    /**
     * Opacity is fully opaque only for completed modules.
     */
    private fun applyButtonAlpha(isCompleted: Boolean) {
        when {
            isCompleted -> {
                (binding as CertificateItemBinding).btnCertificate.alpha = 1f
            }
            else -> {
                (binding as CertificateItemBinding).btnCertificate.alpha = 0.4f
            }
        }
    }
}
