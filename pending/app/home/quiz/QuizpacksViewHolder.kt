/*
 * Renders the home-screen quiz card. It subscribes to two view-model streams, fills the banner,
 * title, rank, XP and participant avatars from the section data, and forwards card taps. A tap
 * does not call quizClickListener directly: it calls markReady on the view model, and the listener
 * runs only when the ready stream later emits a result with non-null data. A section state flagged
 * deleteItem hides the card, a state carrying quizpacksInfo binds it, and any other state leaves
 * the views as they are.
 */
package app.home.quiz

import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import app.base.BaseViewHolder
import app.di.AppComponent
import app.home.model.HomeSectionData
import app.image.GlideHelper
import app.image.ImageLoader
import app.ui.binding.ItemHomeQuizBinding
import app.util.NumberFormatUtils
import app.util.Resource2
import app.util.hide
import app.util.show
import com.fendavo.R
import javax.inject.Inject

class QuizpacksViewHolder(
    binding: ItemHomeQuizBinding,
    private val quizClickListener: () -> Unit
) : BaseViewHolder<ItemHomeQuizBinding>(binding) {

    /**
     * Set in injectComponent and used only by loadCircularImage to build loadable URLs, so it must
     * be injected before any state is bound, or the lateinit access throws.
     */
    @Inject
    lateinit var glideHelper: GlideHelper

    override fun injectComponent(viewHolderComponent: AppComponent) {
        viewHolderComponent.inject(this)
    }

    override fun observeViewModel() {
        super.observeViewModel()

        viewModel.homeSectionData.observe(this) {
            onStateChanged(it)
        }
        viewModel.ready.observe(this){
            onQuizCompleted(it)
        }
    }

    override fun setupItemView(view: View) {
        binding.cvQuiz.setOnClickListener { onQuizCardClicked(it) }
    }

    /**
     * Passes the path through glideHelper.buildUrl before loading, while loadImageUrl loads its
     * string as given. Both fall back to ic_person and crop to a circle.
     */
    private fun loadCircularImage(image1: String, imageViewHolder: ImageView) {
        ImageLoader.with(itemView)
            .load(glideHelper.buildUrl(image1))
            .placeholder(R.drawable.ic_person) // Default placeholder
            .error(R.drawable.ic_person)
            .circleCrop()
            .into(imageViewHolder)
    }

    private fun loadImageUrl(imageUrl: String, imageView: ImageView) {
        ImageLoader.with(itemView)
            .load(imageUrl)
            .placeholder(R.drawable.ic_person) // Default placeholder
            .error(R.drawable.ic_person)
            .circleCrop()
            .into(imageView)
    }

    /**
     * Hides the title and the whole card along with the shimmer, which collapses the item when its
     * section is marked deleted.
     */
    private fun hideShimmerViews() {
        binding.tvTitle.hide()
        binding.cvQuiz.hide()
        binding.quizShimmerFrameLayout.hide()
    }

    private fun bindQuizpacksInfo(state: HomeSectionData) {
        // Everything below runs only when quizpacksInfo is non-null, with its fields in scope as
        // the run receiver.
        state.quizpacksInfo?.run {
            ImageLoader.with(itemView)
                .load(bannerUrl)
                .placeholder(R.drawable.background_rasin_light) // Default placeholder
                .error(R.drawable.background_rasin_light)
                .centerCrop()
                .into(binding.ivBanner)

            // The avatar in ivUserProfilePic comes from the view model rather than from
            // quizpacksInfo.
            val image1 = viewModel.profileImageUrl

            loadCircularImage(image1, binding.ivUserProfilePic)

            binding.tvTitle.text = title
            // A participantsCount of 0 puts the literal N/A into the rank text. Any other value is
            // passed through unchanged.
            binding.rankText.text =
                itemView.context.getString(
                    R.string.label_user_quiz_rank_info, rank.toString(),
                    if (this.participantsCount != 0L) participantsCount else "N/A"
                )
            // The same zero test controls visibility. With 1500 participants the label shows +
            // followed by formatCount(1500) and the rank detail appears. With 0, both are hidden.
            if (this.participantsCount != 0L)
            {
                binding.tvParticipantsCount.text = "+${NumberFormatUtils.formatCount(this.participantsCount)}"
                binding.tvParticipantsCount.show()
                binding.clRankDetail.show()
            }

            else{
                binding.tvParticipantsCount.hide()
                binding.clRankDetail.hide()
            }

            binding.userXpCount.text = itemView.resources.getString(
                R.string.label_total_xp,
                NumberFormatUtils.formatCount(totalXp)
            )

            // Each of the four avatar slots reads its own index. With two URLs in the list, slots
            // 1 and 2 load through buildUrl, and slots 3 and 4 load the fixed fallback URL
            // directly.
            if(this.profileImageUrls.getOrNull(0) == null )
            {
                loadImageUrl(
                    "https://cdn.example/assets/ic_dummy_profileee_1643150610364.png",
                    binding.ivProfileImage1
                )
            }
            else{
                val image1 = this.profileImageUrls[0]

                loadCircularImage(image1, binding.ivProfileImage1)
            }

            if(this.profileImageUrls.getOrNull(1) == null )
            {
                loadImageUrl(
                    "https://cdn.example/assets/ic_dummy_profileee_1643150610364.png",
                    binding.ivProfileImage2
                )
            }
            else{
                val image1 = this.profileImageUrls[1]

                loadCircularImage(image1, binding.ivProfileImage2)
            }

            if(this.profileImageUrls.getOrNull(2) == null )
            {
                loadImageUrl(
                    "https://cdn.example/assets/ic_dummy_profileee_1643150610364.png",
                    binding.ivProfileImage3
                )
            }
            else{
                val image1 = this.profileImageUrls[2]

                loadCircularImage(image1, binding.ivProfileImage3)
            }

            if(this.profileImageUrls.getOrNull(3) == null )
            {
                loadImageUrl(
                    "https://cdn.example/assets/ic_dummy_profileee_1643150610364.png",
                    binding.ivProfileImage4
                )
            }
            else{
                val image1 = this.profileImageUrls[3]

                loadCircularImage(image1, binding.ivProfileImage4)
            }

            // Premium users get a transparent strip behind the participant avatars; everyone else
            // gets lavender100.
            binding.participantsLayout.setBackgroundColor(
                if (viewModel.isPremium) {
                    ContextCompat.getColor(itemView.context, R.color.transparent)
                } else {
                    ContextCompat.getColor(itemView.context, R.color.lavender100)
                }
            )

            // These are shown explicitly because an earlier deleteItem state may have hidden the
            // title and card. The shimmer is hidden once real content is in place.
            binding.tvTitle.show()
            binding.ivBanner.show()
            binding.clXP.show()
            binding.ivUserProfilePic.show()
            binding.clParticipantsProfilePic.show()
            binding.cvQuiz.show()
            binding.quizShimmerFrameLayout.hide()

        }


    }

    private fun onStateChanged(state: HomeSectionData) {

        // deleteItem is checked first, so a state carrying both deleteItem and quizpacksInfo is
        // hidden rather than bound.
        if (state.deleteItem) {
            hideShimmerViews()
        } else if (state.quizpacksInfo != null) {
            bindQuizpacksInfo(state)
        }

    }

    private fun onQuizCardClicked(view: View) {
        viewModel.markReady()

    }

    /**
     * Only the presence of data is checked, so a result holding false opens the quiz just as true
     * does. An emission with null data does nothing.
     */
    private fun onQuizCompleted(result : Resource2<Boolean>){
        if(result.data!=null){
            quizClickListener()
        }
    }


}
