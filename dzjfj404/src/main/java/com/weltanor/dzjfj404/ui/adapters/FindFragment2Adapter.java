/*
 * Shows scenic spots as rows with a title, a poster image and a VIP badge, and reports a tapped
 * spot to the listener given at construction. The poster prefix and both badge flags are read from
 * CacheUtils once in the constructor and reused for every row, so config changes only show up in a
 * new adapter. The poster address is the prefix followed by the spot's poster value. Data arrives
 * through setScenicSpots, which replaces the list, or addScenicSpots, which appends to it, and
 * both redraw every row.
 */
package com.weltanor.dzjfj404.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import c.p.a.e.v;

import com.rqny.cjditu.R;
import com.weltanor.dzjfj404.net.CacheUtils;
import com.weltanor.dzjfj404.net.common.vo.ScenicSpotVO;
import com.weltanor.dzjfj404.net.constants.FeatureEnum;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * 全景地图适配器
 */
public class FindFragment2Adapter extends RecyclerView.Adapter<FindFragment2Adapter.ScenicViewHolder> {

    /**
     * Null until the first setScenicSpots or addScenicSpots call; getItemCount treats null as
     * empty, so binding never runs before data exists.
     */
    public List<ScenicSpotVO> scenicSpots;
    public final OnScenicClickListener listener;

    public final String imageUrlPrefix;
    public final boolean needPay;
    /**
     * The badge is shown only when map VR is not usable, payment is needed and the spot is VIP:
     * canUseMapVr false, needPay true and isVip true gives VISIBLE, and flipping any one of the
     * three gives INVISIBLE, which keeps the badge's space in the layout.
     */
    public final boolean canUseMapVr;

    public FindFragment2Adapter(OnScenicClickListener listener) {
        this.listener = listener;
        // The second argument is the prefix passed as the default for the "mapvr_image_url_prefix"
        // key.
        this.imageUrlPrefix = CacheUtils.getConfig("mapvr_image_url_prefix", "https://static.example/mapvr/");
        this.needPay = CacheUtils.isNeedPay();
        this.canUseMapVr = CacheUtils.canUse(FeatureEnum.MAP_VR);
    }

    public interface OnScenicClickListener {
        void onScenicClick(ScenicSpotVO scenicSpot);
    }

    @NotNull
    @Override
    public ScenicViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_find2, parent, false);
        return new ScenicViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull ScenicViewHolder holder, int position) {
        // Binding is only reached while position is below getItemCount, so the list is non-null
        // here.
        ScenicSpotVO scenicSpot = scenicSpots.get(position);
        holder.titleView.setText(scenicSpot.getTitle());

        // 加载图片
        v.a(holder.posterView.getContext(),
                imageUrlPrefix + scenicSpot.getPoster(), holder.posterView);

        //可使用全景地图无需标注vip
        holder.vipFlag.setVisibility((canUseMapVr || !needPay || !scenicSpot.isVip()) ? View.INVISIBLE : View.VISIBLE);

        // 设置点击事件
        holder.itemView.setOnClickListener(view -> dispatchClick(scenicSpot, view));
    }


    @Override
    public int getItemCount() {
        return scenicSpots == null ? 0 : scenicSpots.size();
    }

    /**
     * 设置景点数据
     */
    public void setScenicSpots(List<ScenicSpotVO> scenicSpots) {
        // The list is kept by reference, so a later addScenicSpots appends into the caller's own
        // list object.
        this.scenicSpots = scenicSpots;
        notifyDataSetChanged();
    }

    /**
     * 添加更多景点数据
     */
    public void addScenicSpots(List<ScenicSpotVO> scenicSpots) {
        // A null or empty page returns early without triggering a redraw.
        if (scenicSpots == null || scenicSpots.isEmpty()) {
            return;
        }
        // Lets appending work even if setScenicSpots was never called.
        if (this.scenicSpots == null) {
            this.scenicSpots = new ArrayList<>();
        }
        this.scenicSpots.addAll(scenicSpots);
        // Redraws every row rather than only the newly appended range.
        notifyDataSetChanged();
    }

    private void dispatchClick(ScenicSpotVO scenicSpot, View view) {
        // With no listener, a tap does nothing.
        if (listener != null) {
            listener.onScenicClick(scenicSpot);
        }
    }


    public static class ScenicViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public ImageView posterView;

        public ImageView vipFlag;


        public ScenicViewHolder(@NonNull @NotNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_name);
            posterView = itemView.findViewById(R.id.iv_icon);
            vipFlag = itemView.findViewById(R.id.ivVipFlag);
        }
    }
}
