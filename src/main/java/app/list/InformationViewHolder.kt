/*
 * Binds one highlight row to its SelectionViewModel. Each value that the view model's liveData
 * emits is cast to Information and shown as a title and image, but only when its category is the
 * image label. A tap reports the row's position and the view model's current value to
 * itemSelectionListener.
 */
package app.list

import android.view.View
import app.base.BaseViewHolder
import app.di.AppComponent
import app.image.ImageLoader
import app.ui.binding.HighlightItemBinding
import app.util.SlideContentType
import com.fendavo.R
import com.fendavo.data.remote.response.common.Information

class InformationViewHolder(
    binding: HighlightItemBinding,
    private val itemSelectionListener: (position: Int, data: Information) -> Unit
) : BaseViewHolder(binding) {

    private fun bindInformation(information: Information) = (binding as HighlightItemBinding).run {
        // For any other category nothing is assigned, so the views keep whatever they showed
        // before.
        if (information.category == SlideContentType.IMAGE.label) {
            tvHighLightText.text = information.title
            ImageLoader.with(itemView.context)
                .load(information.image)
                .placeholder(R.drawable.background_gray)
                .error(R.drawable.background_gray)
                .into(ivHighLight)
        }
    }

    override fun injectComponent(viewHolderComponent: AppComponent) {
        viewHolderComponent.injectInformationViewHolder(this)
    }

    override fun setupItemView(view: View) {
        // selectItem runs before liveData is read. The value then goes through a nullable cast, so
        // a null value means no callback, while a value of another type throws ClassCastException.
        view.setOnClickListener {
            (viewModel as SelectionViewModel).selectItem(adapterPosition)
            ((viewModel as SelectionViewModel).liveData.value as Information?)?.let { itemSelectionListener(adapterPosition, it) }
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        (viewModel as SelectionViewModel).liveData.observe(this) { information ->
            bindInformation(information as Information)
        }
    }

}
