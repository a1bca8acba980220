/*
 * Defines the onboarding screen's contract as plain data: State holds what the screen shows, Event
 * lists the user's actions, and Effect lists one-off outcomes such as navigation or opening a web
 * page.
 */
package com.fendavo.feature.onboarding.presentation.onboarding

import com.fendavo.feature.onboarding.presentation.component.CountryItem
import renbezo.composeapp.generated.resources.Res
import renbezo.composeapp.generated.resources.one
import renbezo.composeapp.generated.resources.three
import renbezo.composeapp.generated.resources.two
import org.jetbrains.compose.resources.DrawableResource

interface OnBoardingScreenContract {
    /**
     * Every field has a default, so State() alone is a full starting screen; the default
     * countryItem is the same as the only entry in supportedCountriesForOtp.
     */
    data class State(
        val phoneNumber: String = "",
        val countryItem: CountryItem = CountryItem(
            name = "India",
            flag = "\uD83C\uDDEE\uD83C\uDDF3",
            dialCode = "+91",
            code = "IN"
        ),
        val onBoardingImages: List<DrawableResource> = listOf(
            Res.drawable.one,
            Res.drawable.two,
            Res.drawable.three
        ),
        val supportedCountriesForOtp: List<CountryItem> = listOf(
            CountryItem(
                name = "India",
                flag = "\uD83C\uDDEE\uD83C\uDDF3",
                dialCode = "+91",
                code = "IN"
            ),
        ),
        val isBottomSheetVisible: Boolean = false,
        val isWhatsAppOtp: Boolean = false,
    )

    sealed class Event {
        data class ChangeBottomSheetVisibility(val isVisible: Boolean) : Event()
        data class ChangeCurrentCountry(val countryItem: CountryItem) : Event()
        data class PhoneNumberChange(val phoneNumber: String) : Event()
        /**
         * Carries the same url and title pair that NavigateToWebViewScreen takes.
         */
        data class TermsOrPrivacyClicked(
            val url: String,
            val title: String,
        ) : Event()

        /**
         * Has no payload, so whatever handles it must read the phone number and country from the
         * current State.
         */
        data object ContinueClicked : Event()
    }

    sealed class Effect {
        data object NavigateBack : Effect()
        data object NavigateToHomeScreen : Effect()
        data object NavigateToPersonalisationScreen : Effect()
        data class TrueCallerWithPriraDorEnabled(val isEnabled: Boolean) : Effect()
        data class NavigateToWebViewScreen(
            val url: String,
            val title: String,) : Effect()
        /**
         * The phone number and country code are separate fields, as in State, where phoneNumber is
         * kept apart from countryItem.
         */
        data class NavigateToVerifyOtp(
            val phoneNumber: String,
            val countryCode: String,
            val isWhatsAppOtp: Boolean,
            val isVerifyingWithPriraDor: Boolean,
            val isUserExisting: Boolean,
        ) : Effect()
    }
}
