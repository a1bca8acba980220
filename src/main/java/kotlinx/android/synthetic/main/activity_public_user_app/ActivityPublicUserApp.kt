// The views of layout activity_public_user_app, as the screens that import this package use them.
package kotlinx.android.synthetic.main.activity_public_user_app

import android.app.Activity
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.fendavo.R

/**
 * Getters for the activity_public_user_app layout: each read searches the view tree for its id and
 * throws NullPointerException if the activity's content has no such view.
 */
val Activity.clUserAppViewing: ConstraintLayout
    get() = findViewById<ConstraintLayout>(R.id.clUserAppViewing)!!

/**
 * cvViewingOthers, ivBack, ivUserProfilePic, progressBar and tvDetail share their names with the
 * all-stars layout's getters, so the two packages' same-named members cannot be imported into one
 * file without aliases.
 */
val Activity.cvViewingOthers: CardView
    get() = findViewById<CardView>(R.id.cvViewingOthers)!!

val Activity.ivBack: ImageView
    get() = findViewById<ImageView>(R.id.ivBack)!!

val Activity.ivUserProfilePic: ImageView
    get() = findViewById<ImageView>(R.id.ivUserProfilePic)!!

val Activity.progressBar: ProgressBar
    get() = findViewById<ProgressBar>(R.id.progressBar)!!

val Activity.rvAllApps: RecyclerView
    get() = findViewById<RecyclerView>(R.id.rvAllApps)!!

val Activity.tvAllApps: TextView
    get() = findViewById<TextView>(R.id.tvAllApps)!!

val Activity.tvDetail: TextView
    get() = findViewById<TextView>(R.id.tvDetail)!!
