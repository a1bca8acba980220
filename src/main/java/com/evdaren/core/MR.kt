/*
 * Maps Android resources into typed moko-resources handles, grouped under MR by kind: assets,
 * colors, files, fonts, images, plurals and strings. Each property wraps one integer ID from this
 * package's R class. Callers pass a ColorResource, FontResource, ImageResource, FileResource or
 * StringResource around instead of a bare Int, and resolve it against a platform context only
 * where the value is needed. The nested objects hold no mutable state, and each is a separate
 * singleton created on first access, so reading MR.colors does not build MR.images. Property names
 * and the R entries they wrap must stay in step: a removed or renamed resource breaks the R
 * reference at compile time.
 */
package com.evdaren.core

import dev.icerock.moko.resources.AssetResource
import dev.icerock.moko.resources.ColorResource
import dev.icerock.moko.resources.FileResource
import dev.icerock.moko.resources.FontResource
import dev.icerock.moko.resources.ImageResource
import dev.icerock.moko.resources.PluralsResource
import dev.icerock.moko.resources.ResourceContainer
import dev.icerock.moko.resources.StringResource

/**
 * These suppressions only quiet IDE inspections that the naming here triggers, such as lowercase
 * object names, underscores and hex digits inside property names, and unused-receiver and
 * formatting warnings. They change neither compiled behavior nor which resources exist.
 */
@Suppress("UnusedReceiverParameter", "Reformat", "RemoveRedundantSpreadOperator", "SpellCheckingInspection", "LocalVariableName", "RemoveRedundantQualifierName", "PrivatePropertyName")
object MR {
    /**
     * The assets container declares no members, so it only reserves the typed namespace. Nothing
     * can be looked up through MR.assets until a property is added here.
     */
    object assets : ResourceContainer<AssetResource>
    /**
     * Every entry follows one pattern: the property name equals the R.color name, and the
     * ColorResource carries only that resource ID. The color itself is read from Android resources
     * when the handle is resolved. The suffix in a name is just part of an identifier, and nothing
     * here parses it or checks it against the stored value.
     */
    object colors : ResourceContainer<ColorResource> {
        /**
         * All property initializers of this object run together on the first access to MR.colors.
         * A missing R.color entry therefore surfaces as a compile error rather than as a failed
         * lookup later.
         */
        val grey_FFFFFF = ColorResource(R.color.grey_FFFFFF)

        val grey_F0F0F0 = ColorResource(R.color.grey_F0F0F0)

        val grey_000000 = ColorResource(R.color.grey_000000)

        val blue_140D52 = ColorResource(R.color.blue_140D52)

        val blue_211774 = ColorResource(R.color.blue_211774)

        val blue_312596 = ColorResource(R.color.blue_312596)

        val blue_4437B8 = ColorResource(R.color.blue_4437B8)

        val blue_5A4BDA = ColorResource(R.color.blue_5A4BDA)

        val blue_7363FC = ColorResource(R.color.blue_7363FC)

        val blue_9387FF = ColorResource(R.color.blue_9387FF)

        val blue_B2A9FF = ColorResource(R.color.blue_B2A9FF)

        val blue_D2CCFF = ColorResource(R.color.blue_D2CCFF)

        val blue_F1EFFF = ColorResource(R.color.blue_F1EFFF)

        val blue_E8E6FF = ColorResource(R.color.blue_E8E6FF)

        val blue_DBD6FF = ColorResource(R.color.blue_DBD6FF)

        val blue_8375F5 = ColorResource(R.color.blue_8375F5)

        val blue_5D50D3 = ColorResource(R.color.blue_5D50D3)

        val blue_473CAA = ColorResource(R.color.blue_473CAA)

        val blue_3E3588 = ColorResource(R.color.blue_3E3588)

        val blue_332E56 = ColorResource(R.color.blue_332E56)

        val blue_005778 = ColorResource(R.color.blue_005778)

        val blue_012D45 = ColorResource(R.color.blue_012D45)

        val blue_024063 = ColorResource(R.color.blue_024063)

        val blue_025482 = ColorResource(R.color.blue_025482)

        val blue_0368A0 = ColorResource(R.color.blue_0368A0)

