package app.main

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import app.base.BaseViewModel
import app.base.SessionAwareActivity
import app.di.ActivityComponent
import app.di.ActivityInjector
import app.di2.ActivityViewModelFactory
import com.fendavo.FendaVoApp

/**
 * [SessionAwareActivity] that hosts a Jetpack Compose tree as its content. Subclasses
 * supply only the component injection and the [Composable] content — the component graph
 * creation, [super.onCreate], [ComposeView] wiring and [setContentView] are handled here.
 */
abstract class ComposeHostActivity : SessionAwareActivity<BaseViewModel>() {

    /**
     * Injection runs before super.onCreate so injected members are already set when the base
     * class's onCreate runs.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        injectDependencies(createComponent())
        super.onCreate(savedInstanceState)
        val composeView = ComposeView(this)
        composeView.setContent { Content() }
        setContentView(composeView)
        onInitialize()
    }

    /** Injects this screen's dependencies from the given component. */
    protected abstract fun injectDependencies(activityComponent: ActivityInjector)

    /** Runs once the content is set; screens override it for their own set-up. */
    open fun onInitialize() {}

    /**
     * Called inside setContent, so this is the root of the screen's composition.
     */
    @Composable
    abstract fun Content()

    // Builds the per-screen component on top of the application component.
    private fun createComponent(): ActivityInjector = ActivityComponent
        .builder()
        .setAppComponent((application as FendaVoApp).applicationComponent)
        .setModule(ActivityViewModelFactory(this))
        .build()

}
