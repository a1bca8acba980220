/*
 * Renders the body of a rating dialog: a row of five tappable star images, a label naming the
 * chosen rating, and, once a rating exists, a feedback field with an action button. It holds no
 * rating of its own, since rating, issue text and status all come from the caller and every change
 * goes back out through onRatingChanged, onIssueTyped or onSubmit. The caller must therefore pass
 * the new values back in before the stars, label or field change on screen. A rating of -1 means
 * nothing is chosen and hides everything below the stars. Once the status is SUBMITTED, the stars
 * stop responding, the feedback field disappears and the button turns into a store prompt.
 */
package com.fendavo.feature.profile.presentation.landing

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.fendavo.core.uiComponents.CJRButton
import com.fendavo.core.uiComponents.CJRButtonType
import com.fendavo.platform.platform
import com.fendavo.util.NoRippleInteractionSource
import com.obvovo.base.baseColor.LocalThemeColors
import com.obvovo.base.baseText.LocalTextStyles
import com.obvovo.ui.inputfields.PwInputField
import com.obvovo.ui.pwText.PWCText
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

@Composable
internal fun RateUsDialogContent(
    ratingStatus: RatingStatus,
    rating: Int,
    userIssue: String,
    onRatingChanged: (Int) -> Unit,
    onIssueTyped: (String) -> Unit,
    onSubmit: () -> Unit
) {
    // Index 0 is the "no rating" entry, so ratings 1..5 index directly
    val ratingRatingMap = remember{
        // Entries 1..5 pair a label and colour with the unfilled and filled artwork for that star
        // position, so each star draws its own image rather than one shared icon.
        listOf(
            Option("Default", Color.Unspecified, Res.drawable.one, Res.drawable.one),
            Option("Very Poor", Color(0xFFF04438), Res.drawable.ic_one_star_unfilled, Res.drawable.ic_one_star_filled),
            Option("Poor", Color(0xFF912018), Res.drawable.ic_two_star_unfilled, Res.drawable.ic_two_star_filled),
            Option("Average", Color(0xFFCA8504), Res.drawable.ic_three_star_unfilled, Res.drawable.ic_three_star_filled),
            Option("Good", Color(0xFF099250), Res.drawable.ic_four_star_unfilled, Res.drawable.ic_four_star_filled),
            Option("Excellent", Color(0xFF095C37), Res.drawable.ic_five_star_unfilled, Res.drawable.ic_five_star_filled),
        )
    }
    // Keyed on rating, so this state is rebuilt whenever the caller passes a new value, and -1
    // maps to entry 0. For example, rating 3 selects "Average". The value must lie in -1..5 to
    // index the list, and 0 also selects the default entry.
    val currentRatingState = remember(rating) { mutableStateOf(ratingRatingMap[if(rating == -1) 0 else rating]) }

    Column(
        modifier = Modifier
            .background(LocalThemeColors.current.basicColor.color_FFFFFF)
            .padding(bottom = 32.dp, start = 16.dp, end = 16.dp)
    ) {
        // The heading switches to a thank-you once the status is SUBMITTED and asks the question
        // otherwise.
        PWCText(
            modifier = Modifier.align(Alignment.CenterHorizontally),
            text = if (ratingStatus == RatingStatus.SUBMITTED) "Awesome! Thank you for your rating" else "You like this app ?",
            style = LocalTextStyles.current.h4SemiBold
        )
        Column(
            modifier = Modifier
                .padding(horizontal = 20.dp, vertical = 12.dp)
                .align(Alignment.CenterHorizontally)
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top,
            ) {
                // Star i is filled when i <= rating. With rating 3, stars 1 to 3 use the filled
                // drawables of entries 1 to 3, while stars 4 and 5 stay unfilled. With rating -1,
                // every star is unfilled.
                for (i in 1..5) {
                    val ratingRating = ratingRatingMap[i]
                    // Tapping reports i upward with no ripple. Tapping is enabled only while the
                    // status is NOT_SUBMITTED, so the rating is frozen after submission.
                    Image(
                        painter = painterResource(
                            if (i <= rating)
                                ratingRating.filledDrawableResource
                            else
                                ratingRating.unfilledDrawableResource
                        ),
                        contentDescription = "rating",
                        modifier = Modifier.clickable(
                            interactionSource = NoRippleInteractionSource(),
                            indication = null,
                            enabled = ratingStatus == RatingStatus.NOT_SUBMITTED,
                            onClick = { onRatingChanged(i) }
                        )
                    )
                }
            }
            // The rating label shows only after a star has been picked.
            if(rating != -1) {
                Box(
                    modifier = Modifier.padding(top = 10.dp, bottom = 22.dp)
                ) {
                    if (rating == -1)
                        Row(
                            modifier = Modifier
                                .fillMaxWidth(),
                            horizontalArrangement = Arrangement.SpaceBetween,
                            verticalAlignment = Alignment.Top,
                        ) {
                            PWCText(text = "Very Poor")
                            PWCText(text = "Excellent")
                        }
                    else
                        Row(
                            modifier = Modifier
                                .fillMaxWidth(),
                            horizontalArrangement = Arrangement.Center,
                            verticalAlignment = Alignment.Top,
                        ) {
                            PWCText(
                                text = currentRatingState.value.ratingText,
                                color = currentRatingState.value.ratingColor,
                                style = LocalTextStyles.current.subSemiBold,
                            )
                        }
                }
            }
        }
        // The feedback area and button stay hidden until the user picks a rating, whatever the
        // status.
        if(rating != -1) {
            // Feedback can be typed only before submission. The field shows userIssue and reports
            // edits through onIssueTyped, so typing depends on the caller echoing the text back.
            if (ratingStatus == RatingStatus.NOT_SUBMITTED) {
                PWCText(
                    text = "Please let us know, how can we improve this app"
                )
                PwInputField(
                    modifier = Modifier.padding(top = 8.dp),
                    text = userIssue,
                    onValueChange = onIssueTyped,
                    minHeight = 80.dp,
                    placeholder = "Type here",
                    maxLines = 3
                )
            }
            // The same onSubmit serves both states, so the caller tells them apart by
            // ratingStatus. The button is disabled only when the status is not SUBMITTED and the
            // issue text is blank; for example, whitespace-only text keeps Submit disabled. After
            // submission it is always enabled, and its store name reads "Play" only when the
            // platform name equals "android".
            CJRButton(
                text = if (ratingStatus == RatingStatus.SUBMITTED) "Please show Love on ${if (com.fendavo.platform.platform.name == "android") "Play" else "App"} Store" else "Submit",
                type = CJRButtonType.Filled,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 24.dp),
                enabled = if (userIssue.isBlank() && ratingStatus != RatingStatus.SUBMITTED) false else true,
                onClick = onSubmit
            )
        }
    }
}
