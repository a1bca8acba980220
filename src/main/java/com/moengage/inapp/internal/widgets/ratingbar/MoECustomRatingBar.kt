/*
 * Rating bar subclass that gives BaseRatingBar per-position on and off colors taken from a map of
 * rating icons. setRatingIcons replaces the map. getColorOn and getColorOff look up the icon at
 * the position, read the tint value of its on-state or off-state image, and convert that value
 * with ColorUtils.toColorInt. Both return null until icons are set, or when the position or the
 * tint is missing.
 */
package com.moengage.inapp.internal.widgets.ratingbar

import com.moengage.inapp.internal.enums.RatingType
import com.moengage.core.internal.logger.Logger
import android.content.Context
import android.util.AttributeSet
import androidx.annotation.Keep
import com.moengage.inapp.internal.utils.ColorUtils
import com.moengage.inapp.internal.model.RatingIcon

/**
 * Rating bar whose on and off colors are taken from the tint of the configured rating icons.
 */
@Keep
internal class MoECustomRatingBar : BaseRatingBar {

    private val tag = "InApp_8.6.0_MoECustomRatingBar"

    // Rating icons keyed by position
    private var ratingIcons: Map<Int, RatingIcon> = mapOf()

    constructor(
        context: Context,
        ratingType: RatingType
    ) : this(context, ratingType, null)

    constructor(
        context: Context,
        ratingType: RatingType,
        set: AttributeSet?
    ) : super(context, ratingType, set)

    constructor(
        context: Context,
        ratingType: RatingType,
        set: AttributeSet?,
        defStyle: Int
    ) : super(context, ratingType, set, defStyle)

    /**
     * Replaces the whole map, so positions absent from the new map yield null colors.
     */
    fun setRatingIcons(ratingIcons: Map<Int, RatingIcon>) {
        Logger.log { "$tag setRatingIcons(): " }
        this.ratingIcons = ratingIcons
    }

    override fun getColorOff(position: Int): Int? {
        Logger.log { "$tag getColorOff(): for position $position" }
        val ratingIcon = ratingIcons[position] ?: return null

        // An icon whose off-state tint has no value gives null instead of reaching the color
        // conversion.
        val colorValue = ratingIcon.offState().image().tint().value() ?: return null

        return ColorUtils.toColorInt(colorValue)
    }

    override fun getColorOn(position: Int): Int? {
        Logger.log { "$tag getColorOn(): for position $position" }
        val ratingIcon = ratingIcons[position] ?: return null

        val color = ratingIcon.onState().image().tint().value() ?: return null

        return ColorUtils.toColorInt(color)
    }
}
