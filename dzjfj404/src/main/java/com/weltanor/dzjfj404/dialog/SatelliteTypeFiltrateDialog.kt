/*
 * Shows a titleless dialog listing GNSS constellations as checkboxes, pre-checked from the ids
 * passed in. The adapter reads and writes one shared checked set as rows bind and toggle. Cancel
 * only dismisses; confirm turns the set back into a list for the listener and then dismisses.
 */
package com.weltanor.dzjfj404.dialog

import android.app.Activity
import android.app.Dialog
import android.location.GnssStatus
import android.view.Window
import android.widget.CheckBox

import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rqny.cjditu.R
import com.weltanor.dzjfj404.databinding.DialogSatelliteTypeFiltrateBinding

/**
 * 卫星类型筛选：勾选要显示的星座，未勾选任何类型即显示全部
 */
class SatelliteTypeFiltrateDialog(activity: Activity, selected: List<Int>) : Dialog(activity) {

    interface OnSelectorCallback {
        fun onSelected(satelliteType: List<Int>)
    }

    /**
     * A linked map keeps insertion order, so rows appear in this order and the confirmed list
     * follows it too, not the order of clicks.
     */
    private val types = linkedMapOf(
        GnssStatus.CONSTELLATION_BEIDOU to "北斗（中国）", GnssStatus.CONSTELLATION_GPS to "GPS（美国）",
        GnssStatus.CONSTELLATION_GLONASS to "GLONASS（俄罗斯）", GnssStatus.CONSTELLATION_GALILEO to "Galileo（欧盟）",
        GnssStatus.CONSTELLATION_QZSS to "QZSS（日本）", GnssStatus.CONSTELLATION_IRNSS to "IRNSS（印度）",
        GnssStatus.CONSTELLATION_SBAS to "SBAS（星基增强）"
    )
    private val checked = selected.toMutableSet()
    private var listener: OnSelectorCallback? = null

    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        val binding = DialogSatelliteTypeFiltrateBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.recyclerView.layoutManager = LinearLayoutManager(activity)
        binding.recyclerView.adapter = object : BaseQuickAdapter<Int, BaseViewHolder>(R.layout.item_satellite_type, types.keys.toMutableList()) {
            override fun convert(holder: BaseViewHolder, item: Int) {
                val box = holder.getView<CheckBox>(R.id.cbSatelliteType)
                // The old listener is detached first because recycled rows keep their previous
                // one. Setting isChecked with it still attached would add or remove the previous
                // row's item in checked.
                box.setOnCheckedChangeListener(null)
                box.text = types[item]
                box.isChecked = item in checked
                box.setOnCheckedChangeListener { _, isChecked -> if (isChecked) checked.add(item) else checked.remove(item) }
            }
        }
        binding.tvCancel.setOnClickListener { dismiss() }
        binding.tvConfirm.setOnClickListener {
            // Filtering the map keys drops any passed-in id that is not one of these
            // constellations: selected [GPS, 99] confirms as [GPS]. With no listener set, confirm
            // only dismisses.
            listener?.onSelected(types.keys.filter { it in checked })
            dismiss()
        }
    }

    fun setListener(listener: OnSelectorCallback): SatelliteTypeFiltrateDialog {
        this.listener = listener
        return this
    }
}
