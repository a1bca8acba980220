package model

object CertificateUtils {
    /** A certificate carries the user's name, so a profile counts once it has one. */
    fun hasProfile(profile: UserProfile): Boolean = !profile.name.isNullOrBlank()
}
