/*
 * Shows the course sections for a programming code, passed in the launch intent, as tabs over a
 * view pager. initViews reads the extra and asks the view model to load courses. observeViewModel
 * switches between the progress bar and the tabs as the loading state changes. Once a non-empty
 * course list arrives, it builds the pager adapter and attaches the tab titles. Each return to the
 * visible state after the first start relaunches the activity with the same intent.
 */
package com.fendavo.ui.allcourse

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.viewbinding.ViewBinding
import com.fendavo.R
import app.ui.ToastHelper
import com.fendavo.data.remote.response.CourseSection
import app.di.ActivityInjector
import coursepager.CourseViewPagerAdapter as AllCourseViewPagerAdapter
import app.base.BaseActivity
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import kotlinx.android.synthetic.main.activity_all_courses.*

class AllCourseActivity : BaseActivity<ViewBinding, AllCourseViewModel>() {

    // False only until the first onStart finishes, so later onStart calls take the relaunch
    // branch.
    private var started: Boolean = false
    private lateinit var allCourseViewPagerAdapter: AllCourseViewPagerAdapter

    companion object {
        // Key for programming code extra
        private const val EXTRA_PROGRAMMING_CODE: String = "EXTRA_PROGRAMMING_CODE"

        /**
         * Builds the intent shape this screen reads; without the extra, no courses are ever
         * requested.
         */
        fun createIntent(context: Context, programmingCode: String): Intent {
            return Intent(context, AllCourseActivity::class.java).apply {
                putExtra(EXTRA_PROGRAMMING_CODE, programmingCode)
            }
        }
    }

    override fun injectDependencies(activityComponent: ActivityInjector) {
        activityComponent.injectAllCourse(this)
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_all_courses
    }

    // The screen reads its views through the layout's synthetic accessors; the binding only holds the root.
    override fun inflateBinding() = ViewBinding { layoutInflater.inflate(R.layout.activity_all_courses, null) }

    override fun initViews(savedInstanceState: Bundle?) {
        loadProgrammingCode()

        ivBack.setOnClickListener {
            dispatchBackPressed()
            viewModel.trackScreen("AllCourseActivity")
        }
    }

    override fun getScreenName(): String = "AllCourseActivity"

    override fun onStart() {
        super.onStart()
        // On every start after the first, such as coming back from another screen, the same intent
        // starts a fresh instance and this one finishes, so the course list loads again.
        if (started) {
            // Relaunch the activity when it becomes visible again
            startActivity(intent)
            finish()
        }
        started = true
    }

    override fun onBackPressed() {
        super.onBackPressed()
        viewModel.trackScreen("AllCourseActivity")
    }

    private fun dispatchBackPressed() {
        // Goes straight to the superclass handler and skips this class's onBackPressed override,
        // so a back-icon tap tracks the screen once, from its click listener.
        super.onBackPressed()
    }

    private fun loadProgrammingCode() {
        val programmingCode = intent.getStringExtra(EXTRA_PROGRAMMING_CODE)
        // A missing extra leaves loadCourses uncalled, and no course data arrives.
        programmingCode?.let { viewModel.loadCourses(it) }
    }

    override fun observeViewModel() {
        super.observeViewModel()

        // True shows only the progress bar; false hides it and shows the tabs and the pager.
        viewModel.loadingState().observe(this, Observer { state ->
            if (state) {
                progressBar.visibility = View.VISIBLE
                tabLayout.visibility = View.GONE
                viewPager.visibility = View.GONE
            } else {
                progressBar.visibility = View.GONE
                tabLayout.visibility = View.VISIBLE
                viewPager.visibility = View.VISIBLE
            }
        })

        // Null data is ignored, and an empty list shows a generic error toast instead of empty
        // tabs.
        viewModel.coursesState().observe(this, Observer { dataState ->
            dataState.data?.let { courses ->
                if (courses.isEmpty()) {
                    ToastHelper.showToast(this, R.string.err_msg_something_went_wrong)
                } else {
                    setupPagerAndTabs(courses)
                }
            }
        })
    }

    private fun setupPagerAndTabs(courses: List<CourseSection>) {
        val extraProgrammingCode: String? = intent.getStringExtra(EXTRA_PROGRAMMING_CODE)
        if (extraProgrammingCode != null) {
            allCourseViewPagerAdapter = AllCourseViewPagerAdapter(this, extraProgrammingCode, courses)
        }
        viewPager.adapter = allCourseViewPagerAdapter
        // Keeps one page on each side of the current page alive.
        viewPager.offscreenPageLimit = 1

        // The mediator creates the tabs from the adapter's pages, and each tab position indexes
        // the same courses list.
        TabLayoutMediator(tabLayout, viewPager, TabConfigurator(courses)).attach()
    }

    /**
     * Sets each tab's text to the title of its course section
     */
    private class TabConfigurator internal constructor(private val list: List<CourseSection>) :
            TabLayoutMediator.TabConfigurationStrategy {
        override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
            // Assumes tab position i matches courses[i], the order the adapter was given.
            tab.text = list[position].title
        }
    }
}
