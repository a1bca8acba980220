/*
 * Shows a centered notice that there is no connection: an image, a heading, a hint line and fixed
 * spacers, plus an optional retry button. The button asks the injected ConnectionObserver at click
 * time. It calls onRetry only while connected, and otherwise shows the same no-connection text in
 * a snackbar. The caller decides what retrying means.
 */
package com.evdaren.core.ui.widgets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.evdaren.core.MR
import com.evdaren.core.ui.VSpacer
import com.evdaren.core.ui.common.AppSnackBar
import com.evdaren.core.ui.values.colors.LColor
import com.evdaren.core.ui.values.dimension.LDimen
import com.evdaren.core.ui.values.fontstyles.LTexts
import com.evdaren.core.ui.widgets.pwbuttons.ButtonSize
import com.evdaren.core.ui.widgets.pwbuttons.ButtonType
import com.evdaren.core.ui.widgets.pwbuttons.PWCButton
import com.evdaren.core.ui.widgets.pwtext.PWCText
import com.evdaren.core.utils.ConnectionObserver

import dev.icerock.moko.resources.compose.stringResource

import org.koin.compose.koinInject

@Composable
fun PwNoInternetUi(
    modifier: Modifier = Modifier,
    showRetry: Boolean = false,
    onRetry: () -> Unit = {},
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = LDimen.dp16, vertical = LDimen.dp24),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Both values are read during composition because stringResource is composable and cannot
        // be called inside the onClick lambda. The lambda then captures them.
        val observer = koinInject<ConnectionObserver>()
        val noInternetStr = stringResource(MR.strings.no_internet_conn)

        Image(
            image = MR.images.ic_network_no_internet
        )
        VSpacer(height = LDimen.dp16)

        // This heading uses the same string resource that the retry button later shows in the
        // snackbar.
        PWCText(
            text = MR.strings.no_internet_conn,
            color = LColor.textPaletteColors.heading_AAA,
            style = LTexts.subSemiBold
        )
        VSpacer(height = LDimen.dp8)

        PWCText(
            text = MR.strings.please_check_conn,
            color = LColor.textPaletteColors.heading_AAA,
            style = LTexts.bodySmallMedium
        )
        VSpacer(height = LDimen.dp16)

        // With the default showRetry of false, the column ends with the 16dp spacer and offers no
        // action.
        if (showRetry) {
            // While offline, a click never reaches onRetry. It only shows the snackbar, so a retry
            // runs only after the observer reports a connection.
            PWCButton(
                type = ButtonType.PRIMARY,
                size = ButtonSize.SMALL,
                buttonColor = LColor.greyPaletteColors.grey_900,
                text = "Retry",
                onClick = {
                    if (observer.isConnected()) onRetry()
                    else AppSnackBar.showSnackBar(noInternetStr)
                },
            )
        }
    }
}
