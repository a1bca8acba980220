/*
 * Draws the class rating sheet. It shows five star images, a label for the chosen rating,
 * toggleable reason chips, a free-text field and a submit button, or a single thank-you line once
 * the rating is recorded. The star count comes in as selectedIndex and is reported back through
 * onOptionSelected, so the caller owns it. The toggled reason indices and the typed text are kept
 * locally and leave only through onSubmit. ClassRatingOption draws one selectable reason.
 */
package com.fendavo.feature.home.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import com.fendavo.feature.profile.presentation.landing.RatingSubmittedContent
import com.obvovo.base.baseText.localTextStyles
import com.obvovo.ui.pwText.PWCText
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.obvovo.base.baseColor.localThemeColors
import renbezo.composeapp.generated.resources.Res
import renbezo.composeapp.generated.resources.one
import renbezo.composeapp.generated.resources.ic_one_star_unfilled
import renbezo.composeapp.generated.resources.ic_one_star_filled
import renbezo.composeapp.generated.resources.ic_two_star_unfilled
import renbezo.composeapp.generated.resources.ic_two_star_filled
import renbezo.composeapp.generated.resources.ic_three_star_unfilled
import renbezo.composeapp.generated.resources.ic_three_star_filled
import renbezo.composeapp.generated.resources.ic_four_star_unfilled
import renbezo.composeapp.generated.resources.ic_four_star_filled
import renbezo.composeapp.generated.resources.ic_five_star_unfilled
import renbezo.composeapp.generated.resources.ic_five_star_filled
import org.jetbrains.compose.resources.painterResource
import androidx.compose.foundation.layout.fillMaxWidth
import com.obvovo.base.baseText.localTextStyles
import com.obvovo.ui.pwText.PWCText

/**
 * A list item that shows the shared rating-submitted view with a fixed thank-you message.
 */
internal val rateUsSubmittedContent: @Composable LazyItemScope.() -> Unit = {
    RatingSubmittedContent("Thank you for your rating")
}

/**
 * A centered, full-width list item with a question title in the h4SemiBold style.
 */
internal val rateUsTitle: @Composable LazyItemScope.() -> Unit = {
    val h4SemiBold = localTextStyles.current.h4SemiBold
    PWCText(
        modifier = Modifier.fillMaxWidth(),
        text = "How was the Lecture?",
        style = h4SemiBold,
        align = TextAlign.Center,
    )
}

/**
 * selectedIndex must be -1, or between 0 and 5, because options holds six entries. Both -1 and 0
 * mean no star is chosen yet, and 1 to 5 is the star count.
 */
