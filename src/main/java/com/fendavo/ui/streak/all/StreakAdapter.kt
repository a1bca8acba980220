/*
 * Rows are shown from a submitted list, and DIFF decides which rows rebind. Each bind picks locked
 * or unlocked views from the item's count and installs fresh click handlers. Those handlers call
 * whichever callbacks the screen has set. The two share rows report the same benchmark, paired
 * with false for clShare and true for clWhatsApp.
 */
package com.fendavo.ui.streak.all

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.image.ImageLoader
import app.ui.binding.ItemStreakBinding
import com.fendavo.R
import com.fendavo.data.remote.response.Benchmark

/**
 * Streak benchmarks in a grid. A benchmark with a count of 0 is locked: its locked badge shows and
 * its share row is hidden.
 */
class StreakAdapter : ListAdapter<Benchmark, StreakAdapter.Holder>(DIFF) {

    class Holder(val binding: ItemStreakBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * A no-op until setOnItemClickListener replaces it, so a click before then does nothing.
     */
    private var onItemClick: (Int, Benchmark) -> Unit = { _, _ -> }
    /**
     * The Boolean tells which share row was tapped: false from clShare, true from clWhatsApp.
     */
    private var onShareClick: (Int, Pair<Benchmark, Boolean>) -> Unit = { _, _ -> }

    fun setOnItemClickListener(listener: (Int, Benchmark) -> Unit) { onItemClick = listener }

    fun setOnMilestoneShareClickListener(listener: (Int, Pair<Benchmark, Boolean>) -> Unit) { onShareClick = listener }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(ItemStreakBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val benchmark = getItem(position)
        // Only an exact count of 0 locks; count is a Long, hence 0L.
        val locked = benchmark.count == 0L
        holder.binding.apply {
            val res = root.resources
            ImageLoader.with(root.context).load(if (locked) benchmark.lockedBadge else benchmark.badge).into(ivBenchmarkIcon)
            // The Int value only picks the plural form; the text shows the full value as a string.
            tvBenchmarkTitle.text = res.getQuantityString(R.plurals.msg_streak, benchmark.streak.toInt(), benchmark.streak.toString())
            tvStreakCount.text = res.getQuantityString(R.plurals.msg_streak_count, benchmark.count.toInt(), benchmark.count.toString())
            tvCoinsEarned.text = res.getString(R.string.label_coins_count, benchmark.coin.toString())
            ivLockIcon.isVisible = locked
            tvUnlockBadge.isVisible = locked
            clShare.isVisible = !locked
            clWhatsApp.isVisible = !locked
            // bindingAdapterPosition is read at click time, so it reflects moves made after this
            // bind.
            cvYourStreak.setOnClickListener { onItemClick(holder.bindingAdapterPosition, benchmark) }
            clShare.setOnClickListener { onShareClick(holder.bindingAdapterPosition, benchmark to false) }
            clWhatsApp.setOnClickListener { onShareClick(holder.bindingAdapterPosition, benchmark to true) }
        }
    }

    companion object {
        private val DIFF = object : DiffUtil.ItemCallback<Benchmark>() {
            // Rows are matched by streak alone, so two benchmarks with the same streak count as
            // one item.
            override fun areItemsTheSame(a: Benchmark, b: Benchmark) = a.streak == b.streak
            // A changed count or coin rebinds the row, which can lock or unlock it.
            override fun areContentsTheSame(a: Benchmark, b: Benchmark) = a == b && a.count == b.count && a.coin == b.coin
        }
    }
}
