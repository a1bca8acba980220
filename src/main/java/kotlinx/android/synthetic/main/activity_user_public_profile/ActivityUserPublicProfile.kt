// The views of layout activity_user_public_profile, as the screens that import this package use them.
package kotlinx.android.synthetic.main.activity_user_public_profile

import android.app.Activity
import android.webkit.WebView
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import com.fendavo.R

/**
 * Every getter repeats findViewById on each access and ends in !!, so it fails unless the activity
 * is currently showing a layout that holds that id.
 */
val Activity.btnContinueLearning: Button
    get() = findViewById<Button>(R.id.btnContinueLearning)!!

val Activity.msgContinueLearning: TextView
    get() = findViewById<TextView>(R.id.msgContinueLearning)!!

val Activity.pbWebView: ProgressBar
    get() = findViewById<ProgressBar>(R.id.pbWebView)!!

val Activity.tvProfilePage: TextView
    get() = findViewById<TextView>(R.id.tvProfilePage)!!

/**
 * Shares its name with the try-blockly layout's webView getter.
 */
val Activity.webView: WebView
    get() = findViewById<WebView>(R.id.webView)!!
