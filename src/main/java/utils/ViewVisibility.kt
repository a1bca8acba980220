package utils

import android.view.View

/** Read as a statement (`view.show`), shows the view. */
val View.show: Unit
    get() {
        visibility = View.VISIBLE
    }

/** Read as a statement (`view.hide`), hides the view (GONE). */
val View.hide: Unit
    get() {
        visibility = View.GONE
    }
