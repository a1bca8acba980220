package com.fendavo.feature.devfeature.presentation

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.koin.koinScreenModel

import com.fendavo.core.arch.presentation.viewmodel.extensions.HandleBaseUiComponents

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class DevToolsScreen : Screen {
    /**
     * Fixed key makes every DevToolsScreen instance share one identity within Voyager.
     */
    override val key: String = "DevToolsScreen"

    @Composable
    override fun Content() {
        val screenModel: DevToolsViewModel = koinScreenModel()

        val uiState by screenModel.uiState.collectAsState()

        // Keyed on Unit, so effect collection starts once and survives recompositions instead of
        // restarting.
        LaunchedEffect(key1 = Unit) {
            launch {
                screenModel.effect.collectLatest { effect ->
                    when (effect) {
                        else -> Unit
                    }
                }
            }
        }

        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.TopStart
        ) {
            ScreenContent(
                state = uiState,
                onEvent = screenModel::processEvent
            )

            // Placed after ScreenContent in the Box, so progress, error and toast overlays draw on
            // top.
            screenModel.HandleBaseUiComponents(
                enableLoader = true,
                enableErrorDialog = true,
                enableSnackBar = true
            )
        }
    }
}
