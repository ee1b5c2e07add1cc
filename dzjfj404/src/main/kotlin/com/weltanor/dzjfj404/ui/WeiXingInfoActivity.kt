/*
 * Shows live satellite navigation data: a per-satellite table, a position readout, and altitude
 * and precision values read from raw NMEA sentences. Location setup happens in initLocation,
 * reached from initView, from getLocation after its permission checks, or from a granted
 * permission request. A guard in initLocation makes sure the LocationManager and its three
 * listeners are set up only once. The GNSS status callback feeds makeGnssStatus, which filters and
 * sorts satellites and passes them to setSatelliteData to rebuild the rows. The last status is
 * kept so a new constellation filter can redraw at once. The status callback follows onResume and
 * onPause, while the location and NMEA listeners stay until onDestroy.
 */
package com.weltanor.dzjfj404.ui

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.location.GnssStatus
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.location.OnNmeaMessageListener
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.IdRes
import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.blankj.utilcode.util.LogUtils
import com.mylhyl.circledialog.CircleDialog
import com.app.base.utils.CarrierFrequencyFormatter
import com.app.base.utils.NmeaParser
import common.app.core.util.PermissionConstants
import common.app.core.util.PermissionHelper

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rqny.cjditu.R
import com.weltanor.dzjfj404.databinding.ActivityWeixingInfoBinding
import com.weltanor.dzjfj404.dialog.SatelliteTypeFiltrateDialog
import com.weltanor.dzjfj404.eventbus.LocationPermissionAwardEventBus
import com.weltanor.dzjfj404.model.SatelliteInfo2
import com.weltanor.dzjfj404.net.TimeUtils
import com.weltanor.dzjfj404.net.util.PublicUtil
import com.weltanor.dzjfj404.net.util.SharePreferenceUtils

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

import java.util.concurrent.TimeUnit

import org.greenrobot.eventbus.ThreadMode

class WeiXingInfoActivity : BaseActivity<ActivityWeixingInfoBinding>() {

    private var listener: PermissionHelper.Listener? = null

    /**
     * Stays null until initLocation runs. Every register and remove method checks it first, so
     * nothing is registered before location setup.
     */
    private var locationManager: LocationManager? = null
    /**
     * Latest snapshot from the status callback, kept so that changing the constellation filter can
     * rebuild the list without waiting for the next update.
     */
    private var gnssStatus: GnssStatus? = null
    /**
     * Created on the first registration and then reused, so unregistering removes the same
     * instance that was registered.
     */
    private var satelliteCallBack: SatelliteCallBack? = null
    /**
     * Constellation type constants to display. An empty list means no filter, so every satellite
     * is listed.
     */
    private var satelliteTypeData: List<Int> = mutableListOf()

    //卫星条目
    private var satelliteAdapter = RecyclerAdapter(R.layout.item_weixing_info, arrayListOf())

    override fun isUserEvent() = true

    override fun initContentView(savedInstanceState: Bundle?) = R.layout.activity_weixing_info

    override fun initView() {
        initTip()

        // initLocation returns at once when locationManager is already set, so this call and the
        // later getLocation paths can both reach it without setting up twice.
        PermissionHelper.runWithPermission {
            initLocation()
        }

        viewBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        viewBinding.recyclerView.adapter = satelliteAdapter

        //无法获取定位信息时点击
        viewBinding.noLocation.setOnClickListener {
            // Runs the full enabled-check and permission flow, which ends in initLocation once
            // access is available.
            getLocation()
        }
        //原始NMEA点击
        viewBinding.rawNmea.setOnClickListener {
            startActivity(Intent(this@WeiXingInfoActivity, NmeaActivity::class.java))
        }
        //卫星类型点击
        viewBinding.satelliteTypeFilter.setOnClickListener {
            // The dialog opens with the current selection. On confirm, the stored status is
            // filtered again at once instead of waiting for the next callback.
            SatelliteTypeFiltrateDialog(this@WeiXingInfoActivity, satelliteTypeData).setListener(object : SatelliteTypeFiltrateDialog.OnSelectorCallback {
                override fun onSelected(satelliteType: List<Int>) {
                    satelliteTypeData = satelliteType
                    gnssStatus?.let { makeGnssStatus(it) }
                }
            }).show()
        }
    }

