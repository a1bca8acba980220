// A stand-in for MoEngage in-app's BaseRatingBar (the MoEngage SDK is not served here); not the
// vendor's code. Draws five rating icons (dots, of its rating type) in the subclass's on colour up to
// the rating and its off colour after it; a touch sets the rating to the touched position.
package com.moengage.inapp.internal.widgets.ratingbar

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.moengage.inapp.internal.enums.RatingType

abstract class BaseRatingBar : View {

    val ratingType: RatingType
    var rating = 0
        private set

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    constructor(context: Context, ratingType: RatingType, set: AttributeSet?) : super(context, set) {
        this.ratingType = ratingType
    }

    constructor(context: Context, ratingType: RatingType, set: AttributeSet?, defStyle: Int) :
        super(context, set, defStyle) {
        this.ratingType = ratingType
    }

    abstract fun getColorOff(position: Int): Int?

    abstract fun getColorOn(position: Int): Int?

    override fun onDraw(canvas: Canvas) {
        val cell = width / ICONS.toFloat()
        for (position in 1..ICONS) {
            paint.color = (if (position <= rating) getColorOn(position) else getColorOff(position)) ?: Color.LTGRAY
            canvas.drawCircle(cell * (position - 0.5f), height / 2f, minOf(cell, height.toFloat()) * 0.4f, paint)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP && width > 0) {
            rating = (event.x / width * ICONS).toInt().coerceIn(0, ICONS - 1) + 1
            invalidate()
        }
        return true
    }

    private companion object {
        const val ICONS = 5
    }
}
