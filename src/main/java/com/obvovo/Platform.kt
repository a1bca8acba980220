/*
 * Contract for a platform descriptor that exposes only a display name.
 */
package com.obvovo

interface Platform {
    val name: String
}
