// The views of layout activity_stories, as the screens that import this package use them.
package kotlinx.android.synthetic.main.activity_stories

import android.app.Activity
import android.widget.ProgressBar
import androidx.viewpager2.widget.ViewPager2
import com.fendavo.R

val Activity.progressBar: ProgressBar
    get() = findViewById<ProgressBar>(R.id.progressBar)!!

val Activity.viewPager: ViewPager2
    get() = findViewById<ViewPager2>(R.id.viewPager)!!
