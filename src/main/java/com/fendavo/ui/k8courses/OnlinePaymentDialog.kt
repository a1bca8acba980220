/*
 * Dialog that hosts a K8CoursesFragment, built from the deeplink URL and payments flag that
 * newInstance stores in its arguments, and closes on the close button. While its view is alive, it
 * copies ScreenStateStore.sixthEventFlagData into paymentFlowActive. If that flag is true when the
 * dialog stops, the next onStart publishes ScreenEvent.ThirdEvent once.
 */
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
import app.state.ScreenEvent
import app.state.ScreenStateStore

class OnlinePaymentDialog :
    BaseDialogFragment<CohortViewModel, OnlinePaymentDialogBinding>() {

    /**
     * Set in onStop and cleared in onStart. For example, leaving for another app and returning
     * during an active flow publishes ThirdEvent exactly once.
     */
    private var pendingStartEvent = false
    private var paymentFlowActive = false

    override fun injectComponent(fragmentComponent: AppInjector) {
        fragmentComponent.injectOnlinePaymentDialog(this)
    }

    override val title = "OnlinePaymentDialog"

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): OnlinePaymentDialogBinding = OnlinePaymentDialogBinding.inflate(layoutInflater)

    override fun setupViews(view: View) {
        nonNullBinding.closeBtn.setOnClickListener {
            dismiss()
        }
        // Null values are skipped, so paymentFlowActive keeps its last non-null value.
        ScreenStateStore.sixthEventFlagData.observe(viewLifecycleOwner, Observer<Boolean?> { started ->
            started?.let { paymentFlowActive = it }
        })

        // The child fragment is added on each setupViews call. Missing arguments fall back to an
        // empty URL and false.
        childFragmentManager.beginTransaction()
            .add(
                nonNullBinding.fragmentContainerView.id,
                K8CoursesFragment.newInstance(
                    arguments?.getString(ARG_DEEPLINK_URL).orEmpty(),
                    arguments?.getBoolean(ARG_OPENED_FROM_PAYMENTS_DIALOG) ?: false
                )
            )
            .commit()
    }
    override fun onStart() {
        super.onStart()
        if (pendingStartEvent) {
            ScreenStateStore.publishEvent(ScreenEvent.ThirdEvent)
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
