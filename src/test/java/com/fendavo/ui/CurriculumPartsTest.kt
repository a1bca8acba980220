package com.fendavo.ui

import app.curriculum.LanraFenFragment
import app.ui.binding.ItemLanraFenModuleBinding
import app.ui.binding.LanraFenBinding
import com.fendavo.ui.curriculum.base.CurriculumBaseActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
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
}
