/*
 * Binds one Information item from InformationViewModel.liveData into a name and rank row and keeps
 * the item so a later click can report it.
 */
package information2

import android.view.View
import app.base.BaseViewHolder
import app.di.AppComponent
import app.ui.binding.ItemCompetitionsBinding
import app.util.SlideContentType
import com.fendavo.data.remote.response.Information

/**
 * Competition item that shows a name and rank. Clicks go to InformationViewModel as an adapter
 * position and to the selection listener with the bound Information.
 */
class InformationViewHolder (
    binding: ItemCompetitionsBinding,
    private val selectionListener: (Int, Information) -> Unit
): BaseViewHolder(binding) {


    /**
     * Only the TEXT and TEXT_IMAGE categories, compared by label, write the title and text. Any
     * other category leaves both views with what they showed before.
     */
    private fun bindInformation(information: Information){
        (binding as ItemCompetitionsBinding).run {
            if (information.infoCategory == SlideContentType.TEXT.label || information.infoCategory == SlideContentType.TEXT_IMAGE.label) {
                tvCompetitionName.text = information.title
                tvRank.text = information.text
            }
        }
    }

    /**
     * Null until the first liveData emission; a click before that reaches the view model but not
     * the listener.
     */
    private var boundInformation: Information? = null

    private fun onInformationUpdate(information: Information) {
        boundInformation = information
        bindInformation(information)
    }

    private fun onItemClick(view: View) {
        (viewModel as InformationViewModel).selectPosition(adapterPosition)
        boundInformation?.let { selectionListener(adapterPosition, it) }
    }

    override fun setupItemView(view: View) {
        view.setOnClickListener {
            onItemClick(it)
        }
    }

    override fun injectComponent(viewHolderComponent: AppComponent) {
        viewHolderComponent.injectInformationViewHolder(this)
    }

    /**
     * The cast requires every liveData value to be an Information; another type throws.
     */
    override fun observeViewModel() {
        super.observeViewModel()
        (viewModel as InformationViewModel).liveData.observe(this) { onInformationUpdate(it as Information) }
    }
}
