/*
 * Adds a listener that calls onReached on every downward scroll step while the adapter's last row
 * is visible.
 */
package app.util

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Runs onReached each time a scroll shows the adapter's last row.
 */
fun RecyclerView.onLastItemReached(adapter: RecyclerView.Adapter<*>, onReached: () -> Unit) {
    addOnScrollListener(object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            // Without a LinearLayoutManager the listener returns early and never fires.
            val last = (recyclerView.layoutManager as? LinearLayoutManager)?.findLastVisibleItemPosition() ?: return
            if (dy > 0 && last == adapter.itemCount - 1) onReached()
        }
    })
}
