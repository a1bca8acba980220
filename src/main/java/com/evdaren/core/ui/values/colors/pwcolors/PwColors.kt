/*
 * Exposes a fixed palette to Compose code, and every property fetches its color from the shared
 * multiplatform resource set `MR.colors` through moko-resources' `colorResource`. Nothing is
 * stored in the object. Each property is a getter marked `@Composable`, so the lookup runs again
 * on every read and can only happen during composition. Most properties carry the same name as the
 * resource they read. Some semantic names, such as the text, stroke and numbered grey entries, are
 * aliases, and several of them point at the same resource as another property.
 */
package com.evdaren.core.ui.values.colors.pwcolors

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.evdaren.core.MR
import dev.icerock.moko.resources.compose.colorResource

/**
 * This is a singleton namespace with no fields and no initialization order to respect, so any
 * composable can read any member at any time. Because the getters are composable, the compiler
 * rejects reads from ordinary lambdas such as click handlers or draw blocks. Read the value into a
 * local `val` in the composable body first and capture that. Each read repeats the resource
 * lookup, so hoist repeated reads out of loops in hot composables.
 */
object PwColors {
    /**
     * The name is semantic while the resource is named `grey_FFFFFF`. Searching for the resource
     * name finds this property, not a property of that name.
     */
    val colorWhite: Color
        @Composable
        get() = colorResource(MR.colors.grey_FFFFFF)

    /**
     * The same pattern applies here. The semantic name hides the `grey_F0F0F0` resource name, and
     * no other property in this object reads that resource.
     */
    val colorOffWhite: Color
        @Composable
        get() = colorResource(MR.colors.grey_F0F0F0)

    /**
     * This is the third semantic alias at the top of the palette. It maps to the `grey_000000`
     * resource, which no other property here reads.
     */
    val colorBlack: Color
        @Composable
        get() = colorResource(MR.colors.grey_000000)

    /**
     * From here, names follow the rule "property name equals resource name". Renaming or deleting
     * the entry in the resource source removes the generated `MR.colors` accessor, so this line
     * stops compiling instead of failing at runtime.
     */
    val blue_140D52: Color
        @Composable
        get() = colorResource(MR.colors.blue_140D52)

    val blue_211774: Color
        @Composable
        get() = colorResource(MR.colors.blue_211774)

    val blue_312596: Color
        @Composable
        get() = colorResource(MR.colors.blue_312596)

    val blue_4437B8: Color
        @Composable
        get() = colorResource(MR.colors.blue_4437B8)

    val blue_5A4BDA: Color
        @Composable
        get() = colorResource(MR.colors.blue_5A4BDA)

    val blue_7363FC: Color
        @Composable
        get() = colorResource(MR.colors.blue_7363FC)

    val blue_9387FF: Color
        @Composable
        get() = colorResource(MR.colors.blue_9387FF)

    val blue_B2A9FF: Color
        @Composable
        get() = colorResource(MR.colors.blue_B2A9FF)

    val blue_D2CCFF: Color
        @Composable
        get() = colorResource(MR.colors.blue_D2CCFF)

    val blue_F1EFFF: Color
        @Composable
        get() = colorResource(MR.colors.blue_F1EFFF)

    /**
     * Entries are not kept in sorted order and new ones appear to be appended at the end of a
     * group. Callers reference them by name, so the order of declarations has no effect on
     * behavior.
     */
    val blue_E8E6FF: Color
        @Composable
        get() = colorResource(MR.colors.blue_E8E6FF)

    val blue_DBD6FF: Color
        @Composable
        get() = colorResource(MR.colors.blue_DBD6FF)

    val blue_8375F5: Color
        @Composable
        get() = colorResource(MR.colors.blue_8375F5)

    val blue_5D50D3: Color
        @Composable
        get() = colorResource(MR.colors.blue_5D50D3)

    val blue_473CAA: Color
        @Composable
        get() = colorResource(MR.colors.blue_473CAA)

    val blue_3E3588: Color
        @Composable
        get() = colorResource(MR.colors.blue_3E3588)

