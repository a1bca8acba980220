package com.fendavo.feature.onboarding.presentation.personalisation

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.core.screen.ScreenKey
import cafe.adriel.voyager.koin.koinScreenModel
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow

import com.fendavo.core.arch.presentation.UiError
import com.fendavo.core.arch.presentation.viewmodel.extensions.HandleBaseUiComponents
import com.fendavo.core.arch.presentation.viewmodel.extensions.fullScreenErrorChannel
import com.fendavo.core.arch.presentation.viewmodel.extensions.fullScreenErrorEffect
import com.fendavo.feature.home.ui.HomeScreen
import com.fendavo.widgets.GenericErrorScreen

import kotlin.random.Random

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest

data class PersonalisationScreen(
    private val code: Int = -1,
    private val isVerifyingWithPriraDor: Boolean = false
) : Screen {
    /**
     * The key embeds code, so each code gives a distinct screen key, for example 42 gives
     * "personalisation42" and the default gives "personalisation-1". A replacement with a new code
     * is then a different screen with its own screen model.
     */
    override val key: ScreenKey = "personalisation$code"


    @Composable
    override fun Content() {
        val navigator = LocalNavigator.currentOrThrow
        val viewModel: PersonalisationViewModel = koinScreenModel()
        val uiState by viewModel.uiState.collectAsState()
        val fullScreenErrorState by viewModel.fullScreenErrorEffect
            .collectAsState(initial = UiError.NoUiError)
        val scope = rememberCoroutineScope()
        // Keyed on Unit, so it runs once per entry into composition, not on each recomposition.
        LaunchedEffect(key1 = Unit) {
            viewModel.verifyOtpWithPriraDor(isVerifyingWithPriraDor)
            viewModel.processEvent(PersonalisationScreenContract.Event.GetAllCohorts)
            // collectLatest never returns while the effect flow stays open, so it must come after
            // the one-time verify and cohort requests.
            viewModel.effect.collectLatest { effect ->
                when (effect) {
                    PersonalisationScreenContract.Effect.AccountCreated -> {
                        // replaceAll clears the back stack, so Back from home cannot return to
                        // onboarding.
                        navigator.replaceAll(HomeScreen())
                    }
                }
            }

        }
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
            PersonalisationScreenContent(state = uiState, onEvent = viewModel::processEvent)
            viewModel.HandleBaseUiComponents(enableLoader = true, enableSnackBar = true)

            // Drawn after the content in the Box, so the error screen sits on top of it.
            when (fullScreenErrorState) {
                is UiError.FullScreenError -> {
                    GenericErrorScreen(
                        message = (fullScreenErrorState as UiError.FullScreenError).message,
                        subMessage = (fullScreenErrorState as UiError.FullScreenError).subMessage
                    ) {
                        scope.launch {
                            viewModel.fullScreenErrorChannel.send(null)
                        }
                        // A fresh random code gives the reloaded screen a new key
                        navigator.replace(
                            PersonalisationScreen(
                                code = Random.nextInt(),
                                isVerifyingWithPriraDor = isVerifyingWithPriraDor
                            )
                        )
                    }
                }

                else -> {
                    //NOOP
                }


            }
        }


    }
}
