package com.fendavo.feature.detailbatch.presentation

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.unit.dp
import com.fendavo.core.uiComponents.CjrCircularIndicator
import com.fendavo.widgets.WebView
import com.obvovo.base.baseColor.localThemeColors
import com.obvovo.base.baseText.localTextStyles
import com.obvovo.ui.pwText.PWCText

/**
 * A card that shows a value in bold above its smaller title.
 */
@Composable
fun IndividualOverView(content: String, contentTitle: String){
    // The clip comes before the background, so the gradient is cut to the same 12dp corners as the
    // border.
    Column(
        modifier = Modifier
            .clip(RoundedCornerShape(12.dp))
            .border(
                BorderStroke(
                    1.dp, localThemeColors.current.secondaryColor.secondary_blue_200
                ), RoundedCornerShape(12.dp)
            )
            .background(
                Brush.verticalGradient(
                    listOf(
                        localThemeColors.current.secondaryColor.secondary_blue_25,
                        localThemeColors.current.secondaryColor.secondary_blue_200
                    )
                )
            )
            .padding(horizontal = 10.dp, vertical = 14.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        PWCText(
            text = content,
            color = localThemeColors.current.secondaryColor.secondary_blue_500,
            style = localTextStyles.current.h4Bold,
        )

        // Keeps a fixed 2dp gap between the value and its title.
        Spacer(Modifier.size(2.dp))

        PWCText(
            text = contentTitle,
            style = localTextStyles.current.bodySmallSemiBold
        )
    }
}

@Composable
fun BatchDetailExtraInfo(
    html: String
){
    // Starts true so the spinner shows before the WebView reports its first loading state.
    val isLoading = remember { mutableStateOf(true) }

    Box(
        contentAlignment = Alignment.TopStart
    ) {
        if (isLoading.value) {
            CjrCircularIndicator(Modifier.align(Alignment.Center))
        }
        WebView(
            htmlContent = getHTML(html.trimIndent()),
            modifier = Modifier.fillMaxWidth(),
            isUrl = false,
            isLoading = { isLoading.value = it }
        )
    }
}

// Keeps the content inside the JavaScript template literal it is placed in
private fun escapeForTemplateLiteral(content: String) = content
    .replace("\\", "\\\\")
    .replace("`", "\\`")
    .replace("\${", "\\\${")
    .replace("</", "<\\/")

/**
 * Builds a full page that fills the content div from a script. The script sits after the body so
 * the div already exists when it runs. The escaped content goes into a backtick literal and is
 * then parsed as HTML by innerHTML.
 */
fun getHTML(content: String) = """
        <!DOCTYPE html>
        <html lang="en">
        <head>
            <meta charset="UTF-8">
            <meta name="viewport" content="width=device-width, initial-scale=1.0">
            <style>
                body {
                    font-family: 'Reddit Sans', sans-serif;
                }
            </style>
            <link href="https://fonts.googleapis.com/css2?family=Reddit+Sans:wght@400;700&display=swap" rel="stylesheet">
        </head>
        <body>
            <div id="content"></div>
        </body>
        <script>
            const rawHtmlString = `${escapeForTemplateLiteral(content)}`;
            const contentDiv = document.getElementById('content');
            contentDiv.innerHTML = rawHtmlString;
        </script>
        </html>
    """.trimIndent()
