/*
 * Binds one competition row: it loads the thumbnail, styles the registration badge, fills in host,
 * duration and calendar date, and shows either a fixed day count or a live countdown to the start.
 * The data comes from the CompetitionViewModel's liveData, which carries the competition and the
 * reference time used for the countdown. A tap on the row goes to the view model, and the click
 * event it sends back is passed to itemSelectionListener with this row's adapter position.
 */
package competition2

import android.graphics.Typeface
import android.os.CountDownTimer
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.view.View
import androidx.core.content.ContextCompat
import app.base.BaseViewHolder
import app.di.AppComponent
import app.ui.binding.CompetitionItemBinding
import app.ui.binding.ConstraintRootBinding as ShimmerEffectBinding
import app.util.DateUtils
import app.util.Event
import app.util.invisible
import app.util.visible
import com.bumptech.glide.load.engine.GlideException
import com.fendavo.R
import com.fendavo.data.remote.response.CompetitionDetail
import app.home.model.CompetitionsData
import app.image.ImageLoader
import com.bumptech.glide.request.RequestListener as ImageLoadListener
import com.bumptech.glide.request.target.Target as ImageTarget
import com.bumptech.glide.load.DataSource
import android.graphics.drawable.Drawable
import java.util.concurrent.TimeUnit

class CompetitionViewHolder(
    binding:CompetitionItemBinding,
    private val itemSelectionListener: (position: Int, data: CompetitionDetail) -> Unit
): BaseViewHolder(binding) {
    private val itemBinding get() = binding as CompetitionItemBinding

    /**
     * Assigned in setupItemView. bindCompetition reads it at its end, so reading it before
     * setupItemView has run throws UninitializedPropertyAccessException.
     */
    private lateinit var layoutShimmerEffectBinding:ShimmerEffectBinding

    /**
     * Holds the running countdown so that the next call can cancel it before this row shows
     * another item. It is null until the first countdown starts.
     */
    private var countDownTimer: CountDownTimer? = null

    /**
     * Either shows a fixed "Starts in N days" when the start is at least one day away, or counts
     * down every second. A rebind cancels the countdown of the row's previous item.
     */
    private fun showStartsInCountdown(startAt: String, currentTimeInMillis: Long) {
        countDownTimer?.cancel()
        // Throws if startAt cannot be parsed. The gap is measured from the supplied time rather
        // than the device clock, so all rows stamped with the same time agree.
        val startsInMillis=DateUtils.parseToMillis(startAt)!!-currentTimeInMillis
        // Whole days between the start and the item's current time.
        val diffDate = TimeUnit.MILLISECONDS.toDays(startsInMillis)

        // toDays truncates, so 36 hours gives 1 and takes this branch, while 23 hours gives 0 and
        // starts the per-second countdown.
        if (diffDate >= 1) {
            // Scenario: Starts In 2 days
            val builder = SpannableStringBuilder()
                .append("Starts in ")
                .apply {
                    val boldSpan = StyleSpan(Typeface.BOLD)
                    val startDate = length

                    // %2d pads to two characters, so 5 becomes " 5 days" while 12 stays "12 days".
                    val days = "%2d days".format(diffDate)
                    append(days)
                    // The span runs from the end of the plain prefix to the end of the day text,
                    // so only the number of days is bold.
                    setSpan(boldSpan, startDate, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                }
            itemBinding.tvStartAtTime.text=builder
        } else {
            // Scenario: count down to the start time
            countDownTimer = object : CountDownTimer(startsInMillis, 1000) {

                // Runs once a second. The text is rebuilt from scratch each time, so the bold span
                // always covers the whole newly formatted remainder.
                override fun onTick(millisUntilFinished: Long) {
                    val formattedTime = DateUtils.formatDurationAuto(millisUntilFinished)

                    val builder = SpannableStringBuilder()
                        .append("Starts in ")
                        .apply {
                            val boldSpan = StyleSpan(Typeface.BOLD)
                            val startTime = length
                            append(formattedTime)
                            setSpan(
                                boldSpan,
                                startTime,
                                length,
                                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                            )
                        }

                    itemBinding.tvStartAtTime.text = builder
                }

                override fun onFinish() {
                }

            }.start()
        }
    }
    private fun bindCompetition(competitionData: CompetitionDetail, currentTimeInMillis: Long) {
        itemBinding.apply {
            ImageLoader.with(itemView)
                .load(competitionData.thumbnail)
                .placeholder(R.drawable.ic_image_placeholder)
                .listener(object : ImageLoadListener<Drawable> {
                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any,
                        target: ImageTarget<Drawable>?,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        // Hides the banner shimmer once the image is ready. Returning false still
                        // lets Glide put the drawable into the ImageView.
                        itemBinding.competitionBannerShimmerFrameLayout.visibility = View.GONE
                        return false
                    }

                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: ImageTarget<Drawable>,
                        isFirstResource: Boolean
                    ): Boolean {
                        // A failed load also hides the shimmer, so the banner never stays in its
                        // loading state.
                        itemBinding.competitionBannerShimmerFrameLayout.visibility = View.GONE
                        return false
                    }

                })
                .into(itemBinding.ivCompetitionImage)
            // Both branches set the text, colour, background and arrow, so a recycled row keeps
            // nothing from its previous item. Invisible rather than gone keeps the arrow's layout
            // space.
            if(competitionData.registered){
                tvRegistrationStatus.text=itemView.context.getString(R.string.label_registered_text)
                tvRegistrationStatus.setTextColor(ContextCompat.getColor(itemView.context, R.color.green700))
                clRegistrationStatus.background=itemView.context.getDrawable(R.color.green300)
                ivRight.visible()
            }else{
                tvRegistrationStatus.text=itemView.context.getString(R.string.label_registration_open)
                tvRegistrationStatus.setTextColor(ContextCompat.getColor(itemView.context, R.color.gold100))
                clRegistrationStatus.background=itemView.context.getDrawable(R.color.yellow200)
                ivRight.invisible()
            }

            tvHostedBy.text=competitionData.subtitle
            // Runs on every bind, and that also cancels any countdown left over from the previous
            // item.
            showStartsInCountdown(competitionData.startTime,currentTimeInMillis)
            tvDurationValue.text=itemView.resources.getString(R.string.label_duration,
                DateUtils.formatDurationDhm(competitionData.duration))

            // The start time is parsed once for the month and again for the day. If either parse
            // fails, the calendar icon is hidden.
            val month =DateUtils.parseDate(competitionData.startTime)?.let {
                DateUtils.formatMonthShort(
                    it
                )
            }
            val day =DateUtils.parseDate(competitionData.startTime)?.let {
                DateUtils.formatDayOfMonth(
                    it
                )
            }
            // When the icon is hidden, tvMonth and tvDate are not rewritten and keep the text they
            // held before.
            if(month==null || day ==null){
                ivCalender.visibility=View.GONE
            }else{
                tvMonth.text=month
                tvDate.text=day
                ivCalender.visibility=View.VISIBLE
            }

            // The card is shown and the row's shimmer hidden only after every field has been set.
            cvCompetitionDetails.visibility=View.VISIBLE
            layoutShimmerEffectBinding.container.visibility=View.GONE
        }

    }

    /**
     * The view model answers this click through competitionClickEvent, which observeViewModel
     * routes to onCompetitionSelected.
     */
    private fun onRegisterClicked(view: View) {
        (viewModel as CompetitionViewModel).onCompetitionClicked(bindingAdapterPosition)
    }
    /**
     * Forwards only when getContentIfNotHandled returns a non-null value, passing the competition
     * with this row's current adapter position.
     */
    private fun onCompetitionSelected(event: Event<*>) {
        (event.getContentIfNotHandled() as CompetitionDetail?)?.let {
            itemSelectionListener(
                bindingAdapterPosition,
                it
            )
        }
    }

    override fun injectComponent(viewHolderComponent: AppComponent) {
        viewHolderComponent.injectComponent(this)
    }

    override fun observeViewModel() {
        super.observeViewModel()
        (viewModel as CompetitionViewModel).liveData.observe(this) {
            bindCompetition((it as CompetitionsData).competitionDetail,it.currentTimeInMillis)
        }
        (viewModel as CompetitionViewModel).competitionClickEvent.observe(this) { event ->
            onCompetitionSelected(event)
        }
    }

    /**
     * Assigns the shimmer binding that bindCompetition depends on and makes the whole item view
     * clickable.
     */
    override fun setupItemView(view: View) {
        layoutShimmerEffectBinding=itemBinding.layoutShimmerEffect
        view.setOnClickListener(::onRegisterClicked)
    }
}
