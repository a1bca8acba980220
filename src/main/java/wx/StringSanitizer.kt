package wx

object StringSanitizer {
    /** Drops surrounding whitespace and control characters from typed text. */
    fun sanitize(input: String): String = input.filterNot { it.isISOControl() }.trim()
}
