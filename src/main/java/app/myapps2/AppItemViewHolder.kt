/*
 * Shows one list row for an app or a course, driven by the MyAppsAndGamesData that the holder's
 * MyAppsViewModel emits on liveData. observeViewModel subscribes, and every emission goes to
 * onStateChanged, which picks one of three bind methods: the current user's app, another user's
 * app, or a course. Each bind method sets the same shared views, hiding the ones it does not use,
 * because one holder can show rows of different kinds over time. Click handlers read liveData
 * again at click time and pass that value, with the row's bindingAdapterPosition, to the
 * constructor's callbacks.
 */
package app.myapps2

import android.graphics.Color
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import app.base.BaseViewHolder
import app.di.AppComponent
import app.home.model.MyAppsAndGamesData
import app.image.ImageLoader
import app.ui.binding.ItemUserAppAndCourseBinding
import app.util.formatCount
import app.util.ViewHelper
import com.fendavo.R
import com.fendavo.data.remote.response.Course
import com.fendavo.data.remote.response.common.App

class AppItemViewHolder(
    binding: ItemUserAppAndCourseBinding,
    private val myAppItemListener: (position: Int, app: App) -> Unit,
    private val myAppShareListener: (position: Int, app: App) -> Unit,
    private val myCourseListener: (position: Int, course: Course) -> Unit,
    private val userAppListener: (position: Int, app: App) -> Unit
) : BaseViewHolder(binding) {

    override fun injectComponent(viewHolderComponent: AppComponent) {
        viewHolderComponent.inject(this)
    }

    /**
     * Calls super first so the base setup runs before this subscription; the casts expect a
     * MyAppsViewModel and MyAppsAndGamesData values, and any other type throws ClassCastException.
     */
    override fun observeViewModel() {
        super.observeViewModel()
        (viewModel as MyAppsViewModel).liveData.observe(this, Observer {
            onStateChanged(it as MyAppsAndGamesData)
        })
    }

    /**
     * A tap on the whole item view asks the view model to retry this row; container and tvCTA get
     * their own listeners in the bind methods.
     */
    override fun setupItemView(view: View) {
        view.setOnClickListener {
            onRetryClicked(it)
        }
    }

    private fun bindMyApp(app: App) {
        with(binding as ItemUserAppAndCourseBinding) {
            // Row numbers are one-based: the row at bindingAdapterPosition 0 shows 1.
            tvAppNumber.text = (bindingAdapterPosition + 1).toString()

            ImageLoader.with(itemView)
                .load(app.icon)
                .placeholder(R.drawable.ic_app_store_placeholder)
                .error(R.drawable.ic_app_store_placeholder)
                .into(ivIcon)

            // app.color must be a string Color.parseColor accepts, such as a #RRGGBB value;
            // otherwise it throws IllegalArgumentException.
            cvAppIcon.setCardBackgroundColor(Color.parseColor(app.color))
            tvTitle.text = app.name
            tvSubtitle.text = root.resources.getString(
                R.string.app_views,
                formatCount(app.views)
            )

            // A tag is shown here only when there is exactly one: tags of ["Games"] shows Games,
            // while an empty list or two or more tags hides the field.
            if (app.tags.size == 1) {
                tvExtraInfo.text = app.tags[0]
                ViewHelper.show(tvExtraInfo)
            } else {
                ViewHelper.hide(tvExtraInfo)
            }

            tvCTA.setTextColor(ContextCompat.getColor(root.context, R.color.green900))
            tvCTA.text = itemView.resources.getString(R.string.label_share)
            ViewHelper.show(tvCTA)

            // Clear the tag views that bindUserApp may have shown when this holder last displayed
            // another user's app.
            ViewHelper.hide(viewTagOne)
            ViewHelper.hide(tvAppTagOne)
            ViewHelper.hide(viewTagTwo)
            ViewHelper.hide(tvAppTagTwo)

            // Both listeners are set on each bind so they replace any listener left from an
            // earlier bind of a different kind.
            container.setOnClickListener { onMyAppItemClicked(it) }
            tvCTA.setOnClickListener { onMyAppShareClicked(it) }
        }
    }

    /**
     * Uses the app in the current liveData value rather than the one passed to bindMyApp; if the
     * value or its app is null, the tap is ignored.
     */
    private fun onMyAppItemClicked(view: View) {
        ((viewModel as MyAppsViewModel).liveData.value as MyAppsAndGamesData?)?.app?.let {
            myAppItemListener(bindingAdapterPosition, it)
        }
    }

    private fun onMyAppShareClicked(view: View) {
        ((viewModel as MyAppsViewModel).liveData.value as MyAppsAndGamesData?)?.app?.let {
            myAppShareListener(bindingAdapterPosition, it)
        }
    }

    private fun bindCourse(course: Course) {
        with(binding as ItemUserAppAndCourseBinding) {
            tvAppNumber.text = (bindingAdapterPosition + 1).toString()

            ImageLoader.with(itemView)
                .load(course.thumbnail)
                .placeholder(R.drawable.ic_app_store_placeholder)
                .error(R.drawable.ic_app_store_placeholder)
                .into(ivIcon)
            tvTitle.text = course.title

            // Branches are tried in order: a course at 100 percent with publish true gets the gold
            // publish action; otherwise a course with no startedAt gets the orange start action;
            // anything else shows its progress, so 40 formats label_percent_completed with 40,
            // next to the red complete action.
            if (course.progressPercent != null && course.progressPercent == 100 && course.publish == true) {
                tvSubtitle.text = itemView.resources.getString(R.string.label_unpublished)
                tvCTA.text = itemView.resources.getString(R.string.label_publish)
                tvCTA.setTextColor(ContextCompat.getColor(root.context, R.color.gold))
                ViewHelper.show(tvCTA)
            } else if (course.startedAt == null) {
                tvSubtitle.text = itemView.resources.getString(R.string.label_start)
                tvCTA.text = itemView.resources.getString(R.string.label_start)
                tvCTA.setTextColor(ContextCompat.getColor(root.context, R.color.orange500))
                ViewHelper.show(tvCTA)
            } else {
                tvSubtitle.text =
                    itemView.resources.getString(R.string.label_percent_completed, course.progressPercent)
                tvCTA.text = itemView.resources.getString(R.string.label_complete)
                tvCTA.setTextColor(ContextCompat.getColor(root.context, R.color.red400))
                ViewHelper.show(tvCTA)
            }

            tvExtraInfo.text = course.subtitle
            ViewHelper.show(tvExtraInfo)

            ViewHelper.hide(viewTagOne)
            ViewHelper.hide(tvAppTagOne)
            ViewHelper.hide(viewTagTwo)
            ViewHelper.hide(tvAppTagTwo)

            container.setOnClickListener { onCourseClicked(it) }
        }
    }

    private fun onCourseClicked(view: View) {
        ((viewModel as MyAppsViewModel).liveData.value as MyAppsAndGamesData?)?.course?.let {
            myCourseListener(bindingAdapterPosition, it)
        }
    }

    /**
     * An app wins over a course: when state.app is set, the return skips the course branch even if
     * course is also present. If both are null nothing is rebound and the views keep their last
     * contents.
     */
    private fun onStateChanged(state: MyAppsAndGamesData) {
        state.app?.let {
            if (state.isCurrentUserData) {
                bindMyApp(it)
            } else {
                bindUserApp(it)
            }
            return
        }

        state.course?.let {
            bindCourse(it)
        }
    }

    private fun bindUserApp(app: App) {
        with(binding as ItemUserAppAndCourseBinding) {
            tvAppNumber.text = (bindingAdapterPosition + 1).toString()

            ImageLoader.with(itemView)
                .load(app.icon)
                .placeholder(R.drawable.ic_app_store_placeholder)
                .error(R.drawable.ic_app_store_placeholder)
                .into(ivIcon)

            cvAppIcon.setCardBackgroundColor(Color.parseColor(app.color))
            tvTitle.text = app.name
            tvSubtitle.text = app.developer?.name
            tvExtraInfo.text = root.resources.getString(
                R.string.app_views,
                formatCount(app.views)
            )
            ViewHelper.show(tvExtraInfo)

            // At most two tags are shown: ["a", "b", "c"] shows a and b; one tag shows only the
            // first pair of views, and none hides all four.
            if (app.tags.size >= 2) {
                ViewHelper.show(viewTagOne)
                ViewHelper.show(tvAppTagOne)
                ViewHelper.show(viewTagTwo)
                ViewHelper.show(tvAppTagTwo)
                tvAppTagOne.text = app.tags[0]
                tvAppTagTwo.text = app.tags[1]
            } else if (app.tags.size == 1) {
                ViewHelper.hide(viewTagTwo)
                ViewHelper.hide(tvAppTagTwo)
                tvAppTagOne.text = app.tags[0]
                ViewHelper.show(viewTagOne)
                ViewHelper.show(tvAppTagOne)
            } else {
                ViewHelper.hide(viewTagOne)
                ViewHelper.hide(tvAppTagOne)
                ViewHelper.hide(viewTagTwo)
                ViewHelper.hide(tvAppTagTwo)
            }

            // Other users' apps have no share action, so the CTA left visible by bindMyApp or
            // bindCourse is hidden.
            ViewHelper.hide(tvCTA)

            container.setOnClickListener { onUserAppClicked(it) }
        }
    }

    private fun onUserAppClicked(view: View) {
        ((viewModel as MyAppsViewModel).liveData.value as MyAppsAndGamesData?)?.app?.let {
            userAppListener(bindingAdapterPosition, it)
        }
    }

    private fun onRetryClicked(view: View) {
        (viewModel as MyAppsViewModel).retry(adapterPosition)
    }
}
