/*
 * Builds SkillViewHolder rows for a list of Information and routes each row's click callback to a
 * retryAction that can be replaced.
 */
package skills

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import app.base.BaseAdapter
import app.ui.binding.CoreSkillsItemBinding
import com.fendavo.data.remote.response.Information

class SkillsAdapter(parentLifecycle: Lifecycle, data: ArrayList<Information>,
                    private var retryAction : (() -> Unit)? = null
) : BaseAdapter(parentLifecycle, @Suppress("UNCHECKED_CAST") (data as ArrayList<Any>)) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SkillViewHolder {
        val binding = CoreSkillsItemBinding
            .inflate(LayoutInflater.from(parent.context), parent, false)
        // The lambda reads retryAction when a click happens, so a later setRetryAction call also
        // reaches holders created earlier, and a null action makes the click do nothing.
        return SkillViewHolder(binding) {
            invokeRetry()
        }
    }

    private fun invokeRetry() {
        retryAction?.invoke()
    }

    fun setRetryAction(retryAction : (() -> Unit)?) {
        this.retryAction = retryAction
    }
}
