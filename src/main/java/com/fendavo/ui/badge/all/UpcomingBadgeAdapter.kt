/*
 * Shows badges in a RecyclerView, one row per badge. setBadges replaces the whole list and redraws
 * every row. Each bound row loads the badge's image and fills the level and total-XP labels.
 * startView is hidden on the badge marked first and endView on the one marked last.
 */
package com.fendavo.ui.badge.all

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isInvisible
import androidx.recyclerview.widget.RecyclerView
import app.image.ImageLoader
import app.ui.binding.ItemUpcomingBadgeBinding
import com.fendavo.R
import com.fendavo.data.remote.response.common.Badge

/**
 * Badges not earned yet, as a horizontal timeline.
 */
class UpcomingBadgeAdapter : RecyclerView.Adapter<UpcomingBadgeAdapter.Holder>() {

    class Holder(val binding: ItemUpcomingBadgeBinding) : RecyclerView.ViewHolder(binding.root)

    private val badges = mutableListOf<Badge>()

    /**
     * Copies the given items into the adapter's own list, so later changes to the caller's list
     * reach the adapter only through another setBadges call. notifyDataSetChanged rebinds every
     * row because no diff is computed.
     */
    fun setBadges(list: List<Badge>) {
        badges.clear()
        badges.addAll(list)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(ItemUpcomingBadgeBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount() = badges.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val badge = badges[position]
        holder.binding.apply {
            val context = root.context
            ImageLoader.with(context).load(badge.avatar).into(badgeIcon)
            levelText.text = context.getString(R.string.label_badge_level, badge.level.toString())
            xpText.text = context.getString(R.string.label_total_xp, badge.points.toString())
            // The first and last flags come from the badge data, not from the position. Invisible
            // rather than gone keeps the views' space, so every row keeps the same layout.
            startView.isInvisible = badge.isFirstElement
            endView.isInvisible = badge.isLastElement
        }
    }
}
