/*
 * Shows one milestone row and reports taps through a per-row MilestoneViewModel instead of reading
 * the item directly. A tap asks the view model to republish its current item on
 * milestonesLiveData. The holder observes both that stream and the view model's liveData: the
 * first invokes the selection listener, and the second rebinds the row.
 */
package milestone.list

import android.view.View
import app.base.BaseViewHolder
import app.di.AppComponent
import app.image.ImageLoader
import app.ui.binding.RecommendedCourseBinding
import app.util.ViewHelper
import com.fendavo.AppResources
import com.fendavo.data.remote.response.MilestonesInfo

class MilestoneViewHolder(
    binding: RecommendedCourseBinding,
    private val itemSelectionListener: (position: Int, data: MilestonesInfo) -> Unit,
) : BaseViewHolder(binding) {

  override fun setupItemView(view: View) {
    view.setOnClickListener { onItemClicked(view) }
  }

  private fun onInfoChanged(data: MilestonesInfo?) {
    // `!!` throws NullPointerException if a null item is published.
    bindInfo(data!!)
  }

  private fun onInfoSelected(data: MilestonesInfo?) {
    // The position passed on is the holder's own position at the moment the selection arrives.
    itemSelectionListener.invoke(position, data!!)
  }

  private fun bindInfo(data: MilestonesInfo) {
    // Treats binding as the row's layout type so the lines below can reach its views.
    binding as RecommendedCourseBinding
    binding.courseName.text = data.title
    binding.subTitleText.text = data.subTitle
    // The number is one-based: position 0 shows "1".
    binding.numbersText.text = ((position + 1).toString())
    // The first item hides the top view and the last item hides the bottom view. A single item
    // flagged as both hides both.
    if (data.isFirst) {
      ViewHelper.hide(binding.topView)
    } else {
      ViewHelper.show(binding.topView)
    }

    if (data.isLast) {
      ViewHelper.hide(binding.bottomView)
    } else {
      ViewHelper.show(binding.bottomView)
    }
    // The same gray drawable appears while the icon loads and when loading fails.
    ImageLoader.with(itemView.context)
        .load(data.icon)
        .placeholder(AppResources.drawable.background_gray)
        .error(AppResources.drawable.background_gray)
        .into(binding.icon)
  }

  /**
   * The click does not read the item itself. The view model republishes whatever item it currently
   * holds.
   */
  private fun onItemClicked(view: View) {
    (viewModel as MilestoneViewModel).postSelectedMilestone(position)
  }

  override fun injectComponent(viewHolderComponent: AppComponent) {
    viewHolderComponent.injectComponent(this)
  }

  override fun observeViewModel() {
    super.observeViewModel()
    (viewModel as MilestoneViewModel).liveData.observe(this) { onInfoChanged(it as MilestonesInfo?) }
    (viewModel as MilestoneViewModel).milestonesLiveData.observe(this, ::onInfoSelected)
  }
}
