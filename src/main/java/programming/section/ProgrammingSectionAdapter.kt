package programming.section

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import app.base.BaseAdapter
import app.ui.binding.ProgrammingSectionItemBinding
import com.fendavo.data.remote.response.ProgrammingSection

class ProgrammingSectionAdapter(
    parentLifecycle: Lifecycle,
    data: ArrayList<ProgrammingSection>,
    var clickListener: ((position: Int, data: ProgrammingSection) -> Unit)? = null
) : BaseAdapter(parentLifecycle, @Suppress("UNCHECKED_CAST") (data as ArrayList<Any>)) {

    private fun handleProgrammingSectionClick(
        position: Int,
        data: ProgrammingSection
    ) {
        // While clickListener is null, clicks are dropped rather than queued.
        clickListener?.invoke(position, data)
    }

    /**
     * Creates and returns a new ProgrammingSectionViewHolder instance for the specified ViewGroup and viewType.
     *
     * This method is called by the RecyclerView when a new ViewHolder instance is required to represent an item in the list.
     *
     * @param parent The ViewGroup into which the new ProgrammingSectionViewHolder will be inflated.
     * @param viewType Unused parameter.
     * @return A new ProgrammingSectionViewHolder instance.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ProgrammingSectionViewHolder {
        // attachToParent is false because RecyclerView attaches item views itself.
        val binding = ProgrammingSectionItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        // The holder gets a lambda, not the listener itself, so a clickListener assigned or
        // replaced later still reaches existing holders.
        return ProgrammingSectionViewHolder(binding) { position, data ->
            handleProgrammingSectionClick(position, data)
        }
    }
}
