/*
 * Dialog base that, in onCreate, builds an injector from the application component, has the
 * subclass inject its view model, turns the view model's error messages into toasts and starts the
 * initial load. It builds a title-less, full-width dialog with a transparent window background
 * that outside touches do not dismiss. The view binding exists only between onCreateView and
 * onDestroyView. After each view setup, the view model's endPageTracking is called with the
 * subclass's title.
 */
package app.base

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.RelativeLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBinding
import app.di.DaggerAppInjector
import app.di.AppInjector
import app.di2.DashboardViewModels
import app.ui.ToastHelper
import app.util.CrashReporter
import app.util.Resource
import com.fendavo.FendaVoApp

abstract class BaseDialogFragment<VM : BaseViewModel, VB : ViewBinding> : DialogFragment() {

    private var binding: VB? = null
    val nonNullBinding get() = binding!!

    lateinit var viewModel: VM

    /**
     * Passed to endPageTracking each time the view is created.
     */
    protected abstract val title: String

    /**
     * Resource data must be a String or null. Null shows nothing, and another type fails the cast
     * with ClassCastException.
     */
    private fun handleMessage(it: Resource) {
        (it.data as String?)?.run {
            showMessage(this)
        }
    }

    /**
     * Resource data must be an Int resource id or null. Null shows nothing.
     */
    private fun handleMessageRes(it: Resource) {
        (it.data as Int?)?.run {
            showMessageRes(this)
        }
    }

    private fun buildFragmentComponent(): AppInjector {
        return DaggerAppInjector.builder()
            .setAppDependencies((requireContext().applicationContext as FendaVoApp).applicationComponent)
            .setAppModule(DashboardViewModels((this)))
            .build()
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
     * An earlier fragment with the same tag is removed in the same transaction before showing, and
     * the dialog goes on the back stack. Exceptions are logged, not rethrown.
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
     * getString needs an attached fragment. The result is null when showMessage finds no context.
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
     * Injection must set viewModel before the observers and loadInitialData read the lateinit
     * property, so this order must be kept.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        buildFragmentComponent()
            .apply { injectComponent(this) }
        super.onCreate(savedInstanceState)
        observeViewModel()
        viewModel.loadInitialData()
    }

    /**
     * The empty RelativeLayout is only the first content. DialogFragment later sets the view from
     * onCreateView as the dialog content.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireContext())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)

        val view = RelativeLayout(activity)
        view.layoutParams =
            ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        dialog.setContentView(view)

        // Size and background are set only when the dialog has a window. Match-parent width with
        // wrap-content height makes the dialog full width.
        if (dialog.window != null) {
            dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog.window!!.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }

        // Only outside touches are blocked. Cancelling by back press is not changed here.
        dialog.setCanceledOnTouchOutside(false)
        return dialog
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
        // Tracking runs after setupViews, again each time the view is recreated.
        viewModel.endPageTracking(title)
    }

    protected abstract fun injectComponent(appInjector: AppInjector)
    protected abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): VB
    protected abstract fun setupViews(view: View)
}