        val blue_037CBF = ColorResource(R.color.blue_037CBF)

        val blue_2B91C9 = ColorResource(R.color.blue_2B91C9)

        val blue_54A6D3 = ColorResource(R.color.blue_54A6D3)

        val blue_7CBBDE = ColorResource(R.color.blue_7CBBDE)

        val blue_A4D0E8 = ColorResource(R.color.blue_A4D0E8)

        val blue_E3F4FE = ColorResource(R.color.blue_E3F4FE)

        val blue_81B6E4 = ColorResource(R.color.blue_81B6E4)

        val blue_DDEBF8 = ColorResource(R.color.blue_DDEBF8)

        val blue_F1F5FE = ColorResource(R.color.blue_F1F5FE)

        val blue_BCD8F1 = ColorResource(R.color.blue_BCD8F1)

        val blue_EDEBFF = ColorResource(R.color.blue_EDEBFF)

        val blue_1D2E5B = ColorResource(R.color.blue_1D2E5B)

        val blue_2A4078 = ColorResource(R.color.blue_2A4078)

        val blue_395396 = ColorResource(R.color.blue_395396)

        val blue_4967B3 = ColorResource(R.color.blue_4967B3)

        val blue_5C7CD0 = ColorResource(R.color.blue_5C7CD0)

        val blue_7093ED = ColorResource(R.color.blue_7093ED)

        val blue_80A4FF = ColorResource(R.color.blue_80A4FF)

        val blue_A6BFFF = ColorResource(R.color.blue_A6BFFF)

        val blue_CCDAFF = ColorResource(R.color.blue_CCDAFF)

        val blue_F2F6FF = ColorResource(R.color.blue_F2F6FF)

        val blue_BCDCEB = ColorResource(R.color.blue_BCDCEB)

        val blue_5880A7 = ColorResource(R.color.blue_5880A7)

        val blue_43607F = ColorResource(R.color.blue_43607F)

        val blue_333D47 = ColorResource(R.color.blue_333D47)

        val blue_FBFAFF = ColorResource(R.color.blue_FBFAFF)

        /**
         * The grey family resumes here after the blue entries. Order inside this object carries no
         * meaning because each property is reached by name, so new entries can go anywhere without
         * affecting existing callers.
         */
        val grey_1B2124 = ColorResource(R.color.grey_1B2124)

        val grey_414347 = ColorResource(R.color.grey_414347)

        val grey_5E6166 = ColorResource(R.color.grey_5E6166)

        val grey_7B7F86 = ColorResource(R.color.grey_7B7F86)

        val grey_989DA5 = ColorResource(R.color.grey_989DA5)

        val grey_B5BBC5 = ColorResource(R.color.grey_B5BBC5)

        val grey_C1C6CE = ColorResource(R.color.grey_C1C6CE)

        val grey_CDD1D8 = ColorResource(R.color.grey_CDD1D8)

        val grey_D9DCE1 = ColorResource(R.color.grey_D9DCE1)

        val grey_E4E7EA = ColorResource(R.color.grey_E4E7EA)

        val grey_EAECEF = ColorResource(R.color.grey_EAECEF)

        val grey_F8F8F8 = ColorResource(R.color.grey_F8F8F8)

        val grey_F3F4F6 = ColorResource(R.color.grey_F3F4F6)

        val grey_09090B = ColorResource(R.color.grey_09090B)

        val grey_B3B3BC = ColorResource(R.color.grey_B3B3BC)

        val grey_787887 = ColorResource(R.color.grey_787887)

        val grey_676779 = ColorResource(R.color.grey_676779)

        val grey_4A4A59 = ColorResource(R.color.grey_4A4A59)

        val grey_41414D = ColorResource(R.color.grey_41414D)

        val grey_383842 = ColorResource(R.color.grey_383842)

        val grey_31313A = ColorResource(R.color.grey_31313A)

        val grey_202027 = ColorResource(R.color.grey_202027)

        val grey_1E1E24 = ColorResource(R.color.grey_1E1E24)

        val grey_17171C = ColorResource(R.color.grey_17171C)

        val grey_101014 = ColorResource(R.color.grey_101014)

        val grey_664D3B = ColorResource(R.color.grey_664D3B)

