package app.util

/** The pages of the chapter rewards screen; value is the page key its pager reads. */
enum class RewardType(val value: String) {
    CHAPTER("CHAPTER"),
    CHAPTER_STREAK("CHAPTER_STREAK"),
    CHAPTER_END("CHAPTER_END")
}
