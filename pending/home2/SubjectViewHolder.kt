/*
 * Binds one subject row to a SubjectViewModel. The holder observes the view model's subject to
 * draw its title and highlight. A tap asks the view model to publish its subject, and the holder
 * reports that subject to the selection listener along with its adapter position. The base
 * holder's viewModel is cast on each use, so it must be a SubjectViewModel.
 */
package home2

import android.view.View
import androidx.core.content.ContextCompat
import app.base.BaseViewHolder
import app.ui.binding.ItemSubjectListBinding
import com.fendavo.R
import com.fendavo.data.remote.response.Subject
import app.di.AppComponent

class SubjectViewHolder(
    binding: ItemSubjectListBinding,
    fetchItemSize: () -> Int,
    private var itemSelectionListener: (position: Int, event: Subject) -> Unit,
    ) :
    BaseViewHolder(binding, fetchItemSize) {

    override fun injectComponent(viewHolderComponent: AppComponent) {
        viewHolderComponent.inject(this)
    }

    override fun observeViewModel() {
        super.observeViewModel()
        (viewModel as SubjectViewModel).liveData.observe(this) {
            bindSubject(it)
        }

        (viewModel as SubjectViewModel).selectedSubject.observe(this) {
            // adapterPosition is read when the selection event arrives, not when the holder was
            // bound, so it reflects the row's position at that moment.
            itemSelectionListener(adapterPosition, it)
        }
    }

    private fun bindSubject(subject: Subject) {
        val ibinding = binding as ItemSubjectListBinding
        ibinding.tvTitle.text = subject.title
        // Each branch sets both the stroke and the title colour, so a recycled row never keeps the
        // previous subject's highlight: selected rows are orange and all others are gray.
        if (subject.isSelected) {
            ibinding.cvSubject.setStrokeColor(ContextCompat.getColor(ibinding.root.context, R.color.orange300))
            ibinding.tvTitle.setTextColor(ContextCompat.getColor(ibinding.root.context, R.color.orange500))
        } else {
            ibinding.cvSubject.setStrokeColor(ContextCompat.getColor(ibinding.root.context, R.color.gray200))
            ibinding.tvTitle.setTextColor(ContextCompat.getColor(ibinding.root.context, R.color.gray300))
        }
    }

    override fun setupItemView(view: View) {
        view.setOnClickListener {
            (viewModel as SubjectViewModel).publishSubject(adapterPosition)
        }
    }
}
