/*
 * Feeds a fragment pager with one QuestionFragment per question, built from the question's id and
 * the shared showExplanations flag.
 */
package questions

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.fendavo.data.remote.response.Question
import pager.FragmentPageAdapter
import question.QuestionFragment

class QuestionPagerAdapter(
    fragmentActivity: FragmentActivity,
    private val questions: List<Question>,
    private val showExplanations: Boolean,
) : FragmentPageAdapter(fragmentActivity) {
    override fun getItemCount(): Int = questions.size

    override fun createFragment(position: Int): Fragment {
        // An empty list yields zero pages, so this is never called.
        return QuestionFragment.newInstance(questions[position].id, showExplanations)
    }
}
