/*
 * Lists leaderboard users and passes row selections up to a replaceable callback. Each view holder
 * gets a lambda that reads the current item count and a selection lambda that calls
 * notifyItemSelected. That method forwards the position and string to itemClickListener, and
 * nothing happens while the listener is null.
 */
package app.leaderboard

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import app.base.BaseAdapter
import app.ui.binding.QuizLeaderboardItemBinding
import com.fendavo.data.remote.response.LeaderboardUser

class LeaderboardAdapter(
    parentLifecycle: Lifecycle,
    private val data: ArrayList<LeaderboardUser>,
    private var itemClickListener: ((Int, String) -> Unit)? = null
) : BaseAdapter(parentLifecycle, @Suppress("UNCHECKED_CAST") (data as ArrayList<Any>)) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ) = LeaderboardViewHolder(
        QuizLeaderboardItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        ),
        fetchItemSize = { itemCount },
        itemSelectionListener = { pos, url ->
            notifyItemSelected(pos, url)
        }
    )

    /**
     * The new listener is used for every later selection, including selections from holders that
     * already exist.
     */
    fun setItemClickListener(listener: ((Int, String) -> Unit)?) {
        itemClickListener = listener
    }

    private fun notifyItemSelected(pos: Int, url: String){
         itemClickListener?.invoke(pos, url)
    }
}
