package app.ui.component

/** The two looks of AppButton. */
enum class ButtonStyle {
    Filled,
    Outlined
}
