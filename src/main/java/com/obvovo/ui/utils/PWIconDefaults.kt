package com.obvovo.ui.utils

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Size comes before padding, so the padding eats into the fixed box. 24dp minus 4dp each side
 * leaves a 16dp glyph, 32dp leaves 20dp and 40dp leaves 24dp. Circle presets match the plain ones.
 */
internal object PWIconDefaults {

    /**
     * [Modifier] for a small icon.
     */
    val small = Modifier
        .size(24.dp)
        .padding(4.dp)

    /**
     * [Modifier] for a medium icon.
     */
    val medium = Modifier
        .size(32.dp)
        .padding(6.dp)

    /**
     * [Modifier] for a large icon.
     */
    val large = Modifier
        .size(40.dp)
        .padding(8.dp)

    /**
     * [Modifier] for a small circle icon.
     */
    val smallCircle = Modifier
        .size(24.dp)
        .padding(4.dp)

    /**
     * [Modifier] for a medium circle icon.
     */
    val mediumCircle = Modifier
        .size(32.dp)
        .padding(6.dp)

    /**
     * [Modifier] for a large circle icon.
     */
    val largeCircle = Modifier
        .size(40.dp)
        .padding(8.dp)
}
