/*
 * Shows one course card and turns taps on it into selection callbacks through CourseViewModel. The
 * view model's liveData emits a Course, and bindCourse fills the icon, texts, enrollment stats and
 * completed badge from it. A tap calls publishCourse, which emits a Resource on getCourseData.
 * notifySelected then forwards the holder's position and that course to the listener given by the
 * adapter. Both observers are registered in observeViewModel against the view model instance held
 * by the base class.
 */
package app.courses

import android.view.View
import app.base.BaseViewHolder
import app.di.AppComponent
import app.image.ImageLoader
import app.ui.binding.CourseItemBinding
import app.util.formatCount
import app.util.Resource
import app.util.setCornerRadius
import com.fendavo.R
import com.fendavo.data.remote.response.Course

/**
 * Course View Holder
 */
class CourseViewHolder(
    binding: CourseItemBinding,
    fetchItemSize: () -> Int,
    private var itemSelectionListener: (Int, Course) -> Unit,
) : BaseViewHolder(binding, { fetchItemSize() }) {
    // Casts the base binding on every access, so the holder must always be built with a
    // CourseItemBinding, as CourseListAdapter does.
    private val itemBinding get() = binding as CourseItemBinding
    /**
     * Bind course data to view
     */
    private fun bindCourse(course: Course) {
        ImageLoader.with(itemBinding.courseIcon)
            .load(course.thumbnail)
            .placeholder(R.drawable.ic_course_placeholder)
            .error(R.drawable.ic_course_placeholder)
            .into(itemBinding.courseIcon)
        // getDimension returns the 12 dimension already converted to pixels, which is used as the
        // icon's corner radius.
        setCornerRadius(
            itemBinding.courseIcon,
            itemView.context.resources.getDimension(R.dimen.dimen_12)
        )
        itemBinding.titleText.text = course.title
        itemBinding.subtitleText.text = course.subtitle
        // A null score is shown as "0" against the total points; for example, score 7 and points
        // 20 pass "7" and "20" to the format string.
        if (course.totalScore != null) itemBinding.starsText.text = binding.root.resources.getString(
            R.string.label_no_text_stars,
            course.totalScore.toString(), course.totalPoints.toString()
        )
        else itemBinding.starsText.text = binding.root.resources.getString(
            R.string.label_no_text_stars,
            "0", course.totalPoints.toString())


        ImageLoader.with(itemBinding.statsIcon)
            .load(R.drawable.ic_trending)
            .placeholder(R.drawable.background_rasin_light)
            .error(R.drawable.background_rasin_light)
            .into(itemBinding.statsIcon)

        // When enrollCount is null, the label shows the formatted value 10000 rather than being
        // left blank.
        if (course.enrollCount == null) itemBinding.statsText.text = binding.root.resources.getString(
            R.string.label_course_enrollment_count,
            formatCount(10000L))
        else itemBinding.statsText.text = binding.root.resources.getString(
            R.string.label_course_enrollment_count,
            formatCount(course.enrollCount!!.toLong()))

        val progress : Int? = course.progressPercent
        // Only exactly 100 percent shows the badge; null or any lower value hides it. Setting GONE
        // matters because a rebound holder may still show the badge from an earlier course.
        if(progress != null && progress == 100){
            itemBinding.completedCard.visibility = View.VISIBLE
        }else{
            itemBinding.completedCard.visibility = View.GONE
        }
        itemBinding.courseCard.visibility = View.VISIBLE
    }

    /**
     * Notify Item Selected
     */
    private fun notifySelected(resource: Resource) {
        (resource.data as Course?)?.let {
            // The position is read as bindingAdapterPosition when the resource arrives; a resource
            // whose data is null emits nothing.
            itemSelectionListener.invoke(bindingAdapterPosition, it)
        }
    }

    /**
     * Injects the dependencies required by this View Holder
     */
    override fun injectComponent(viewHolderComponent: AppComponent) {
        viewHolderComponent.inject(this)
    }

    /**
     * Sets up View model and observer
     */
    override fun observeViewModel() {
        super.observeViewModel()
        /*
         * Use the viewModel instance from the base class and be sure to observe
         */
        (viewModel as CourseViewModel).liveData.observe(this) {
            onCourseChanged(it as Course)
        }
        (viewModel as CourseViewModel).getCourseData().observe(this) {
            notifySelected(it)
        }
    }

    /**
     * Course Update
     */
    private fun onCourseChanged(course: Course) {
        bindCourse(course)
    }

    /**
     * Sets up the view of the ViewHolder Item
     */
    override fun setupItemView(view: View) {
        // The click goes through the view model rather than straight to the listener, so the
        // selected course comes from the view model's current data.
        itemBinding.courseCard.setOnClickListener(::onCardClick)
    }

    /**
     * Notify Item Selected
     */
    private fun onCardClick(view: View) {
        (viewModel as CourseViewModel).publishCourse(absoluteAdapterPosition)
    }
}
