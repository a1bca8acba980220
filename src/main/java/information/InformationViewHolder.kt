/*
 * Binds one Information entry to an icon-and-name row and reports clicks both to
 * InformationViewModel and to the adapter's listener. The view model's liveData supplies the item,
 * and onInformationChanged caches it in information before binding, which lets a later click pass
 * the item to the listener.
 */
package information

import android.view.View
import app.base.BaseViewHolder
import app.di.AppComponent
import app.image.ImageLoader
import app.ui.binding.PublishedAppItemBinding
import app.util.SlideContentType
import com.fendavo.R
import com.fendavo.data.remote.response.Information

class InformationViewHolder(
    binding: PublishedAppItemBinding,
    private var itemSelectionListener: (Int, Information) -> Unit
) : BaseViewHolder(binding) {
    private val itemBinding get() = binding as PublishedAppItemBinding
    /**
     * Null until the first liveData emission; while null, a click still reaches selectItem but
     * skips the listener.
     */
    private var information: Information? = null

    /**
     * A click reports the adapter position to InformationViewModel.selectItem and to the selection listener.
     */
    private fun onItemClick(it: View?) {
        (viewModel as InformationViewModel).selectItem(adapterPosition)
        information?.let { info -> itemSelectionListener(adapterPosition, info) }
    }

    private fun bindInformation(app: Information) {
        // Only entries whose infoCategory equals the TEXT label are drawn; other categories leave
        // appIcon and appName unchanged.
        if (app.infoCategory == SlideContentType.TEXT.label) {
            ImageLoader
                .with(itemView.context)
                .load(app.image).placeholder(R.drawable.background_gray)
                .error(R.drawable.background_gray).into(itemBinding.appIcon)

            itemBinding.appName.text = app.text
        }
    }

    override fun setupItemView(view: View) {
        view.setOnClickListener {
            onItemClick(it)
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        (viewModel as InformationViewModel).liveData.observe(this@InformationViewHolder) {
            onInformationChanged(it as Information?)
        }
    }

    private fun onInformationChanged(app: Information?) {
        information = app
        bindInformation(app!!)
    }

    override fun injectComponent(viewHolderComponent: AppComponent) {
        viewHolderComponent.inject(this)
    }

}
