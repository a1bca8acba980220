package com.fendavo.ui.curriculum.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.fendavo.data.remote.response.ProgrammingSection
import ui.coursesection.CourseSectionFragment

/** One page per programming section: the courses of its programming code under the section's name. */
class CurriculumViewPagerAdapter(
    activity: FragmentActivity,
    private val programmingSections: List<ProgrammingSection>
) : FragmentStateAdapter(activity) {

    override fun getItemCount(): Int = programmingSections.size

    override fun createFragment(position: Int): Fragment =
        CourseSectionFragment.newInstance(programmingSections[position].programmingCode, programmingSections[position].name)
}
