/*
 * Draws a satellite sky plot: a background bitmap plus one labelled circle per satellite, all
 * rotated together about the view centre by the negative of the stored degree. onMeasure makes the
 * view square, sized from the width alone. onDraw places each satellite through radarLocation,
 * using a radius 20 less than half the smaller side. radarLocation picks the circle colour from
 * the satellite's constellation. setData updates the degree and list and redraws, while
 * setSatelliteList and setHaveSatelliteType only store their value, which shows on the next
 * redraw.
 */
package com.kevin.viewtools

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.location.GnssStatus
import android.util.AttributeSet
import android.view.View
import base.graphics.utils.KeyboardUtils

class RadarView : View {
    private var backgroundBitmap //(绘制圆)
            : Bitmap? = null

    private var mIconPaint: Paint? = null

    private var mDegreePaint //圆环画笔
            : Paint? = null

    private var mDegree = 0f //角度偏移量。

    private var mIconPaintGPS //GPS
            : Paint? = null
    /**
     * The GPS, GLONASS and BDS text paints are set up identically in initView, and each is used
     * only by its own constellation branch in radarLocation.
     */
    private var mIconPaintGLONASS: Paint? = null
    private var mIconPaintBDS: Paint? = null

    /**
     * Read on every onDraw. An empty list draws only the background.
     */
    private var satelliteList: List<SatelliteInfo> =
        ArrayList<SatelliteInfo>()

