// The views of layout activity_all_courses, as the screens that import this package use them.
package kotlinx.android.synthetic.main.activity_all_courses

import android.app.Activity
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.viewpager2.widget.ViewPager2
import com.fendavo.R
import com.google.android.material.tabs.TabLayout

val Activity.ivBack: ImageView
    get() = findViewById<ImageView>(R.id.ivBack)!!

val Activity.progressBar: ProgressBar
    get() = findViewById<ProgressBar>(R.id.progressBar)!!

val Activity.tabLayout: TabLayout
    get() = findViewById<TabLayout>(R.id.tabLayout)!!

val Activity.viewPager: ViewPager2
    get() = findViewById<ViewPager2>(R.id.viewPager)!!
