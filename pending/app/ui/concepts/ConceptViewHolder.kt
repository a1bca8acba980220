package app.ui.concepts

import android.view.View
import app.base.BaseViewHolder
import app.di.AppComponent
import app.ui.binding.ConceptsItemBinding
import app.util.GlideRequestOptions
import app.util.ImageLoader
import app.util.Resource
import app.util.SlideContentType
import app.util.ViewHelper
import com.fendavo.R
import com.fendavo.data.remote.response.Information

class ConceptViewHolder(
    binding: ConceptsItemBinding,
    private var itemClickListener: () -> Unit,
) : BaseViewHolder<ConceptsItemBinding>(binding) {

    override fun injectComponent(viewHolderComponent: AppComponent) {
        viewHolderComponent.inject(this)
    }

    /**
     * The casts assume the injected viewModel is a ConceptViewModel; any other type throws
     * ClassCastException here.
     */
    override fun observeViewModel() {
        super.observeViewModel()
        (viewModel as ConceptViewModel).liveData.observe(this) { info ->
            onInformationChanged(info)
        }
        (viewModel as ConceptViewModel).getCloseEvent().observe(this) { event ->
            onCloseEventChanged(event)
        }
    }

    override fun setupItemView(view: View) {
        view.setOnClickListener { v -> onRootClicked(v) }
    }

    private fun onInformationChanged(info: Information) {
        bindInformation(info)
    }

    /**
     * Any non-null data fires the listener, so Resource(false) would close too. Only a null
     * payload is ignored.
     */
    private fun onCloseEventChanged(resource: Resource<Boolean>) {
        if (resource.data != null) {
            itemClickListener.invoke()
        }
    }

    /**
     * A click does not call the listener directly. It posts a close event whose observer invokes
     * itemClickListener.
     */
    private fun onRootClicked(view: View) {
        (viewModel as ConceptViewModel).requestClose(l())
    }

    private fun bindInformation(info: Information) {
        // Only TEXT items get the image and texts. Every other type hides all three views, and
        // this branch never shows them again.
        if (info.type == SlideContentType.TEXT.label) {

            ImageLoader.with(itemView.context)
                .load(info.imageUrl)
                .placeholder(R.drawable.background_gray)
                .error(R.drawable.background_gray)
                .apply(GlideRequestOptions.requestOptions())
                .into(binding.conceptsIcon)

            binding.conceptsText.text = info.text
            binding.percentageText.text = info.percentage

        } else {
            ViewHelper.hide(binding.conceptsIcon)
            ViewHelper.hide(binding.conceptsText)
            ViewHelper.hide(binding.percentageText)
        }

    }
}
