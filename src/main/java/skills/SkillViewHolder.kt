/*
 * Shows one skill card from an Information value and turns a tap into a selection round trip. Each
 * liveData emission shows the image, title and text only when infoCategory matches the TEXT_IMAGE
 * label, and hides them otherwise. A tap calls selectSkill on SkillsViewModel, whose
 * selectionEvent is observed here and fires itemClickListener when its data is non-null.
 */
package skills

import android.view.View
import androidx.lifecycle.Observer
import app.base.BaseViewHolder
import app.di.AppComponent
import app.image.ImageLoader
import app.ui.binding.CoreSkillsItemBinding
import app.util.Event
import app.util.SlideContentType
import app.util.hide
import com.fendavo.R
import com.fendavo.data.remote.response.Information

class SkillViewHolder(binding: CoreSkillsItemBinding, private val itemClickListener: () -> Unit) :
    BaseViewHolder(binding) {

    // Reports a click on the item to the view model
    override fun setupItemView(view: View) {
        view.setOnClickListener { onItemClicked(it) }
    }

    private fun bindSkill(information: Information) {
        val skillBinding = binding as CoreSkillsItemBinding
        if (information.infoCategory == SlideContentType.TEXT_IMAGE.label) {
            // Visibility is set back to VISIBLE explicitly because an earlier emission of another
            // category may have hidden these views.
            skillBinding.ivSkill.visibility = View.VISIBLE
            skillBinding.tvSkill.visibility = View.VISIBLE
            skillBinding.tvPoints.visibility = View.VISIBLE
            // The gray background drawable serves both as the placeholder while loading and as the
            // image shown when loading fails.
            ImageLoader.with(itemView.context)
                .load(information.image)
                .placeholder(R.drawable.background_gray)
                .error(R.drawable.background_gray)
                .into(skillBinding.ivSkill)
            skillBinding.tvSkill.text = information.title
            skillBinding.tvPoints.text = information.text
        } else {
            skillBinding.ivSkill.hide()
            skillBinding.tvSkill.hide()
            skillBinding.tvPoints.hide()
        }
    }

    private fun applyInformation(information: Information) {
        bindSkill(information)
    }

    private fun notifyCompleted(resource: Event<*>) {
        // Only events that carry non-null data reach itemClickListener.
        if (resource.data != null) {
            itemClickListener.invoke()
        }
    }

    private fun onItemClicked(view: View) {
        (viewModel as SkillsViewModel).selectSkill(adapterPosition)
    }

    override fun injectComponent(viewHolderComponent: AppComponent) {
        viewHolderComponent.injectSkillViewHolder(this)
    }

    override fun observeViewModel() {
        super.observeViewModel()
        (viewModel as SkillsViewModel).liveData.observe(this, Observer { applyInformation(it as Information) })
        (viewModel as SkillsViewModel).selectionEvent.observe(this, Observer(::notifyCompleted))
    }
}
