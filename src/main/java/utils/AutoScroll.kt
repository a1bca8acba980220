package utils

import android.os.Handler
import androidx.viewpager2.widget.ViewPager2

/** Moves [pager] one page on every [intervalMs], back to the first after the last, on [handler]. */
fun startAutoScroll(pager: ViewPager2, intervalMs: Long, handler: Handler) {
    handler.postDelayed(object : Runnable {
        override fun run() {
            val count = pager.adapter?.itemCount ?: 0
            if (count > 0) pager.currentItem = (pager.currentItem + 1) % count
            handler.postDelayed(this, intervalMs)
        }
    }, intervalMs)
}
