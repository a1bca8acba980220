package com.fendavo

import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The Compose host starts from its manifest entry and a user with no stored token lands on phone entry. */
@RunWith(RobolectricTestRunner::class)
class ComposeAppActivityTest {

    @Test
    @OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
    fun noStoredToken_landsOnPhoneEntry() {
        val app = RuntimeEnvironment.getApplication() as FendaVoApp
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://learnapp.example/"))
            .addCategory(Intent.CATEGORY_BROWSABLE).setPackage(app.packageName)
        val declared = app.packageManager.queryIntentActivities(link, 0).map { it.activityInfo.name }
        assertTrue(declared.toString(), ComposeAppActivity::class.java.name in declared)

        val activity = Robolectric.buildActivity(ComposeAppActivity::class.java,
            Intent(app, ComposeAppActivity::class.java)).setup().get()
        var texts = emptyList<String>()
        repeat(1200) { // up to 60 s (a cold JVM's first Compose screen): the first screen waits on the stored-token read off the main thread
            if (texts.none { it.contains("Mobile Number") }) {
                ShadowLooper.idleMainLooper(50, java.util.concurrent.TimeUnit.MILLISECONDS); Thread.sleep(50)
                texts = findOwner(activity.window.decorView)?.let { it.measureAndLayoutForTest(); collect(it.semanticsOwner.unmergedRootSemanticsNode) } ?: emptyList()
            }
        }
        assertTrue(texts.toString(), texts.any { it.contains("Mobile Number") })
        assertEquals(app, GlobalContext.get().get<android.content.Context>())
    }

    /** Robolectric draws no frame, so the test lays the composition out before it reads the semantics. */
    private fun findOwner(v: View): RootForTest? {
        if (v is RootForTest) return v
        if (v is ViewGroup) for (i in 0 until v.childCount) findOwner(v.getChildAt(i))?.let { return it }
        return null
    }

    private fun collect(n: SemanticsNode): List<String> =
        (n.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList()) +
            n.children.flatMap { collect(it) }
}
