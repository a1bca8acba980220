/*
 * Binds a lesson text row, showing its HTML text as the title and passing every row tap to
 * itemClickListener.
 */
package subjects

import android.view.View
import androidx.core.text.HtmlCompat
import app.base.BaseViewHolder
import app.ui.binding.LessonTextItemBinding
import app.di.AppComponent
import app.ui.list.SimpleViewModel
import app.home.model.TextImageDataHolder

class SubjectViewHolder(binding: LessonTextItemBinding, private var itemClickListener: () -> Unit) : BaseViewHolder(binding) {

    override fun setupItemView(view: View) = view.setOnClickListener { itemClickListener() }

    override fun injectComponent(viewHolderComponent: AppComponent) {
        viewHolderComponent.inject(this)
    }

    override fun observeViewModel() {
        super.observeViewModel()
        (viewModel as SimpleViewModel).liveData.observe(this) { showTitle(this, it as TextImageDataHolder) }
    }

    private fun showTitle(holder: SubjectViewHolder, data: TextImageDataHolder) = holder.apply {
        (binding as LessonTextItemBinding).tvText.text = data.text?.let { HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY) }
    }
}
