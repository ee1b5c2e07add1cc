/*
 * Maps this app's data-bound layouts to the classes that bind them. A layout resource id becomes a
 * local code from 1 to 34 through INTERNAL_LAYOUT_ID_LOOKUP. getDataBinder switches on that code,
 * checks the root view's tag against the one string expected for that layout, and constructs the
 * matching binding. InnerLayoutIdLookup runs the other way, from a tag string to a resource id, so
 * getLayoutId followed by getDataBinder leads back to the same binding. All three tables are
 * filled once in static initializers, and this class only reads them afterwards;
 * collectDependencies returns two library mappers and convertBrIdToString knows a single id.
 */
package com.weltanor.dzjfj404;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.rqny.cjditu.R;
import com.weltanor.dzjfj404.databinding.ActivityAboutMeBindingImpl;
import com.weltanor.dzjfj404.databinding.ActivityAddPoiBindingImpl;
import com.weltanor.dzjfj404.databinding.ActivityBaiduStreetviewBindingImpl;
import com.weltanor.dzjfj404.databinding.ActivityCTabBindingImpl;
import com.weltanor.dzjfj404.databinding.ActivityFbyBindingImpl;
import com.weltanor.dzjfj404.databinding.ActivityFeedBackBindingImpl;
import com.weltanor.dzjfj404.databinding.ActivityGisterBindingImpl;
import com.weltanor.dzjfj404.databinding.ActivityGwDetailsBindingImpl;
import com.weltanor.dzjfj404.databinding.ActivityLoginBindingImpl;
import com.weltanor.dzjfj404.databinding.ActivityMapDetails222BindingImpl;
import com.weltanor.dzjfj404.databinding.ActivityMapsBindingImpl;
import com.weltanor.dzjfj404.databinding.ActivityMapsDetailsBindingImpl;
import com.weltanor.dzjfj404.databinding.ActivityNewMainBindingImpl;
import com.weltanor.dzjfj404.databinding.ActivityNmeaBindingImpl;
import com.weltanor.dzjfj404.databinding.ActivityPrivacyBindingImpl;
import com.weltanor.dzjfj404.databinding.ActivityRadarBindingImpl;
import com.weltanor.dzjfj404.databinding.ActivitySeaAddLkBindingImpl;
import com.weltanor.dzjfj404.databinding.ActivitySearchAllBindingImpl;
import com.weltanor.dzjfj404.databinding.ActivityShareAppBindingImpl;
import com.weltanor.dzjfj404.databinding.ActivitySouthgBindingImpl;
import com.weltanor.dzjfj404.databinding.ActivitySplLaunchBindingImpl;
import com.weltanor.dzjfj404.databinding.ActivitySpyBindingImpl;
import com.weltanor.dzjfj404.databinding.ActivityWebBindingImpl;
import com.weltanor.dzjfj404.databinding.ActivityWeixingInfoBindingImpl;
import com.weltanor.dzjfj404.databinding.DialogSatelliteTypeFiltrateBindingImpl;
import com.weltanor.dzjfj404.databinding.FragmentFind1BindingImpl;
import com.weltanor.dzjfj404.databinding.FragmentFind2BindingImpl;
import com.weltanor.dzjfj404.databinding.FragmentFind3BindingImpl;
import com.weltanor.dzjfj404.databinding.FragmentFindBindingImpl;
import com.weltanor.dzjfj404.databinding.FragmentFindToolsBindingImpl;
import com.weltanor.dzjfj404.databinding.FragmentMapBindingImpl;
import com.weltanor.dzjfj404.databinding.FragmentMeBindingImpl;
import com.weltanor.dzjfj404.databinding.FragmentPositionBindingImpl;
import com.weltanor.dzjfj404.databinding.FragmentVistaFindBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes run from 1 to 34 and exist only to drive the switch in getDataBinder. They must
   * stay positive and distinct, because SparseIntArray.get returns 0 for a missing key and
   * getDataBinder treats a code of 0 or less as a layout that is not in the table.
   */
  private static final int LAYOUT_ACTIVITYABOUTME = 1;

  private static final int LAYOUT_ACTIVITYADDPOI = 2;

  private static final int LAYOUT_ACTIVITYBAIDUSTREETVIEW = 3;

  private static final int LAYOUT_ACTIVITYCTAB = 4;

  private static final int LAYOUT_ACTIVITYFBY = 5;

  private static final int LAYOUT_ACTIVITYFEEDBACK = 6;

  private static final int LAYOUT_ACTIVITYGISTER = 7;

  private static final int LAYOUT_ACTIVITYGWDETAILS = 8;

  private static final int LAYOUT_ACTIVITYLOGIN = 9;

  private static final int LAYOUT_ACTIVITYMAPDETAILS222 = 10;

  private static final int LAYOUT_ACTIVITYMAPS = 11;

  private static final int LAYOUT_ACTIVITYMAPSDETAILS = 12;

  private static final int LAYOUT_ACTIVITYNEWMAIN = 13;

  private static final int LAYOUT_ACTIVITYNMEA = 14;

  private static final int LAYOUT_ACTIVITYPRIVACY = 15;

  private static final int LAYOUT_ACTIVITYRADAR = 16;

  private static final int LAYOUT_ACTIVITYSEAADDLK = 17;

  private static final int LAYOUT_ACTIVITYSEARCHALL = 18;

  private static final int LAYOUT_ACTIVITYSHAREAPP = 19;

  private static final int LAYOUT_ACTIVITYSOUTHG = 20;

  private static final int LAYOUT_ACTIVITYSPLLAUNCH = 21;

  private static final int LAYOUT_ACTIVITYSPY = 22;

  private static final int LAYOUT_ACTIVITYWEB = 23;

  private static final int LAYOUT_ACTIVITYWEIXINGINFO = 24;

  private static final int LAYOUT_DIALOGSATELLITETYPEFILTRATE = 25;

  private static final int LAYOUT_FRAGMENTFIND = 26;

  private static final int LAYOUT_FRAGMENTFIND2 = 27;

  private static final int LAYOUT_FRAGMENTFIND3 = 28;

  /**
   * The codes need not follow name order: fragment_find_1 gets 29 while fragment_find2 and
   * fragment_find3 get 27 and 28. Only the pairing between the static block and the switch
   * matters.
   */
  private static final int LAYOUT_FRAGMENTFIND1 = 29;

  private static final int LAYOUT_FRAGMENTFINDTOOLS = 30;

  private static final int LAYOUT_FRAGMENTMAP = 31;

  private static final int LAYOUT_FRAGMENTME = 32;

  private static final int LAYOUT_FRAGMENTPOSITION = 33;

  private static final int LAYOUT_FRAGMENTVISTAFIND = 34;

  /**
   * Maps an R.layout resource id to its local code; the initial capacity of 34 matches the number
   * of entries put in below.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(34);

  static {
    // Runs once when the class loads, so every lookup in getDataBinder sees the full table. Each
    // resource id here must also appear, with the same layout name, in InnerLayoutIdLookup and in
    // a case of the switch. A layout left out of this block makes getDataBinder return null for it
    // even if a case exists.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about_me, LAYOUT_ACTIVITYABOUTME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_poi, LAYOUT_ACTIVITYADDPOI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_baidu_streetview, LAYOUT_ACTIVITYBAIDUSTREETVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_c_tab, LAYOUT_ACTIVITYCTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_fby, LAYOUT_ACTIVITYFBY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_feed_back, LAYOUT_ACTIVITYFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_gister, LAYOUT_ACTIVITYGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_gw_details, LAYOUT_ACTIVITYGWDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_map_details222, LAYOUT_ACTIVITYMAPDETAILS222);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_maps, LAYOUT_ACTIVITYMAPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_maps_details, LAYOUT_ACTIVITYMAPSDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_new_main, LAYOUT_ACTIVITYNEWMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_nmea, LAYOUT_ACTIVITYNMEA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_privacy, LAYOUT_ACTIVITYPRIVACY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_radar, LAYOUT_ACTIVITYRADAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sea_add_lk, LAYOUT_ACTIVITYSEAADDLK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search_all, LAYOUT_ACTIVITYSEARCHALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_share_app, LAYOUT_ACTIVITYSHAREAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_southg, LAYOUT_ACTIVITYSOUTHG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_spl_launch, LAYOUT_ACTIVITYSPLLAUNCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_spy, LAYOUT_ACTIVITYSPY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web, LAYOUT_ACTIVITYWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_weixing_info, LAYOUT_ACTIVITYWEIXINGINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_satellite_type_filtrate, LAYOUT_DIALOGSATELLITETYPEFILTRATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_find, LAYOUT_FRAGMENTFIND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_find2, LAYOUT_FRAGMENTFIND2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_find3, LAYOUT_FRAGMENTFIND3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_find_1, LAYOUT_FRAGMENTFIND1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_find_tools, LAYOUT_FRAGMENTFINDTOOLS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_map, LAYOUT_FRAGMENTMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_me, LAYOUT_FRAGMENTME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_position, LAYOUT_FRAGMENTPOSITION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_vista_find, LAYOUT_FRAGMENTVISTAFIND);
  }

  /**
   * Returns the base-adapters mapper from the data binding library and the mapper under
   * com.chad.library, in a new list on each call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 2 matches the two mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    return result;
  }

  /**
   * Builds the binding for a single root view. Example: layoutId R.layout.activity_login gives
   * local code 9, the view's tag must then equal 'layout/activity_login_0', and the result is a
   * new ActivityLoginBindingImpl. A layout id not in the table yields null without reading the
   * tag. A known layout with a null tag throws RuntimeException, and any other wrong tag throws
   * IllegalArgumentException naming the layout and the tag received.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown resource id comes back as 0 here, the SparseIntArray default.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Codes start at 1, so this test separates layouts listed in the table from all others.
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be in the table, so views of other
      // layouts never reach the null-tag check.
      final Object tag = view.getTag();
      // A null tag raises RuntimeException, not IllegalArgumentException, and is thrown before the
      // switch, so no case ever sees a null tag.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares the tag with equals, so it must be exactly 'layout/' plus that layout's
      // name plus '_0'. A view tagged for a different layout fails here even if that other layout
      // is also in the table, because the case is chosen by layoutId, not by the tag.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYABOUTME: {
          if ("layout/activity_about_me_0".equals(tag)) {
            return new ActivityAboutMeBindingImpl(component, view);
          }
          // A mismatched tag ends the call with an exception, so only a layout id unknown to the
          // table reaches the null return at the end.
          throw new IllegalArgumentException("The tag for activity_about_me is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDPOI: {
          if ("layout/activity_add_poi_0".equals(tag)) {
            return new ActivityAddPoiBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_poi is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBAIDUSTREETVIEW: {
          if ("layout/activity_baidu_streetview_0".equals(tag)) {
            return new ActivityBaiduStreetviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_baidu_streetview is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCTAB: {
          if ("layout/activity_c_tab_0".equals(tag)) {
            return new ActivityCTabBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_c_tab is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFBY: {
          if ("layout/activity_fby_0".equals(tag)) {
            return new ActivityFbyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_fby is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFEEDBACK: {
          if ("layout/activity_feed_back_0".equals(tag)) {
            return new ActivityFeedBackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_feed_back is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGISTER: {
          if ("layout/activity_gister_0".equals(tag)) {
            return new ActivityGisterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_gister is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGWDETAILS: {
          if ("layout/activity_gw_details_0".equals(tag)) {
            return new ActivityGwDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_gw_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        // The layout name keeps its digits, so the expected tag is
        // 'layout/activity_map_details222_0' and the binding class is
        // ActivityMapDetails222BindingImpl.
        case  LAYOUT_ACTIVITYMAPDETAILS222: {
          if ("layout/activity_map_details222_0".equals(tag)) {
            return new ActivityMapDetails222BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_map_details222 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAPS: {
          if ("layout/activity_maps_0".equals(tag)) {
            return new ActivityMapsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_maps is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAPSDETAILS: {
          if ("layout/activity_maps_details_0".equals(tag)) {
            return new ActivityMapsDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_maps_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNEWMAIN: {
          if ("layout/activity_new_main_0".equals(tag)) {
            return new ActivityNewMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNMEA: {
          if ("layout/activity_nmea_0".equals(tag)) {
            return new ActivityNmeaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_nmea is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPRIVACY: {
          if ("layout/activity_privacy_0".equals(tag)) {
            return new ActivityPrivacyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_privacy is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRADAR: {
          if ("layout/activity_radar_0".equals(tag)) {
            return new ActivityRadarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_radar is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEAADDLK: {
          if ("layout/activity_sea_add_lk_0".equals(tag)) {
            return new ActivitySeaAddLkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sea_add_lk is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCHALL: {
          if ("layout/activity_search_all_0".equals(tag)) {
            return new ActivitySearchAllBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search_all is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSHAREAPP: {
          if ("layout/activity_share_app_0".equals(tag)) {
            return new ActivityShareAppBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_share_app is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSOUTHG: {
          if ("layout/activity_southg_0".equals(tag)) {
            return new ActivitySouthgBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_southg is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLLAUNCH: {
          if ("layout/activity_spl_launch_0".equals(tag)) {
            return new ActivitySplLaunchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_spl_launch is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPY: {
          if ("layout/activity_spy_0".equals(tag)) {
            return new ActivitySpyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_spy is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEB: {
          if ("layout/activity_web_0".equals(tag)) {
            return new ActivityWebBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_web is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEIXINGINFO: {
          if ("layout/activity_weixing_info_0".equals(tag)) {
            return new ActivityWeixingInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_weixing_info is invalid. Received: " + tag);
        }
        // The dialog layout follows the same tag rule as the activity and fragment layouts.
        case  LAYOUT_DIALOGSATELLITETYPEFILTRATE: {
          if ("layout/dialog_satellite_type_filtrate_0".equals(tag)) {
            return new DialogSatelliteTypeFiltrateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_satellite_type_filtrate is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFIND: {
          if ("layout/fragment_find_0".equals(tag)) {
            return new FragmentFindBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_find is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFIND2: {
          if ("layout/fragment_find2_0".equals(tag)) {
            return new FragmentFind2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_find2 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFIND3: {
          if ("layout/fragment_find3_0".equals(tag)) {
            return new FragmentFind3BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_find3 is invalid. Received: " + tag);
        }
        // fragment_find_1 keeps its underscore in the tag, 'layout/fragment_find_1_0', unlike
        // fragment_find2, whose tag is 'layout/fragment_find2_0'. Mixing up the two forms sends a
        // valid view into the exception below.
        case  LAYOUT_FRAGMENTFIND1: {
          if ("layout/fragment_find_1_0".equals(tag)) {
            return new FragmentFind1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_find_1 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFINDTOOLS: {
          if ("layout/fragment_find_tools_0".equals(tag)) {
            return new FragmentFindToolsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_find_tools is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMAP: {
          if ("layout/fragment_map_0".equals(tag)) {
            return new FragmentMapBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_map is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTME: {
          if ("layout/fragment_me_0".equals(tag)) {
            return new FragmentMeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_me is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPOSITION: {
          if ("layout/fragment_position_0".equals(tag)) {
            return new FragmentPositionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_position is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVISTAFIND: {
          if ("layout/fragment_vista_find_0".equals(tag)) {
            return new FragmentVistaFindBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_vista_find is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP. Each of the 34 codes
    // has a case above, and every case either returns or throws.
    return null;
  }

  /**
   * Turns a view tag back into its layout resource id through InnerLayoutIdLookup, returning 0 for
   * a null tag or one not in the map. Example: 'layout/fragment_me_0' gives R.layout.fragment_me,
   * which getDataBinder then maps to code 32 and FragmentMeBindingImpl.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The map is keyed by the full tag, including the 'layout/' prefix and the '_0' suffix, so a
    // bare layout name such as 'fragment_me' returns 0.
    Integer tmpCode = InnerLayoutIdLookup.sKeys.get(tag);
    // The Integer is unboxed only when a value was found, so a missing tag returns 0 instead of
    // throwing on null.
    return tmpCode == null ? 0 : tmpCode;
  }

  /**
   * Only id 0 is known and resolves to '_all'; SparseArray.get returns null for any other id.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Multi-view variant. It returns null for a null or empty array and for a layout id not in the
   * table, and it throws RuntimeException when a known layout's first view has no tag. It returns
   * null on every path that does not throw.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The array is checked before the table is consulted, so views[0] below always exists.
    if(views == null || views.length == 0) {
        return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is checked; the tags on the other views are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Backing table for convertBrIdToString. It is filled when this nested class is first used, not
   * when the outer class loads.
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Key 0 is the only entry, so this block never grows the array past its initial capacity of
      // 1.
      sKeys.put(0, "_all");
    }
  }

  /**
   * Reverse of INTERNAL_LAYOUT_ID_LOOKUP, keyed by tag string. Because it is a separate nested
   * class, its static block runs on the first getLayoutId call with a non-null tag, not when the
   * outer class loads.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(34);

    static {
      // Each key here is the same string that the matching case in getDataBinder compares against,
      // so a tag resolved by getLayoutId leads back to a binding and not to an
      // IllegalArgumentException. Renaming only one side breaks that round trip.
      sKeys.put("layout/activity_about_me_0", R.layout.activity_about_me);
      sKeys.put("layout/activity_add_poi_0", R.layout.activity_add_poi);
      sKeys.put("layout/activity_baidu_streetview_0", R.layout.activity_baidu_streetview);
      sKeys.put("layout/activity_c_tab_0", R.layout.activity_c_tab);
      sKeys.put("layout/activity_fby_0", R.layout.activity_fby);
      sKeys.put("layout/activity_feed_back_0", R.layout.activity_feed_back);
      sKeys.put("layout/activity_gister_0", R.layout.activity_gister);
      sKeys.put("layout/activity_gw_details_0", R.layout.activity_gw_details);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_map_details222_0", R.layout.activity_map_details222);
      sKeys.put("layout/activity_maps_0", R.layout.activity_maps);
      sKeys.put("layout/activity_maps_details_0", R.layout.activity_maps_details);
      sKeys.put("layout/activity_new_main_0", R.layout.activity_new_main);
      sKeys.put("layout/activity_nmea_0", R.layout.activity_nmea);
      sKeys.put("layout/activity_privacy_0", R.layout.activity_privacy);
      sKeys.put("layout/activity_radar_0", R.layout.activity_radar);
      sKeys.put("layout/activity_sea_add_lk_0", R.layout.activity_sea_add_lk);
      sKeys.put("layout/activity_search_all_0", R.layout.activity_search_all);
      sKeys.put("layout/activity_share_app_0", R.layout.activity_share_app);
      sKeys.put("layout/activity_southg_0", R.layout.activity_southg);
      sKeys.put("layout/activity_spl_launch_0", R.layout.activity_spl_launch);
      sKeys.put("layout/activity_spy_0", R.layout.activity_spy);
      sKeys.put("layout/activity_web_0", R.layout.activity_web);
      sKeys.put("layout/activity_weixing_info_0", R.layout.activity_weixing_info);
      sKeys.put("layout/dialog_satellite_type_filtrate_0", R.layout.dialog_satellite_type_filtrate);
      sKeys.put("layout/fragment_find_0", R.layout.fragment_find);
      sKeys.put("layout/fragment_find2_0", R.layout.fragment_find2);
      sKeys.put("layout/fragment_find3_0", R.layout.fragment_find3);
      sKeys.put("layout/fragment_find_1_0", R.layout.fragment_find_1);
      sKeys.put("layout/fragment_find_tools_0", R.layout.fragment_find_tools);
      sKeys.put("layout/fragment_map_0", R.layout.fragment_map);
      sKeys.put("layout/fragment_me_0", R.layout.fragment_me);
      sKeys.put("layout/fragment_position_0", R.layout.fragment_position);
      sKeys.put("layout/fragment_vista_find_0", R.layout.fragment_vista_find);
    }
  }
}
