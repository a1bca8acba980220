/*
 * Binds one competition card and keeps it in step with its CompetitionViewModel. When liveData
 * emits a CompetitionsData, the holder classifies the competition as upcoming, live or previous
 * using the device clock. It then fills the image, language title, registered count, start label,
 * registration badge and call-to-action for that state. Taps go to the view model, which emits
 * itemClickEvent or registerClickEvent; the holder observes those and forwards them to its
 * constructor callbacks with its bindingAdapterPosition. competitionType is shared between the
 * steps, so resolveCompetitionType must run before bindCompetition, which is the order onBindItem
 * uses.
 */
package app.competition.ui2

import app.image.ImageLoader
import android.graphics.Typeface
import android.os.CountDownTimer
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import app.base.BaseViewHolder
import app.di.AppComponent
import app.home.model.CompetitionsData
import app.ui.binding.LiveCompetitionsItemBinding
import app.util.CompetitionStatus2.LIVE_COMPETITION
import app.util.CompetitionStatus2.PREVIOUS_COMPETITION
import app.util.CompetitionStatus2.UPCOMING_COMPETITION
import app.util.DateUtils
import app.util.Language2.BLOCKLY
import app.util.Language2.JAVASCRIPT
import app.util.Language2.PYTHON
import app.util.formatGrouped
import app.util.Resource2
import app.util.hide
import app.util.invisible
import app.util.show
import com.fendavo.R
import com.fendavo.data.remote.response.CompetitionDetail
import java.util.Date
import java.util.concurrent.TimeUnit

