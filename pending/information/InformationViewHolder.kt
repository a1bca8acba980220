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
) : BaseViewHolder<PublishedAppItemBinding>(binding) {

    /**
     * A click only reports the adapter position to InformationViewModel.selectItem.
     */
    private fun onItemClick(it: View?) {
        (viewModel as InformationViewModel).selectItem(adapterPosition)
    }

    private fun bindInformation(app: Information) {
        // Only items whose type matches the TEXT label are bound. For any other type the icon and
        // name are left unchanged.
        if (app.type == SlideContentType.TEXT.label) {
            ImageLoader
                .with(itemView.context)
                .load(app.imageUrl).placeholder(R.drawable.background_gray)
                .error(R.drawable.background_gray).into(binding.appIcon)

            binding.appName.text = app.text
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
            onInformationChanged(it)
        }
    }

    private fun onInformationChanged(app: Information?) {
        bindInformation(app!!)
    }

    override fun injectComponent(viewHolderComponent: AppComponent) {
        viewHolderComponent.inject(this)
    }

}
