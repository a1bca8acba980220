/*
 * Builds list rows for Benchmark items: each row inflates an ItemStreakBinding and gets a
 * BenchmarkViewHolder whose two callbacks forward to the adapter's listener fields. The holder's
 * lambdas read those fields at tap time, so a listener set later through the setters also reaches
 * rows that already exist.
 */
package app.benchmark

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import app.base.BaseAdapter
import app.ui.binding.ItemStreakBinding
import com.fendavo.data.remote.response.Benchmark

class BenchmarkAdapter(
    parentLifecycle: LifecycleOwner,
    data: ArrayList<Benchmark>,
    private var benchmarkClickListener: ((Int, Benchmark) -> Unit)? = null,
    private var pairClickListener: ((Int, Pair<Benchmark, Boolean>) -> Unit)? = null
) : BaseAdapter<Benchmark, ItemStreakBinding, BenchmarkViewHolder>(parentLifecycle, data) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BenchmarkViewHolder {
        // attachToRoot is false, so inflate returns the row view without adding it to parent; the
        // list attaches it itself.
        val binding = ItemStreakBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return BenchmarkViewHolder(
            binding,
            { position, element ->
                benchmarkClickListener?.invoke(position, element)
            },
            { position, element ->
                pairClickListener?.invoke(position, element)
            },
        )
    }

    fun setBenchmarkClickListener(listener: ((Int, Benchmark) -> Unit)?) {
        this.benchmarkClickListener = listener
    }

    /**
     * Passing null makes later ivWhatsAppIcon and ivShareIcon taps do nothing, because the
     * forwarding lambda uses a safe call.
     */
    fun setPairClickListener(listener: ((Int, Pair<Benchmark, Boolean>) -> Unit)?) {
        this.pairClickListener = listener
    }
}
