/*
 * Shows a two-column grid of province maps read from the bundled chinaMap.txt asset. The asset is
 * read and parsed on the RxJava io scheduler. The result is delivered on the main thread, where
 * buildMapList turns it into the adapter's items. Tapping an item serializes it to JSON and opens
 * MapsDetailsActivity with that string. The subscription is kept in disposable and disposed in
 * onDestroy.
 */
package com.weltanor.dzjfj404.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.rqny.cjditu.R;
import com.weltanor.dzjfj404.databinding.FragmentFind1Binding;
import com.weltanor.dzjfj404.model.LoadMData;
import com.weltanor.dzjfj404.model.MapGroup;
import com.weltanor.dzjfj404.net.util.GsonUtil;
import com.weltanor.dzjfj404.net.util.PublicUtil;
import com.weltanor.dzjfj404.ui.adapters.Fragment1Adapter;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class FindFragment1 extends BaseFragment<FragmentFind1Binding> {

    public Fragment1Adapter adapter;

    public List<MapGroup.MapSubGroup.MapListBean> mapList = new ArrayList<>();

    public Disposable disposable;

    public static FindFragment1 newInstance() {
        return new FindFragment1();
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_find_1;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (disposable != null) {
            disposable.dispose();
        }
    }

    @Override
    public void initView() {
        super.initView();
        this.adapter = new Fragment1Adapter(requireActivity(), new Fragment1Adapter.OnGroupClickListener() {
            @Override
            public void onGroupClick(MapGroup.MapSubGroup.MapListBean groupBean) {
                // The bean is passed to the detail screen as a JSON string rather than as an
                // object.
                String json = GsonUtil.toJson(groupBean);
                MapsDetailsActivity.startIntent(requireActivity(), json);
            }
        });
        // The result is posted to the main thread, so it reaches the adapter only after initView
        // has attached the layout manager and adapter below.
        this.disposable = Observable.just("chinaMap.txt").map(this::loadAssetData).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<LoadMData>() {
                    @Override
                    public void accept(LoadMData data) throws Exception {
                        adapter.setItems(buildMapList(data.getGroupList()));
                    }
                });
        viewBinding.recyclerView.setLayoutManager(new GridLayoutManager(requireActivity(), 2));
        viewBinding.recyclerView.setAdapter(adapter);
    }

    /**
     * Wraps parseAssetJson so it can serve as the map step; read and parse failures are already
     * caught there.
     */
    private LoadMData loadAssetData(String fileName) throws Exception {
        return parseAssetJson(fileName);
    }

    public List<MapGroup.MapSubGroup.MapListBean> buildMapList(List<MapGroup> groupList) {
        // Only the first sub-group of the first group is used; both must exist or get(0) throws.
        List<MapGroup.MapSubGroup.MapListBean> subList = groupList.get(0).getSubGroupList().get(0).getMapList();
        for (int i = 0; i < subList.size(); i++) {
            MapGroup.MapSubGroup.MapListBean bean = subList.get(i);
            // Every bean gets the same fixed group, parent and type values.
            bean.setGroupName("国内各省地图高清画幅下载查看");
            bean.setParentId("1fe5616we1f56ew156fwe1");
            bean.setParentGroupName("中国地图");
            bean.setGroupId("2");
            // The order is the bean's index in the list, so the third bean gets 2.
            bean.setOrderInGroup(i);
            bean.setMapType(1);
            // Beans are appended to the field without clearing it first, and the returned list is
            // that same field.
            this.mapList.add(bean);
        }
        return mapList;
    }

    public LoadMData parseAssetJson(String fileName) {
        try {
            String json = PublicUtil.readAssets(requireActivity(), fileName);
            return GsonUtil.fromJson(json, LoadMData.class);
        } catch (Exception e) {
            // Any read or parse error is printed and replaced by a default LoadMData.
            e.printStackTrace();
            return new LoadMData();
        }
    }

}
