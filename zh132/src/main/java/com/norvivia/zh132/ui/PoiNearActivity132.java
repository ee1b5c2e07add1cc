/*
 * Shows a page of nearby place categories and turns each tap into a keyword search. Every category
 * item in the binding is wired in initView132 to a small handler that passes one fixed Chinese
 * keyword to toActivityDetails. That method asks for location permission and, once it is granted,
 * opens SearchTwoActivity132 with the keyword and the flag true. The search icon opens the same
 * search screen with an empty keyword and skips the permission step. The page also shows an ad on
 * each resume, fills the city label from the application's stored POI, and closes itself when a
 * PathLineFinishToMain event arrives on the main thread.
 */
package com.norvivia.zh132.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import lib.location.core.utils.PermissionConstants;
import lib.location.core.utils.PermissionUtils;

import com.rqny.cjditu.R;
import com.norvivia.zh132.MyApplication;
import com.norvivia.zh132.databinding.ActivityPoiNearBinding;
import com.norvivia.zh132.entity.PathLineFinishToMain;

/**
 * 周边
 *
 */
public class PoiNearActivity132 extends BaseActivity<ActivityPoiNearBinding> {

    /**
     * Layout resource handed to the base class; every item id reached through viewBinding in
     * initView132 must exist in this layout, or the generated binding will not expose it.
     */
    @Override
    public int initContentView132(Bundle savedInstanceState) {
        return R.layout.activity_poi_near;
    }

    /**
     * Answers the base class hook with true. The refresh subscriber at the end of the class only
     * receives PathLineFinishToMain while this instance is registered with EventBus, and that
     * registration is handled outside this class.
     */
    @Override
    public boolean isUserEvent132() {
        return true;
    }

    /**
     * Answers the base class's ad hook with true; onResume relies on the inherited adControl to
     * fill adContainer.
     */
    @Override
    public boolean isUserADControl132() {
        return true;
    }

