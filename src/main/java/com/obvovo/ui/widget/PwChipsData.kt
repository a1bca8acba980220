package com.obvovo.ui.widget

import org.jetbrains.compose.resources.DrawableResource

/**
 * One chip of a chips group: its selection state, kind, icon and label.
 */
abstract class PwChipsData {
    abstract var isSelected: Boolean

    abstract fun chipType(): ChipType

    abstract fun icon(): DrawableResource

    abstract fun text(): String
}
