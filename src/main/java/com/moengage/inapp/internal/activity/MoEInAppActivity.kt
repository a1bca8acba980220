/*
 * Declares a FragmentActivity whose only added behaviour is a log line written when it is
 * destroyed.
 */
package com.moengage.inapp.internal.activity

import com.moengage.core.internal.logger.Logger
import androidx.fragment.app.FragmentActivity

internal class MoEInAppActivity : FragmentActivity() {
    /**
     * Placed before every message so this activity's log output can be found.
     */
    private val tag = "InApp_8.6.0_MoEInAppActivity"

    override fun onDestroy() {
        // The parent teardown runs first, so the log line is written after it.
        super.onDestroy()
        Logger.print {
            "$tag onDestroy() : Destroying activity."
        }
    }
}