    val blue_332E56: Color
        @Composable
        get() = colorResource(MR.colors.blue_332E56)

    /**
     * This closes the first run of `blue_` entries. The same prefix reappears in later runs, so a
     * search for one blue resource should cover the whole file.
     */
    val blue_FBFAFF: Color
        @Composable
        get() = colorResource(MR.colors.blue_FBFAFF)

    /**
     * The numbered grey scale starts here and runs from 900 down to 6. Its names are levels, not
     * resource names, so each one has to be traced to its `MR.colors` entry. This one reads the
     * same resource as `text_heading`, so editing `grey_1B2124` changes both.
     */
    val grey_900: Color
        @Composable
        get() = colorResource(MR.colors.grey_1B2124)

    val grey_800: Color
        @Composable
        get() = colorResource(MR.colors.grey_414347)

    val grey_700: Color
        @Composable
        get() = colorResource(MR.colors.grey_5E6166)

    val grey_600: Color
        @Composable
        get() = colorResource(MR.colors.grey_7B7F86)

    val grey_500: Color
        @Composable
        get() = colorResource(MR.colors.grey_989DA5)

    val grey_400: Color
        @Composable
        get() = colorResource(MR.colors.grey_B5BBC5)

    val grey_300: Color
        @Composable
        get() = colorResource(MR.colors.grey_C1C6CE)

    val grey_200: Color
        @Composable
        get() = colorResource(MR.colors.grey_CDD1D8)

    /**
     * This level shares the `grey_D9DCE1` resource with `stroke_50`. The two stay identical unless
     * one of them is pointed at a different resource.
     */
    val grey_100: Color
        @Composable
        get() = colorResource(MR.colors.grey_D9DCE1)

    val grey_50: Color
        @Composable
        get() = colorResource(MR.colors.grey_E4E7EA)

    val grey_10: Color
        @Composable
        get() = colorResource(MR.colors.grey_EAECEF)

    /**
     * This is the last numbered level. The grey entries that follow go back to the resource-name
     * rule.
     */
    val grey_6: Color
        @Composable
        get() = colorResource(MR.colors.grey_F8F8F8)

    /**
     * Properties with the `grey_` prefix are not all neutral greys. The prefix simply mirrors the
     * resource name, and this object passes through whatever Color the resource defines.
     */
    val grey_F3F4F6: Color
        @Composable
        get() = colorResource(MR.colors.grey_F3F4F6)

    val grey_09090B: Color
        @Composable
        get() = colorResource(MR.colors.grey_09090B)

    val grey_B3B3BC: Color
        @Composable
        get() = colorResource(MR.colors.grey_B3B3BC)

    val grey_787887: Color
        @Composable
        get() = colorResource(MR.colors.grey_787887)

    val grey_676779: Color
        @Composable
        get() = colorResource(MR.colors.grey_676779)

    val grey_4A4A59: Color
        @Composable
        get() = colorResource(MR.colors.grey_4A4A59)

    val grey_41414D: Color
        @Composable
        get() = colorResource(MR.colors.grey_41414D)

    val grey_383842: Color
        @Composable
        get() = colorResource(MR.colors.grey_383842)

    val grey_1E1E24: Color
        @Composable
        get() = colorResource(MR.colors.grey_1E1E24)

    val grey_17171C: Color
        @Composable
        get() = colorResource(MR.colors.grey_17171C)

    val grey_101014: Color
        @Composable
        get() = colorResource(MR.colors.grey_101014)

    val grey_31313A: Color
        @Composable
        get() = colorResource(MR.colors.grey_31313A)

    val grey_23232A: Color
        @Composable
        get() = colorResource(MR.colors.grey_23232A)

    /**
     * This run keeps the `grey_` prefix of its resource names. The values come from the resource
     * set alone, so nothing in this object groups or orders them by shade.
     */
    val grey_664D3B: Color
        @Composable
        get() = colorResource(MR.colors.grey_664D3B)

    val grey_80624C: Color
        @Composable
        get() = colorResource(MR.colors.grey_80624C)

