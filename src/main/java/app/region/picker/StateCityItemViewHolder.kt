/*
 * Shows a single state or city name row, which RegionPickerAdapter creates for the
 * STATE_CITY_PICKER type. It reports taps the same way as the region row. onItemClick calls
 * selectRegion, the view model's selection event reaches onStateCitySelected, and that invokes the
 * listener with the adapter position. Only the name stream is observed.
 */
package app.region.picker

import android.view.View
import app.base.BaseViewHolder
import app.di.AppComponent
import app.ui.binding.StateCityItemBinding
import app.util.EventObserver
import com.fendavo.data.model.Region

class StateCityItemViewHolder(
    binding: StateCityItemBinding,
    private val selectedStateCityName: String,
    private var itemSelectionListener: ((position: Int, region: Region) -> Unit)
) : BaseViewHolder(binding) {
    override fun injectComponent(viewHolderComponent: AppComponent) {
        return viewHolderComponent.injectComponent(this)
    }

    override fun setupItemView(view: View) {
        view.apply {
            setOnClickListener { onItemClick(it) }
        }
    }

    override fun observeViewModel() {
        (viewModel as RegionPickerViewModel).apply {
            getSelectionEvent().observe(this@StateCityItemViewHolder, EventObserver {
                onStateCitySelected(it)
            })
            getNameLiveData().observe(this@StateCityItemViewHolder) { region ->
                showStateCityName(region)
            }
        }
    }

    private fun onItemClick(view: View) {
        (viewModel as RegionPickerViewModel).selectRegion(bindingAdapterPosition)
    }

    private fun showStateCityName(name: String?) {
        (binding as StateCityItemBinding).apply {
            stateCityName.text = name
        }
    }

    private fun onStateCitySelected(region: Region?) {
        region?.apply {
            // A null region is skipped; otherwise the listener gets the region and this holder's
            // current adapter position.
            itemSelectionListener.invoke(bindingAdapterPosition, region)
        }
    }
}
