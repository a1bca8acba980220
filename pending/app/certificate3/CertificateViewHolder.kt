/*
 * Shows a certificate card for a topic and relays selection back to the list. Topic updates from
 * the learning view model's live data restyle the card and store whether the subject is eligible
 * for a certificate. A click pushes that stored flag to the view model with setVisible. Each value
 * from the view model's visible data is forwarded to the selection listener together with this
 * holder's adapter position.
 */
package app.certificate3

import android.content.res.ColorStateList
import android.view.View
import app.base.BaseViewHolder
import app.di.AppComponent
import app.home.model.TopicData
import app.learning.LearningViewModel
import app.ui.binding.CertificateTopicBinding
import app.util.hide
import app.util.show
import com.fendavo.R

class CertificateViewHolder(binding: CertificateTopicBinding, private val certificateSelectionListener: (Int, Boolean) -> Unit) : BaseViewHolder(binding) {

    /**
     * Stays false until the first topic arrives, so a click before then sends false to setVisible.
     */
    private var certificateEnabled: Boolean = false
    override fun injectComponent(viewHolderComponent: AppComponent) {
        viewHolderComponent.inject(this)
    }

    override fun observeViewModel() {
        super.observeViewModel()
        (getViewModel() as LearningViewModel).getLiveData().observe(this) {
            onStateChanged(this, it)
        }
        (getViewModel() as LearningViewModel).getVisibleData().observe(this) {
            notifySelection(this, it)
        }
    }

    override fun setupItemView(view: View) {
        view.setOnClickListener {
            onCertificateClicked(this, it)
        }
    }

    private fun bindCertificate(topicData: TopicData) {
        // Eligible topics get the orange stroke, the get-certificate title and a visible arrow;
        // others get gray, the plain title and a hidden arrow, while the card's parent is shown in
        // both cases.
        this.certificateEnabled = topicData.isSubjectEligibleForCertificate()
        (binding as CertificateTopicBinding).apply {
            if (certificateEnabled) {
                title.text = itemView.resources.getString(R.string.label_get_certificate)
                certificateCard.strokeColor = ColorStateList.valueOf(binding.root.resources.getColor(R.color.orange400))
                ivRight.show()
            } else {
                title.text = itemView.resources.getString(R.string.label_certificate)
                certificateCard.strokeColor = ColorStateList.valueOf(binding.root.resources.getColor(R.color.gray100))
                ivRight.hide()
            }
            clParent.show()
        }
    }

    private fun onStateChanged(viewHolder: CertificateViewHolder, topicData: TopicData) = with(viewHolder) {
        bindCertificate(topicData)
    }

    private fun notifySelection(viewHolder: CertificateViewHolder, it: Boolean) = with(viewHolder) {
        certificateSelectionListener.invoke(adapterPosition, it)
    }

    private fun onCertificateClicked(viewHolder: CertificateViewHolder, view: View) = with(viewHolder) {
        (getViewModel() as LearningViewModel).setVisible(certificateEnabled)
    }
}