        val grey_80624C = ColorResource(R.color.grey_80624C)

        val grey_99775F = ColorResource(R.color.grey_99775F)

        val grey_B28D72 = ColorResource(R.color.grey_B28D72)

        val grey_CCA386 = ColorResource(R.color.grey_CCA386)

        val grey_E5BA9C = ColorResource(R.color.grey_E5BA9C)

        val grey_FFD2B2 = ColorResource(R.color.grey_FFD2B2)

        val grey_FFE6D4 = ColorResource(R.color.grey_FFE6D4)

        val grey_FEF3EB = ColorResource(R.color.grey_FEF3EB)

        val grey_FFFAF7 = ColorResource(R.color.grey_FFFAF7)

        val grey_23232A = ColorResource(R.color.grey_23232A)

        val grey_3D3D3D = ColorResource(R.color.grey_3D3D3D)

        val grey_757575 = ColorResource(R.color.grey_757575)

        /**
         * grey_037CBF and blue_037CBF share the same hex suffix but wrap two distinct R.color
         * entries. They are separate resources, so changing one in the resource files leaves the
         * other untouched.
         */
        val grey_037CBF = ColorResource(R.color.grey_037CBF)

        val grey_D9D9DA = ColorResource(R.color.grey_D9D9DA)

        val grey_BFBFBF = ColorResource(R.color.grey_BFBFBF)

        val grey_EFEFEF = ColorResource(R.color.grey_EFEFEF)

        val grey_3A3A46 = ColorResource(R.color.grey_3A3A46)

        val grey_42424D = ColorResource(R.color.grey_42424D)

        val grey_5A5A6C = ColorResource(R.color.grey_5A5A6C)

        val grey_8C8CA0 = ColorResource(R.color.grey_8C8CA0)

        /**
         * The green, red, yellow and cyan groups below use the same one-ID-per-property pattern.
         * Within a group the entries are not sorted by suffix, so position in the list says
         * nothing about the color.
         */
        val green_0A2C14 = ColorResource(R.color.green_0A2C14)

        val green_0E3F1D = ColorResource(R.color.green_0E3F1D)

        val green_125226 = ColorResource(R.color.green_125226)

        val green_17662F = ColorResource(R.color.green_17662F)

        val green_1B7938 = ColorResource(R.color.green_1B7938)

        val green_3F8E58 = ColorResource(R.color.green_3F8E58)

        val green_64A478 = ColorResource(R.color.green_64A478)

        val green_88B998 = ColorResource(R.color.green_88B998)

        val green_ADCFB7 = ColorResource(R.color.green_ADCFB7)

        val green_DFF1E4 = ColorResource(R.color.green_DFF1E4)

        val green_BCDCC5 = ColorResource(R.color.green_BCDCC5)

        val green_114B22 = ColorResource(R.color.green_114B22)

        val green_58A76F = ColorResource(R.color.green_58A76F)

        val green_9BCAA9 = ColorResource(R.color.green_9BCAA9)

        val green_012F10 = ColorResource(R.color.green_012F10)

        val green_024D1A = ColorResource(R.color.green_024D1A)

        val green_08713E = ColorResource(R.color.green_08713E)

        val green_169056 = ColorResource(R.color.green_169056)

        val green_24B770 = ColorResource(R.color.green_24B770)

        val green_41CB89 = ColorResource(R.color.green_41CB89)

        val green_68E4A9 = ColorResource(R.color.green_68E4A9)

        val green_9EF3CB = ColorResource(R.color.green_9EF3CB)

        val green_D5FCE9 = ColorResource(R.color.green_D5FCE9)

        val green_EDFFF6 = ColorResource(R.color.green_EDFFF6)

        val red_450E13 = ColorResource(R.color.red_450E13)

        val red_63141B = ColorResource(R.color.red_63141B)

        val red_821B23 = ColorResource(R.color.red_821B23)

        val red_A0212C = ColorResource(R.color.red_A0212C)

        val red_BF2734 = ColorResource(R.color.red_BF2734)

        val red_C94A54 = ColorResource(R.color.red_C94A54)

        val red_D36C75 = ColorResource(R.color.red_D36C75)

        val red_DE8F95 = ColorResource(R.color.red_DE8F95)

