/*
 * Renders one Reward row: an avatar, the referee's name and a coin message. Each liveData value is
 * cast to Reward and passed to bindReward, which calls loadAvatar, bindRefereeName and
 * bindCoinDetails in turn. glideHelper comes from injection and is used only when the avatar
 * string is non-null. setupItemView applies fixed alpha values once, while the binders rewrite
 * content on every emission.
 */
package app.reward2

import android.view.View
import androidx.core.content.ContextCompat
import app.base.BaseViewHolder
import app.di.AppComponent
import app.ui.binding.ReferralItemBinding
import app.util.TextFormatter
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.fendavo.R
import com.fendavo.data.remote.response.Reward
import com.bumptech.glide.request.RequestOptions as GlideRequestOptions
import app.image.GlideHelper
import app.image.ImageLoader
import javax.inject.Inject

class RewardViewHolder(
    binding: ReferralItemBinding,
    private val itemSelectionListener: (position: Int, data: Reward) -> Unit
) : BaseViewHolder(
    binding
) {

    override fun injectComponent(viewHolderComponent: AppComponent) {
        viewHolderComponent.injectComponent(this)
    }

    @Inject
    lateinit var glideHelper: GlideHelper

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.liveData.observe(this) {
            bindReward(it as Reward)
        }
    }

    override fun setupItemView(view: View) {
        val binding = this.binding as ReferralItemBinding
        binding.apply {
            // These fade values are set once per view and are not touched by bindReward, so they
            // persist across rebinds.
            viewBottomLine.alpha = .5f
            tvCoinDetails.alpha = .8f
        }
    }

    private fun bindCoinDetails(boost: Int, address: Int) {
        val binding = this.binding as ReferralItemBinding
        // Branch order matters because the equal check comes first. Boost 0 with address 0 gives
        // the same-value message with "0 Coins". Boost 0 with address 50 gives the single message
        // with "50 Coins". Boost 10 with address 50 gives the two-value message highlighting both.
        // A nonzero boost with address 0 falls through to the last branch.
        when {
            boost == address -> {
                val coinDetailsMessage = binding.root.resources.getString(
                    R.string.msg_coin_details_both_same, address.toString()
                )
                // Each highlight string is built from the same number that is formatted into the
                // message, with one colour per string.
                val indexString = listOf("${address} Coins")
                binding.tvCoinDetails.text = TextFormatter.highlightText(
                    binding.root.context,
                    coinDetailsMessage,
                    indexString,
                    listOf(R.color.orange)
                )
            }

            boost == 0 -> {
                val coinDetailsMessage = binding.root.resources.getString(
                    R.string.msg_coin_details_one, address.toString()
                )
                val indexString = listOf("${address} Coins")
                binding.tvCoinDetails.text = TextFormatter.highlightText(
                    binding.root.context,
                    coinDetailsMessage,
                    indexString,
                    listOf(R.color.orange)
                )
            }

            else -> {
                val coinDetailsMessage = binding.root.resources.getString(
                    R.string.msg_coin_details_both_different,
                    boost.toString(),
                    address.toString()
                )
                val indexString = listOf("${boost} Coins", "${address} Coins")
                binding.tvCoinDetails.text = TextFormatter.highlightText(
                    binding.root.context,
                    coinDetailsMessage,
                    indexString,
                    listOf(R.color.orange, R.color.orange)
                )
            }
        }
    }

    private fun loadAvatar(avatar: String?) {
        val binding = this.binding as ReferralItemBinding
        // Both branches use the same placeholder, error image and centre-crop plus
        // RoundedCorners(20) transform, so the default icon is shaped like a loaded photo. Only a
        // non-null value goes through buildUrl.
        if (avatar != null) {
            ImageLoader.with(itemView).load(glideHelper.buildUrl(avatar))
                .placeholder(R.drawable.ic_profile)
                .error(R.drawable.ic_profile).apply(
                    GlideRequestOptions().transform(
                        CenterCrop(), RoundedCorners(20)
                    )
                ).into(binding.ivProfilePic)
        } else {
            ImageLoader.with(itemView).load(ContextCompat.getDrawable(binding.root.context, R.drawable.ic_profile))
                .placeholder(R.drawable.ic_profile)
                .error(R.drawable.ic_profile).apply(
                    GlideRequestOptions().transform(
                        CenterCrop(), RoundedCorners(20)
                    )
                ).into(binding.ivProfilePic)
        }
    }

    private fun bindRefereeName(refereeName: String?) {
        val binding = this.binding as ReferralItemBinding
        refereeName?.let {
            binding.tvRefereeName.text = binding.root.resources.getString(
                R.string.msg_referee_name,
                refereeName
            )
        } ?: kotlin.run {
            binding.tvRefereeName.text = binding.root.resources.getString(
                R.string.msg_referee_name,
                binding.root.resources.getString(R.string.msg_friend)
            )
        }

    }

    private fun bindReward(data: Reward) {
        loadAvatar(data.referee.profilePicUrl)
        bindRefereeName(data.referee.name)
        // refereeCoins is passed as boost and referrerCoins as address.
        bindCoinDetails(data.refereeCoins, data.referrerCoins)
    }
}
