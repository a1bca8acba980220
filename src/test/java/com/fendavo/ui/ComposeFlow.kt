package com.fendavo.ui

import android.app.Application
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import com.google.gson.JsonParser
import java.time.LocalDate
import java.time.ZoneId
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.fendavo.BuildKonfig
import com.fendavo.ComposeAppActivity
import com.fendavo.core.appData.data.preference.AppPreferencesDataStore
import com.fendavo.util.ContextUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import androidx.test.platform.app.InstrumentationRegistry
import org.junit.After
import org.junit.Before
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog

/** What the Compose part's flow tests share: its host started as a user opens it, and the screen read and
 * worked through its semantics (Robolectric draws no frame, so each read lays the composition out first). */
@OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
abstract class ComposeFlow : SignedInFlow() {
    protected lateinit var activity: ComposeAppActivity

    /** The app's DataStore lasts for the whole process: each test starts with nothing stored (the store finds its
     * file through ContextUtils, which the host sets as it starts). */
    @Before
    fun clearStore() {
        ContextUtils.setContext(context as Application)
        withStore { clear() }
    }

    /** Runs [call] on the app's DataStore from a worker thread while the main looper runs. The store makes its edits
     * one at a time, each in its caller's context: an edit of the app's screens runs on the main thread, so a test that
     * blocked that thread on a store call would wait forever behind it. */
    protected fun <T> withStore(call: suspend AppPreferencesDataStore.() -> T): T {
        val result = CoroutineScope(Dispatchers.IO).async { GlobalContext.get().get<AppPreferencesDataStore>().call() }
        await("the app's DataStore") { result.takeIf { it.isCompleted } }
        return runBlocking { result.await() }
    }

    /** Starts the Compose host from its manifest entry, with the link a user would open it with, if any. */
    protected fun open(link: String? = null): ComposeAppActivity {
        val intent = if (link == null) Intent(context, ComposeAppActivity::class.java)
        else Intent(Intent.ACTION_VIEW, Uri.parse(link)).setClass(context, ComposeAppActivity::class.java)
        activity = Robolectric.buildActivity(ComposeAppActivity::class.java, intent).setup().get()
        return activity
    }

    /** A user's leaving the app: its screens stop, so nothing of this test runs on when the next one clears the store. */
    @After
    fun closeApp() {
        val instrumentation = InstrumentationRegistry.getInstrumentation()
        if (::activity.isInitialized) activity.let {
            instrumentation.callActivityOnPause(it)
            instrumentation.callActivityOnStop(it)
            instrumentation.callActivityOnDestroy(it)
            it.windowManager.removeViewImmediate(it.window.decorView)
        }
    }

    /** A link reaching the running host (one task), as a tapped link does. */
    protected fun link(url: String) {
        ComposeAppActivity::class.java.getDeclaredMethod("onNewIntent", Intent::class.java).apply { isAccessible = true }
            .invoke(activity, Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    /** Every node shown, merged as a user (or an accessibility service) sees them: the top window's first, since sheets,
     * dialogs and menus are windows of their own above the activity's. */
    @Suppress("UNCHECKED_CAST")
    protected fun nodes(): List<SemanticsNode> {
        val global = Class.forName("android.view.WindowManagerGlobal")
        val roots = global.getDeclaredField("mViews").apply { isAccessible = true }.get(global.getMethod("getInstance").invoke(null)) as List<View>
        fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { all(it) }
        return roots.toList().reversed().mapNotNull { findOwner(it) }.flatMap { it.measureAndLayoutForTest(); all(it.semanticsOwner.rootSemanticsNode) }
    }

    protected fun texts(): List<String> = nodes().flatMap { textOf(it) }

    override fun shown() = "; on screen: " + runCatching { texts() }.getOrElse { "nothing readable ($it)" }

    /** Waits for a node showing [text] (or carrying it as its description) and returns it. */
    protected fun awaitText(text: String): SemanticsNode =
        await("\"$text\" on screen") { nodes().firstOrNull { n -> textOf(n).any { it.contains(text) } } }

    /** The node itself or the nearest clickable node above it. */
    protected fun clickable(node: SemanticsNode?): SemanticsNode? {
        var n = node
        while (n != null && n.config.getOrNull(SemanticsActions.OnClick) == null) n = n.parent
        return n
    }

    /** Taps the node showing [text]: the node itself or the nearest clickable node above it. */
    protected fun click(text: String) {
        val action = clickable(awaitText(text))?.config?.getOrNull(SemanticsActions.OnClick) ?: throw AssertionError("\"$text\" is not clickable")
        action.action!!.invoke()
    }

    /** The web views shown, in the activity and in its dialogs (Robolectric's WebView records the pages it loads). */
    protected fun webViews(): List<WebView> {
        fun all(v: View): List<WebView> = (if (v is WebView) listOf(v) else emptyList()) +
            ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())
        return (listOf(activity.window.decorView) + ShadowDialog.getShownDialogs().mapNotNull { it.window?.decorView }).flatMap { all(it) }
    }

    /** The address the shown web view loaded, once one has loaded a page. */
    protected fun loadedUrl(what: String = "a page to load"): String = await(what) { webViews().firstNotNullOfOrNull { shadowOf(it).lastLoadedUrl } }

    /** Whether [url] is the signed-in watch page of schedule [scheduleId]. */
    protected fun isWatchPage(url: String, scheduleId: String) =
        url.startsWith(BuildKonfig.WEB_URL + "/watch/?") && "scheduleId=$scheduleId" in url && Regex("token=\\w+").containsMatchIn(url)

    /** Types [value] into the editable node whose text, label or hint shows [field]. */
    protected fun type(field: String, value: String) {
        val node = await("a field \"$field\"") {
            nodes().firstOrNull { n -> n.config.getOrNull(SemanticsActions.SetText) != null && textOf(n).any { it.contains(field) } }
        }
        node.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(value))
    }

