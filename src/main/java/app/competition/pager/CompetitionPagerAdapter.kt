/*
 * Gives ViewPager2 one page per Section, each page a CompetitionSectionFragment built from that
 * section's name; the page count follows the size of the list.
 */
package app.competition.pager

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.fendavo.data.remote.response.Section
import competition.section.CompetitionSectionFragment

class CompetitionPagerAdapter(
    fragmentActivity: FragmentActivity,
    private val sections: List<Section>
) : FragmentStateAdapter(fragmentActivity) {

    override fun getItemCount(): Int = sections.size

    override fun createFragment(position: Int): Fragment {
        return CompetitionSectionFragment.newInstance(
            sections[position].name
        )
    }
}