    override fun onPause() {
        super.onPause()
        // 在暂停Activity时，注销监听卫星状态回调
        unregisterGnssStatusCallback()
    }

    override fun onResume() {
        super.onResume()
        // Registration is skipped while locationManager is null or the callback is already
        // registered, so calling it on every resume never registers twice.
        registerGnssStatusCallback()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 9007 is handled. On that result the location flow is retried whatever
        // the resultCode is.
        when (requestCode) {
            9007 -> {
                getLocation()
            }
        }
    }

    /**
     * 注册GPS位置更新监听
     */
    @SuppressLint("MissingPermission")
    private fun registerLocationListener() {
        // Updates arrive on mainLooper, so showLocation can write to views directly. Any
        // exception, for example a SecurityException when permission is missing, is caught and
        // printed, and the position fields stay unset.
        try {
            //第一个参数：Location Provider类型，这里指定为GPS_PROVIDER
            //第二个参：位置信息更新周期，单位毫秒
            //第三个参数：位置变化的最小距离：单位米(这个参数设置为0，标示无论位置移动了多少距离，都执行回调)
            //第四个参数：回调
            locationManager?.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000, 0f, locationListener, mainLooper)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 监听NMEA消息
     * 含义：日志文本元素信息集合使用逗号“,”分割，每个位置表示特定的含义：
     * $G...  不同的语句前缀代表不同系统的NMEA信息，目前有
     * （1）$GP:代表GPS;
     * （2）$GL代表GLONASS;
     * （3）$GA代表Galileo;
     * （4）$GN代表接收机同时使用多个星系NMEA
     * Android 7.0 及以上建议使用 OnNmeaMessageListener
     */
    @SuppressLint("MissingPermission")
    private fun registerNmeaListener() {
        try {
            // OnNmeaMessageListener exists only from API 24. Below that no NMEA data is read, and
            // the altitude and DOP fields stay unset. The main-thread Handler lets the listener
            // write to views.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                locationManager?.addNmeaListener(nmeaListener, Handler(Looper.getMainLooper()))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * StatusListener接口，系统将定期提供此接口监视卫星状态数量、信号信息等。
     */
    @RequiresApi(Build.VERSION_CODES.N)
    inner class SatelliteCallBack : GnssStatus.Callback() {
        /**
         * 首次定位返回
         */
        override fun onFirstFix(ttffMillis: Int) {
            // toSeconds truncates, so a time to first fix of 12800 ms shows as "12 sec".
            viewBinding.tvFirstFixTime.text = TimeUnit.MILLISECONDS.toSeconds(ttffMillis.toLong()).toString() + " sec"
        }

        /**
         * 卫星定位状态变更
         */
        override fun onSatelliteStatusChanged(status: GnssStatus) {
            super.onSatelliteStatusChanged(status)

            // Stored before redrawing so that the filter dialog can reuse this same snapshot
            // later.
            gnssStatus = status

            makeGnssStatus(status)
        }
    }

    /**
     * 监听GPS位置变化
     */
    private val locationListener = object : LocationListener {
        override fun onStatusChanged(provider: String, status: Int, extras: Bundle) {}
        override fun onProviderEnabled(provider: String) {}
        override fun onProviderDisabled(provider: String) {}

        override fun onLocationChanged(location: Location) {
            showLocation(location)
        }
    }

    /**
     * NMEA消息
     */
    private val nmeaListener: OnNmeaMessageListener = OnNmeaMessageListener { message, timestamp ->
        if (message.startsWith("\$GPGGA") || message.startsWith("\$GNGNS") || message.startsWith("\$GNGGA")) {
            //海平面以上高度（Altitude）
            NmeaParser.parseAltitude(message)?.let {
                // Altitude is taken only from GGA or GNS sentences. A null parse result leaves the
                // previous value on screen.
                viewBinding.tvNmeaAltitude.text = "${it}m"
            }
        }
        // $GNGSA 定位模式(二维 or 三维)，位置精度因子(PDOP，HDOP，VDOP)
        if (message.startsWith("\$GNGSA") || message.startsWith("\$GPGSA")) {
            // Handles GSA sentences from GPS-only or combined receivers. A null parse result
            // leaves the fields unchanged.
            NmeaParser.parseDilutionOfPrecision(message)?.let {
                viewBinding.tvPdop.text = it.positionDop.toString()
                // Horizontal and vertical DOP share one field, so values 0.9 and 1.3 show as
                // "0.9/1.3".
                viewBinding.tvHvDop.text = String.format("%1$.1f/%2$.1f", it.horizontalDop, it.verticalDop)
            }
        }
    }

    inner class RecyclerAdapter(layoutResId: Int, data: MutableList<SatelliteInfo2>) : BaseQuickAdapter<SatelliteInfo2, BaseViewHolder>(layoutResId, data) {

        /**
         * Binds one row with the same formatting as setSatelliteData: the signal is blank when CN0
         * is zero, and angles are rounded to one decimal with a trailing ".0" removed.
         */
        override fun convert(holder: BaseViewHolder, item: SatelliteInfo2) {
            holder.setText(R.id.tvID, "${item.svid}")
            holder.setImageResource(R.id.ivNationalFlag, getNationalFlag(item))
            holder.setText(R.id.tvCF, CarrierFrequencyFormatter.getCarrierFrequencyValue(item))
            holder.setText(R.id.tvNO, if (item.cn0DbHz == 0f) "" else "${PublicUtil.round(item.cn0DbHz, 1)}")
            holder.setText(R.id.tvMarker, getMarker(item))
            holder.setText(R.id.tvHeightAngle, "${PublicUtil.round(item.elevationDegrees, 1).toString().trimZeros()}°")
            holder.setText(R.id.tvDirectionAngle, "${PublicUtil.round(item.azimuthDegrees, 1).toString().trimZeros()}°")
        }
    }

    /**
     * 解析卫星状态并刷新卫星列表
     */
    @SuppressLint("NewApi")
    fun makeGnssStatus(status: GnssStatus) {

        val count = status.satelliteCount
        val satelliteList = mutableListOf<SatelliteInfo2>()

        if (count > 0) {
            for (i in 0 until count) {
                // An empty filter accepts every satellite. Otherwise only constellations in the
                // chosen list pass.
                if (satelliteTypeData.size == 0 || satelliteTypeData.contains(status.getConstellationType(i))) {
                    val satelliteInfo = SatelliteInfo2(
                        svid = status.getSvid(i),
                        type = status.getConstellationType(i),
                        elevationDegrees = status.getElevationDegrees(i),
                        azimuthDegrees = status.getAzimuthDegrees(i),
                        cn0DbHz = status.getCn0DbHz(i),
                        isHasAlmanacData = status.hasAlmanacData(i),
                        isHasEphemerisData = status.hasEphemerisData(i),
                        isUsedInFix = status.usedInFix(i)
                    )

                    //卫星载波频率，单位 Hz
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        // Carrier frequency is read only from API 26 and only when the receiver
                        // reports it. Otherwise the two fields stay as the constructor left them.
                        if (status.hasCarrierFrequencyHz(i)) {
                            satelliteInfo.hasCarrierFrequencyHz = true
                            satelliteInfo.carrierFrequencyHz = status.getCarrierFrequencyHz(i)
                        }
                    }

                    //SBAS增强系统
                    if (satelliteInfo.type == GnssStatus.CONSTELLATION_SBAS) {
                        // SBAS satellites are identified by svid, so that getNationalFlag can
                        // choose a flag by system name.
                        satelliteInfo.sbasType = NmeaParser.getSbasType(status.getSvid(i))
                    }
                    satelliteList.add(satelliteInfo)
                }
            }
        }

        // sortByDescending on a Boolean puts true (BeiDou) before false. The sort is stable, so
        // all other satellites keep the order in which the status reported them.
        if (satelliteList.size > 1) {
            //排序卫星列表，根据星座类型，让中国卫星在前
            satelliteList.sortByDescending { it.type == GnssStatus.CONSTELLATION_BEIDOU }
        }

        setSatelliteData(satelliteList)

        // Logs the raw count before filtering, so it can be larger than the number of rows shown.
        LogUtils.e("卫星个数", "卫星个数：${count}")
    }

    /**
     * 注册GPS卫星状态回调监听
     */
    @SuppressLint("MissingPermission")
    private fun registerGnssStatusCallback() {
        // Returns before initLocation has created the manager. initLocation and later onResume
        // calls try again.
        val locationManager = locationManager ?: return
        PermissionHelper.runWithPermission {
            // isRegisterGpsSatelliteCallback stops a second registration when both onResume and
            // initLocation reach this point.
            if (isRegisterGpsSatelliteCallback) return@runWithPermission
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                if (satelliteCallBack == null) satelliteCallBack = SatelliteCallBack()
                locationManager.registerGnssStatusCallback(satelliteCallBack!!)
            }
            // The flag is set on API levels below 24 too, where no callback exists, so no further
            // attempts are made there.
            isRegisterGpsSatelliteCallback = true
        }
    }

    /**
     * 移除GPS卫星状态回调监听
     */
    private fun unregisterGnssStatusCallback() {
        // Without a manager nothing was registered. Clearing the flag lets the next onResume
        // register again.
        val locationManager = locationManager ?: return
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            locationManager.unregisterGnssStatusCallback(satelliteCallBack!!)
        }
        isRegisterGpsSatelliteCallback = false
    }