    @Override
    public void initView132() {
        getCustomTitle132("周边");
        // The search icon bypasses toActivityDetails: it calls the two-argument startAc with an
        // empty keyword, so this path never requests location permission.
        findViewById(R.id.imgSearchRight).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SearchTwoActivity132.startAc(PoiNearActivity132.this, "");
            }
        });
        // Each item gets a method reference to a handler that forwards one fixed keyword to
        // toActivityDetails. Adding a category means adding a view with its id to the layout, a
        // handler, and a line here. For example, tapping itemHotpot runs showHotpot, which calls
        // toActivityDetails("火锅").
        viewBinding.itemFood.setOnClickListener(this::showFood);
        viewBinding.itemChineseRestaurant.setOnClickListener(this::showChineseRestaurant);
        viewBinding.itemHotpot.setOnClickListener(this::showHotpot);
        // The close icon is looked up by id rather than through viewBinding; closePage only
        // finishes the activity.
        findViewById(R.id.imgClickFinish).setOnClickListener(this::closePage);
        viewBinding.itemFastFood.setOnClickListener(this::showFastFood);
        viewBinding.itemBarbecue.setOnClickListener(this::showBarbecue);
        viewBinding.itemMilkTea.setOnClickListener(this::showMilkTea);
        viewBinding.itemBuffet.setOnClickListener(this::showBuffet);
        viewBinding.itemBar.setOnClickListener(this::showBar);
        viewBinding.itemCafe.setOnClickListener(this::showCafe);
        viewBinding.itemWesternRestaurant.setOnClickListener(this::showWesternRestaurant);
        viewBinding.itemAttraction.setOnClickListener(this::showAttraction);
        viewBinding.itemPark.setOnClickListener(this::showPark);
        viewBinding.itemHistoricSite.setOnClickListener(this::showHistoricSite);
        viewBinding.itemScenicArea.setOnClickListener(this::showScenicArea);
        viewBinding.itemResort.setOnClickListener(this::showResort);
        viewBinding.itemZoo.setOnClickListener(this::showZoo);
        viewBinding.itemBotanicalGarden.setOnClickListener(this::showBotanicalGarden);
        viewBinding.itemMuseum.setOnClickListener(this::showMuseum);
        viewBinding.itemHotel.setOnClickListener(this::showHotel);
        viewBinding.itemGuesthouse.setOnClickListener(this::showGuesthouse);
        viewBinding.itemBudgetHotel.setOnClickListener(this::showBudgetHotel);
        viewBinding.itemStarHotel.setOnClickListener(this::showStarHotel);
        viewBinding.itemDiscountHotel.setOnClickListener(this::showDiscountHotel);
        viewBinding.itemYouthHostel.setOnClickListener(this::showYouthHostel);
        viewBinding.itemServicedApartment.setOnClickListener(this::showServicedApartment);
        viewBinding.itemHospital.setOnClickListener(this::showHospital);
        viewBinding.itemSupermarket.setOnClickListener(this::showSupermarket);
        viewBinding.itemPharmacy.setOnClickListener(this::showPharmacy);
        viewBinding.itemToilet.setOnClickListener(this::showToilet);
        viewBinding.itemWetMarket.setOnClickListener(this::showWetMarket);
        viewBinding.itemExpressDelivery.setOnClickListener(this::showExpressDelivery);
        viewBinding.itemHardwareStore.setOnClickListener(this::showHardwareStore);
        viewBinding.itemPhotoStudio.setOnClickListener(this::showPhotoStudio);
        viewBinding.itemBookstore.setOnClickListener(this::showBookstore);
        viewBinding.itemGymnasium.setOnClickListener(this::showGymnasium);
        viewBinding.itemShopping.setOnClickListener(this::showShopping);
        viewBinding.itemMall.setOnClickListener(this::showMall);
        viewBinding.itemShoppingCentre.setOnClickListener(this::showShoppingCentre);
        viewBinding.itemHypermarket.setOnClickListener(this::showHypermarket);
        viewBinding.itemPedestrianStreet.setOnClickListener(this::showPedestrianStreet);
        viewBinding.itemWandaPlaza.setOnClickListener(this::showWandaPlaza);
        viewBinding.itemWalmart.setOnClickListener(this::showWalmart);
        viewBinding.itemRoundTheClockStore.setOnClickListener(this::showRoundTheClockStore);
        viewBinding.itemBank.setOnClickListener(this::showBank);
        viewBinding.itemAtm.setOnClickListener(this::showAtm);
        viewBinding.itemBankOfChina.setOnClickListener(this::showBankOfChina);
        viewBinding.itemConstructionBank.setOnClickListener(this::showConstructionBank);
        viewBinding.itemIcbc.setOnClickListener(this::showIcbc);
        viewBinding.itemCmbBank.setOnClickListener(this::showCmbBank);
        viewBinding.itemAgriculturalBank.setOnClickListener(this::showAgriculturalBank);
        viewBinding.itemBankOfCommunications.setOnClickListener(this::showBankOfCommunications);
        viewBinding.itemChinaPost.setOnClickListener(this::showChinaPost);
        viewBinding.itemPingAnBank.setOnClickListener(this::showPingAnBank);
        viewBinding.itemGasStation.setOnClickListener(this::showGasStation);
        viewBinding.itemSubwayStation.setOnClickListener(this::showSubwayStation);
        viewBinding.itemParkingLot.setOnClickListener(this::showParkingLot);
        viewBinding.itemBusStop.setOnClickListener(this::showBusStop);
        viewBinding.itemCoachStation.setOnClickListener(this::showCoachStation);
        viewBinding.itemCngStation.setOnClickListener(this::showCngStation);
        viewBinding.itemServiceArea.setOnClickListener(this::showServiceArea);
        viewBinding.itemChargingStation.setOnClickListener(this::showChargingStation);
        viewBinding.itemHighSpeedRailStation.setOnClickListener(this::showHighSpeedRailStation);
        viewBinding.itemTrainStation.setOnClickListener(this::showTrainStation);
        viewBinding.itemLeisureEntertainment.setOnClickListener(this::showLeisureEntertainment);
        viewBinding.itemInternetCafe.setOnClickListener(this::showInternetCafe);
        viewBinding.itemBathhouse.setOnClickListener(this::showBathhouse);
        viewBinding.itemFootMassage.setOnClickListener(this::showFootMassage);
        viewBinding.itemCinema.setOnClickListener(this::showCinema);
        viewBinding.itemMassage.setOnClickListener(this::showMassage);
        viewBinding.itemKtv.setOnClickListener(this::showKtv);
        viewBinding.itemAmusementPark.setOnClickListener(this::showAmusementPark);
        // The city label is only overwritten when the stored POI has a non-empty city, so a null
        // or empty city keeps whatever text the layout defines. getPoi() must return an object
        // here, because getCity is called on it directly.
        if (!TextUtils.isEmpty(MyApplication.getInstance().getPoi().getCity())) {
            viewBinding.tvCity.setText(MyApplication.getInstance().getPoi().getCity());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not only the first. Coming back from the search screen therefore
        // asks adControl to show an ad in adContainer again.
        adControl.showAd(viewBinding.adContainer, this);
    }

    /**
     * Shared by all category handlers. Nothing happens unless isPermiss() returns true; then the
     * LOCATION permission group is requested, and only the granted callback navigates.
     */
    private void toActivityDetails(String keyword) {
        if (isPermiss()) {
            PermissionUtils.requestPermission(PoiNearActivity132.this, PermissionUtils.permissions,
                    PermissionConstants.LOCATION, new PermissionUtils.PermissionCallback() {
                        @Override
                        public void onGranted() {
                            // Passes the keyword together with true; the search icon at the top
                            // uses the overload without that flag.
                            SearchTwoActivity132.startAc(PoiNearActivity132.this, keyword, true);
                        }

                        // Denial is ignored: no message is shown and the user stays on this page.
                        // A later tap simply goes through toActivityDetails again.
                        @Override
                        public void onDenied() {
                        }
                    });
        }
    }

    /**
     * Static entry point for other screens. It adds no extras or flags, so callers should pass an
     * Activity context, since starting an activity from a non-Activity context needs
     * FLAG_ACTIVITY_NEW_TASK.
     */
    public static void startIntent(Context context) {
        Intent intent = new Intent(context, PoiNearActivity132.class);
        context.startActivity(intent);
    }

    //点击关闭页面
    private void closePage(View view) {
        // Used as a listener only by the close icon; the view argument is not read.
        finish();
    }

    //点击跳转到详情页
    private void showFood(View view) {
        // Every handler below has the same shape: it ignores the clicked view and forwards a fixed
        // keyword, which becomes the search term on the next screen after permission is granted.
        toActivityDetails("美食");
    }

    private void showChineseRestaurant(View view) {
        toActivityDetails("中餐");
    }

    private void showHotpot(View view) {
        toActivityDetails("火锅");
    }

    private void showFastFood(View view) {
        toActivityDetails("快餐");
    }

    private void showBarbecue(View view) {
        toActivityDetails("烧烤");
    }

    private void showMilkTea(View view) {
        toActivityDetails("奶茶");
    }

    private void showBuffet(View view) {
        toActivityDetails("自助餐");
    }

    private void showBar(View view) {
        toActivityDetails("酒吧");
    }

    private void showCafe(View view) {
        toActivityDetails("咖啡厅");
    }

    private void showWesternRestaurant(View view) {
        toActivityDetails("西餐");
    }

    private void showAttraction(View view) {
        // Scenic and leisure categories start here; they use the same toActivityDetails path as
        // the food items above.
        toActivityDetails("景点");
    }

    private void showPark(View view) {
        toActivityDetails("公园");
    }

    private void showHistoricSite(View view) {
        toActivityDetails("名胜古迹");
    }

    private void showScenicArea(View view) {
        toActivityDetails("风景区");
    }

    private void showResort(View view) {
        toActivityDetails("度假村");
    }

    private void showZoo(View view) {
        toActivityDetails("动物园");
    }

    private void showBotanicalGarden(View view) {
        toActivityDetails("植物园");
    }

    private void showMuseum(View view) {
        toActivityDetails("博物馆");
    }

    private void showHotel(View view) {
        // Lodging keywords follow; each is a distinct search term, so near-synonyms here can
        // return different results.
        toActivityDetails("酒店");
    }

    private void showGuesthouse(View view) {
        toActivityDetails("宾馆");
    }

    private void showBudgetHotel(View view) {
        toActivityDetails("快捷酒店");
    }

    private void showStarHotel(View view) {
        toActivityDetails("星级酒店");
    }

    private void showDiscountHotel(View view) {
        toActivityDetails("特价酒店");
    }

    private void showYouthHostel(View view) {
        toActivityDetails("青年旅社");
    }

    private void showServicedApartment(View view) {
        toActivityDetails("公寓酒店");
    }

    private void showHospital(View view) {
        // Everyday services start here, still one fixed keyword per item.
        toActivityDetails("医院");
    }

    private void showSupermarket(View view) {
        toActivityDetails("超市");
    }

    private void showPharmacy(View view) {
        toActivityDetails("药店");
    }

    private void showToilet(View view) {
        toActivityDetails("厕所");
    }

    private void showWetMarket(View view) {
        toActivityDetails("菜市场");
    }

    private void showExpressDelivery(View view) {
        toActivityDetails("快递");
    }

    private void showHardwareStore(View view) {
        toActivityDetails("五金店");
    }

    private void showPhotoStudio(View view) {
        toActivityDetails("照相馆");
    }

    private void showBookstore(View view) {
        toActivityDetails("书店");
    }

    private void showGymnasium(View view) {
        toActivityDetails("体育馆");
    }


    private void showShopping(View view) {
        // Shopping keywords begin here. A few of them, such as 万达广场 and 沃尔玛, name specific chains
        // rather than a general category.
        toActivityDetails("购物");
    }

    private void showMall(View view) {
        toActivityDetails("商场");
    }

    private void showShoppingCentre(View view) {
        toActivityDetails("购物中心");
    }

    private void showHypermarket(View view) {
        toActivityDetails("大型超市");
    }

    private void showPedestrianStreet(View view) {
        toActivityDetails("步行街");
    }

    private void showWandaPlaza(View view) {
        toActivityDetails("万达广场");
    }


    private void showWalmart(View view) {
        toActivityDetails("沃尔玛");
    }


    private void showRoundTheClockStore(View view) {
        // The keyword mixes digits and Chinese characters and is forwarded unchanged.
        toActivityDetails("24小时店");
    }

    private void showBank(View view) {
        // Banking keywords begin here; besides the general terms, the rest name individual banks
        // and the postal service.
        toActivityDetails("银行");
    }

    private void showAtm(View view) {
        // A Latin-letter keyword is sent as-is, like KTV further down.
        toActivityDetails("ATM");
    }

    private void showBankOfChina(View view) {
        toActivityDetails("中国银行");
    }

    private void showConstructionBank(View view) {
        toActivityDetails("建设银行");
    }

    private void showIcbc(View view) {
        toActivityDetails("工商银行");
    }

    private void showCmbBank(View view) {
        toActivityDetails("招商银行");
    }

    private void showAgriculturalBank(View view) {
        toActivityDetails("农业银行");
    }

    private void showBankOfCommunications(View view) {
        toActivityDetails("交通银行");
    }

    private void showChinaPost(View view) {
        toActivityDetails("中国邮政");
    }

    private void showPingAnBank(View view) {
        toActivityDetails("平安银行");
    }

    private void showGasStation(View view) {
        // Transport and vehicle-service keywords begin here.
        toActivityDetails("加油站");
    }

    private void showSubwayStation(View view) {
        toActivityDetails("地铁站");
    }


    private void showParkingLot(View view) {
        toActivityDetails("停车场");
    }

    private void showBusStop(View view) {
        toActivityDetails("公交站");
    }

    private void showCoachStation(View view) {
        toActivityDetails("汽车站");
    }

    private void showCngStation(View view) {
        toActivityDetails("加气站");
    }

    private void showServiceArea(View view) {
        toActivityDetails("服务区");
    }

    private void showChargingStation(View view) {
        toActivityDetails("充电站");
    }

    private void showHighSpeedRailStation(View view) {
        toActivityDetails("高铁站");
    }

    private void showTrainStation(View view) {
        toActivityDetails("火车站");
    }

    private void showLeisureEntertainment(View view) {
        // Entertainment keywords begin here and run to the end of the handlers.
        toActivityDetails("休闲娱乐");
    }

    private void showInternetCafe(View view) {
        toActivityDetails("网吧");
    }

    private void showBathhouse(View view) {
        toActivityDetails("洗浴");
    }

    private void showFootMassage(View view) {
        toActivityDetails("足疗");
    }

    private void showCinema(View view) {
        toActivityDetails("电影院");
    }

    private void showMassage(View view) {
        toActivityDetails("按摩");
    }

    private void showKtv(View view) {
        // Sent in upper-case Latin letters exactly as written.
        toActivityDetails("KTV");
    }

    private void showAmusementPark(View view) {
        // Last category handler; its item is also the last one wired in initView132.
        toActivityDetails("游乐园");
    }

    //关闭页面广播
    @org.greenrobot.eventbus.Subscribe(threadMode = org.greenrobot.eventbus.ThreadMode.MAIN)
    public void refresh(PathLineFinishToMain event) {
        // ThreadMode.MAIN has EventBus deliver this on the UI thread. The try/catch prints any
        // exception thrown while finishing instead of letting it escape the event delivery.
        try {
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
