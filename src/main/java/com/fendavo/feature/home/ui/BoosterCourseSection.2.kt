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
 * Can only be placed inside a Column. The 10dp padding is part of the image's layout size, so it
 * adds space around the icon.
 */
internal val boosterCourseArrowLeft: @Composable ColumnScope.() -> Unit = {
    Image(
        painter = painterResource(Res.drawable.ic_arrow_left),
        contentDescription = "back",
        modifier = Modifier.padding(10.dp),
    )
}

/**
 * Right-hand twin of the left arrow, with the same 10dp padding so both arrows take up equal
 * space.
 */
internal val boosterCourseArrowRight: @Composable ColumnScope.() -> Unit = {
    Image(
        painter = painterResource(Res.drawable.ic_arrow_right),
        contentDescription = "back",
        modifier = Modifier.padding(10.dp),
    )
}
