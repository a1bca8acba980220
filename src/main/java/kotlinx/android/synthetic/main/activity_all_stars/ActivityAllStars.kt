// The views of layout activity_all_stars, as the screens that import this package use them.
package kotlinx.android.synthetic.main.activity_all_stars

import android.app.Activity
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import com.fendavo.R

/**
 * Each getter here repeats findViewById on every read and asserts non-null. Reading one before
 * setContentView, or on an activity whose layout lacks the id, throws NullPointerException, and a
 * view of another class under the id fails with ClassCastException.
 */
val Activity.btnContinueLearning: Button
    get() = findViewById<Button>(R.id.btnContinueLearning)!!

val Activity.btnHowToEarnStars: Button
    get() = findViewById<Button>(R.id.btnHowToEarnStars)!!

val Activity.btnViewStarDistribution: Button
    get() = findViewById<Button>(R.id.btnViewStarDistribution)!!

val Activity.clBadgeDetails: ConstraintLayout
    get() = findViewById<ConstraintLayout>(R.id.clBadgeDetails)!!

val Activity.clBlueTick: ConstraintLayout
    get() = findViewById<ConstraintLayout>(R.id.clBlueTick)!!

val Activity.clGreyTick: ConstraintLayout
    get() = findViewById<ConstraintLayout>(R.id.clGreyTick)!!

val Activity.clUserStarViewing: ConstraintLayout
    get() = findViewById<ConstraintLayout>(R.id.clUserStarViewing)!!

val Activity.cvViewingOthers: CardView
    get() = findViewById<CardView>(R.id.cvViewingOthers)!!

/**
 * ivBack, progressBar and several other names here are also declared in other layout packages, so
 * a file that imports both packages cannot resolve a name they share without an alias.
 */
val Activity.ivBack: ImageView
    get() = findViewById<ImageView>(R.id.ivBack)!!

val Activity.ivBlueTick: ImageView
    get() = findViewById<ImageView>(R.id.ivBlueTick)!!

val Activity.ivGreyTick: ImageView
    get() = findViewById<ImageView>(R.id.ivGreyTick)!!

val Activity.ivUserProfilePic: ImageView
    get() = findViewById<ImageView>(R.id.ivUserProfilePic)!!

val Activity.nsv: NestedScrollView
    get() = findViewById<NestedScrollView>(R.id.nsv)!!

val Activity.progressBar: ProgressBar
    get() = findViewById<ProgressBar>(R.id.progressBar)!!

/**
 * Every read walks the view tree again, so code that uses the list many times in a row can keep
 * the result in a local.
 */
val Activity.rvBadge: RecyclerView
    get() = findViewById<RecyclerView>(R.id.rvBadge)!!

val Activity.tvBadges: TextView
    get() = findViewById<TextView>(R.id.tvBadges)!!

val Activity.tvBlueTickDetail: TextView
    get() = findViewById<TextView>(R.id.tvBlueTickDetail)!!

val Activity.tvDetail: TextView
    get() = findViewById<TextView>(R.id.tvDetail)!!

val Activity.tvGreyTickDetail: TextView
    get() = findViewById<TextView>(R.id.tvGreyTickDetail)!!

val Activity.tvLevelsCount: TextView
    get() = findViewById<TextView>(R.id.tvLevelsCount)!!

val Activity.tvNoBadgeFound: TextView
    get() = findViewById<TextView>(R.id.tvNoBadgeFound)!!

val Activity.tvStarsCount: TextView
    get() = findViewById<TextView>(R.id.tvStarsCount)!!

val Activity.tvYouAreAt: TextView
    get() = findViewById<TextView>(R.id.tvYouAreAt)!!

val Activity.tvYouHave: TextView
    get() = findViewById<TextView>(R.id.tvYouHave)!!

/**
 * Typed as plain View, so only View members are reachable without a cast.
 */
val Activity.viewTopBadge: View
    get() = findViewById<View>(R.id.viewTopBadge)!!
