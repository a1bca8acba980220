/*
 * Shows the courses of one section in a two-column grid, using a programming code and section read
 * from the fragment arguments. It asks CourseSectionViewModel to fetch them, and the view model's
 * loading flag toggles the progress bar. Each non-empty courses result fills the adapter, while an
 * empty one shows an error toast instead. Tapping a course opens MyLearningActivity for that
 * course's id.
 */
package ui.coursesection

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseFragment
import app.courses.CourseListAdapter
import app.di.AppInjector
import app.ui.ToastHelper
import app.ui.binding.CourseSectionBinding
import app.util.Resource
import com.fendavo.R
import com.fendavo.data.remote.response.Course
import com.fendavo.ui.mylearning.MyLearningActivity
import decoration.GridSpacingItemDecoration
import javax.inject.Inject

/**
 * Fragment to display all courses in a section
 */
class CourseSectionFragment :
    BaseFragment<CourseSectionViewModel, CourseSectionBinding>() {

    /**
     * Both stay null until loadArguments reads them, and they are also null when a key is absent
     * from the arguments. Fetches run only when both are non-null.
     */
    private var programmingCode: String? = null
    private var courseSection: String? = null

    private val binding get() = getBinding()

    lateinit var layoutManager: LinearLayoutManager

    @Inject
    lateinit var allCourseAdapter : CourseListAdapter

    companion object {
        /**
         * Factory method to create a new instance
         */
        fun newInstance(programmingCode: String, courseSection: String): CourseSectionFragment {
            val fragment = CourseSectionFragment()
            
            // Pass data via arguments
            val args = Bundle().apply {
                // These keys must match the ones read back in loadArguments.
                putString("EXTRA_PROGRAMMING_CODE", programmingCode)
                putString("EXTRA_COURSE_SECTION", courseSection)
            }
            fragment.arguments = args
            
            return fragment
        }
    }

    override fun getScreenName(): String {
        return "CourseSectionFragment"
    }

    override fun injectComponent(fragmentComponent: AppInjector) {
        fragmentComponent.inject(this)
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): CourseSectionBinding {
        return CourseSectionBinding.inflate(inflater)
    }

    /**
     * loadArguments runs first, so the fields are set and the first fetch is started each time
     * this view setup happens.
     */
    override fun setupView(view: View) {
        loadArguments()
        
        binding.courseList.apply {
            adapter = allCourseAdapter
            // Two items per row; the item decoration below is given the same 2 as its first
            // argument.
            layoutManager = GridLayoutManager(context, 2)
        }
        // Add item decoration for spacing
        binding.courseList.addItemDecoration(GridSpacingItemDecoration(2, 40, true))
        
        // Set up item click listener
        allCourseAdapter.setItemClickListener { _, course ->
            openCourse(course)
        }
    }

    override fun getContentLayout(): FrameLayout {
        return binding.noConnectivityContainer
    }

    /**
     * Repeats the fetch with the values loadArguments stored. Before they are stored, or if either
     * is missing, nothing is requested.
     */
    override fun onNetworkRetry() {
        // Copying the mutable properties to locals lets the null check smart-cast them.
        val code = programmingCode
        val section = courseSection
        if (code != null && section != null) {
            viewModel.fetchCourses(code, section)
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.loadingLiveData.observe(this, { isLoading ->
            updateLoading(isLoading)
        })

        viewModel.coursesLiveData.observe(this, { courses ->
            showCourses(courses)
        })
    }

    /**
     * Load arguments from the fragment
     */
    private fun loadArguments() {
        // Each call starts a new fetch, even when coursesLiveData already holds a result. With no
        // arguments bundle, the fields stay null and nothing is fetched.
        arguments?.let {
            programmingCode = it.getString("EXTRA_PROGRAMMING_CODE")
            courseSection = it.getString("EXTRA_COURSE_SECTION")
            
            // Now that we have the arguments, fetch the courses
            val code = programmingCode
            val section = courseSection
            if (code != null && section != null) {
                viewModel.fetchCourses(code, section)
            }
        }
    }

    private fun updateLoading(isLoading: Boolean){
        if (isLoading){
            binding.progressBar.visibility = View.VISIBLE
        } else {
            binding.progressBar.visibility = View.GONE
        }
    }

    /**
     * The data is cast to a list of Course, and null data leaves the screen unchanged. An empty
     * list keeps the adapter's current items and only shows the generic error toast.
     */
    private fun showCourses(resource: Resource) {
        (resource.data as List<Course>?)?.let { courses ->
            if (courses.isEmpty()) {
                ToastHelper.show(requireContext(), R.string.err_msg_something_went_wrong)
            } else {
                allCourseAdapter.setItems(courses)
                binding.courseList.visibility = View.VISIBLE
            }
        }
    }
    
    /**
     * Starts the activity from this fragment's context, passing the course id and false unchanged.
     */
    private fun openCourse(course: Course) {
        startActivity(
            MyLearningActivity.createIntent(
                requireContext(),
                course.id,
                false
            )
        )
    }
}
