/*
 * Maps Android layout resource ids and view tags to binding classes for 26 layouts, and resolves
 * binding-variable ids to names. A caller passes a layout id and an inflated root view to
 * getDataBinder. The id is translated through INTERNAL_LAYOUT_ID_LOOKUP into a small local number,
 * which picks a switch case that checks the root view's tag and constructs the matching binding.
 * getLayoutId goes the other way, from a tag string back to the resource id, through
 * InnerLayoutIdLookup. The constants, the switch and the tag map are filled statically and must
 * name the same layouts with the same "layout/<name>_0" tags.
 */
package com.norvivia.zh132;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norvivia.zh132.databinding.ActivityAboutMeBindingImpl;
import com.norvivia.zh132.databinding.ActivityDeviceSettingBindingImpl;
import com.norvivia.zh132.databinding.ActivityFeedBackBindingImpl;
import com.norvivia.zh132.databinding.ActivityHorizontalBindingImpl;
import com.norvivia.zh132.databinding.ActivityLineBindingImpl;
import com.norvivia.zh132.databinding.ActivityLineDetailsBindingImpl;
import com.norvivia.zh132.databinding.ActivityLogin4BindingImpl;
import com.norvivia.zh132.databinding.ActivityMainBindingImpl;
import com.norvivia.zh132.databinding.ActivityMeasureBindingImpl;
import com.norvivia.zh132.databinding.ActivityMineBindingImpl;
import com.norvivia.zh132.databinding.ActivityNorthBindingImpl;
import com.norvivia.zh132.databinding.ActivityPanoramaBindingImpl;
import com.norvivia.zh132.databinding.ActivityPathLineBindingImpl;
import com.norvivia.zh132.databinding.ActivityPoiNearBindingImpl;
import com.norvivia.zh132.databinding.ActivityPrivacyBindingImpl;
import com.norvivia.zh132.databinding.ActivitySearchTwoBindingImpl;
import com.norvivia.zh132.databinding.ActivityShareAppBindingImpl;
import com.norvivia.zh132.databinding.ActivitySouthgBindingImpl;
import com.norvivia.zh132.databinding.ActivitySplLaunchBindingImpl;
import com.norvivia.zh132.databinding.ActivityWebBindingImpl;
import com.norvivia.zh132.databinding.ActivityWeixinBindingImpl;
import com.norvivia.zh132.databinding.BottomSheetNavigation2BindingImpl;
import com.norvivia.zh132.databinding.BottomSheetNavigationBindingImpl;
import com.norvivia.zh132.databinding.FragmentCollectBindingImpl;
import com.norvivia.zh132.databinding.FragmentMainBindingImpl;
import com.norvivia.zh132.databinding.FragmentRadarBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Every field is static and every method reads only those static tables, so an instance carries no
 * state of its own and separate instances behave identically.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers run from 1 to 26 with no gaps. 0 is left unused because
   * SparseIntArray.get returns 0 for an absent key, which getDataBinder treats as an unknown
   * layout. A new layout needs the next positive number here, a put in the static block below, a
   * switch case and a tag entry in InnerLayoutIdLookup.
   */
  private static final int LAYOUT_ACTIVITYABOUTME = 1;

  private static final int LAYOUT_ACTIVITYDEVICESETTING = 2;

  private static final int LAYOUT_ACTIVITYFEEDBACK = 3;

  private static final int LAYOUT_ACTIVITYHORIZONTAL = 4;

  private static final int LAYOUT_ACTIVITYLINE = 5;

  private static final int LAYOUT_ACTIVITYLINEDETAILS = 6;

  private static final int LAYOUT_ACTIVITYLOGIN4 = 7;

  private static final int LAYOUT_ACTIVITYMAIN = 8;

  private static final int LAYOUT_ACTIVITYMEASURE = 9;

  private static final int LAYOUT_ACTIVITYMINE = 10;

  private static final int LAYOUT_ACTIVITYNORTH = 11;

  private static final int LAYOUT_ACTIVITYPANORAMA = 12;

  private static final int LAYOUT_ACTIVITYPATHLINE = 13;

  private static final int LAYOUT_ACTIVITYPOINEAR = 14;

  private static final int LAYOUT_ACTIVITYPRIVACY = 15;

  private static final int LAYOUT_ACTIVITYSEARCHTWO = 16;

  private static final int LAYOUT_ACTIVITYSHAREAPP = 17;

  private static final int LAYOUT_ACTIVITYSOUTHG = 18;

  private static final int LAYOUT_ACTIVITYSPLLAUNCH = 19;

  private static final int LAYOUT_ACTIVITYWEB = 20;

  private static final int LAYOUT_ACTIVITYWEIXIN = 21;

  private static final int LAYOUT_BOTTOMSHEETNAVIGATION = 22;

  private static final int LAYOUT_BOTTOMSHEETNAVIGATION2 = 23;

  private static final int LAYOUT_FRAGMENTCOLLECT = 24;

  private static final int LAYOUT_FRAGMENTMAIN = 25;

  private static final int LAYOUT_FRAGMENTRADAR = 26;

  /**
   * Keyed by R.layout resource id and valued by the local numbers above. The 26 is only an initial
   * capacity, so entries beyond it are still accepted.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(26);

  static {
    // Resource ids come from the R class of package com.rqny.cjditu rather than this class's own
    // package, so every layout named here must exist in that resource set.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.rqny.cjditu.R.layout.activity_about_me, LAYOUT_ACTIVITYABOUTME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.rqny.cjditu.R.layout.activity_device_setting, LAYOUT_ACTIVITYDEVICESETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.rqny.cjditu.R.layout.activity_feed_back, LAYOUT_ACTIVITYFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.rqny.cjditu.R.layout.activity_horizontal, LAYOUT_ACTIVITYHORIZONTAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.rqny.cjditu.R.layout.activity_line, LAYOUT_ACTIVITYLINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.rqny.cjditu.R.layout.activity_line_details, LAYOUT_ACTIVITYLINEDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.rqny.cjditu.R.layout.activity_login4, LAYOUT_ACTIVITYLOGIN4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.rqny.cjditu.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.rqny.cjditu.R.layout.activity_measure, LAYOUT_ACTIVITYMEASURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.rqny.cjditu.R.layout.activity_mine, LAYOUT_ACTIVITYMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.rqny.cjditu.R.layout.activity_north, LAYOUT_ACTIVITYNORTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.rqny.cjditu.R.layout.activity_panorama, LAYOUT_ACTIVITYPANORAMA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.rqny.cjditu.R.layout.activity_path_line, LAYOUT_ACTIVITYPATHLINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.rqny.cjditu.R.layout.activity_poi_near, LAYOUT_ACTIVITYPOINEAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.rqny.cjditu.R.layout.activity_privacy, LAYOUT_ACTIVITYPRIVACY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.rqny.cjditu.R.layout.activity_search_two, LAYOUT_ACTIVITYSEARCHTWO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.rqny.cjditu.R.layout.activity_share_app, LAYOUT_ACTIVITYSHAREAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.rqny.cjditu.R.layout.activity_southg, LAYOUT_ACTIVITYSOUTHG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.rqny.cjditu.R.layout.activity_spl_launch, LAYOUT_ACTIVITYSPLLAUNCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.rqny.cjditu.R.layout.activity_web, LAYOUT_ACTIVITYWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.rqny.cjditu.R.layout.activity_weixin, LAYOUT_ACTIVITYWEIXIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.rqny.cjditu.R.layout.bottom_sheet_navigation, LAYOUT_BOTTOMSHEETNAVIGATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.rqny.cjditu.R.layout.bottom_sheet_navigation2, LAYOUT_BOTTOMSHEETNAVIGATION2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.rqny.cjditu.R.layout.fragment_collect, LAYOUT_FRAGMENTCOLLECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.rqny.cjditu.R.layout.fragment_main, LAYOUT_FRAGMENTMAIN);
    // After this block, any resource id not listed maps to the default 0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.rqny.cjditu.R.layout.fragment_radar, LAYOUT_FRAGMENTRADAR);
  }

  /**
   * Builds the binding for a single root view. Example: R.layout.activity_main looks up to 8, case
   * LAYOUT_ACTIVITYMAIN runs, and a root tagged "layout/activity_main_0" yields an
   * ActivityMainBindingImpl. The same layout with any other tag throws IllegalArgumentException
   * naming the received tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A result of 0 means the id is not one of this mapper's layouts.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For unknown ids the view is never touched, and the method falls through to return null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A missing tag on a recognised layout is treated as an error rather than a null result, so
      // the caller gets a RuntimeException instead of a binding.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // All 26 values stored in INTERNAL_LAYOUT_ID_LOOKUP have a case below, and each case either
      // returns or throws. Only a positive number with no matching case could fall out of the
      // switch.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYABOUTME: {
          // The comparison is exact and case-sensitive. With the constant string on the left, a
          // tag that is not a String fails the test and reaches the throw.
          if ("layout/activity_about_me_0".equals(tag)) {
            return new ActivityAboutMeBindingImpl(component, view);
          }
          // The message appends the tag's toString, so a non-String tag shows its own text
          // representation here.
          throw new IllegalArgumentException("The tag for activity_about_me is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDEVICESETTING: {
          if ("layout/activity_device_setting_0".equals(tag)) {
            return new ActivityDeviceSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_device_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFEEDBACK: {
          if ("layout/activity_feed_back_0".equals(tag)) {
            return new ActivityFeedBackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_feed_back is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHORIZONTAL: {
          if ("layout/activity_horizontal_0".equals(tag)) {
            return new ActivityHorizontalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_horizontal is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLINE: {
          if ("layout/activity_line_0".equals(tag)) {
            return new ActivityLineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_line is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLINEDETAILS: {
          if ("layout/activity_line_details_0".equals(tag)) {
            return new ActivityLineDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_line_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN4: {
          if ("layout/activity_login4_0".equals(tag)) {
            return new ActivityLogin4BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login4 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMEASURE: {
          if ("layout/activity_measure_0".equals(tag)) {
            return new ActivityMeasureBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_measure is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMINE: {
          if ("layout/activity_mine_0".equals(tag)) {
            return new ActivityMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_mine is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNORTH: {
          if ("layout/activity_north_0".equals(tag)) {
            return new ActivityNorthBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_north is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPANORAMA: {
          if ("layout/activity_panorama_0".equals(tag)) {
            return new ActivityPanoramaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_panorama is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPATHLINE: {
          if ("layout/activity_path_line_0".equals(tag)) {
            return new ActivityPathLineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_path_line is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPOINEAR: {
          if ("layout/activity_poi_near_0".equals(tag)) {
            return new ActivityPoiNearBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_poi_near is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPRIVACY: {
          if ("layout/activity_privacy_0".equals(tag)) {
            return new ActivityPrivacyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_privacy is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCHTWO: {
          if ("layout/activity_search_two_0".equals(tag)) {
            return new ActivitySearchTwoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search_two is invalid. Received: " + tag);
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
        case  LAYOUT_ACTIVITYWEB: {
          if ("layout/activity_web_0".equals(tag)) {
            return new ActivityWebBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_web is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEIXIN: {
          if ("layout/activity_weixin_0".equals(tag)) {
            return new ActivityWeixinBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_weixin is invalid. Received: " + tag);
        }
        // Bottom-sheet layouts pass through the same tag check as activities and fragments;
        // nothing in these tables distinguishes them.
        case  LAYOUT_BOTTOMSHEETNAVIGATION: {
          if ("layout/bottom_sheet_navigation_0".equals(tag)) {
            return new BottomSheetNavigationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_navigation is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETNAVIGATION2: {
          if ("layout/bottom_sheet_navigation2_0".equals(tag)) {
            return new BottomSheetNavigation2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_navigation2 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOLLECT: {
          if ("layout/fragment_collect_0".equals(tag)) {
            return new FragmentCollectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_collect is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMAIN: {
          if ("layout/fragment_main_0".equals(tag)) {
            return new FragmentMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_main is invalid. Received: " + tag);
        }
        // Last case: LAYOUT_FRAGMENTRADAR is 26, which matches the initial capacity given to both
        // lookup tables.
        case  LAYOUT_FRAGMENTRADAR: {
          if ("layout/fragment_radar_0".equals(tag)) {
            return new FragmentRadarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_radar is invalid. Received: " + tag);
        }
      }
    }
    // An unknown layout id yields null rather than an exception.
    return null;
  }

  /**
   * Multi-root variant. It returns null for a null or empty array. For a recognised layout, it
   * reads only the tag of views[0] and throws RuntimeException when that tag is null. No layout
   * here has a case that builds a binding, so every other path returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked first so that views[0] below cannot index into an empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as the single-view method. A result of 0 skips the tag check entirely.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root's tag is inspected; tags on the remaining views are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse of the tag check: "layout/fragment_radar_0" gives R.layout.fragment_radar. A null tag,
   * an unknown tag, or one with another suffix such as "layout/fragment_radar_1" gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returns early before the map lookup, giving null the same 0 result as an unknown tag.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing a null Integer would throw NullPointerException, so the absent case is mapped to 0
    // explicitly.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Id 0 gives "_all". Any other id gives null, because SparseArray.get returns null for keys it
   * does not hold.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * A new list is built on each call. It holds the androidx base-adapters mapper and the
   * com.chad.library mapper, in that order, and the capacity of 2 fits both exactly.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the single entry 0 to "_all", so this table names no other binding variable.
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * Keys are the same tag strings getDataBinder compares against, and values are the R.layout ids
   * used as keys of INTERNAL_LAYOUT_ID_LOOKUP. A tag therefore leads to a resource id, then a
   * local number, then a binding class. If a tag here drifted from the string in the switch,
   * getLayoutId would still return an id whose binding then fails the tag check and throws.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(26);

    static {
      sKeys.put("layout/activity_about_me_0", com.rqny.cjditu.R.layout.activity_about_me);
      sKeys.put("layout/activity_device_setting_0", com.rqny.cjditu.R.layout.activity_device_setting);
      sKeys.put("layout/activity_feed_back_0", com.rqny.cjditu.R.layout.activity_feed_back);
      sKeys.put("layout/activity_horizontal_0", com.rqny.cjditu.R.layout.activity_horizontal);
      sKeys.put("layout/activity_line_0", com.rqny.cjditu.R.layout.activity_line);
      sKeys.put("layout/activity_line_details_0", com.rqny.cjditu.R.layout.activity_line_details);
      sKeys.put("layout/activity_login4_0", com.rqny.cjditu.R.layout.activity_login4);
      sKeys.put("layout/activity_main_0", com.rqny.cjditu.R.layout.activity_main);
      sKeys.put("layout/activity_measure_0", com.rqny.cjditu.R.layout.activity_measure);
      sKeys.put("layout/activity_mine_0", com.rqny.cjditu.R.layout.activity_mine);
      sKeys.put("layout/activity_north_0", com.rqny.cjditu.R.layout.activity_north);
      sKeys.put("layout/activity_panorama_0", com.rqny.cjditu.R.layout.activity_panorama);
      sKeys.put("layout/activity_path_line_0", com.rqny.cjditu.R.layout.activity_path_line);
      sKeys.put("layout/activity_poi_near_0", com.rqny.cjditu.R.layout.activity_poi_near);
      sKeys.put("layout/activity_privacy_0", com.rqny.cjditu.R.layout.activity_privacy);
      sKeys.put("layout/activity_search_two_0", com.rqny.cjditu.R.layout.activity_search_two);
      sKeys.put("layout/activity_share_app_0", com.rqny.cjditu.R.layout.activity_share_app);
      sKeys.put("layout/activity_southg_0", com.rqny.cjditu.R.layout.activity_southg);
      sKeys.put("layout/activity_spl_launch_0", com.rqny.cjditu.R.layout.activity_spl_launch);
      sKeys.put("layout/activity_web_0", com.rqny.cjditu.R.layout.activity_web);
      sKeys.put("layout/activity_weixin_0", com.rqny.cjditu.R.layout.activity_weixin);
      sKeys.put("layout/bottom_sheet_navigation_0", com.rqny.cjditu.R.layout.bottom_sheet_navigation);
      sKeys.put("layout/bottom_sheet_navigation2_0", com.rqny.cjditu.R.layout.bottom_sheet_navigation2);
      sKeys.put("layout/fragment_collect_0", com.rqny.cjditu.R.layout.fragment_collect);
      sKeys.put("layout/fragment_main_0", com.rqny.cjditu.R.layout.fragment_main);
      // The 26th entry brings the map level with the 26 local constants and the 26 switch cases.
      sKeys.put("layout/fragment_radar_0", com.rqny.cjditu.R.layout.fragment_radar);
    }
  }
}