    val grey_99775F: Color
        @Composable
        get() = colorResource(MR.colors.grey_99775F)

    val grey_B28D72: Color
        @Composable
        get() = colorResource(MR.colors.grey_B28D72)

    val grey_CCA386: Color
        @Composable
        get() = colorResource(MR.colors.grey_CCA386)

    val grey_E5BA9C: Color
        @Composable
        get() = colorResource(MR.colors.grey_E5BA9C)

    val grey_FFD2B2: Color
        @Composable
        get() = colorResource(MR.colors.grey_FFD2B2)

    val grey_FFE6D4: Color
        @Composable
        get() = colorResource(MR.colors.grey_FFE6D4)

    val grey_FEF3EB: Color
        @Composable
        get() = colorResource(MR.colors.grey_FEF3EB)

    val grey_FFFAF7: Color
        @Composable
        get() = colorResource(MR.colors.grey_FFFAF7)

    /**
     * This is a semantic alias of `grey_900`. Both getters call `colorResource` with
     * `MR.colors.grey_1B2124`, so they always return equal colors.
     */
    val text_heading: Color
        @Composable
        get() = colorResource(MR.colors.grey_1B2124)

    /**
     * The `text_body_` names keep the suffix of the resource they read. The prefix only marks
     * intended use and adds no transformation.
     */
    val text_body_3D3D3D: Color
        @Composable
        get() = colorResource(MR.colors.grey_3D3D3D)

    val text_body_757575: Color
        @Composable
        get() = colorResource(MR.colors.grey_757575)

    /**
     * This reads `MR.colors.grey_037CBF`, a separate resource from `MR.colors.blue_037CBF` used by
     * `blue_037CBF`. The matching suffix does not link them, so editing one resource leaves the
     * other property unchanged.
     */
    val text_body_037CBF: Color
        @Composable
        get() = colorResource(MR.colors.grey_037CBF)

    /**
     * This returns to plain resource-named grey entries between the text and stroke aliases.
     */
    val grey_D9D9DA: Color
        @Composable
        get() = colorResource(MR.colors.grey_D9D9DA)

    val grey_BFBFBF: Color
        @Composable
        get() = colorResource(MR.colors.grey_BFBFBF)

    val grey_A1A3A4: Color
        @Composable
        get() = colorResource(MR.colors.grey_A1A3A4)

    /**
     * The stroke names carry a number, not a resource name. This one reads `grey_757575`, the same
     * resource as `text_body_757575`, so the two always match.
     */
    val stroke_100: Color
        @Composable
        get() = colorResource(MR.colors.grey_757575)

    /**
     * This reads `grey_B7B7B7`, which is also exposed directly as `grey_B7B7B7` near the end of
     * the object. Both properties return the same color.
     */
    val stroke_75: Color
        @Composable
        get() = colorResource(MR.colors.grey_B7B7B7)

    /**
     * This shares `grey_D9DCE1` with the numbered level `grey_100`.
     */
    val stroke_50: Color
        @Composable
        get() = colorResource(MR.colors.grey_D9DCE1)

    /**
     * This is the only property in the object that reads `grey_EFEFEF`, so changing that resource
     * affects only this stroke level.
     */
    val stroke_25: Color
        @Composable
        get() = colorResource(MR.colors.grey_EFEFEF)

    /**
     * This is a second run of resource-named greys, separate from the earlier ones. It adds no
     * aliases.
     */
    val grey_3A3A46: Color
        @Composable
        get() = colorResource(MR.colors.grey_3A3A46)

    val grey_42424D: Color
        @Composable
        get() = colorResource(MR.colors.grey_42424D)

    val grey_5A5A6C: Color
        @Composable
        get() = colorResource(MR.colors.grey_5A5A6C)

    val grey_8C8CA0: Color
        @Composable
        get() = colorResource(MR.colors.grey_8C8CA0)

    /**
     * The green family starts here. Every property in it uses its resource name unchanged, so no
     * green value is shared between two properties.
     */
    val green_0A2C14: Color
        @Composable
        get() = colorResource(MR.colors.green_0A2C14)

