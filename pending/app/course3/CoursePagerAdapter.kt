/*
 * Supplies one CourseSectionFragment per courseSection entry to a pager, passing programmingCode
 * and that entry's id; the page count is the list size, so each position indexes the list
 * directly.
 */
package app.course3

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.pager.FragmentPageAdapter
import com.fendavo.data.remote.response.CourseSection
import ui.coursesection.CourseSectionFragment

class CoursePagerAdapter(
    fragmentActivity: FragmentActivity,
    private val programmingCode: String,
    private val courseSection: List<CourseSection>
) : FragmentPageAdapter(fragmentActivity) {

    override fun createFragment(position: Int): Fragment {
        return CourseSectionFragment.newInstance(programmingCode, courseSection[position].id)
    }

    override fun getItemCount(): Int = courseSection.size
}
