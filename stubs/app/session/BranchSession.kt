// A stand-in for the Branch Android SDK's session start (no Branch Android SDK is served here); not
// the vendor's code. There is no Branch server here: init keeps the config of the started session and
// contacts nobody.
package app.session

import android.content.Context

object BranchSession {
    var config: BranchConfig? = null
        private set

    @JvmStatic
    fun init(context: Context, config: BranchConfig) {
        this.config = config
    }
}
