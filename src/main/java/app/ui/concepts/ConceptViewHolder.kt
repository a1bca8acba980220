/*
 * Binds one concept row and routes its click through the shared ConceptViewModel: a tap calls
 * requestClose, the close LiveData emits, and the observer then runs the listener that the adapter
 * supplied. The row content comes from the view model's liveData and is rendered by
 * bindInformation. Both observers are registered in observeViewModel.
 */
package app.ui.concepts

import android.view.View
import app.base.BaseViewHolder
import app.di.AppComponent
import app.ui.binding.ConceptsItemBinding
import app.util.GlideRequestOptions
import app.image.ImageLoader
import app.util.Resource
import app.util.SlideContentType
import app.util.ViewHelper
import com.fendavo.R
import com.fendavo.data.remote.response.Information

class ConceptViewHolder(
    binding: ConceptsItemBinding,
    private var itemClickListener: () -> Unit,
) : BaseViewHolder(binding) {
    /**
     * Casts the base binding on every access; this holds because the constructor only accepts a
     * ConceptsItemBinding.
     */
    private val itemBinding get() = binding as ConceptsItemBinding

    override fun injectComponent(viewHolderComponent: AppComponent) {
        viewHolderComponent.injectConceptViewHolder(this)
    }

    override fun observeViewModel() {
        super.observeViewModel()
        (viewModel as ConceptViewModel).liveData.observe(this) { info ->
            onInformationChanged(info as Information)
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
     * Only a resource carrying data triggers the listener, so a close event with null data leaves
     * the row untouched.
     */
    private fun onCloseEventChanged(resource: Resource) {
        if (resource.data != null) {
            itemClickListener.invoke()
        }
    }

    /**
     * The click does not call the listener directly; it goes through the view model, so the
     * listener fires from the close-event observer.
     */
    private fun onRootClicked(view: View) {
        (viewModel as ConceptViewModel).requestClose(adapterPosition)
    }

    private fun bindInformation(info: Information) {
        // Only TEXT items get the image and texts. Every other type hides all three views, and
        // the TEXT branch shows them again.
        if (info.infoCategory == SlideContentType.TEXT.label) {
            ViewHelper.show(itemBinding.conceptsIcon)
            ViewHelper.show(itemBinding.conceptsText)
            ViewHelper.show(itemBinding.percentageText)

            ImageLoader.with(itemView.context)
                .load(info.image)
                .placeholder(R.drawable.background_gray)
                .error(R.drawable.background_gray)
                .apply(GlideRequestOptions.requestOptions())
                .into(itemBinding.conceptsIcon)

            itemBinding.conceptsText.text = info.text
            itemBinding.percentageText.text = info.title

        } else {
            ViewHelper.hide(itemBinding.conceptsIcon)
            ViewHelper.hide(itemBinding.conceptsText)
            ViewHelper.hide(itemBinding.percentageText)
        }

    }
}
