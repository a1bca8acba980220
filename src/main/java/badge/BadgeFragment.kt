/*
 * Bottom sheet that shows one Badge with its level, points and image, and offers a share button
 * and a close link. newInstance stores the badge as a Parcelable argument; setupViews reads it
 * back and, only when it is present, binds the views and sets the click listeners. A share click
 * builds ShareItemData from the badge id, a level placeholder and a deep link, and opens
 * ShareLoadingDialogFragment as a non-cancelable child dialog.
 */
package badge

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.base.BaseBottomSheetFragment
import com.fendavo.R
import com.fendavo.data.remote.response.common.Badge
import app.ui.binding.ShowBadgeFragmentBinding
import app.di.AppInjector
import app.image.ImageLoader
import app.home.model.ShareItemData
import app.share.ShareLoadingDialogFragment
import app.helper.ShareType
import app.util.DeepLinks
import app.helper.ShareType as ShareCategory

class BadgeFragment : BaseBottomSheetFragment<BadgeViewModel, ShowBadgeFragmentBinding>() {
    private val binding get() = nonNullBinding

    companion object Factory {
        const val EXTRA_BADGE_DATA = "EXTRA_BADGE_DATA"
        /**
         * Use this factory rather than the constructor so that setupViews can find the badge under
         * EXTRA_BADGE_DATA.
         */
        fun newInstance(badge: Badge): BadgeFragment {
            val fragment = BadgeFragment()
            fragment.arguments = Bundle().apply {
                this.putParcelable(EXTRA_BADGE_DATA, badge)
            }
            return fragment
        }
    }

    /**
     * Inflated without the parent, so the root gets no layout params from the sheet container.
     */
    override fun createBinding(
        inflater: LayoutInflater, parent: ViewGroup?,
    ) = ShowBadgeFragmentBinding.inflate(inflater)

    override fun injectComponent(fragmentComponent: AppInjector) {
        fragmentComponent.inject(this)
    }

    override fun setupViews(view: View) {
        // This is null when there are no arguments or no badge under the key. Then nothing is
        // bound and neither button gets a listener.
        val badge: Badge? = arguments?.getParcelable(EXTRA_BADGE_DATA)
        badge?.let {
            bindBadge(it)
        }

        badge?.let {
            setClickListeners(badge)
        }
    }


    override fun observeViewModel() {
        super.observeViewModel()
    }


    private fun setClickListeners(badge: Badge) {
        binding.btnShareBadge.setOnClickListener { this.onShareClick(badge, this, it) }
        binding.tvContinueLearning.setOnClickListener { this.onCloseClick(this, it) }
    }


    private fun onShareClick(badge: Badge, fragment: BadgeFragment, view: View) {
        // One map per entry; for a badge at level 3, LEVEL_NUMBER becomes "3".
        val placeholders = listOf(
            mapOf(
                "LEVEL_NUMBER" to badge.level.toString(),
            )
        )

        // The badge id is sent as the share text, and the WhatsApp-specific share is turned off.
        fragment.showShareSheet(
            shareText = badge.id,
            whatsappShare = false,
            placeholders = placeholders
        )
    }

    private fun onCloseClick(fragment: BadgeFragment, view: View) {
        fragment.dismiss()
    }


    private fun bindBadge(badge: Badge) {
        binding.tvBadgeName.text = getString(R.string.msg_current_badge, badge.level)
        // The quantity picks the plural form from points.toInt(), while the format gets level and
        // points as a string.
        binding.tvBadgeDetails.text = resources.getQuantityString(
            R.plurals.msg_badge_details,
            badge.points.toInt(), badge.level, badge.points.toString()
        )

        // Dims the details text against the badge name.
        binding.tvBadgeDetails.alpha = 0.7F
        // The medal drawable shows both while loading and when the avatar fails to load.
        ImageLoader.with(this)
            .load(badge.avatar)
            .placeholder(R.drawable.ic_medal)
            .error(R.drawable.ic_medal)
            .into(binding.ivBadgeImage)

        val continueText = SpannableString(getString(R.string.label_continue_learning))
        // The underline covers the whole label. SPAN_EXCLUSIVE_INCLUSIVE would also underline any
        // text appended at the end.
        continueText.setSpan(
            UnderlineSpan(),
            0,
            getString(R.string.label_continue_learning).length,
            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )
        binding.tvContinueLearning.text = continueText

    }

    private fun showShareSheet(
        shareText: String,
        whatsappShare: Boolean,
        placeholders: List<Map<String, String>>,
    ) {
        // Fall back to the default link when no user-specific link can be built
        val deeplink = viewModel.getCurrentUserId()?.let { DeepLinks.getProfileUri(it) } ?: DeepLinks.getHomeUri()
        // The arguments are positional, so their order must follow ShareItemData's constructor;
        // the last string names this sheet.
        val category = ShareItemData(
            ShareCategory.BADGE,
            shareText,
            deeplink,
            ShareType.BADGE_SHARE,
            whatsappShare,
            placeholders,
            "ShowBadgeBottomSheet"
        )

        val dialog = ShareLoadingDialogFragment.newInstance(category)
        // Not cancelable, so back or an outside tap cannot dismiss the loading dialog.
        dialog.setCancelable(false)
        // Uses the child manager, so the dialog belongs to this sheet rather than to its host.
        dialog.showSafely(
            childFragmentManager, "ShareLoadingDialogFragment"
        )
    }

}