        val red_E8B1B6 = ColorResource(R.color.red_E8B1B6)

        val red_FEE7E9 = ColorResource(R.color.red_FEE7E9)

        val red_F2CACD = ColorResource(R.color.red_F2CACD)

        val red_42110B = ColorResource(R.color.red_42110B)

        val red_641D14 = ColorResource(R.color.red_641D14)

        val red_862C21 = ColorResource(R.color.red_862C21)

        val red_A83E31 = ColorResource(R.color.red_A83E31)

        val red_CA5243 = ColorResource(R.color.red_CA5243)

        val red_EC6959 = ColorResource(R.color.red_EC6959)

        val red_F88D80 = ColorResource(R.color.red_F88D80)

        val red_FFB1A7 = ColorResource(R.color.red_FFB1A7)

        val red_FFD1CB = ColorResource(R.color.red_FFD1CB)

        val red_FFF1EF = ColorResource(R.color.red_FFF1EF)

        val red_5B0B1F = ColorResource(R.color.red_5B0B1F)

        val red_A01336 = ColorResource(R.color.red_A01336)

        val red_B6163E = ColorResource(R.color.red_B6163E)

        val red_CD1846 = ColorResource(R.color.red_CD1846)

        val red_E31B4D = ColorResource(R.color.red_E31B4D)

        val red_E94971 = ColorResource(R.color.red_E94971)

        val red_EC5F83 = ColorResource(R.color.red_EC5F83)

        val red_EF7694 = ColorResource(R.color.red_EF7694)

        val red_FCE8ED = ColorResource(R.color.red_FCE8ED)

        val red_F18DA6 = ColorResource(R.color.red_F18DA6)

        val red_4B1B27 = ColorResource(R.color.red_4B1B27)

        val yellow_543D11 = ColorResource(R.color.yellow_543D11)

        val yellow_7A5818 = ColorResource(R.color.yellow_7A5818)

        val yellow_9F741F = ColorResource(R.color.yellow_9F741F)

        val yellow_C58F27 = ColorResource(R.color.yellow_C58F27)

        val yellow_EAAA2E = ColorResource(R.color.yellow_EAAA2E)

        val yellow_EDB84F = ColorResource(R.color.yellow_EDB84F)

        val yellow_F1C571 = ColorResource(R.color.yellow_F1C571)

        val yellow_F4D392 = ColorResource(R.color.yellow_F4D392)

        val yellow_F7E0B4 = ColorResource(R.color.yellow_F7E0B4)

        val yellow_FFF6E5 = ColorResource(R.color.yellow_FFF6E5)

        val yellow_FFFCF5 = ColorResource(R.color.yellow_FFFCF5)

        val yellow_FCEBCA = ColorResource(R.color.yellow_FCEBCA)

        val yellow_E6B556 = ColorResource(R.color.yellow_E6B556)

        val yellow_DA992B = ColorResource(R.color.yellow_DA992B)

        val yellow_976D26 = ColorResource(R.color.yellow_976D26)

        val yellow_533C13 = ColorResource(R.color.yellow_533C13)

        val yellow_30240F = ColorResource(R.color.yellow_30240F)

        val yellow_5C4300 = ColorResource(R.color.yellow_5C4300)

        val yellow_7E5D05 = ColorResource(R.color.yellow_7E5D05)

        val yellow_A0780F = ColorResource(R.color.yellow_A0780F)

        val yellow_C2941D = ColorResource(R.color.yellow_C2941D)

        val yellow_E4B22F = ColorResource(R.color.yellow_E4B22F)

        val yellow_FFCB43 = ColorResource(R.color.yellow_FFCB43)

        val yellow_FFD66D = ColorResource(R.color.yellow_FFD66D)

        val yellow_FFE297 = ColorResource(R.color.yellow_FFE297)

        val yellow_FFEEC2 = ColorResource(R.color.yellow_FFEEC2)

        val yellow_FFFAEC = ColorResource(R.color.yellow_FFFAEC)

        val cyan_E8FDFF = ColorResource(R.color.cyan_E8FDFF)

        val cyan_C3FAFF = ColorResource(R.color.cyan_C3FAFF)

