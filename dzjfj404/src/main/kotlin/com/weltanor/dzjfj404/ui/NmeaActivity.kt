/*
 * Shows the location chip's NMEA sentences as they arrive, keeping the newest 100 in a deque and
 * writing them all into one scrolling text view on every message. The listener is added in
 * onResume inside PermissionHelper.runWithPermission and removed in onPause, so it only listens
 * while the screen is in the foreground.
 */
package com.weltanor.dzjfj404.ui

import android.annotation.SuppressLint
import android.content.Context
import android.location.LocationManager
import android.location.OnNmeaMessageListener
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View

import com.rqny.cjditu.R
import com.weltanor.dzjfj404.databinding.ActivityNmeaBinding
import common.app.core.util.PermissionHelper

/**
 * 原始NMEA：实时显示定位芯片输出的NMEA语句（最近100条）
 */
class NmeaActivity : BaseActivity<ActivityNmeaBinding>() {

    private val lines = ArrayDeque<String>()

    private val locationManager by lazy { getSystemService(Context.LOCATION_SERVICE) as LocationManager }

    private val callback = OnNmeaMessageListener { message, _ ->
        if (lines.size >= 100) lines.removeFirst()
        lines.addLast(message.trim())
        viewBinding.tvNmea.text = lines.joinToString("\n")
        // The scroll is posted so it runs after the new text is laid out; scrolling at once could
        // stop short of the last line.
        viewBinding.scrollView.post { viewBinding.scrollView.fullScroll(View.FOCUS_DOWN) }
    }

    override fun initContentView(savedInstanceState: Bundle?) = R.layout.activity_nmea

    override fun initView() {
        viewBinding.llReturn.setOnClickListener { finish() }
    }

    @SuppressLint("MissingPermission")
    override fun onResume() {
        super.onResume()
        PermissionHelper.runWithPermission {
            // The main-looper Handler delivers each message on the UI thread, which the callback
            // needs because it touches views and an unsynchronised deque.
            locationManager.addNmeaListener(callback, Handler(Looper.getMainLooper()))
        }
    }

    override fun onPause() {
        super.onPause()
        locationManager.removeNmeaListener(callback)
    }
}