    val green_0E3F1D: Color
        @Composable
        get() = colorResource(MR.colors.green_0E3F1D)

    val green_125226: Color
        @Composable
        get() = colorResource(MR.colors.green_125226)

    val green_17662F: Color
        @Composable
        get() = colorResource(MR.colors.green_17662F)

    val green_1B7938: Color
        @Composable
        get() = colorResource(MR.colors.green_1B7938)

    val green_3F8E58: Color
        @Composable
        get() = colorResource(MR.colors.green_3F8E58)

    val green_64A478: Color
        @Composable
        get() = colorResource(MR.colors.green_64A478)

    val green_88B998: Color
        @Composable
        get() = colorResource(MR.colors.green_88B998)

    val green_ADCFB7: Color
        @Composable
        get() = colorResource(MR.colors.green_ADCFB7)

    val green_DFF1E4: Color
        @Composable
        get() = colorResource(MR.colors.green_DFF1E4)

    /**
     * These greens come after the first ten and are not in any ordered sequence with them. Look
     * them up by name.
     */
    val green_BCDCC5: Color
        @Composable
        get() = colorResource(MR.colors.green_BCDCC5)

    val green_114B22: Color
        @Composable
        get() = colorResource(MR.colors.green_114B22)

    val green_58A76F: Color
        @Composable
        get() = colorResource(MR.colors.green_58A76F)

    val green_9BCAA9: Color
        @Composable
        get() = colorResource(MR.colors.green_9BCAA9)

    /**
     * This is another green run with the same one-to-one mapping to resources.
     */
    val green_012F10: Color
        @Composable
        get() = colorResource(MR.colors.green_012F10)

    val green_024D1A: Color
        @Composable
        get() = colorResource(MR.colors.green_024D1A)

    val green_08713E: Color
        @Composable
        get() = colorResource(MR.colors.green_08713E)

    val green_169056: Color
        @Composable
        get() = colorResource(MR.colors.green_169056)

    val green_24B770: Color
        @Composable
        get() = colorResource(MR.colors.green_24B770)

    val green_41CB89: Color
        @Composable
        get() = colorResource(MR.colors.green_41CB89)

    val green_68E4A9: Color
        @Composable
        get() = colorResource(MR.colors.green_68E4A9)

    val green_9EF3CB: Color
        @Composable
        get() = colorResource(MR.colors.green_9EF3CB)

    val green_D5FCE9: Color
        @Composable
        get() = colorResource(MR.colors.green_D5FCE9)

    val green_EDFFF6: Color
        @Composable
        get() = colorResource(MR.colors.green_EDFFF6)

    /**
     * The first red run starts here, with each name equal to its resource name.
     */
    val red_450E13: Color
        @Composable
        get() = colorResource(MR.colors.red_450E13)

    val red_63141B: Color
        @Composable
        get() = colorResource(MR.colors.red_63141B)

    val red_821B23: Color
        @Composable
        get() = colorResource(MR.colors.red_821B23)

    val red_A0212C: Color
        @Composable
        get() = colorResource(MR.colors.red_A0212C)

    val red_BF2734: Color
        @Composable
        get() = colorResource(MR.colors.red_BF2734)

    val red_C94A54: Color
        @Composable
        get() = colorResource(MR.colors.red_C94A54)

    val red_D36C75: Color
        @Composable
        get() = colorResource(MR.colors.red_D36C75)

    val red_DE8F95: Color
        @Composable
        get() = colorResource(MR.colors.red_DE8F95)

    val red_E8B1B6: Color
        @Composable
        get() = colorResource(MR.colors.red_E8B1B6)

    val red_FEE7E9: Color
        @Composable
        get() = colorResource(MR.colors.red_FEE7E9)

    /**
     * This is a second red run. A later red run further down follows the same rule.
     */
    val red_42110B: Color
        @Composable
        get() = colorResource(MR.colors.red_42110B)

    val red_641D14: Color
        @Composable
        get() = colorResource(MR.colors.red_641D14)

    val red_862C21: Color
        @Composable
        get() = colorResource(MR.colors.red_862C21)

