/*
 * Each test builds MainActivity from the intent that signIn returns, then reads what
 * R.id.fragment_container or the screen's views show. Fragment transactions are posted to the main
 * looper, so tests idle it after setup and after a tab change before reading the container. Values
 * that arrive later are polled with await. The new-feature test sets the remote-config flag and
 * waits for it before it builds the activity.
 */
package com.fendavo.ui

import android.os.Looper
import android.preference.PreferenceManager
import app.prefs.UserPreferences
import app.profile3.ProfileFragment
import app.remoteconfig.defaults.RemoteConfigDefaults
import app.ui.binding.FragmentNewFeatureDialogBinding
import app.ui.newfeature.NewFeatureDialogFragment
import com.bumptech.glide.Glide
import com.fendavo.R
import com.fendavo.ui.deeplink.DeeplinkActivity
import com.fendavo.ui.k8courses.K8CoursesFragment
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.fendavo.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import secondarytab.SecondaryTabFragment

/** A signed-in user's main screen against the backend replacement: its bottom-navigation tabs, the Home tab's courses page and a tab switch,
 * and the new-feature sheet that remote config can turn on, whose button follows the feature's link. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class MainTabsTest : SignedInFlow() {
    @Test
    fun mainShowsItsTabsAndSwitchingATabShowsItsFragment() {
        val main = Robolectric.buildActivity(MainActivity::class.java, signIn("9000000001")).setup().get()
        val tabs = main.binding.bottomNavigation.menu
        assertEquals(listOf(R.id.navigationHome, R.id.navigationCoding, R.id.navigationProfile),
            (0 until tabs.size()).map { tabs.getItem(it).itemId })

        // Without idling, the container would be read before the posted transaction that shows the
        // Home tab's K8CoursesFragment has run.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(main.supportFragmentManager.findFragmentById(R.id.fragment_container) is K8CoursesFragment)

        main.binding.bottomNavigation.selectedItemId = R.id.navigationCoding
        shadowOf(Looper.getMainLooper()).idle()
        val shown = main.supportFragmentManager.findFragmentById(R.id.fragment_container)
        // The check needs both the type and !isHidden, so a SecondaryTabFragment that is present
        // but hidden fails it.
        assertTrue(shown is SecondaryTabFragment && !shown.isHidden)
    }

    @Test
    fun homeTabsCoursesPageSignsInWithTheUsersAccessToken() {
        val main = Robolectric.buildActivity(MainActivity::class.java, signIn("9000000001")).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val courses = main.supportFragmentManager.findFragmentById(R.id.fragment_container) as K8CoursesFragment
        // The expected URL is built from whatever token the default shared preferences hold after
        // sign-in, so the check follows the session instead of a fixed token.
        val token = UserPreferences(PreferenceManager.getDefaultSharedPreferences(context)).accessToken
        assertEquals("https://www.courses.example/authenticate?token=$token&from_app=true",
            shadowOf(courses.getBindingOrNull()!!.k8WebView).lastLoadedUrl)
    }

    @Test
    fun profileTabShowsTheSignedInUsersProfile() {
        val main = Robolectric.buildActivity(MainActivity::class.java, signIn("9000000001")).setup().get()
        Glide.with(main).pauseAllRequests() // the profile's pictures stay unfetched: no test reaches an image host
        main.binding.bottomNavigation.selectedItemId = R.id.navigationProfile
        // Waits for a ProfileFragment that is not hidden and whose user-name view has text, so a
        // fragment that is still hidden or not yet filled keeps the wait going.
        val name = await("the profile") {
            (main.supportFragmentManager.findFragmentById(R.id.fragment_container) as? ProfileFragment)
                ?.takeIf { !it.isHidden }?.getBindingOrNull()?.profileCommon?.userNameText?.takeIf { it.text.isNotEmpty() }
        }
        assertEquals("Asha Rao", name.text.toString())
    }

    @Test
    fun theNewFeatureSheetRemoteConfigTurnsOnOpensTheFeaturesLink() {
        val signedIn = signIn("9000000001")
        val config = FirebaseRemoteConfig.getInstance()
        // The cast lets + add the override key. In a Kotlin map sum the right-hand entry wins, so
        // the flag is true even if the defaults already list it as false.
        @Suppress("UNCHECKED_CAST")
        config.setDefaultsAsync(RemoteConfigDefaults.instance.defaults as Map<String, Any> + mapOf("force_show_new_feature_data" to true))
        // setDefaultsAsync completes later, so the flag is polled until it reads true before
        // MainActivity is built.
        await("the remote config") { config.getBoolean("force_show_new_feature_data").takeIf { it } }

        val main = Robolectric.buildActivity(MainActivity::class.java, signedIn).setup().get()
        val sheet = await("the new-feature sheet") {
            (main.supportFragmentManager.findFragmentByTag("NewFeatureBottomSheet") as NewFeatureDialogFragment?)?.view?.let(FragmentNewFeatureDialogBinding::bind)
        }
        assertEquals("New: Quiz Feature" to "Let's Try", sheet.titleText.text.toString() to sheet.tryButton.text.toString())
        sheet.tryButton.performClick()
        // Each poll pops the next started activity and keeps only a DeeplinkActivity intent, so
        // earlier starts are passed over.
        val link = await("the feature's link") { shadowOf(main).nextStartedActivity?.takeIf { it.component?.className == DeeplinkActivity::class.java.name } }
        assertEquals("cjr://quizpack/all", link.getStringExtra("EXTRA_DEEPLINK_RES"))
        // Idling runs the sheet's dismissal, after which its tag no longer resolves.
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(main.supportFragmentManager.findFragmentByTag("NewFeatureBottomSheet"))
    }
}
