/*
 * Turns one payments effect into navigation or a download. An exit builds a PaymentResultModel
 * from the effect's success and refresh flags plus the current willHandleSlots state, then returns
 * it either through the dialog navigator or by popping the screen with a result. A download effect
 * passes its URL and name to the download manager.
 */
package com.fendavo.feature.payment.presentation

import androidx.compose.runtime.State
import com.fendavo.core.screens.web.PaymentResultModel
import com.fendavo.util.DialogNavigator
import com.fendavo.widgets.KMMDownloadManager
import com.fendavo.widgets.VoyagerResultExtension

internal suspend fun PaymentsScreen.handlePaymentsEffect(
    dialogNavigator: DialogNavigator?,
    state: State<PaymentsContract.State>,
    resultExtension: VoyagerResultExtension,
    kmmManager: KMMDownloadManager,
    effect: PaymentsContract.Effect
) {
    when (effect) {
        is PaymentsContract.Effect.ExitScreen -> {
            // The result is set under the "order-status" key before dismiss is called. With a null
            // navigator, both calls are skipped.
            if (isOpenedFromDialog) {
                dialogNavigator?.setResult(
                    "order-status",
                    PaymentResultModel(
                        effect.isSuccess,
                        effect.requiresRefresh,
                        state.value.willHandleSlots
                    )
                )
                dialogNavigator?.dismiss()
            } else {
                resultExtension.popWithResult(
                    PaymentResultModel(
                        effect.isSuccess,
                        effect.requiresRefresh,
                        state.value.willHandleSlots
                    ),
                    "PaymentsScreen"
                )
            }
        }

        is PaymentsContract.Effect.DownloadFile -> kmmManager.download(effect.url, effect.name)
    }
}
