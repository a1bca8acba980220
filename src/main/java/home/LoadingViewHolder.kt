/*
 * Shows a loading row that binds nothing in setupItemView and only asks AppComponent to inject
 * into itself.
 */
package home

import android.view.View
import app.base.BaseViewHolder
import app.di.AppComponent
import app.ui.binding.RecyclerViewLoadingBinding

internal class LoadingViewHolder(
    binding: RecyclerViewLoadingBinding
) : BaseViewHolder(binding) {

    override fun setupItemView(view: View) {
    }

    override fun injectComponent(viewHolderComponent: AppComponent) {
        viewHolderComponent.inject(this)
    }
}
