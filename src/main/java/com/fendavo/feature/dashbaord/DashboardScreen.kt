/*
 * Hosts the dashboard step: gets DashboardViewModel through Koin, renders its collected state with
 * DashboardContent, and turns each one-shot effect into navigation that replaces this screen with
 * the home or onboarding screen.
 */
package com.fendavo.feature.dashbaord

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.koin.koinScreenModel
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import com.fendavo.feature.home.ui.HomeScreen
import com.fendavo.feature.onboarding.presentation.onboarding.OnBoardingScreen
import kotlinx.coroutines.flow.collectLatest

class DashboardScreen : Screen {
    @Composable
    override fun Content() {
        val viewModel = koinScreenModel<DashboardViewModel>()
        val navigator = LocalNavigator.currentOrThrow

        val uiState by viewModel.uiState.collectAsState()

        // Keyed on Unit, so effect collection starts once when the screen enters composition and
        // keeps running across recompositions.
        LaunchedEffect(Unit) {
            viewModel.effect.collectLatest { effect ->
                when (effect) {
                    // replace swaps this screen out of the stack, so going back does not return
                    // here.
                    DashboardContract.Effect.NavigateToHomeScreen -> navigator.replace(HomeScreen())
                    DashboardContract.Effect.NavigateToOnBoardingScreen -> navigator.replace(OnBoardingScreen())
                }
            }
        }

        DashboardContent(uiState)
    }

}
