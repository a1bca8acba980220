/*
 * Renders one Badge held by a BadgeViewModel into an item row and turns taps into callbacks.
 * observeViewModel redraws the row whenever the view model's liveData changes. A tap on the
 * content asks the view model to select the badge, and the holder relays the resulting
 * selectedBadge event to itemSelectionListener. The share icons read the current liveData value
 * and pass it to shareListener paired with true for the WhatsApp icon or false for the generic
 * share icon.
 */
package badge2

import android.view.View
import app.base.BaseViewHolder
import app.di.AppComponent
import app.ui.binding.ItemBadgeBinding
import util.Resource
import com.fendavo.R
import com.fendavo.data.remote.response.common.Badge
import kotlin.Pair
import imageloader.ImageLoader

class BadgeViewHolder(
    binding: ItemBadgeBinding,
    private var itemSelectionListener: (Int, Badge) -> Unit,
    private var shareListener: (Int, Pair<Badge, Boolean>) -> Unit,
) : BaseViewHolder<Badge>(binding) {


    /**
     * The first row hides its top connector and the last row hides its bottom one, so a lone row
     * hides both. Both branches set visibility explicitly because recycled holders keep the
     * previous row's state.
     */
    private fun updateDividers(event: Badge) {

        if (event.isFirst) {
            (binding as ItemBadgeBinding).viewTop.visibility = View.GONE
        } else {
            (binding as ItemBadgeBinding).viewTop.visibility = View.VISIBLE
        }

        if (event.isLast) {
            (binding as ItemBadgeBinding).viewBottom.visibility = View.GONE
        } else {
            (binding as ItemBadgeBinding).viewBottom.visibility = View.VISIBLE
        }

    }

    /**
     * When isShareHidden is false, bindBadge shows the WhatsApp and share icons.
     * Otherwise bindBadgeWithShare hides both icons.
     */
    private fun onBadgeChanged(event: Badge) {
        updateDividers(event)
        if (event.isShareHidden.not())
            bindBadge(event)
        else bindBadgeWithShare(event)
    }

    /**
     * A Resource with null data is ignored, so no selection is reported.
     */
    private fun onBadgeSelected(event: Resource<Badge>) {
        event.data?.let {
            itemSelectionListener.invoke(bindingAdapterPosition, it)
        }
    }

    /**
     * The selection is reported through the view model's selectedBadge rather than directly, and
     * onBadgeSelected adds the position when the event arrives.
     */
    private fun onDetailsClick(view: View) {
        val position = bindingAdapterPosition
        (viewModel as BadgeViewModel).selectBadge(position)
    }

    /**
     * If no badge is bound yet, the tap does nothing. The true flag marks the WhatsApp variant.
     */
    private fun onWhatsAppClick(view: View) {
        val value = (viewModel as BadgeViewModel).liveData.value ?: return
        shareListener.invoke(adapterPosition, Pair(value, true))
    }

    /**
     * The false flag marks the generic share variant.
     */
    private fun onShareClick(view: View) {
        val value = (viewModel as BadgeViewModel).liveData.value ?: return
        shareListener.invoke(adapterPosition, Pair(value, false))
    }

    private fun bindBadge(event: Badge) {

        (binding as ItemBadgeBinding).apply {

            // Icons are made visible explicitly because bindBadgeWithShare may have hidden them on
            // this recycled holder.
            ivWhatsApp.visibility = View.VISIBLE
            ivShare.visibility = View.VISIBLE

            // The Int form of rewardPoints picks the plural form, and the string form is the
            // displayed number. For example, 1 picks the "one" form with the text "1".
            tvRewardDetails.text = root.resources.getQuantityString(
                R.plurals.reward_points, event.rewardPoints.toInt(),
                event.rewardPoints.toString()
            )
            // The medal drawable shows while the image loads and again if loading fails.
            ImageLoader.with(itemView)
                .load(event.imageUrl)
                .placeholder(R.drawable.ic_medal)
                .error(R.drawable.ic_medal)
                .into(ivBadgeImage)
            tvBadgeName.text = root.resources.getString(
                R.string.label_badge_level,
                event.level
            )

        }

    }

    /**
     * Draws the same text and image as bindBadge, then hides both share icons.
     */
    private fun bindBadgeWithShare(event: Badge) {

        (binding as ItemBadgeBinding).apply {

            tvRewardDetails.text = root.resources.getQuantityString(
                R.plurals.reward_points, event.rewardPoints.toInt(),
                event.rewardPoints.toString()
            )
            ImageLoader.with(itemView)
                .load(event.imageUrl)
                .placeholder(R.drawable.ic_medal)
                .error(R.drawable.ic_medal)
                .into(ivBadgeImage)
            tvBadgeName.text = root.resources.getString(
                R.string.label_badge_level,
                event.level
            )
            ivWhatsApp.visibility = View.GONE
            ivShare.visibility =  View.GONE

        }

    }

    override fun injectComponent(viewHolderComponent: AppComponent) {
        viewHolderComponent.inject(this)
    }


    /**
     * The holder itself is the lifecycle owner for these observers. The base setup runs first.
     */
    override fun observeViewModel() {
        super.observeViewModel()

        (viewModel as BadgeViewModel).liveData.observe(this, { item ->
            onBadgeChanged(item)
        })

        (viewModel as BadgeViewModel).selectedBadge.observe(this, { event ->
            onBadgeSelected(event)
        })

        (viewModel as BadgeViewModel).apply {
            loading.observe(this@BadgeViewHolder, {
                throw NullPointerException()
            })
        }
    }

    /**
     * Wires the three tap targets: the content root for selection and the two icons for sharing.
     */
    override fun setupItemView(view: View) {
        (binding as ItemBadgeBinding).contentRoot.setOnClickListener { view ->
            onDetailsClick(view)
        }

        (binding as ItemBadgeBinding).ivWhatsApp.setOnClickListener { view ->
            onWhatsAppClick(view)
        }
        (binding as ItemBadgeBinding).ivShare.setOnClickListener { view ->
            onShareClick(view)
        }
    }
}
