package com.fendavo.ui

import android.view.View
import app.curriculum.LanraFenFragment
import app.ui.binding.AssessmentPreviewBinding
import app.ui.binding.ItemLanraFenModuleBinding
import app.ui.binding.ItemSubjectListBinding
import app.ui.binding.ItemLanreDexPreviewBinding
import app.ui.binding.ItemTopicActivityPreviewBinding
import app.ui.binding.LanraFenBinding
import app.ui.binding.LanreDexListBinding
import app.ui.binding.SessionActivityPreviewBinding
import com.fendavo.ui.allsubjects.AllSubjectsActivity
import com.fendavo.ui.curriculum.base.CurriculumBaseActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The curriculum screen's parts, opened as the app opens them, showing what the backend replacement serves. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class CurriculumPartsTest : SignedInFlow() {
    @Test
    fun userWithoutAnOrderSeesTheCurriculumPreviewWithItsStreamsAndModules() {
        signIn("9876500031")
        // As the onboarding result screen opens it; no paid order -> the trial preview
        val curriculum = Robolectric.buildActivity(CurriculumBaseActivity::class.java,
            CurriculumBaseActivity.createIntent(context, true, null)).setup().get()
        val preview = await("the curriculum preview") {
            curriculum.supportFragmentManager.findFragmentByTag("LanraFenFragment") as LanraFenFragment?
        }
        val binding: LanraFenBinding = await("its modules") {
            preview.getBindingOrNull()?.takeIf { (it.modulesList.adapter?.itemCount ?: 0) > 0 }
        }
        assertEquals(1, binding.streamTitleList.adapter?.itemCount) // the curriculum's one stream, "Level 1"
        val module = await("the first module's row") {
            binding.modulesList.findViewHolderForAdapterPosition(0)?.itemView
                ?.let { ItemLanraFenModuleBinding.bind(it).titleText.text.toString() }?.takeIf { it.isNotEmpty() }
        }
        assertEquals("Games", module)
    }

    @Test
    fun expandingAModuleRowShowsItsActivityRows() {
        signIn("9876500032")
        // the current module's topic, assessment, session and report card, in the backend's order, each scrolled to in turn
        val rows = curriculumModuleRows().second
        fun row(i: Int): View = rows.scrollToPosition(i).let { await("row $i") { rows.findViewHolderForAdapterPosition(i)?.itemView } }
        val topic = ItemTopicActivityPreviewBinding.bind(row(0))
        assertEquals("Make a maze", topic.tvTopicName.text.toString())
        val chapter = await("the topic's chapters") {
            LanreDexListBinding.bind(topic.rvLesson.getChildAt(0) ?: return@await null).rvLanreDex.getChildAt(0)
        }
        assertEquals("Maze", ItemLanreDexPreviewBinding.bind(chapter).tvLanreDexName.text.toString())
        assertEquals("Module test", AssessmentPreviewBinding.bind(row(1)).tvTitle.text.toString())
        assertEquals("Live session", SessionActivityPreviewBinding.bind(row(2)).tvTitle.text.toString())
    }

    /** A learner with a paid curriculum order opens the stream of the product's curriculum, whatever the product is titled. */
    @Test
    fun paidLearnerSeesTheStreamOfTheProductsCurriculum() {
        val product = db().getAsJsonArray("products").map { it.asJsonObject }.first { it.get("_id").asString == "prod-cur" }
        product.addProperty("title", "Pro curriculum")
        try { streamModule() } finally { product.addProperty("title", "PRO") }
    }

    @Test
    fun allSubjectsActionOpensTheGradeCurriculumsSubjects() {
        signIn("9000000002") // not pro, the trial stream switched off for them: the curriculum screen sends them to all subjects
        val curriculum = Robolectric.buildActivity(CurriculumBaseActivity::class.java,
            CurriculumBaseActivity.createIntent(context, true, null)).setup().get()
        val intent = await("the all-subjects screen") { shadowOf(curriculum).nextStartedActivity }
        assertEquals(AllSubjectsActivity::class.java.name, intent.component?.className)
        val screen = Robolectric.buildActivity(AllSubjectsActivity::class.java, intent).setup().get()
        val chips = await("the subjects") { screen.binding.rvSubjects.takeIf { it.childCount > 0 } }
        assertEquals(listOf("Coding basics"), (0 until chips.childCount).map { ItemSubjectListBinding.bind(chips.getChildAt(it)).tvTitle.text.toString() })
        assertEquals("Start coding", screen.binding.tvSubjectHighlight.text.toString())
    }
}
