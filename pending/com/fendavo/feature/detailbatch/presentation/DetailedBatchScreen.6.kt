/*
 * Renders a study room layout as a horizontal split: a quarter-width scrolling column of subject
 * cards under a header, a vertical divider, and an adaptive grid whose cells are added by
 * studyRoomGridContent. A tap on a subject card only reports that subject through
 * onSubjectSelected; the caller must pass it back in as subject before the highlight, the header
 * text and the schedule filter change. The grid gets the schedule narrowed to that subject, plus
 * the unfiltered state list, the slot status and the callbacks unchanged.
 */
package com.fendavo.feature.detailbatch.presentation

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Groups
import androidx.compose.material.icons.filled.School
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.Typography
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.fendavo.feature.detailbatch.domain.model.Chapter
import com.fendavo.feature.home.ui.domain.model.HomeWork
import com.fendavo.feature.home.ui.domain.model.IndividualSchedule
import com.fendavo.feature.home.ui.domain.model.Subject
import com.fendavo.feature.slot.presentation.SlotStatus
import com.obvovo.base.baseColor.LocalThemeColors
import fendavo.composeapp.generated.resources.Res
import fendavo.composeapp.generated.resources.all
import org.jetbrains.compose.resources.stringResource

// Subject list on the left, a vertical divider, and the chapter grid on the right.
@Composable
fun StudyRoomContent(
    isExpanded: Boolean,
    subject: Subject?,
    subjects: List<Subject>,
    chapters: List<Chapter>,
    weeklySchedule: SnapshotStateList<IndividualSchedule>,
    onSubjectSelected: (Subject) -> Unit,
    onChapterClicked: (Chapter) -> Unit,
    onAttachmentClick: (List<HomeWork>) -> Unit,
    onEvent: (DetailedBatchContract.Event) -> Unit,
    slotStatus: SlotStatus
) {
    // Schedule entries of the selected subject, or all entries when none is selected
    val filteredSchedule = remember(subject, weeklySchedule.toList()) {
        // Recomputed when the subject or the entries of weeklySchedule change; the result is a
        // plain list copy, not a state list.
        weeklySchedule.filter {
            // A null subject keeps every entry; with a subject whose subjectId is 3, only entries
            // whose subjectId is 3 remain.
            subject == null || it.subjectId == subject.subjectId
        }
    }

    // The subject column takes a quarter of the Row's maximum width, so an 800dp-wide row gives it
    // 200dp. The divider and the grid column are laid out in what is left.
    Row (modifier = Modifier.fillMaxWidth()) {
            // The list holds two fixed items, the header and the label, followed by one card per
            // subject, all centred horizontally with 12dp between them.
            LazyColumn(
                modifier = Modifier.fillMaxWidth(0.25f).fillMaxHeight(),
                contentPadding = PaddingValues(horizontal = 6.dp, vertical = 18.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                item {
                    // The header stacks the icon row over the selected subject's name. The name is
                    // uppercased, or replaced by the localized "all" string when subject is null,
                    // and cut to one line with an ellipsis.
                    Column {
                        // Section header icon
                        Row(
                            verticalAlignment = Alignment.CenterVertically,
                            horizontalArrangement = Arrangement.spacedBy(6.dp)
                        ) {
                            // The icon is smaller when isExpanded is true (24dp) and larger when
                            // it is false (32dp).
                            Icon(
                                imageVector = Icons.Filled.Groups,
                                contentDescription = "Subject",
                                tint = LocalThemeColors.current.greyPaletteColors.grey_400,
                                modifier = Modifier.size(if(isExpanded) 24.dp else 32.dp)
                            )
                        }

                        // Selected Subject Display
                        Text(
                            text = subject?.subjectName?.uppercase() ?: stringResource(Res.string.all),
                            style = Typography().titleSmall.copy(
                                fontWeight = FontWeight.Bold
                            ),
                            color = LocalThemeColors.current.offWhiteColors.off200,
                            maxLines = 1,
                            overflow = TextOverflow.Ellipsis
                        )
                    }
                }

                // A fixed label placed between the header and the subject cards.
                item {
                    Text(
                        text = "Available Slots",
                        style = Typography().titleMedium,
                        color = LocalThemeColors.current.greyPaletteColors.grey_200,
                    )
                }

                // Selection is decided by comparing subjectId, not instance identity, so a card
                // stays highlighted even after the caller rebuilds the Subject objects. With no
                // selected subject the comparison is against null, so a card with a non-null id is
                // not highlighted.
                items(subjects) { item ->
                    val isSelected = item.subjectId == subject?.subjectId
                    // Only the border colour marks selection (primary versus grey_100), and the
                    // container is transparent. A click does nothing except forward the card's
                    // subject.
                    Card(
                        shape = RoundedCornerShape(8.dp),
                        colors = CardDefaults.cardColors(containerColor = Color.Transparent),
                        border = BorderStroke(
                            1.dp,
                            if (isSelected) LocalThemeColors.current.primaryColors.primary else LocalThemeColors.current.greyPaletteColors.grey_100
                        ),
                        modifier = Modifier
                            .padding(horizontal = 0.dp)
                            .fillMaxSize()
                            .padding(vertical = 1.dp)
                            .graphicsLayer {
                                // The shadow is drawn by the graphics layer rather than by card
                                // elevation, and toPx converts the 2dp using the layer's density.
                                shadowElevation = 2.dp.toPx()
                                // The layer's shape matches the card's 8dp corners, so the shadow
                                // outline follows the rounded border.
                                shape = RoundedCornerShape(8.dp)
                                // With clip false, the shape only outlines the shadow and the
                                // card's contents are not cut to it.
                                clip = false
                            },
                        onClick = {
                            onSubjectSelected(item)
                        },
                    ) {
                        // Inside each card, a school icon is followed by the subject name in upper
                        // case, with 12dp padding and spacing.
                        Row (
                            modifier = Modifier
                                .fillMaxSize()
                                .padding(12.dp),
                            verticalAlignment = Alignment.CenterVertically,
                            horizontalArrangement = Arrangement.spacedBy(12.dp)
                        ) {
                            Icon(
                                modifier = Modifier
                                    .size(28.dp),
                                imageVector = Icons.Default.School,
                                contentDescription = "Room",
                                tint = LocalThemeColors.current.offWhiteColors.off200,
                            )
                            Text(
                                item.subjectName.uppercase(),
                                style = Typography().bodyMedium,
                                color = LocalThemeColors.current.offWhiteColors.off200
                            )
                        }
                    }
                }

            }

            // Divider
            VerticalDivider(
                modifier = Modifier.fillMaxHeight(),
                thickness = 1.dp,
                color = LocalThemeColors.current.greyPaletteColors.grey_100
            )

            // Chapters grid
            Column(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
            ) {
                // Adaptive(250.dp) fits as many columns as allow each to be at least 250dp wide.
                // On a 600dp width with 10dp spacing that gives 2 columns of 295dp. weight(1f)
                // lets the grid take the Column's remaining height.
                LazyVerticalGrid(
                    columns = GridCells.Adaptive(250.dp),
                    modifier = Modifier.weight(1f),
                    contentPadding = PaddingValues(horizontal = 0.dp, vertical = 8.dp),
                    verticalArrangement = Arrangement.spacedBy(10.dp),
                    horizontalArrangement = Arrangement.spacedBy(10.dp)
                ) {
                    // Arguments are passed by position, so their order must match the helper's
                    // parameter list. The helper gets both filteredSchedule and the full
                    // weeklySchedule state list. Passing this hands it the grid's LazyGridScope,
                    // so the items it declares become cells of this grid.
                    studyRoomGridContent(isExpanded, subject, filteredSchedule, chapters, slotStatus, onEvent, weeklySchedule, onAttachmentClick, onChapterClicked, this)

                }

            }

        }
}
