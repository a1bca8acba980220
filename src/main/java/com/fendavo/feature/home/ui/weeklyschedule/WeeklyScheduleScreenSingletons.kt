/*
 * Keeps the weekly schedule screen's title text and back icon as composable lambdas, created once
 * when the object is first accessed and then shared by every caller.
 */
package com.fendavo.feature.home.ui.weeklyschedule

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import com.obvovo.base.baseText.localTextStyles
import com.obvovo.ui.pwText.PWCText
import renbezo.composeapp.generated.resources.ic_back
import org.jetbrains.compose.resources.painterResource
import renbezo.composeapp.generated.resources.Res

internal object WeeklyScheduleScreenSingletons {
    val weeklyScheduleTitle: @Composable (() -> Unit) = {
        PWCText(text = "Weekly Schedule", style = localTextStyles.current.subBold)
    }
    /**
     * "Back" is passed as the image's content description, which accessibility services read out.
     */
    val backIcon: @Composable (() -> Unit) = {
        Image(painterResource(Res.drawable.ic_back), "Back")
    }
}
