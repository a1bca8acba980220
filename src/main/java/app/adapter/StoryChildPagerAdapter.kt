package app.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.fendavo.data.remote.response.StoryCategoryData
import ui.imagestory.ImageStoryFragment

/**
 * One page per child of a story, picked by its content type. Image stories and byte images show
 * as image pages; the byte question page (app/bytes2/BytesQuestionFragment) is not in the build
 * yet, so its children show as image pages too.
 */
class StoryChildPagerAdapter(
    fragmentManager: FragmentManager,
    private val childStories: List<StoryCategoryData>
) : FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getCount(): Int = childStories.size

    override fun getItem(position: Int): Fragment = ImageStoryFragment.newInstance(childStories[position])
}
