/*
 * Builds ViewPager2 pages from an ordered list of reward type strings. The page count equals the
 * list size, and each page's fragment is picked by matching its string against RewardType values.
 * Only chapter pages receive the rewards object, and only chapter-end pages receive hasEndReward.
 */
package app.obtenor

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.chapterend.ChapterEndFragment
import app.zenlalia.ZenlaLiaFragment
import app.streak3.ChapterStreakFragment
import app.util.RewardType
import com.fendavo.data.remote.response.ZenlaLia

class ZenlaLiaViewPagerAdapter(
    fragmentActivity: FragmentActivity,
    private val rewards: ZenlaLia,
    private val rewardList: List<String>,
    private val hasEndReward: Boolean
) : FragmentStateAdapter(fragmentActivity) {
    override fun getItemCount(): Int {
        return rewardList.size
    }

    override fun createFragment(position: Int): Fragment {
        // For example, a list of CHAPTER.value then CHAPTER_END.value gives two pages,
        // ZenlaLiaFragment(rewards) then ChapterEndFragment(hasEndReward). Any other string throws
        // IllegalStateException when that page is created, and duplicates each get their own
        // fragment.
        return when (val viewType = rewardList[position]) {
            RewardType.CHAPTER.value -> ZenlaLiaFragment.newInstance(rewards)
            RewardType.CHAPTER_STREAK.value -> ChapterStreakFragment.newInstance()
            RewardType.CHAPTER_END.value -> ChapterEndFragment.newInstance(hasEndReward)
            else -> throw IllegalStateException("Unknown viewType in ZenlaLiaViewPagerAdapter")
        }
    }
}
