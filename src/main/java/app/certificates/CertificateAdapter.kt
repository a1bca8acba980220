/*
 * Turns a list of certificates into row view holders and relays each row's selection to an
 * optional listener. Every holder reports taps through the adapter's notifySelected, and that
 * listener can be replaced at any time with setSelectionListener.
 */
package app.certificates

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import app.base.BaseAdapter
import app.ui.binding.ItemRvCertificateBinding
import com.fendavo.data.remote.response.UserCertificate

class CertificateAdapter(
    parentLifecycle: Lifecycle,
    data: ArrayList<UserCertificate>,
    selectionListener: ((Int, UserCertificate) -> Unit)? = null
) : BaseAdapter(parentLifecycle, @Suppress("UNCHECKED_CAST") (data as ArrayList<Any>)) {
    private var selectionListener: ((Int, UserCertificate) -> Unit)? = null

    init {
        this.selectionListener = selectionListener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CertificateViewHolder {
        val binding = ItemRvCertificateBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        // The bound method reference is resolved at call time, so existing holders also reach a
        // listener set after they were created.
        return CertificateViewHolder(binding, this::notifySelected)
    }

    fun setSelectionListener(selectionListener: ((Int, UserCertificate) -> Unit)?) {
        this.selectionListener = selectionListener
    }

    private fun notifySelected(position: Int, data: UserCertificate) {
        // While no listener is set, a selection is dropped without effect.
        if (selectionListener != null) {
            selectionListener!!.invoke(position, data)
        }
    }
}
