/*
 * Renders a scrollable list of homework attachments, each shown as a bordered row with a PDF icon,
 * the topic text and two tappable icons for viewing and downloading. AttachmentsContent walks the
 * list lazily and binds each row's parameterless callbacks to its own: view passes only the
 * attachmentId string upward, while download passes the whole HomeWork. A row keeps no state
 * beyond its remembered interaction sources, and every action goes back to the caller.
 */
package com.fendavo.core.screens

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import com.fendavo.feature.home.ui.domain.model.HomeWork
import com.obvovo.base.baseColor.LocalThemeColors
import com.obvovo.ui.pwText.PWCText
import renbezo.composeapp.generated.resources.Res
import renbezo.composeapp.generated.resources.ic_download
import renbezo.composeapp.generated.resources.ic_eye
import renbezo.composeapp.generated.resources.ic_pdf
import org.jetbrains.compose.resources.painterResource

@Composable
fun AttachmentsContent(
    attachments: List<HomeWork>,
    onViewClicked: (String) -> Unit,
    onDownloadClicked: (HomeWork) -> Unit
) {
    // The whole list gets 12dp of horizontal and 8dp of vertical padding, and 12dp separates
    // consecutive rows; an empty list produces no rows.
    LazyColumn(
        contentPadding = PaddingValues(horizontal = 12.dp, vertical = 8.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        // No key is given, so each row's remembered state follows its position in the list rather
        // than the HomeWork it shows.
        items(attachments) { homeWork ->
            IndividualAttachment(
                homeWork = homeWork,
                onViewClicked = { onViewClicked.invoke(homeWork.attachmentId) },
                onDownloadClicked = { onDownloadClicked.invoke(homeWork) }
            )
        }
    }
}

@Composable
fun IndividualAttachment(
    homeWork: HomeWork,
    onViewClicked: () -> Unit,
    onDownloadClicked: () -> Unit
) {
    // The clip and the border use the same 12dp shape, and padding comes last, so the 10dp inset
    // sits inside the drawn border.
    Row(
        modifier = Modifier
            .clip(RoundedCornerShape(12.dp))
            .border(
                border = BorderStroke(
                    width = 1.dp,
                    color = LocalThemeColors.current.pwStrokeColor.strokeLight
                ),
                shape = RoundedCornerShape(12.dp)
            )
            .fillMaxWidth()
            .padding(10.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(painter = painterResource(Res.drawable.ic_pdf), "pdf")
        Spacer(Modifier.size(10.dp))
        // weight(1f) gives the topic column all the width left over by the fixed icons, which
        // pushes the view and download buttons to the row's right edge.
        Column(modifier = Modifier.weight(1f)) {
            PWCText(text = homeWork.topic)

        }
        // Remembering the source keeps the same instance across recompositions, so the ripple's
        // press state survives them.
        val viewInteraction = remember {
            MutableInteractionSource()
        }
        // Modifier order matters here: the border and the clickable area both cover the full 36dp
        // box, and the padding applied afterwards shrinks the drawn icon to 36 - 2×8 = 20dp inside
        // it.
        Image(
            painter = painterResource(Res.drawable.ic_eye),
            contentDescription = "view",
            modifier = Modifier.border(
                border = BorderStroke(
                    width = 1.dp,
                    color = LocalThemeColors.current.greyPaletteColors.grey_10
                ),
                shape = RoundedCornerShape(10.dp)
            ).size(36.dp)
                .clickable(
                    interactionSource = viewInteraction,
                    indication = ripple(),
                    onClick = onViewClicked
                )
                .padding(8.dp)
        )
        Spacer(Modifier.size(6.dp))
        // The download icon has its own interaction source, so pressing it does not ripple the
        // view button.
        val downloadInteraction = remember {
            MutableInteractionSource()
        }
        Image(
            painter = painterResource(Res.drawable.ic_download),
            contentDescription = "download",
            modifier = Modifier
                .border(
                    border = BorderStroke(
                        width = 1.dp,
                        color = LocalThemeColors.current.greyPaletteColors.grey_10
                    ),
                    shape = RoundedCornerShape(10.dp)
                ).size(36.dp)
                .clickable(
                    interactionSource = downloadInteraction,
                    indication = ripple(),
                    onClick = onDownloadClicked
                ).padding(8.dp)
        )
    }
}
