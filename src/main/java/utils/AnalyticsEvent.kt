package utils

/** The subscription plan screen's taps that are logged, with the name each log carries. */
enum class AnalyticsEvent(val eventName: String) {
    CLOSE("close"),
    START_TRIAL_BTN("start_trial_btn"),
    RESUBSCRIBE_BTN("resubscribe_btn"),
    PLAN("plan"),
    PAYMENT_DIALOG_SUBSCRIBE_BTN("payment_dialog_subscribe_btn"),
    PAYMENT_DIALOG_CANCEL("payment_dialog_cancel"),
}
