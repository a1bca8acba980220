/*
 * View holder for one collapsible FAQ row. setupItemView caches the dropdown binding and wires the
 * clicks. Once the view model's LiveData emits, the row shows the question and answer. Tapping the
 * header toggles the answer, and tapping the row calls selectFaq with the current adapter
 * position.
 */
package app.faq2

import app.base.BaseViewHolder
import app.di.AppComponent
import app.ui.binding.ItemFaqBinding
import app.ui.binding.LayoutCollapsingDropdownBinding
import app.util.hide
import app.util.show
import android.view.View
import androidx.core.view.isVisible
import com.fendavo.R
import com.fendavo.data.remote.response.FAQ

class FaqViewHolder(
  binding: ItemFaqBinding,
  private val itemSelectionListener: ((Int,FAQ)->Unit)
) : BaseViewHolder(binding) {

  /**
   * bindFaq and toggleSubtitle both read this lateinit binding, so setupItemView must run before
   * either, or they throw.
   */
  private lateinit var layoutCollapsingDropdownBinding: LayoutCollapsingDropdownBinding

  override fun injectComponent(viewHolderComponent: AppComponent) {
    viewHolderComponent.inject(this)
  }

  override fun observeViewModel() {
    super.observeViewModel()
    (viewModel as FaqViewModel).liveData.observe(this) {
      // A value that is not a FAQ throws ClassCastException here.
      bindFaq(it as FAQ)
    }
  }

  override fun setupItemView(view: View) {
    layoutCollapsingDropdownBinding =  (binding as ItemFaqBinding).layoutCollapsingDropdown
    view.setOnClickListener { onItemClick(it) }
    (binding as ItemFaqBinding).clParent.let {
      it.show()
    }
    layoutCollapsingDropdownBinding.apply {
      clHeader.setOnClickListener {
        toggleSubtitle(it)
      }
    }
  }

  private fun bindFaq(faq: FAQ){
    layoutCollapsingDropdownBinding.apply {
      tvTitle.text = faq.question
      tvSubtitle.text = faq.answer
    }
  }

  /**
   * bindingAdapterPosition is RecyclerView.NO_POSITION (-1) while the holder is not bound to an
   * adapter.
   */
  private fun onItemClick(view: View) {
    (viewModel as FaqViewModel).selectFaq(bindingAdapterPosition)
  }

  // Expands or collapses the answer and flips the arrow icon.
  private fun toggleSubtitle(view: View){
    layoutCollapsingDropdownBinding.tvSubtitle.let {
      // The subtitle's visibility is the only state, so the arrow is reset from it on each tap.
      if(it.isVisible){
        it.hide()
        layoutCollapsingDropdownBinding.ivArrow.setImageResource(R.drawable.ic_down)
      }else{
        it.show()
        layoutCollapsingDropdownBinding.ivArrow.setImageResource(R.drawable.ic_arrow_up)
      }
    }
  }
}
