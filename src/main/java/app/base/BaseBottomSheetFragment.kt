/*
 * Bottom-sheet base that, in onCreate, builds an injector from the application component, lets the
 * subclass inject its view model, routes the view model's error messages to toasts and starts the
 * initial load. The view binding exists only between onCreateView and onDestroyView, and
 * nonNullBinding throws outside that window. Subclasses supply injection, binding creation and
 * view setup.
 */
package app.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBinding
import app.di.DaggerAppInjector
import app.di.AppInjector
import app.di2.DashboardViewModels
import app.ui.ToastHelper
import app.util.CrashReporter
import app.util.Resource
import com.fendavo.FendaVoApp
import com.fendavo.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

abstract class BaseBottomSheetFragment<VM : BaseViewModel, VB : ViewBinding> :
    BottomSheetDialogFragment() {

    private var binding: VB? = null
    val nonNullBinding get() = binding!!

    lateinit var viewModel: VM

    /**
     * A new component is built on each call, with this fragment passed to DashboardViewModels.
     */
    private fun buildFragmentComponent(): AppInjector {
        return DaggerAppInjector.builder()
            .setAppDependencies((requireContext().applicationContext as FendaVoApp).applicationComponent)
            .setAppModule(DashboardViewModels((this)))
            .build()
    }

    /**
     * Resource data must be a String or null. Null shows nothing, and any other type fails the
     * cast with ClassCastException.
     */
    private fun handleMessage(it: Resource) {
        (it.data as String?)?.run {
            showMessage(this)
        }
    }

    private fun handleMessageRes(it: Resource) {
        (it.data as Int?)?.run {
            showMessageRes(this)
        }
    }

    protected open fun observeViewModel() {
        viewModel.serverErrorMessage.observe(this) {
            handleMessage(it)
        }

        viewModel.defaultErrorMessage.observe(this) {
            handleMessageRes(it)
        }
    }

    /**
     * Any fragment already shown under the same tag is removed in the same transaction, and the
     * sheet is added to the back stack. Exceptions, such as a commit after state is saved, are
     * logged and not rethrown.
     */
    fun showSafely(fragmentManager: FragmentManager, tag: String) {
        try {
            val ft = fragmentManager.beginTransaction()
            val prev = fragmentManager.findFragmentByTag(tag)
            if (prev != null) ft.remove(prev)
            ft.addToBackStack(null)
            show(ft, tag)
        } catch (ex: Exception) {
            CrashReporter.logThrowable(ex)
        }
    }

    /**
     * getString needs an attached fragment. showMessage returns null when there is no context.
     */
    fun showMessageRes(messageResId: Int): Unit? {
        return showMessage(getString(messageResId))
    }

    fun showMessage(message: String): Unit? {
        return context?.let {
            ToastHelper.Toaster.showToast(it, message)
        }
    }

    /**
     * injectComponent must set viewModel here, because observeViewModel and loadInitialData read
     * the lateinit property next and would throw if it were still unset.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        buildFragmentComponent()
            .apply { injectComponent(this) }
        super.onCreate(savedInstanceState)
        // The style is set in onCreate so it applies when the dialog is built.
        setStyle(STYLE_NORMAL, R.style.AppTheme_CustomBottomSheetDialogTheme)
        observeViewModel()
        viewModel.loadInitialData()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = createBinding(inflater, container)
        return nonNullBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews(view)
    }

    protected abstract fun injectComponent(appInjector: AppInjector)
    protected abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): VB
    protected abstract fun setupViews(view: View)
}
