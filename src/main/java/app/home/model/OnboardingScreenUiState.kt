/*
 * Immutable onboarding UI state of three strings, each empty by default; any change needs a new
 * instance, such as one made with copy.
 */
package app.home.model

data class OnboardingScreenUiState(
    val name: String = "",
    val selectedOption: String = "",
    val selectedCohort: String = ""
)
