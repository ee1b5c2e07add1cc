/*
 * Draws a square view whose only drawn content is a background bitmap, rotated about the view
 * centre by the negative of the stored degree. onMeasure squares the view to the smaller of the
 * two offered sides, and onDraw scales the bitmap to that square before drawing it at the origin.
 * The degree and satellite list arrive through setData or the separate setters. setData and
 * setDegree redraw, but setDegree does nothing while isLock is true.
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

class CompassView : View {
    private var backgroundBitmap //(绘制圆)
            : Bitmap? = null

    private var mIconPaint: Paint? = null

    private var mDegreePaint //圆环画笔
            : Paint? = null
    private var mTextPaint: Paint? = null

    private var mDegree = 0f //角度偏移量。


    private var satelliteList: List<SatelliteInfo> =
        ArrayList<SatelliteInfo>()


    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attributes: AttributeSet) : super(context, attributes) {
        initView()
    }

    /**
     * Height of the tight box around the glyphs of text, so it varies with the characters rather
     * than following the font's line height.
     */
    private fun getTextHeight(paint: Paint, text: String): Float {
        val rect = Rect()
        paint.getTextBounds(text, 0, text.length, rect)
        return rect.height().toFloat()
    }

    private fun getTextWidth(paint: Paint, str: String): Float {
        return paint.measureText(str, 0, str.length)
    }

    fun initView() {
        backgroundBitmap = BitmapFactory.decodeResource(
            this.resources,
            R.mipmap.znz
        ) //画圆
        mIconPaint = Paint(Paint.ANTI_ALIAS_FLAG)

        mDegreePaint = Paint(Paint.ANTI_ALIAS_FLAG)
        mDegreePaint!!.setColor(Color.parseColor("#000000"))
        mDegreePaint!!.isAntiAlias = true
        mDegreePaint!!.strokeWidth = 5.5f
        mDegreePaint!!.style = Paint.Style.STROKE

        mTextPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        mTextPaint!!.setColor(Color.parseColor("#FFFFFF"))
        mTextPaint!!.isAntiAlias = true
        mTextPaint!!.textSize = 120f
    }


    /**
     * Resolves one side of the view: an UNSPECIFIED spec gets 250, and any other mode takes the
     * spec size, so a spec offering 600 yields 600.
     */
    fun measure(measureSpec: Int): Int {
        var result = 0
        //获取测量模式
        val mode: Int = MeasureSpec.getMode(measureSpec)
        //获取测量尺寸
        val size: Int = MeasureSpec.getSize(measureSpec)
        when (mode) {
            MeasureSpec.UNSPECIFIED -> result = 250
            else -> result = size
        }
        return result
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = measure(widthMeasureSpec)
        val height = measure(heightMeasureSpec)
        // For example, 600 by 400 becomes 400 by 400, so the bitmap below is scaled to a square.
        val min = Math.min(width, height) //获取宽高之间的最小值。
        setMeasuredDimension(min, min)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val width = measuredWidth
        val height = measuredHeight
        val centerX = width / 2
        val centerY = height / 2
        canvas.save()


        canvas.rotate(-mDegree, centerX.toFloat(), centerY.toFloat()) //逆时针旋转。
        // The scaled result replaces backgroundBitmap, so each draw rescales the bitmap left by
        // the previous draw.
        backgroundBitmap = KeyboardUtils.scaleBitmap(
            backgroundBitmap, width, height
        )
        canvas.drawBitmap(backgroundBitmap!!, 0f, 0f, mIconPaint)
    }

    /**
     * Sets the degree even while isLock is true, unlike setDegree, and redraws.
     */
    fun setData(mDegree: Float, satelliteList: List<SatelliteInfo>) {
        this.mDegree = mDegree
        this.satelliteList = satelliteList
        invalidate()
    }

    /**
     * Changing the lock redraws. While it is true, setDegree calls are dropped, not queued, so the
     * last degree stays.
     */
    var isLock: Boolean = false
        set(lock) {
            field = lock
            invalidate()
        }

    //角度变化后重新绘制。
    fun setDegree(degree: Float) {
        if (isLock) {
            return
        }

        mDegree = degree
        invalidate()
    }

    fun getDegree(): Float {
        return mDegree
    }

    //卫星位置信息list
    fun getSatelliteList(): List<SatelliteInfo>? {
        return this.satelliteList
    }

    /**
     * @Title setSatelliteList
     * @Description 修改卫星位置信息list
     * @param satelliteList 卫星位置信息
     */
    fun setSatelliteList(satelliteList: List<SatelliteInfo>) {
        // Stores the list without calling invalidate, unlike setData.
        this.satelliteList = satelliteList
    }
}
