package com.fendavo.ui

import android.view.View
import android.widget.TextView
import app.helper.NativeActionCallback
import com.fendavo.R
import com.fendavo.ui.competition.competitiondetail.CompetitionDetailActivity
import com.fendavo.ui.competition.fenlara.practice.JalsaRexActivity
import com.fendavo.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Competition arenas (F5): a past competition's "practice now" opens the practice arena, whose page's SAVE action reaches the backend
 * (PUT competition/practice/save). */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class CompetitionArenaTest : SignedInFlow() {
    @Test
    fun practiceNowOpensThePracticeArenaAndItsSaveReachesTheBackend() {
        Robolectric.buildActivity(MainActivity::class.java, signIn("9000000041")).setup()
        val detail = Robolectric.buildActivity(CompetitionDetailActivity::class.java,
            CompetitionDetailActivity.createIntent(context, "comp-0")).setup().get()
        await("the competition") { detail.findViewById<TextView>(R.id.tvTopic)?.text?.toString()?.takeIf { it.isNotEmpty() } }
        await("the practice button") { detail.binding.btnPracticeNow.takeIf { it.visibility == View.VISIBLE } }.performClick()
        val opened = await("the practice arena") { shadowOf(detail).nextStartedActivity }
        assertEquals(JalsaRexActivity::class.java.name, opened.component?.className)
        val arena = Robolectric.buildActivity(JalsaRexActivity::class.java, opened).setup().get()
        val bridge = shadowOf(arena.binding.webView).getJavascriptInterface("Native") as NativeActionCallback
        bridge.transfer("""{"type":"SAVE","data":"{}","addon":"moveForward()","extra":"40"}""")
        await("the saved practice") { arena.viewModel.submittedLiveData.value?.takeIf { it } }
    }
}
