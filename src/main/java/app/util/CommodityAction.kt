package app.util

/** What the user did on a reward commodity's detail screen, as the analytics event names it. */
enum class CommodityAction(val value: String) {
    ADD_ADDRESS("ADD_ADDRESS"),
    PAY_NOW("PAY_NOW"),
    WA_CONNECT("WA_CONNECT"),
    OTHER_CTA("OTHER_CTA"),
}
