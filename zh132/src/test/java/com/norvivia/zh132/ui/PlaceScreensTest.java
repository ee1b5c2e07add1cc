/*
 * Covers SearchTwoActivity132, PoiNearActivity132, PoiSearchDetailsActivity132 and
 * CollectFragment132, with AMap's place search answered by the local server that AmapScreens
 * routes it to. setUp empties the search history and favourites list 0 before each test, because
 * both persist between tests. Activities are built directly from intents or reached through next,
 * and list rows are clicked through views taken from their adapters. Login gates are met signed
 * out, passed with signIn, and then tried again.
 */
package com.norvivia.zh132.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.norvivia.zh132.databinding.ActivitySearchTwoBinding;
import com.norvivia.zh132.MyApplication;
import com.norvivia.zh132.entity.ListCacheConfig;
import com.norvivia.zh132.entity.PoiBean;
import com.rqny.cjditu.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

import lib.map.app.util.SearchHistoryStore;

/** Keyword search, nearby categories, the place page and favourites, with AMap's place search answered by the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PlaceScreensTest extends AmapScreens {

    @Before
    public void setUp() {
        consentAndLocate();
        // saveKeywords(null) empties the stored keywords.
        SearchHistoryStore.saveKeywords(null);
        // Favourites that earlier tests saved in list 0 are removed one by one.
        for (PoiBean p : ListCacheConfig.getFavoriteList(0)) ListCacheConfig.deleteFavorite(p, 0);
    }

    private static SearchTwoActivity132 search(String keyword, int flag) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchTwoActivity132.class).putExtra("str", "").putExtra("flag", flag);
        SearchTwoActivity132 a = Robolectric.buildActivity(SearchTwoActivity132.class, intent).setup().get();
        // The keyword is typed and searchText is clicked after setup, so the search runs
        // asynchronously and callers must await its results.
        a.viewBinding.addressEdit.setText(keyword);
        a.viewBinding.searchText.performClick();
        return a;
    }

    private static PoiBean place(String name, double lat, double lng) {
        PoiBean p = new PoiBean();
        p.setName(name);
        // The address is derived from the name: for example, 北京西站 gives 北京西站路1号.
        p.setAddress(name + "路1号");
        p.setLatitude(lat);
        p.setLongitude(lng);
        return p;
    }

    @Test
    public void keywordListsPlacesAndOpensThePlaceAfterLogin() throws Exception {
        MyApplication.getInstance().getPoi().setCity("台湾省");   // Taiwan: the place-suggestion search on the stand-in
        SearchTwoActivity132 a = search("台北", -1);
        ActivitySearchTwoBinding b = a.viewBinding;
        // The adapter is unwrapped because the ListView may wrap it with header views.
        await(() -> adapter(b.searchListView).getCount() > 0);
        ListAdapter results = adapter(b.searchListView);
        // The server answers this keyword with two places; the row at index 1 is used below.
        assertEquals(2, results.getCount());
        assertEquals("台北101", ((PoiBean) results.getItem(0)).getName());
        assertEquals(View.VISIBLE, b.cardResult.getVisibility());

        // The row view is kept and clicked both before and after signing in, so its click handling
        // must still work once the user is signed in.
        View row = results.getView(1, null, b.searchListView);
        row.performClick();
        tap(a, "PublicDialog", R.id.tvClickYes);                  // "login first"
        next(a, Login132Activity.class);
        signIn("searcher1");
        // Now signed in, the same click opens the place page for that row's place.
        row.performClick();
        PoiSearchDetailsActivity132 placePage = next(a, PoiSearchDetailsActivity132.class);
        assertEquals("台北车站", placePage.viewBinding.q.getText().toString());
        assertEquals("台湾省台北市中正区北平西路3号", placePage.viewBinding.n.getText().toString());

        b.addressEdit.setText("没有这个地方");
        b.searchText.performClick();
        // A keyword with no match shows noDataLayout once the answer arrives.
        await(() -> b.noDataLayout.getVisibility() == View.VISIBLE);
    }

    @Test
    public void amapKeywordSearchReachesTheStandIn() throws Exception {
        // With the city left as Beijing, the first result is the server's answer for this keyword.
        SearchTwoActivity132 a = search("故宫", -1);
        ActivitySearchTwoBinding b = a.viewBinding;
        await(() -> adapter(b.searchListView).getCount() > 0);
        assertEquals("故宫博物院", ((PoiBean) adapter(b.searchListView).getItem(0)).getName());
    }

    @Test
    public void historyTapDeleteOneAndClearAll() {
        SearchTwoActivity132 a = Robolectric.buildActivity(SearchTwoActivity132.class).setup().get();
        SearchHistoryStore.saveKeywords(null);                      // other tests' searches leave keywords behind
        SearchHistoryStore.addKeyword("故宫");
        SearchHistoryStore.addKeyword("天安门");
        // onResume is called by hand so that the screen rereads the keywords added after setup.
        a.onResume();
        ActivitySearchTwoBinding b = a.viewBinding;
        assertEquals(2, b.historyList.getAdapter().getCount());
        // Row 0 holds the keyword added last, so the history lists the newest first.
        ViewGroup first = (ViewGroup) b.historyList.getAdapter().getView(0, null, b.historyList);
        first.getChildAt(1).performClick();                         // delete 天安门
        assertEquals(Collections.singletonList("故宫"), SearchHistoryStore.getKeywords());
        assertEquals(1, b.historyList.getAdapter().getCount());
        // Tapping the remaining row copies its keyword into the search box.
        b.historyList.getAdapter().getView(0, null, b.historyList).performClick();
        assertEquals("故宫", b.addressEdit.getText().toString());
        // Clearing everything asks for confirmation in PublicDialog; only after yes is the history
        // empty and noHistoryLayout shown.
        b.cleanAllLayout.performClick();
        tap(a, "PublicDialog", R.id.tvClickYes);
        assertTrue(SearchHistoryStore.getKeywords().isEmpty());
        assertEquals(View.VISIBLE, b.noHistoryLayout.getVisibility());
    }

    @Test
    public void nearbyShowsTheCityAndATileSearchesItsKeyword() {
        PoiNearActivity132 near = Robolectric.buildActivity(PoiNearActivity132.class).setup().get();
        // The city is the one consentAndLocate put into the shared PoiBean.
        assertEquals("北京市", near.viewBinding.tvCity.getText().toString());
        near.viewBinding.itemBank.performClick();
        SearchTwoActivity132 search = next(near, SearchTwoActivity132.class);
        assertEquals("银行", search.viewBinding.addressEdit.getText().toString());
    }

    @Test
    public void placePageFavouriteToggleStreetViewNavigateAndRoute() throws Exception {
        PoiBean poi = place("北京西站", 39.8949, 116.3216);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PoiSearchDetailsActivity132.class).putExtra("endPoi", poi).putExtra("str", "北京市");
        PoiSearchDetailsActivity132 p = Robolectric.buildActivity(PoiSearchDetailsActivity132.class, intent).setup().get();
        assertEquals("北京西站", p.viewBinding.q.getText().toString());
        p.viewBinding.a.performClick();
        tap(p, "PublicDialog", R.id.tvClickYes);                  // "是否确定收藏此位置？"
        // Saved only after the dialog's yes, in list 0, the list setUp empties.
        assertTrue(ListCacheConfig.isContainerFavorite(poi, 0));
        p.viewBinding.a.performClick();                             // again: removed
        // The second click takes it out without any dialog being tapped.
        assertFalse(ListCacheConfig.isContainerFavorite(poi, 0));

        Thread.sleep(1000);                                         // the street-view look-up (stand-in) answers
        p.viewBinding.h.performClick();                             // no street view near 北京西站
        shadowOf(Looper.getMainLooper()).idle();
        // The idle lets the hint dialog attach before it is looked up by tag.
        assertNotNull(p.getSupportFragmentManager().findFragmentByTag("DialogHintStreet"));

        p.viewBinding.i.performClick();                             // navigate: pay wall, no free use, not signed in
        next(p, Login132Activity.class);
        p.viewBinding.j.performClick();                             // route
        PathLineActivity route = next(p, PathLineActivity.class);
        assertEquals("北京西站", route.viewBinding.f.getText().toString());

        // Copying the intent keeps str and replaces only endPoi; near this place the server has a
        // panorama, so the panorama screen opens with the same PoiBean, checked by latitude to
        // within 1e-9.
        Intent atPalace = new Intent(intent).putExtra("endPoi", place("故宫博物院", 39.918058, 116.397026));
        PoiSearchDetailsActivity132 palace = Robolectric.buildActivity(PoiSearchDetailsActivity132.class, atPalace).setup().get();
        Thread.sleep(1000);
        palace.viewBinding.h.performClick();                        // street view there
        assertEquals(39.918058, next(palace, PanoramaActivity.class).getIntent().<PoiBean>getParcelableExtra("poi").getLatitude(), 1e-9);
    }

    @Test
    public void favouriteSavedFromThePlacePageIsListedDeletedInManageModeAndPlansARoute() {
        PoiBean poi = place("北海公园", 39.9262, 116.3893);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PoiSearchDetailsActivity132.class).putExtra("endPoi", poi).putExtra("str", "北京市");
        PoiSearchDetailsActivity132 p = Robolectric.buildActivity(PoiSearchDetailsActivity132.class, intent).setup().get();
        p.viewBinding.a.performClick();
        tap(p, "PublicDialog", R.id.tvClickYes);

        // A bare FragmentActivity hosts the fragment, and commitNow attaches it synchronously so
        // its views exist at once.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        CollectFragment132 f = CollectFragment132.newInstance();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        RecyclerView list = f.viewBinding.dataLine;
        // A manual measure and layout at 1080×1920 makes the RecyclerView create its rows, so
        // getChildAt(0) is the one favourite saved above.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        assertEquals(1, list.getAdapter().getItemCount());
        View row = list.getChildAt(0);
        assertEquals("北海公园", ((TextView) row.findViewById(R.id.title)).getText().toString());

        row.performClick();                                         // plans a route from my position
        PathLineActivity route = next(host, PathLineActivity.class);
        assertEquals("北海公园", route.viewBinding.f.getText().toString());
        f.viewBinding.toAdd.performClick();                         // "+"
        next(host, SearchTwoActivity132.class);

        f.viewBinding.linVisibleTop.performClick();                 // 管理
        // In manage mode the corner text switches to 取消.
        assertEquals("取消", f.viewBinding.tvOkText.getText().toString());
        f.viewBinding.tvAll.performClick();
        f.viewBinding.mTitle.performClick();                        // delete, confirm
        shadowOf(Looper.getMainLooper()).idle();
        // CollectDialog is shown through the fragment's child fragment manager, so tap, which
        // searches the activity's manager, would not find it.
        f.getChildFragmentManager().findFragmentByTag("CollectDialog").requireView().findViewById(R.id.tvClickYes).performClick();
        assertTrue(ListCacheConfig.getFavoriteList(0).isEmpty());
        // With list 0 empty, the noData view shows.
        assertEquals(View.VISIBLE, f.viewBinding.noData.getVisibility());
    }
}
