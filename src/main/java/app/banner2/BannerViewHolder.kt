/*
 * Binds one banner item in a list. It observes the item's view model, loads the data's image into
 * the binding's ImageView, and calls the supplied listener when the row is tapped. glideHelper is
 * injected through injectComponent and must be set before the first observed value, because
 * loadBannerImage reads it.
 */
package app.banner2

import android.view.View
import app.banner.BannerViewModel as BannerItemViewModel
import app.base.BaseViewHolder
import app.di.AppComponent
import app.home.model.TextImageDataHolder
import app.image.GlideHelper
import app.image.ImageLoader
import app.ui.binding.ImageLessonItemBinding
import com.fendavo.R
import javax.inject.Inject

class BannerViewHolder(
    binding: ImageLessonItemBinding,
    private val itemClickListener: () -> Unit,
) : BaseViewHolder(binding) {

    @Inject
    lateinit var glideHelper: GlideHelper

    override fun injectComponent(viewHolderComponent: AppComponent) {
        viewHolderComponent.inject(this)
    }

    override fun observeViewModel() {
        super.observeViewModel()
        (viewModel as BannerItemViewModel).liveData.observe(this) {
            loadBannerImage(this, it as TextImageDataHolder)
        }
    }

    override fun setupItemView(view: View) = view.setOnClickListener { itemClickListener() }

    private fun loadBannerImage(holder: BannerViewHolder, data: TextImageDataHolder) {
        // A null imageUrl leaves url null rather than skipping the load, so the loader is still
        // called with gray placeholder and error colours.
        val url = data.imageUrl?.let { holder.glideHelper.toGlideUrl(it) }
        ImageLoader.with(holder.itemView)
            .load(url)
            .placeholder(R.color.gray)
            .error(R.color.gray)
            .into((holder.binding as ImageLessonItemBinding).ivImage)
    }
}
