/*
 * Drives a ViewPager2 with one page per section, each page an OtherAppsFragment built from the
 * section at that position. The sections list is fixed at construction, so the page count and
 * content follow it position by position.
 */
package app.sections

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.sections2.OtherAppsFragment
import com.fendavo.data.remote.response.Section

class SectionsPagerAdapter(
    fragmentActivity: FragmentActivity,
    private val sections: List<Section>
) : FragmentStateAdapter(fragmentActivity) {

    override fun getItemCount(): Int = sections.size

    override fun createFragment(position: Int): Fragment =
        OtherAppsFragment.newInstance(sections[position])
}
