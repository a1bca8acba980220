/*
 * Groups secondary palette entries by hue and step, with each getter returning the PwColors member
 * it is paired with, so callers choose a shade by family and number instead of by raw value. The
 * class holds no state: every getter re-reads PwColors on each access, so edits made in PwColors
 * show through here unchanged. Every getter is marked @Composable, so reading any of them compiles
 * only inside a composable function or another composable getter. Seven hues appear, each with
 * eleven steps running from 900 down to 25.
 */
package com.obvovo.ui.theme

import androidx.compose.runtime.Composable

/**
 * Has no constructor parameters and no fields, so all instances behave the same way and one shared
 * instance can serve every caller.
 */
class PwSecondaryColor {
    /**
     * The property type is inferred from the PwColors member, so changing that member's type
     * changes this one's too. There is no backing field, and the value is produced anew on each
     * read.
     */
    val secondary_yellow_900 @Composable get() = PwColors.yellow_542C0D
    val secondary_yellow_800 @Composable get() = PwColors.yellow_854A0E
    val secondary_yellow_700 @Composable get() = PwColors.yellow_A15C07
    val secondary_yellow_600 @Composable get() = PwColors.yellow_CA8504
    val secondary_yellow_500 @Composable get() = PwColors.yellow_EAAA08
    val secondary_yellow_400 @Composable get() = PwColors.yellow_FAC515
    val secondary_yellow_300 @Composable get() = PwColors.yellow_FDE272
    val secondary_yellow_200 @Composable get() = PwColors.yellow_FEEE95
    val secondary_yellow_100 @Composable get() = PwColors.yellow_FEF7C3
    val secondary_yellow_50 @Composable get() = PwColors.yellow_FEFBE8
    /**
     * Step 25 closes each hue's scale. A new step needs its own getter written in this same
     * pattern, since nothing here builds the getters from a list.
     */
    val secondary_yellow_25 @Composable get() = PwColors.yellow_FEFDF0

    /**
     * Orange repeats the yellow layout step for step, so code that swaps hues by name can rely on
     * the same eleven suffixes being present.
     */
    val secondary_orange_900 @Composable get() = PwColors.orange_7E2410
    val secondary_orange_800 @Composable get() = PwColors.orange_9C2A10
    val secondary_orange_700 @Composable get() = PwColors.orange_C4320A
    val secondary_orange_600 @Composable get() = PwColors.orange_EC4A0A
    val secondary_orange_500 @Composable get() = PwColors.orange_FB6514
    val secondary_orange_400 @Composable get() = PwColors.orange_FD853A
    val secondary_orange_300 @Composable get() = PwColors.orange_FEB273
    val secondary_orange_200 @Composable get() = PwColors.orange_FDDCAB
    val secondary_orange_100 @Composable get() = PwColors.orange_FFEAD5
    /**
     * The extra spaces before the annotation are only alignment and change nothing.
     */
    val secondary_orange_50  @Composable get() = PwColors.orange_FFF6ED
    val secondary_orange_25  @Composable get() = PwColors.orange_FFFAF5

    val secondary_red_900 @Composable get() = PwColors.red_7A271A
    val secondary_red_800 @Composable get() = PwColors.red_912018
    val secondary_red_700 @Composable get() = PwColors.red_B42318
    val secondary_red_600 @Composable get() = PwColors.red_D92D20
    val secondary_red_500 @Composable get() = PwColors.red_F04438
    val secondary_red_400 @Composable get() = PwColors.red_F97066
    val secondary_red_300 @Composable get() = PwColors.red_FDA29B
    val secondary_red_200 @Composable get() = PwColors.red_FECDCA
    val secondary_red_100 @Composable get() = PwColors.red_FEE4E2
    val secondary_red_50 @Composable get() = PwColors.red_FEF3F2
    val secondary_red_25 @Composable get() = PwColors.red_FFFBFA