    /** Types [value] into the [index]th editable node on screen (for fields that show no label). */
    protected fun typeInto(index: Int, value: String) {
        val node = await("editable field $index") { nodes().filter { it.config.getOrNull(SemanticsActions.SetText) != null }.getOrNull(index) }
        node.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(value))
    }

    /** Phone + OTP sign-in through the Compose part's own screens, from phone entry to the screen after OTP. The code
     * is read once the app shows it sent: till then the backend may still hold one that an earlier test left unused. */
    protected fun signInByPhone(phone: String) {
        open()
        type("Mobile Number", phone)
        click("Continue")
        awaitText("Verify OTP")
        awaitText("OTP Sent")
        val otp = await("the backend to send an OTP") { backend.otp(phone) }
        typeInto(0, otp)
        click("Verify OTP")
    }

    /** The labels of the tabs marked selected (what a screen reader announces as the current tab). */
    protected fun selectedTabs() = nodes().filter { it.config.getOrNull(SemanticsProperties.Role) == Role.Tab &&
        it.config.getOrNull(SemanticsProperties.Selected) == true }.flatMap { textOf(it) }

    protected fun textOf(n: SemanticsNode): List<String> =
        (n.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList()) +
            listOfNotNull(n.config.getOrNull(SemanticsProperties.EditableText)?.text) +
            (n.config.getOrNull(SemanticsProperties.ContentDescription) ?: emptyList())

    /** Taps the [index]th clickable node whose text contains [text], waiting for it to show. */
    protected fun tap(text: String, index: Int = 0) =
        clickable(await("\"$text\" on screen") { nodes().filter { textOf(it).contains(text) }.getOrNull(index) })!!
            .config[SemanticsActions.OnClick].action!!.invoke()

    /** A class of batch-1 held today and ended (no seed row can carry today's date). */
    protected fun seedTodaysClass(id: String, topic: String, today: LocalDate = LocalDate.now(ZoneId.of("Asia/Kolkata"))) {
        db().getAsJsonArray("schedules").add(JsonParser.parseString("""{"_id": "$id", "batchId": "batch-1", "topic": "$topic",
            "startTime": "${today}T03:00:00Z", "endTime": "${today}T04:00:00Z", "date": "${today}T00:00:00.000Z", "status": "COMPLETED", "isFree": false,
            "tag": "Ended", "teachers": ["teacher-1"], "subjectId": {"_id": "sub-1", "name": "Coding"}, "url": null, "urlType": "HLS",
            "lectureType": "LIVE", "publicUrl": null}"""))
    }

    private fun findOwner(v: View): RootForTest? {
        if (v is RootForTest) return v
        if (v is ViewGroup) for (i in 0 until v.childCount) findOwner(v.getChildAt(i))?.let { return it }
        return null
    }
}

/** Compose flow tests whose screens animate for ever (spinners, web pages' loaders, sheets): frames come only as the
 * clock moves (await moves it), and no screen is left composed before the shared teardown idles the looper. */
abstract class PausedComposeFlow : ComposeFlow() {
    @Before
    fun pauseFrames() = ShadowChoreographer.setPaused(true)

    @After
    fun closeScreens() {
        ShadowDialog.getShownDialogs().forEach { it.dismiss() }
        try { activity.setContentView(View(activity)) } catch (e: UninitializedPropertyAccessException) {}
    }
}
