/*
 * Drives the edit-profile flow end to end: the main screen is signed in and switched to the
 * Profile tab, and the test waits there for the seeded name. The intent that edit profile starts
 * is then built into the create-profile screen by hand. That screen first loads the user's
 * profile, then reports the typed user name free before the save is clicked. The screen finishing
 * marks the save, after which the same Profile fragment, still alive behind it, must show the
 * claimed name.
 */
package com.fendavo.ui

import android.telephony.TelephonyManager
import app.profile3.ProfileFragment
import com.bumptech.glide.Glide
import com.fendavo.R
import com.fendavo.ui.main.MainActivity
import com.fendavo.ui.profile.create.CreateProfileActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The create-profile screen, opened from the Profile tab's edit profile, saves what the user chose. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class CreateProfileScreenTest : SignedInFlow() {

    /** The profile save sends the user name the user chose, so the Profile tab shows it claimed once the backend
     * replacement has stored it. */
    @Test
    fun theProfileSaveSendsTheChosenUserName() {
        val main = Robolectric.buildActivity(MainActivity::class.java, signIn("9000000002")).setup().get()
        // Image requests from this activity's Glide manager stay paused for the rest of the test.
        Glide.with(main).pauseAllRequests()
        main.binding.bottomNavigation.selectedItemId = R.id.navigationProfile
        val profile = await("the profile") {
            (main.supportFragmentManager.findFragmentById(R.id.fragment_container) as? ProfileFragment)
                ?.takeIf { it.getBindingOrNull()?.profileCommon?.userNameText?.text?.toString() == "Ravi Kumar" }
        }
        // The click only records a started intent; nothing runs the new screen until the test
        // builds it below.
        profile.getBinding().editProfileText.performClick()
        // Set before the create-profile screen is built, so anything its creation reads from the
        // telephony service already sees the SIM country "in".
        shadowOf(context.getSystemService(TelephonyManager::class.java)).setSimCountryIso("in")
        // nextStartedActivity on the profile's host activity is the intent the edit-profile click
        // launched.
        val screen = Robolectric.buildActivity(CreateProfileActivity::class.java,
            shadowOf(profile.requireActivity()).nextStartedActivity).setup().get()
        // A filled name field shows the screen's profile load has finished before the user name is
        // typed.
        await("the user's profile") { screen.binding.nameInput.takeIf { it.text.toString().isNotEmpty() } }
        screen.binding.usernameInput.setText("ravi_codes")
        // The label ending in "/ravi_codes" is taken as the sign the typed name was checked and
        // found free.
        await("the name to be found free") { screen.binding.prefixUrlUsernameLabel.text.takeIf { it.endsWith("/ravi_codes") } }
        screen.binding.startLearningButton.performClick()
        // isFinishing is the sign the save went through.
        await("the save") { screen.takeIf { it.isFinishing } }
        // The fragment reference kept from before is read again, so the claimed name must appear
        // without reopening the Profile tab.
        await("the profile to show the claimed name") {
            profile.getBinding().profileCommon.claimUsernameText.text.takeIf { it.toString() == "@ravi_codes" }
        }
    }
}
