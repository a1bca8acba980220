/*
 * Base RecyclerView holder that is its own LifecycleOwner, so item views can observe a view
 * model's LiveData. Construction builds a component from the application, lets the subclass
 * inject, moves the lifecycle to CREATED, registers error-message observers and runs the
 * subclass's view setup. The adapter then drives resume, pause and destroy through the open hooks.
 */
package app.base

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.recyclerview.widget.RecyclerView
import android.view.View
import androidx.viewbinding.ViewBinding
import app.di.AppComponent
import app.di.DaggerAppComponent
import app.di2.ViewHolderModule
import app.ui.ToastHelper
import app.util.Resource
import com.fendavo.FendaVoApp

abstract class BaseViewHolder(
    val binding: ViewBinding,
    val callback: (() -> Unit)? = null
) : RecyclerView.ViewHolder(binding.root), LifecycleOwner {

    lateinit var viewModel: LiveDataViewModel

    lateinit var lifecycleRegistry: LifecycleRegistry

    init {
        // This runs inside the base constructor, so subclass property initializers have not yet
        // run when injectComponent and setupItemView are called.
        initViewHolder()
    }

    open fun bindItem(data: Any) {
        viewModel.setData(data)
    }

    open fun isConfigAvailable() {}

    protected fun initViewHolder() {
        // Build and inject manually
        val component = buildViewHolderComponent()
        // injectComponent must assign viewModel and lifecycleRegistry, because both are lateinit
        // and the next lines read them.
        injectComponent(component)

        // Lifecycle setup
        lifecycleRegistry.currentState = Lifecycle.State.INITIALIZED
        // Observers registered while CREATED get no LiveData values; delivery begins only after
        // onResumed reaches STARTED.
        lifecycleRegistry.currentState = Lifecycle.State.CREATED

        // Common observers or initial setup
        observeViewModel()

        // Let subclass do custom setup
        setupItemView(itemView)
    }

    /** Builds the manual dependency component */
    private fun buildViewHolderComponent(): AppComponent {
        val app = itemView.context.applicationContext as FendaVoApp
        return DaggerAppComponent.builder()
            .appModule(app.applicationComponent)
            .networkModule(ViewHolderModule(this))
            .build()
    }

    /** To be implemented by each ViewHolder */
    protected abstract fun injectComponent(component: AppComponent)

    abstract fun setupItemView(view: View)

    /** Called when the adapter recycles the holder; a holder that registers listeners drops them here. */
    open fun unRegisterListeners() {}

    open fun onDestroyed() {
        // At DESTROYED, LiveData removes every observer bound to this owner.
        lifecycleRegistry.currentState = Lifecycle.State.DESTROYED
    }

    open fun onResumed() {
        lifecycleRegistry.currentState = Lifecycle.State.STARTED
        lifecycleRegistry.currentState = Lifecycle.State.RESUMED
    }


    open fun onPaused() {
        // Stepping down to CREATED pauses LiveData delivery until onResumed.
        lifecycleRegistry.currentState = Lifecycle.State.STARTED
        lifecycleRegistry.currentState = Lifecycle.State.CREATED
    }

    protected open fun observeViewModel() {
        viewModel.serverErrorMessage.observe(this, ::handleMessage)
        viewModel.defaultErrorMessage.observe(this, ::handleMessageRes)
    }

    fun showMessageRes(messageRes: Int) {
        val message = itemView.context.getString(messageRes)
        showMessage(message)
    }

    override val lifecycle: Lifecycle
        get() {
            return lifecycleRegistry
        }

    fun showMessage(message: String) {
        ToastHelper.show(itemView.context, message)
    }

    private fun handleMessage(resource: Resource) {
        // A non-String payload throws ClassCastException; a null payload shows nothing.
        resource.data?.let { msg -> showMessage(msg as String) }
    }

    private fun handleMessageRes(resource: Resource) {
        resource.data?.let { msg -> showMessageRes(msg as Int) }
    }

}
