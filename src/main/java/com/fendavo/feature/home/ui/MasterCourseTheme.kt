/*
 * Lists the two theme choices for a master course, DARK and ORANGE.
 */
package com.fendavo.feature.home.ui

enum class MasterCourseTheme {
    DARK,
    ORANGE
}
