/*
 * Shows a dialog whose title and subtitle come from the fragment's arguments. create() stores both
 * strings under the two private keys, and setupViews reads them back into the binding's title and
 * subtitle views. The remaining overrides are hooks for the base class.
 */
package app.loading

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.base.BaseDialogFragment
import app.di.AppInjector
import app.ui.binding.LoadingDialogBinding

class LoadingDialogFragment : BaseDialogFragment<LoadingDialogViewModel, LoadingDialogBinding>(){

    companion object {
        private const val KEY_TITLE = "KEY_TITLE"
        private const val KEY_SUBTITLE = "KEY_SUBTITLE"

        /**
         * Arguments go in a Bundle rather than fields, so they survive when the framework
         * recreates the fragment.
         */
        fun create(
            title: String,
            subTitle: String
        ): LoadingDialogFragment {
            val args = Bundle()
            args.putString(KEY_TITLE, title)
            args.putString(KEY_SUBTITLE, subTitle)
            val fragment = LoadingDialogFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override val title = "LoadingDialogFragment"


    override fun injectComponent(fragmentComponent: AppInjector) {
        fragmentComponent.injectLoadingDialogFragment(this)
    }

    override fun observeViewModel() {
        super.observeViewModel()
    }

    override fun setupViews(view: View) {
        // agarrar de bundle

        nonNullBinding.title.text = arguments?.getString(KEY_TITLE)
        // If there are no arguments or a key is absent, getString yields null and the view shows
        // no text.
        nonNullBinding.subtitle.text = arguments?.getString(KEY_SUBTITLE)
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): LoadingDialogBinding {
        // The container is not passed, so the layout is inflated without a parent.
        return LoadingDialogBinding.inflate(inflater)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState)
    }

}