        val cyan_98F6FF = ColorResource(R.color.cyan_98F6FF)

        val cyan_39EFFF = ColorResource(R.color.cyan_39EFFF)

        val cyan_12D6E8 = ColorResource(R.color.cyan_12D6E8)

        val cyan_00A9B7 = ColorResource(R.color.cyan_00A9B7)

        val cyan_068A95 = ColorResource(R.color.cyan_068A95)

        val cyan_0C6870 = ColorResource(R.color.cyan_0C6870)

        val cyan_0E5D64 = ColorResource(R.color.cyan_0E5D64)

        val cyan_0E4448 = ColorResource(R.color.cyan_0E4448)

        /**
         * Unlike its neighbours, this property has no suffix. Its name is just red, matching
         * R.color.red exactly, and it is a different resource from every red_ entry above.
         */
        val red = ColorResource(R.color.red)

        /**
         * Resource names are case-sensitive identifiers, so the lowercase suffix here must match
         * R.color.blue_3700b3 as written. An upper-case spelling would name a field that the R
         * class does not have.
         */
        val blue_3700b3 = ColorResource(R.color.blue_3700b3)

        val grey_23292F = ColorResource(R.color.grey_23292F)

        val grey_716E89 = ColorResource(R.color.grey_716E89)

        val grey_8481A1 = ColorResource(R.color.grey_8481A1)

        val grey_777777 = ColorResource(R.color.grey_777777)

        val grey_89898B = ColorResource(R.color.grey_89898B)

        /**
         * Some names, like this one, carry eight hex characters instead of six. To this code that
         * only makes a longer identifier, and the handle is built exactly like the others.
         */
        val grey_14000000 = ColorResource(R.color.grey_14000000)

        val grey_20ffffff = ColorResource(R.color.grey_20ffffff)

        val grey_20000000 = ColorResource(R.color.grey_20000000)

        val grey_A1A3A4 = ColorResource(R.color.grey_A1A3A4)

        val grey_00000000 = ColorResource(R.color.grey_00000000)

        val grey_B7B7B7 = ColorResource(R.color.grey_B7B7B7)

        val grey_70000000 = ColorResource(R.color.grey_70000000)
    }

    /**
     * File handles wrap raw resources from R.raw, which Android keeps unprocessed. A FileResource
     * only records the ID; opening and reading the bytes is left to whoever resolves it.
     */
    object files : ResourceContainer<FileResource> {
        val anim_green_send = FileResource(R.raw.anim_green_send)

        /**
         * Whatever format this file has is interpreted by the consuming code; nothing here opens,
         * parses or validates it.
         */
        val country = FileResource(R.raw.country)

        val no_data_lottie = FileResource(R.raw.no_data_lottie)
    }

    /**
     * Fonts are grouped one nested object per family, so a face is reached as
     * MR.fonts.Family.weight. Each FontResource wraps a single R.font ID.
     */
    object fonts : ResourceContainer<FontResource> {
        object Balsamiqsans {
            /**
             * The property drops the family prefix that its R entry carries: bold here wraps
             * R.font.balsamiqsans_bold, and bold under Poppins wraps R.font.poppins_bold. The same
             * short name can therefore appear in several families without clashing.
             */
            val bold = FontResource(R.font.balsamiqsans_bold)

            val regular = FontResource(R.font.balsamiqsans_regular)
        }

        /**
         * Poppins and Raleway each expose only a bold face. Using any other weight of these
         * families means adding both the font file and a matching property here.
         */
        object Poppins {
            val bold = FontResource(R.font.poppins_bold)
        }

        object Raleway {
            val bold = FontResource(R.font.raleway_bold)
        }

        /**
         * RedditSans is the only family here with four faces. The camel-case property semiBold
         * still wraps the all-lowercase R.font.redditsans_semibold.
         */
        object RedditSans {
            val bold = FontResource(R.font.redditsans_bold)

            val medium = FontResource(R.font.redditsans_medium)

            val regular = FontResource(R.font.redditsans_regular)

            val semiBold = FontResource(R.font.redditsans_semibold)
        }

        /**
         * Roboto's property names keep the suffix of their R.font entries, so bold_font wraps
         * roboto_bold_font while regular wraps roboto_regular. Callers must use the names exactly
         * as written.
         */
        object Roboto {
            val bold_font = FontResource(R.font.roboto_bold_font)

