package com.fendavo.helper

import app.remote.repository.UserRepository
import javax.inject.Inject

/** Audio links of the screens that play them; screens add the members they call. */
class AudioUrlHelper @Inject constructor(private val userRepository: UserRepository) {
    /** The stored AUDIO_ASSISTANCE_OPTED flag, which the repository reads as isEmailVerified. */
    fun isAudioAssistanceEnabled() = userRepository.isEmailVerified

    fun setAudioAssistanceEnabled(enabled: Boolean) = userRepository.setOnboardingFlag(enabled)
}
