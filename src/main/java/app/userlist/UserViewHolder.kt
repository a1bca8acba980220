/*
 * Shows one ranked user row with rank, name, pro badge and score, and highlights the current user.
 * Data arrives through UserViewModel.liveData. A click asks the view model to post the bound user
 * wrapped in an Event. This holder observes that Event, unwraps it once, and then calls the
 * adapter's listener with the row position.
 */
package app.userlist

import android.view.View
import app.base.BaseViewHolder
import app.di.AppComponent
import app.helper.StreakViewModel
import app.ui.binding.ItemUserResultBinding
import app.util.Event
import app.util.hide
import app.util.show
import com.fendavo.R
import com.fendavo.data.remote.response.UserResult

class UserViewHolder(
    binding: ItemUserResultBinding,
    private val selectionListener: (position: Int, result: UserResult) -> Unit
) : BaseViewHolder(binding) {

    override fun injectComponent(viewHolderComponent: AppComponent) {
        viewHolderComponent.inject(this)
    }

    override fun observeViewModel() {
        super.observeViewModel()
        with(viewModel as UserViewModel) {
            liveData.observe(this@UserViewHolder) {
                onUserChanged(it as UserResult)
            }
            userResult.observe(this@UserViewHolder) {
                onUserSelectionEvent(it)
            }
        }
    }

    private fun onUserChanged(user: UserResult) {
        bindUser(user)
    }

    // The selection event is delivered only once
    private fun onUserSelectionEvent(event: Event<*>) {
        // Observing the same Event again, such as when LiveData redelivers its last value to a
        // re-attached observer, yields null and calls nothing.
        event.getContentIfNotHandled()?.let {
            selectionListener.invoke(adapterPosition, it as UserResult)
        }
    }

    private fun bindUser(result: UserResult) {
        with(binding as ItemUserResultBinding) {
            rank.text = result.rank.toString()
            // A null or blank name falls back to label_not_available. The name is set again below,
            // depending on isCurrentUser.
            if(result.name.isNullOrBlank().not()) {
                name.text = result.name
            } else {
                name.text = root.resources.getString(R.string.label_not_available)
            }
            if (result.pro == true) {
                pro.show()
            } else {
                pro.hide()
            }
            score.text = result.score.toString()
            // isCurrentUser and pro are nullable, and null counts as false. For the current user,
            // a name "x" shows as "x (you)" on an orange background, while other rows hide
            // clCurrentUser.
            if(result.isCurrentUser == true) {
                clCurrentUser.background = itemView.context.getDrawable(R.color.orange30)
                clCurrentUser.visibility = View.VISIBLE
                if(result.name.isNullOrBlank().not()) {
                    name.text = "${result.name} (you)"
                } else {
                    name.text = root.resources.getString(R.string.label_not_available)
                }
            } else {
                clCurrentUser.visibility = View.GONE
                if(result.name.isNullOrBlank().not()) {
                    name.text = result.name
                } else {
                    name.text = root.resources.getString(R.string.label_not_available)
                }
            }
            rootLayout.visibility = View.VISIBLE
        }
    }

    private fun onItemClicked(v: View) {
        (viewModel as UserViewModel).postSelectedUser(adapterPosition)
    }

    override fun setupItemView(view: View) {
        view.setOnClickListener {
            onItemClicked(it)
        }
    }

    var holderState: StreakViewModel? = null
}
