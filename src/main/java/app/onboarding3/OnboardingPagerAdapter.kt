/*
 * Builds one onboarding page per question, choosing the fragment type from the question's type
 * string.
 */
package app.onboarding3

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.onboarding.OnboardingQuestionsBoxFragment
import app.util.CardLayout
import com.fendavo.data.model.OnboardingQuestion
import onboarding.OnboardingQuestionsFragment

class OnboardingPagerAdapter(
  fragmentActivity: FragmentActivity,
  private val onboardingQuestions: List<OnboardingQuestion>
) : FragmentStateAdapter(fragmentActivity) {

  override fun getItemCount(): Int = onboardingQuestions.size

  override fun createFragment(position: Int): Fragment {
    // The type must equal the TILE or BOX label. Any other value throws when that page is created,
    // not when the adapter is built.
    return when(onboardingQuestions[position].type) {
      CardLayout.TILE.label -> OnboardingQuestionsFragment.newInstance(onboardingQuestions[position])
      CardLayout.BOX.label -> OnboardingQuestionsBoxFragment.newInstance(onboardingQuestions[position])
      else -> throw IllegalStateException("Unknown viewType ${onboardingQuestions[position].type}")
    }
  }
}
