/*
 * Models the closed set of bottom sheet button layouts; each case carries its label text and click
 * callbacks, which default to doing nothing, so a `when` over the cases can cover every one.
 */
package com.obvovo.ui.pwBottomSheets

sealed class BottomSheetButtonType {
    class PrimaryOnly(
        val primaryText: String,
        val onPrimaryClick: () -> Unit = {},
    ) : BottomSheetButtonType()

    class SecondaryOnly(
        val secondaryText: String,
        val onSecondaryClick: () -> Unit = {},
    ) : BottomSheetButtonType()

    /**
     * PrimaryLeft and PrimaryRight have identical fields; only the subclass tells them apart, so
     * consumers must check the type.
     */
    class PrimaryLeft(
        val primaryText: String,
        val secondaryText: String,
        val onPrimaryClick: () -> Unit = {},
        val onSecondaryClick: () -> Unit = {},
    ) : BottomSheetButtonType()

    class PrimaryRight(
        val primaryText: String,
        val secondaryText: String,
        val onPrimaryClick: () -> Unit = {},
        val onSecondaryClick: () -> Unit = {},
    ) : BottomSheetButtonType()
}
