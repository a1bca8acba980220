/*
 * Binds one Plan to a row layout and routes the row's clicks. Clicks go to the PlanListViewModel
 * emit methods, and the holder observes the resulting selectionEvent and thumbnailEvent to call
 * the adapter's callbacks with the current adapterPosition. A separate liveData observer calls
 * bindPlan, which sets the text, price, benefit list, thumbnail and selection styling.
 */
package app.plans.ui

import android.content.res.ColorStateList
import android.view.View
import androidx.core.content.ContextCompat
import app.base.BaseViewHolder
import app.di.AppComponent
import app.image.ImageLoader
import app.ui.binding.PlanItemBinding
import app.util.SlideContentType
import app.util.ViewHelper.bulletList
import app.util.ViewHelper.currencySymbol
import app.util.hide
import app.util.setCornerRadius
import app.util.show
import com.fendavo.R
import com.fendavo.data.remote.response.Plan

class PlanViewHolder(
    binding: PlanItemBinding,
    private val itemSelectionListener: (position: Int, data: Plan) -> Unit,
    private val itemThumbnailSelectionListener: (position: Int, data: Plan) -> Unit
) : BaseViewHolder(binding) {
    override fun injectComponent(viewHolderComponent: AppComponent) {
        viewHolderComponent.inject(this)
    }

    override fun observeViewModel() {
        super.observeViewModel()

        (viewModel as PlanListViewModel).liveData.observe(this) {
            bindPlan(it as Plan)
        }

        (viewModel as PlanListViewModel).selectionEvent.observe(this) {
            // When the Event's data is null, the callback is skipped. adapterPosition is read when
            // the event arrives, so it matches the row's current place in the adapter, not its
            // place at click time.
            it.data?.let { data -> itemSelectionListener(adapterPosition, data) }
        }

        (viewModel as PlanListViewModel).thumbnailEvent.observe(this) {
            it.data?.let { data -> itemThumbnailSelectionListener(adapterPosition, data) }
        }
    }

    override fun setupItemView(view: View) {
        (binding as PlanItemBinding).run {
            view.setOnClickListener {
                (viewModel as PlanListViewModel).emitSelection(adapterPosition)
            }

            // The thumbnail and the play icon both go to thumbnail selection, so the two trigger
            // the same callback.
            this.ivThumbnail.setOnClickListener {
                (viewModel as PlanListViewModel).emitThumbnailSelection(adapterPosition)
            }

            this.ivPlay.setOnClickListener {
                (viewModel as PlanListViewModel).emitThumbnailSelection(adapterPosition)
            }
        }
    }

    private fun bindPlan(plan: Plan) {
         (binding as PlanItemBinding).run {
            tvPlanName.text = plan.title
            tvPlanDescription.text = plan.description
            // The displayed price is the discounted value, shown next to the symbol for the plan's
            // currency.
            tvPriceSymbol.text = currencySymbol(plan.product.price.currency)
            tvPrice.text = plan.product.price.discounted.toString()

            // The first benefit whose category matches the TEXTS label supplies the bullet text.
            // The view is hidden when no benefit matches, when its texts are null, or when they
            // are empty; for example, a matching benefit with an empty list still hides
            // tvBenefits.
            plan
                .benefits
                .firstOrNull { it.category == SlideContentType.TEXTS.label }?.let {
                    it
                        .texts
                        ?.takeIf { list -> list.isNotEmpty() }
                        ?.let { list ->
                            tvBenefits.text = bulletList(list)
                            tvBenefits.show()
                        } ?:
                    run {
                        tvBenefits.hide()
                    }
                } ?:
            run {
                tvBenefits.hide()
            }

             // The first benefit whose category matches the VIDEO_IMAGE label supplies the image.
             // A gray drawable is shown while it loads and when the load fails. The image view is
             // hidden when no benefit matches.
             val thumbnail = plan.benefits.firstOrNull { it.category == SlideContentType.VIDEO_IMAGE.label }
             thumbnail?.let {
                 ImageLoader.with(itemView.context)
                     .load(thumbnail.image)
                     .placeholder(R.drawable.background_gray)
                     .error(R.drawable.background_gray)
                     .into(ivThumbnail)
                 ivThumbnail.show()
             } ?: run {
                 ivThumbnail.hide()
             }

             setCornerRadius(ivThumbnail, root.resources.getDimension(R.dimen.dimen_8))

             // Both branches set the stroke, background, radio drawable and tint. A recycled row
             // therefore never keeps the selected or unselected styling of the plan it showed
             // before.
             if (plan.isSelected) {
                 cardPlan.strokeColor = ContextCompat.getColor(root.context, R.color.orange400)
                 cardPlan.setCardBackgroundColor(ContextCompat.getColor(root.context, R.color.orange50))
                 ivRadioBtn.setBackgroundResource(R.drawable.ic_tick)
                 ivRadioBtn.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(root.context, R.color.orange400))
             } else {
                 cardPlan.strokeColor = ContextCompat.getColor(root.context, R.color.gray100)
                 cardPlan.setCardBackgroundColor(ContextCompat.getColor(root.context, R.color.white400))
                 ivRadioBtn.setBackgroundResource(R.drawable.circle_shape)
                 ivRadioBtn.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(root.context, R.color.gray100))
             }
        }
    }
}
