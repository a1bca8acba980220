/*
 * Hosts a Voyager screen that gets its view model from Koin, draws its UI state with
 * BatchExploreScreenContent and sends user events back through processEvent. View model effects
 * are collected for as long as the screen is composed and turned into navigation. NavigateBack
 * pops this navigator, and NavigateToOrderSummary pushes OrderSummaryScreen on the navigator
 * returned by rootNavigator().
 */
package com.fendavo.feature.batch.presentation

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue

import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.koin.koinScreenModel
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow

import com.fendavo.core.arch.presentation.viewmodel.extensions.HandleBaseUiComponents
import com.fendavo.feature.checkout.presentation.OrderSummaryScreen
import com.fendavo.util.rootNavigator

import kotlinx.coroutines.flow.collectLatest

class BatchExploreScreen(val batchId: Int) : Screen {
    @Composable
    override fun Content() {
        val viewModel = koinScreenModel<BatchExploreScreenViewModel>()
        val state by viewModel.uiState.collectAsState()
        val navigator = LocalNavigator.currentOrThrow

        // Keyed on Unit, so collection starts once when the screen enters composition and is not
        // restarted on recomposition. collectLatest cancels work on an effect still being handled
        // when a newer one arrives.
        LaunchedEffect(Unit) {
            viewModel.effect.collectLatest { effect ->
                when (effect) {
                    BatchExploreScreenContract.Effect.NavigateBack -> navigator.pop()
                    is BatchExploreScreenContract.Effect.NavigateToOrderSummary -> {
                        navigator.rootNavigator().push(OrderSummaryScreen(effect.batchId))
                    }
                }
            }
        }

        // The base UI components come after the content in the Box, so they are drawn on top of
        // it.
        Box {
            BatchExploreScreenContent(
                uiState = state,
                onEvent = { viewModel.processEvent(it) },
            )
            viewModel.HandleBaseUiComponents(
                showLoading = true,
                showError = true,
                showMessage = true,
            )
        }
    }
}
