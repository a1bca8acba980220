/*
 * Shows one course card in a list and reacts to the shared MyAppsViewModel rather than being bound
 * directly. The card is bound each time the view model's liveData emits data that contains a
 * course. Tapping the card or its action button posts that course back to the view model. Each
 * courseLiveData emission is passed to itemSelectionListener together with the holder's adapter
 * position. viewModel and binding are inherited, and the casts require them to be a
 * MyAppsViewModel and an ItemMyCoursesBinding.
 */
package ui.course

import app.home.model.MyAppsAndGamesData
import app.ui.binding.ItemMyCoursesBinding
import app.di.AppComponent
import app.evdenex.MyAppsViewModel
import app.image.ImageLoader
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import androidx.core.content.ContextCompat
import com.fendavo.R
import com.fendavo.data.remote.response.Course
import app.base.BaseViewHolder

class CourseItemViewHolder(
    binding: ItemMyCoursesBinding,
    private val itemSelectionListener: (Int, Course) -> Unit
) : BaseViewHolder(binding) {
    override fun injectComponent(viewHolderComponent: AppComponent) {
        viewHolderComponent.inject(this)
    }

    private fun bindCourse(course: Course) {
        (binding as ItemMyCoursesBinding).run {
            // Only the first background color is used. The list needs at least one entry in a form
            // Color.parseColor accepts, otherwise binding throws.
            card.setCardBackgroundColor(
                Color.parseColor(course.cardStyle.backgroundColors[0])
            )

            ImageLoader.with(itemView)
                .load(course.thumbnail)
                .placeholder(R.drawable.background_gray)
                .error(R.drawable.background_gray)
                .into(icon)

            title.text = course.title

            // This picks one of three states from progress and publish. Null progress shows the
            // start label. The second branch takes any progress other than 100, such as 40, and
            // also 100 when publish is false or null. Only progress 100 with publish true reaches
            // the last branch.
            if (course.progressPercent == null) {
                subtitle.text = itemView.resources.getString(R.string.label_start)
                ctaButton.text = itemView.resources.getString(R.string.label_start)
                ctaButton.backgroundTintList = ColorStateList.valueOf(
                    ContextCompat.getColor(itemView.context, R.color.orange10)
                )
                ctaButton.setTextColor(
                    ContextCompat.getColor(root.context, R.color.orange500)
                )
            } else if (course.progressPercent != 100 || course.publish != true) {
                // The progress number is formatted into the label_percent_completed string, so
                // that string must take one argument.
                subtitle.text =
                    itemView.resources.getString(
                        R.string.label_percent_completed,
                        course.progressPercent
                    )
                ctaButton.text = itemView.resources.getString(R.string.label_complete)
                ImageLoader.with(itemView)
                    .load(R.drawable.ic_warning)
                    .into(statusIcon)

                ctaButton.backgroundTintList = ColorStateList.valueOf(
                    ContextCompat.getColor(itemView.context, R.color.lightRed)
                )
                ctaButton.setTextColor(
                    ContextCompat.getColor(root.context, R.color.red400)
                )
            } else {
                subtitle.text = itemView.resources.getString(R.string.label_unpublished)
                ctaButton.text = itemView.resources.getString(R.string.label_publish)

                ImageLoader.with(itemView)
                    .load(R.drawable.ic_pending)
                    .into(statusIcon)

                ctaButton.backgroundTintList = ColorStateList.valueOf(
                    ContextCompat.getColor(itemView.context, R.color.yellow30)
                )
                ctaButton.setTextColor(
                    ContextCompat.getColor(root.context, R.color.gold)
                )
            }

            // Both listeners are replaced on every emission and capture the course from that
            // emission. Both post the same course to the view model.
            rootView.setOnClickListener { onCourseClicked(course, it) }
            ctaButton.setOnClickListener { onActionClicked(course, it) }

        }
    }

    private fun onCourseClicked(course: Course, view: View) {
        (viewModel as MyAppsViewModel).postCourse(course)
    }

    private fun onActionClicked(course: Course, view: View) {
        (viewModel as MyAppsViewModel).postCourse(course)
    }

    /**
     * Both observers are registered with this holder as owner. liveData drives rebinding, and
     * courseLiveData drives the selection callback.
     */
    override fun observeViewModel() {
        super.observeViewModel()
        (viewModel as MyAppsViewModel).liveData.observe(this) { onCourseStateChanged(it as MyAppsAndGamesData) }

        (viewModel as MyAppsViewModel).courseLiveData.observe(this, ::onCourseSelected)
    }

    /**
     * The item view gets a no-op listener, so taps on it do nothing by themselves. Taps are acted
     * on only through the listeners set in bindCourse.
     */
    override fun setupItemView(view: View) {
        view.setOnClickListener(::ignoreClick)
    }

    private fun onCourseStateChanged(data: MyAppsAndGamesData) {
        // An emission whose course is null is ignored, and the card keeps whatever it showed last.
        data.course?.apply(::bindCourse)
    }

    private fun onCourseSelected(course: Course) {
        // adapterPosition is read when the selection arrives, not when the card was bound, so it
        // reflects the holder's position at that moment.
        itemSelectionListener.invoke(adapterPosition, course)
    }

    private fun ignoreClick(view: View) {
        // ignore
    }
}
