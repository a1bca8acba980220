package storyadapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.story.StoryChildFragment
import com.fendavo.data.remote.response.MyStories

/** One page per story category, each a StoryChildFragment. */
class StoryViewPagerAdapter(
    activity: FragmentActivity,
    private val stories: List<MyStories>
) : FragmentStateAdapter(activity) {

    override fun getItemCount(): Int = stories.size

    override fun createFragment(position: Int): Fragment = StoryChildFragment.newInstance(stories[position])
}
