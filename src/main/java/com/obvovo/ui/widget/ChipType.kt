/*
 * Five chip variants, one combining an icon with a dropdown.
 */
package com.obvovo.ui.widget

enum class ChipType {
    REMOVABLE, NORMAL, ICON, DROPDOWN, ICON_DROPDOWN
}
