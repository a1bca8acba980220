/*
 * Supplies the lesson pager with one fragment per lesson, chosen from the lesson's category. Quiz
 * lessons are split further by their quiz category, and an unrecognized lesson category throws.
 * The page count is the size of the lesson list, so each position maps straight to a list index.
 */
package app.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.velmevo.VelmeVoFragment
import app.util.SupportedLessonType
import app.jumble.ui.JumbleLessonFragment
import app.lesson.html.HtmlLessonFragment
import app.lesson2.BooleanQuizLessonFragment
import app.lessonprogress.ConceptVideoLessonFragment
import app.lessonprogress2.TextImageLessonFragment
import app.lessons.McqQuizLessonFragment
import app.util.QuestionType
import com.fendavo.data.remote.response.Lesson
import fillblanks.FillBlanksQuizLessonFragment

class LessonPagerAdapter(
    fragmentActivity: FragmentActivity,
    private val lessons: List<Lesson>,
    private val isPreview: Boolean
) :
    FragmentStateAdapter(fragmentActivity) {

    companion object {
        /**
         * Matches the eight distinct fragment classes that createFragment can return.
         */
        const val FRAGMENT_TYPE_COUNT = 8
    }

    /**
     * Branches are tried in order and each compares the lesson category to a SupportedLessonType
     * value. The first match decides which fragment is created.
     */
    override fun createFragment(position: Int): Fragment {
        return when {

            lessons[position].category == SupportedLessonType.CONCEPT_VIDEO.value -> {
                // The preview flag is passed on as the video fragment's caching check.
                ConceptVideoLessonFragment.newInstance(
                    lesson = lessons[position],
                    checkForCaching = isPreview
                )
            }

            lessons[position].category == SupportedLessonType.TEXT_IMAGE.value -> {
                TextImageLessonFragment.newInstance(
                    lesson = lessons[position]
                )
            }

            lessons[position].category == SupportedLessonType.HTML.value -> {
                HtmlLessonFragment.newInstance(lessons[position])
            }

            (lessons[position].category == SupportedLessonType.BLOCKS_LESSON.value || lessons[position].category == SupportedLessonType.JAVASCRIPT_LESSON.value)-> {
                // Block lessons and JavaScript lessons share this fragment.
                VelmeVoFragment.newInstance(lessons[position])

            }

            lessons[position].category == SupportedLessonType.QUIZ.value -> {
                // A null quiz, or a quiz category other than boolean or fill-in-the-blanks, falls
                // to the multiple-choice fragment.
                when (lessons[position].quiz?.category) {

                    QuestionType.BOOLEAN.label -> {
                        BooleanQuizLessonFragment.newInstance(lessons[position])
                    }

                    QuestionType.FILL_BLANKS.label -> {
                        FillBlanksQuizLessonFragment.newInstance(lessons[position])
                    }

                    else -> {
                        McqQuizLessonFragment.newInstance(lessons[position])
                    }

                }

            }

            lessons[position].category == SupportedLessonType.JUMBLE.value -> {
                JumbleLessonFragment.newInstance(lessons[position])
            }

            else -> {
                // Any category not listed above makes paging crash, so the list may only hold the
                // supported lesson categories.
                throw IllegalStateException("Unknown viewType ${lessons[position].category}")
            }


        }
    }


    override fun getItemCount() = lessons.size
}
