package app.competition.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import app.base.BaseAdapter
import app.ui.binding.ItemPreviousCompetitionBinding
import com.fendavo.data.remote.response.CompetitionDetail

/**
 * itemClickListener may be null and can be replaced after construction, so every click path has to
 * allow for no listener.
 */
class CompetitionAdapter(parentLifecycle: Lifecycle, data: ArrayList<CompetitionDetail>, private var itemClickListener: ((Int, CompetitionDetail) -> Unit)? = null):
    BaseAdapter(parentLifecycle, @Suppress("UNCHECKED_CAST") (data as ArrayList<Any>)) {

    /**
     * Creates and returns a ViewHolder for the given viewType.
     *
     * This method is called by RecyclerView when a new ViewHolder is needed. It inflates the
     * competition item layout using view binding.
     *
     * @param parent ViewGroup in which the new ViewHolder's view will be added after it is bound to an adapter position
     * @param viewType The view type of the new View
     * @return A new ViewHolder that holds the view for the current item
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CompetitionDetailViewHolder =
        CompetitionDetailViewHolder(ItemPreviousCompetitionBinding.inflate(LayoutInflater.from(parent.context), parent, false)) { position, item ->
            invokeItemClick(position, item)
        }

    /**
     * Invokes the item click listener to notify about the selected competition item.
     *
     * This method safely calls the itemClickListener if it's not null, passing the position
     * and the selected competition.
     *
     * @param position The position of the clicked item
     * @param competition The competition object that was clicked
     */
    private fun invokeItemClick(position: Int, competition: CompetitionDetail) {
        // The listener is read when the click happens, not when a holder is created. A listener
        // set later through setItemClickListener therefore also reaches holders that already
        // exist. With null, clicks are dropped.
        itemClickListener?.invoke(position, competition)
    }

    /**
     * Sets a listener to be notified when an item in the adapter is clicked.
     *
     * @param listener A callback that will be invoked when an item is clicked, providing the
     *                 position and the CompetitionDetail object that was clicked.
     */
    fun setItemClickListener(listener: ((Int, CompetitionDetail) -> Unit)?) {
        // This replaces any listener passed to the constructor. Passing null stops clicks from
        // being delivered.
        itemClickListener = listener
    }
}