    val secondary_violet_900 @Composable get() = PwColors.violet_3E1C96
    val secondary_violet_800 @Composable get() = PwColors.violet_4A1FB8
    val secondary_violet_700 @Composable get() = PwColors.violet_5925DC
    val secondary_violet_600 @Composable get() = PwColors.violet_6938EF
    val secondary_violet_500 @Composable get() = PwColors.violet_7A5AF8
    val secondary_violet_400 @Composable get() = PwColors.violet_9B8AFB
    val secondary_violet_300 @Composable get() = PwColors.violet_BDB4FE
    val secondary_violet_200 @Composable get() = PwColors.violet_D9D6FE
    val secondary_violet_100 @Composable get() = PwColors.violet_EBE9FE
    val secondary_violet_50 @Composable get() = PwColors.violet_F4F3FF
    val secondary_violet_25 @Composable get() = PwColors.violet_FAFAFF

    /**
     * Each name pairs one family with one step. Renaming a getter here breaks every caller that
     * uses it, while a PwColors rename needs only the right-hand side changed.
     */
    val secondary_blue_900 @Composable get() = PwColors.blue_194185
    val secondary_blue_800 @Composable get() = PwColors.blue_1849A9
    val secondary_blue_700 @Composable get() = PwColors.blue_175CD3
    val secondary_blue_600 @Composable get() = PwColors.blue_1570EF
    val secondary_blue_500 @Composable get() = PwColors.blue_2E90FA
    val secondary_blue_400 @Composable get() = PwColors.blue_53B1FD
    val secondary_blue_300 @Composable get() = PwColors.blue_84CAFF
    val secondary_blue_200 @Composable get() = PwColors.blue_B2DDFF
    val secondary_blue_100 @Composable get() = PwColors.blue_D1E9FF
    val secondary_blue_50 @Composable get() = PwColors.blue_EFF8FF
    val secondary_blue_25 @Composable get() = PwColors.blue_F5FAFF

    val secondary_green_900 @Composable get() = PwColors.green_084C2E
    val secondary_green_800 @Composable get() = PwColors.green_095C37
    val secondary_green_700 @Composable get() = PwColors.green_087443
    val secondary_green_600 @Composable get() = PwColors.green_099250
    val secondary_green_500 @Composable get() = PwColors.green_16B364
    val secondary_green_400 @Composable get() = PwColors.green_3CCB7F
    val secondary_green_300 @Composable get() = PwColors.green_73E2A3
    val secondary_green_200 @Composable get() = PwColors.green_AAF0C4
    val secondary_green_100 @Composable get() = PwColors.green_D3F8DF
    val secondary_green_50 @Composable get() = PwColors.green_EDFCF2
    val secondary_green_25 @Composable get() = PwColors.green_F6FEF9

    /**
     * Indigo is the last hue. A hue added after it should keep the secondary_<hue>_<step> naming
     * so it lines up with the others.
     */
    val secondary_indigo_900 @Composable get() = PwColors.indigo_2D3282
    val secondary_indigo_800 @Composable get() = PwColors.indigo_2D31A6
    val secondary_indigo_700 @Composable get() = PwColors.indigo_3538CD
    val secondary_indigo_600 @Composable get() = PwColors.indigo_444CE7
    val secondary_indigo_500 @Composable get() = PwColors.indigo_6172F3
    val secondary_indigo_400 @Composable get() = PwColors.indigo_8098F9
    val secondary_indigo_300 @Composable get() = PwColors.indigo_A4BCFD
    val secondary_indigo_200 @Composable get() = PwColors.indigo_C7D7FE
    val secondary_indigo_100 @Composable get() = PwColors.indigo_E0EAFF
    val secondary_indigo_50 @Composable get() = PwColors.indigo_EEF4FF
    /**
     * Like every other getter here, this one needs a composable caller even though it only
     * forwards a value held in PwColors.
     */
    val secondary_indigo_25 @Composable get() = PwColors.indigo_F5F8FF
}
