/*
 * View holder for one stream milestone row. Once the view model's LiveData emits, render sets both
 * progress bars and the text. It then picks an orange or gray palette from startPbPct and hides
 * the end bar on the last item.
 */
package app.milestone

import android.view.View
import androidx.core.content.ContextCompat
import app.base.BaseViewHolder
import app.di.AppComponent
import app.ui.binding.StreamMilestoneBinding
import app.util.hide
import app.util.setBackgroundTint
import app.util.show
import com.fendavo.R
import com.fendavo.data.remote.response.StreamMilestone

class MilestoneViewHolder(
  binding: StreamMilestoneBinding,
  private val itemSelectionListener: ((Int,StreamMilestone)->Unit)
) : BaseViewHolder(binding) {
  /**
   * Re-casts binding on every access instead of storing a second typed reference.
   */
  private val itemBinding get() = binding as StreamMilestoneBinding

  override fun injectComponent(viewHolderComponent: AppComponent) {
    viewHolderComponent.inject(this)
  }

  override fun observeViewModel() {
    super.observeViewModel()
    (viewModel as MilestoneViewModel).liveData.observe(this) {
      onMilestoneChanged(it as StreamMilestone)
    }
  }

  override fun setupItemView(view: View) {
    view.setOnClickListener { onViewClick(it) }
  }

  private fun onMilestoneChanged(milestone: StreamMilestone){
    render(milestone)
  }

  private fun render(milestone: StreamMilestone) = with(itemBinding){
    startProgress.progress = milestone.startPbPct.toInt()
    endProgress.progress = milestone.endPbPct.toInt()
    milestoneText.text = milestone.achievement

    // A fully reached milestone is highlighted in orange.
    if(milestone.startPbPct==100L){
      milestoneCard.setCardBackgroundColor(ContextCompat.getColor(binding.root.context,R.color.orange50))
      milestoneText.setTextColor(
        ContextCompat.getColor(itemView.context,R.color.orange400)
      )
      triangleView.setBackgroundTint(root.context,R.color.orange200)
      circleView.setBackgroundTint(root.context,R.color.orange400)
    }else{
      // Both branches set all four colours, because otherwise a recycled holder would keep the
      // previous row's colours.
      milestoneCard.setCardBackgroundColor(ContextCompat.getColor(binding.root.context,R.color.gray100))
      milestoneText.setTextColor(
        ContextCompat.getColor(itemView.context,R.color.blackMediumEmphasis)
      )
      triangleView.setBackgroundTint(root.context,R.color.gray200)
      circleView.setBackgroundTint(root.context,R.color.gray100)
    }

    if(milestone.isLastItem){
      endProgress.hide()
    }else{
      // The bar is shown again for items that are not last, because a reused holder may have
      // hidden it.
      endProgress.show()
    }
  }

  private fun onViewClick(view: View) {

  }
}
