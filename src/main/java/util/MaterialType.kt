package util

/** The kinds of course material, by the type the API gives a material. */
enum class MaterialType(val value: String) {
    QUIZ("QUIZ"),
    BLOCKS_LESSON("BLOCKS_LESSON"),
    JAVASCRIPT_LESSON("JAVASCRIPT_LESSON")
}
