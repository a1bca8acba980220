/*
 * Binds one masterclass row in a list. It does this by observing the attached
 * StreamModuleViewModel, where each CompetitionItemState emitted redraws the row through bindItem.
 * A tap anywhere on the row calls the constructor callback with no arguments, so the callback
 * receives no item data. The row's preview fields fill the image, title, live tag and start date.
 * The isFirst and isLast flags decide whether the connector lines on either side are drawn.
 */
package ui.masterclass

import adapter.StreamModuleViewModel
import android.view.View
import androidx.core.content.ContextCompat
import app.base.BaseViewHolder
import app.di.AppComponent
import app.home.model.CompetitionItemState
import app.ui.binding.MasterclassTaskBinding
import app.util.DateUtils
import app.util.ViewHelper
import com.fendavo.R
import image.ImageLoader

class MasterclassViewHolder(
    binding: MasterclassTaskBinding,
    private val masterclassItemClickListener: () -> Unit
) : BaseViewHolder<MasterclassTaskBinding>(binding) {
    override fun injectComponent(viewHolderComponent: AppComponent) =
        viewHolderComponent.inject(this)

    override fun setupItemView(view: View) {
        view.setOnClickListener(::onItemClicked)
    }

    override fun observeViewModel() {
        // Runs the base observation setup first. The cast throws ClassCastException if any view
        // model other than StreamModuleViewModel is attached.
        super.observeViewModel()
        (viewModel as StreamModuleViewModel)
            .liveData
            .observe(this) {
                bindItemSafely(viewHolderItem = it)
            }
    }

    private fun onItemClicked(
        ignored: View
    ) {
        masterclassItemClickListener()
    }

    private fun bindItemSafely(viewHolderItem: CompetitionItemState) {
        bindItem(viewHolderItem = viewHolderItem)
    }

    private fun bindItem(viewHolderItem: CompetitionItemState) {
        binding.run {
            // All of these views change only when preview is non-null. If it is null, they keep
            // whatever a previous bind of this recycled holder left in them.
            viewHolderItem.preview?.let {
                // The same gray background is shown while the image loads and when loading fails.
                ImageLoader.with(itemView)
                    .load(it.imageUrl)
                    .placeholder(R.drawable.background_gray)
                    .error(R.drawable.background_gray)
                    .into(ivIcon)
                tvTitle.text = it.title
                cvDetail.setStrokeColor(
                    ContextCompat.getColor(
                        root.context,
                        R.color.gray100
                    )
                )

                tvSubtitle.setTextColor(
                    ContextCompat.getColor(
                        root.context,
                        R.color.blackHighEmphasis
                    )
                )

                ViewHelper.hide(currentTaskLottie)
                tvSubtitle.text = itemView.resources.getString(
                    R.string.msg_attend_masterclass
                )
                tvTag.text = itemView.resources.getString(R.string.label_live_now)

                ViewHelper.show(viewCircle)
                ViewHelper.show(tvTag)
            }
            // The date text becomes null, clearing the view, if the preview is null, if startTime
            // is null, or if DateUtils.parseDate returns null. Only a successful parse is passed
            // to formatDayMonthYear.
            tvStartDate.text = viewHolderItem.preview?.startTime?.let {
                val date = DateUtils.parseDate(it)
                date?.let { d ->
                    DateUtils.formatDayMonthYear(d)
                }
            }
            // Each flag is applied on every bind, so a recycled row always gets fresh connector
            // visibility. For a list with a single item, both flags are true and both connectors
            // are hidden.
            setStartEndVisibility(
                hideStart = viewHolderItem.isFirst,
                hideEnd = viewHolderItem.isLast
            )
        }
    }

    // Hides the start and/or end connector views when requested, shows them otherwise
    private fun setStartEndVisibility(hideStart: Boolean, hideEnd: Boolean) {
        if (hideStart) {
            ViewHelper.hide(binding.viewStart)
        } else {
            ViewHelper.show(binding.viewStart)
        }
        if (hideEnd) {
            ViewHelper.hide(binding.viewEnd)
        } else {
            ViewHelper.show(binding.viewEnd)
        }
    }
}
