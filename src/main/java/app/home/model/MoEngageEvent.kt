/*
 * Immutable event payload whose four fields are all optional, defaulting to null or false.
 */
package app.home.model

data class MoEngageEvent(
    val appUser: AppUser? = null,
    val boolean: Boolean = false,
    val token: String? = null,
    val message: Map<*, *>? = null
)
