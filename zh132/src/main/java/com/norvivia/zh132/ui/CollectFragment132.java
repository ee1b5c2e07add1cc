/*
 * Shows the saved favorite places from ListCacheConfig list 0 in a vertical RecyclerView, with a
 * manage mode for deleting several places at once. Tapping a place, or the add button, first
 * passes checkGpsEnabled() and the location permission request; the place then opens the route
 * screen from the app's current poi, and add opens search. The tvOkText label ("管理" or "取消")
 * doubles as the edit-mode flag and is kept in step with adapter.editMode, btnLin and topIm.
 * refreshList switches between the list and the empty view and resets manage mode when nothing is
 * left. onResume reloads the list from the cache and leaves manage mode every time.
 */
package com.norvivia.zh132.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import lib.location.core.utils.PermissionConstants;
import lib.location.core.utils.PermissionUtils;
import base.main.app.util.ToastUtils2;

import com.rqny.cjditu.R;
import com.norvivia.zh132.MyApplication;
import com.norvivia.zh132.databinding.FragmentCollectBinding;
import com.norvivia.zh132.dialog.PublicDialog;
import com.norvivia.zh132.entity.IDialogCallBack;
import com.norvivia.zh132.entity.ListCacheConfig;
import com.norvivia.zh132.entity.PoiBean;
import com.norvivia.zh132.ui.adapter.CollectAdapter132;

import java.util.List;

public class CollectFragment132 extends BaseFragment<FragmentCollectBinding> {

    public static CollectFragment132 newInstance() {
        return new CollectFragment132();
    }

