/*
 * Starts a coroutine in the receiver scope that hands every effect from the view model to the
 * screen's effect handler, together with the navigator, state, result extension and download
 * manager.
 */
package com.fendavo.feature.payment.presentation

import androidx.compose.runtime.State
import com.fendavo.util.DialogNavigator
import com.fendavo.widgets.KMMDownloadManager
import com.fendavo.widgets.VoyagerResultExtension
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

fun CoroutineScope.collectPaymentsEffects(
    viewModel: PaymentsViewModel,
    screen: PaymentsScreen,
    dialogNavigator: DialogNavigator?,
    state: State<PaymentsContract.State>,
    resultExtension: VoyagerResultExtension,
    kmmManager: KMMDownloadManager,
) {
    launch {
        // collectLatest cancels a handler still suspended when a newer effect arrives.
        viewModel.effect.collectLatest { effect ->
            screen.handlePaymentsEffect(dialogNavigator, state, resultExtension, kmmManager, effect)
        }
    }
}
