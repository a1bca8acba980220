/*
 * Keeps its own list of streak days; setItems replaces that list and redraws every cell. Binding
 * picks the locked or unlocked badge, shows the day number only when that badge is null, and loads
 * any badge through ImageLoader.
 */
package app.streak2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import app.home.model.RunningStreakData
import app.image.ImageLoader
import com.fendavo.R

/**
 * One cell per day of the running streak: the day number, or the benchmark badge on a benchmark
 * day. Locked days are dimmed and today's cell is drawn bold.
 */
class CurrentStreakAdapter : RecyclerView.Adapter<CurrentStreakAdapter.Holder>() {

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The !! makes a layout without ivStreak or tvStreak fail when the holder is created, not
         * later at bind.
         */
        val badge: AppCompatImageView = view.findViewById<AppCompatImageView>(R.id.ivStreak)!!
        val day: AppCompatTextView = view.findViewById<AppCompatTextView>(R.id.tvStreak)!!
    }

    /**
     * setItems copies the elements in, so later changes to the caller's list do not reach the
     * adapter.
     */
    private val items = mutableListOf<RunningStreakData>()

    fun setItems(list: List<RunningStreakData>) {
        items.clear()
        items.addAll(list)
        // No diff is computed, so every visible cell is rebound.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_current_streak_day, parent, false))

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        // A locked day with no lockedBadge shows its number: day 7, locked, with lockedBadge null,
        // shows "7" at half alpha.
        val badge = if (item.isLocked) item.lockedBadge else item.unlockedBadge
        holder.day.text = if (badge == null) item.day.toString() else ""
        holder.day.paint.isFakeBoldText = item.isCurrent
        holder.itemView.alpha = if (item.isLocked) 0.5f else 1f
        // Recycled holders would keep an earlier cell's image, so it is cleared when there is no
        // badge.
        if (badge != null) ImageLoader.with(holder.itemView.context).load(badge).into(holder.badge)
        else holder.badge.setImageDrawable(null)
    }
}
