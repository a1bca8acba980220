/*
 * Turns a tap on the item's container into a call to MyAppsViewModel.showLoading(). It then calls
 * itemClickListener every time that view model's loadingLiveData emits, so the click callback goes
 * through the view model and never runs straight from the tap.
 */
package app.click

import android.view.View
import app.base.BaseViewHolder
import app.di.AppComponent
import app.evdenex.MyAppsViewModel
import app.ui.binding.ViewAllItemBinding

class ClickableViewHolder(
    binding: ViewAllItemBinding,
    private val itemClickListener: () -> Unit
) : BaseViewHolder(binding) {

    override fun injectComponent(viewHolderComponent: AppComponent) {
        viewHolderComponent.injectClickableViewHolder(this)
    }

    override fun setupItemView(view: View) = view.run {
        (binding as ViewAllItemBinding).container.setOnClickListener {
            (viewModel as MyAppsViewModel).showLoading()
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        (viewModel as MyAppsViewModel).loadingLiveData.observe(this) {
            itemClickListener()
        }
    }

}
