package com.fendavo.feature.home.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import com.obvovo.base.baseColor.localThemeColors
import com.obvovo.base.baseText.localTextStyles
import com.obvovo.ui.pwText.PWCText

// A cancelled status wins over the tag; otherwise the tag picks the mode.
fun getClassMode(tag: String, status: String): ClassMode = when {
    // The status must equal "CANCELED" exactly, case included, and it is checked first so it
    // overrides any tag.
    status == "CANCELED" -> ClassMode.CANCELED
    // Tags are compared exactly with each mode's string form; any other tag, including an empty
    // one, becomes UPCOMING.
    tag == ClassMode.LIVE.toString() -> ClassMode.LIVE
    tag == ClassMode.ENDED.toString() -> ClassMode.ENDED
    else -> ClassMode.UPCOMING
}

@Composable
fun SubjectName(subjectName :String){
    val textStyle = localTextStyles.current.bodyRegSemiBold
    val textColor = localThemeColors.current.secondaryColor.secondary_blue_600
    // Modifier order matters: clip comes before background so the fill has rounded corners, and
    // padding comes after it so the fill also covers the padding.
    PWCText(
        text = subjectName,
        color = textColor,
        style = textStyle,
        modifier = Modifier
            .clip(RoundedCornerShape(6.dp))
            .background(localThemeColors.current.secondaryColor.secondary_blue_50)
            .padding(horizontal = 10.dp, vertical = 4.dp)
    )
}
