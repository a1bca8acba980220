package com.fendavo.ui

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fendavo.ui.curriculum.base.CurriculumBaseActivity
import com.fendavo.ui.onboarding.questions.OnboardingQuestionsActivity
import com.fendavo.ui.onboarding.result.OnboardingResultActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The onboarding screens a new user meets after sign-in: the questions (answers from the app's
 * remote-config defaults), then the result screen, which saves the user's experience and the
 * recommended paths on the backend replacement, then opens the curriculum screen, which loads its
 * page config.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class OnboardingFlowTest : SignedInFlow() {
    private fun View.lists(): List<RecyclerView> = when (this) {
        is RecyclerView -> listOf(this)
        is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).lists() }
        else -> emptyList()
    }

    /** Taps the first option of the question page on show. */
    private fun OnboardingQuestionsActivity.answerFirstOption() {
        val page = binding.viewPager.currentItem
        val options = await("question page $page") {
            supportFragmentManager.findFragmentByTag("f$page")?.view?.lists()?.firstOrNull()
                ?.findViewHolderForAdapterPosition(0)
        }
        options.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun newUserAnswersTheQuestionsAndSavesTheRecommendedPaths() {
        signIn("9876500021")
        // The screen the phone screen opens for a new user's sign-up.
        val questions = Robolectric.buildActivity(OnboardingQuestionsActivity::class.java,
            OnboardingQuestionsActivity.createIntent(context)).setup().get()
        questions.answerFirstOption() // age "Below 10" -> "Have you tried coding before?"
        questions.answerFirstOption() // "Yes": the last answer, experience BEGINNER; a 3 s countdown
        val next = await("the result screen") { shadowOf(questions).nextStartedActivity }
        assertEquals(OnboardingResultActivity::class.java.name, next.component?.className)

        val result = Robolectric.buildActivity(OnboardingResultActivity::class.java, next).setup().get()
        await("the recommended paths") {
            result.binding.recommendedCoursesList.adapter?.itemCount?.takeIf { it > 0 }
        }
        result.binding.ctaButton.performClick()
        await("the chosen paths to be saved") { result.isFinishing.takeIf { it } }
        val opened = await("the curriculum screen") { shadowOf(result).nextStartedActivity }
        assertEquals(CurriculumBaseActivity::class.java.name, opened.component?.className)
        val curriculum = Robolectric.buildActivity(CurriculumBaseActivity::class.java, opened).setup().get()
        await("the curriculum page config") { curriculum.viewModel.getPageConfig().value }
    }
}
