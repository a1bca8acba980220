/*
 * Shows a list of FAQ entries in a bottom sheet. newInstance puts the list into the fragment
 * arguments under "EXTRA_FAQ". setupViews attaches the injected FaqAdapter to the RecyclerView,
 * reads the list back and hands it to the adapter, and makes the close icon dismiss the sheet.
 * faqAdapter is lateinit and set through injectComponent, so setupViews must run after injection.
 */
package app.faq

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseBottomSheetFragment
import app.di.AppInjector
import app.faq2.FaqAdapter
import app.ui.binding.FragmentFaqDialogBinding
import com.fendavo.data.remote.response.FAQ
import javax.inject.Inject

class FaqDialogFragment : BaseBottomSheetFragment<BaseAppViewModel, FragmentFaqDialogBinding>() {
    private val binding get() = nonNullBinding

    @Inject
    lateinit var faqAdapter: FaqAdapter

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentFaqDialogBinding {
        return FragmentFaqDialogBinding.inflate(inflater)
    }

    companion object {
        fun newInstance(faqList: ArrayList<FAQ>): FaqDialogFragment {
            return FaqDialogFragment().apply {
                arguments = Bundle().apply {
                    putParcelableArrayList("EXTRA_FAQ", faqList)
                }
            }
        }
    }

    override fun injectComponent(fragmentComponent: AppInjector) {
        fragmentComponent.insert(this)
    }

    override fun setupViews(view: View) {
        binding.rvFAQ.apply {
            adapter = faqAdapter
            layoutManager = LinearLayoutManager(activity)
        }

        // If the arguments or the list are missing, no items are set on the adapter here.
        arguments?.getParcelableArrayList<FAQ>("EXTRA_FAQ")?.let {
            faqAdapter.setItems(it)
        }

        binding.ivClose.setOnClickListener {
            onCloseClicked(it)
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
    }

    // region Event Binders
    private fun onCloseClicked(view: View) {
        dismiss()
    }
    //endregion
}
