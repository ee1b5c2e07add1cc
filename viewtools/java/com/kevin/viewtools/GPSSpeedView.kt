/*
 * Draws a speed dial at fixed positions. It scales a background bitmap to a 300-by-300 square in
 * dip2px units and rotates a pointer bitmap about the point (150, 150) in the same units. A filled
 * circle covers the pointer's pivot, and the current value is drawn with two labels. setData
 * clamps its input to 0..220 and redraws, and onDraw maps that value onto 0..270 degrees of
 * pointer rotation. The view does not override onMeasure, so the drawing coordinates do not follow
 * the measured size.
 */
package com.kevin.viewtools

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import base.graphics.utils.KeyboardUtils
import lib.display.core.common.util.DensityUtils

class GPSSpeedView : View {
    /**
     * Sweep in degrees that the pointer covers once the value reaches overallProgress.
     */
    private val mViewAngle = 270
    /**
     * Upper clamp for setData. A value of 220 turns the pointer through the full mViewAngle.
     */
    private val overallProgress = 220
    private var backgroundBitmap: Bitmap? = null
    private var pointerBitmap: Bitmap? = null

    private var pointSpeed: Paint? = null
    private var circleCenter: Paint? = null
    private var pointSpeed2: Paint? = null
    private var mIconPaint //图片
            : Paint? = null
    private var mTextPaint: Paint? = null


    private var currentProgress: Float = 0F

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attributes: AttributeSet) : super(
        context,
        attributes
    ) {
        initView()
    }


    fun initView() {
        backgroundBitmap = BitmapFactory.decodeResource(
            this.resources,
            R.drawable.fby
        ) //画圆
        pointerBitmap = BitmapFactory.decodeResource(
            this.resources,
            R.mipmap.pointer
        )



        pointSpeed = Paint(Paint.ANTI_ALIAS_FLAG)
        pointSpeed!!.textSize = DensityUtils.dip2px(10f).toFloat()
        pointSpeed!!.color = Color.parseColor("#ffffff")

        circleCenter = Paint(Paint.ANTI_ALIAS_FLAG)
        circleCenter!!.color = Color.parseColor("#2662fa")

        pointSpeed2 = Paint(Paint.ANTI_ALIAS_FLAG)
        pointSpeed2!!.textSize = DensityUtils.dip2px(13f).toFloat()
        pointSpeed2!!.color = Color.parseColor("#ffffff")


        mIconPaint = Paint(Paint.ANTI_ALIAS_FLAG)

        mTextPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        mTextPaint!!.setColor(Color.parseColor("#ffffff"))
        mTextPaint!!.setTextSize(DensityUtils.dip2px(30f).toFloat())
        mTextPaint!!.isAntiAlias = true
    }

    override fun onDraw(canvas: Canvas) {
        val x: Int = DensityUtils.dip2px(150f) //中心点横向居中坐标
        val y: Int = DensityUtils.dip2px(150f) //中心点竖向居中坐标

        // The scaled result overwrites backgroundBitmap, so later draws rescale the already scaled
        // bitmap.
        backgroundBitmap = KeyboardUtils.scaleBitmap(
            backgroundBitmap,
            DensityUtils.dip2px(300f),
            DensityUtils.dip2px(300f)
        )
        canvas.drawBitmap(backgroundBitmap!!, 0f, 0f, mIconPaint)


        // Linear map from value to angle: 110 gives 110 / 220 * 270 = 135 degrees.
        val progress: Float =
            (currentProgress / overallProgress.toFloat()) * mViewAngle.toFloat()
        // Float to string, so a value of 110 is shown as 110.0.
        val percentStr: String = "" + currentProgress

        // Glyph-bound height minus 21. Half of it is added to y below to place the value's
        // baseline.
        val percentHeight = getTextHeight(mTextPaint, percentStr) - 21


        canvas.save()
        // Rotation is about (x, y) and is undone by restore below, so only the pointer turns.
        // Positive angles turn clockwise on an Android canvas.
        canvas.rotate(progress, x.toFloat(), y.toFloat())

        // Before rotation the pointer's right edge sits at x and its top at y, so at value 0 it
        // points left from the centre.
        canvas.drawBitmap(
            pointerBitmap!!,
            (x - pointerBitmap!!.width).toFloat(), y.toFloat(), mIconPaint
        )
        canvas.restore()

        canvas.save()

        // Drawn after restore, so it is not rotated. With radius dip2px(80) it covers the
        // pointer's end at the pivot.
        canvas.drawCircle(
            x.toFloat(), y.toFloat(), DensityUtils.dip2px(80f).toFloat(), circleCenter!!
        )


        canvas.drawText(
            percentStr, x - (getTextWidth(mTextPaint, percentStr)) / 2,
            (y + percentHeight / 2), mTextPaint!!
        )
        // Both labels are centred on x by subtracting half their measured width. They sit 40
        // dip2px units above and below the centre.
        canvas.drawText(
            "当前速度", x - (getTextWidth(pointSpeed, "当前速度")) / 2,
            (y - DensityUtils.dip2px(40f)).toFloat(), pointSpeed!!
        )
        canvas.drawText(
            "Km/h",
            x - (getTextWidth(pointSpeed2, "Km/h")) / 2,
            (y + DensityUtils.dip2px(40f)).toFloat(), pointSpeed2!!
        )
    }


    fun setData(progress: Double) {
        // Clamps the input: -5 becomes 0, 300 becomes 220, and 87.5 stays 87.5.
        if (progress < 0) {
            currentProgress = 0f
        } else if (progress > overallProgress) {
            currentProgress = overallProgress.toFloat()
        } else {
            currentProgress = progress.toFloat()
        }
        invalidate()
    }

    private fun getTextWidth(paint: Paint?, str: String): Float {
        return paint!!.measureText(str, 0, str.length)
    }

    private fun getTextHeight(paint: Paint?, str: String): Float {
        val rect = Rect()
        paint!!.getTextBounds(str, 0, str.length, rect)
        return rect.height().toFloat()
    }
}
