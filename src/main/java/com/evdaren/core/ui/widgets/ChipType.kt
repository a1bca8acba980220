/*
 * Names five chip variants, including combined icon and dropdown.
 */
package com.evdaren.core.ui.widgets

enum class ChipType{
    REMOVABLE,
    NORMAL,
    ICON,
    DROPDOWN,
    ICON_DROPDOWN
}
