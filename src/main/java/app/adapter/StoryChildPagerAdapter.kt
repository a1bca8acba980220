package app.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import app.bytes2.BytesQuestionFragment
import app.share2.BytesImageFragment
import app.util.ByteContentType
import com.fendavo.data.remote.response.StoryCategoryData
import ui.imagestory.ImageStoryFragment

/**
 * One page per child of a story, picked by its content type: a byte question shows as the byte
 * question page, a byte image as the byte image page, and every other child as an image page.
 */
class StoryChildPagerAdapter(
    fragmentManager: FragmentManager,
    private val childStories: List<StoryCategoryData>
) : FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getCount(): Int = childStories.size

    override fun getItem(position: Int): Fragment {
        val child = childStories[position]
        return when (child.contentType) {
            ByteContentType.BYTES_QUESTION.label -> BytesQuestionFragment.newInstance(child)
            ByteContentType.BYTES_IMAGE.label -> BytesImageFragment.newInstance(child)
            else -> ImageStoryFragment.newInstance(child)
        }
    }
}
