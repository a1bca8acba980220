/*
 * Shows a single certificate row. Whenever the row's view model emits, the row is rebound with a
 * fixed title and a gray stroke and made visible. A tap anywhere on the row calls the click
 * callback passed in. The contents of the emitted item do not change what is drawn.
 */
package app.certificate

import android.content.res.ColorStateList
import android.view.View
import androidx.lifecycle.Observer
import app.base.BaseViewHolder
import app.di.AppComponent
import app.home.model.ModuleListItem
import app.streammodule.StreamModuleViewModel
import app.ui.binding.LanraFenCertificateItemBinding
import app.util.ViewHelper.show
import com.fendavo.R

class CertificateItemViewHolder(binding: LanraFenCertificateItemBinding,
                                fetchItemSize: () -> Unit,
                                private val certificateItemClickListener: () -> Unit
) : BaseViewHolder(binding, fetchItemSize) {

    override fun injectComponent(viewHolderComponent: AppComponent) {
        viewHolderComponent.injectCertificateItemViewHolder(this)
    }

    /**
     * Emissions are cast to ModuleListItem, so a value of any other type throws a
     * ClassCastException.
     */
    override fun observeViewModel() {
        super.observeViewModel()
        (viewModel as StreamModuleViewModel).liveData.observe(this, Observer { data ->
            onItemDataChanged(data as ModuleListItem)
        })
    }

    override fun setupItemView(view: View) {
        view.setOnClickListener { _ ->
            onItemClicked(view)
        }
    }


    /**
     * bind the view: set the title and stroke color and show the parent layout
     */
    private fun bindCertificateView() {

        val itemBinding = binding as LanraFenCertificateItemBinding

        // Set the title
        itemBinding.tvCertificate.text = itemView.resources.getString(R.string.label_certificate)

        // The color is read from resources and wrapped in a single-state ColorStateList, so the
        // stroke is the same in every view state.
        itemBinding.cvCertificate.setStrokeColor(ColorStateList.valueOf(itemBinding.root.resources.getColor(R.color.gray100)))

        // Make visible
        val clParent = itemBinding.layout
        // show is called on every bind, so the layout is visible after each emission.
        show(clParent)
    }

    private fun onItemDataChanged(item: ModuleListItem) {
        bindCertificateView()
    }

    private fun onItemClicked(view: View) {
        certificateItemClickListener()
    }
}