    public CollectAdapter132 adapter;

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_collect;
    }

    @Override
    public void initView() {
        // Select-all only marks rows in the adapter; deletion still goes through the confirm
        // dialog on mTitle.
        viewBinding.tvAll.setOnClickListener(this::onSelectAllClick);
        // The label text is read back as state in the manage toggle, so the exact strings "管理" and
        // "取消" must match everywhere they are set.
        viewBinding.tvOkText.setText("管理");
        viewBinding.topIm.setVisibility(View.VISIBLE);
        viewBinding.tvOkText.setVisibility(View.VISIBLE);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        viewBinding.dataLine.setLayoutManager(linearLayoutManager);

        // Initial load for building the adapter; onResume loads the cache again and replaces these
        // items.
        List<PoiBean> list = ListCacheConfig.getFavoriteList(0);
        adapter = new CollectAdapter132(context, list, new CollectAdapter132.OnCollectItemClickListener() {
            @Override
            public void onCollectItemClick(final PoiBean poiBean) {
                // Only when checkGpsEnabled() is true does the runtime request run. The
                // route screen opens in onGranted, and a denial does nothing.
                if (checkGpsEnabled()) {
                    PermissionUtils.requestPermission(requireActivity(), PermissionUtils.permissionGroup, PermissionConstants.LOCATION, new PermissionUtils.PermissionCallback() {
                        @Override
                        public void onGranted() {
                            // The route starts at the app-wide poi held by MyApplication and ends
                            // at the tapped favorite.
                            PathLineActivity.startAc(context, MyApplication.getInstance().getPoi(), poiBean, -1);
                        }

                        @Override
                        public void onDenied() {
                        }
                    });
                }
            }
        });
        viewBinding.dataLine.setAdapter(adapter);
        viewBinding.linVisibleTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Manage mode can only be entered when the adapter has rows; with none, the empty
                // view is forced and a "no data" toast is shown.
                if (adapter.getItemCount() > 0) {
                    // "管理" means not editing, so this branch enters edit mode;
                    // notifyDataSetChanged makes every row rebind and read the new editMode.
                    if (viewBinding.tvOkText.getText().toString().equals("管理")) {
                        viewBinding.tvOkText.setText("取消");
                        viewBinding.topIm.setVisibility(View.GONE);
                        adapter.editMode = true;
                        adapter.notifyDataSetChanged();
                        viewBinding.btnLin.setVisibility(View.VISIBLE);
                    } else {
                        resetManageUi();
                    }
                    // With a non-empty list this only keeps the list visible; it calls
                    // resetManageUi only if the items have run out.
                    refreshList(adapter.getItems());
                } else {
                    refreshList(null);
                    ToastUtils2.showToast(requireActivity(), "暂无数据");
                }

            }
        });
        viewBinding.mTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deletion happens only in the dialog's ok callback; dismissing the dialog leaves
                // the selection and edit mode as they were.
                PublicDialog deleteDialog = PublicDialog.newInstance(1);
                deleteDialog.setCallBack(new IDialogCallBack() {
                    @Override
                    public void ok(String content) {
                        List<PoiBean> poiBeanList = adapter.getCheckedItems();
                        // An empty or null selection does nothing, so the screen stays in edit
                        // mode.
                        if (poiBeanList != null && poiBeanList.size() > 0) {
                            for (int i = 0; i < poiBeanList.size(); i++) {
                                // Each checked place is removed from both the persisted cache list
                                // 0 and the adapter's in-memory list, so the two stay the same
                                // without reloading.
                                ListCacheConfig.deleteFavorite(poiBeanList.get(i), 0);
                                // This removes from the list returned by getItems(), which is the
                                // list iterated elsewhere. The loop walks the separate selected
                                // list, not this one.
                                adapter.getItems().remove(poiBeanList.get(i));
                            }
                            viewBinding.tvOkText.setText("管理");
                            viewBinding.topIm.setVisibility(View.VISIBLE);
                            viewBinding.btnLin.setVisibility(View.INVISIBLE);
                            adapter.editMode = false;
                            adapter.notifyDataSetChanged();
                            // If the last items were deleted, refreshList shows the empty view and
                            // hides the manage toggle through resetManageUi.
                            refreshList(adapter.getItems());

                        }
                    }
                });
                deleteDialog.show(getChildFragmentManager(), "CollectDialog");
            }
        });
        viewBinding.toAdd.setOnClickListener(this::onSearchClick);
        refreshList(list);
    }

    /**
     * 搜索地点
     *
     * @param view view
     */
    private void onSearchClick(View view) {
        if (checkGpsEnabled()) {
            PermissionUtils.requestPermission(requireActivity(), PermissionUtils.permissionGroup, PermissionConstants.LOCATION, new PermissionUtils.PermissionCallback() {
                @Override
                public void onGranted() {
                    SearchTwoActivity132.startAc(requireActivity(), "");
                }

                @Override
                public void onDenied() {

                }
            });
        }
    }


    private void onSelectAllClick(View view) {
        adapter.checkAll();
    }

    /**
     * 刷新列表
     * 设置空布局提示
     *
     * @param list 收藏列表
     */
    public final void refreshList(List<PoiBean> list) {
        // Null and empty lists are treated the same way.
        if (list != null && list.size() > 0) {
            viewBinding.noData.setVisibility(View.GONE);
            viewBinding.dataLine.setVisibility(View.VISIBLE);
        } else {
            // 列表无数据
            viewBinding.noData.setVisibility(View.VISIBLE);
            viewBinding.dataLine.setVisibility(View.GONE);
            // 让布局恢复
            resetManageUi();
        }
    }

    /**
     * 重置 视图
     */
    public final void resetManageUi() {
        viewBinding.tvOkText.setText("管理");
        viewBinding.topIm.setVisibility(View.VISIBLE);
        viewBinding.btnLin.setVisibility(View.INVISIBLE);
        // adapter is null until initView creates it, so the mode reset only touches the adapter
        // once it exists.
        if (adapter != null) {
            adapter.editMode = false;
            // The manage toggle is hidden when there is nothing to manage; otherwise any leftover
            // selection is cleared with uncheckAll.
            if (adapter.getItemCount() > 0) {
                viewBinding.linVisibleTop.setVisibility(View.VISIBLE);
                adapter.uncheckAll();
            } else {
                viewBinding.linVisibleTop.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public boolean isUserEvent() {
        return false;
    }

    @Override
    public boolean isUserADControl() {
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on each resume picks up favorites added elsewhere, such as from search, and
        // setItems swaps them into the existing adapter.
        List<PoiBean> list = ListCacheConfig.getFavoriteList(0);
        if (adapter != null) {
            adapter.setItems(list);
        }
        refreshList(list);
        // This runs even when refreshList already reset the UI for an empty list, so every resume
        // ends outside edit mode.
        resetManageUi();
    }

}
