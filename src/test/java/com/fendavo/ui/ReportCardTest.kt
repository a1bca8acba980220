/*
 * Signs in and opens the curriculum screen through its intent factory. It then digs from the
 * StreamFragment's module list into the first module's nested list of activities. The test checks
 * each row through its own item binding and taps the report card row. It builds the report
 * activity from the intent the curriculum screen started and compares the summary text line by
 * line.
 */
package com.fendavo.ui

import androidx.recyclerview.widget.RecyclerView
import app.curriculum.stream.StreamFragment
import app.ui.binding.AssessmentItemBinding
import app.ui.binding.ItemStreamModuleBinding
import app.ui.binding.ReportCardItemBinding
import app.ui.binding.SessionActivityBinding
import com.fendavo.ui.curriculum.base.CurriculumBaseActivity
import com.fendavo.ui.reportcard.ReportCardActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The stream module's items (seed stream-1, mod-1, finished by the learner), and its report card opened by the row tap. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class ReportCardTest : SignedInFlow() {
    /**
     * Null when the row has no view holder yet, that is, when it is not laid out.
     */
    private fun RecyclerView.row(position: Int) = findViewHolderForAdapterPosition(position)?.itemView

    @Test
    fun streamReportCardRowOpensTheModulesReport() {
        signIn("9000000041")
        val curriculum = Robolectric.buildActivity(CurriculumBaseActivity::class.java,
            CurriculumBaseActivity.createIntent(context, true, null)).setup().get()
        val items = await("the module's items") {
            // Cast to a nullable type, so a fragment not yet added gives null instead of failing
            // the cast.
            val stream = curriculum.supportFragmentManager.findFragmentByTag("StreamFragment") as StreamFragment?
            stream?.getBindingOrNull()?.moduleInfoList?.row(0)?.let { ItemStreamModuleBinding.bind(it).rvActivities }
                ?.takeIf { it.adapter?.itemCount == 4 }
        }
        // Row 3 may lie beyond the rows laid out so far, so the list is scrolled before its holder
        // is looked for.
        items.scrollToPosition(3)
        await("the module's report card row") {
            items.row(3)?.takeIf { ReportCardItemBinding.bind(it).titleText.text.toString() == "Games report card" }
        }
        // Rows 1 and 2 are read only after row 3 has appeared, so the list has been bound by then.
        assertEquals("Module test", AssessmentItemBinding.bind(items.row(1)!!).title.text.toString())
        assertEquals("Live session", SessionActivityBinding.bind(items.row(2)!!).tvTitle.text.toString())
        items.row(3)!!.performClick()
        val screen = Robolectric.buildActivity(ReportCardActivity::class.java,
            await("the report card screen") { shadowOf(curriculum).nextStartedActivity }).setup().get()
        // The summary is empty until the report loads, which keeps the wait going.
        val summary = await("the report's summary") { screen.binding.tvSummaryText.text.toString().takeIf { it.isNotEmpty() } }
        assertEquals("Games", screen.binding.tvModuleName.text.toString())
        // One line per activity of the module, each at 100%, joined by newlines.
        assertEquals("Make a maze: 100%\nModule test: 100%\nLive session: 100%", summary)
        assertEquals("Performance", screen.binding.tvPerformanceTitle.text.toString())
    }
}
