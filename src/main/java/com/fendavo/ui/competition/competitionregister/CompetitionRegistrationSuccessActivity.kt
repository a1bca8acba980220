/*
 * Confirms a competition registration: it plays a success animation, shows the registered title
 * and, using the programming code from the intent, loads a two-column grid of competitions. The
 * view model's loading stream toggles the progress views, and its competitions stream fills the
 * grid. Tapping a card opens that competition's detail screen, and "see all" opens the competition
 * page. Close and continue both go back.
 */
package com.fendavo.ui.competition.competitionregister

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager

import com.fendavo.R
import com.fendavo.data.remote.response.CompetitionDetail
import com.fendavo.ui.competition.competitiondetail.CompetitionDetailActivity
import com.fendavo.ui.competition.competitionpage.CompetitionPageActivity

import javax.inject.Inject

import app.ui.binding.ActivityRegistrationSuccessBinding as RegistrationSuccessBinding

import app.di.ActivityInjector

import competition3.CompetitionViewModel as CompetitionRegistrationSuccessViewModel

import competition4.CompetitionAdapter as PreviousProblemsAdapter

import app.base.BaseActivity

import app.util.setupOverScroll

class CompetitionRegistrationSuccessActivity : BaseActivity<RegistrationSuccessBinding, CompetitionRegistrationSuccessViewModel>() {

    companion object {

        /* Extras */
        const val EXTRA_PROGRAMMING_CODE = "EXTRA_PROGRAMMING_CODE"

        fun createIntent(
            context: Context,
            programmingCode: String
        ): Intent {
            return Intent(context, CompetitionRegistrationSuccessActivity::class.java).apply {
                putExtra(EXTRA_PROGRAMMING_CODE, programmingCode)
            }
        }
    }

    /**
     * Set from the intent in readProgrammingCode; a missing extra becomes an empty string, so the
     * lateinit field is always assigned.
     */
    private lateinit var programmingCode: String

    @Inject
    lateinit var previousProblemsAdapter: PreviousProblemsAdapter

    override fun getScreenName(): String {
        return "RegistrationSuccessActivity"
    }

    override fun inflateBinding(): RegistrationSuccessBinding {
        return RegistrationSuccessBinding.inflate(layoutInflater)
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_registration_success
    }

    override fun injectDependencies(activityComponent: ActivityInjector) {
        activityComponent.injectCompetitionRegistrationSuccess(this)
    }

    override fun observeViewModel() {
        super.observeViewModel()
        with(viewModel) {
            loading.observe(this@CompetitionRegistrationSuccessActivity, ::updateLoadingState)
            competitions.observe(this@CompetitionRegistrationSuccessActivity, ::onPreviousProblemsLoaded)
        }
    }

    private fun onPreviousProblemsLoaded(detail: List<CompetitionDetail>) {
        showPreviousProblems(detail)
    }

    /**
     * On every emission this reattaches the adapter and a new two-column grid manager, then passes
     * the list to setItems.
     */
    private fun showPreviousProblems(detail: List<CompetitionDetail>) {
        with(binding) {
            rvProblems.adapter = previousProblemsAdapter
            rvProblems.layoutManager = GridLayoutManager(this@CompetitionRegistrationSuccessActivity, 2)
            previousProblemsAdapter.setItems(detail)
            rvProblems.setupOverScroll()
        }
    }

    private fun updateLoadingState(isLoading: Boolean) {
        if (isLoading) {
            binding.pbLoading.visibility = View.VISIBLE
            binding.pbText.visibility = View.VISIBLE
        } else {
            binding.pbLoading.visibility = View.GONE
            binding.pbText.visibility = View.GONE
        }
    }

    /**
     * The code is read and its load requested before the listeners are wired; the success
     * animation and title are set on every call.
     */
    override fun initViews(savedInstance: Bundle?) {
        readProgrammingCode()
        setupListeners()
        with(binding) {
            lottie.run {
                visibility = View.VISIBLE
                setAnimation(R.raw.right)
                playAnimation()
            }
            tvTitle.text = getString(R.string.label_registered_successfully)
        }
    }

    private fun readProgrammingCode() {
        intent.run {
            // loadCompetition is called whether or not the extra was present.
            programmingCode = getStringExtra(EXTRA_PROGRAMMING_CODE).orEmpty()
            viewModel.loadCompetition(programmingCode)
        }
    }

    private fun setupListeners() {
        // Only the selected item's data is used; its id picks the detail screen to open.
        previousProblemsAdapter.setSelectionListener { pos, data ->
            onCompetitionClicked(pos, data)
        }
        binding.ivClose.setOnClickListener(::onCloseButtonClicked)
        binding.btnContinue.setOnClickListener(::onBackButtonClicked)
        binding.cvSeeAll.setOnClickListener(::onOpenCompetitionsClicked)
    }

    private fun onCompetitionClicked(position: Int, data: CompetitionDetail) {
        startActivity(
            CompetitionDetailActivity.createIntent(
                this,
                competitionId = data.id
            )
        )
    }

    /**
     * Close and continue both perform the default back navigation.
     */
    private fun onCloseButtonClicked(view: View) {
        super.onBackPressed()
    }

    private fun onBackButtonClicked(view: View) {
        super.onBackPressed()
    }

    /**
     * Opens the competition page with default extras: first tab, and not from the state machine.
     */
    private fun onOpenCompetitionsClicked(view: View) {
        startActivity(CompetitionPageActivity.createIntent(context = this))
    }
}