            val light = FontResource(R.font.roboto_light)

            val medium_font = FontResource(R.font.roboto_medium_font)

            val regular = FontResource(R.font.roboto_regular)

            val thin = FontResource(R.font.roboto_thin)
        }
    }

    /**
     * Image handles wrap R.drawable IDs. Android resource file names must be lowercase, so some
     * properties keep capital letters that their R entries lack. For example, CTA wraps
     * R.drawable.cta and Home_icon wraps R.drawable.home_icon.
     */
    object images : ResourceContainer<ImageResource> {
        val CTA = ImageResource(R.drawable.cta)

        val Discover_icon = ImageResource(R.drawable.discover_icon)

        val Events_icon = ImageResource(R.drawable.events_icon)

        val Home_icon = ImageResource(R.drawable.home_icon)

        val Profile_icon = ImageResource(R.drawable.profile_icon)

        /**
         * Selected and plain icons, such as Discover_icon and Selected_Discover_icon, are separate
         * drawables. Nothing in this object links a pair, so the caller decides which one to show
         * for a given state.
         */
        val Selected_Discover_icon = ImageResource(R.drawable.selected_discover_icon)

        val Selected_Event_icon = ImageResource(R.drawable.selected_event_icon)

        val Selected_Profile_icon = ImageResource(R.drawable.selected_profile_icon)

        val Selected_Univeristy_icon = ImageResource(R.drawable.selected_univeristy_icon)

        val Selelcted_Home_icon = ImageResource(R.drawable.selelcted_home_icon)

        val University_icon = ImageResource(R.drawable.university_icon)

        val arrow_backward = ImageResource(R.drawable.arrow_backward)

        val arrow_up = ImageResource(R.drawable.arrow_up)

        val audio_file_image = ImageResource(R.drawable.audio_file_image)

        val audio_pause_icon = ImageResource(R.drawable.audio_pause_icon)

        val audio_play_pause = ImageResource(R.drawable.audio_play_pause)

        val back_blue = ImageResource(R.drawable.back_blue)

        val call = ImageResource(R.drawable.call)

        val comment_send = ImageResource(R.drawable.comment_send)

        val content_paste = ImageResource(R.drawable.content_paste)

        val delete_icon_file = ImageResource(R.drawable.delete_icon_file)

        val error_state = ImageResource(R.drawable.error_state)

        val file_attachment_ui = ImageResource(R.drawable.file_attachment_ui)

        val filter_reset_icon = ImageResource(R.drawable.filter_reset_icon)

        val heart_plus = ImageResource(R.drawable.heart_plus)

        val helper = ImageResource(R.drawable.helper)

        val ic_accordian_down = ImageResource(R.drawable.ic_accordian_down)

        val ic_add = ImageResource(R.drawable.ic_add)

        val ic_app_logo = ImageResource(R.drawable.ic_app_logo)

        val ic_arrow_forward = ImageResource(R.drawable.ic_arrow_forward)

        val ic_call = ImageResource(R.drawable.ic_call)

        val ic_check = ImageResource(R.drawable.ic_check)

        val ic_check_white = ImageResource(R.drawable.ic_check_white)

        val ic_cross = ImageResource(R.drawable.ic_cross)

        val ic_cross_bottomsheet = ImageResource(R.drawable.ic_cross_bottomsheet)

        val ic_document = ImageResource(R.drawable.ic_document)

        val ic_down_arrow = ImageResource(R.drawable.ic_down_arrow)

        val ic_dropdown_icon = ImageResource(R.drawable.ic_dropdown_icon)

        val ic_edit_num = ImageResource(R.drawable.ic_edit_num)

        val ic_edit_profile = ImageResource(R.drawable.ic_edit_profile)

        val ic_error = ImageResource(R.drawable.ic_error)

        val ic_gallary = ImageResource(R.drawable.ic_gallary)

        val ic_green_round_bullet_down = ImageResource(R.drawable.ic_green_round_bullet_down)

        val ic_green_round_bullet_up = ImageResource(R.drawable.ic_green_round_bullet_up)

