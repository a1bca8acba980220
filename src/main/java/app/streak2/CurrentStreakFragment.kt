/*
 * Shows the user's current streak as a list of numbered days with badges. newInstance stores the
 * streak length and a benchmark list in the arguments. setupView attaches the adapter and layout
 * manager, then reads both values back to fill a headline and build one item per day. Days within
 * the streak are unlocked, and a day that matches a benchmark gets that benchmark's locked or
 * unlocked badge. The last completed day is flagged as current, and the list scrolls near it.
 */
package app.streak2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseFragment
import app.ui.binding.FragmentCurrentStreakBinding
import com.fendavo.R
import com.fendavo.data.remote.response.Benchmark
import app.di.AppInjector as FragmentComponent
import javax.inject.Inject
import app.home.model.RunningStreakData
import app.util.toOrdinal
import app.views.ViewUtils as ViewHelper

class CurrentStreakFragment : BaseFragment<CurrentStreakViewModel, FragmentCurrentStreakBinding>() {

    @Inject lateinit var currentStreakAdapter: CurrentStreakAdapter
    @Inject lateinit var linearLayoutManager: LinearLayoutManager

    private fun showStreakFromArguments() {
        arguments?.let { args ->
            val streak = args.getLong(EXTRA_CURRENT_STREAK)
            // The cast to a non-null list throws when the benchmarks entry is absent from the
            // arguments.
            val benchmarks = args.getParcelableArrayList<Benchmark>(EXTRA_BENCHMARKS) as ArrayList<Benchmark>
            // The streak fills the format string twice: once as the text toOrdinal returns and
            // once as the raw number.
            getBinding().tvDayStreak.text = resources.getString(R.string.label_day_of_learning_streak,
                toOrdinal(streak.toInt()), streak)
            populateStreakDays(streak, benchmarks)
        }
    }

    private fun populateStreakDays(streak: Long, benchmarks: List<Benchmark>) {
        val baseCount = streak.toInt()
        // Round the streak up to the end of its week
        val lastRowCount = (baseCount / DAYS_IN_A_WEEK + 1) * DAYS_IN_A_WEEK
        val list = mutableListOf<RunningStreakData>()
        // The range is inclusive, so lastRowCount + 1 items are built. A streak of 10 gives 14 and
        // days 1 to 15, and a streak of 7 also gives 14, because an exact multiple still adds a
        // whole week.
        for (i in 0..lastRowCount) {
            val runningStreakData = RunningStreakData()
            runningStreakData.day = i + 1
            // Index i is day i + 1, so a streak of 10 unlocks indices 0 to 9. Later days keep the
            // default isLocked value of RunningStreakData.
            if (i.toLong() <= streak - 1) {
                runningStreakData.isLocked = false
            }

            // A benchmark with streak n lands on day n (index n - 1). When several benchmarks
            // share a value, the first one in the list wins.
            val chosenBenchMark = benchmarks.firstOrNull {
                it.streak.toInt() - 1 == i
            }
            if (chosenBenchMark != null) {
                // Uses the lock state set just above, so a benchmark reached within the streak
                // shows its unlocked badge.
                if (runningStreakData.isLocked)
                    runningStreakData.lockedBadge = chosenBenchMark.lockedBadge
                else
                    runningStreakData.unlockedBadge = chosenBenchMark.badge
            }

            list.add(runningStreakData)
        }

        // Marks the latest completed day. It is skipped for a zero streak, which would give index
        // -1.
        if (baseCount > 0) list[baseCount - 1].isCurrent = true

        currentStreakAdapter.setItems(list)
        // Asks the list to bring index streak - 3 into view. For a streak of 10 that is index 7,
        // three items before the current day at index 9.
        val column = baseCount - 3
        getBinding().rvCurrentStreak.scrollToPosition(column)
    }

    override fun injectComponent(fragmentComponent: FragmentComponent) {
        fragmentComponent.inject(this)
    }

    override fun getScreenName() = "CurrentStreakFragment"

    override fun setupView(view: View) {
        ViewHelper.runLayoutAnimation(getBinding().rvCurrentStreak)
        getBinding().rvCurrentStreak.apply {
            adapter = currentStreakAdapter
            layoutManager = linearLayoutManager
        }

        // Runs after the adapter is attached, so the built list goes to the adapter the
        // RecyclerView already uses.
        showStreakFromArguments()
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = FragmentCurrentStreakBinding.inflate(inflater)

    companion object {

        private const val EXTRA_CURRENT_STREAK = "EXTRA_CURRENT_STREAK"
        private const val EXTRA_BENCHMARKS = "EXTRA_BENCHMARKS"
        private const val DAYS_IN_A_WEEK = 7

        // Stores the streak and benchmarks where showStreakFromArguments reads them. An instance
        // made any other way has null arguments and shows no streak.
        fun newInstance(streak: Long, benchmarks: ArrayList<Benchmark>): CurrentStreakFragment {
            val args = Bundle()
            args.putLong(EXTRA_CURRENT_STREAK, streak)
            args.putParcelableArrayList(EXTRA_BENCHMARKS, benchmarks)
            return CurrentStreakFragment().apply {
                arguments = args
            }
        }
    }

}
