/*
 * Binds one competition preview row to the CompetitionItemState values emitted by a
 * StreamModuleViewModel. Each emission redraws the image, title and formatted start date, and sets
 * the decorative side views from the item's first/last flags. Taps on the row call a no-argument
 * callback supplied by the adapter.
 */
package competition

import app.base.BaseViewHolder
import app.di.AppComponent
import app.home.model.CompetitionItemState
import app.ui.binding.CompetitionTaskItemBinding
import app.util.DateUtils
import app.util.ViewHelper
import adapter.StreamModuleViewModel
import image.ImageLoader
import com.fendavo.R
import android.view.View

class CompetitionPreviewViewHolder(
    binding: CompetitionTaskItemBinding,
    private val competitionItemClickListener: () -> Unit
) : BaseViewHolder<CompetitionTaskItemBinding>(binding) {

    override fun injectComponent(viewHolderComponent: AppComponent) {
        viewHolderComponent.inject(this)
    }

    override fun observeViewModel() {
        super.observeViewModel()
        (viewModel as StreamModuleViewModel).getLiveData().observe(this) {
            onItemChanged(it)
        }
    }

    override fun setupItemView(view: View) {
        view.setOnClickListener { onItemClicked(it) }
    }

    private fun setSideViewsVisibility(isStart: Boolean, isEnd: Boolean) {
        // A true flag hides the matching view, so the first row has no leading view and the last
        // row no trailing one; a one-item list (isFirst and isLast both true) hides both.
        if (isStart) ViewHelper.hide(binding.viewStart) else ViewHelper.show(binding.viewStart)
        if (isEnd) ViewHelper.hide(binding.viewEnd) else ViewHelper.show(binding.viewEnd)
    }

    private fun bindItem(item: CompetitionItemState) {
        item.preview?.let {
            // The gray background is shown while the image loads and stays if loading fails.
            ImageLoader.with(itemView)
                .load(it.imageUrl)
                .placeholder(R.drawable.background_gray)
                .error(R.drawable.background_gray)
                .into(binding.ivIcon)
            binding.tvTitle.text = it.title
        }

        // If preview or its startDate is null, as the block above tolerates,
        // or parseDate returns null, the text is set to null.
        binding.tvStartDate.text =
            item.preview?.startDate?.let { DateUtils.parseDate(it) }?.let { DateUtils.formatDayMonthYear(it) }

        setSideViewsVisibility(item.isFirst, item.isLast)
    }

    private fun onItemChanged(it: CompetitionItemState?) {
        bindItem(it!!)
    }

    private fun onItemClicked(view: View) {
        // The tapped view is not passed on, so the callback gets no position or item from this
        // call.
        competitionItemClickListener()
    }

}
