package app.main

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import app.base.SessionAwareActivity
import app.di.SettingsInjector
import app.di.SettingsInjector2
import app.di2.ViewModelProviders
import com.fendavo.FendaVoApp

/**
 * [SessionAwareActivity] that hosts a Jetpack Compose tree as its content. Subclasses
 * supply only the component injection and the [Composable] content — the component graph
 * creation, [super.onCreate], [ComposeView] wiring and [setContentView] are handled here.
 */
abstract class ComposeHostActivity : SessionAwareActivity() {

    /**
     * Injection runs before super.onCreate so injected members are already set when the base
     * class's onCreate runs.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        injectComponent(createComponent())
        super.onCreate(savedInstanceState)
        val composeView = ComposeView(this)
        composeView.setContent { renderContent() }
        setContentView(composeView)
    }

    /** Injects this screen's dependencies from the given component. */
    protected abstract fun injectComponent(appComponent: SettingsInjector)

    /**
     * Called inside setContent, so this is the root of the screen's composition.
     */
    @Composable
    abstract fun renderContent()

    // Builds the per-screen component on top of the application component.
    private fun createComponent(): SettingsInjector = SettingsInjector2
        .builder()
        .applicationComponent((application as FendaVoApp).applicationComponent)
        .viewModelProviders(ViewModelProviders(this))
        .build()

}
