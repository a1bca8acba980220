package com.fendavo.ui

import android.content.Intent
import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.fendavo.ui.login.LoginActivity
import com.fendavo.ui.settings.SettingsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The layouts place their views one below another (issue 27): the settings screen's rows can be seen and
 * tapped and say what they are, its update banner waits for a known update, and the login screen's views
 * do not lie on each other. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class LayoutPlacementTest : SignedInFlow() {
    private fun View.bounds() = IntArray(2).also { getLocationInWindow(it) }.let { Rect(it[0], it[1], it[0] + width, it[1] + height) }

    @Test
    fun settingsRowsLieOneBelowAnotherEachWithAWordAndNoUpdateBanner() {
        signIn("9000000001")
        val settings = Robolectric.buildActivity(SettingsActivity::class.java, Intent(context, SettingsActivity::class.java)).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val b = settings.binding
        assertEquals(View.GONE, b.clAppUpdate.visibility)
        val rows = listOf(b.clAppLanguage, b.clAppSetting, b.clAudioAssistance, b.clPrivacy, b.clRateApp, b.clVideoLanguage).filter { it.isShown }
        assertTrue(rows.size >= 5)
        val min = 48 * settings.resources.displayMetrics.density
        rows.forEach { row ->
            assertTrue("${row.height}", row.height >= min)
            assertTrue((0 until row.childCount).any { (row.getChildAt(it) as? TextView)?.text?.isNotBlank() == true })
        }
        rows.zipWithNext().forEach { (above, below) -> assertTrue(above.bounds().bottom <= below.bounds().top) }
    }

    @Test
    fun loginScreensViewsDoNotOverlap() {
        val login = Robolectric.buildActivity(LoginActivity::class.java, Intent(context, LoginActivity::class.java)).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val root = login.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup
        val shown = (0 until root.childCount).map { root.getChildAt(it) }.filter { it.isShown && it.width > 0 && it.height > 0 }
        assertTrue(shown.size >= 3)
        for (i in shown.indices) for (j in i + 1 until shown.size)
            assertTrue("${shown[i]} on ${shown[j]}", !Rect.intersects(shown[i].bounds(), shown[j].bounds()))
    }
}
