package com.kevin.viewtools

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/**
 * Spirit level: a round vial with a bubble that the two tilt angles move off the centre. The bubble
 * turns green while the device is level.
 */
class HorizonView : View {
    /**
     * Property initialisers and the init block run in declaration order, so vialPaint exists when
     * init styles it.
     */
    private val vialPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val bubblePaint = Paint(Paint.ANTI_ALIAS_FLAG)

    private var isLevel = false

    /** Bubble offset from the centre as a share of the vial radius, -1..1. */
    var bubbleX = 0f
        private set
    var bubbleY = 0f
        private set

    constructor(context: Context) : super(context)

    constructor(context: Context, attributes: AttributeSet) : super(context, attributes)

    init {
        vialPaint.style = Paint.Style.STROKE
        vialPaint.strokeWidth = 4f
        vialPaint.color = Color.parseColor("#333333")
    }

    /**
     * This only picks the bubble colour. The bubble position comes from setAngle alone.
     */
    fun setCenter(isLevel: Boolean) {
        this.isLevel = isLevel
        invalidate()
    }

    /**
     * Moves the bubble by the two tilt angles in radians, by the sine of each: the bubble floats to the
     * raised side. Swing (right edge raised > 0) moves it right, shift (top edge raised < 0) moves it up.
     */
    fun setAngle(swingAngle: Float, shiftAngle: Float) {
        bubbleX = Math.sin(swingAngle.toDouble()).toFloat()
        bubbleY = Math.sin(shiftAngle.toDouble()).toFloat()
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val cx = width / 2f
        val cy = height / 2f
        // Subtracting the stroke width keeps the ring inside the view. For example, 400 x 300
        // gives 150 - 4 = 146.
        val radius = Math.min(width, height) / 2f - vialPaint.strokeWidth
        val bubbleRadius = radius / 5
        canvas.drawCircle(cx, cy, radius, vialPaint)
        // The inner ring is the bubble's size and marks where a centred bubble sits.
        canvas.drawCircle(cx, cy, bubbleRadius, vialPaint)
        bubblePaint.color = Color.parseColor(if (isLevel) "#2EBD59" else "#FF7C53")
        // At an offset of ±1 the bubble touches the rim. With radius 146, bubbleRadius is 29.2 and
        // reach is 116.8.
        val reach = radius - bubbleRadius
        canvas.drawCircle(cx + bubbleX * reach, cy + bubbleY * reach, bubbleRadius, bubblePaint)
    }
}