    //能否区分卫星类型（GnssStatus，Android 7.0起）；不能时都按GPS绘制
    private var haveSatelliteType = true


    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        initView()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }

    /**
     * Decodes the background once here. onDraw later replaces it with scaled copies.
     */
    fun initView() {
        backgroundBitmap = BitmapFactory.decodeResource(
            this.resources,
            R.mipmap.icon_leida
        ) //画圆
        mIconPaint = Paint(Paint.ANTI_ALIAS_FLAG)

        mDegreePaint = Paint(Paint.ANTI_ALIAS_FLAG)
        mDegreePaint!!.setColor(Color.parseColor("#5285ce"))
        mDegreePaint!!.isAntiAlias = true
        mDegreePaint!!.strokeWidth = 5.5f
        mDegreePaint!!.style = Paint.Style.STROKE

        mIconPaintGPS = Paint()
        //画笔颜色
        mIconPaintGPS!!.setColor(Color.parseColor("#ffffff"))
        //开启抗锯齿
        mIconPaintGPS!!.isAntiAlias = true

        mIconPaintGPS!!.textSize = 20f
        mIconPaintGLONASS = Paint()
        //画笔颜色
        mIconPaintGLONASS!!.setColor(Color.parseColor("#ffffff"))
        //开启抗锯齿
        mIconPaintGLONASS!!.isAntiAlias = true

        mIconPaintGLONASS!!.textSize = 20f
        mIconPaintBDS = Paint()
        //画笔颜色
        mIconPaintBDS!!.setColor(Color.parseColor("#ffffff"))
        //开启抗锯齿
        mIconPaintBDS!!.isAntiAlias = true

        mIconPaintBDS!!.textSize = 20f
    }


    /**
     * An UNSPECIFIED spec yields 250, and any other mode returns the spec size.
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
        // The height spec is ignored: a width of 600 gives a 600-by-600 view whatever height is
        // offered.
        setMeasuredDimension(width, width)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val width = measuredWidth
        val height = measuredHeight
        val centerX = width / 2
        val centerY = height / 2
        // Half of the smaller side. In a 600-wide square this is 300, so satellites get a radius
        // of 280.
        val min = Math.min(centerX, centerY)
        canvas.save()

        canvas.rotate(-mDegree, centerX.toFloat(), centerY.toFloat()) //逆时针旋转。
        // Scaled 20 px smaller than the view and drawn at (10, 20), leaving 10 px on each side
        // horizontally and reaching the bottom edge vertically. The result also overwrites
        // backgroundBitmap.
        backgroundBitmap = KeyboardUtils.scaleBitmap(
            backgroundBitmap,
            width - 20, height - 20
        )
        canvas.drawBitmap(backgroundBitmap!!, 10f, 20f, mIconPaint)


        if (satelliteList == null) {
            return
        }

        // Drawn while the canvas is still rotated, so satellite positions turn with the background
        // by -mDegree.
        for (info in satelliteList) {
            radarLocation(canvas, centerX, centerY, min - 20, info)
        }

        canvas.restore()

        canvas.save()
    }

    fun setData(mDegree: Float, satelliteList: List<SatelliteInfo>) {
        this.mDegree = mDegree
        this.satelliteList = satelliteList
        invalidate()
    }

    fun getSatelliteList(): List<SatelliteInfo> {
        return this.satelliteList
    }

    //卫星位置信息list

    /**
     * @param satelliteList 卫星位置信息
     * @Title setSatelliteList
     * @Description 修改卫星位置信息list
     */
    fun setSatelliteList(satelliteList: List<SatelliteInfo>) {
        this.satelliteList = satelliteList
    }

    /**
     * Converts elevation and azimuth into a point on the radar. The radius is radius * (90 -
     * elevation) / 90, so a satellite overhead sits at the centre and one on the horizon on the rim,
     * and azimuth is measured clockwise from the top. For example, with radius 200,
     * elevation 45 and azimuth 90, the point is 100 px right of centre.
     */
    private fun radarLocation(
        canvas: Canvas, centerX: Int,
        centerY: Int, radius: Int,
        satelliteInfo: SatelliteInfo
    ) {
        /*
         * 计算卫星在雷达图上的位置： r-卫星位置所占雷达半径的比例 azimuth- 卫星的方位角
         */
        val r = 90 - satelliteInfo.elevation()
        val azimuth = satelliteInfo.azimuth()
        val angle = azimuth * Math.PI / 180
        // Sine gives the horizontal part, so azimuth 90 moves right. The offset is truncated to
        // Int before the centre is added, dropping fractional pixels toward zero.
        val x = (centerX +
                ((radius * r).toDouble()
                        * Math.sin(angle)
                        / 90.0).toInt()).toDouble()
        // Subtracting cosine puts azimuth 0 above the centre, since canvas y grows downward.
        // Elevation 0 at azimuth 180 with radius 280 lands 280 px below the centre.
        val y = (centerY
                - ((radius * r).toDouble()
                * Math.cos(angle) / 90.0).toInt()).toDouble()
        // When haveSatelliteType is false, every satellite takes the GPS branch and its colour.
        val type = if (haveSatelliteType) satelliteInfo.type() else GnssStatus.CONSTELLATION_GPS
        // 通过type判断卫星图标
        if (type == GnssStatus.CONSTELLATION_GPS) {
            // Each satellite gets a fresh Paint with the default fill style, so its circle of
            // radius 20 is solid.
            val paint = Paint()
            paint.setColor(Color.parseColor("#28B6D0"))
            paint.setStrokeWidth(1f)
            paint.setAntiAlias(true)
            canvas.drawCircle(x.toFloat(), y.toFloat(), 20f, paint)
            // The PRN label is centred on the circle by subtracting half its measured width, with
            // its baseline 5 px below the centre.
            canvas.drawText(
                "" + satelliteInfo.prn(), (x
                        -  getTextWidth(
                    mIconPaintGPS!!,
                    "" + satelliteInfo.prn()
                )
                        / 2).toFloat(), (y + 5).toFloat(), mIconPaintGPS!!
            )
        } else if (type == GnssStatus.CONSTELLATION_GLONASS) {
            val paint = Paint()
            paint.setColor(Color.parseColor("#5FA3FF"))
            paint.setStrokeWidth(1f)
            paint.setAntiAlias(true)
            canvas.drawCircle(x.toFloat(), y.toFloat(), 20f, paint)
            canvas.drawText(
                "" + satelliteInfo.prn(),
                (x - getTextWidth(mIconPaintGLONASS!!, "" + satelliteInfo.prn()) / 2).toFloat(),
                (y + 5).toFloat(),
                mIconPaintGLONASS!!
            )
        } else if (type == GnssStatus.CONSTELLATION_BEIDOU) {
            val paint = Paint()
            paint.setColor(Color.parseColor("#FF7C53"))
            paint.setStrokeWidth(1f)
            paint.setAntiAlias(true)
            canvas.drawCircle(x.toFloat(), y.toFloat(), 20f, paint)
            canvas.drawText(
                "" + satelliteInfo.prn(), (x -
                        getTextWidth(
                            mIconPaintBDS!!,
                            "" + satelliteInfo.prn()
                        ) / 2).toFloat(), (y + 5).toFloat(), mIconPaintBDS!!
            )
        }
    }


    private fun getTextWidth(paint: Paint, str: String): Float {
        return paint.measureText(str, 0, str.length)
    }

    /**
     * Stored without a redraw. radarLocation checks it per satellite to decide whether type() is
     * used.
     */
    fun setHaveSatelliteType(haveSatelliteType: Boolean) {
        this.haveSatelliteType = haveSatelliteType
    }

}
