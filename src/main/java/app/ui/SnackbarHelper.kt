package app.ui

import android.view.View
import com.fendavo.R
import com.google.android.material.snackbar.Snackbar

/** The snackbar a finished quiz shows: the score it earned out of the points it had. */
object SnackbarHelper {
    fun make(view: View, score: Int, points: Int): Snackbar =
        Snackbar.make(view, view.context.getString(R.string.msg_xp_earned, score.toString(), points.toString()), Snackbar.LENGTH_LONG)
}
