/*
 * Shows one language option row and reports taps on it. A click asks the ItemSelectionViewModel to
 * record the row's adapter position. The holder observes that selectedPosition and hands the
 * adapter position plus the recorded value to the adapter's callback. Separately, the item
 * LiveData drives bindItem, which marks the current language with a tick and orange text.
 */
package app.itemselection

import android.content.res.ColorStateList
import android.view.View
import androidx.core.content.ContextCompat
import app.base.BaseViewHolder
import app.di.AppComponent
import app.home.model.VideoLanguageData
import app.ui.binding.ItemVideoOptionBinding
import com.fendavo.R

class ItemSelectionViewHolder(binding: ItemVideoOptionBinding, private val selectionListener: (Int, Int) -> Unit) : BaseViewHolder(binding) {

    /**
     * The text colours are captured on the first bind, before any orange is applied. A recycled
     * row that was current can then return to its original colours.
     */
    private var defaultTextColors: ColorStateList? = null

    override fun injectComponent(viewHolderComponent: AppComponent) {
        viewHolderComponent.inject(this)
    }

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.liveData.observe(this) { item ->
            bindItem(item as VideoLanguageData)
        }
        (viewModel as ItemSelectionViewModel).selectedPosition.observe(this) { data: Int ->
            notifySelected(data)
        }
    }

    override fun setupItemView(itemView: View) {
        itemView.setOnClickListener { view: View ->
            onItemClicked(view)
        }
    }

    private fun bindItem(item: VideoLanguageData) = with(binding as ItemVideoOptionBinding) {
        optionText.text = item.lang
        val defaultColors = defaultTextColors ?: optionText.textColors.also { defaultTextColors = it }
        if (item.isCurrent) {
            ivTick.visibility = View.VISIBLE
            optionText.setTextColor(ContextCompat.getColor(itemView.context, R.color.orange400))
        } else {
            // INVISIBLE keeps the tick's layout space, so option text stays aligned whether or not
            // the row is current.
            ivTick.visibility = View.INVISIBLE
            optionText.setTextColor(defaultColors)
        }
    }

    private fun notifySelected(data: Int) {
        // The position is read at emit time, so it reflects where the row sits in the adapter when
        // the selection is observed.
        selectionListener.invoke(bindingAdapterPosition, data)
    }

    private fun onItemClicked(view: View) {
        (viewModel as ItemSelectionViewModel).selectPosition(bindingAdapterPosition)
    }
}