        val ic_green_round_bullet_updown = ImageResource(R.drawable.ic_green_round_bullet_updown)

        val ic_grey_round_bullet_down = ImageResource(R.drawable.ic_grey_round_bullet_down)

        val ic_grey_round_bullett_up = ImageResource(R.drawable.ic_grey_round_bullett_up)

        val ic_grey_round_bullett_updown = ImageResource(R.drawable.ic_grey_round_bullett_updown)

        val ic_info = ImageResource(R.drawable.ic_info)

        val ic_information = ImageResource(R.drawable.ic_information)

        /**
         * The prefixed groups from here on are independent drawables. A shared prefix only groups
         * names and creates no common object, enum or lookup table.
         */
        val ic_k10_checkbox_correct = ImageResource(R.drawable.ic_k10_checkbox_correct)

        val ic_k10_checkbox_incorrect = ImageResource(R.drawable.ic_k10_checkbox_incorrect)

        val ic_k10_radio_correct = ImageResource(R.drawable.ic_k10_radio_correct)

        val ic_k10_radio_incorrect = ImageResource(R.drawable.ic_k10_radio_incorrect)

        val ic_k10_small_correct = ImageResource(R.drawable.ic_k10_small_correct)

        val ic_k10_small_wrong = ImageResource(R.drawable.ic_k10_small_wrong)

        val ic_k8_info = ImageResource(R.drawable.ic_k8_info)

        val ic_left_arrow = ImageResource(R.drawable.ic_left_arrow)

        val ic_lft_angle_arrow = ImageResource(R.drawable.ic_lft_angle_arrow)

        val ic_logout_dropdown = ImageResource(R.drawable.ic_logout_dropdown)

        val ic_logout_warning = ImageResource(R.drawable.ic_logout_warning)

        val ic_network_no_internet = ImageResource(R.drawable.ic_network_no_internet)

        val ic_new = ImageResource(R.drawable.ic_new)

        val ic_parent_app_logo = ImageResource(R.drawable.ic_parent_app_logo)

        val ic_payment_success = ImageResource(R.drawable.ic_payment_success)

        /**
         * Like every image here, this is just a handle to one drawable. Choosing it as a fallback
         * when no other image is available is up to the caller.
         */
        val ic_profile_image_default = ImageResource(R.drawable.ic_profile_image_default)

        val ic_pw_audio_pause = ImageResource(R.drawable.ic_pw_audio_pause)

        val ic_pw_audio_play = ImageResource(R.drawable.ic_pw_audio_play)

        val ic_pw_audio_replay = ImageResource(R.drawable.ic_pw_audio_replay)

        val ic_pw_checkbox_active = ImageResource(R.drawable.ic_pw_checkbox_active)

        val ic_pw_checkbox_correct = ImageResource(R.drawable.ic_pw_checkbox_correct)

        val ic_pw_checkbox_default = ImageResource(R.drawable.ic_pw_checkbox_default)

        val ic_pw_checkbox_incorrect = ImageResource(R.drawable.ic_pw_checkbox_incorrect)

        val ic_pw_correct_large = ImageResource(R.drawable.ic_pw_correct_large)

        val ic_pw_incorrect_large = ImageResource(R.drawable.ic_pw_incorrect_large)

        val ic_pw_info = ImageResource(R.drawable.ic_pw_info)

        val ic_pw_logo = ImageResource(R.drawable.ic_pw_logo)

        val ic_pw_radio_active = ImageResource(R.drawable.ic_pw_radio_active)

        val ic_pw_radio_correct = ImageResource(R.drawable.ic_pw_radio_correct)

        val ic_pw_radio_default = ImageResource(R.drawable.ic_pw_radio_default)

        val ic_pw_radio_incorrect = ImageResource(R.drawable.ic_pw_radio_incorrect)

        val ic_pw_small_correct = ImageResource(R.drawable.ic_pw_small_correct)

        val ic_pw_small_wrong = ImageResource(R.drawable.ic_pw_small_wrong)

        val ic_round_cross = ImageResource(R.drawable.ic_round_cross)

        /**
         * The score images appear in text order, where "100" sorts before "25", so the list reads
         * 100, 25, 50, 75. No code here maps a numeric score to one of them; that choice belongs
         * to the caller.
         */
        val ic_score_100 = ImageResource(R.drawable.ic_score_100)