    val red_A83E31: Color
        @Composable
        get() = colorResource(MR.colors.red_A83E31)

    val red_CA5243: Color
        @Composable
        get() = colorResource(MR.colors.red_CA5243)

    val red_EC6959: Color
        @Composable
        get() = colorResource(MR.colors.red_EC6959)

    val red_F88D80: Color
        @Composable
        get() = colorResource(MR.colors.red_F88D80)

    val red_FFB1A7: Color
        @Composable
        get() = colorResource(MR.colors.red_FFB1A7)

    val red_FFD1CB: Color
        @Composable
        get() = colorResource(MR.colors.red_FFD1CB)

    val red_FFF1EF: Color
        @Composable
        get() = colorResource(MR.colors.red_FFF1EF)

    /**
     * This is a single red entry placed after the second run. Nothing else in the object reads its
     * resource.
     */
    val red_F2CACD: Color
        @Composable
        get() = colorResource(MR.colors.red_F2CACD)

    /**
     * The yellow family starts here and spans several runs. All of them map one-to-one to
     * resources of the same name.
     */
    val yellow_543D11: Color
        @Composable
        get() = colorResource(MR.colors.yellow_543D11)

    val yellow_7A5818: Color
        @Composable
        get() = colorResource(MR.colors.yellow_7A5818)

    val yellow_9F741F: Color
        @Composable
        get() = colorResource(MR.colors.yellow_9F741F)

    val yellow_C58F27: Color
        @Composable
        get() = colorResource(MR.colors.yellow_C58F27)

    val yellow_EAAA2E: Color
        @Composable
        get() = colorResource(MR.colors.yellow_EAAA2E)

    val yellow_EDB84F: Color
        @Composable
        get() = colorResource(MR.colors.yellow_EDB84F)

    val yellow_F1C571: Color
        @Composable
        get() = colorResource(MR.colors.yellow_F1C571)

    val yellow_F4D392: Color
        @Composable
        get() = colorResource(MR.colors.yellow_F4D392)

    val yellow_F7E0B4: Color
        @Composable
        get() = colorResource(MR.colors.yellow_F7E0B4)

    val yellow_FFF6E5: Color
        @Composable
        get() = colorResource(MR.colors.yellow_FFF6E5)

    /**
     * This is another yellow run, independent of the first.
     */
    val yellow_5C4300: Color
        @Composable
        get() = colorResource(MR.colors.yellow_5C4300)

    val yellow_7E5D05: Color
        @Composable
        get() = colorResource(MR.colors.yellow_7E5D05)

    val yellow_A0780F: Color
        @Composable
        get() = colorResource(MR.colors.yellow_A0780F)

    val yellow_C2941D: Color
        @Composable
        get() = colorResource(MR.colors.yellow_C2941D)

    val yellow_E4B22F: Color
        @Composable
        get() = colorResource(MR.colors.yellow_E4B22F)

    val yellow_FFCB43: Color
        @Composable
        get() = colorResource(MR.colors.yellow_FFCB43)

    val yellow_FFD66D: Color
        @Composable
        get() = colorResource(MR.colors.yellow_FFD66D)

    val yellow_FFE297: Color
        @Composable
        get() = colorResource(MR.colors.yellow_FFE297)

    val yellow_FFEEC2: Color
        @Composable
        get() = colorResource(MR.colors.yellow_FFEEC2)

    val yellow_FFFAEC: Color
        @Composable
        get() = colorResource(MR.colors.yellow_FFFAEC)

    val yellow_FFFCF5: Color
        @Composable
        get() = colorResource(MR.colors.yellow_FFFCF5)

    /**
     * These are the last yellow entries. Their order here is not sorted and carries no meaning.
     */
    val yellow_FCEBCA: Color
        @Composable
        get() = colorResource(MR.colors.yellow_FCEBCA)

    val yellow_E6B556: Color
        @Composable
        get() = colorResource(MR.colors.yellow_E6B556)

    val yellow_DA992B: Color
        @Composable
        get() = colorResource(MR.colors.yellow_DA992B)

