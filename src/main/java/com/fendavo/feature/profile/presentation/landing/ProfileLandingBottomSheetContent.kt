/*
 * Shows the profile edit dialog inside a box, filled from the state's user and cohort list, and
 * turns each submitted name, cohort id and grade into an OnUpdateProfileClicked event.
 */
package com.fendavo.feature.profile.presentation.landing

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import com.fendavo.feature.profile.presentation.deleteAccount.EditProfileDetailsDialogContent

@Composable
fun BoxScope.ProfileLandingBottomSheetContent(
    state: ProfileLandingScreenContract.State,
    onEvent: (ProfileLandingScreenContract.Event) -> Unit
) = EditProfileDetailsDialogContent(state.user, state.allCohorts) { name, cohortId, grade ->
    onEvent(ProfileLandingScreenContract.Event.OnUpdateProfileClicked(name, cohortId, grade))
}
