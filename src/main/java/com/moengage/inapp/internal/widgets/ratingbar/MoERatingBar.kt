package com.moengage.inapp.internal.widgets.ratingbar

import com.moengage.inapp.internal.enums.RatingType
import android.content.Context
import android.util.AttributeSet
import androidx.annotation.Keep

/**
 * Star rating bar drawn with a single color for the activated icons.
 */
@Keep
internal class MoERatingBar : BaseRatingBar {

    // The color to use for the activated icons.
    private var color = 0

    /**
     * Every constructor fixes the type to STAR; no other rating type is possible here.
     */
    constructor(context: Context) : super(context, RatingType.STAR, null)
    constructor(
        context: Context,
        set: AttributeSet?
    ) : super(context, RatingType.STAR, set)

    constructor(
        context: Context,
        set: AttributeSet?,
        defStyle: Int
    ) : super(context, RatingType.STAR, set, defStyle)

    fun setColor(color: Int) {
        this.color = color
    }

    /**
     * The off color is always 0 for every position, whatever setColor was given.
     */
    override fun getColorOff(position: Int): Int {
        return 0
    }

    override fun getColorOn(position: Int): Int {
        return color
    }
}
