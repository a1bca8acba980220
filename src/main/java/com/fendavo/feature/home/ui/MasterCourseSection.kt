package com.fendavo.feature.home.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import renbezo.composeapp.generated.resources.Res
import renbezo.composeapp.generated.resources.ic_arrow_left
import renbezo.composeapp.generated.resources.ic_arrow_right
import org.jetbrains.compose.resources.painterResource

/**
 * Can only be placed inside a Column. The 10dp padding counts toward the image's size, so it
 * widens the space around the icon.
 */
internal val masterCourseArrowLeft: @Composable ColumnScope.() -> Unit = {
    Image(
        painter = painterResource(Res.drawable.ic_arrow_left),
        contentDescription = "back",
        modifier = Modifier.padding(10.dp),
    )
}

/**
 * Mirrors the left arrow with the same 10dp padding, so both arrows stay the same size.
 */
internal val masterCourseArrowRight: @Composable ColumnScope.() -> Unit = {
    Image(
        painter = painterResource(Res.drawable.ic_arrow_right),
        contentDescription = "back",
        modifier = Modifier.padding(10.dp),
    )
}
