/*
 * Supplies ranked UserResult rows to a list. Each UserViewHolder's selection callback is wired
 * back to the adapter's selectionListener, which setSelectionListener can replace at any time.
 */
package app.userlist

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import app.base.BaseAdapter
import app.ui.binding.ItemUserResultBinding
import com.fendavo.data.remote.response.UserResult
import java.util.ArrayList

class UserListAdapter(
    parentLifecycle: Lifecycle,
    private val users: ArrayList<UserResult>,
    private var selectionListener: ((position: Int, user: UserResult) -> Unit)? = null
): BaseAdapter(parentLifecycle, @Suppress("UNCHECKED_CAST") (users as ArrayList<Any>)) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UserViewHolder {
        val viewBinding = ItemUserResultBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        // The listener is looked up when a selection fires. Clearing it with
        // setSelectionListener(null) therefore also stops delivery from rows created earlier.
        return UserViewHolder(viewBinding) { position: Int, user: UserResult ->
            selectionListener?.invoke(position, user)
        }
    }

    fun setSelectionListener(listener: ((Int, UserResult) -> Unit)?){
        selectionListener = listener
    }
}
