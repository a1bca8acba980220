/*
 * Maps file kinds to MIME strings. IMAGE is a wildcard that covers any image subtype.
 */
package com.evdaren.core.utils

enum class MimeTypes(val mime:String) {PDF("application/pdf"),
    IMAGE("image/*"),
    TEXT("text/plain"),
    HTML("text/html")
}
