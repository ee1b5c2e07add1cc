/*
 * Uses the app's key–value store, initialised through CacheUtils.init before each test, to
 * exercise the favourites list, the home and company places, and the map settings. Each test
 * writes through ListCacheConfig or SettingConfig. The persistence tests then call CacheUtils.init
 * again and read the values back. The assertions at the start of those tests expect the store to
 * begin empty.
 */
package com.norvivia.zh132.entity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.norvivia.zh132.net.CacheUtils;
import com.norvivia.zh132.net.NetApplication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Favourites, home/company and map settings, kept in the app's store (set up as MyApplication does). */
@RunWith(RobolectricTestRunner.class)
@Config(application = NetApplication.class)
public class LocalStoresTest {

    @Before
    public void initStore() {
        CacheUtils.init(RuntimeEnvironment.getApplication());
    }

    /**
     * Builds a place with only a name and coordinates, which is all these assertions look at.
     */
    private static PoiBean poi(String name, double lat, double lng) {
        PoiBean poi = new PoiBean();
        poi.setName(name);
        poi.setLatitude(lat);
        poi.setLongitude(lng);
        return poi;
    }

    @Test
    public void favouriteIsListedFoundAndDeletedAndADuplicateIsRefused() {
        // A positive return means the place was stored. The second argument is 0 in every call
        // here.
        assertTrue(ListCacheConfig.addFavorite(poi("天安门", 39.9087, 116.3975), 0) > 0);
        assertTrue(ListCacheConfig.addFavorite(poi("故宫", 39.9163, 116.3972), 0) > 0);
        // Duplicates are matched by name. The same name with different coordinates returns 0 and
        // is not stored.
        assertEquals(0, ListCacheConfig.addFavorite(poi("天安门", 39.9, 116.4), 0));

        assertEquals(2, ListCacheConfig.getFavoriteList(0).size());
        // The most recent place comes first: the second one added is at index 0. The entry at
        // index 1 still has latitude 39.9087, which shows the refused duplicate did not overwrite
        // it.
        assertEquals("故宫", ListCacheConfig.getFavoriteList(0).get(0).getName());
        assertEquals(39.9087, ListCacheConfig.getFavoriteList(0).get(1).getLatitude(), 1e-9);
        // Lookup matches on the name alone, since coordinates 0, 0 still find the entry. A null
        // place returns false instead of throwing.
        assertTrue(ListCacheConfig.isContainerFavorite(poi("天安门", 0, 0), 0));
        assertFalse(ListCacheConfig.isContainerFavorite(null, 0));

        // Deleting succeeds once. A second delete of the same name returns false and leaves the
        // one remaining favourite in place.
        assertTrue(ListCacheConfig.deleteFavorite(poi("天安门", 0, 0), 0));
        assertFalse(ListCacheConfig.isContainerFavorite(poi("天安门", 0, 0), 0));
        assertFalse(ListCacheConfig.deleteFavorite(poi("天安门", 0, 0), 0));
        assertEquals(1, ListCacheConfig.getFavoriteList(0).size());
    }

    @Test
    public void homeAndCompanySurviveARestartOfTheStore() {
        assertNull(ListCacheConfig.getHomePoi());
        assertNull(ListCacheConfig.getCompanyPoi());
        PoiBean home = poi("家", 31.2304, 121.4737);
        // A TypePoi value is set so the test can check that the enum survives storage as well.
        home.setTypePoi(TypePoi.SUBWAY_STATION);
        ListCacheConfig.setHomePoi(home);
        ListCacheConfig.setCompanyPoi(poi("公司", 31.2397, 121.4998));

        // Calling init again rebuilds the store from storage, so the assertions after it read
        // persisted values rather than objects held in memory.
        CacheUtils.init(RuntimeEnvironment.getApplication());
        assertEquals("家", ListCacheConfig.getHomePoi().getName());
        assertEquals(TypePoi.SUBWAY_STATION, ListCacheConfig.getHomePoi().getTypePoi());
        assertEquals(121.4998, ListCacheConfig.getCompanyPoi().getLongitude(), 1e-9);
    }

    @Test
    public void mapSettingsPersist() {
        // The defaults are map tag 0 and traffic off.
        assertEquals(0, SettingConfig.getMapTag());
        assertFalse(SettingConfig.isTrafficEnable());
        SettingConfig.setMapTag(2);
        SettingConfig.setMapTagOverLook(1);
        SettingConfig.setTrafficEnable(true);
        SettingConfig.setRotateEnable(false);
        SettingConfig.setZoomGesturesEnabled(false);

        CacheUtils.init(RuntimeEnvironment.getApplication());
        assertEquals(2, SettingConfig.getMapTag());
        assertEquals(1, SettingConfig.getMapTagOverLook());
        // isOverlookEnable() is true after setMapTagOverLook(1), which shows the flag is derived
        // from the stored tag.
        assertTrue(SettingConfig.isOverlookEnable());
        assertTrue(SettingConfig.isTrafficEnable());
        assertFalse(SettingConfig.isRotateEnable());
        assertFalse(SettingConfig.isZoomGesturesEnabled());
    }
}
