/*
 * Replacement for the maker's in-house country cell (not served), one class for its two names: a BRVAH item binder
 * showing a country's flag and name; a tap hands the country to the listener.
 */
package com.common.base.adapter.binder;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.binder.BaseItemBinder;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.weltanor.dzjfj404.net.common.vo.CountryVO;

public class CountryItemBinder extends BaseItemBinder<CountryVO, BaseViewHolder> {

    public interface OnCountryClickListener {
        void onCountryClick(CountryVO country);
    }

    private final OnCountryClickListener listener;

    public CountryItemBinder(OnCountryClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        float dp = parent.getResources().getDisplayMetrics().density;
        LinearLayout cell = new LinearLayout(parent.getContext());
        cell.setOrientation(LinearLayout.VERTICAL);
        cell.setGravity(Gravity.CENTER_HORIZONTAL);
        cell.setPadding(0, (int) (8 * dp), 0, (int) (8 * dp));
        cell.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        ImageView flag = new ImageView(parent.getContext());
        flag.setScaleType(ImageView.ScaleType.CENTER_CROP);
        cell.addView(flag, new LinearLayout.LayoutParams((int) (48 * dp), (int) (32 * dp)));
        TextView name = new TextView(parent.getContext());
        name.setTextSize(13);
        name.setTextColor(Color.DKGRAY);
        name.setGravity(Gravity.CENTER);
        cell.addView(name);
        return new BaseViewHolder(cell);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, CountryVO country) {
        ViewGroup cell = (ViewGroup) holder.itemView;
        ImageView flag = (ImageView) cell.getChildAt(0);
        ((TextView) cell.getChildAt(1)).setText(country.getName());
        Glide.with(flag).load(country.getIcon()).into(flag);
    }

    @Override
    public void onClick(@NonNull BaseViewHolder holder, @NonNull View view, CountryVO country, int position) {
        if (listener != null) {
            listener.onCountryClick(country);
        }
    }
}
