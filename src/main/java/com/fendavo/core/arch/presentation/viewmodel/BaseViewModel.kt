package com.fendavo.core.arch.presentation.viewmodel

import cafe.adriel.voyager.core.model.ScreenModel
import com.fendavo.core.arch.presentation.UiError
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/**
 * A base ViewModel class that provides a structure for state and event handling.
 *
 * This class can be customized if needed.
 */
abstract class BaseViewModel<STATE, EVENT, EFFECT>:ScreenModel {

    /**
     * Holds the initial state for the ViewModel.
     */
    abstract fun getInitialState(): STATE

    /**
     * Runs while the base class is being built, before subclass fields are set. So getInitialState
     * must not read subclass state; a constant is safe to read here.
     */
    private val _uiState : MutableStateFlow<STATE> = MutableStateFlow(getInitialState())
    /**
     * Represents the current UI state of the application.
     */
    val uiState: StateFlow<STATE> = _uiState.asStateFlow()


    /**
     * Effects are buffered, not replayed. Each one goes to a single collector, and send suspends
     * only when the buffer is full.
     */
    private val _effect : Channel<EFFECT> = Channel(Channel.BUFFERED)

    /**
     * Represents the effect that needs to be applied to the UI state.
     */
    val effect : Flow<EFFECT> = _effect.receiveAsFlow()


    /**
     * Processes the given UI event.
     *
     * @param event The UI event to process.
     */
    abstract fun processEvent(event: EVENT)

    /**
     * Updates the current UI state based on the provided reducer function.
     *
     * @param reducer A function that calculates the new state based on the current state.
     */
    fun setState(reducer: STATE.() -> STATE) = _uiState.update(reducer)



    /**
     * Sends an effect to be applied to the UI state.
     *
     * @param effect The effect to send.
     */
    suspend fun sendEffect(effect: EFFECT) = _effect.send(effect)

    /**
     * Loader, snackbar messages and full-screen error of the screen; set and read through the
     * functions in viewmodel.extensions.
     */
    internal val loading = MutableStateFlow(false)
    internal val snackbarMessages = Channel<String>(Channel.BUFFERED)
    internal val fullScreenErrors = Channel<UiError?>(Channel.CONFLATED)
}
