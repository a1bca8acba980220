/*
 * Shows a quiz material's title and star score and reports presses of its open button. Bound data
 * comes from MaterialViewModel.liveData. Pressing the button passes the adapter position to
 * emitLike. Values from getLikeEvents, wrapped in EventObserver, then call the selection listener
 * with the current position and that material.
 */
package quiz2

import android.view.View
import app.base.BaseViewHolder
import app.di.AppComponent
import app.learningpath.ui.MaterialViewModel
import app.ui.binding.QuizItemBinding
import app.util.EventObserver
import com.fendavo.R
import com.fendavo.data.remote.response.Material

class QuizViewHolder ( binding: QuizItemBinding,
                            private val selectionListener: (Int, Material) -> Unit
): BaseViewHolder(binding) {

    /**
     * Only btnOpenQuiz gets a listener and the view passed in is not used, so taps elsewhere on
     * the row do nothing here.
     */
    private fun setClickListener(view: View){
        (binding as QuizItemBinding).run {
            btnOpenQuiz.setOnClickListener {
                onStartClick(it)
            }
        }
    }

    private fun onStartClick(view: View){
        (viewModel as MaterialViewModel).emitLike(adapterPosition)

    }
    private fun bindMaterial(material: Material){
        (binding as QuizItemBinding).run {
            title.text = material.title
            // A null score is shown as "0": for example, a null score with 10 points fills the
            // string with "0" and "10".
            score.text = root.resources.getString(R.string.label_no_text_stars, material.score?.toString()?:"0", material.points.toString())
        }
    }
    private fun onMaterialSelected(material: Material){
        selectionListener.invoke(adapterPosition, material)
    }
    override fun setupItemView(view: View) {
        setClickListener(view)
    }


    override fun injectComponent(viewHolderComponent: AppComponent) {
        viewHolderComponent.inject(this)
    }

    override fun observeViewModel() {
        super.observeViewModel()
        (viewModel as MaterialViewModel).liveData.observe(this) { bindMaterial(it as Material) }
        (viewModel as MaterialViewModel).getLikeEvents().observe(this, EventObserver(::onMaterialSelected))

    }
}
