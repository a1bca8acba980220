package com.fendavo.feature.home.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import com.obvovo.base.baseColor.localThemeColors
import com.obvovo.base.baseText.localTextStyles
import com.obvovo.ui.pwText.PWCText

// Card telling the user that their class was cancelled.
@Composable
fun ClassCancelled(
    modifier: Modifier = Modifier
){
    // Clip comes before background so the red fill follows the 12dp corners, and padding comes
    // after so the fill covers the inset area. The caller's modifier runs first, so anything it
    // adds sits outside the card.
    Column(
        modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(12.dp))
            .background(localThemeColors.current.secondaryColor.secondary_red_50)
            .padding(
                vertical = 6.dp,
                horizontal = 14.dp,
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ){
        PWCText(
            text = "Your class got cancelled!",
            color = localThemeColors.current.secondaryColor.secondary_red_700,
            style = localTextStyles.current.bodyRegSemiBold
        )
        // Arrangement.Top adds no gap between children, so this Spacer is the only space between
        // the two lines.
        Spacer(modifier = Modifier.size(2.dp))

        PWCText(
            text = "We'll provide more details soon.",
            color = localThemeColors.current.secondaryColor.secondary_red_700,
            style = localTextStyles.current.bodySmallMedium
        )
    }
}
