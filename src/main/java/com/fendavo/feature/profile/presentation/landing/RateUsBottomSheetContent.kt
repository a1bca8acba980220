/*
 * Chooses the rate-us bottom sheet's content from the screen state and turns user actions into
 * contract events sent through onEvent. A submitted rating of 3 or lower shows only a thank-you
 * message. Every other case shows the rating dialog, whose submit action either submits the rating
 * or, once submitted, asks to open the store.
 */
package com.fendavo.feature.profile.presentation.landing

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable

@Composable
fun BoxScope.RateUsBottomSheetContent(
    state: ProfileLandingScreenContract.State,
    onEvent: (ProfileLandingScreenContract.Event) -> Unit
) {
    when {
        (state.ratingStatus == RatingStatus.SUBMITTED && state.currentRating <= 3) -> {
            // Show thank you text if rating is less than or equal to 3
            RatingSubmittedContent(
                message = "Thank you for your feedback"
            )
        }

        else -> {
            RateUsDialogContent(
                ratingStatus = state.ratingStatus,
                rating = state.currentRating,
                userIssue = state.userIssue,
                onRatingChanged = { rating ->
                    onEvent(ProfileLandingScreenContract.Event.OnRatingChanged(rating))
                },
                onIssueTyped = { onEvent(ProfileLandingScreenContract.Event.OnIssueTyped(it)) },
                onSubmit = {
                    if (state.ratingStatus == RatingStatus.SUBMITTED) {
                        // Only reached for a submitted rating above 3, since lower submitted
                        // ratings take the first branch.
                        onEvent(ProfileLandingScreenContract.Event.OpenPlayOrAppsStore)
                    } else if (state.ratingStatus == RatingStatus.NOT_SUBMITTED) {
                        onEvent(ProfileLandingScreenContract.Event.OnRatingSubmitted)
                    }
                }
            )
        }
    }
}