    /**
     * 卫星数据说明提示
     */
    private fun initTip() {
        //首次进入时，弹出提示框
        val firstSatelliteStatus = SharePreferenceUtils.get("IS_FIRST_SATELLITE_STATUS", true) as Boolean
        // The flag is written false before the dialog is shown, so the tip appears only on the
        // first visit.
        if (firstSatelliteStatus == true) {
            SharePreferenceUtils.put("IS_FIRST_SATELLITE_STATUS", false)
            CircleDialog.Builder().run {
                setTitle("卫星数据说明")
                configTitle { params -> params.isShowBottomDivider = true }
                setWidth(0.5f)
                setText("卫星信息状态在室外才能接收到信号，室内无法获取，请到室外空旷处查看！")
                setNegative("取消", null)
                setPositive("我知道了", null)
                show(supportFragmentManager)
            }
        }
        // The back button is wired here as well, on every visit, not only the first one.
        viewBinding.back.setOnClickListener {
            finish()
        }
    }

    /**
     * 初始化定位
     */
    private fun initLocation() {
        // Guard that turns repeated calls from initView, getLocation, the permission results and
        // the posted event into no-ops after the first call.
        if (locationManager != null) return

        // Assigned before the registrations below, because each of them does nothing while the
        // manager is null.
        locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager

        // The no-location prompt is hidden as soon as setup starts, even if a listener
        // registration later fails and only prints its exception.
        viewBinding.noLocation.visibility = View.GONE

        //监听GPS卫星状态
        registerGnssStatusCallback()

        //监听GPS位置更新
        registerLocationListener()

        //监听NMEA消息
        registerNmeaListener()

        //发送定位权限获取事件
        EventBus.getDefault().post(LocationPermissionAwardEventBus())
    }

