/*
 * Holds the nearby-places layout's views as final fields for screen code: two layouts, the city
 * text and a large set of category tiles, each tile a TextView. The constructor receives 75 views
 * in one long positional list and copies 74 of them into same-named fields. The field list is
 * alphabetical while the parameter list is not, so each field below gives its position in the
 * argument list, counting adContainer as 1, and the argument just before it.
 */
package com.norvivia.zh132.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the nearby screen's views: the ad container, the root, the city text and one tile per
 * category (the tiles' ids are the pinyin initials of the keyword each one searches). The
 * imgSearchRight argument is taken but not stored; the screen looks it up by id.
 */
public abstract class ActivityPoiNearBinding extends ViewDataBinding {
    /**
     * Argument 1, the first view passed.
     */
    @NonNull
    public final android.widget.LinearLayout adContainer;
    /**
     * Argument 46, after itemMilkTea.
     */
    @NonNull
    public final android.widget.TextView itemAgriculturalBank;
    /**
     * Argument 66, after itemBank.
     */
    @NonNull
    public final android.widget.TextView itemAmusementPark;
    /**
     * Argument 5, after itemRoundTheClockStore.
     */
    @NonNull
    public final android.widget.TextView itemAtm;
    /**
     * Argument 31, after itemBar.
     */
    @NonNull
    public final android.widget.TextView itemAttraction;
    /**
     * Argument 65, after itemPharmacy.
     */
    @NonNull
    public final android.widget.TextView itemBank;
    /**
     * Argument 69, after itemChineseRestaurant.
     */
    @NonNull
    public final android.widget.TextView itemBankOfChina;
    /**
     * Argument 35, after itemConstructionBank.
     */
    @NonNull
    public final android.widget.TextView itemBankOfCommunications;
    /**
     * Argument 30, after itemHotpot.
     */
    @NonNull
    public final android.widget.TextView itemBar;
    /**
     * Argument 52, after itemBookstore.
     */
    @NonNull
    public final android.widget.TextView itemBarbecue;
    /**
     * Argument 63, after itemLeisureEntertainment.
     */
    @NonNull
    public final android.widget.TextView itemBathhouse;
    /**
     * Argument 51, after itemMall.
     */
    @NonNull
    public final android.widget.TextView itemBookstore;
    /**
     * Argument 73, after itemCmbBank.
     */
    @NonNull
    public final android.widget.TextView itemBotanicalGarden;
    /**
     * Argument 41, after itemCafe.
     */
    @NonNull
    public final android.widget.TextView itemBudgetHotel;
    /**
     * Argument 75, the last one passed.
     */
    @NonNull
    public final android.widget.TextView itemBuffet;
    /**
     * Argument 21, after itemServiceArea.
     */
    @NonNull
    public final android.widget.TextView itemBusStop;
    /**
     * Argument 40, after itemExpressDelivery.
     */
    @NonNull
    public final android.widget.TextView itemCafe;
    /**
     * Argument 10, after itemPedestrianStreet.
     */
    @NonNull
    public final android.widget.TextView itemChargingStation;
    /**
     * Argument 70, after itemBankOfChina.
     */
    @NonNull
    public final android.widget.TextView itemChinaPost;
    /**
     * Argument 68, after itemHospital.
     */
    @NonNull
    public final android.widget.TextView itemChineseRestaurant;
    /**
     * Argument 18, after itemHypermarket.
     */
    @NonNull
    public final android.widget.TextView itemCinema;
    /**
     * Argument 72, after itemFootMassage.
     */
    @NonNull
    public final android.widget.TextView itemCmbBank;
    /**
     * Argument 33, after itemHotel.
     */
    @NonNull
    public final android.widget.TextView itemCngStation;
    /**
     * Argument 48, after itemPingAnBank.
     */
    @NonNull
    public final android.widget.TextView itemCoachStation;
    /**
     * Argument 34, after itemCngStation.
     */
    @NonNull
    public final android.widget.TextView itemConstructionBank;
    /**
     * Argument 54, after itemParkingLot.
     */
    @NonNull
    public final android.widget.TextView itemDiscountHotel;
    /**
     * Argument 39, after itemFastFood.
     */
    @NonNull
    public final android.widget.TextView itemExpressDelivery;
    /**
     * Argument 38, after itemKtv.
     */
    @NonNull
    public final android.widget.TextView itemFastFood;
    /**
     * Argument 42, after itemBudgetHotel.
     */
    @NonNull
    public final android.widget.TextView itemFood;
    /**
     * Argument 71, after itemChinaPost.
     */
    @NonNull
    public final android.widget.TextView itemFootMassage;
    /**
     * Argument 36, after itemBankOfCommunications.
     */
    @NonNull
    public final android.widget.TextView itemGasStation;
    /**
     * Argument 7, after itemMassage.
     */
    @NonNull
    public final android.widget.TextView itemGuesthouse;
    /**
     * Argument 55, after itemDiscountHotel.
     */
    @NonNull
    public final android.widget.TextView itemGymnasium;
    /**
     * Argument 59, after itemWalmart.
     */
    @NonNull
    public final android.widget.TextView itemHardwareStore;
    /**
     * Argument 23, after itemIcbc.
     */
    @NonNull
    public final android.widget.TextView itemHighSpeedRailStation;
    /**
     * Argument 43, after itemFood.
     */
    @NonNull
    public final android.widget.TextView itemHistoricSite;
    /**
     * Argument 67, after itemAmusementPark.
     */
    @NonNull
    public final android.widget.TextView itemHospital;
    /**
     * Argument 32, after itemAttraction.
     */
    @NonNull
    public final android.widget.TextView itemHotel;
    /**
     * Argument 29, after itemTrainStation.
     */
    @NonNull
    public final android.widget.TextView itemHotpot;
    /**
     * Argument 17, after itemZoo.
     */
    @NonNull
    public final android.widget.TextView itemHypermarket;
    /**
     * Argument 22, after itemBusStop.
     */
    @NonNull
    public final android.widget.TextView itemIcbc;
    /**
     * Argument 56, after itemGymnasium.
     */
    @NonNull
    public final android.widget.TextView itemInternetCafe;
    /**
     * Argument 37, after itemGasStation.
     */
    @NonNull
    public final android.widget.TextView itemKtv;
    /**
     * Argument 62, after itemStarHotel.
     */
    @NonNull
    public final android.widget.TextView itemLeisureEntertainment;
    /**
     * Argument 50, after itemYouthHostel.
     */
    @NonNull
    public final android.widget.TextView itemMall;
    /**
     * Argument 6, after itemAtm.
     */
    @NonNull
    public final android.widget.TextView itemMassage;
    /**
     * Argument 45, after tvCity.
     */
    @NonNull
    public final android.widget.TextView itemMilkTea;
    /**
     * Argument 8, after itemGuesthouse.
     */
    @NonNull
    public final android.widget.TextView itemMuseum;
    /**
     * Argument 26, after itemShoppingCentre.
     */
    @NonNull
    public final android.widget.TextView itemPark;
    /**
     * Argument 53, after itemBarbecue.
     */
    @NonNull
    public final android.widget.TextView itemParkingLot;
    /**
     * Argument 9, after itemMuseum.
     */
    @NonNull
    public final android.widget.TextView itemPedestrianStreet;
    /**
     * Argument 64, after itemBathhouse.
     */
    @NonNull
    public final android.widget.TextView itemPharmacy;
    /**
     * Argument 74, after itemBotanicalGarden.
     */
    @NonNull
    public final android.widget.TextView itemPhotoStudio;
    /**
     * Argument 47, after itemAgriculturalBank.
     */
    @NonNull
    public final android.widget.TextView itemPingAnBank;
    /**
     * Argument 14, after itemWetMarket.
     */
    @NonNull
    public final android.widget.TextView itemResort;
    /**
     * Argument 4, right after imgSearchRight.
     */
    @NonNull
    public final android.widget.TextView itemRoundTheClockStore;
    /**
     * Argument 19, after itemCinema.
     */
    @NonNull
    public final android.widget.TextView itemScenicArea;
    /**
     * Argument 20, after itemScenicArea.
     */
    @NonNull
    public final android.widget.TextView itemServiceArea;
    /**
     * Argument 27, after itemPark.
     */
    @NonNull
    public final android.widget.TextView itemServicedApartment;
    /**
     * Argument 24, after itemHighSpeedRailStation.
     */
    @NonNull
    public final android.widget.TextView itemShopping;
    /**
     * Argument 25, after itemShopping.
     */
    @NonNull
    public final android.widget.TextView itemShoppingCentre;
    /**
     * Argument 61, after itemWesternRestaurant.
     */
    @NonNull
    public final android.widget.TextView itemStarHotel;
    /**
     * Argument 15, after itemResort.
     */
    @NonNull
    public final android.widget.TextView itemSubwayStation;
    /**
     * Argument 11, after itemChargingStation.
     */
    @NonNull
    public final android.widget.TextView itemSupermarket;
    /**
     * Argument 12, after itemSupermarket.
     */
    @NonNull
    public final android.widget.TextView itemToilet;
    /**
     * Argument 28, after itemServicedApartment.
     */
    @NonNull
    public final android.widget.TextView itemTrainStation;
    /**
     * Argument 58, after itemWandaPlaza.
     */
    @NonNull
    public final android.widget.TextView itemWalmart;
    /**
     * Argument 57, after itemInternetCafe.
     */
    @NonNull
    public final android.widget.TextView itemWandaPlaza;
    /**
     * Argument 60, after itemHardwareStore.
     */
    @NonNull
    public final android.widget.TextView itemWesternRestaurant;
    /**
     * Argument 13, after itemToilet.
     */
    @NonNull
    public final android.widget.TextView itemWetMarket;
    /**
     * Argument 49, after itemCoachStation.
     */
    @NonNull
    public final android.widget.TextView itemYouthHostel;
    /**
     * Argument 16, after itemSubwayStation.
     */
    @NonNull
    public final android.widget.TextView itemZoo;
    /**
     * Argument 2, after adContainer; the only RelativeLayout among the fields.
     */
    @NonNull
    public final android.widget.RelativeLayout mainLayout;
    /**
     * Argument 44, the one stored TextView that is not a tile; it sits between itemHistoricSite
     * and itemMilkTea and splits the tile run in two.
     */
    @NonNull
    public final android.widget.TextView tvCity;

    /**
     * The arguments are positional and every tile is a TextView, so two swapped tiles still
     * compile and each lands in the other's field. Callers must pass views in exactly this order:
     * the two layouts and imgSearchRight first, then the tiles, with tvCity at position 44 inside
     * them.
     */
    public ActivityPoiNearBinding(Object bindingComponent, View root, int localFieldCount,
            android.widget.LinearLayout adContainer,
            android.widget.RelativeLayout mainLayout,
            android.widget.ImageView imgSearchRight,
            android.widget.TextView itemRoundTheClockStore,
            android.widget.TextView itemAtm,
            android.widget.TextView itemMassage,
            android.widget.TextView itemGuesthouse,
            android.widget.TextView itemMuseum,
            android.widget.TextView itemPedestrianStreet,
            android.widget.TextView itemChargingStation,
            android.widget.TextView itemSupermarket,
            android.widget.TextView itemToilet,
            android.widget.TextView itemWetMarket,
            android.widget.TextView itemResort,
            android.widget.TextView itemSubwayStation,
            android.widget.TextView itemZoo,
            android.widget.TextView itemHypermarket,
            android.widget.TextView itemCinema,
            android.widget.TextView itemScenicArea,
            android.widget.TextView itemServiceArea,
            android.widget.TextView itemBusStop,
            android.widget.TextView itemIcbc,
            android.widget.TextView itemHighSpeedRailStation,
            android.widget.TextView itemShopping,
            android.widget.TextView itemShoppingCentre,
            android.widget.TextView itemPark,
            android.widget.TextView itemServicedApartment,
            android.widget.TextView itemTrainStation,
            android.widget.TextView itemHotpot,
            android.widget.TextView itemBar,
            android.widget.TextView itemAttraction,
            android.widget.TextView itemHotel,
            android.widget.TextView itemCngStation,
            android.widget.TextView itemConstructionBank,
            android.widget.TextView itemBankOfCommunications,
            android.widget.TextView itemGasStation,
            android.widget.TextView itemKtv,
            android.widget.TextView itemFastFood,
            android.widget.TextView itemExpressDelivery,
            android.widget.TextView itemCafe,
            android.widget.TextView itemBudgetHotel,
            android.widget.TextView itemFood,
            android.widget.TextView itemHistoricSite,
            android.widget.TextView tvCity,
            android.widget.TextView itemMilkTea,
            android.widget.TextView itemAgriculturalBank,
            android.widget.TextView itemPingAnBank,
            android.widget.TextView itemCoachStation,
            android.widget.TextView itemYouthHostel,
            android.widget.TextView itemMall,
            android.widget.TextView itemBookstore,
            android.widget.TextView itemBarbecue,
            android.widget.TextView itemParkingLot,
            android.widget.TextView itemDiscountHotel,
            android.widget.TextView itemGymnasium,
            android.widget.TextView itemInternetCafe,
            android.widget.TextView itemWandaPlaza,
            android.widget.TextView itemWalmart,
            android.widget.TextView itemHardwareStore,
            android.widget.TextView itemWesternRestaurant,
            android.widget.TextView itemStarHotel,
            android.widget.TextView itemLeisureEntertainment,
            android.widget.TextView itemBathhouse,
            android.widget.TextView itemPharmacy,
            android.widget.TextView itemBank,
            android.widget.TextView itemAmusementPark,
            android.widget.TextView itemHospital,
            android.widget.TextView itemChineseRestaurant,
            android.widget.TextView itemBankOfChina,
            android.widget.TextView itemChinaPost,
            android.widget.TextView itemFootMassage,
            android.widget.TextView itemCmbBank,
            android.widget.TextView itemBotanicalGarden,
            android.widget.TextView itemPhotoStudio,
            android.widget.TextView itemBuffet) {
        // localFieldCount is passed straight to the base class; beyond it, this class keeps only
        // the view fields.
        super(bindingComponent, root, localFieldCount);
        // Each assignment goes by name, so the order of these lines has no effect; only the
        // parameter order above decides which view each field holds.
        this.adContainer = adContainer;
        this.mainLayout = mainLayout;
        this.itemRoundTheClockStore = itemRoundTheClockStore;
        this.itemAtm = itemAtm;
        this.itemMassage = itemMassage;
        this.itemGuesthouse = itemGuesthouse;
        this.itemMuseum = itemMuseum;
        this.itemPedestrianStreet = itemPedestrianStreet;
        this.itemChargingStation = itemChargingStation;
        this.itemSupermarket = itemSupermarket;
        this.itemToilet = itemToilet;
        this.itemWetMarket = itemWetMarket;
        this.itemResort = itemResort;
        this.itemSubwayStation = itemSubwayStation;
        this.itemZoo = itemZoo;
        this.itemHypermarket = itemHypermarket;
        this.itemCinema = itemCinema;
        this.itemScenicArea = itemScenicArea;
        this.itemServiceArea = itemServiceArea;
        this.itemBusStop = itemBusStop;
        this.itemIcbc = itemIcbc;
        this.itemHighSpeedRailStation = itemHighSpeedRailStation;
        this.itemShopping = itemShopping;
        this.itemShoppingCentre = itemShoppingCentre;
        this.itemPark = itemPark;
        this.itemServicedApartment = itemServicedApartment;
        this.itemTrainStation = itemTrainStation;
        this.itemHotpot = itemHotpot;
        this.itemBar = itemBar;
        this.itemAttraction = itemAttraction;
        this.itemHotel = itemHotel;
        this.itemCngStation = itemCngStation;
        this.itemConstructionBank = itemConstructionBank;
        this.itemBankOfCommunications = itemBankOfCommunications;
        this.itemGasStation = itemGasStation;
        this.itemKtv = itemKtv;
        this.itemFastFood = itemFastFood;
        this.itemExpressDelivery = itemExpressDelivery;
        this.itemCafe = itemCafe;
        this.itemBudgetHotel = itemBudgetHotel;
        this.itemFood = itemFood;
        this.itemHistoricSite = itemHistoricSite;
        this.tvCity = tvCity;
        this.itemMilkTea = itemMilkTea;
        this.itemAgriculturalBank = itemAgriculturalBank;
        this.itemPingAnBank = itemPingAnBank;
        this.itemCoachStation = itemCoachStation;
        this.itemYouthHostel = itemYouthHostel;
        this.itemMall = itemMall;
        this.itemBookstore = itemBookstore;
        this.itemBarbecue = itemBarbecue;
        this.itemParkingLot = itemParkingLot;
        this.itemDiscountHotel = itemDiscountHotel;
        this.itemGymnasium = itemGymnasium;
        this.itemInternetCafe = itemInternetCafe;
        this.itemWandaPlaza = itemWandaPlaza;
        this.itemWalmart = itemWalmart;
        this.itemHardwareStore = itemHardwareStore;
        this.itemWesternRestaurant = itemWesternRestaurant;
        this.itemStarHotel = itemStarHotel;
        this.itemLeisureEntertainment = itemLeisureEntertainment;
        this.itemBathhouse = itemBathhouse;
        this.itemPharmacy = itemPharmacy;
        this.itemBank = itemBank;
        this.itemAmusementPark = itemAmusementPark;
        this.itemHospital = itemHospital;
        this.itemChineseRestaurant = itemChineseRestaurant;
        this.itemBankOfChina = itemBankOfChina;
        this.itemChinaPost = itemChinaPost;
        this.itemFootMassage = itemFootMassage;
        this.itemCmbBank = itemCmbBank;
        this.itemBotanicalGarden = itemBotanicalGarden;
        this.itemPhotoStudio = itemPhotoStudio;
        this.itemBuffet = itemBuffet;
    }
}
