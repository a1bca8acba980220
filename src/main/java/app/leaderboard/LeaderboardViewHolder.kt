/*
 * Binds one leaderboard row from the holder's LeaderboardViewModel and turns a click on the row
 * into a selection. Updates to the view model's liveData call bindUser, which fills in rank,
 * picture, names, XP and divider. A click calls postShareEvent. The Event posted on shareEvent
 * comes back to onPhotoResult, which passes adapterPosition and the event's string to
 * itemSelectionListener, the adapter's forwarding lambda. glideHelper must be injected through
 * injectComponent before bindUser runs.
 */
package app.leaderboard

import android.view.View
import androidx.lifecycle.Observer
import app.base.BaseViewHolder
import app.di.AppComponent
import app.image.GlideHelper
import app.image.ImageLoader
import app.ui.ToastHelper
import app.ui.binding.QuizLeaderboardItemBinding
import app.util.formatCount
import app.util.Event
import app.util.hide
import app.util.loadCircleImage
import app.util.show
import com.fendavo.R
import com.fendavo.data.remote.response.LeaderboardUser
import javax.inject.Inject

class LeaderboardViewHolder(
    binding: QuizLeaderboardItemBinding,
    fetchItemSize: () -> Int,
    private var itemSelectionListener: (Int, String) -> Unit
) : BaseViewHolder(binding) {

    @Inject
    lateinit var glideHelper: GlideHelper

    override fun injectComponent(viewHolderComponent: AppComponent) {
        viewHolderComponent.inject(this)
    }

    override fun observeViewModel() {
        super.observeViewModel()
        (viewModel as LeaderboardViewModel).liveData.observe(this) { onUserChanged(it as LeaderboardUser) }
        (viewModel as LeaderboardViewModel).shareEvent.observe(this, Observer<Event<String>>(::onPhotoResult))
    }


    /**
     * The whole row acts as the share trigger, not a separate button.
     */
    override fun setupItemView(view: View) {
        view.setOnClickListener(::onShareButtonClick)
    }


    private fun bindUser(user: LeaderboardUser) = with(binding as QuizLeaderboardItemBinding) {
        rankText.text = user.rank.toString()

        // Profile image: resolved through GlideHelper, else a default picture
        val imagePath = user.profilePicUrl
        // A null or blank path loads a fixed default picture instead of going through glideHelper.
        if (!imagePath.isNullOrBlank()) {
            ImageLoader.with(itemView.context)
                .load(glideHelper.resolveUrl(imagePath))
                .placeholder(R.drawable.ic_person_field)
                .error(R.drawable.ic_person_field)
                .circleCrop()
                .into(profilePicImage)
        } else {
            profilePicImage.loadCircleImage(
                itemView.context,
                "https://static.example/assets/ic_dummy_profileee_1643150610364.png"
            )
        }

        // A null name is shown as "Coder".
        nameText.text = user.name ?: "Coder"
        // The "@" is added only for a non-blank user name; for example, "abc" is shown as "@abc".
        userNameText.text = if (!user.userName.isNullOrBlank()) {
            "@${user.userName}"
        } else ""

        // totalScore wins over total. When both are null, neither branch runs and the XP text is
        // not set.
        when {
            user.totalScore != null ->
                userXpCountText.text =
                    itemView.resources.getString(
                        R.string.label_total_xp,
                        formatCount(user.totalScore!!)
                    )
            user.total != null ->
                userXpCountText.text =  itemView.resources.getString(
                    R.string.label_total_xp,
                    formatCount(user.total!!)
                )
        }
        // isLast hides the divider under that row; every other row shows it.
        if(user.isLast) divider.hide() else divider.show()
    }

    private fun onUserChanged(user: LeaderboardUser?) {
        bindUser(user!!)
    }

    private fun onPhotoResult(event: Event<String>) {
        // The user is read again when the event arrives, not taken from the last binding.
        val curLv = (viewModel as LeaderboardViewModel).liveData.value as LeaderboardUser?

        if (curLv?.name != null) {
            // When getContentIfNotHandled gives null, the method returns without calling the
            // listener.
            itemSelectionListener.invoke(adapterPosition, event.getContentIfNotHandled() ?: return)
        } else {
            // A missing user or a user with a null name gets this toast instead of a selection.
            ToastHelper.show(
                itemView.context,
                itemView.resources.getString(R.string.err_msg_profile_not_available)
            )
        }
    }

    private fun onShareButtonClick(view: View) {
        (viewModel as LeaderboardViewModel).postShareEvent()
    }

}
