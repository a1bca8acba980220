package adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.quiz4.BooleanQuizFragment
import com.fendavo.data.remote.response.Quiz
import quiz.McqQuizFragment
import util.QuizType

/**
 * One page per question: a boolean quiz gets BooleanQuizFragment, every other category the MCQ page.
 */
class QuestionsPagerAdapter(fa: FragmentActivity, private val quiz: List<Quiz>) : FragmentStateAdapter(fa) {

    override fun getItemCount(): Int = quiz.size

    override fun createFragment(position: Int): Fragment =
        if (quiz[position].category == QuizType.BOOLEAN.name) BooleanQuizFragment.newInstance(quiz[position])
        else McqQuizFragment.newInstance(quiz[position])
}
