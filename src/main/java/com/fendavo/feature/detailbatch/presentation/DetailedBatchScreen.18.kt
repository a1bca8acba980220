package com.fendavo.feature.detailbatch.presentation

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import com.fendavo.feature.home.ui.domain.model.Syllabus
import com.obvovo.base.baseColor.LocalThemeColors
import com.obvovo.ui.pwText.PWCText
import renbezo.composeapp.generated.resources.Res
import renbezo.composeapp.generated.resources.ic_download
import renbezo.composeapp.generated.resources.ic_eye
import renbezo.composeapp.generated.resources.ic_pdf
import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.painterResource

// This file holds part of the screen's top-level functions. This part draws one
// syllabus row with a subject name and view and download actions.
@Composable
fun IndividualSyllabus(
    syllabus: Syllabus,
    onViewClicked: () -> Unit,
    onDownloadClicked: () -> Unit
) = SubjectSyllabusComponent(syllabus.subjectName, Res.drawable.ic_pdf, onViewClicked, onDownloadClicked)

// The same row by its title and icon; every syllabus of this version is a PDF.
@Composable
fun SubjectSyllabusComponent(
    syllabusTitle: String,
    syllabusIcon: DrawableResource,
    onViewPdfClicked: () -> Unit,
    onDownloadClicked: () -> Unit
) {
    // Modifier order matters here: clip comes first so anything drawn inside keeps the 12dp
    // corners, and padding comes last so the content sits 10dp inside the border.
    Row(
        modifier = Modifier.clip(RoundedCornerShape(12.dp)).border(
            BorderStroke(1.dp, LocalThemeColors.current.pwStrokeColor.strokeLight),
            shape = RoundedCornerShape(12.dp)
        ).fillMaxWidth().padding(10.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(syllabusIcon),
            contentDescription = "pdf"
        )
        Spacer(modifier = Modifier.size(10.dp))
        // weight(1f) gives the name all width left after the fixed icons and spacers, so a long
        // subject name never pushes the two action buttons off the row's end.
        Column(
            verticalArrangement = Arrangement.Top,
            modifier = Modifier.weight(1f),
            horizontalAlignment = Alignment.Start
        ) {
            PWCText(
                text = syllabusTitle
            )
        }
        // Border, size and clickable all apply to the 36dp box; padding(8.dp) comes last, so only
        // the drawn icon shrinks to 20dp (36 - 2 × 8) while the whole box stays tappable.
        Image(
            painter = painterResource(Res.drawable.ic_eye),
            contentDescription = "view",
            modifier = Modifier.border(
                BorderStroke(1.dp, LocalThemeColors.current.greyPaletteColors.grey_10),
                shape = RoundedCornerShape(10.dp)
            ).size(36.dp).clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(),
                onClick = onViewPdfClicked
            ).padding(8.dp)
        )
        Spacer(modifier = Modifier.size(6.dp))
        // Each action has its own remembered interaction source, so pressing one button never
        // shows ripple state on the other.
        Image(
            painter = painterResource(Res.drawable.ic_download),
            contentDescription = "view",
            modifier = Modifier.border(
                BorderStroke(1.dp, LocalThemeColors.current.greyPaletteColors.grey_10),
                shape = RoundedCornerShape(10.dp)
            ).size(36.dp).clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(),
                onClick = onDownloadClicked
            ).padding(8.dp)
        )
    }
}
