/*
 * Maps Android layout resource ids and view tags to the binding classes for the app's 32
 * data-bound layouts, and maps binding-variable ids to their names. A lookup from resource id to a
 * small internal number is filled once in a static block. That lookup drives a switch in
 * getDataBinder, which checks the root view's tag before building the matching binding.
 * getLayoutId goes the other way, from a tag string to a resource id, through a separate table
 * whose keys must stay in step with the tag strings in the switch. collectDependencies hands back
 * three further mappers, and convertBrIdToString answers from a fixed id-to-name table.
 */
package com.elririx.webbrowser;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elririx.webbrowser.databinding.ActivityBookMarkListBindingImpl;
import com.elririx.webbrowser.databinding.ActivityDebugBindingImpl;
import com.elririx.webbrowser.databinding.ActivityDownloadBindingImpl;
import com.elririx.webbrowser.databinding.ActivityHistoryListBindingImpl;
import com.elririx.webbrowser.databinding.ActivityMainBindingImpl;
import com.elririx.webbrowser.databinding.ActivityMainBrowserTopBindingImpl;
import com.elririx.webbrowser.databinding.ActivityMainFooterBindingImpl;
import com.elririx.webbrowser.databinding.ActivityMainSearchBindingImpl;
import com.elririx.webbrowser.databinding.AdapterBookMarkItemBindingImpl;
import com.elririx.webbrowser.databinding.AdapterDownloadItemBindingImpl;
import com.elririx.webbrowser.databinding.AdapterHistoryItemBindingImpl;
import com.elririx.webbrowser.databinding.CustomizedDopamItemAdImageOneBindingImpl;
import com.elririx.webbrowser.databinding.CustomizedDopamItemAdImageThreeBindingImpl;
import com.elririx.webbrowser.databinding.CustomizedDopamItemAdLargeImageBindingImpl;
import com.elririx.webbrowser.databinding.CustomizedDopamItemImageOneBindingImpl;
import com.elririx.webbrowser.databinding.CustomizedDopamItemImageThreeBindingImpl;
import com.elririx.webbrowser.databinding.CustomizedDopamItemTextBindingImpl;
import com.elririx.webbrowser.databinding.CustomizedDopamItemVideoBindingImpl;
import com.elririx.webbrowser.databinding.DialogAskThirdAppOpenBindingImpl;
import com.elririx.webbrowser.databinding.DialogBookMarkBindingImpl;
import com.elririx.webbrowser.databinding.DialogBookMarkOperateBindingImpl;
import com.elririx.webbrowser.databinding.DialogDownloadDeleBindingImpl;
import com.elririx.webbrowser.databinding.DialogDownloadOperateBindingImpl;
import com.elririx.webbrowser.databinding.DialogHistoryOperateBindingImpl;
import com.elririx.webbrowser.databinding.DialogOperateExtraBindingImpl;
import com.elririx.webbrowser.databinding.DialogSplashBindingImpl;
import com.elririx.webbrowser.databinding.DialogSplashPolicyReminderBindingImpl;
import com.elririx.webbrowser.databinding.DialogTagsBindingImpl;
import com.elririx.webbrowser.databinding.LayoutTagItemBindingImpl;
import com.elririx.webbrowser.databinding.WidgetDopamItemAdInfoGroupBindingImpl;
import com.elririx.webbrowser.databinding.WidgetDopamItemNewsInfoGroupBindingImpl;
import com.elririx.webbrowser.databinding.WidgetDopamItemVideoInfoGroupBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * All state in this mapper is static and filled by static initializers, so every instance reads
 * the same tables. None of the methods below write to those tables after they are built.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal numbers for each layout, used only as keys for the switch in getDataBinder. They run
   * from 1 to 32 with no gaps or repeats, and they must stay above zero, because a lookup miss
   * yields 0 and the dispatch treats 0 as a layout this class does not know. A new layout needs
   * four things kept together: a new number here, an entry in the lookup below, a case in the
   * switch, and a tag in InnerLayoutIdLookup.
   */
  private static final int LAYOUT_ACTIVITYBOOKMARKLIST = 1;

  private static final int LAYOUT_ACTIVITYDEBUG = 2;

  private static final int LAYOUT_ACTIVITYDOWNLOAD = 3;

  private static final int LAYOUT_ACTIVITYHISTORYLIST = 4;

  private static final int LAYOUT_ACTIVITYMAIN = 5;

  private static final int LAYOUT_ACTIVITYMAINBROWSERTOP = 6;

  private static final int LAYOUT_ACTIVITYMAINFOOTER = 7;

  private static final int LAYOUT_ACTIVITYMAINSEARCH = 8;

  private static final int LAYOUT_ADAPTERBOOKMARKITEM = 9;

  private static final int LAYOUT_ADAPTERDOWNLOADITEM = 10;

  private static final int LAYOUT_ADAPTERHISTORYITEM = 11;

  private static final int LAYOUT_CUSTOMIZEDDOPAMITEMADIMAGEONE = 12;

  private static final int LAYOUT_CUSTOMIZEDDOPAMITEMADIMAGETHREE = 13;

  private static final int LAYOUT_CUSTOMIZEDDOPAMITEMADLARGEIMAGE = 14;

  private static final int LAYOUT_CUSTOMIZEDDOPAMITEMIMAGEONE = 15;

  private static final int LAYOUT_CUSTOMIZEDDOPAMITEMIMAGETHREE = 16;

  private static final int LAYOUT_CUSTOMIZEDDOPAMITEMTEXT = 17;

  private static final int LAYOUT_CUSTOMIZEDDOPAMITEMVIDEO = 18;

  private static final int LAYOUT_DIALOGASKTHIRDAPPOPEN = 19;

  private static final int LAYOUT_DIALOGBOOKMARK = 20;

  private static final int LAYOUT_DIALOGBOOKMARKOPERATE = 21;

  private static final int LAYOUT_DIALOGDOWNLOADDELE = 22;

  private static final int LAYOUT_DIALOGDOWNLOADOPERATE = 23;

  private static final int LAYOUT_DIALOGHISTORYOPERATE = 24;

  private static final int LAYOUT_DIALOGOPERATEEXTRA = 25;

  private static final int LAYOUT_DIALOGSPLASH = 26;

  private static final int LAYOUT_DIALOGSPLASHPOLICYREMINDER = 27;

  private static final int LAYOUT_DIALOGTAGS = 28;

  private static final int LAYOUT_LAYOUTTAGITEM = 29;

  private static final int LAYOUT_WIDGETDOPAMITEMADINFOGROUP = 30;

  private static final int LAYOUT_WIDGETDOPAMITEMNEWSINFOGROUP = 31;

  /**
   * Highest number in use, which matches the initial capacity of 32 given to the lookup below;
   * that capacity is only a sizing hint, and the array grows if more entries are put.
   */
  private static final int LAYOUT_WIDGETDOPAMITEMVIDEOINFOGROUP = 32;

  /**
   * Translates resource ids from R.layout into the internal numbers above. SparseIntArray.get
   * returns 0 for a key that was never put, so getDataBinder can take a positive result as the
   * sign that the layout belongs to this mapper. No separate containsKey check is needed.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(32);

  static {
    // Each entry ties one resource id to its internal number, and that pairing must match the case
    // that builds the binding for the same layout. Otherwise a view would be bound with the wrong
    // class or fail the tag test. For example, R.layout.dialog_tags maps to 28, and case 28
    // expects the tag layout/dialog_tags_0 and builds DialogTagsBindingImpl.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_book_mark_list, LAYOUT_ACTIVITYBOOKMARKLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_debug, LAYOUT_ACTIVITYDEBUG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_download, LAYOUT_ACTIVITYDOWNLOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_history_list, LAYOUT_ACTIVITYHISTORYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main_browser_top, LAYOUT_ACTIVITYMAINBROWSERTOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main_footer, LAYOUT_ACTIVITYMAINFOOTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main_search, LAYOUT_ACTIVITYMAINSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_book_mark_item, LAYOUT_ADAPTERBOOKMARKITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_download_item, LAYOUT_ADAPTERDOWNLOADITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_history_item, LAYOUT_ADAPTERHISTORYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.customized_dopam_item_ad_image_one, LAYOUT_CUSTOMIZEDDOPAMITEMADIMAGEONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.customized_dopam_item_ad_image_three, LAYOUT_CUSTOMIZEDDOPAMITEMADIMAGETHREE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.customized_dopam_item_ad_large_image, LAYOUT_CUSTOMIZEDDOPAMITEMADLARGEIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.customized_dopam_item_image_one, LAYOUT_CUSTOMIZEDDOPAMITEMIMAGEONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.customized_dopam_item_image_three, LAYOUT_CUSTOMIZEDDOPAMITEMIMAGETHREE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.customized_dopam_item_text, LAYOUT_CUSTOMIZEDDOPAMITEMTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.customized_dopam_item_video, LAYOUT_CUSTOMIZEDDOPAMITEMVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_ask_third_app_open, LAYOUT_DIALOGASKTHIRDAPPOPEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_book_mark, LAYOUT_DIALOGBOOKMARK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_book_mark_operate, LAYOUT_DIALOGBOOKMARKOPERATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_download_dele, LAYOUT_DIALOGDOWNLOADDELE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_download_operate, LAYOUT_DIALOGDOWNLOADOPERATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_history_operate, LAYOUT_DIALOGHISTORYOPERATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_operate_extra, LAYOUT_DIALOGOPERATEEXTRA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_splash, LAYOUT_DIALOGSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_splash_policy_reminder, LAYOUT_DIALOGSPLASHPOLICYREMINDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_tags, LAYOUT_DIALOGTAGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_tag_item, LAYOUT_LAYOUTTAGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_dopam_item_ad_info_group, LAYOUT_WIDGETDOPAMITEMADINFOGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_dopam_item_news_info_group, LAYOUT_WIDGETDOPAMITEMNEWSINFOGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_dopam_item_video_info_group, LAYOUT_WIDGETDOPAMITEMVIDEOINFOGROUP);
  }

  /**
   * Builds the binding for a single root view in three ordered steps: resource id to internal
   * number, then a non-null tag check, then a switch that compares the tag with the one string
   * that layout should carry. Tracing R.layout.activity_main: the lookup gives 5, the view's tag
   * must equal layout/activity_main_0, and an ActivityMainBindingImpl is returned. A resource id
   * not in the lookup gives 0 and falls through to return null without the tag ever being read.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be one of these 32. Views from any other
      // layout therefore never reach the null-tag exception below.
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout whose root carries no tag cannot be matched to any binding. It fails at
        // once rather than returning null, which this method reserves for layouts it does not
        // know.
        throw new RuntimeException("view must have a tag");
      }
      // Every case has the same shape. equals is called on the string constant, so the tag may be
      // an object of any type and a non-String tag simply fails the test. Only an exact match
      // builds the binding. Anything else, such as layout/activity_debug_1 arriving for case 2,
      // throws IllegalArgumentException with the received tag in its message.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYBOOKMARKLIST: {
          if("layout/activity_book_mark_list_0".equals(tag)) {
            return new ActivityBookMarkListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_book_mark_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDEBUG: {
          if("layout/activity_debug_0".equals(tag)) {
            return new ActivityDebugBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_debug is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDOWNLOAD: {
          if("layout/activity_download_0".equals(tag)) {
            return new ActivityDownloadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_download is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHISTORYLIST: {
          if("layout/activity_history_list_0".equals(tag)) {
            return new ActivityHistoryListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_history_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAINBROWSERTOP: {
          if("layout/activity_main_browser_top_0".equals(tag)) {
            return new ActivityMainBrowserTopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main_browser_top is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAINFOOTER: {
          if("layout/activity_main_footer_0".equals(tag)) {
            return new ActivityMainFooterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main_footer is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAINSEARCH: {
          if("layout/activity_main_search_0".equals(tag)) {
            return new ActivityMainSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERBOOKMARKITEM: {
          if("layout/adapter_book_mark_item_0".equals(tag)) {
            return new AdapterBookMarkItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_book_mark_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERDOWNLOADITEM: {
          if("layout/adapter_download_item_0".equals(tag)) {
            return new AdapterDownloadItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_download_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERHISTORYITEM: {
          if("layout/adapter_history_item_0".equals(tag)) {
            return new AdapterHistoryItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_history_item is invalid. Received: " + tag);
        }
        // Cases 12 to 18 cover the seven customized_dopam_item layouts. Each case accepts only its
        // own tag, so a view inflated from one of these layouts is refused if it reaches the case
        // of another.
        case  LAYOUT_CUSTOMIZEDDOPAMITEMADIMAGEONE: {
          if("layout/customized_dopam_item_ad_image_one_0".equals(tag)) {
            return new CustomizedDopamItemAdImageOneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for customized_dopam_item_ad_image_one is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMIZEDDOPAMITEMADIMAGETHREE: {
          if("layout/customized_dopam_item_ad_image_three_0".equals(tag)) {
            return new CustomizedDopamItemAdImageThreeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for customized_dopam_item_ad_image_three is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMIZEDDOPAMITEMADLARGEIMAGE: {
          if("layout/customized_dopam_item_ad_large_image_0".equals(tag)) {
            return new CustomizedDopamItemAdLargeImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for customized_dopam_item_ad_large_image is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMIZEDDOPAMITEMIMAGEONE: {
          if("layout/customized_dopam_item_image_one_0".equals(tag)) {
            return new CustomizedDopamItemImageOneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for customized_dopam_item_image_one is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMIZEDDOPAMITEMIMAGETHREE: {
          if("layout/customized_dopam_item_image_three_0".equals(tag)) {
            return new CustomizedDopamItemImageThreeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for customized_dopam_item_image_three is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMIZEDDOPAMITEMTEXT: {
          if("layout/customized_dopam_item_text_0".equals(tag)) {
            return new CustomizedDopamItemTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for customized_dopam_item_text is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMIZEDDOPAMITEMVIDEO: {
          if("layout/customized_dopam_item_video_0".equals(tag)) {
            return new CustomizedDopamItemVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for customized_dopam_item_video is invalid. Received: " + tag);
        }
        // Cases 19 to 28 cover the dialog layouts and follow the same pattern. The tag string
        // inside each case must match both the resource name in the lookup and the key in
        // InnerLayoutIdLookup.
        case  LAYOUT_DIALOGASKTHIRDAPPOPEN: {
          if("layout/dialog_ask_third_app_open_0".equals(tag)) {
            return new DialogAskThirdAppOpenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_ask_third_app_open is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGBOOKMARK: {
          if("layout/dialog_book_mark_0".equals(tag)) {
            return new DialogBookMarkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_book_mark is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGBOOKMARKOPERATE: {
          if("layout/dialog_book_mark_operate_0".equals(tag)) {
            return new DialogBookMarkOperateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_book_mark_operate is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGDOWNLOADDELE: {
          if("layout/dialog_download_dele_0".equals(tag)) {
            return new DialogDownloadDeleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_download_dele is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGDOWNLOADOPERATE: {
          if("layout/dialog_download_operate_0".equals(tag)) {
            return new DialogDownloadOperateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_download_operate is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGHISTORYOPERATE: {
          if("layout/dialog_history_operate_0".equals(tag)) {
            return new DialogHistoryOperateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_history_operate is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGOPERATEEXTRA: {
          if("layout/dialog_operate_extra_0".equals(tag)) {
            return new DialogOperateExtraBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_operate_extra is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSPLASH: {
          if("layout/dialog_splash_0".equals(tag)) {
            return new DialogSplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSPLASHPOLICYREMINDER: {
          if("layout/dialog_splash_policy_reminder_0".equals(tag)) {
            return new DialogSplashPolicyReminderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_splash_policy_reminder is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGTAGS: {
          if("layout/dialog_tags_0".equals(tag)) {
            return new DialogTagsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_tags is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTTAGITEM: {
          if("layout/layout_tag_item_0".equals(tag)) {
            return new LayoutTagItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_tag_item is invalid. Received: " + tag);
        }
        // The last three cases, 30 to 32, close the numbering. A number added after 32 would need
        // its own case here. Without one, the switch finds no match and the method falls through
        // to return null even though the lookup knew the layout.
        case  LAYOUT_WIDGETDOPAMITEMADINFOGROUP: {
          if("layout/widget_dopam_item_ad_info_group_0".equals(tag)) {
            return new WidgetDopamItemAdInfoGroupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for widget_dopam_item_ad_info_group is invalid. Received: " + tag);
        }
        case  LAYOUT_WIDGETDOPAMITEMNEWSINFOGROUP: {
          if("layout/widget_dopam_item_news_info_group_0".equals(tag)) {
            return new WidgetDopamItemNewsInfoGroupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for widget_dopam_item_news_info_group is invalid. Received: " + tag);
        }
        case  LAYOUT_WIDGETDOPAMITEMVIDEOINFOGROUP: {
          if("layout/widget_dopam_item_video_info_group_0".equals(tag)) {
            return new WidgetDopamItemVideoInfoGroupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for widget_dopam_item_video_info_group is invalid. Received: " + tag);
        }
      }
    }
    // Reached when the resource id is unknown to this mapper, or when a number in the lookup has
    // no case in the switch. No exception is thrown in either situation.
    return null;
  }

  /**
   * Variant for a layout whose root yields several views. A null or empty array gives null before
   * any lookup is made. For a known layout it still requires the first view to have a tag,
   * throwing as the single-view path does. No case here builds a binding, so every path that does
   * not throw returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read, so the other views in the array are not inspected at
      // all.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse direction of the dispatch: from a root tag string back to its R.layout id. A null tag
   * and a tag not in the table both give 0. For example, layout/dialog_splash_0 gives
   * R.layout.dialog_splash, while layout/dialog_splash_1 gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if(tag == null) {
      return 0;
    }
    // Touching InnerLayoutIdLookup here runs its static initializer on first use, so the string
    // table is built when a tag is first looked up, not when this class loads. The Integer is
    // unboxed only after the null check, so an unknown tag returns 0 instead of raising a
    // NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the variable name for a binding-variable id, or null for an id outside the table,
   * since SparseArray.get returns null for missing keys. For example, 17 gives mainViewModel and
   * 40 gives null. No bounds check is needed for negative ids, which also give null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Supplies three further mappers, each a fresh instance on every call, in a list sized for
   * exactly those three entries. Layouts those mappers handle do not appear in this class's own
   * lookup.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.elririx.view.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class for the tag-to-layout table, kept separate so its static block runs only on first
   * access. Its keys must be the same strings the switch above compares against, one per layout. A
   * tag present in the switch but missing here makes getLayoutId return 0 for a view that
   * getDataBinder would accept.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(32);

    static {
      // Keys follow the pattern layout/<resource name>_0, and values are the same R.layout ids the
      // lookup above uses. Each entry therefore undoes one lookup step plus one tag check from
      // getDataBinder. Adding a layout without an entry here breaks only the tag-to-id direction.
      sKeys.put("layout/activity_book_mark_list_0", R.layout.activity_book_mark_list);
      sKeys.put("layout/activity_debug_0", R.layout.activity_debug);
      sKeys.put("layout/activity_download_0", R.layout.activity_download);
      sKeys.put("layout/activity_history_list_0", R.layout.activity_history_list);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_main_browser_top_0", R.layout.activity_main_browser_top);
      sKeys.put("layout/activity_main_footer_0", R.layout.activity_main_footer);
      sKeys.put("layout/activity_main_search_0", R.layout.activity_main_search);
      sKeys.put("layout/adapter_book_mark_item_0", R.layout.adapter_book_mark_item);
      sKeys.put("layout/adapter_download_item_0", R.layout.adapter_download_item);
      sKeys.put("layout/adapter_history_item_0", R.layout.adapter_history_item);
      sKeys.put("layout/customized_dopam_item_ad_image_one_0", R.layout.customized_dopam_item_ad_image_one);
      sKeys.put("layout/customized_dopam_item_ad_image_three_0", R.layout.customized_dopam_item_ad_image_three);
      sKeys.put("layout/customized_dopam_item_ad_large_image_0", R.layout.customized_dopam_item_ad_large_image);
      sKeys.put("layout/customized_dopam_item_image_one_0", R.layout.customized_dopam_item_image_one);
      sKeys.put("layout/customized_dopam_item_image_three_0", R.layout.customized_dopam_item_image_three);
      sKeys.put("layout/customized_dopam_item_text_0", R.layout.customized_dopam_item_text);
      sKeys.put("layout/customized_dopam_item_video_0", R.layout.customized_dopam_item_video);
      sKeys.put("layout/dialog_ask_third_app_open_0", R.layout.dialog_ask_third_app_open);
      sKeys.put("layout/dialog_book_mark_0", R.layout.dialog_book_mark);
      sKeys.put("layout/dialog_book_mark_operate_0", R.layout.dialog_book_mark_operate);
      sKeys.put("layout/dialog_download_dele_0", R.layout.dialog_download_dele);
      sKeys.put("layout/dialog_download_operate_0", R.layout.dialog_download_operate);
      sKeys.put("layout/dialog_history_operate_0", R.layout.dialog_history_operate);
      sKeys.put("layout/dialog_operate_extra_0", R.layout.dialog_operate_extra);
      sKeys.put("layout/dialog_splash_0", R.layout.dialog_splash);
      sKeys.put("layout/dialog_splash_policy_reminder_0", R.layout.dialog_splash_policy_reminder);
      sKeys.put("layout/dialog_tags_0", R.layout.dialog_tags);
      sKeys.put("layout/layout_tag_item_0", R.layout.layout_tag_item);
      sKeys.put("layout/widget_dopam_item_ad_info_group_0", R.layout.widget_dopam_item_ad_info_group);
      sKeys.put("layout/widget_dopam_item_news_info_group_0", R.layout.widget_dopam_item_news_info_group);
      sKeys.put("layout/widget_dopam_item_video_info_group_0", R.layout.widget_dopam_item_video_info_group);
    }
  }

  /**
   * Holder for binding-variable names keyed by id, filled on first access like the other holder.
   * The ids run from 0 to 28 without gaps, one name each, so the table holds 29 entries. The
   * initial capacity of 30 only sizes the SparseArray; it does not limit how many entries can be
   * put.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(30);

    static {
      // Id 0 names _all rather than a single variable, and every other id from 1 upward pairs with
      // exactly one name.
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
      sKeys.put(11, "dialogDownloadDeleViewModel");
      sKeys.put(12, "feedViewModel");
      sKeys.put(13, "tagViewModel");
      sKeys.put(14, "dialogTagsViewModel");
      sKeys.put(15, "webViewModel");
      sKeys.put(16, "downloadListViewModel");
      sKeys.put(17, "mainViewModel");
      sKeys.put(18, "askThirdAppOpenViewModel");
      sKeys.put(19, "buildConfig");
      sKeys.put(20, "operateViewModel");
      sKeys.put(21, "dialogOperateViewModel");
      sKeys.put(22, "historyListViewModel");
      sKeys.put(23, "searchViewModel");
      sKeys.put(24, "downloadOperateViewModel");
      sKeys.put(25, "dialogBookMarkViewModel");
      sKeys.put(26, "dialogBookMarkOperateViewModel");
      sKeys.put(27, "historyMarkOperateViewModel");
      sKeys.put(28, "bookMarkListViewModel");
    }
  }
}
