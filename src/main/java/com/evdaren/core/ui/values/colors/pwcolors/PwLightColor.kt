/*
 * Supplies the light palette as a single BaseColor implementation whose colour groups are created
 * once, on first access to the object.
 */
package com.evdaren.core.ui.values.colors.pwcolors

import com.evdaren.core.ui.values.colors.BaseColor

object PwLightColor : BaseColor {

    /**
     * Each group is an anonymous subclass with an empty body, so it keeps every base mapping;
     * overriding an open getter inside the braces would change that shade for this palette alone.
     */
    override val basicColor: BasicColors = object : BasicColors() {}

    override val staticColor: PwStaticColor = object : PwStaticColor() {}

    override val textPaletteColors: PwTextColors = object : PwTextColors() {}

    override val greyPaletteColors: PwGreyColors = object : PwGreyColors() {}

    override val primaryColor: PwPrimaryColor = object : PwPrimaryColor() {}

    override val customColors: CustomColors = object : CustomColors() {}

    override val linkColors: PwLinkColors = object : PwLinkColors() {}

    override val warningColors: PwWarningColors = object : PwWarningColors() {}

    override val pwStrokeColor: PwStrokeColor = object : PwStrokeColor() {}

    override val errorColors: PwErrorColor = object : PwErrorColor() {}

    override val successColors: PwSuccessColor = object : PwSuccessColor() {}

    override val buttonColors: PwButtonColors = object : PwButtonColors() {}
}
