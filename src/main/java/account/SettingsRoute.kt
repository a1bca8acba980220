/*
 * Each object hands a fixed path to the parent; route() returns it unchanged.
 */
package account

/** The destinations of SettingsNavHost. */
sealed class SettingsRoute(private val path: String) {
    object AppSettingsHome : SettingsRoute("app_settings_home")
    object AccountDeletion : SettingsRoute("account_deletion")

    fun route(): String = path
}
