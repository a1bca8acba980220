package com.fendavo.feature.detailbatch.presentation

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import com.obvovo.base.baseColor.localThemeColors
import renbezo.composeapp.generated.resources.Res
import renbezo.composeapp.generated.resources.ic_bg_1
import renbezo.composeapp.generated.resources.ic_circle_1
import renbezo.composeapp.generated.resources.ic_circle_2
import renbezo.composeapp.generated.resources.ic_circle_3
import renbezo.composeapp.generated.resources.ic_default_teacher
import org.jetbrains.compose.resources.painterResource

@Composable
fun IndividualTeacherBackground(index: Int, imageUrl: String){
    val secondary_yellow_50 = localThemeColors.current.secondaryColor.secondary_yellow_50
    val secondary_orange_50 = localThemeColors.current.secondaryColor.secondary_orange_50
    val secondary_violet_50 = localThemeColors.current.secondaryColor.secondary_violet_50
    val secondary_red_50 = localThemeColors.current.secondaryColor.secondary_red_50
    val secondary_blue_50 = localThemeColors.current.secondaryColor.secondary_blue_50
    val secondary_green_50 = localThemeColors.current.secondaryColor.secondary_green_50
    val secondary_yellow_300 = localThemeColors.current.secondaryColor.secondary_yellow_300
    val secondary_orange_300 = localThemeColors.current.secondaryColor.secondary_orange_300
    val secondary_violet_300 = localThemeColors.current.secondaryColor.secondary_violet_300
    val secondary_red_300 = localThemeColors.current.secondaryColor.secondary_red_300
    val secondary_blue_300 = localThemeColors.current.secondaryColor.secondary_blue_300
    val secondary_green_300 = localThemeColors.current.secondaryColor.secondary_green_300
    // Index must be non-negative: a negative index gives a negative remainder and fails the
    // lookup. Index 7 gives 7 % 6 = 1, so orange_50 with orange_300. Both lists are built once, at
    // first composition.
    val backgroundColorList = remember { listOf(secondary_yellow_50, secondary_orange_50, secondary_violet_50, secondary_red_50, secondary_blue_50, secondary_green_50) }
    // Keep the same hue order as backgroundColorList so each background pairs with its darker tint
    // of the same hue.
    val bgColorTintList = remember { listOf(secondary_yellow_300, secondary_orange_300, secondary_violet_300, secondary_red_300, secondary_blue_300, secondary_green_300) }

    // clip comes before background so the fill keeps the rounded corners. The fixed 84.dp height
    // is what fillMaxSize below fills.
    Box(
        modifier = Modifier.clip(shape = RoundedCornerShape(8.dp)).background(backgroundColorList[index % backgroundColorList.size]).height(84.dp),
        contentAlignment = Alignment.TopStart
    ){
        // Children draw in order, so the tinted pattern and circles sit behind the teacher image.
        Image(
            modifier = Modifier.fillMaxSize(),
            painter = painterResource(Res.drawable.ic_bg_1),
            contentDescription = "",
            colorFilter = ColorFilter.tint(bgColorTintList[index % bgColorTintList.size])
        )
        Image(
            modifier = Modifier.align(Alignment.TopStart),
            painter = painterResource(Res.drawable.ic_circle_1),
            contentDescription = "",
            colorFilter = ColorFilter.tint(bgColorTintList[index % bgColorTintList.size])
        )
        Image(
            modifier = Modifier.align(Alignment.BottomStart).padding(start = 15.dp),
            painter = painterResource(Res.drawable.ic_circle_2),
            contentDescription = "",
            colorFilter = ColorFilter.tint(bgColorTintList[index % bgColorTintList.size])
        )
        Image(
            modifier = Modifier.align(Alignment.BottomEnd),
            painter = painterResource(Res.drawable.ic_circle_3),
            contentDescription = "",
            colorFilter = ColorFilter.tint(bgColorTintList[index % bgColorTintList.size])
        )
        // Drawn last so it stays on top. If the URL fails to load, the default teacher drawable is
        // shown instead.
        AsyncImage(
            model = imageUrl,
            contentDescription = "teacher",
            modifier = Modifier.align(Alignment.Center),
            error = painterResource(Res.drawable.ic_default_teacher)
        )
    }
}
