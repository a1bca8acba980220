package com.fendavo.ui.allcourse.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.fendavo.data.remote.response.CourseSection
import ui.coursesection.CourseSectionFragment

/** One page per course section of the programming language, each listing that section's courses. */
class AllCourseViewPagerAdapter(
    activity: FragmentActivity,
    private val programmingCode: String,
    private val courseSections: List<CourseSection>
) : FragmentStateAdapter(activity) {

    override fun getItemCount(): Int = courseSections.size

    override fun createFragment(position: Int): Fragment =
        CourseSectionFragment.newInstance(programmingCode, courseSections[position].name)
}
