/*
 * Maps Android layout resources to their data-binding classes for this app's screens, dialogs and
 * views. A layout id is first turned into a small local index through INTERNAL_LAYOUT_ID_LOOKUP,
 * and the view's tag is then checked against the expected "layout/<name>_0" string before the
 * matching binding is built. InnerLayoutIdLookup runs the other way, from tag string back to
 * layout id, while InnerBrLookup turns numeric binding-variable ids into names.
 * collectDependencies hands back the mappers of the libraries the app uses, so layouts not listed
 * here can be resolved by those.
 */
package com.vellelix.belderen;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.vellelix.belderen.databinding.ActivityAboutBindingImpl;
import com.vellelix.belderen.databinding.ActivityFunctionLoadingBindingImpl;
import com.vellelix.belderen.databinding.ActivityMainBindingImpl;
import com.vellelix.belderen.databinding.ActivityQrCreateBindingImpl;
import com.vellelix.belderen.databinding.ActivityQrTemplateBindingImpl;
import com.vellelix.belderen.databinding.ActivityQrTextEditorBindingImpl;
import com.vellelix.belderen.databinding.ActivityScanQuestionAnswerBindingImpl;
import com.vellelix.belderen.databinding.ActivityScanResultBindingImpl;
import com.vellelix.belderen.databinding.ActivitySettingsBindingImpl;
import com.vellelix.belderen.databinding.ActivitySplashBindingImpl;
import com.vellelix.belderen.databinding.ActivityWebPageBindingImpl;
import com.vellelix.belderen.databinding.DialogCommonTipBindingImpl;
import com.vellelix.belderen.databinding.DialogPermissionGuideBindingImpl;
import com.vellelix.belderen.databinding.DialogQrCodePreviewBindingImpl;
import com.vellelix.belderen.databinding.DialogQrContentActionSheetBindingImpl;
import com.vellelix.belderen.databinding.DialogQrRenameBindingImpl;
import com.vellelix.belderen.databinding.FragmentBaseFragmentBindingImpl;
import com.vellelix.belderen.databinding.FragmentHomeBindingImpl;
import com.vellelix.belderen.databinding.FragmentMineBindingImpl;
import com.vellelix.belderen.databinding.FragmentPolicyListBindingImpl;
import com.vellelix.belderen.databinding.FragmentQrCreateTabBindingImpl;
import com.vellelix.belderen.databinding.FragmentScanBindingImpl;
import com.vellelix.belderen.databinding.ViewHeadBarBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Each layout handled here needs three matching pieces: a put in the static block below, a case in
 * the single-view getDataBinder, and a tag entry in InnerLayoutIdLookup. Leaving any one out makes
 * that layout return null, throw, or resolve to 0.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indexes run from 1 to 23 with no gaps and never use 0, because SparseIntArray.get
   * returns 0 for a missing key and getDataBinder treats 0 as "not a layout of this module".
   */
  private static final int LAYOUT_ACTIVITYABOUT = 1;

  private static final int LAYOUT_ACTIVITYFUNCTIONLOADING = 2;

  private static final int LAYOUT_ACTIVITYMAIN = 3;

  private static final int LAYOUT_ACTIVITYQRCREATE = 4;

  private static final int LAYOUT_ACTIVITYQRTEMPLATE = 5;

  private static final int LAYOUT_ACTIVITYQRTEXTEDITOR = 6;

  private static final int LAYOUT_ACTIVITYSCANQUESTIONANSWER = 7;

  private static final int LAYOUT_ACTIVITYSCANRESULT = 8;

  private static final int LAYOUT_ACTIVITYSETTINGS = 9;

  private static final int LAYOUT_ACTIVITYSPLASH = 10;

  private static final int LAYOUT_ACTIVITYWEBPAGE = 11;

  private static final int LAYOUT_DIALOGCOMMONTIP = 12;

  private static final int LAYOUT_DIALOGPERMISSIONGUIDE = 13;

  private static final int LAYOUT_DIALOGQRCODEPREVIEW = 14;

  private static final int LAYOUT_DIALOGQRCONTENTACTIONSHEET = 15;

  private static final int LAYOUT_DIALOGQRRENAME = 16;

  private static final int LAYOUT_FRAGMENTBASEFRAGMENT = 17;

  private static final int LAYOUT_FRAGMENTHOME = 18;

  private static final int LAYOUT_FRAGMENTMINE = 19;

  private static final int LAYOUT_FRAGMENTPOLICYLIST = 20;

  private static final int LAYOUT_FRAGMENTQRCREATETAB = 21;

  private static final int LAYOUT_FRAGMENTSCAN = 22;

  private static final int LAYOUT_VIEWHEADBAR = 23;

  // Maps layout resource ids to the local binding indexes used below.
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(23);

  static {
    // Fills the id table once, when the class loads, so every getDataBinder call after that is a
    // single table read; the 23 entries match the table's initial capacity.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about, LAYOUT_ACTIVITYABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_function_loading, LAYOUT_ACTIVITYFUNCTIONLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_qr_create, LAYOUT_ACTIVITYQRCREATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_qr_template, LAYOUT_ACTIVITYQRTEMPLATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_qr_text_editor, LAYOUT_ACTIVITYQRTEXTEDITOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_scan_question_answer, LAYOUT_ACTIVITYSCANQUESTIONANSWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_scan_result, LAYOUT_ACTIVITYSCANRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_settings, LAYOUT_ACTIVITYSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web_page, LAYOUT_ACTIVITYWEBPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_common_tip, LAYOUT_DIALOGCOMMONTIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_permission_guide, LAYOUT_DIALOGPERMISSIONGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_qr_code_preview, LAYOUT_DIALOGQRCODEPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_qr_content_action_sheet, LAYOUT_DIALOGQRCONTENTACTIONSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_qr_rename, LAYOUT_DIALOGQRRENAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_base_fragment, LAYOUT_FRAGMENTBASEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mine, LAYOUT_FRAGMENTMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_policy_list, LAYOUT_FRAGMENTPOLICYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_qr_create_tab, LAYOUT_FRAGMENTQRCREATETAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_scan, LAYOUT_FRAGMENTSCAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_head_bar, LAYOUT_VIEWHEADBAR);
  }

  /**
   * Builds the binding for one root view: the layout id is reduced to a local index, the view's
   * tag is checked, and the switch picks the binding class.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id that was never put in the table comes back as 0 and falls through to return
    // null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only indexes above 0 are known layouts; every index from 1 to 23 has its own case in the
    // switch below.
    if(localizedLayoutId > 0) {
      // The tag has to be set on the root view, because the tag string is the only thing that
      // tells the cases below whether the view really came from the expected layout.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag, "layout/" plus the layout name plus "_0", and throws
      // IllegalArgumentException naming the received tag for anything else. For example, a view
      // inflated from activity_main and tagged "layout/activity_main_0" gets an
      // ActivityMainBindingImpl, while the same layout id with tag "layout/activity_main_1"
      // throws.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYABOUT: {
          if ("layout/activity_about_0".equals(tag)) {
            return new ActivityAboutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_about is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFUNCTIONLOADING: {
          if ("layout/activity_function_loading_0".equals(tag)) {
            return new ActivityFunctionLoadingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_function_loading is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYQRCREATE: {
          if ("layout/activity_qr_create_0".equals(tag)) {
            return new ActivityQrCreateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_qr_create is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYQRTEMPLATE: {
          if ("layout/activity_qr_template_0".equals(tag)) {
            return new ActivityQrTemplateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_qr_template is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYQRTEXTEDITOR: {
          if ("layout/activity_qr_text_editor_0".equals(tag)) {
            return new ActivityQrTextEditorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_qr_text_editor is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSCANQUESTIONANSWER: {
          if ("layout/activity_scan_question_answer_0".equals(tag)) {
            return new ActivityScanQuestionAnswerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_scan_question_answer is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSCANRESULT: {
          if ("layout/activity_scan_result_0".equals(tag)) {
            return new ActivityScanResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_scan_result is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTINGS: {
          if ("layout/activity_settings_0".equals(tag)) {
            return new ActivitySettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEBPAGE: {
          if ("layout/activity_web_page_0".equals(tag)) {
            return new ActivityWebPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_web_page is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCOMMONTIP: {
          if ("layout/dialog_common_tip_0".equals(tag)) {
            return new DialogCommonTipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_common_tip is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPERMISSIONGUIDE: {
          if ("layout/dialog_permission_guide_0".equals(tag)) {
            return new DialogPermissionGuideBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_permission_guide is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGQRCODEPREVIEW: {
          if ("layout/dialog_qr_code_preview_0".equals(tag)) {
            return new DialogQrCodePreviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_qr_code_preview is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGQRCONTENTACTIONSHEET: {
          if ("layout/dialog_qr_content_action_sheet_0".equals(tag)) {
            return new DialogQrContentActionSheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_qr_content_action_sheet is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGQRRENAME: {
          if ("layout/dialog_qr_rename_0".equals(tag)) {
            return new DialogQrRenameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_qr_rename is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBASEFRAGMENT: {
          if ("layout/fragment_base_fragment_0".equals(tag)) {
            return new FragmentBaseFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_base_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMINE: {
          if ("layout/fragment_mine_0".equals(tag)) {
            return new FragmentMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPOLICYLIST: {
          if ("layout/fragment_policy_list_0".equals(tag)) {
            return new FragmentPolicyListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_policy_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTQRCREATETAB: {
          if ("layout/fragment_qr_create_tab_0".equals(tag)) {
            return new FragmentQrCreateTabBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_qr_create_tab is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSCAN: {
          if ("layout/fragment_scan_0".equals(tag)) {
            return new FragmentScanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_scan is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHEADBAR: {
          if ("layout/view_head_bar_0".equals(tag)) {
            return new ViewHeadBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_head_bar is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids missing from INTERNAL_LAYOUT_ID_LOOKUP, since every known index
    // either returns a binding or throws above.
    return null;
  }

  /**
   * Handles layouts whose binding spans several root views. A null or empty array gives null, and
   * for a known layout a missing tag on the first view throws. In every other case the result is
   * still null, because none of this module's layouts is built from a view array here.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Guards the views[0] read below, so an empty array cannot raise an index error.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; the other views in the array are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a root-view tag to its layout resource id. A null tag or a tag not in
   * InnerLayoutIdLookup gives 0, so "layout/fragment_home_0" gives R.layout.fragment_home but
   * "layout/fragment_home_1" gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The lookup is an exact HashMap match, so a tag differs from its key here by case or by
    // suffix will not be found.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding-variable id into its name through InnerBrLookup. For example, 16 gives
   * "viewModel" and 0 gives "_all", while an id outside 0 to 17 gives null, since SparseArray.get
   * returns null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new list on each call with one mapper from each library module, in a fixed order;
   * the list is sized for its 8 entries.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(8);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.ahzy.base.DataBinderMapperImpl());
    result.add(new com.ahzy.common.DataBinderMapperImpl());
    result.add(new com.ahzy.qqlogin.DataBinderMapperImpl());
    result.add(new com.ahzy.statistics.DataBinderMapperImpl());
    result.add(new com.ahzy.topon.DataBinderMapperImpl());
    result.add(new com.ahzy.wechatloginpay.DataBinderMapperImpl());
    result.add(new com.rainy.dialog.DataBinderMapperImpl());
    return result;
  }

  /**
   * Names for binding-variable ids. The ids run from 0 to 17 with no gaps, and each one maps to
   * the variable name used in layout expressions.
   */
  public static final class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(18);

    static {
      // Id 0 is kept for "_all" rather than any one variable; the named variables start at 1.
      sKeys.put(0, "_all");
      sKeys.put(1, "email");
      sKeys.put(2, "imgRs");
      sKeys.put(3, "item");
      sKeys.put(4, "loadMoreState");
      sKeys.put(5, "log");
      sKeys.put(6, "onClickBack");
      sKeys.put(7, "onClickCancel");
      sKeys.put(8, "onClickClose");
      sKeys.put(9, "onClickConfirm");
      sKeys.put(10, "onClickJump");
      sKeys.put(11, "onClickListener");
      sKeys.put(12, "page");
      sKeys.put(13, "position");
      sKeys.put(14, "title");
      sKeys.put(15, "url");
      sKeys.put(16, "viewModel");
      sKeys.put(17, "viewModule");
    }
  }

  /**
   * Inverse of the tag checks in getDataBinder: each key is exactly the tag string one of the
   * switch cases accepts, mapped to the same R.layout id used in INTERNAL_LAYOUT_ID_LOOKUP. A
   * layout added there without a key here makes getLayoutId return 0 for its tag.
   */
  public static final class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(23);

    static {
      sKeys.put("layout/activity_about_0", R.layout.activity_about);
      sKeys.put("layout/activity_function_loading_0", R.layout.activity_function_loading);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_qr_create_0", R.layout.activity_qr_create);
      sKeys.put("layout/activity_qr_template_0", R.layout.activity_qr_template);
      sKeys.put("layout/activity_qr_text_editor_0", R.layout.activity_qr_text_editor);
      sKeys.put("layout/activity_scan_question_answer_0", R.layout.activity_scan_question_answer);
      sKeys.put("layout/activity_scan_result_0", R.layout.activity_scan_result);
      sKeys.put("layout/activity_settings_0", R.layout.activity_settings);
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      sKeys.put("layout/activity_web_page_0", R.layout.activity_web_page);
      sKeys.put("layout/dialog_common_tip_0", R.layout.dialog_common_tip);
      sKeys.put("layout/dialog_permission_guide_0", R.layout.dialog_permission_guide);
      sKeys.put("layout/dialog_qr_code_preview_0", R.layout.dialog_qr_code_preview);
      sKeys.put("layout/dialog_qr_content_action_sheet_0", R.layout.dialog_qr_content_action_sheet);
      sKeys.put("layout/dialog_qr_rename_0", R.layout.dialog_qr_rename);
      sKeys.put("layout/fragment_base_fragment_0", R.layout.fragment_base_fragment);
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/fragment_mine_0", R.layout.fragment_mine);
      sKeys.put("layout/fragment_policy_list_0", R.layout.fragment_policy_list);
      sKeys.put("layout/fragment_qr_create_tab_0", R.layout.fragment_qr_create_tab);
      sKeys.put("layout/fragment_scan_0", R.layout.fragment_scan);
      sKeys.put("layout/view_head_bar_0", R.layout.view_head_bar);
    }
  }
}
