/*
 * Binds badges into timeline rows. The list is replaced whole by setBadges, and the click
 * listeners, set from outside, default to doing nothing. A share click carries a Boolean, true
 * from the WhatsApp icon and false from the general share icon.
 */
package com.fendavo.ui.badge.all

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.image.ImageLoader
import app.ui.binding.ItemBadgeBinding
import com.fendavo.R
import com.fendavo.data.remote.response.common.Badge

/**
 * Earned badges as a vertical timeline. A public user's badges show no share buttons.
 */
class EarnedBadgeAdapter : RecyclerView.Adapter<EarnedBadgeAdapter.Holder>() {

    class Holder(val binding: ItemBadgeBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * The adapter's own copy, so later changes to the caller's list do not reach it.
     */
    private val badges = mutableListOf<Badge>()
    private var onBadgeClick: (Int, Badge) -> Unit = { _, _ -> }
    private var onShareClick: (Int, Pair<Badge, Boolean>) -> Unit = { _, _ -> }

    fun setOnBadgeClickListener(listener: (Int, Badge) -> Unit) { onBadgeClick = listener }

    fun setOnShareClickListener(listener: (Int, Pair<Badge, Boolean>) -> Unit) { onShareClick = listener }

    fun setBadges(list: List<Badge>) {
        badges.clear()
        badges.addAll(list)
        // Redraws every row, with no per-item change animations.
        notifyDataSetChanged()
    }

    /**
     * Shows the same rows as setBadges; hiding the share buttons rests on each badge's
     * isPublicUserBadge.
     */
    fun setPublicBadges(list: List<Badge>) = setBadges(list)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(ItemBadgeBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount() = badges.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val badge = badges[position]
        holder.binding.apply {
            val context = root.context
            ImageLoader.with(context).load(badge.avatar).into(ivBadgeImage)
            tvBadgeName.text = context.getString(R.string.label_badge_level, badge.level.toString())
            tvRewardDetails.text = context.getString(R.string.label_total_xp, badge.points.toString())
            // The connector above the first badge and the one below the last are hidden, so the
            // timeline has open ends.
            viewTop.isInvisible = badge.isFirstElement
            viewBottom.isInvisible = badge.isLastElement
            ivShare.isVisible = !badge.isPublicUserBadge
            ivWhatsApp.isVisible = !badge.isPublicUserBadge
            // The position is read when the click happens, so it follows the row if the row moves.
            clBadge.setOnClickListener { onBadgeClick(holder.bindingAdapterPosition, badge) }
            ivShare.setOnClickListener { onShareClick(holder.bindingAdapterPosition, badge to false) }
            ivWhatsApp.setOnClickListener { onShareClick(holder.bindingAdapterPosition, badge to true) }
        }
    }
}
