package com.fendavo.feaures.appsettings

import androidx.compose.runtime.Composable
import composebase.BaseComposeActivity
import di.SettingsActivityComponent
import settings.AppSettingsPresenter
import settings.AppSettingsScreen

class AppSettingsActivity : BaseComposeActivity<AppSettingsPresenter>() {

    override fun getScreenTitle(): String {
        return "App Settings"
    }

    override fun injectComponent(activityComponent: SettingsActivityComponent) {
        activityComponent.inject(this)
    }

    @Composable
    override fun Content() {
        val presenter = viewModel

        // The callback passed here calls finish(), so the screen's exit action closes this
        // activity.
        AppSettingsScreen(presenter) {
            finish()
        }
    }
}
