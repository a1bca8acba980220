package app.competition.ui

import android.graphics.drawable.Drawable
import android.view.View
import app.base.BaseViewHolder
import app.di.AppComponent
import app.image.ImageLoader
import app.ui.binding.ItemPreviousCompetitionBinding
import app.util.DateUtils
import app.util.formatGrouped
import app.util.Event
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.fendavo.AppResources
import com.fendavo.data.remote.response.CompetitionDetail

/**
 * The adapter passes a lambda that forwards to its current item click listener, which may be null.
 */
class CompetitionDetailViewHolder(binding: ItemPreviousCompetitionBinding, private val itemSelectionListener: (Int, CompetitionDetail) -> Unit): BaseViewHolder(binding) {

    override fun injectComponent(viewHolderComponent: AppComponent) {
        viewHolderComponent.injectComponent(this)
    }

    /**
     * Sets up observers for LiveData properties in the ViewModel.
     */
    override fun observeViewModel() {
        super.observeViewModel()

        // Observe competition detail to update the UI
        (viewModel as CompetitionDetailViewModel).liveData.observe(this) {
            // Every liveData value rebinds the whole card: image, count, name and date.
            competitionDetail -> handleDetailUpdate(competitionDetail as CompetitionDetail)
        }

        // Observe competition detail selection to notify parent
        (viewModel as CompetitionDetailViewModel).getDetailLiveData().observe(this) {
            competitionDetail -> handleSelection(competitionDetail)
        }
    }

    /**
     * Sets up the item view and configures click listeners.
     *
     * @param view The view to setup.
     */
    override fun setupItemView(view: View) {
        // The whole item view is the click target.
        view.setOnClickListener{
            itemView ->  handleCardClick(itemView)
        }
    }

    /**
     * Handles the click event on the competition card and notifies the ViewModel.
     *
     * @param itemView The view that was clicked.
     */
    private fun handleCardClick(itemView: View) {
        // A click does not call itemSelectionListener directly. The view model wraps its current
        // value, and the getDetailLiveData observer forwards it.
        (viewModel as CompetitionDetailViewModel).requestDetail(bindingAdapterPosition)
    }

    /**
     * Notifies the parent component about the selected competition detail.
     *
     * @param competitionDetail The competition detail selected by the user.
     */
    private fun handleSelection(competitionDetail: Event<CompetitionDetail>) {
        val detail = competitionDetail.getContentIfNotHandled()
        if(detail != null) itemSelectionListener.invoke(bindingAdapterPosition, detail)
    }

    /**
     * Updates the UI with the competition detail data.
     *
     * @param competitionDetail The competition detail containing data to display.
     */
    private fun bindDetail(competitionDetail: CompetitionDetail) {
        val itemBinding = binding as ItemPreviousCompetitionBinding

        // Load the competition icon with a placeholder and a listener
        ImageLoader.with(itemView)
            .load(competitionDetail.thumbnail)
            .placeholder(AppResources.drawable.ic_image_placeholder)
            .listener(ImageLoadListener())
            .into(itemBinding.ivCompetitionIcon)

        // Set the number of participants with grouped number formatting
        val numberOfParticipant = formatGrouped(competitionDetail.registeredCount)
        // The grouped count string goes into the label_participants_count format string.
        itemBinding.tvRegisteredCount.text = itemView.context.getString(AppResources.string.label_participants_count, numberOfParticipant)

        // Set the competition name and date
        itemBinding.tvCompetitionName.text = competitionDetail.title
        bindPublishedDate(competitionDetail.startTime)

        // Show competition details card and hide loading shimmer
        itemBinding.cvCompetitionDetails.visibility = View.VISIBLE
        // The shimmer is hidden only once a detail has been bound. Until the first liveData value
        // arrives, the card stays hidden.
        itemBinding.shimmerFrameLayout.visibility = View.GONE
    }

    /**
     * Parses the date of the competition and shows it formatted, if both steps succeed.
     *
     * @param date The date string of the competition.
     */
    private fun bindPublishedDate(date: String) {
        val itemBinding = binding as ItemPreviousCompetitionBinding

        // If parsing or formatting returns null, tvStartAtTime keeps whatever text it already had,
        // including text from an earlier bind.
        val parsedDate = DateUtils.parseDate(date)
        if(parsedDate != null) {
            val formattedDate = DateUtils.formatDayMonthYear(parsedDate)
            if(formattedDate != null) itemBinding.tvStartAtTime.text = formattedDate
        }
    }

    /**
     * Handles updates to the detail LiveData to keep the UI in sync.
     *
     * @param competitionDetail The updated competition detail.
     */
    private fun handleDetailUpdate(competitionDetail: CompetitionDetail) {
        bindDetail(competitionDetail)
    }

    /**
     * Listener for Glide image loading events.
     */
    class ImageLoadListener : RequestListener<Drawable> {

        /**
         * Returning false leaves failure handling to Glide, so the target still gets its usual
         * placeholder or error handling.
         */
        override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: Target<Drawable>,
            isFirstResource: Boolean
        ): Boolean = false

        override fun onResourceReady(
            resource: Drawable,
            model: Any,
            target: Target<Drawable>?,
            dataSource: DataSource,
            isFirstResource: Boolean
        ): Boolean {
            // Returning false lets Glide set the loaded drawable on the target as usual.
            return false
        }
    }
}