@Composable
fun RateClassDialogContent(
    isRated: Boolean,
    selectedIndex: Int,
    reasons: List<String>,
    feedback: String = "",
    onOptionSelected: (Int) -> Unit = {},
    onTextChange: (String) -> Unit = {},
    onSubmit: (String, List<Int>) -> Unit
) {
    // Built once. Index 0 is the placeholder, and options[n] describes an n-star rating, so
    // selectedIndex indexes it directly.
    val options = remember {
        listOf(
            Option(
                text = "Default",
                backgroundColor = Color.Unspecified,
                imageRes = Res.drawable.one,
                rateRes = Res.drawable.one
            ),
            Option(
                text = "Very Poor",
                backgroundColor = Color(0xFFF04438),
                imageRes = Res.drawable.ic_one_star_unfilled,
                rateRes = Res.drawable.ic_one_star_filled
            ),
            Option(
                text = "Poor",
                backgroundColor = Color(0xFF912018),
                imageRes = Res.drawable.ic_two_star_unfilled,
                rateRes = Res.drawable.ic_two_star_filled
            ),
            Option(
                text = "Average",
                backgroundColor = Color(0xFFCA8504),
                imageRes = Res.drawable.ic_three_star_unfilled,
                rateRes = Res.drawable.ic_three_star_filled
            ),
            Option(
                text = "Good",
                backgroundColor = Color(0xFF099250),
                imageRes = Res.drawable.ic_four_star_unfilled,
                rateRes = Res.drawable.ic_four_star_filled
            ),
            Option(
                text = "Excellent",
                backgroundColor = Color(0xFF095C37),
                imageRes = Res.drawable.ic_five_star_unfilled,
                rateRes = Res.drawable.ic_five_star_filled
            )
        )
    }
    // Holds indices into reasons in the order they were toggled on. The list has no key, so it is
    // not reset when reasons changes.
    val selectedCategories = remember {
        mutableStateListOf<Int>()
    }
    // Rebuilt when selectedIndex changes, and -1 maps to the placeholder. For example, 3 gives
    // "Average" on a dark yellow background.
    val selectedOption by remember(selectedIndex) {
        mutableStateOf(if (selectedIndex == -1) options[0] else options[selectedIndex])
    }
    // Starts empty and is owned here. Only onSubmit passes it out.
    var text by remember {
        mutableStateOf("")
    }

    LazyColumn(modifier = Modifier
        .background(localThemeColors.current.basicColor.color_FFFFFF)
        .padding(
            start = 16.dp,
            end = 16.dp,
            bottom = 32.dp,
            top = 0.dp
        )
    ) {
        // Once a rating is recorded, the whole list is replaced by one thank-you line.
        if (isRated) {
            item {
                PWCText(
                    text = "Thanks for rating us!",
                    style = localTextStyles.current.h4SemiBold,
                    color = localThemeColors.current.textPaletteColors.heading_AAA,
                    modifier = Modifier.padding(16.dp),
                    align = TextAlign.Center
                )
            }
        } else {
            item {
                PWCText(
                    text = "Rate the recent Class",
                    style = localTextStyles.current.h4SemiBold,
                    color = localThemeColors.current.textPaletteColors.heading_AAA,
                    modifier = Modifier.padding(16.dp),
                    align = TextAlign.Center
                )
            }

            item {
                // Star row; the first option is the unrated placeholder
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceEvenly
                ) {
                    // drop(1) skips the placeholder, so list index 0 becomes rating 1. A star is
                    // filled when its rating is at most selectedIndex. For example, 3 fills stars
                    // 1 to 3, and -1 or 0 fills none.
                    options.drop(1).forEachIndexed { index, option ->
                        val rating = index + 1
                        Image(
                            painter = painterResource(if (rating <= selectedIndex) option.rateRes else option.imageRes),
                            contentDescription = option.text,
                            modifier = Modifier
                                .size(48.dp)
                                .clickable { onOptionSelected(rating) }
                        )
                    }
                }
            }

            item {
                // The label appears only after at least one star is chosen.
                if (selectedIndex > 0) {
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 12.dp),
                        contentAlignment = Alignment.Center
                    ) {
                        PWCText(
                            modifier = Modifier
                                .clip(RoundedCornerShape(8.dp))
                                .background(selectedOption.backgroundColor)
                                .padding(horizontal = 12.dp, vertical = 4.dp),
                            text = selectedOption.text,
                            style = localTextStyles.current.bodyRegMedium,
                            color = localThemeColors.current.basicColor.color_FFFFFF
                        )
                    }
                }
            }

            item {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 20.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    // Any value of 2 or below, including the unrated -1 and 0, asks what went
                    // wrong. Ratings 3 to 5 ask what went well.
                    PWCText(
                        text = if (selectedIndex <= 2) "What was the problem with the class?" else "What made you feel great about the class?",
                        style = localTextStyles.current.bodyRegBold,
                        color = localThemeColors.current.textPaletteColors.heading_AAA,
                        modifier = Modifier.padding(start = 16.dp, end = 16.dp),
                        align = TextAlign.Center
                    )
                    // Each tap toggles that reason's index in or out, so an index appears at most
                    // once.
                    reasons.forEachIndexed { index, reason ->
                        ClassRatingOption(
                            option = reason,
                            selected = index in selectedCategories,
                            onSelect = {
                                if (index in selectedCategories) selectedCategories.remove(index)
                                else selectedCategories.add(index)
                            }
                        )
                    }
                    // The border comes before the padding, so the text sits 12dp inside the
                    // outline.
                    BasicTextField(
                        value = text,
                        onValueChange = { text = it },
                        textStyle = localTextStyles.current.bodyRegMedium,
                        modifier = Modifier
                            .fillMaxWidth()
                            .border(
                                BorderStroke(1.dp, localThemeColors.current.pwStrokeColor.strokeLight),
                                RoundedCornerShape(8.dp)
                            )
                            .padding(12.dp)
                    )
                    // Submit is always tappable, even with no star chosen. It sends the text and a
                    // copy of the toggled indices, in toggle order and unsorted.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(48.dp)
                            .clip(RoundedCornerShape(8.dp))
                            .background(localThemeColors.current.primaryColor.primary_500)
                            .clickable { onSubmit(text, selectedCategories.toList()) },
                        contentAlignment = Alignment.Center
                    ) {
                        PWCText(
                            text = "Submit",
                            style = localTextStyles.current.bodyRegBold,
                            color = localThemeColors.current.basicColor.color_FFFFFF
                        )
                    }
                }
            }
        }
    }
}

/**
 * Stateless: the caller decides selected and handles onSelect. Selection changes the fill, border
 * and text color together. The clip comes before the background, so the fill has rounded corners.
 */
@Composable
fun ClassRatingOption(
    option: String,
    selected: Boolean,
    onSelect: () -> Unit
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(54.dp)
            .clip(RoundedCornerShape(8.dp))
            .background(
                if (selected)
                    localThemeColors.current.primaryColor.primary_50
                else
                    localThemeColors.current.basicColor.color_FFFFFF
            )
            .border(
                BorderStroke(
                    1.dp,
                    if (selected)
                        localThemeColors.current.primaryColor.primary_500
                    else
                        localThemeColors.current.pwStrokeColor.strokeLight
                ),
                RoundedCornerShape(8.dp)
            )
            .clickable(onClick = onSelect),
        contentAlignment = Alignment.Center
    ) {
        PWCText(
            modifier = Modifier,
            text = option,
            style = localTextStyles.current.bodyRegMedium,
            color = if (selected)
                localThemeColors.current.primaryColor.primary_500
            else
                localThemeColors.current.textPaletteColors.heading_AAA,
            align = TextAlign.Center
        )
    }
}
