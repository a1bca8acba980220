package com.fendavo.ui.widget.video

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import com.fendavo.R

/**
 * Three arrows that light up one after another when the player seeks, pointing forward or back as
 * the isForward attribute says. Nothing is drawn between animations.
 */
class ExoSeekAnimationView constructor(context: Context, attrs: AttributeSet) : View(context, attrs) {

    private val isForward: Boolean
    private val arrowPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val arrowPath = Path()

    // 0..1 while the animation runs; each arrow is brightest during its own third.
    private var fraction = 0f
    private var running = false

    private val animator = ValueAnimator.ofFloat(0f, 1f).apply {
        duration = 750
        addUpdateListener {
            fraction = it.animatedValue as Float
            invalidate()
        }
        addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                running = false
                invalidate()
            }
        })
    }

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.ExoSeekAnimationView)
        isForward = a.getBoolean(R.styleable.ExoSeekAnimationView_isForward, true)
        a.recycle()
        arrowPaint.color = Color.WHITE
        arrowPaint.style = Paint.Style.FILL
    }

    /**
     * Plays the seek animation once, restarting it if it is already running.
     */
    fun play() {
        animator.cancel()
        running = true
        animator.start()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (!running) return
        val size = minOf(width / 3, height).toFloat()
        if (size <= 0f) return
        val top = (height - size) / 2
        for (i in 0 until 3) {
            // Arrows light up in the direction of the seek: left to right forward, right to left back.
            val slot = if (isForward) i else 2 - i
            val distance = Math.abs(fraction * 3 - (i + 0.5f))
            arrowPaint.alpha = (255 * (1 - minOf(distance, 1f) * 0.7f)).toInt()
            val left = slot * size
            arrowPath.reset()
            if (isForward) {
                arrowPath.moveTo(left, top)
                arrowPath.lineTo(left + size, top + size / 2)
                arrowPath.lineTo(left, top + size)
            } else {
                arrowPath.moveTo(left + size, top)
                arrowPath.lineTo(left, top + size / 2)
                arrowPath.lineTo(left + size, top + size)
            }
            arrowPath.close()
            canvas.drawPath(arrowPath, arrowPaint)
        }
    }
}
