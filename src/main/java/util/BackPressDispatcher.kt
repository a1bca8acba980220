package util

/** Lets the visible tab of a screen consume a back press before the screen handles it. */
object BackPressDispatcher {
    interface BackPressHandler {
        /** Returns true when the back press was consumed. */
        fun onBackPressed(): Boolean
    }
}