    /**
     * 移除GPS位置更新监听
     */
    private fun removeLocationListener() {
        try {
            // Position updates continue until the screen is destroyed, not only while it is
            // visible. Failures are only printed.
            locationManager?.removeUpdates(locationListener)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 移除监听NMEA消息
     */
    private fun removeNmeaListener() {
        // Uses the same API 24 check as when the listener was added.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            locationManager?.removeNmeaListener(nmeaListener)
        }
    }


    /**
     * 获取当前定位信息
     */
    private var isRegisterGpsSatelliteCallback = false
    private fun getLocation() {
        // Nothing else happens when PermissionHelper.checkLocationEnabled returns false.
        if (!PermissionHelper.checkLocationEnabled(this, supportFragmentManager)) {
            return
        }

        // "only" is set by requestPermission after a denial that leaves no rationale to show. When
        // it is set, an explanation dialog comes before the next request.
        val deniedForever = SharePreferenceUtils.get("only", false) as Boolean

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Both coarse and fine location must be granted. If either is missing, the request
            // path starts.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != android.content.pm.PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != android.content.pm.PackageManager.PERMISSION_GRANTED) { //没有权限，申请

                if (!deniedForever) {
                    requestPermission()
                } else {

                    CircleDialog.Builder().run {
                        setTitle("权限申请")
                        configTitle { params -> params.isShowBottomDivider = true }
                        setWidth(0.5f)
                        setText("请授予应用位置权限，否则您无法正常使用部分功能")
                        setNegative("暂不", null)
                        setPositive("授权") { v ->
                            requestPermission()
                            true
                        }
                        show(supportFragmentManager)
                    }
                }
            } else { //有权限了，启动定位监听
                initLocation()
            }
        } else { //直接启动定位监听
            // Below API 23 permissions are granted at install time, so setup starts directly.
            initLocation()
        }
    }


    /**
     *
     * 权限申请
     */
    private fun requestPermission() {
        // requestEach emits one result per permission in LOCATION_PERMISSIONS. initLocation may
        // run once for each grant, but only the first call does any work.
        com.tbruyelle.rxpermissions3.RxPermissions(this)
            .requestEach(*PermissionConstants.LOCATION_PERMISSIONS)
            .subscribe {
                    permission ->
                if (permission.granted) { //权限被授予
                    initLocation()
                } else if (!permission.shouldShowRequestPermissionRationale) {
                    // A denial with shouldShowRequestPermissionRationale false means the system
                    // will not ask again. This flag switches getLocation to the explanation dialog
                    // first.
                    SharePreferenceUtils.put("only", true)
                }
            }
    }

    /**
     * 显示卫星信息
     */
    private fun setSatelliteData(satelliteList: MutableList<SatelliteInfo2>) {

        // Rows are rebuilt from scratch on every status update, so the old rows are cleared first.
        viewBinding.satelliteContainer.removeAllViews()
        var searchedCount = 0 //搜索到的卫星数量，CN0即不为0就是有效的
        var fixCount = 0 //定位的卫星数量
        satelliteList.forEach {
            // A satellite counts as searched only when its CN0 is non-zero, matching the blank
            // signal cell.
            if (it.cn0DbHz != 0f) searchedCount++
            if (it.isUsedInFix) fixCount++
            val itemView = layoutInflater.inflate(R.layout.item_weixing_info, null)
            itemView.setText(R.id.tvID, "${it.svid}")
            itemView.findViewById<ImageView>(R.id.ivNationalFlag)!!.setImageResource(getNationalFlag(it))
            itemView.setText(R.id.tvCF, CarrierFrequencyFormatter.getCarrierFrequencyValue(it))
            itemView.setText(R.id.tvNO, if (it.cn0DbHz == 0f) "" else "${PublicUtil.round(it.cn0DbHz, 1)}")
            itemView.setText(R.id.tvMarker, getMarker(it))
            itemView.setText(R.id.tvHeightAngle, "${PublicUtil.round(it.elevationDegrees, 1).toString().trimZeros()}°")
            itemView.setText(R.id.tvDirectionAngle, "${PublicUtil.round(it.azimuthDegrees, 1).toString().trimZeros()}°")
            viewBinding.satelliteContainer.addView(itemView)
        }
        // Shown as used/with signal/listed. For example, 3 used in the fix, 8 with non-zero CN0
        // and 12 listed gives "3/8/12". All counts refer to the filtered list.
        viewBinding.tvSatelliteCount.text = "${fixCount}/${searchedCount}/${satelliteList.size}"

        // The whole block is hidden when the filter leaves no satellites or none are reported.
        viewBinding.satelliteLayout.visibility = if (satelliteList.size > 0) View.VISIBLE else View.GONE
    }

    private fun View.setText(@IdRes id: Int, text: String) {
        // The !! throws if the inflated row has no view with this id.
        findViewById<TextView>(id)!!.text = text
    }

    /**
     * 显示定位信息
     */
    private fun showLocation(loc: Location?) {
        // A null location changes nothing on screen.
        loc?.run {
            viewBinding.tvLatitude.text = PublicUtil.round(latitude, 5).toString()
            viewBinding.tvLongitude.text = PublicUtil.round(longitude, 5).toString()
            viewBinding.tvAltitude.text = "${PublicUtil.round(altitude, 1)}m"
            viewBinding.tvSpeed.text = "${PublicUtil.round(speed, 1)}m/s"
            // Speed and bearing accuracy need API 26. Below that, those fields keep their previous
            // text.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                viewBinding.tvSpeedAccuracy.text = "${PublicUtil.round(speedAccuracyMetersPerSecond, 1)}m/s"
                viewBinding.tvBearingAccuracy.text = "${PublicUtil.round(bearingAccuracyDegrees, 1)}°"
            }
            // time is the fix time in epoch milliseconds, shown as hours, minutes and seconds
            // through TimeUtils.parse.
            viewBinding.tvTime.text = TimeUtils.parse(time, "HH:mm:ss")
            viewBinding.tvAccuracy.text = formatAccuracy(this) //获取水平精度和垂直精度
            viewBinding.tvBearing.text = "${PublicUtil.round(bearing, 1)}°"

        }
    }

    private fun formatAccuracy(location: Location): String {
        // When vertical accuracy is reported (API 26+), both values show, for example "4.2/6.0m".
        // Otherwise only horizontal shows, for example "4.2m", or empty text when no accuracy is
        // reported.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && location.hasVerticalAccuracy()) {
            return String.format(
                "%1$.1f/%2$.1fm",
                location.accuracy,
                location.verticalAccuracyMeters
            )
        } else if (location.hasAccuracy()) {
            return String.format("%1$.1fm", location.accuracy)
        }
        return ""
    }

    /**
     * Removes every ".0" or ",0" in the string, so 45.0 becomes "45". It is applied to values
     * already rounded to one decimal.
     */
    private fun String.trimZeros(): String = this.replace(".0", "").replace(",0", "")


    /**
     * 卫星类型标识，字母A表示该卫星有历书数据，字母E表示该卫星有星历数据，字母U表示该卫星位置数据被北斗或GPS芯片用来定位。
     */
    private fun getMarker(info: SatelliteInfo2): String {
        // Each letter has a fixed slot, and a space fills any absent flag so the column stays
        // aligned. Almanac and fix without ephemeris gives "A U".
        val markers = charArrayOf(
            if (info.isHasAlmanacData) 'A' else ' ',
            if (info.isHasEphemerisData) 'E' else ' ',
            if (info.isUsedInFix) 'U' else ' '
        )
        return String(markers)
    }

    /**
     * 获取国旗图标
     */
    private fun getNationalFlag(satelliteInfo: SatelliteInfo2):Int{
        // SBAS satellites are mapped by the system name from NmeaParser. Unmatched names and
        // unlisted constellations fall back to the unknown flag.
        return  when (satelliteInfo.type) {
            GnssStatus.CONSTELLATION_BEIDOU ->  R.drawable.china_national_flag
            GnssStatus.CONSTELLATION_GLONASS ->  R.drawable.russia_national_flag
            GnssStatus.CONSTELLATION_GALILEO ->  R.drawable.european_union_national_flag
            GnssStatus.CONSTELLATION_QZSS ->  R.drawable.japan_national_flag
            GnssStatus.CONSTELLATION_IRNSS ->  R.drawable.india_national_flag
            GnssStatus.CONSTELLATION_GPS ->  R.drawable.america_national_flag
            GnssStatus.CONSTELLATION_SBAS ->  when( satelliteInfo.sbasType) {
                "MSAS" -> R.drawable.japan_national_flag
                "GAGAN" -> R.drawable.india_national_flag
                "WAAS" -> R.drawable.america_national_flag
                "SDCM" -> R.drawable.russia_national_flag
                "EGNOS" -> R.drawable.european_union_national_flag
                "BDSBAS" -> R.drawable.china_national_flag
                else -> R.drawable.unknown_national_flag
            }
            else ->  R.drawable.unknown_national_flag
        }
    }

    /**
     * Runs on the main thread. initLocation posts this event, and when permission is already
     * granted the resulting getLocation call stops at initLocation's guard.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun locationPermissionAwardEventBus(awardEventBus: LocationPermissionAwardEventBus?) {
        getLocation()
    }

    override fun onDestroy() {
        // The location and NMEA listeners stay until the screen is destroyed. The status callback
        // was already removed in onPause.
        removeLocationListener()
        removeNmeaListener()
        super.onDestroy()
    }
}
