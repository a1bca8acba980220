// The views of layout activity_try_blockly, as the screens that import this package use them.
package kotlinx.android.synthetic.main.activity_try_blockly

import android.app.Activity
import android.webkit.WebView
import android.widget.Button
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.fendavo.R

val Activity.btnGotIt: Button
    get() = findViewById<Button>(R.id.btnGotIt)!!

val Activity.cvSuggestion: CardView
    get() = findViewById<CardView>(R.id.cvSuggestion)!!

val Activity.tvTitle: TextView
    get() = findViewById<TextView>(R.id.tvTitle)!!

val Activity.webView: WebView
    get() = findViewById<WebView>(R.id.webView)!!
