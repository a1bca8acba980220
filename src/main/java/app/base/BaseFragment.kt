package app.base

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.di.DaggerAppInjector
import app.di.AppInjector
import app.di2.DashboardViewModels
import app.helper.LessonViewModel
import app.ui.ToastHelper
import app.util.Resource
import app.util.Event
import com.fendavo.FendaVoApp
import com.fendavo.ui.login.LoginActivity
import core.util.isDebug
import ui.connectivity.ConnectivityView

/**
 * Binds a view model and a view binding to the fragment. Injection must come first, because
 * everything after it reads the lateinit fields.
 */
abstract class BaseFragment<VM : BaseViewModel, VB : ViewBinding> : Fragment() {

    lateinit var viewModel: VM

    private var binding: VB? = null

    private var startTime: Long = 0

    lateinit var forcedLogoutBroadcast: LessonViewModel

    private fun buildFragmentComponent(): AppInjector {
        // Throws ClassCastException unless the application is a FendaVoApp.
        val application = requireContext().applicationContext as FendaVoApp
        return DaggerAppInjector.builder()
            .setAppDependencies(application.applicationComponent)
            .setAppModule(DashboardViewModels(this))
            .build()
    }

    /**
     * Returns the associated ViewBinding for this Fragment.
     *
     * This is only valid between onCreateView and onDestroyView.
     * If accessed outside of that lifecycle window, it will throw.
     */
    fun getBinding(): VB = binding!!

    /** Returns null if the binding is not available (safe variant) */
    fun getBindingOrNull(): VB? = binding

    /** For DI or manual injection */
    protected abstract fun injectComponent(component: AppInjector)

    /** Screen name passed to the view model for page tracking */
    protected abstract fun getScreenName(): String

    /** Each subclass must inflate its own ViewBinding */
    protected abstract fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): VB

    /** Called after the user taps retry on the no-connectivity view. */
    protected open fun onNetworkRetry() {}

    /** Container that hosts the no-connectivity view; null disables it. */
    protected open fun getContentLayout(): FrameLayout? {
        return null
    }

    /**
     * Observers use the fragment as owner, not viewLifecycleOwner. They are registered once in
     * onCreate and last across view rebuilds. viewModel and forcedLogoutBroadcast must already be
     * injected.
     */
    protected open fun observeViewModel() {
        viewModel.serverErrorMessage.observe(this, ::onMessage)
        viewModel.defaultErrorMessage.observe(this, ::onMessageRes)
        viewModel.networkErrorEvent.observe(this, ::onNoConnectivityChanged)
        viewModel.logoutEvent.observe(this, ::onForcedLogout)
        forcedLogoutBroadcast.observe(this, ::onLoggedOut)
    }

    private fun onMessage(resource: Resource) {
        // The payload must be a String or the cast throws. Null data shows nothing.
        resource.data?.let { msg -> showMessage(msg as String) }
    }

    private fun onMessageRes(resource: Resource) {
        resource.data?.let { msg -> showMessageRes(msg as Int) }
    }

    /**
     * Fragment.getString throws when the fragment is detached, so a null result only comes through
     * showMessage.
     */
    fun showMessageRes(messageRes: Int): Unit? {
        val message = getString(messageRes)
        return showMessage(message)
    }

    fun showMessage(message: String): Unit? {
        return context?.let {
            ToastHelper.show(it, message)
        }
    }

    fun showNoConnectivity() {
        // Does nothing when getContentLayout returns null. Each call adds another
        // ConnectivityView.
        getContentLayout()?.apply {
            visibility = View.VISIBLE
            val view = ConnectivityView(requireContext())
            addView(view)
            // Retry removes only this view and hides the container before onNetworkRetry runs.
            view.setOnRetryListener {
                removeView(view)
                visibility = View.GONE
                onNetworkRetry()
            }
        }
    }

    private fun onNoConnectivityChanged(networkEvent: Event<Boolean>) {
        (networkEvent.data == true).apply {
            // Only true shows the view. False or null leaves it as it is.
            if (this)
                showNoConnectivity()
        }
    }

    private fun onForcedLogout(event: Event<Boolean>) {
        // Relays the view model's logout event into the shared broadcast that onLoggedOut
        // observes.
        forcedLogoutBroadcast.setValue(event)
    }

    private fun onLoggedOut(resource: Event<Boolean>) {
        (resource.data == true).apply {
            if (this) {
                // Skipped when detached. finishAffinity closes the activities of this task below
                // the current one.
                context?.let {
                    startActivity(LoginActivity.createIntent(it))
                    activity?.finishAffinity()
                }
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        // DI always executed before super.onCreate()
        injectComponent(buildFragmentComponent())
        super.onCreate(savedInstanceState)
        // Runs in onCreate, so a view rebuilt from the back stack neither re-observes nor reloads.
        observeViewModel()
        viewModel.loadInitialData()
    }

    /**
     * Inflate and hold the ViewBinding instance safely.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = inflateBinding(inflater, container)
        return getBinding().root
    }

    /**
     * Releases the binding reference.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        // After this, getBinding throws. Late callbacks should use getBindingOrNull.
        binding = null
    }

    /**
     * Records the time the fragment became visible.
     */
    override fun onStart() {
        super.onStart()
        startTime = System.currentTimeMillis()
    }

    override fun onStop() {
        super.onStop()
    }

    /**
     * Runs setupView(view) and reports the screen name to the view model.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Screen tracking for debug
        if (requireContext().isDebug()) {
            Log.d("current_screen", this@BaseFragment.javaClass.name)
        }

        // Fragment-specific view setup
        setupView(view)
        // Called after setupView on every view creation, so a rebuilt view reports the screen
        // again.
        viewModel.endPageTracking(getScreenName())
    }

    protected abstract fun setupView(view: View)
}
