/*
 * Holds one LiveData per kind of screen event in a process-wide singleton and exposes each one
 * read-only. publishEvent routes each ScreenEvent to the LiveData it sets. Flags are only ever set
 * to true here and never reset, so LiveData hands that last true to every observer that attaches
 * later. Both payload event types write the same payload holder.
 */
package app.state

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

object ScreenStateStore {
    /**
     * These backing fields are private and mutable. Only publishEvent writes them, and observers
     * get them through the read-only getters below.
     */
    private val firstEventFlag = MutableLiveData<Boolean>()

    /**
     * Keeps the most recent payload from either PayloadEvent or AltPayloadEvent, and it may be
     * null.
     */
    private val payloadState = MutableLiveData<Any?>()

    private val secondEventFlag = MutableLiveData<Boolean>()

    private val thirdEventFlag = MutableLiveData<Boolean>()

    private val fourthEventFlag = MutableLiveData<Boolean>()

    private val fifthEventFlag = MutableLiveData<Boolean>()

    private val sixthEventFlag = MutableLiveData<Boolean>()

    private val seventhEventFlag = MutableLiveData<Boolean>()

    val seventhEventFlagData:LiveData<Boolean>
        get() = seventhEventFlag

    val fourthEventFlagData:LiveData<Boolean>
        get() = fourthEventFlag

    val payloadStateData:LiveData<Any?>
        get() = payloadState

    val sixthEventFlagData:LiveData<Boolean>
        get() = sixthEventFlag

    val secondEventFlagData:LiveData<Boolean>
        get() = secondEventFlag

    val firstEventFlagData:LiveData<Boolean>
        get() = firstEventFlag

    val thirdEventFlagData:LiveData<Boolean>
        get() = thirdEventFlag

    val fifthEventFlagData:LiveData<Boolean>
        get() = fifthEventFlag

    /**
     * Assigning value is a LiveData setValue, so callers must be on the main thread.
     */
    fun publishEvent(eventToPublish:ScreenEvent){
        when(eventToPublish){
            is ScreenEvent.AltPayloadEvent -> payloadState.value = eventToPublish.payload
            is ScreenEvent.FifthEvent -> fifthEventFlag.value = true
            is ScreenEvent.FirstEvent -> firstEventFlag.value = true
            is ScreenEvent.FourthEvent -> fourthEventFlag.value = true
            is ScreenEvent.PayloadEvent -> payloadState.value = eventToPublish.payload
            // These two branches match by equality instead of with is.
            ScreenEvent.SeventhEvent -> seventhEventFlag.value = true
            ScreenEvent.SixthEvent -> sixthEventFlag.value = true
            is ScreenEvent.SecondEvent -> secondEventFlag.value = true
            is ScreenEvent.ThirdEvent -> thirdEventFlag.value = true
        }
    }
}
