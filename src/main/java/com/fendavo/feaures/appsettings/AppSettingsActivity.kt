/*
 * Hosts the account settings screen in Compose. Dependencies are injected through
 * injectAppSettings, and Content hands the activity's view model to the settings screen along with
 * a callback that finishes the activity.
 */
package com.fendavo.feaures.appsettings

import androidx.compose.runtime.Composable
import account.AccountViewModel
import account.SettingsNavHost as AppSettingsScreen
import app.di.ActivityInjector as SettingsActivityComponent
import app.main.ComposeHostActivity

class AppSettingsActivity : ComposeHostActivity() {

    override fun getScreenName(): String {
        return "App Settings"
    }

    override fun injectDependencies(activityComponent: SettingsActivityComponent) {
        activityComponent.injectAppSettings(this)
    }

    @Composable
    override fun Content() {
        // The cast throws if the injected view model is not an AccountViewModel.
        val presenter = viewModel as AccountViewModel

        AppSettingsScreen(presenter) {
            finish()
        }
    }
}
