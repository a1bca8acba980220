/*
 * Binds one TrialInfo row. After injection, it observes the liveData of its view model, cast to
 * TrialViewModel. On each value it sets the title and subtitle, hides viewTop for the first item
 * and viewBottom for the last, and loads the icon.
 */
package app.trial.list

import android.view.View
import app.base.BaseViewHolder
import app.di.AppComponent
import app.ui.binding.ItemHowTrialWorksBinding
import app.image.ImageLoader
import app.util.hide
import app.util.visible
import com.fendavo.R
import com.fendavo.data.model.TrialInfo

class TrialInfoViewHolder(
    binding: ItemHowTrialWorksBinding,
    private var selectionListener: (index: Int, item: TrialInfo) -> Any
) : BaseViewHolder(binding) {

    override fun injectComponent(viewHolderComponent: AppComponent) {
        viewHolderComponent.injectComponent(this)
    }

    override fun setupItemView(view: View) {
    }

    override fun observeViewModel() {
        // Each emitted value is cast to TrialInfo; a value of any other type throws
        // ClassCastException.
        super.observeViewModel()
        (viewModel as TrialViewModel).liveData.observe(this, { item ->
            populateViews(item as TrialInfo)
        })
    }

    private fun populateViews(info: TrialInfo) {
        val binding = binding as ItemHowTrialWorksBinding
        binding.tvTitle.text = info.title
        binding.tvSubTitle.text = info.subTitle

        // Visibility is set in both branches, so a view hidden for one value is shown again when a
        // later value is not first or last.
        if (info.isFirst) {
            binding.viewTop.hide()
        } else {
            binding.viewTop.visible()
        }

        if (info.isLast) {
            binding.viewBottom.hide()
        } else {
            binding.viewBottom.visible()
        }

        // The gray background drawable shows while the icon loads and stays if loading fails.
        ImageLoader.with(itemView.context)
            .load(info.icon)
            .placeholder(R.drawable.background_gray)
            .error(R.drawable.background_gray)
            .into(binding.ivIcon)
    }
}
