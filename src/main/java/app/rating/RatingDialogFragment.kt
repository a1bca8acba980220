/*
 * Shows a rating dialog driven by RatingViewModel. setupViews tints the stars and passes taps and
 * rating changes to the view model, which replies through LiveData of Event<Boolean>.
 * observeViewModel turns each reply into a visibility change, an indicator change, a dismiss or
 * opening the store. A first five-star rating hides Submit and shows the store prompt, and a lower
 * one shows the message view instead.
 */
package app.rating

import android.graphics.PorterDuff
import android.graphics.drawable.LayerDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RatingBar
import androidx.core.content.ContextCompat
import app.base.BaseDialogFragment
import app.di.AppInjector
import app.ui.binding.FragmentRatingDialogBinding
import app.util.DeviceInfo
import app.util.Event
import com.fendavo.R

/**
 * Dialog Fragment to display a dialog for user rating.
 */
class RatingDialogFragment :
    BaseDialogFragment<RatingViewModel, FragmentRatingDialogBinding>() {
    private val binding get() = nonNullBinding
    override fun injectComponent(fragmentComponent: AppInjector) {
        fragmentComponent.injectRatingDialogFragment(this)
    }

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.laterButtonVisible.observe(this) {
            updateLaterButton(it)
        }
        viewModel.dismissEvent.observe(this) {
            handleDismiss(it)
        }
        viewModel.openStoreEvent.observe(this) {
            handleOpenStore(it)
        }
        viewModel.submitButtonVisible.observe(this) {
            updateSubmitButton(it)
        }
        viewModel.playStoreRatingVisible.observe(this@RatingDialogFragment) {
            updatePlayStoreRating(it)
        }
        viewModel.ratingBarIndicator.observe(this@RatingDialogFragment) {
            updateRatingIndicator(it)
        }
        viewModel.ratingMessageVisible.observe(this@RatingDialogFragment) {
            updateRatingMessage(it)
        }
    }

    override fun setupViews(view: View) {
        // Customize RatingBar star colors
        val stars = binding.feedbackRating.progressDrawable as LayerDrawable
        // Layer 2 of the RatingBar progress drawable gets the secondary colour, and layers 0 and 1
        // get the shadow colour. The cast throws if the drawable is not a LayerDrawable.
        stars.getDrawable(2).setColorFilter(
            ContextCompat.getColor(
                view.context,
                R.color.colorSecondary
            ), PorterDuff.Mode.SRC_ATOP
        )
        stars.getDrawable(0)
            .setColorFilter(
                ContextCompat.getColor(view.context, R.color.shadow),
                PorterDuff.Mode.SRC_ATOP
            )
        stars.getDrawable(1)
            .setColorFilter(
                ContextCompat.getColor(view.context, R.color.shadow),
                PorterDuff.Mode.SRC_ATOP
            )

        binding.btnSubmit.setOnClickListener { onSubmitClick(it) }
        binding.btnLater.setOnClickListener { onLaterClick(it) }
        binding.rateButton.setOnClickListener { onOpenStoreClick(it) }
        // Every change, programmatic ones included, is passed on with the typed message.
        // onRatingChanged ignores changes the user did not make, but onRatingFinished still logs
        // each one.
        binding.feedbackRating.setOnRatingBarChangeListener { bar, rating, fromUser ->
            onRatingBarChange(
                bar,
                rating,
                fromUser
            )
        }
        binding.viewRatingMessage.setOnClickListener {
            onRatingMessageClick(it)
        }
    }

    private fun onRatingMessageClick(view: View){
        viewModel.onFeedbackSkipped()
    }
    private fun onRatingBarChange(
        ratingBar: RatingBar?,
        rating: Float,
        fromUser: Boolean
    ) {
        // Traced through the view model: a first user rating of 5 hides Submit, shows the store
        // prompt and locks the bar. A first rating of 3 shows the message view instead. Any later
        // change only keeps Submit visible.
        viewModel.onRatingChanged(rating, fromUser, binding.messageInput.text.toString())
        viewModel.onRatingFinished()
    }

    private fun onOpenStoreClick(view: View) {
        viewModel.onOpenStoreClicked()
    }

    private fun onLaterClick(view: View) {
        // onLaterClicked raises the dismiss event and logs Later, then onDismissClicked logs a
        // dismissal as well, so one tap records both.
        viewModel.onLaterClicked()
        viewModel.onDismissClicked()
    }

    private fun onSubmitClick(view: View) {
        // submitRating saves the bar's current rating with the message and raises dismiss, and
        // only then does onSubmitDone log the submit.
        viewModel.submitRating(binding.feedbackRating.rating, binding.messageInput.text.toString())
        viewModel.onSubmitDone()
    }

    private fun updateSubmitButton(state: Event<Boolean>) {
        // A true value hides Submit and false shows it, the reverse of the other visibility
        // handlers. Null data leaves the button as it is.
        state.data?.let { show ->
            if (show) binding.btnSubmit.visibility = View.GONE
            else binding.btnSubmit.visibility = View.VISIBLE

        }
    }

    private fun handleOpenStore(state: Event<Boolean>) {
        // Opens the store listing only when the event is true and the fragment still has a
        // context.
        if (state.data == true) context?.let {
            DeviceInfo.openOwnStoreListing(
                it
            )
        }
    }

    private fun updateRatingMessage(state: Event<Boolean>) {
        state.data?.let { show ->
            if(show) binding.viewRatingMessage.visibility = View.VISIBLE
            else binding.viewRatingMessage.visibility = View.GONE
        }
    }

    private fun updateRatingIndicator(state: Event<Boolean>) {
        // True turns the bar into an indicator, so the user can no longer change the rating.
        state.data?.let { show ->
            binding.feedbackRating.setIsIndicator(show)
        }
    }

    private fun updatePlayStoreRating(state: Event<Boolean>) {
        state.data?.let { show ->
            if (show) binding.viewPlayStoreRating.visibility = View.VISIBLE
            else binding.viewPlayStoreRating.visibility = View.GONE
        }
    }

    private fun handleDismiss(state: Event<Boolean>) {
        if (state.data == true)
            dismiss()
    }

    private fun updateLaterButton(state: Event<Boolean>) {
        state.data?.let { show ->
            if (show)
                binding.btnLater.visibility = View.VISIBLE
            else
                binding.btnLater.visibility = View.GONE
        }

    }

    //region XML Setup
    override val title: String
        get() = "RatingDialogFragment"

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentRatingDialogBinding {
        // Inflates without the container, so the root view gets no layout params from a parent.
        return FragmentRatingDialogBinding.inflate(inflater)
    }
    //endregion

    companion object {
        fun newInstance(): RatingDialogFragment {
            // The arguments are an empty Bundle, and the fragment reads nothing from them.
            val fragment = RatingDialogFragment()
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }
    }
}
