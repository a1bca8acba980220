package com.fendavo.ui

import app.util.ModuleItemType
import com.fendavo.ui.main.MainActivity
import com.fendavo.ui.reportcard.ReportCardActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The module report card, opened as the stream screen opens an unlocked one (seed stream-1, mod-1). */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class ReportCardTest : SignedInFlow() {
    @Test
    fun unlockedReportCardShowsTheModulesReport() {
        Robolectric.buildActivity(MainActivity::class.java, signIn("9000000041")).setup()
        val screen = Robolectric.buildActivity(ReportCardActivity::class.java, ReportCardActivity.launcher.createIntent(context,
            "REPORT_CARD_AVAILABLE", "stream-1", "mod-1", ModuleItemType.REPORT_CARD.label)).setup().get()
        val summary = await("the report's summary") { screen.binding.tvSummaryText.text.toString().takeIf { it.isNotEmpty() } }
        assertEquals("Games", screen.binding.tvModuleName.text.toString())
        assertEquals("Make a maze: 0%\nModule test: 0%\nLive session: 0%", summary)
        assertEquals("Performance", screen.binding.tvPerformanceTitle.text.toString())
    }
}
