/*
 * Maps the root views of this module's inflated layouts to their typed binding objects, and
 * answers the reverse lookups the data-binding runtime asks for. getDataBinder turns an Android
 * layout resource id into a small internal number through INTERNAL_LAYOUT_ID_LOOKUP, checks that
 * the root view carries the exact tag string expected for that layout, and constructs the matching
 * binding class. getLayoutId goes the other way, from a tag string to a resource id, and
 * convertBrIdToString turns a binding-variable id into its name; both read static tables in nested
 * holder classes. collectDependencies hands back the other mappers that cover layouts outside this
 * table.
 */
package com.elririx.view;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elririx.view.databinding.ActivityVideoWebDetailContainerBindingImpl;
import com.elririx.view.databinding.ActivityWebDetailContainerBindingImpl;
import com.elririx.view.databinding.DialogAskOpenThirdAppBindingImpl;
import com.elririx.view.databinding.DopamItemAdContainerBindingImpl;
import com.elririx.view.databinding.DopamItemAdImageOneBindingImpl;
import com.elririx.view.databinding.DopamItemAdImageThreeBindingImpl;
import com.elririx.view.databinding.DopamItemAdLargeImageBindingImpl;
import com.elririx.view.databinding.DopamItemImageOneBindingImpl;
import com.elririx.view.databinding.DopamItemImageThreeBindingImpl;
import com.elririx.view.databinding.DopamItemTextBindingImpl;
import com.elririx.view.databinding.DopamItemVideoBindingImpl;
import com.elririx.view.databinding.DopamRecycleViewBindingImpl;
import com.elririx.view.databinding.FragmentAppbarContainerBindingImpl;
import com.elririx.view.databinding.FragmentContainerBindingImpl;
import com.elririx.view.databinding.FragmentDopamListBindingImpl;
import com.elririx.view.databinding.WidgetAdInfoGroupBindingImpl;
import com.elririx.view.databinding.WidgetNewsInfoGroupBindingImpl;
import com.elririx.view.databinding.WidgetNormalWebBindingImpl;
import com.elririx.view.databinding.WidgetRefreshHeaderBindingImpl;
import com.elririx.view.databinding.WidgetToastBindingImpl;
import com.elririx.view.databinding.WidgetVideoFullScreenBindingImpl;
import com.elririx.view.databinding.WidgetVideoInfoGroupBindingImpl;
import com.elririx.view.databinding.WidgetWebToolbarBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Stateless apart from the static lookup tables, so any instance gives the same answers and the
 * tables are shared by all of them.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal layout numbers run from 1 to 23 with no gaps; none may be 0, because
   * SparseIntArray.get returns 0 for an absent key and getDataBinder treats any value not above 0
   * as "not one of ours".
   */
  private static final int LAYOUT_ACTIVITYVIDEOWEBDETAILCONTAINER = 1;

  private static final int LAYOUT_ACTIVITYWEBDETAILCONTAINER = 2;

  private static final int LAYOUT_DIALOGASKOPENTHIRDAPP = 3;

  private static final int LAYOUT_DOPAMITEMADCONTAINER = 4;

  private static final int LAYOUT_DOPAMITEMADIMAGEONE = 5;

  private static final int LAYOUT_DOPAMITEMADIMAGETHREE = 6;

  private static final int LAYOUT_DOPAMITEMADLARGEIMAGE = 7;

  private static final int LAYOUT_DOPAMITEMIMAGEONE = 8;

  private static final int LAYOUT_DOPAMITEMIMAGETHREE = 9;

  private static final int LAYOUT_DOPAMITEMTEXT = 10;

  private static final int LAYOUT_DOPAMITEMVIDEO = 11;

  private static final int LAYOUT_DOPAMRECYCLEVIEW = 12;

  private static final int LAYOUT_FRAGMENTAPPBARCONTAINER = 13;

  private static final int LAYOUT_FRAGMENTCONTAINER = 14;

  private static final int LAYOUT_FRAGMENTDOPAMLIST = 15;

  private static final int LAYOUT_WIDGETADINFOGROUP = 16;

  private static final int LAYOUT_WIDGETNEWSINFOGROUP = 17;

  private static final int LAYOUT_WIDGETNORMALWEB = 18;

  private static final int LAYOUT_WIDGETREFRESHHEADER = 19;

  private static final int LAYOUT_WIDGETTOAST = 20;

  private static final int LAYOUT_WIDGETVIDEOFULLSCREEN = 21;

  private static final int LAYOUT_WIDGETVIDEOINFOGROUP = 22;

  private static final int LAYOUT_WIDGETWEBTOOLBAR = 23;

  /**
   * Keyed by R.layout resource id and valued by the internal numbers above; the initial capacity
   * of 23 equals the number of entries put in the static block below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(23);

  static {
    // Each layout needs a line here and a matching case in getDataBinder; a layout put here but
    // given no case falls out of the switch and yields null, and one with a case but no entry here
    // is never reached.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_web_detail_container, LAYOUT_ACTIVITYVIDEOWEBDETAILCONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web_detail_container, LAYOUT_ACTIVITYWEBDETAILCONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_ask_open_third_app, LAYOUT_DIALOGASKOPENTHIRDAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dopam_item_ad_container, LAYOUT_DOPAMITEMADCONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dopam_item_ad_image_one, LAYOUT_DOPAMITEMADIMAGEONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dopam_item_ad_image_three, LAYOUT_DOPAMITEMADIMAGETHREE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dopam_item_ad_large_image, LAYOUT_DOPAMITEMADLARGEIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dopam_item_image_one, LAYOUT_DOPAMITEMIMAGEONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dopam_item_image_three, LAYOUT_DOPAMITEMIMAGETHREE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dopam_item_text, LAYOUT_DOPAMITEMTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dopam_item_video, LAYOUT_DOPAMITEMVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dopam_recycle_view, LAYOUT_DOPAMRECYCLEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_appbar_container, LAYOUT_FRAGMENTAPPBARCONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_container, LAYOUT_FRAGMENTCONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dopam_list, LAYOUT_FRAGMENTDOPAMLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_ad_info_group, LAYOUT_WIDGETADINFOGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_news_info_group, LAYOUT_WIDGETNEWSINFOGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_normal_web, LAYOUT_WIDGETNORMALWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_refresh_header, LAYOUT_WIDGETREFRESHHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_toast, LAYOUT_WIDGETTOAST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_video_full_screen, LAYOUT_WIDGETVIDEOFULLSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_video_info_group, LAYOUT_WIDGETVIDEOINFOGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_web_toolbar, LAYOUT_WIDGETWEBTOOLBAR);
  }

  /**
   * Returns null when layoutId is not in INTERNAL_LAYOUT_ID_LOOKUP, so the caller can try another
   * mapper; for a known layout it either returns a new binding or throws.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown resource id comes back as 0, which skips the whole block and falls through to the
    // final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be ours, so views from other layouts are
      // never required to carry a tag here.
      final Object tag = view.getTag();
      // A known layout whose root view has no tag cannot be matched to a binding, so this fails
      // with a RuntimeException instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares the tag with one fixed string using equals on the string literal, so a
      // tag of any other type, or a string that differs in even one character, never matches.
      // Example: R.layout.widget_toast maps to 20, the tag must be exactly
      // "layout/widget_toast_0", and then a WidgetToastBindingImpl is built; the tag
      // "layout/widget_toast_1" would throw IllegalArgumentException.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYVIDEOWEBDETAILCONTAINER: {
          if("layout/activity_video_web_detail_container_0".equals(tag)) {
            // A new binding object is created on every call; nothing is cached, so calling twice
            // for one view gives two separate objects.
            return new ActivityVideoWebDetailContainerBindingImpl(component, view);
          }
          // The message includes the received tag so a mismatch between the layout and its tag can
          // be seen in the exception text.
          throw new IllegalArgumentException("The tag for activity_video_web_detail_container is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEBDETAILCONTAINER: {
          if("layout/activity_web_detail_container_0".equals(tag)) {
            return new ActivityWebDetailContainerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_web_detail_container is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGASKOPENTHIRDAPP: {
          if("layout/dialog_ask_open_third_app_0".equals(tag)) {
            return new DialogAskOpenThirdAppBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_ask_open_third_app is invalid. Received: " + tag);
        }
        case  LAYOUT_DOPAMITEMADCONTAINER: {
          if("layout/dopam_item_ad_container_0".equals(tag)) {
            return new DopamItemAdContainerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dopam_item_ad_container is invalid. Received: " + tag);
        }
        case  LAYOUT_DOPAMITEMADIMAGEONE: {
          if("layout/dopam_item_ad_image_one_0".equals(tag)) {
            return new DopamItemAdImageOneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dopam_item_ad_image_one is invalid. Received: " + tag);
        }
        case  LAYOUT_DOPAMITEMADIMAGETHREE: {
          if("layout/dopam_item_ad_image_three_0".equals(tag)) {
            return new DopamItemAdImageThreeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dopam_item_ad_image_three is invalid. Received: " + tag);
        }
        case  LAYOUT_DOPAMITEMADLARGEIMAGE: {
          if("layout/dopam_item_ad_large_image_0".equals(tag)) {
            return new DopamItemAdLargeImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dopam_item_ad_large_image is invalid. Received: " + tag);
        }
        case  LAYOUT_DOPAMITEMIMAGEONE: {
          if("layout/dopam_item_image_one_0".equals(tag)) {
            return new DopamItemImageOneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dopam_item_image_one is invalid. Received: " + tag);
        }
        case  LAYOUT_DOPAMITEMIMAGETHREE: {
          if("layout/dopam_item_image_three_0".equals(tag)) {
            return new DopamItemImageThreeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dopam_item_image_three is invalid. Received: " + tag);
        }
        case  LAYOUT_DOPAMITEMTEXT: {
          if("layout/dopam_item_text_0".equals(tag)) {
            return new DopamItemTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dopam_item_text is invalid. Received: " + tag);
        }
        case  LAYOUT_DOPAMITEMVIDEO: {
          if("layout/dopam_item_video_0".equals(tag)) {
            return new DopamItemVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dopam_item_video is invalid. Received: " + tag);
        }
        // Cases follow the same order and numbering as the constants, one case for each of the 23
        // numbers, so every value the lookup can return is handled by some case.
        case  LAYOUT_DOPAMRECYCLEVIEW: {
          if("layout/dopam_recycle_view_0".equals(tag)) {
            return new DopamRecycleViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dopam_recycle_view is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAPPBARCONTAINER: {
          if("layout/fragment_appbar_container_0".equals(tag)) {
            return new FragmentAppbarContainerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_appbar_container is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCONTAINER: {
          if("layout/fragment_container_0".equals(tag)) {
            return new FragmentContainerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_container is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDOPAMLIST: {
          if("layout/fragment_dopam_list_0".equals(tag)) {
            return new FragmentDopamListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dopam_list is invalid. Received: " + tag);
        }
        case  LAYOUT_WIDGETADINFOGROUP: {
          if("layout/widget_ad_info_group_0".equals(tag)) {
            return new WidgetAdInfoGroupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for widget_ad_info_group is invalid. Received: " + tag);
        }
        case  LAYOUT_WIDGETNEWSINFOGROUP: {
          if("layout/widget_news_info_group_0".equals(tag)) {
            return new WidgetNewsInfoGroupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for widget_news_info_group is invalid. Received: " + tag);
        }
        case  LAYOUT_WIDGETNORMALWEB: {
          if("layout/widget_normal_web_0".equals(tag)) {
            return new WidgetNormalWebBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for widget_normal_web is invalid. Received: " + tag);
        }
        case  LAYOUT_WIDGETREFRESHHEADER: {
          if("layout/widget_refresh_header_0".equals(tag)) {
            return new WidgetRefreshHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for widget_refresh_header is invalid. Received: " + tag);
        }
        case  LAYOUT_WIDGETTOAST: {
          if("layout/widget_toast_0".equals(tag)) {
            return new WidgetToastBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for widget_toast is invalid. Received: " + tag);
        }
        case  LAYOUT_WIDGETVIDEOFULLSCREEN: {
          if("layout/widget_video_full_screen_0".equals(tag)) {
            return new WidgetVideoFullScreenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for widget_video_full_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_WIDGETVIDEOINFOGROUP: {
          if("layout/widget_video_info_group_0".equals(tag)) {
            return new WidgetVideoInfoGroupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for widget_video_info_group is invalid. Received: " + tag);
        }
        // Last case, for number 23; a new layout would need a new constant, a lookup entry, a case
        // like this one and an entry in InnerLayoutIdLookup.
        case  LAYOUT_WIDGETWEBTOOLBAR: {
          if("layout/widget_web_toolbar_0".equals(tag)) {
            return new WidgetWebToolbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for widget_web_toolbar is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is unknown, because every known case either returns or
    // throws.
    return null;
  }

  /**
   * Variant for layouts whose content spans several root views; for every input it returns null
   * unless it throws, since no layout in this table is handled here.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is read, which would otherwise fail with
    // an index error.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same lookup as the single-view overload, so only this module's layouts reach the
    // tag check.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is inspected; the rest of the array is not looked at.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // As in the single-view version, a known layout with an untagged first view is an error
        // rather than a null result.
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Inverse of the tag check in getDataBinder: a tag such as "layout/fragment_container_0" gives
   * R.layout.fragment_container. A null or unknown tag gives 0, which callers read as "no layout".
   */
  @Override
  public int getLayoutId(String tag) {
    // Checked before the map lookup so a null tag is answered as 0 like any other unknown tag.
    if (tag == null) {
      return 0;
    }
    // Reading InnerLayoutIdLookup here is what first loads that nested class and runs its static
    // block, so its map is built on the first call to this method and not when this mapper loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check comes before unboxing; unboxing a null Integer would throw
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the variable name for a numeric binding-variable id, for example 7 gives "viewModel";
   * an id not in the table gives null, as SparseArray.get does for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The first call loads InnerBrLookup and fills its table; later calls only read it.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new two-element list on each call: the base adapters mapper from
   * androidx.databinding.library.baseAdapters first, then the mapper from com.chad.library.
   * Layouts and ids not in this class's tables are expected to be found through these.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class for the id-to-name table; as a static nested class it is initialised only on
   * first use, in convertBrIdToString.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(12);

    static {
      // Ids run from 0 to 10 with no gaps; id 0 maps to "_all", and each other id maps to one
      // variable name used by the layouts above.
      sKeys.put(0, "_all");
      sKeys.put(1, "dopamVideoFragmentViewModel");
      sKeys.put(2, "msg");
      sKeys.put(3, "askOpenThirdAppViewModel");
      sKeys.put(4, "view");
      sKeys.put(5, "webDetailViewModel");
      sKeys.put(6, "pageTitle");
      sKeys.put(7, "viewModel");
      sKeys.put(8, "model");
      sKeys.put(9, "state");
      sKeys.put(10, "normalWebWidgetUtil");
    }
  }

  /**
   * Holder class for the tag-to-resource table read by getLayoutId; it is initialised only on
   * first use, like InnerBrLookup.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(23);

    static {
      // Each key here must be the same string that the matching case in getDataBinder compares
      // against, so a tag accepted there resolves here to the same layout; keys are unique, and a
      // repeated put would replace the earlier value.
      sKeys.put("layout/activity_video_web_detail_container_0", R.layout.activity_video_web_detail_container);
      sKeys.put("layout/activity_web_detail_container_0", R.layout.activity_web_detail_container);
      sKeys.put("layout/dialog_ask_open_third_app_0", R.layout.dialog_ask_open_third_app);
      sKeys.put("layout/dopam_item_ad_container_0", R.layout.dopam_item_ad_container);
      sKeys.put("layout/dopam_item_ad_image_one_0", R.layout.dopam_item_ad_image_one);
      sKeys.put("layout/dopam_item_ad_image_three_0", R.layout.dopam_item_ad_image_three);
      sKeys.put("layout/dopam_item_ad_large_image_0", R.layout.dopam_item_ad_large_image);
      sKeys.put("layout/dopam_item_image_one_0", R.layout.dopam_item_image_one);
      sKeys.put("layout/dopam_item_image_three_0", R.layout.dopam_item_image_three);
      sKeys.put("layout/dopam_item_text_0", R.layout.dopam_item_text);
      sKeys.put("layout/dopam_item_video_0", R.layout.dopam_item_video);
      sKeys.put("layout/dopam_recycle_view_0", R.layout.dopam_recycle_view);
      sKeys.put("layout/fragment_appbar_container_0", R.layout.fragment_appbar_container);
      sKeys.put("layout/fragment_container_0", R.layout.fragment_container);
      sKeys.put("layout/fragment_dopam_list_0", R.layout.fragment_dopam_list);
      sKeys.put("layout/widget_ad_info_group_0", R.layout.widget_ad_info_group);
      sKeys.put("layout/widget_news_info_group_0", R.layout.widget_news_info_group);
      sKeys.put("layout/widget_normal_web_0", R.layout.widget_normal_web);
      sKeys.put("layout/widget_refresh_header_0", R.layout.widget_refresh_header);
      sKeys.put("layout/widget_toast_0", R.layout.widget_toast);
      sKeys.put("layout/widget_video_full_screen_0", R.layout.widget_video_full_screen);
      sKeys.put("layout/widget_video_info_group_0", R.layout.widget_video_info_group);
      // 23 entries in total, one for each layout in INTERNAL_LAYOUT_ID_LOOKUP, in the same order.
      sKeys.put("layout/widget_web_toolbar_0", R.layout.widget_web_toolbar);
    }
  }
}
