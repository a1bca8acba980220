/*
 * Shows one Telrenia card and turns clicks into selections. Item data arrives through the view
 * model's liveData and is drawn by bindTelrenia. A click calls selectCurrent, which wraps the
 * bound item in an Event on selection. observeViewModel then passes that data, together with
 * bindingAdapterPosition, to the listener the adapter supplied.
 */
package telrenia.ui

import android.view.View
import androidx.core.content.ContextCompat
import app.base.BaseViewHolder
import app.di.AppComponent
import app.ui.binding.TelreNiaBinding as TelreniaBinding
import app.util.hide
import app.util.invisible
import app.util.loadImage
import app.util.show
import com.fendavo.R
import com.fendavo.data.remote.response.Telrenia

class TelreniaViewHolder(
    binding: TelreniaBinding,
    fetchItemSize: () -> Int,
    private var itemSelectionListener: (Int, Telrenia) -> Unit
) : BaseViewHolder(binding) {

    /**
     * Casts the base class's binding to the typed binding so that the other methods can reach the
     * card's views.
     */
    private fun binding(block: (TelreniaBinding) -> Unit) = block(binding as TelreniaBinding)

    override fun injectComponent(viewHolderComponent: AppComponent) =
        viewHolderComponent.inject(this)

    private fun bindTelrenia(telrenia: Telrenia) = binding {
        it.telreNiaIcon.loadImage(itemView.context, telrenia.icon, R.drawable.ic_course_placeholder)
        it.quizTitle.text = telrenia.title
        // Treasure hunts show no question count. Other items format it into label_total_questions,
        // so 12 questions are passed as the string "12".
        if (telrenia.isTreasureHunt) {
            it.totalQuestions.invisible()
        } else {
            it.totalQuestions.text =
                itemView.context.resources.getString(R.string.label_total_questions, telrenia.questions.toString())
            it.totalQuestions.show()
        }
        if (telrenia.completed) {
            it.completedIcon.visibility = View.VISIBLE
        } else {
            it.completedIcon.visibility = View.GONE
        }
        // Each branch sets both the background and the shimmer, so a reused holder does not keep
        // the previous item's highlight.
        if (telrenia.isCurrent) {
            it.quizContainer.background = ContextCompat.getDrawable(
                itemView.context,
                R.drawable.background_orange_bordered_button
            )
            it.shimmerLayout.show()
        } else {
            it.quizContainer.setBackgroundColor(ContextCompat.getColor(itemView.context, R.color.transparent))
            it.shimmerLayout.hide()
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // Rebinds every view whenever the telrenia held by the view model changes.
        viewModel.liveData.observe(this) {
            bindTelrenia(it as Telrenia)
        }
        // Forwards each selection to the adapter's callback together with the bound position; an
        // event carrying no data is ignored.
        (viewModel as TelreniaViewModel).selection.observe(this) {
            it.data?.let { data ->
                itemSelectionListener.invoke(bindingAdapterPosition, data)
            }
        }
    }

    /**
     * The listener is set once. At click time selectCurrent reads whichever item is bound, and if
     * none is bound it emits nothing.
     */
    override fun setupItemView(view: View) = binding {
        it.telreNiaCard.setOnClickListener {
            (viewModel as TelreniaViewModel).selectCurrent()
        }
    }

}