    val yellow_976D26: Color
        @Composable
        get() = colorResource(MR.colors.yellow_976D26)

    val yellow_533C13: Color
        @Composable
        get() = colorResource(MR.colors.yellow_533C13)

    val yellow_30240F: Color
        @Composable
        get() = colorResource(MR.colors.yellow_30240F)

    /**
     * This is a second run of `blue_` entries, apart from the first one near the top. The shared
     * prefix mirrors the resource names only.
     */
    val blue_012D45: Color
        @Composable
        get() = colorResource(MR.colors.blue_012D45)

    val blue_024063: Color
        @Composable
        get() = colorResource(MR.colors.blue_024063)

    val blue_025482: Color
        @Composable
        get() = colorResource(MR.colors.blue_025482)

    val blue_0368A0: Color
        @Composable
        get() = colorResource(MR.colors.blue_0368A0)

    val blue_037CBF: Color
        @Composable
        get() = colorResource(MR.colors.blue_037CBF)

    val blue_2B91C9: Color
        @Composable
        get() = colorResource(MR.colors.blue_2B91C9)

    val blue_81B6E4: Color
        @Composable
        get() = colorResource(MR.colors.blue_81B6E4)

    val blue_BCD8F1: Color
        @Composable
        get() = colorResource(MR.colors.blue_BCD8F1)

    val blue_DDEBF8: Color
        @Composable
        get() = colorResource(MR.colors.blue_DDEBF8)

    val blue_F1F5FE: Color
        @Composable
        get() = colorResource(MR.colors.blue_F1F5FE)

    /**
     * This is another run of blue resources with the same naming rule.
     */
    val blue_1D2E5B: Color
        @Composable
        get() = colorResource(MR.colors.blue_1D2E5B)

    val blue_2A4078: Color
        @Composable
        get() = colorResource(MR.colors.blue_2A4078)

    val blue_395396: Color
        @Composable
        get() = colorResource(MR.colors.blue_395396)

    val blue_4967B3: Color
        @Composable
        get() = colorResource(MR.colors.blue_4967B3)

    val blue_5C7CD0: Color
        @Composable
        get() = colorResource(MR.colors.blue_5C7CD0)

    val blue_7093ED: Color
        @Composable
        get() = colorResource(MR.colors.blue_7093ED)

    val blue_80A4FF: Color
        @Composable
        get() = colorResource(MR.colors.blue_80A4FF)

    val blue_A6BFFF: Color
        @Composable
        get() = colorResource(MR.colors.blue_A6BFFF)

    val blue_CCDAFF: Color
        @Composable
        get() = colorResource(MR.colors.blue_CCDAFF)

    val blue_F2F6FF: Color
        @Composable
        get() = colorResource(MR.colors.blue_F2F6FF)

    /**
     * This is a single blue entry before the cyan family.
     */
    val blue_005778: Color
        @Composable
        get() = colorResource(MR.colors.blue_005778)

    /**
     * The cyan family starts here, with one property per resource of the same name.
     */
    val cyan_E8FDFF: Color
        @Composable
        get() = colorResource(MR.colors.cyan_E8FDFF)

    val cyan_C3FAFF: Color
        @Composable
        get() = colorResource(MR.colors.cyan_C3FAFF)

    val cyan_98F6FF: Color
        @Composable
        get() = colorResource(MR.colors.cyan_98F6FF)

    val cyan_39EFFF: Color
        @Composable
        get() = colorResource(MR.colors.cyan_39EFFF)

    val cyan_12D6E8: Color
        @Composable
        get() = colorResource(MR.colors.cyan_12D6E8)

    val cyan_00A9B7: Color
        @Composable
        get() = colorResource(MR.colors.cyan_00A9B7)

    val cyan_068A95: Color
        @Composable
        get() = colorResource(MR.colors.cyan_068A95)

    val cyan_0C6870: Color
        @Composable
        get() = colorResource(MR.colors.cyan_0C6870)

    val cyan_0E5D64: Color
        @Composable
        get() = colorResource(MR.colors.cyan_0E5D64)

