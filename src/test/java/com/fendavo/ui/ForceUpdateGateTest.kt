package com.fendavo.ui

import android.app.Application
import android.content.Intent
import android.os.Looper
import app.remoteconfig.defaults.RemoteConfigDefaults
import com.fendavo.fcm.NotificationService
import com.fendavo.R
import com.fendavo.data.model.EventInfo
import com.fendavo.data.model.EventInfoCTA
import com.fendavo.ui.deeplink.DeeplinkActivity
import com.fendavo.ui.event.EventInfoActivity
import com.fendavo.ui.lesson.LessonActivity
import com.fendavo.ui.main.MainActivity
import com.fendavo.ui.mylearning.MyLearningActivity
import com.fendavo.ui.quizchallenge.playground.QuizPlaygroundActivity
import com.fendavo.ui.settings.SettingsActivity
import com.fendavo.ui.story.singlecategory.SingleCategoryStoryActivity
import com.fendavo.ui.update.ForceAppUpdateActivity
import com.google.firebase.messaging.RemoteMessage
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowMediaPlayer

/** The update gate every View screen runs on start: when remote config or a force_update push names a latest
 * working version above the installed one, the screen opens the update screen, which (not gated itself) sends the user to the store listing.
 * Content this version can't show opens the update screen too, with a message that names it: a link no screen
 * takes, a story of an unknown type, a quiz with a question of an unknown type, a chapter with a lesson of an
 * unknown type, a course with a material of an unknown type, an event button of an action the event screen
 * doesn't take. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class ForceUpdateGateTest : SignedInFlow() {
    @Test
    fun anOutdatedVersionOpensTheUpdateScreenWhoseButtonOpensTheStoreListing() {
        signIn("9000000001")
        val config = FirebaseRemoteConfig.getInstance()
        @Suppress("UNCHECKED_CAST")
        config.setDefaultsAsync(RemoteConfigDefaults.instance.defaults as Map<String, Any> + mapOf("force_update_latest_working_version" to 999_999_999L))
        await("the remote config") { config.getLong("force_update_latest_working_version").takeIf { it == 999_999_999L } }

        val settings = Robolectric.buildActivity(SettingsActivity::class.java, Intent(context, SettingsActivity::class.java)).setup().get()
        val gate = await("the update screen") { shadowOf(settings).nextStartedActivity?.takeIf { it.component?.className == ForceAppUpdateActivity::class.java.name } }
        val update = Robolectric.buildActivity(ForceAppUpdateActivity::class.java, gate).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(shadowOf(update).nextStartedActivity) // the update screen does not open itself again

        update.binding.updateButton.performClick()
        val store = await("the store listing") { shadowOf(context as Application).nextStartedActivity?.takeIf { it.action == Intent.ACTION_VIEW } }
        assertEquals("market://details?id=${context.packageName}", store.dataString)
    }

    @Test
    fun aForceUpdatePushAboveTheInstalledVersionGatesTheNextScreen() {
        signIn("9000000001")
        val push = RemoteMessage.Builder("app@fcm").setData(mapOf("type" to "silent", "action" to "force_update", "latest_working_version" to "999999999")).build()
        Robolectric.buildService(NotificationService::class.java).create().get().onMessageReceived(push)

        val settings = Robolectric.buildActivity(SettingsActivity::class.java, Intent(context, SettingsActivity::class.java)).setup().get()
        await("the update screen") { shadowOf(settings).nextStartedActivity?.takeIf { it.component?.className == ForceAppUpdateActivity::class.java.name } }
    }

    @Test
    fun aLinkNoScreenTakesOpensTheUpdateScreen() {
        val link = Robolectric.buildActivity(DeeplinkActivity::class.java, DeeplinkActivity.createIntent(context, "cjr://hologram/1")).setup().get()
        assertTrue(link.isFinishing)
        assertUpdateScreen(shadowOf(link).nextStartedActivity, R.string.msg_banner_require_app_update)
    }

    @Test
    fun aStoryOfAnUnknownTypeOpensTheUpdateScreen() {
        Robolectric.buildActivity(MainActivity::class.java, signIn("9000001061")).setup()
        val link = Robolectric.buildActivity(DeeplinkActivity::class.java, DeeplinkActivity.createIntent(context, "cjr://story/LABS")).setup().get()
        val stories = Robolectric.buildActivity(SingleCategoryStoryActivity::class.java, await("the story screen") { shadowOf(link).nextStartedActivity }).setup().get()
        assertUpdateScreen(await("the update screen") { shadowOf(stories).nextStartedActivity }, R.string.msg_story_require_app_update)
    }

    @Test
    fun aQuizWithAQuestionOfAnUnknownTypeOpensTheUpdateScreenInstead() {
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo() }
        Robolectric.buildActivity(MainActivity::class.java, signIn("9000001062")).setup()
        val link = Robolectric.buildActivity(DeeplinkActivity::class.java, DeeplinkActivity.createIntent(context, "cjr://telrenia/tel-2")).setup().get()
        val quiz = Robolectric.buildActivity(QuizPlaygroundActivity::class.java, await("the quiz") { shadowOf(link).nextStartedActivity }).setup().get()
        assertUpdateScreen(await("the update screen") { shadowOf(quiz).nextStartedActivity }, R.string.msg_quiz_require_app_update)
        assertTrue(quiz.isFinishing)
    }

    @Test
    fun aChapterWithALessonOfAnUnknownTypeOpensTheUpdateScreenInstead() {
        signIn("9000003303") // the chapters before chap-ar done: it is the learner's current chapter
        val lessons = Robolectric.buildActivity(LessonActivity::class.java, chapterLessons("Loops around you")).setup().get()
        assertUpdateScreen(await("the update screen") { shadowOf(lessons).nextStartedActivity }, R.string.msg_lesson_require_app_update)
        assertTrue(lessons.isFinishing)
    }

    @Test
    fun aCourseWithAMaterialOfAnUnknownTypeOpensTheUpdateScreenInstead() {
        signIn("9000001063")
        val link = Robolectric.buildActivity(DeeplinkActivity::class.java, DeeplinkActivity.createIntent(context, "cjr://course/course-4")).setup().get()
        val course = Robolectric.buildActivity(MyLearningActivity::class.java, await("the learning path") { shadowOf(link).nextStartedActivity }).setup().get()
        assertUpdateScreen(await("the update screen") { shadowOf(course).nextStartedActivity }, R.string.msg_course_require_app_update)
        assertTrue(course.isFinishing)
    }

    @Test
    fun anEventButtonOfAnActionTheEventScreenDoesntTakeOpensTheUpdateScreen() {
        val info = Robolectric.buildActivity(EventInfoActivity::class.java,
            EventInfoActivity.createIntent(context, EventInfo("", EventInfoCTA("HTML_EVENT_REGISTER", "Register", null)))).setup().get()
        info.binding.ctaButton.performClick()
        assertUpdateScreen(shadowOf(info).nextStartedActivity, R.string.msg_banner_require_app_update)
    }

    /** Opens the started update screen: it shows the message it was given, and back leaves it (no way on to the content). */
    private fun assertUpdateScreen(started: Intent?, message: Int) {
        assertEquals(ForceAppUpdateActivity::class.java.name, started?.component?.className)
        val update = Robolectric.buildActivity(ForceAppUpdateActivity::class.java, started).setup().get()
        assertEquals(context.getString(message), update.binding.subtitleText.text.toString())
        update.onBackPressed()
        assertTrue(update.isFinishing)
    }
}
