/*
 * Renders one badge row. Once the holder observes its BadgeViewModel, each LiveData value is cast
 * to Badge and bound. Binding loads the icon, fills the level and total-XP text from string
 * resources, and toggles the connector views at each end of the row.
 */
package badge3

import android.view.View
import app.base.BaseViewHolder
import app.di.AppComponent
import app.image.ImageLoader
import app.ui.binding.ItemUpcomingBadgeBinding
import app.util.ViewHelper
import com.fendavo.R
import com.fendavo.data.remote.response.common.Badge

class BadgeViewHolder(binding: ItemUpcomingBadgeBinding, private var selectionListener: (Int, Badge) -> Unit) :
    BaseViewHolder(binding) {

    override fun setupItemView(view: View) {

    }

    override fun observeViewModel() {
        super.observeViewModel()
        (viewModel as BadgeViewModel).liveData.observe(this) {
            onEvent(it as Badge)
        }
    }

    override fun injectComponent(viewHolderComponent: AppComponent) {
        viewHolderComponent.inject(this)
    }

    private fun onEvent(badge: Badge) {
        bindBadge(badge)
    }

    private fun bindBadge(badge: Badge) {
        (binding as ItemUpcomingBadgeBinding).apply {
            // The same gray color serves as the placeholder while the icon loads and as the
            // fallback if loading fails.
            ImageLoader.with(itemView)
                .load(badge.getImageUrl())
                .placeholder(R.color.gray100)
                .error(R.color.gray100)
                .into(badgeIcon)

            levelText.text =
                root.resources.getString(R.string.label_badge_level, badge.getLevel())

            // Total XP is converted to a String before it is passed into the resource format.
            xpText.text =
               root.resources.getString(R.string.label_total_xp, badge.getTotalXp().toString())

            // The first badge gets no start connector and the last gets no end connector. A single
            // badge that is both first and last gets neither.
            setStartVisible(badge.isFirst())
            setEndVisible(badge.isLast())
        }

    }

    // The start connector is hidden when the flag is set, shown otherwise
    private fun setStartVisible(visible: Boolean) {
        (binding as ItemUpcomingBadgeBinding).apply {
            if (visible) ViewHelper.hide(viewStart) else ViewHelper.show(viewStart)
        }
    }

    // The end connector is hidden when the flag is set, shown otherwise
    private fun setEndVisible(visible: Boolean) {
        (binding as ItemUpcomingBadgeBinding).apply {
            if (visible) ViewHelper.hide(viewEnd) else ViewHelper.show(viewEnd)
        }
    }
}
