package model

object CertificateUtils {
    /** A certificate carries the user's name, so a profile counts once it has one. */
    fun hasProfile(profile: UserProfile): Boolean = !profile.name.isNullOrBlank()

    /** A course hands out a certificate only where it has them enabled. */
    fun isCertificateEnabled(course: com.fendavo.data.remote.response.MyLearningCourse): Boolean = course.certEnabled
}
