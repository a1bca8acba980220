package app.util

/** The story page content types this app version can show; label is the type as the server sends it. */
enum class ByteContentType(val label: String) {
    IMAGE("IMAGE"),
    BYTES_QUESTION("BYTES_QUESTION"),
    BYTES_IMAGE("BYTES_IMAGE")
}
