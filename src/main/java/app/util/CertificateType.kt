package app.util

/**
 * Kinds of certificate the certificate screen shows; value is the type segment of the certificate
 * request path.
 */
enum class CertificateType(val value: String) {
    COURSE("course"),
    PATH("path"),
    COMPETITION("competition"),
    PUBLIC_USER("public_user")
}
