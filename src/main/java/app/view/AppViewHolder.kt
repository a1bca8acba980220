/*
 * Binds one app card in a list. The holder observes its view model, and each update that carries
 * an app fills the card color, icon, title and a view-count subtitle, then wires the card and its
 * share button to the two listeners passed in. Updates without an app leave the card as it was.
 * Both listeners receive the holder's adapter position at click time together with the bound app.
 */
package app.view

import android.graphics.Color
import android.view.View
import app.base.BaseViewHolder
import app.di.AppComponent
import app.home.model.MyAppsAndGamesData
import app.evdenex.MyAppsViewModel
import app.ui.binding.ItemMyAppsBinding
import app.util.formatGrouped
import com.fendavo.R
import com.fendavo.data.remote.response.common.App
import app.image.ImageLoader

internal class AppViewHolder(
    binding: ItemMyAppsBinding,
    private val appItemSelectionListener: Function2<Int, App, Unit>,
    private val appShareItemSelectionListener: Function2<Int, App, Unit>,
) : BaseViewHolder(binding) {

    override fun injectComponent(viewHolderComponent: AppComponent) {
        viewHolderComponent.inject(this)
    }

    override fun setupItemView(view: View) {
        // do nothing
    }

    override fun observeViewModel() {
        super.observeViewModel()
        (viewModel as MyAppsViewModel).liveData.observe(this) { onAppUpdated(it as MyAppsAndGamesData) }
    }

    private fun onAppUpdated(data: MyAppsAndGamesData) {
        data.app?.let {
            bindApp(it)
        }
    }

    private fun onAppClick(app: App, view: View) {
        appItemSelectionListener(adapterPosition, app)
    }

    private fun onAppShareClick(app: App, view: View) {
        appShareItemSelectionListener(adapterPosition, app)
    }

    private fun bindApp(app: App) {
        val itemBinding = binding as ItemMyAppsBinding
        // Color.parseColor throws on a malformed color string, so the app's color must be a
        // parseable color value.
        itemBinding.mcv.setCardBackgroundColor(Color.parseColor(app.color))
        ImageLoader.with(itemView).load(app.icon).placeholder(R.drawable.background_gray)
            .error(R.drawable.background_gray)
            .into(itemBinding.ivIcon)
        itemBinding.tvTitle.text = app.name
        // Three or fewer views show a generic prompt instead of a count; for example, 1500 views
        // picks the plural form for 1500 and shows the formatted count.
        itemBinding.tvSubTitle.text = if (app.views <= 3) {
            itemView.resources.getString(R.string.label_get_views)
        } else {
            itemView.resources.getQuantityString(
                R.plurals.label_app_views, app.views.toInt(), formatGrouped(app.views)
            )
        }
        // Listeners are set again on every bind so each click reports the app most recently bound
        // to this card.
        itemBinding.container.setOnClickListener { onAppClick(app, it) }
        itemBinding.btnCTA.setOnClickListener { onAppShareClick(app, it) }
    }
}
