/*
 * Supplies a ViewPager2 with one LoginCarouselFragment per carousel entry, so the page count and
 * each page's content both come from carouselData.
 */
package app.login.carousel

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.fendavo.data.model.LoginCarousel
import login.carousel.LoginCarouselFragment

class LoginCarouselAdapter(
    fragmentActivity: FragmentActivity,
    private val carouselData: List<LoginCarousel>
) : FragmentStateAdapter(fragmentActivity) {

    override fun getItemCount(): Int = carouselData.size

    override fun createFragment(position: Int): Fragment {
        // Position runs from 0 up to size minus one, matching getItemCount.
        return LoginCarouselFragment.newInstance(carouselData[position])
    }
}
