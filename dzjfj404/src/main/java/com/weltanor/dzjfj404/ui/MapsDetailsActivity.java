/*
 * Shows one map entry, decoded from JSON in the intent extra map, with its title, summary, update
 * time and a thumbnail behind a placeholder. The open button passes the entry's web URL to
 * MapsActivity. The download button opens the entry's details when it is already downloaded.
 * Otherwise it runs MapDownloadDialog, which opens the details on success and deletes the local
 * file on failure. gotoDetails opens nothing for PDF entries.
 */
package com.weltanor.dzjfj404.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.bumptech.glide.Glide;
import common.app.core.dialog.MapDownloadDialog;

import com.rqny.cjditu.R;
import com.weltanor.dzjfj404.databinding.ActivityMapsDetailsBinding;
import com.weltanor.dzjfj404.model.MapGroup;
import com.weltanor.dzjfj404.net.util.GsonUtil;

public class MapsDetailsActivity extends BaseActivity<ActivityMapsDetailsBinding> {

    /**
     * PDF entries open nothing here; others go to Map360DetailsActivity as JSON.
     */
    private void gotoDetails(MapGroup.MapSubGroup.MapListBean map) {
        if (!map.isPdf()) {
            Map360DetailsActivity.startIntent(this, GsonUtil.toJson(map));
        }
    }

    private void openMap(View view) {
        MapsActivity.startIntent(this, mMap.getWebUrl());
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_maps_details;
    }

    @Override
    public boolean isUserADControl() {
        return  true;
    }

    /**
     * Decoded in initView; every handler below reads it.
     */
    private MapGroup.MapSubGroup.MapListBean mMap;

    /**
     * map is the entry as a JSON string, decoded with GsonUtil in initView.
     */
    public static void startIntent(Context context, String map) {
        Intent intent = new Intent(context, MapsDetailsActivity.class);
        intent.putExtra("map", map);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        super.initView();
        if (getIntent() != null) {
            String map = getIntent().getStringExtra("map");
            mMap = GsonUtil.fromJson(map, MapGroup.MapSubGroup.MapListBean.class);
        }
        // mMap is used with no null check, so the intent must carry a decodable map extra.
        setTitle(mMap.getTitle());
        viewBinding.tvSummary.setText(mMap.getSummary());
        viewBinding.tvUpdateTime.setText(getString(R.string.map_item_last_update_time, mMap.getUpdateDate()));
        viewBinding.btnOpenMap.setOnClickListener(this::openMap);
        // The label reflects the downloaded state at screen start: view when downloaded, download
        // otherwise.
        viewBinding.btnDownload.setText(mMap.isDownloaded() ? "查看地图" : "下载地图");
        String groupId = mMap.getGroupId();
        String parentGroupName = mMap.getParentGroupName();
        // The thumbnail URL is built from the group id and parent group name; the placeholder
        // shows while it loads.
        Glide.with(this)
                .load(mMap.getThumbnailUrl(groupId, parentGroupName))
                .placeholder(R.mipmap.ic_map_placeholder_group)
                .into(viewBinding.ivThumbnail);
        viewBinding.btnDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The downloaded state is checked again at click time, not taken from the label.
                if (mMap.isDownloaded()) {
                    gotoDetails(mMap);
                } else {

                    MapDownloadDialog downloadDialog = MapDownloadDialog.create(MapsDetailsActivity.this, mMap, new MapDownloadDialog.Callback() {
                        @Override
                        public void onResult(boolean success) {
                            if (success) {
                                gotoDetails(mMap);
                            } else {
                                // On failure the entry's local storage file is deleted.
                                mMap.getLocalStorageFile().delete();
                            }
                        }
                    });
                    downloadDialog.start();
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        adControl.showBannerAd(findViewById(R.id.adLinearLayout), this);
    }
}