        val ic_score_25 = ImageResource(R.drawable.ic_score_25)

        val ic_score_50 = ImageResource(R.drawable.ic_score_50)

        val ic_score_75 = ImageResource(R.drawable.ic_score_75)

        val ic_settings = ImageResource(R.drawable.ic_settings)

        val ic_three_dot = ImageResource(R.drawable.ic_three_dot)

        val ic_trash = ImageResource(R.drawable.ic_trash)

        val ic_up_arrow = ImageResource(R.drawable.ic_up_arrow)

        val ic_warning_red = ImageResource(R.drawable.ic_warning_red)

        val ic_whatsapp = ImageResource(R.drawable.ic_whatsapp)

        val illustration_otp = ImageResource(R.drawable.illustration_otp)

        val illustration_welcome = ImageResource(R.drawable.illustration_welcome)

        val location_on = ImageResource(R.drawable.location_on)

        val onboarding_image_1 = ImageResource(R.drawable.onboarding_image_1)

        val onboarding_image_2 = ImageResource(R.drawable.onboarding_image_2)

        val onboarding_image_3 = ImageResource(R.drawable.onboarding_image_3)

        val pause = ImageResource(R.drawable.pause)

        val person_pin = ImageResource(R.drawable.person_pin)

        val play_arrow = ImageResource(R.drawable.play_arrow)

        val pw_arrow_forward_blue = ImageResource(R.drawable.pw_arrow_forward_blue)

        val pw_blue_left_arrow = ImageResource(R.drawable.pw_blue_left_arrow)

        val pw_calendar = ImageResource(R.drawable.pw_calendar)

        val pw_cross = ImageResource(R.drawable.pw_cross)

        val pw_toast_error = ImageResource(R.drawable.pw_toast_error)

        val pw_toast_success = ImageResource(R.drawable.pw_toast_success)

        val recording_start_icon = ImageResource(R.drawable.recording_start_icon)

        val rectangle_line_shape = ImageResource(R.drawable.rectangle_line_shape)

        /**
         * The trailing underscore is part of the identifier and must match R.drawable.reels_image_
         * exactly.
         */
        val reels_image_ = ImageResource(R.drawable.reels_image_)

        val resize_icon = ImageResource(R.drawable.resize_icon)

        val school = ImageResource(R.drawable.school)

        val tab_atom = ImageResource(R.drawable.tab_atom)

        val wave = ImageResource(R.drawable.wave)
    }

    /**
     * Like assets, plurals declares no entries, so MR.plurals offers nothing to resolve yet.
     */
    object plurals : ResourceContainer<PluralsResource>
    /**
     * String handles wrap R.string IDs. The text is looked up through Android resources when the
     * handle is resolved, so the result depends on the configuration it is resolved against,
     * including locale.
     */
    object strings : ResourceContainer<StringResource> {
        /**
         * app_name and app_name_label are two separate R.string entries. Both are typed
         * StringResource, so using one where the other is meant still compiles.
         */
        val app_name = StringResource(R.string.app_name)

        val app_name_label = StringResource(R.string.app_name_label)

        /**
         * Only the ID is stored. Any format arguments the string takes are supplied when it is
         * resolved, not here.
         */
        val words_limit_exceed = StringResource(R.string.words_limit_exceed)

        val text_A = StringResource(R.string.text_A)

        val text_B = StringResource(R.string.text_B)

        /**
         * enabled and txt_disabled are named differently but are both plain StringResource
         * handles. Nothing ties one to the other as a pair.
         */
        val enabled = StringResource(R.string.enabled)

        val txt_disabled = StringResource(R.string.txt_disabled)

        val issue_reported = StringResource(R.string.issue_reported)

        val issue_reported_successfully = StringResource(R.string.issue_reported_successfully)

        val announcement_noti_channel = StringResource(R.string.announcement_noti_channel)

        val no_data_found = StringResource(R.string.no_data_found)

        val no_internet_conn = StringResource(R.string.no_internet_conn)

        val please_check_conn = StringResource(R.string.please_check_conn)

        val dummy = StringResource(R.string.dummy)
    }
}
