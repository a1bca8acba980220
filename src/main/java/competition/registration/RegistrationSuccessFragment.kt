/*
 * Shows a bottom sheet after registration that counts down three seconds and then opens the
 * competition arena by itself, or opens it at once when the button is pressed. The competition
 * detail and the title travel in the fragment arguments set by newInstance, and the timer and the
 * click both read the detail back from there. Opening always goes through one routine: it starts
 * the arena when the competition's end has not passed, otherwise shows a toast, and in every case
 * dismisses the sheet. The timer is created in setupViews, restarted in onStart and cancelled in
 * onStop.
 */
package competition.registration

import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.base.BaseBottomSheetFragment
import app.di.AppInjector as FragmentComponent
import app.ui.ToastHelper
import app.ui.binding.StartCompetitionBinding
import app.util.DateUtils
import com.fendavo.R
import com.fendavo.data.remote.response.CompetitionFullDetail
import com.fendavo.ui.competition.fenlara.live.FenlaRaActivity

class RegistrationSuccessFragment :
    BaseBottomSheetFragment<CompetitionViewModel, StartCompetitionBinding>() {
    private val binding get() = nonNullBinding

    /**
     * Null until setupViews creates it; the safe calls in onStart and onStop do nothing while it
     * is null.
     */
    private var countdownTimer: CountDownTimer? = null

    companion object {
        fun newInstance(
            competitionFullDetail: CompetitionFullDetail,
            title: String,
        ): RegistrationSuccessFragment {
            // These keys must match the ones read back in setupViews, onContinueClicked and
            // openArenaAndDismiss.
            val bundle = Bundle().apply {
                putParcelable("COMPETITION_FULL_DETAIL", competitionFullDetail)
                putString("TITLE", title)
            }
            return RegistrationSuccessFragment().apply {
                arguments = bundle
            }
        }
    }

    override fun injectComponent(fragmentComponent: FragmentComponent) {
        fragmentComponent.inject(this)
    }

    override fun observeViewModel() {
        super.observeViewModel()
    }

    override fun setupViews(view: View) {
        binding.tvTitle.text = arguments?.getString("TITLE")
        // Counts down three seconds, then opens the arena on its own
        countdownTimer = object : CountDownTimer(3000, 1000) {
            override fun onFinish() {
                openArenaAndDismiss()
            }

            override fun onTick(millisUntilFinished: Long) {
                // Adding a second before the integer division rounds the label up: 2,400 ms left
                // shows 3 and 999 ms shows 1, so the label never reads 0 before onFinish.
                binding.tvSubtitle.text = getString(
                    R.string.msg_registration_successful_start_now,
                    "${(millisUntilFinished + 1000) / 1000}"
                )
            }
        }
        countdownTimer?.start()

        setupRegisterClick()
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): StartCompetitionBinding {
        return StartCompetitionBinding.inflate(inflater)
    }

    override fun onStart() {
        super.onStart()
        // Starts the countdown again when the fragment returns to the started state.
        countdownTimer?.cancel()
        countdownTimer?.start()
    }

    override fun onStop() {
        super.onStop()
        // Stopping here keeps onFinish from opening the arena while the sheet is not visible;
        // onStart then begins a full three seconds again.
        countdownTimer?.cancel()
    }

    private fun setupRegisterClick() {
        binding.btnCompetition.setOnClickListener {
            onContinueClicked(it)
        }
    }

    /**
     * Handles the click on the start button
     *
     * Opens the competition arena, then passes the competition id to the view model
     */
    private fun onContinueClicked(view: View) {
        // The arena opens and the sheet is dismissed before the id is logged. A missing detail or
        // id skips only the logging.
        openArenaAndDismiss()
        arguments?.getParcelable<CompetitionFullDetail>("COMPETITION_FULL_DETAIL")?.id?.let { competitionId ->
            viewModel.register(competitionId)
        }
    }

    /**
     * Handles opening the competition arena and dismissing the dialog
     *
     * If the competition is still active, opens the arena screen;
     * otherwise shows an "already ended" message
     */
    private fun openArenaAndDismiss() {
        val competitionDetail: CompetitionFullDetail? =
            arguments?.getParcelable("COMPETITION_FULL_DETAIL")

        // With no detail in the arguments nothing is opened or shown, and the sheet is only
        // dismissed.
        if (competitionDetail != null) {
            if (!DateUtils.isExpired(competitionDetail.end)) {
                startActivity(
                    FenlaRaActivity.createIntent(
                        requireContext(), competitionDetail
                    )
                )
            } else {
                // Without a context no toast appears, but the sheet is still dismissed below.
                context?.let {
                    ToastHelper.show(
                        it, resources.getString(R.string.label_competition_ended)
                    )
                }
            }
        }
        dismiss()
    }
}
