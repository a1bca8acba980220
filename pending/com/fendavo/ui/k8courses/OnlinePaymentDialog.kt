package com.fendavo.ui.k8courses

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import app.base.BaseDialogFragment
import app.cohort.CohortViewModel
import app.ui.binding.OnlinePaymentDialogBinding
import app.di.AppInjector
import state.ScreenEvent
import app.state.ScreenStateStore

class OnlinePaymentDialog :
    BaseDialogFragment<CohortViewModel, OnlinePaymentDialogBinding>() {

    private var pendingStartEvent = false
    private var paymentFlowActive = false

    override fun injectComponent(fragmentComponent: AppInjector) {
        fragmentComponent.injectOnlinePaymentDialog(this)
    }

    override fun getTitle(): String = "OnlinePaymentDialog"

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): OnlinePaymentDialogBinding = OnlinePaymentDialogBinding.inflate(layoutInflater)

    override fun setupViews(view: View) {
        binding.closeBtn.setOnClickListener {
            dismiss()
        }
        ScreenStateStore.sixthEventFlag.observe(viewLifecycleOwner, Observer<Boolean?> { started ->
            started?.let { paymentFlowActive = it }
        })

        childFragmentManager.n()
            .b(
                binding.fragmentContainerView.id,
                K8CoursesFragment.newInstance(
                    arguments?.getString(ARG_DEEPLINK_URL).orEmpty(),
                    arguments?.getBoolean(ARG_OPENED_FROM_PAYMENTS_DIALOG) ?: false
                )
            )
            .i()
    }
    override fun onStart() {
        super.onStart()
        if (pendingStartEvent) {
            ScreenStateStore.publishEvent(ScreenEvent.PaymentResumed)
            pendingStartEvent = false
        }
    }

    override fun onStop() {
        if (paymentFlowActive) {
            pendingStartEvent = true
        }
        super.onStop()
    }


    companion object {
        private const val ARG_DEEPLINK_URL = "DEEPLINK_URL"
        private const val ARG_OPENED_FROM_PAYMENTS_DIALOG = "IS_OPENED_FROM_PAYMENTS_DIALOG"


        fun newInstance(
            deeplinkUrl: String,
            isOpenedFromPaymentsDialog: Boolean
        ) = OnlinePaymentDialog().apply {
            arguments =
                bundleOf(
                    ARG_DEEPLINK_URL to deeplinkUrl,
                    ARG_OPENED_FROM_PAYMENTS_DIALOG to isOpenedFromPaymentsDialog
                )
        }
    }
}
