@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.fendavo.feature.detailbatch.presentation

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.fendavo.core.uiComponents.NoContentAvailable
import com.fendavo.feature.detailbatch.domain.model.TeacherDetail
import com.fendavo.feature.home.ui.domain.model.Teacher
import com.obvovo.base.baseColor.LocalThemeColors
import com.obvovo.base.baseText.LocalTextStyles
import com.obvovo.ui.pwText.PWCText
import com.obvovo.ui.utils.PWCBottomSheet

@Composable
fun TeachersSection(
    showBottomSheet: Boolean,
    teachers: List<Teacher>,
    teacherDetail: TeacherDetail?,
    onTeacherClicked: (Teacher) -> Unit,
    onBottomSheetDismiss: () -> Unit
) {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        // An empty list shows the placeholder instead of an empty grid.
        if (teachers.isEmpty()) {
            NoContentAvailable()
        } else {
            // Adaptive fits as many columns of at least 160.dp as the width allows. For example,
            // 360.dp with 12.dp spacing gives two columns.
            LazyVerticalGrid(
                columns = GridCells.Adaptive(minSize = 160.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp),
                horizontalArrangement = Arrangement.spacedBy(12.dp),
            ) {
                // The index is the teacher's position in the list and is passed to both the
                // background and the subject row.
                itemsIndexed(teachers) { index, teacher ->
                    IndividualTeacher(
                        index = index,
                        teacher = teacher,
                        onClick = {
                            onTeacherClicked(teacher)
                        }
                    )
                }
            }
        }
    }

    // This sits outside the Box, so the sheet depends only on showBottomSheet and can open even
    // when the teacher list is empty. teacherDetail may still be null while it is shown, and it is
    // passed on as is.
    if (showBottomSheet) {
        PWCBottomSheet(onDismiss = onBottomSheetDismiss) {
            TeacherDetailsContent(
                teacherDetail = teacherDetail
            )
        }
    }
}

@Composable
fun IndividualTeacher(
    index: Int,
    teacher: Teacher,
    onClick: () -> Unit
) {
    // The clip comes before clickable, so the ripple stays inside the 12.dp rounded corners. The
    // border uses the same radius so its outline matches the clipped shape.
    Column(
        modifier = Modifier
            .clip(shape = RoundedCornerShape(12.dp))
            .border(
                border = BorderStroke(
                    width = 1.dp,
                    color = LocalThemeColors.current.pwStrokeColor.strokeLight
                ),
                shape = RoundedCornerShape(12.dp)
            )
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(),
                onClick = onClick
            )
            .padding(8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        IndividualTeacherBackground(
            index = index,
            imageUrl = teacher.image
        )

        Spacer(modifier = Modifier.height(8.dp))

        // maxLines = 1 keeps each name on a single line.
        PWCText(
            modifier = Modifier.fillMaxWidth(),
            text = teacher.name,
            style = LocalTextStyles.current.bodyRegSemiBold,
            align = TextAlign.Center,
            maxLines = 1
        )

        Spacer(modifier = Modifier.size(4.dp))

        TeacherSubject(
            index = index,
            subjectName = teacher.subject
        )
    }
}
