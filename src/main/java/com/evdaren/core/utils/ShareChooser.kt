/*
 * Opens the system share chooser for plain text using the Koin-injected Context, and shows a
 * snackbar if no activity can handle the intent.
 */
package com.evdaren.core.utils

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import com.evdaren.core.ui.common.AppSnackBar
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class ShareChooser: KoinComponent {

  private val context: Context by inject()
  fun shareLink(shareMessage: String) {
    val sendIntent: Intent = Intent().apply {
      action = Intent.ACTION_SEND
      putExtra(Intent.EXTRA_TEXT, shareMessage)
      type = "text/plain"
    }
    val shareIntent = Intent.createChooser(sendIntent, "Share")
    // Needed because the injected Context may not be an Activity, and starting an activity from
    // another kind of Context requires a new task.
    shareIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
    try {
      context.startActivity(shareIntent)
    } catch (e: ActivityNotFoundException) {
      AppSnackBar.showSnackBar("Sorry Could not share.")
    }
  }
}
