/*
 * Draws tap feedback over a video: startRipple records the touch point, builds a clip path
 * covering the left or right half of the screen, and starts a 550 ms animator. Each animation
 * frame moves radius from startRadius toward endRadius and redraws. onDraw clips to that path,
 * fills it with a translucent white overlay while the animation runs, and draws a translucent
 * black circle at the touch point. When the animation ends, the overlay is dropped and the radius
 * returns to zero. onSizeChanged replaces the width-based radius bounds set in init with bounds
 * taken from the view height.
 */
package com.fendavo.ui.widget.video

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Point
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.WindowManager
import android.view.View

class CircleTapView
constructor(context: Context, attrs: AttributeSet) : View(context, attrs) {
    private var touchX = 0f
    private var touchY = 0f

    private val circlePaint = Paint()
    private val overlayPaint = Paint()
    // Extends the clip shape this many pixels above and below the screen, so the oval behind the
    // curved edge is taller than the screen and only its flatter middle shows.
    private val edgeOverflow = 500f


    // Current circle radius in pixels; it is zero between ripples, so the circle onDraw always
    // draws is then empty.
    private var radius = 0f

    private var startRadius = 0
    private var endRadius = 0

    private var initialStartRadius = 0
    private var initialEndRadius = 0

    // True from animator start to animator end; only then does onDraw fill the clipped half with
    // the overlay.
    private var highlighted = false

    private var dotPaint = Paint()

    private val clipPath = Path()

    private var rippleAnimator: ValueAnimator? = null

    companion object {
        const val HALF_DIVIDER = 2
    }

    init {
        circlePaint.color = Color.BLACK
        circlePaint.isAntiAlias = true
        circlePaint.style = Paint.Style.FILL
        circlePaint.alpha = 160

        overlayPaint.color = Color.WHITE
        overlayPaint.isAntiAlias = true
        overlayPaint.style = Paint.Style.FILL
        overlayPaint.alpha = 160

        val outMetrics = context.resources.displayMetrics
        val screenWidth = outMetrics.widthPixels

        startRadius = screenWidth / 10
        endRadius = screenWidth

        initialStartRadius = screenWidth / 10
        initialEndRadius = screenWidth

        dotPaint.color = Color.WHITE
        dotPaint.isAntiAlias = true
        dotPaint.style = Paint.Style.FILL
    }

    private fun updateRadius(valueAnimator: ValueAnimator) {
        // Interpolates linearly on the animated fraction: with startRadius 100 and endRadius 1200,
        // a fraction of 0.5 gives 100 + 1100 × 0.5 = 650.
        radius = startRadius + (endRadius - startRadius) * valueAnimator.animatedValue as Float
        invalidate()
    }

    private fun getRippleAnimator(): ValueAnimator {
        // Built once and reused, so the update and start/end listeners are attached a single time
        // and every later ripple runs on the same animator.
        if (rippleAnimator == null) {
            rippleAnimator = ValueAnimator.ofFloat(0f, 1f)
            rippleAnimator!!.addUpdateListener {
                updateRadius(it)
            }
            rippleAnimator!!.addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) = Unit
                override fun onAnimationEnd(animation: Animator) = Unit
                override fun onAnimationCancel(animation: Animator) = Unit
                override fun onAnimationStart(animation: Animator) {
                    highlighted = true
                }
            })

            rippleAnimator!!.addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) = Unit
                override fun onAnimationStart(animation: Animator) = Unit
                override fun onAnimationCancel(animation: Animator) = Unit
                override fun onAnimationEnd(animation: Animator) {
                    // Clearing the radius and redrawing removes both the circle and the overlay
                    // once the ripple finishes.
                    highlighted = false
                    radius = 0f
                    invalidate()
                }
            })
            rippleAnimator!!.duration = 550
        }
        return rippleAnimator!!
    }

    fun startRipple(event: MotionEvent?) {
        // A null event centres the circle at the view's top-left corner.
        touchX = event?.x ?: 0f
        touchY = event?.y ?: 0f

        val display = (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay
        val size = Point()
        display.getSize(size)
        val dm = context.resources.displayMetrics
        val screenWidth = dm.widthPixels.toFloat()
        val screenHeight = dm.heightPixels.toFloat()

        // Clip to the tapped half of the screen, with a rounded edge towards the middle
        if (touchX < rootView.width / HALF_DIVIDER) {
            clipPath.reset()
            clipPath.lineTo(screenWidth / HALF_DIVIDER, -edgeOverflow)
            clipPath.arcTo(RectF(0f, -edgeOverflow, screenWidth / HALF_DIVIDER, screenHeight + edgeOverflow), 270f, 180f)
            clipPath.lineTo(0f, screenHeight + edgeOverflow)
            clipPath.close()
        } else {
            clipPath.reset()
            clipPath.moveTo(screenWidth, -edgeOverflow)
            clipPath.lineTo(screenWidth, screenHeight + edgeOverflow)
            clipPath.lineTo(screenWidth / HALF_DIVIDER, screenHeight + edgeOverflow)

            clipPath.arcTo(RectF(screenWidth / HALF_DIVIDER, -edgeOverflow, screenWidth, screenHeight + edgeOverflow), 90f, 180f)
            clipPath.close()
        }

        getRippleAnimator().start()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        // Height-based bounds replace the width-based ones from init: a 1200-pixel-tall view grows
        // the circle from 100 to 1200 pixels.
        startRadius = h / 12
        endRadius = h

        super.onSizeChanged(w, h, oldw, oldh)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Clipping before drawing confines both the overlay and the circle to the half chosen in
        // startRipple.
        canvas.clipPath(clipPath)
        if (highlighted) {
            canvas.drawPath(clipPath, overlayPaint)
        }
        canvas.drawCircle(touchX, touchY, radius, circlePaint)
    }
}
