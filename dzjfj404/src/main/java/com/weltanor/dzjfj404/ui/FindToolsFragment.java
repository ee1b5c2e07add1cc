/*
 * Gives two entry points: one opens SPYiActivity directly, and the other opens SouthGActivity only
 * after a GPS check, a location-permission request and a chain of access rules. Those rules read
 * cached membership state from CacheUtils and AppConfig, plus two persisted values. One is a
 * first-use flag and the other is a use counter. startVR updates both after each permitted
 * attempt.
 */
package com.weltanor.dzjfj404.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import common.base.app.dialog.VipDialog;
import common.app.core.util.PermissionConstants;
import common.app.core.util.PermissionHelper;
import common.util.app.config.AppConfig;

import com.rqny.cjditu.R;
import com.weltanor.dzjfj404.databinding.FragmentFindToolsBinding;
import com.weltanor.dzjfj404.net.CacheUtils;
import com.weltanor.dzjfj404.net.constants.FeatureEnum;
import com.weltanor.dzjfj404.net.util.SharePreferenceUtils;

public class FindToolsFragment extends BaseFragment<FragmentFindToolsBinding> {
    /**
     * 初始化
     */
    public static FindToolsFragment newInstance() {
        return new FindToolsFragment();
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_find_tools;
    }

    /**
     * 申请定位权限后，按会员状态和使用次数决定是否进入
     */
    private void startVR() {

        // Everything below runs only once location permission is granted; a denial does nothing.
        PermissionHelper.request(requireActivity(),PermissionHelper.Permis_CODE, PermissionConstants.LOCATION, new PermissionHelper.Callback() {
            @Override
            public void onAllowed() {


                // MAP_VR access opens the screen at once, with no count or limit check.
                if (CacheUtils.canUse(FeatureEnum.MAP_VR)) {

                    startActivity(new Intent(requireActivity(), SouthGActivity.class));

                } else {
                    if (!AppConfig.isFreeNavigation() && !CacheUtils.isNeedPay()){//判断导航是否免费
                        startActivity(new Intent(requireActivity(), SouthGActivity.class));
                    }else {
                        // The counter holds how many permitted attempts came before this one; the
                        // flag stays true until the first attempt finishes.
                        int dh = (int) SharePreferenceUtils.get("IS_FIRST_NAVIGATION_ADD",0);
                        boolean isFirst = (boolean) SharePreferenceUtils.get("IS_FIRST_NAVIGATION",true);

                        if (AppConfig.isUnlocked() && isFirst){
                            startActivity(new Intent(requireActivity(), SouthGActivity.class));
                        }else if (CacheUtils.getNumbers()>0 && dh<CacheUtils.getNumbers()){//开放了播放权限，并且使用次数也没到
                            startActivity(new Intent(requireActivity(), SouthGActivity.class));
                        }else {
                            // The login redirect returns before the bookkeeping below, so this
                            // branch does not use up a count.
                            if (TextUtils.isEmpty(CacheUtils.getLoginData().getUserId())) {
                                startActivity(new Intent(requireActivity(), LoginSingActivity.class));
                                return;
                            } else {
                                new VipDialog(requireActivity()).show();
                            }

                        }
                    }
                }
                // Every other branch, including the VIP dialog and the unlimited paths, clears the
                // first-use flag and adds one to the counter.
                SharePreferenceUtils.put("IS_FIRST_NAVIGATION",false);
                SharePreferenceUtils.put("IS_FIRST_NAVIGATION_ADD",(int) SharePreferenceUtils.get("IS_FIRST_NAVIGATION_ADD",0) + 1);
            }

            @Override
            public void onDenied() {

            }
        });
    }

    @Override
    public void initView() {
        super.initView();

        viewBinding.secondText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(requireActivity(), SPYiActivity.class));
            }
        });

        viewBinding.firstText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // checkGpsAndPrompt comes from the base class; startVR runs only when it returns
                // true.
                if (checkGpsAndPrompt()) {
                    startVR();
                }
            }
        });


    }


}
