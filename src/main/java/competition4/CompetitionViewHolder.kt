/*
 * Shows one competition card and turns a tap into a selection callback by way of its view model. A
 * click calls openCompetition, which republishes the current competition as a navigation Resource.
 * The holder observes that event and passes the competition and its current adapter position to
 * selectionListener. Values arriving on liveData render the thumbnail and the title.
 */
package competition4

import android.view.View
import app.base.BaseViewHolder
import app.di.AppComponent
import app.image.ImageLoader
import app.ui.binding.ProblemItemBinding
import app.util.Resource
import app.util.ViewHelper
import com.fendavo.R
import com.fendavo.data.remote.response.CompetitionDetail

class CompetitionViewHolder(binding: ProblemItemBinding, private var selectionListener: (Int, CompetitionDetail) -> Unit) :
    BaseViewHolder(binding) {

    override fun setupItemView(view: View) {
        view.setOnClickListener { onItemClicked(it) }
    }

    override fun observeViewModel() {
        super.observeViewModel()
            (viewModel as CompetitionViewModel).apply {
                liveData.observe(this@CompetitionViewHolder) {
                    onCompetitionUpdated(it as CompetitionDetail)
                }

                navigationEvent.observe(this@CompetitionViewHolder) {
                    onNavigationEvent(it)
                }
            }
    }

    override fun injectComponent(viewHolderComponent: AppComponent) {
        viewHolderComponent.inject(this)
    }

    private fun onCompetitionUpdated(data: CompetitionDetail) {
        bindCompetition(data)
    }

    private fun onItemClicked(v: View) {
        (viewModel as CompetitionViewModel).openCompetition(bindingAdapterPosition)
    }

    private fun onNavigationEvent(res: Resource) {
        (res.data as CompetitionDetail?)?.let { selectionListener(bindingAdapterPosition, it) }
    }

    private fun bindCompetition(data: CompetitionDetail) {
        (binding as ProblemItemBinding).apply {
            ViewHelper.show(cvCompetition)
            // A gray background drawable shows while the thumbnail loads and stays if loading
            // fails.
            ImageLoader.with(itemView.context)
                .load(data.thumbnail)
                .placeholder(R.drawable.background_gray)
                .error(R.drawable.background_gray)
                .into(ivCompetitionImage)

            val titleVal = data.title
            tvTitle.text = titleVal
        }
    }
}
