/*
 * Binds one published-app row and reports selections. The holder observes two streams on its view
 * model, which must be a DashboardViewModel. liveData fills the row from an OtherAppsDataHolder,
 * and navigationState events whose data carries an app invoke onItemSelected with the current
 * adapter position. A click on the row only tells the view model, through onCourseSelected.
 */
package app.view.holder

import android.graphics.Color
import android.view.View
import app.home.model.OtherAppsDataHolder
import app.base.BaseViewHolder
import com.fendavo.R
import com.fendavo.data.remote.response.common.App
import app.ui.binding.ItemPublishedAppsBinding
import app.di.AppComponent
import home.DashboardViewModel
import app.image.ImageLoader
import app.util.formatCount
import app.util.Event

class AppViewHolder(
    binding: ItemPublishedAppsBinding,
    private val onItemSelected: (position: Int, app: App) -> Unit
) : BaseViewHolder(binding) {
    override fun injectComponent(viewHolderComponent: AppComponent) {
        viewHolderComponent.inject(this)
    }

    override fun observeViewModel() {
        super.observeViewModel()
        (viewModel as DashboardViewModel).liveData.observe(this) { holder ->
            holder as OtherAppsDataHolder
            bindAppItem(holder)
        }
        (viewModel as DashboardViewModel).navigationState.observe(this) { resource ->
            notifySelection(resource)
        }
    }

    private fun bindAppItem(holder: OtherAppsDataHolder) {
        val binding = this.binding as ItemPublishedAppsBinding
        // With no app nothing is rebound, so a recycled row keeps its previous contents.
        holder.app?.let {
            // Shows the raw adapter position, so the first row reads 0.
            binding.appNumber.text = adapterPosition.toString()

            ImageLoader.with(itemView)
                .load(it.icon)
                .placeholder(R.drawable.ic_app_store_placeholder)
                .error(R.drawable.ic_app_store_placeholder)
                .into(binding.appIcon)
            // parseColor needs a #RRGGBB or #AARRGGBB string or a known color name; anything else
            // throws IllegalArgumentException.
            binding.appCard.setCardBackgroundColor(Color.parseColor(it.color))
            binding.appName.text = it.name
            binding.developerName.text = it.developer?.name
            binding.appViews.text = binding.root.resources.getString(
                R.string.app_views,
                formatCount(it.views)
            )
            // Show one chip per tag, at most two
            if (it.tags.size >= 2) {
                // For example, tags [a, b, c] show a and b; a single tag hides the second chip; no
                // tags hide both.
                binding.viewTagOne.visibility = View.VISIBLE
                binding.viewTagTwo.visibility = View.VISIBLE
                binding.appTagOne.text = it.tags[0]
                binding.appTagTwo.text = it.tags[1]
            } else if (it.tags.size == 1) {
                binding.viewTagOne.visibility = View.VISIBLE
                binding.viewTagTwo.visibility = View.GONE
                binding.appTagOne.text = it.tags[0]
            } else {
                binding.viewTagOne.visibility = View.GONE
                binding.viewTagTwo.visibility = View.GONE
            }
        }
    }

    private fun notifySelection(resource: Event<Any>) {
        // Null data or a holder without an app sends no callback; data of any other type fails the
        // cast.
        val holder = resource.data as OtherAppsDataHolder?
        holder?.app?.let { app ->
            onItemSelected(adapterPosition, app)
        }
    }

    override fun setupItemView(view: View) {
        view.setOnClickListener {
            openApp(it)
        }
    }

    private fun openApp(view: View) {
        (viewModel as DashboardViewModel).onCourseSelected(adapterPosition)
    }
}
