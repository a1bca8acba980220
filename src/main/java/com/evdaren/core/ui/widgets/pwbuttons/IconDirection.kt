package com.evdaren.core.ui.widgets.pwbuttons

/**
 * Enum representing the direction of an icon relative to another element.
 */
enum class IconDirection {
    /**
     * Represents an icon placed at the start position.
     */
    Start,

    /**
     * Represents an icon placed at the end position.
     */
    End
}
