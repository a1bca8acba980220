package app.util

/**
 * Kinds of activity rows inside a stream module; typeCode is the row's view type.
 */
enum class ModuleItemType {
    ASSESSMENT, COMPETITION, SESSION, MASTERCLASS, REPORT_CARD, TOPIC;

    val typeCode: Int get() = ordinal

    val viewType: Int get() = ordinal

    /** The name the server and analytics use for the item kind. */
    val code: String get() = name

    val label: String get() = name
}