    val cyan_0E4448: Color
        @Composable
        get() = colorResource(MR.colors.cyan_0E4448)

    /**
     * This is the third red run. Its names do not overlap the earlier red properties, so each
     * still reads its own resource.
     */
    val red_5B0B1F: Color
        @Composable
        get() = colorResource(MR.colors.red_5B0B1F)

    val red_A01336: Color
        @Composable
        get() = colorResource(MR.colors.red_A01336)

    val red_B6163E: Color
        @Composable
        get() = colorResource(MR.colors.red_B6163E)

    val red_CD1846: Color
        @Composable
        get() = colorResource(MR.colors.red_CD1846)

    val red_E31B4D: Color
        @Composable
        get() = colorResource(MR.colors.red_E31B4D)

    val red_E94971: Color
        @Composable
        get() = colorResource(MR.colors.red_E94971)

    val red_EC5F83: Color
        @Composable
        get() = colorResource(MR.colors.red_EC5F83)

    val red_EF7694: Color
        @Composable
        get() = colorResource(MR.colors.red_EF7694)

    val red_FCE8ED: Color
        @Composable
        get() = colorResource(MR.colors.red_FCE8ED)

    val red_F18DA6: Color
        @Composable
        get() = colorResource(MR.colors.red_F18DA6)

    /**
     * This is an isolated blue entry among the closing miscellaneous colors.
     */
    val blue_A4D0E8: Color
        @Composable
        get() = colorResource(MR.colors.blue_A4D0E8)

    /**
     * These greys are resource-named like the rest. This property adds no alias or adjustment.
     */
    val grey_23292F: Color
        @Composable
        get() = colorResource(MR.colors.grey_23292F)

    val grey_716E89: Color
        @Composable
        get() = colorResource(MR.colors.grey_716E89)

    val grey_8481A1: Color
        @Composable
        get() = colorResource(MR.colors.grey_8481A1)

    val grey_777777: Color
        @Composable
        get() = colorResource(MR.colors.grey_777777)

    val grey_89898B: Color
        @Composable
        get() = colorResource(MR.colors.grey_89898B)

    /**
     * Some names, including this one and the entries at 774, 798 and 805, carry eight characters
     * after the prefix instead of six. They still follow the same rule and return the resource's
     * Color unmodified.
     */
    val grey_14000000: Color
        @Composable
        get() = colorResource(MR.colors.grey_14000000)

    /**
     * This suffix is in lower case, unlike most names here. It must match the generated
     * `MR.colors` accessor exactly, because Kotlin identifiers are case-sensitive.
     */
    val grey_20ffffff: Color
        @Composable
        get() = colorResource(MR.colors.grey_20ffffff)

    /**
     * This is a final run of blue resources at the end of the palette.
     */
    val blue_BCDCEB: Color
        @Composable
        get() = colorResource(MR.colors.blue_BCDCEB)

    val blue_5880A7: Color
        @Composable
        get() = colorResource(MR.colors.blue_5880A7)

    val blue_43607F: Color
        @Composable
        get() = colorResource(MR.colors.blue_43607F)

    val blue_333D47: Color
        @Composable
        get() = colorResource(MR.colors.blue_333D47)

    /**
     * This is one more red resource, declared apart from the red runs.
     */
    val red_4B1B27: Color
        @Composable
        get() = colorResource(MR.colors.red_4B1B27)

    /**
     * The value is whatever the resource defines. Nothing in this object checks or adjusts it.
     */
    val grey_00000000: Color
        @Composable
        get() = colorResource(MR.colors.grey_00000000)

    /**
     * This is the direct resource-named twin of `stroke_75`. Both read `MR.colors.grey_B7B7B7`.
     */
    val grey_B7B7B7: Color
        @Composable
        get() = colorResource(MR.colors.grey_B7B7B7)
    /**
     * This is the last member of the object. A new color is added by declaring another composable
     * getter that reads its `MR.colors` entry, since this object has no other registry to update.
     */
    val grey_70000000: Color
        @Composable
        get() = colorResource(MR.colors.grey_70000000)
}
