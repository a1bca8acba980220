/*
 * Shows a quiz in a ViewPager2, one question per page. The adapter passes each page only its index
 * and the layout choice. QuestionPageFragment reads its question from the activity's
 * SharedQuizViewModel and builds its views in code: the statement above a RadioGroup of options.
 * Each tap on an option sends the question and option ids to the shared model, which is scoped to
 * the activity and so outlives the page fragments.
 */
package com.fendavo.ui.quiz

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.fendavo.data.remote.response.Question

/** One page per question of the quiz; [verticalLayout] stacks each page's options, else they sit in a row. */
class QuizViewPagerAdapter(
    activity: FragmentActivity,
    private val questions: List<Question>,
    private val verticalLayout: Boolean
) : FragmentStateAdapter(activity) {

    /**
     * This must match the shared model's question list, because pages index into that list.
     */
    override fun getItemCount(): Int = questions.size

    override fun createFragment(position: Int): Fragment = QuestionPageFragment().apply {
        // Only the index and orientation go in the arguments, so a page that FragmentStateAdapter
        // recreates can look its question up again in the shared model.
        arguments = Bundle().apply {
            putInt(QuestionPageFragment.EXTRA_INDEX, position)
            putBoolean(QuestionPageFragment.EXTRA_VERTICAL, verticalLayout)
        }
    }
}

/** A question's statement and its options; a pick goes to the shared quiz state. */
class QuestionPageFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Scoped to the activity, so every page shares one instance with the activity.
        val shared = ViewModelProvider(requireActivity())[SharedQuizViewModel::class.java]
        // The shared model must already hold the quiz when the page is created.
        val question = shared.quizData().questions[requireArguments().getInt(EXTRA_INDEX)]
        val options = RadioGroup(requireContext()).apply {
            orientation = if (requireArguments().getBoolean(EXTRA_VERTICAL)) LinearLayout.VERTICAL else LinearLayout.HORIZONTAL
        }
        for (option in question.options) {
            options.addView(RadioButton(requireContext()).apply {
                // RadioGroup needs an id on each button to keep only one checked at a time.
                id = View.generateViewId()
                text = option.text
                // The pick is recorded on click, not on the group's check change.
                setOnClickListener { shared.selectAnswer(question.id, option.id) }
            })
        }
        return LinearLayout(requireContext()).apply {
            orientation = LinearLayout.VERTICAL
            addView(TextView(requireContext()).apply { text = question.statement })
            addView(options)
        }
    }

    companion object {
        const val EXTRA_INDEX = "EXTRA_INDEX"
        const val EXTRA_VERTICAL = "EXTRA_VERTICAL"
    }
}
