/*
 * Shows one reward pathway row: an image, a title, optional extra info, a call-to-action chosen by
 * pathway code, and a bottom line. A tap asks RewardPathwayViewModel to republish its current item
 * wrapped in Event on pathwayLiveData. The holder observes that stream to call the selection
 * listener, and it observes liveData to rebind the row whenever the item changes.
 */
package reward.pathway.list

import android.view.View
import app.base.BaseViewHolder
import app.di.AppComponent
import app.image.ImageLoader
import app.ui.binding.CoinPathwayInfoItemBinding
import app.util.Event
import app.util.ViewHelper
import com.fendavo.AppResources
import com.fendavo.data.remote.response.RewardPathway
import com.fendavo.utils.common.PathwayCode

class RewardPathwayViewHolder(
    binding: CoinPathwayInfoItemBinding,
    private val itemSelectionListener: (position: Int, data: RewardPathway) -> Unit,
) : BaseViewHolder(binding) {

  override fun setupItemView(view: View) {
    view.setOnClickListener { onItemClicked(view) }
  }

  private fun onPathwayChanged(data: RewardPathway?) {
    // A null item makes `!!` throw NullPointerException.
    bindPathway(data!!)
  }

  /**
   * The selection arrives wrapped in Event. An empty payload is ignored, and the payload is
   * cast back to RewardPathway before the listener gets it.
   */
  private fun onPathwayEventReceived(data: Event<*>) {
    data.data?.let { itemSelectionListener.invoke(position, it as RewardPathway) }
  }

  private fun bindPathway(data: RewardPathway) {
    // Treats binding as the row's layout type so the lines below can reach its views.
    binding as CoinPathwayInfoItemBinding

    // The light background drawable shows both while the image loads and if it fails to load.
    ImageLoader.with(itemView)
        .load(data.imageUrl)
        .placeholder(AppResources.drawable.background_rasin_light)
        .error(AppResources.drawable.background_rasin_light)
        .into(binding.ivTitle)
    // Each helper sets visibility in both directions. A recycled row therefore never keeps a view
    // that was shown or hidden for its previous item.
    bindTitleAndInfo(data)
    bindCtaText(data)
    bindBottomLine(data)
  }

  private fun bindCtaText(data: RewardPathway) {
    binding as CoinPathwayInfoItemBinding
    // The code is compared with PathwayCode values. REFERRAL and COMPETITION show the text and
    // icon with different labels, while STREAK and any unknown code hide both.
    when (data.code) {
      PathwayCode.REFERRAL.value -> {
        binding.tvCTA.text = itemView.resources.getString(AppResources.string.label_invite_now)
        ViewHelper.show(binding.tvCTA)
        ViewHelper.show(binding.ivCTA)
      }

      PathwayCode.COMPETITION.value -> {
        binding.tvCTA.text = itemView.resources.getString(AppResources.string.label_view_competitions)
        ViewHelper.show(binding.tvCTA)
        ViewHelper.show(binding.ivCTA)
      }

      PathwayCode.STREAK.value -> {
        ViewHelper.hide(binding.tvCTA)
        ViewHelper.hide(binding.ivCTA)
      }

      else -> {
        ViewHelper.hide(binding.tvCTA)
        ViewHelper.hide(binding.ivCTA)
      }
    }
  }

  private fun bindBottomLine(data: RewardPathway) {
    binding as CoinPathwayInfoItemBinding
    // Only the item flagged isLast hides its bottom line. Every other row shows it.
    if (data.isLast) {
      ViewHelper.hide(binding.bottomLine)
    } else {
      ViewHelper.show(binding.bottomLine)
    }
  }

  private fun bindTitleAndInfo(data: RewardPathway) {
    binding as CoinPathwayInfoItemBinding
    binding.tvTitle.text = data.title

    // Only null hides the view. An empty string keeps tvMoreInfo visible but blank.
    if (data.extraInfo != null) {
      binding.tvMoreInfo.text = data.extraInfo
      ViewHelper.show(binding.tvMoreInfo)
    } else {
      ViewHelper.hide(binding.tvMoreInfo)
    }
  }

  /**
   * The view model republishes whatever pathway it currently holds, so the click never reads the
   * item itself.
   */
  private fun onItemClicked(view: View) {
    (viewModel as RewardPathwayViewModel).postSelectedPathway(position)
  }

  override fun injectComponent(viewHolderComponent: AppComponent) {
    viewHolderComponent.injectComponent(this)
  }

  /**
   * super runs first so the base class can register its observers before the two added here.
   */
  override fun observeViewModel() {
    super.observeViewModel()
    (viewModel as RewardPathwayViewModel).liveData.observe(this) { onPathwayChanged(it as RewardPathway?) }
    (viewModel as RewardPathwayViewModel).pathwayLiveData.observe(this, ::onPathwayEventReceived)
  }
}
