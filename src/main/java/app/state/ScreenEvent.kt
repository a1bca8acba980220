package app.state

/**
 * The events ScreenStateStore.publishEvent takes: seven flags and two payload holders.
 */
sealed class ScreenEvent {
    object FirstEvent : ScreenEvent()
    object SecondEvent : ScreenEvent()
    object ThirdEvent : ScreenEvent()
    object FourthEvent : ScreenEvent()
    object FifthEvent : ScreenEvent()
    object SixthEvent : ScreenEvent()
    object SeventhEvent : ScreenEvent()
    class PayloadEvent(val payload: Any?) : ScreenEvent()
    class AltPayloadEvent(val payload: Any?) : ScreenEvent()
}
