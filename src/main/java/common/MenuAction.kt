package common

/** The main screen's drawer items, with the key each is tracked under. */
enum class MenuAction(val key: String) {
    SETTINGS("settings"),
    CONTACT_US("contact_us"),
    INSTAGRAM_CONNECT("instagram_connect"),
    FACEBOOK_CONNECT("facebook_connect"),
    TWITTER_CONNECT("twitter_connect"),
    TELEGRAM_CONNECT("telegram_connect"),
    YOUTUBE_CONNECT("youtube_connect")
}
