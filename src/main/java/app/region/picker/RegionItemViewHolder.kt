/*
 * Displays one region row and turns a row tap into a selection reported to its listener through
 * RegionPickerViewModel. onItemClick calls selectRegion, and the view model fires a selection
 * event. onRegionSelected then passes the region and the holder's adapter position to the
 * listener. Three mapped LiveData streams from the view model fill the row's text fields.
 */
package app.region.picker

import android.view.View
import app.base.BaseViewHolder
import app.di.AppComponent
import app.ui.binding.RegionItemBinding
import app.util.EventObserver
import com.fendavo.data.model.Region

internal class RegionItemViewHolder(
    binding: RegionItemBinding,
    private val selectedRegionName: String,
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
            getSelectionEvent().observe(this@RegionItemViewHolder, EventObserver {
                onRegionSelected(it)
            })
            // The name goes to regionName, the dial code from getAltNameLiveData goes to
            // regionCode, and the region's code from getCodeLiveData goes to regionFlag.
            getNameLiveData().observe(this@RegionItemViewHolder) { region ->
                showPrimaryText(region)
            }
            getAltNameLiveData().observe(this@RegionItemViewHolder) { region ->
                showSecondaryText(region)
            }
            getCodeLiveData().observe(this@RegionItemViewHolder) { region ->
                showTertiaryText(region)
            }
        }
    }

    private fun onItemClick(view: View) {
        (viewModel as RegionPickerViewModel).selectRegion(bindingAdapterPosition)
    }

    private fun showPrimaryText(name: String?) {
        (binding as RegionItemBinding).apply {
            regionName.text = name
        }
    }

    private fun showSecondaryText(region: String?) {
        (binding as RegionItemBinding).apply {
            regionCode.text = region
        }
    }

    private fun showTertiaryText(region: String?) {
        (binding as RegionItemBinding).apply {
            regionFlag.text = region
        }
    }

    /**
     * A null region is ignored and the listener is not called.
     */
    private fun onRegionSelected(region: Region?) {
        region?.apply {
            itemSelectionListener.invoke(bindingAdapterPosition, this)
        }
    }
}