class CompetitionViewHolder(
    binding: LiveCompetitionsItemBinding,
    private val itemSelectionListener: (Int, CompetitionDetail) -> Unit,
    private val competitionRegisterClick: (Int, competitionId: String) -> Unit
) : BaseViewHolder<LiveCompetitionsItemBinding>(binding) {

    override fun injectComponent(viewHolderComponent: AppComponent) {
        viewHolderComponent.inject(this)
    }

    override fun setupItemView(view: View) {
        with(binding) {
            // Tapping the card always opens the competition through onItemClicked, whatever the
            // registration state.
            cvCompetitionDetails.setOnClickListener {
                onRegisterButtonClick(it)
            }
            // The call-to-action branches on registration in onCtaClick.
            tvCTA.setOnClickListener {
                onCtaClick(it)
            }
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        (viewModel as CompetitionViewModel).apply {
            // Every liveData value must be a CompetitionsData, or the cast throws.
            liveData.observe(this@CompetitionViewHolder) { data -> onBindItem(data as CompetitionsData) }
            itemClickEvent.observe(this@CompetitionViewHolder) { event ->
                onCompetitionClick(
                    event
                )
            }
            registerClickEvent.observe(this@CompetitionViewHolder) { event ->
                onRegisterClick(
                    event
                )
            }
        }
    }

    /**
     * Holds the label of the current state; it is written by resolveCompetitionType and read by
     * the when in bindCompetition.
     */
    private lateinit var competitionType: String

    /**
     * Keeps the running per-second timer so that a later bind can cancel it before the card shows
     * another competition.
     */
    private var countDownTimer: CountDownTimer? = null

    private fun startCountdown(startTime: String, currentTimeInMillis: Long) {
        // The !! makes a start time that cannot be parsed throw instead of binding. The gap is
        // measured from the item's currentTimeInMillis, not from the device clock used in
        // resolveCompetitionType.
        val startMillis = DateUtils.parseToMillis(startTime)!!
        val diffMillis = startMillis - currentTimeInMillis
        // Whole days between the start and the item's current time.
        val daysLeft = TimeUnit.MILLISECONDS.toDays(diffMillis)
        // A difference under a day gives a per-second countdown. Otherwise a fixed
        // "N days" label is shown.
        if (daysLeft < 1) {
            // Ticks every 1000 ms for diffMillis. For example, a 5-hour gap (18,000,000 ms) gives
            // toDays 0, so this timer runs. onFinish is empty, so the last tick's text stays on
            // screen.
            countDownTimer = object : CountDownTimer(diffMillis, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    val duration = DateUtils.formatDurationAuto(millisUntilFinished)
                    val text = SpannableStringBuilder().apply {
                        append("Starts in ")
                        // Only the duration is bold; the "Starts in " prefix keeps the normal
                        // style.
                        append(duration, StyleSpan(Typeface.BOLD), Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                    }
                    binding.tvStartAtTime.text = text
                }

                override fun onFinish() {
                }
            }.apply { start() }
        } else {
            val text = SpannableStringBuilder().apply {
                append("Starts in ")
                // "%2d" pads to a width of two. A 30-hour gap (108,000,000 ms) gives toDays 1,
                // which shows as " 1 days" with a leading space.
                append(String.format("%2d days",daysLeft), StyleSpan(Typeface.BOLD), Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            }
            binding.tvStartAtTime.text = text
        }
    }

    private fun resolveCompetitionType(startTime: String, endTime: String) {
        // Today's date is formatted as a UTC ISO string and compared with the item's start and end
        // strings through DateUtils.
        val currentTime = DateUtils.formatIsoDateUtc(Date())
        competitionType = when {
            // Before start means upcoming, after end means previous, and anything in between
            // counts as live.
            DateUtils.isBefore(currentTime, startTime) -> UPCOMING_COMPETITION.label
            DateUtils.isAfter(currentTime, endTime) -> PREVIOUS_COMPETITION.label
            else -> LIVE_COMPETITION.label
        }
    }

    private fun bindCompetition(competitionDetail: CompetitionDetail, currentTimeInMillis: Long) {
        with(binding) {
            ImageLoader.with(itemView)
                .load(competitionDetail.imageUrl)
                .placeholder(R.drawable.background_gray)
                .error(R.drawable.background_gray)
                .into(ivCompetitionImage)
            // A programmingCode matching none of the three cases leaves tvTitle unchanged from its
            // earlier text.
            when (competitionDetail.programmingCode) {
                JAVASCRIPT.code -> {
                    tvTitle.text = JAVASCRIPT.label
                }
                BLOCKLY.code -> {
                    tvTitle.text = BLOCKLY.label
                }
                PYTHON.code -> {
                    tvTitle.text = PYTHON.label
                }
            }

            // The registered count is formatted with grouping before it is put into the label
            // string.
            tvTotalParticipants.text = itemView.context.getString(R.string.label_registered_count, formatGrouped(competitionDetail.registeredCount) )

            // Cancelling first stops an earlier countdown from writing into tvStartAtTime after
            // this card is rebound.
            countDownTimer?.cancel()
            when (competitionType) {
                UPCOMING_COMPETITION.label -> {
                    startCountdown(competitionDetail.startTime, currentTimeInMillis)
                    clRegistrationStatus.show()
                    tvCTA.show()
                    // Registered users get a green badge, a check icon and a practice button with
                    // an arrow. Everyone else gets a yellow "registration open" badge and a
                    // register button with no arrow.
                    if (competitionDetail.isRegistered) {
                        tvRegistrationStatus.text = itemView.context.getString(R.string.label_registered_text)
                        tvRegistrationStatus.setTextColor(
                            ContextCompat.getColor(
                                itemView.context,
                                R.color.green700
                            )
                        )
                        clRegistrationStatus.background = AppCompatResources.getDrawable(
                            itemView.context,
                            R.color.green300
                        )
                        ivRight.show()
                        tvCTA.text = itemView.context.getString(R.string.label_practice)
                        ivArrow.show()
                    } else {
                        tvRegistrationStatus.text = itemView.context.getString(R.string.label_registration_open)
                        tvRegistrationStatus.setTextColor(
                            ContextCompat.getColor(
                                itemView.context,
                                R.color.gold100
                            )
                        )
                        clRegistrationStatus.background = AppCompatResources.getDrawable(
                            itemView.context,
                            R.color.yellow200
                        )
                        ivRight.hide()
                        tvCTA.text = itemView.context.getString(R.string.label_register_now)
                        ivArrow.invisible()
                    }
                }
                // This branch sets neither clRegistrationStatus nor ivRight, so both keep whatever
                // state the previous bind left.
                LIVE_COMPETITION.label -> {
                    tvStartAtTime.text = itemView.context.getString(R.string.label_competition_live)
                    if (competitionDetail.isRegistered) {
                        tvCTA.text = itemView.context.getString(R.string.label_submit_solution)
                        tvCTA.show()
                        ivArrow.show()
                    } else {
                        tvCTA.text = itemView.context.getString(R.string.label_register_now)
                        tvCTA.show()
                        ivArrow.invisible()
                    }
                }
                // Previous competitions show that they ended, with no registration status or button.
                PREVIOUS_COMPETITION.label -> {
                    tvStartAtTime.text = itemView.context.getString(R.string.label_competition_ended)
                    clRegistrationStatus.hide()
                    ivRight.hide()
                    tvCTA.hide()
                    ivArrow.hide()
                }
            }
            // The card is shown at the end of every branch.
            cvCompetitionDetails.show()
        }
    }

    private fun onBindItem(item: CompetitionsData) {
        with(item) {
            resolveCompetitionType(
                competitionDetail.startTime,
                competitionDetail.endTime
            )
            bindCompetition(competitionDetail, currentTimeInMillis)
        }
    }

    private fun onCompetitionClick(event: Resource2) {
        event.data?.let {
            // Any non-null data must be a CompetitionDetail, as CompetitionViewModel.onItemClicked
            // posts.
            itemSelectionListener(bindingAdapterPosition, it as CompetitionDetail)
        }
    }

    private fun onRegisterClick(event: Resource2) {
        event.data?.let {
            // Any non-null data must be the competition id String, as
            // CompetitionViewModel.onRegisterClicked posts.
            competitionRegisterClick.invoke(bindingAdapterPosition, it as String)
        }
    }

    private fun onRegisterButtonClick(view: View) {
        (viewModel as CompetitionViewModel).onItemClicked(bindingAdapterPosition)
    }

    private fun onCtaClick(view: View) {
        with(viewModel as CompetitionViewModel) {
            // Registered users open the competition; unregistered users trigger the register event
            // with the competition id.
            if (isRegistered()) {
                onItemClicked(bindingAdapterPosition)
            } else {
                onRegisterClicked()
            }
        }
    }
}
