package com.fendavo.feature.detailbatch.presentation

import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.VisibilityThreshold
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.spring
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.fendavo.util.conditional
import com.obvovo.base.baseColor.localThemeColors
import com.obvovo.base.baseText.localTextStyles
import com.obvovo.ui.pwText.PWCText
import renbezo.composeapp.generated.resources.Res
import renbezo.composeapp.generated.resources.ic_book
import org.jetbrains.compose.resources.painterResource

@Composable
fun SubjectBox(subjectName : String, isSelected: Boolean, onSubjectClicked : () -> Unit){
    val primary50 = localThemeColors.current.primaryColor.primary_50
    val primary200 = localThemeColors.current.primaryColor.primary_200
    val primary500 = localThemeColors.current.primaryColor.primary_500
    val grey100 = localThemeColors.current.greyPaletteColors.grey_100
    // The book icon sits lower in the circle while the subject is not selected
    val bookOffset = animateDpAsState(
        targetValue = if (isSelected) 0.dp else 12.dp,
        animationSpec = spring(
            dampingRatio = Spring.DampingRatioLowBouncy,
            stiffness = Spring.StiffnessLow,
            visibilityThreshold = Dp.VisibilityThreshold
        )
    )
    // Remembered so the same source survives recomposition. Passing indication = null removes the
    // press ripple from the whole column.
    val interactionSource = remember { MutableInteractionSource() }
    Column(
        modifier = Modifier.clickable(interactionSource = interactionSource, indication = null){
                onSubjectClicked()
        },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ){
        // The circle clip comes before the fills, so both backgrounds are round. The clip also
        // crops the book icon when it is offset 12.dp downward, so an unselected subject shows the
        // icon partly sunk below the rim.
        Box(
            contentAlignment = Alignment.TopStart,
            modifier =  Modifier
                .clip(CircleShape)
                .conditional(condition = isSelected) {
                    this
                        .background(
                            brush = Brush.horizontalGradient(
                                listOf(
                                    primary50,
                                    primary200

                                )
                            )
                        )
                }
                .conditional(condition = !isSelected) {
                    // isSelected and !isSelected never both hold, so exactly one fill (gradient or
                    // grey) is drawn.
                    background(color = grey100)
                }
                .size(58.dp),
        ){
            // The align(BottomCenter) call overrides the Box's TopStart alignment. The offset is
            // applied after alignment, so 0.dp rests the icon on the bottom edge.
            Image(
                painter = painterResource(Res.drawable.ic_book),
                contentDescription = "book",
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .offset(y = bookOffset.value)
            )
        }
        Spacer(
            modifier = Modifier.size(2.dp)
        )
        PWCText(
            modifier = Modifier.conditional(condition = isSelected) {
                // Clipping comes before the background so the fill has rounded corners. Padding
                // comes after it, so the 12.dp by 2.dp inset is inside the pill.
                this
                    .clip(RoundedCornerShape(6.dp))
                    .background(primary500)
                    .padding(horizontal = 12.dp, vertical = 2.dp)
            },
            text = subjectName,
            style = if(isSelected) localTextStyles.current.bodyTinySemiBold else localTextStyles.current.bodyTinyMedium,
            color = if(isSelected) localThemeColors.current.basicColor.color_FFFFFF
            else localThemeColors.current.textPaletteColors.body_text_2
        )
    }
}
