/*
 * Wraps the root ScrollView of the admin debug setting screen and holds a typed, final reference
 * to each of its buttons, text inputs, images, row layouts and switches. Callers either call
 * inflate, which builds the view tree unattached, optionally adds it to a parent, and then passes
 * it to bind, or call bind directly on a tree built elsewhere. bind looks up each id under the
 * root in the same order as the fields. It calls the private constructor only when every lookup
 * succeeds; otherwise it throws a NullPointerException naming the first id not found. The binding
 * sets no listeners, text or checked state; it only hands out references.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for R.layout.admin_debug_setting; bind returns one only if every child view below is found.
 */
public final class AdminDebugSettingBinding implements ViewBinding {
  /**
   * The layout root exactly as passed to bind. It is private and reached through getRoot, which
   * returns it typed as ScrollView so callers need no cast.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * The button fields come first, and bind searches for them first, so a missing button is
   * reported before any missing row or switch.
   */
  @NonNull
  public final Button btnAdultVerfiyClear;

  @NonNull
  public final Button btnChecker;

  @NonNull
  public final Button btnGo;

  @NonNull
  public final Button btnSetCurDate;

  /**
   * The two text inputs are only referenced here; reading, parsing or validating what the user
   * types is left to whoever holds the binding.
   */
  @NonNull
  public final EditText editCurDate;

  @NonNull
  public final EditText edtProdId;

  /**
   * The image fields are found like the others, by id among the descendants of the root, never by
   * position.
   */
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivSSGbox;

  /**
   * The row layouts follow the buttons, inputs and images. Each field's declared class must match
   * the view class the layout uses for that id. findChildViewById returns a generic type, so a
   * mismatch shows up as a ClassCastException in bind, not as a missing view.
   */
  @NonNull
  public final LinearLayout lyAdultVerfiyClear;

  @NonNull
  public final LinearLayout lyComponentTest;

  @NonNull
  public final LinearLayout lyCopyCommonInfo;

  @NonNull
  public final LinearLayout lyHideToolbar;

  @NonNull
  public final LinearLayout lyInAppSampleHtml;

  @NonNull
  public final LinearLayout lyLocalWebTest;

  @NonNull
  public final LinearLayout lyPcid;

  @NonNull
  public final LinearLayout lyResetAll;

  @NonNull
  public final LinearLayout lyResetLoginCookie;

  @NonNull
  public final LinearLayout lyResetStaticJson;

  @NonNull
  public final LinearLayout lyServerSetting;

  @NonNull
  public final LinearLayout lyShowPushData;

  @NonNull
  public final LinearLayout lyTemplateAdminSetting;

  @NonNull
  public final LinearLayout lyTemplateLocalSetting;

  @NonNull
  public final LinearLayout lyTestCaseProd;

  @NonNull
  public final LinearLayout lyTestCaseSearch;

  @NonNull
  public final LinearLayout lyTestCustomUrl;

  @NonNull
  public final LinearLayout lyTestUrlCase;

  @NonNull
  public final LinearLayout lyUrlLanding;

  /**
   * The switches are the last and largest group. Their checked state is neither read nor set by
   * this class, so the state a switch shows comes from the layout until other code changes it.
   */
  @NonNull
  public final SwitchCompat swAdLog;

  @NonNull
  public final SwitchCompat swApiMonitor;

  @NonNull
  public final SwitchCompat swAppStatic;

  @NonNull
  public final SwitchCompat swBaseComponent;

  @NonNull
  public final SwitchCompat swCacheSetting;

  @NonNull
  public final SwitchCompat swChecker;

  @NonNull
  public final SwitchCompat swChromeWebDebug;

  @NonNull
  public final SwitchCompat swClientModuleDebug;

  @NonNull
  public final SwitchCompat swClientModuleLocalData;

  @NonNull
  public final SwitchCompat swDebugCollectTemplate;

  @NonNull
  public final SwitchCompat swDebugTemplateUnit;

  @NonNull
  public final SwitchCompat swEmptyStack;

  @NonNull
  public final SwitchCompat swExtSdkLog;

  @NonNull
  public final SwitchCompat swHttpToHttps;

  @NonNull
  public final SwitchCompat swImageDebug;

  @NonNull
  public final SwitchCompat swImageMonitor;

  @NonNull
  public final SwitchCompat swImgTest;

  @NonNull
  public final SwitchCompat swLinkManagerTestCase;

  @NonNull
  public final SwitchCompat swMetaDataDebug;

  @NonNull
  public final SwitchCompat swMockUp;

  @NonNull
  public final SwitchCompat swPerformance;

  @NonNull
  public final SwitchCompat swProductUnitInfo;

  @NonNull
  public final SwitchCompat swReactingLog;

  /**
   * This is a separate id and field from swReactingLog; each has its own lookup and null check in
   * bind.
   */
  @NonNull
  public final SwitchCompat swReactingLog2;

  @NonNull
  public final SwitchCompat swRemoteImage;

  @NonNull
  public final SwitchCompat swReplaceDataMode;

  @NonNull
  public final SwitchCompat swSection;

  @NonNull
  public final SwitchCompat swShowCustomUrl;

  @NonNull
  public final SwitchCompat swShowHttpCookieInfo;

  @NonNull
  public final SwitchCompat swShowUnitData;

  @NonNull
  public final SwitchCompat swToolBar;

  @NonNull
  public final SwitchCompat swTrackingLog;

  @NonNull
  public final SwitchCompat swTransTest;

  @NonNull
  public final SwitchCompat swViewHolderNm;

  @NonNull
  public final SwitchCompat swWebDataStorage;

  @NonNull
  public final SwitchCompat swWebHistory;

  @NonNull
  public final SwitchCompat swWebViewCache;

  @NonNull
  public final SwitchCompat swWebViewJs;

  @NonNull
  public final SwitchCompat swWebViewJsErrorDebug;

  @NonNull
  public final SwitchCompat swWebViewMasking;

  @NonNull
  public final SwitchCompat swWebViewWebMessage;

  /**
   * Private, so bind is the only way to get an instance, and only after every view is confirmed
   * non-null. The parameter order must match the argument order of the new call in bind. Many
   * neighbours share a type, such as two LinearLayouts or two SwitchCompats, so a swap there would
   * still compile but would wire a field to the wrong view.
   */
  private AdminDebugSettingBinding(@NonNull ScrollView rootView, @NonNull Button btnAdultVerfiyClear, @NonNull Button btnChecker, @NonNull Button btnGo, @NonNull Button btnSetCurDate, @NonNull EditText editCurDate, @NonNull EditText edtProdId, @NonNull ImageView ivBack, @NonNull ImageView ivSSGbox, @NonNull LinearLayout lyAdultVerfiyClear, @NonNull LinearLayout lyComponentTest, @NonNull LinearLayout lyCopyCommonInfo, @NonNull LinearLayout lyHideToolbar, @NonNull LinearLayout lyInAppSampleHtml, @NonNull LinearLayout lyLocalWebTest, @NonNull LinearLayout lyPcid, @NonNull LinearLayout lyResetAll, @NonNull LinearLayout lyResetLoginCookie, @NonNull LinearLayout lyResetStaticJson, @NonNull LinearLayout lyServerSetting, @NonNull LinearLayout lyShowPushData, @NonNull LinearLayout lyTemplateAdminSetting, @NonNull LinearLayout lyTemplateLocalSetting, @NonNull LinearLayout lyTestCaseProd, @NonNull LinearLayout lyTestCaseSearch, @NonNull LinearLayout lyTestCustomUrl, @NonNull LinearLayout lyTestUrlCase, @NonNull LinearLayout lyUrlLanding, @NonNull SwitchCompat swAdLog, @NonNull SwitchCompat swApiMonitor, @NonNull SwitchCompat swAppStatic, @NonNull SwitchCompat swBaseComponent, @NonNull SwitchCompat swCacheSetting, @NonNull SwitchCompat swChecker, @NonNull SwitchCompat swChromeWebDebug, @NonNull SwitchCompat swClientModuleDebug, @NonNull SwitchCompat swClientModuleLocalData, @NonNull SwitchCompat swDebugCollectTemplate, @NonNull SwitchCompat swDebugTemplateUnit, @NonNull SwitchCompat swEmptyStack, @NonNull SwitchCompat swExtSdkLog, @NonNull SwitchCompat swHttpToHttps, @NonNull SwitchCompat swImageDebug, @NonNull SwitchCompat swImageMonitor, @NonNull SwitchCompat swImgTest, @NonNull SwitchCompat swLinkManagerTestCase, @NonNull SwitchCompat swMetaDataDebug, @NonNull SwitchCompat swMockUp, @NonNull SwitchCompat swPerformance, @NonNull SwitchCompat swProductUnitInfo, @NonNull SwitchCompat swReactingLog, @NonNull SwitchCompat swReactingLog2, @NonNull SwitchCompat swRemoteImage, @NonNull SwitchCompat swReplaceDataMode, @NonNull SwitchCompat swSection, @NonNull SwitchCompat swShowCustomUrl, @NonNull SwitchCompat swShowHttpCookieInfo, @NonNull SwitchCompat swShowUnitData, @NonNull SwitchCompat swToolBar, @NonNull SwitchCompat swTrackingLog, @NonNull SwitchCompat swTransTest, @NonNull SwitchCompat swViewHolderNm, @NonNull SwitchCompat swWebDataStorage, @NonNull SwitchCompat swWebHistory, @NonNull SwitchCompat swWebViewCache, @NonNull SwitchCompat swWebViewJs, @NonNull SwitchCompat swWebViewJsErrorDebug, @NonNull SwitchCompat swWebViewMasking, @NonNull SwitchCompat swWebViewWebMessage) {
    // Assignments mirror the parameter list one to one; each final field is set exactly once here
    // and never reassigned.
    this.rootView = rootView;
    this.btnAdultVerfiyClear = btnAdultVerfiyClear;
    this.btnChecker = btnChecker;
    this.btnGo = btnGo;
    this.btnSetCurDate = btnSetCurDate;
    this.editCurDate = editCurDate;
    this.edtProdId = edtProdId;
    this.ivBack = ivBack;
    this.ivSSGbox = ivSSGbox;
    this.lyAdultVerfiyClear = lyAdultVerfiyClear;
    this.lyComponentTest = lyComponentTest;
    this.lyCopyCommonInfo = lyCopyCommonInfo;
    this.lyHideToolbar = lyHideToolbar;
    this.lyInAppSampleHtml = lyInAppSampleHtml;
    this.lyLocalWebTest = lyLocalWebTest;
    this.lyPcid = lyPcid;
    this.lyResetAll = lyResetAll;
    this.lyResetLoginCookie = lyResetLoginCookie;
    this.lyResetStaticJson = lyResetStaticJson;
    this.lyServerSetting = lyServerSetting;
    this.lyShowPushData = lyShowPushData;
    this.lyTemplateAdminSetting = lyTemplateAdminSetting;
    this.lyTemplateLocalSetting = lyTemplateLocalSetting;
    this.lyTestCaseProd = lyTestCaseProd;
    this.lyTestCaseSearch = lyTestCaseSearch;
    this.lyTestCustomUrl = lyTestCustomUrl;
    this.lyTestUrlCase = lyTestUrlCase;
    this.lyUrlLanding = lyUrlLanding;
    this.swAdLog = swAdLog;
    this.swApiMonitor = swApiMonitor;
    this.swAppStatic = swAppStatic;
    this.swBaseComponent = swBaseComponent;
    this.swCacheSetting = swCacheSetting;
    this.swChecker = swChecker;
    this.swChromeWebDebug = swChromeWebDebug;
    this.swClientModuleDebug = swClientModuleDebug;
    this.swClientModuleLocalData = swClientModuleLocalData;
    this.swDebugCollectTemplate = swDebugCollectTemplate;
    this.swDebugTemplateUnit = swDebugTemplateUnit;
    this.swEmptyStack = swEmptyStack;
    this.swExtSdkLog = swExtSdkLog;
    this.swHttpToHttps = swHttpToHttps;
    this.swImageDebug = swImageDebug;
    this.swImageMonitor = swImageMonitor;
    this.swImgTest = swImgTest;
    this.swLinkManagerTestCase = swLinkManagerTestCase;
    this.swMetaDataDebug = swMetaDataDebug;
    this.swMockUp = swMockUp;
    this.swPerformance = swPerformance;
    this.swProductUnitInfo = swProductUnitInfo;
    this.swReactingLog = swReactingLog;
    this.swReactingLog2 = swReactingLog2;
    this.swRemoteImage = swRemoteImage;
    this.swReplaceDataMode = swReplaceDataMode;
    this.swSection = swSection;
    this.swShowCustomUrl = swShowCustomUrl;
    this.swShowHttpCookieInfo = swShowHttpCookieInfo;
    this.swShowUnitData = swShowUnitData;
    this.swToolBar = swToolBar;
    this.swTrackingLog = swTrackingLog;
    this.swTransTest = swTransTest;
    this.swViewHolderNm = swViewHolderNm;
    this.swWebDataStorage = swWebDataStorage;
    this.swWebHistory = swWebHistory;
    this.swWebViewCache = swWebViewCache;
    this.swWebViewJs = swWebViewJs;
    this.swWebViewJsErrorDebug = swWebViewJsErrorDebug;
    this.swWebViewMasking = swWebViewMasking;
    this.swWebViewWebMessage = swWebViewWebMessage;
  }

  /**
   * ViewBinding declares getRoot as returning View; the covariant ScrollView return lets callers
   * use scroll-specific methods directly.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    // The same object bind received, so it is also the view whose descendants the fields point
    // into.
    return rootView;
  }

  /**
   * Inflates with no parent and no attach, so the root's layout params are not resolved against
   * any parent. The caller must place the returned root itself, for example through setContentView
   * or addView.
   */
  @NonNull
  public static AdminDebugSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent may be true only with a non-null parent. With a null parent and true, the
   * addView call throws a NullPointerException after inflation has already happened.
   */
  @NonNull
  public static AdminDebugSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the layout root, not the parent, comes back; a non-null parent
    // still supplies the layout params.
    View root = inflater.inflate(R.layout.admin_debug_setting, parent, false);
    // The view is added only after inflation returned the layout root. This keeps the root, not
    // the parent, as the value that bind and getRoot work with.
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflation and binding share one path, so an inflated layout missing any id fails here with
    // the same exception a direct bind call would give.
    return bind(root);
  }

  /**
   * Usable on any tree inflated from this layout, for example a view a fragment built elsewhere.
   * rootView must itself be a ScrollView; otherwise the cast at the end throws a
   * ClassCastException even when every child is found.
   */
  @NonNull
  public static AdminDebugSettingBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. It is read only after a break, when it still names
    // the view that was not found.
    int id;
    // id is set before each lookup, so the exception names the first view that is absent.
    missingId: {
      // Each step assigns id, searches below rootView, and breaks out on null. For example, if
      // ivBack is absent, the buttons and both inputs are found, id is R.id.ivBack when the break
      // runs, no later view is searched, and the message names ivBack even if switches are missing
      // too.
      id = R.id.btnAdultVerfiyClear;
      Button btnAdultVerfiyClear = ViewBindings.findChildViewById(rootView, id);
      // A break leaves the labelled block and skips the constructor call, so control reaches the
      // lines that build the exception message.
      if (btnAdultVerfiyClear == null) {
        break missingId;
      }

      id = R.id.btnChecker;
      Button btnChecker = ViewBindings.findChildViewById(rootView, id);
      if (btnChecker == null) {
        break missingId;
      }

      id = R.id.btnGo;
      Button btnGo = ViewBindings.findChildViewById(rootView, id);
      if (btnGo == null) {
        break missingId;
      }

      id = R.id.btnSetCurDate;
      Button btnSetCurDate = ViewBindings.findChildViewById(rootView, id);
      if (btnSetCurDate == null) {
        break missingId;
      }

      id = R.id.editCurDate;
      EditText editCurDate = ViewBindings.findChildViewById(rootView, id);
      if (editCurDate == null) {
        break missingId;
      }

      id = R.id.edtProdId;
      EditText edtProdId = ViewBindings.findChildViewById(rootView, id);
      if (edtProdId == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivSSGbox;
      ImageView ivSSGbox = ViewBindings.findChildViewById(rootView, id);
      if (ivSSGbox == null) {
        break missingId;
      }

      // The row layout lookups run in the same order as their fields. Inserting a new view means
      // adding a field, a constructor parameter and assignment, a lookup here, and an argument at
      // the same position in the final constructor call.
      id = R.id.lyAdultVerfiyClear;
      LinearLayout lyAdultVerfiyClear = ViewBindings.findChildViewById(rootView, id);
      if (lyAdultVerfiyClear == null) {
        break missingId;
      }

      id = R.id.lyComponentTest;
      LinearLayout lyComponentTest = ViewBindings.findChildViewById(rootView, id);
      if (lyComponentTest == null) {
        break missingId;
      }

      id = R.id.lyCopyCommonInfo;
      LinearLayout lyCopyCommonInfo = ViewBindings.findChildViewById(rootView, id);
      if (lyCopyCommonInfo == null) {
        break missingId;
      }

      id = R.id.lyHideToolbar;
      LinearLayout lyHideToolbar = ViewBindings.findChildViewById(rootView, id);
      if (lyHideToolbar == null) {
        break missingId;
      }

      id = R.id.lyInAppSampleHtml;
      LinearLayout lyInAppSampleHtml = ViewBindings.findChildViewById(rootView, id);
      if (lyInAppSampleHtml == null) {
        break missingId;
      }

      id = R.id.lyLocalWebTest;
      LinearLayout lyLocalWebTest = ViewBindings.findChildViewById(rootView, id);
      if (lyLocalWebTest == null) {
        break missingId;
      }

      id = R.id.lyPcid;
      LinearLayout lyPcid = ViewBindings.findChildViewById(rootView, id);
      if (lyPcid == null) {
        break missingId;
      }

      id = R.id.lyResetAll;
      LinearLayout lyResetAll = ViewBindings.findChildViewById(rootView, id);
      if (lyResetAll == null) {
        break missingId;
      }

      id = R.id.lyResetLoginCookie;
      LinearLayout lyResetLoginCookie = ViewBindings.findChildViewById(rootView, id);
      if (lyResetLoginCookie == null) {
        break missingId;
      }

      id = R.id.lyResetStaticJson;
      LinearLayout lyResetStaticJson = ViewBindings.findChildViewById(rootView, id);
      if (lyResetStaticJson == null) {
        break missingId;
      }

      id = R.id.lyServerSetting;
      LinearLayout lyServerSetting = ViewBindings.findChildViewById(rootView, id);
      if (lyServerSetting == null) {
        break missingId;
      }

      id = R.id.lyShowPushData;
      LinearLayout lyShowPushData = ViewBindings.findChildViewById(rootView, id);
      if (lyShowPushData == null) {
        break missingId;
      }

      id = R.id.lyTemplateAdminSetting;
      LinearLayout lyTemplateAdminSetting = ViewBindings.findChildViewById(rootView, id);
      if (lyTemplateAdminSetting == null) {
        break missingId;
      }

      id = R.id.lyTemplateLocalSetting;
      LinearLayout lyTemplateLocalSetting = ViewBindings.findChildViewById(rootView, id);
      if (lyTemplateLocalSetting == null) {
        break missingId;
      }

      id = R.id.lyTestCaseProd;
      LinearLayout lyTestCaseProd = ViewBindings.findChildViewById(rootView, id);
      if (lyTestCaseProd == null) {
        break missingId;
      }

      id = R.id.lyTestCaseSearch;
      LinearLayout lyTestCaseSearch = ViewBindings.findChildViewById(rootView, id);
      if (lyTestCaseSearch == null) {
        break missingId;
      }

      id = R.id.lyTestCustomUrl;
      LinearLayout lyTestCustomUrl = ViewBindings.findChildViewById(rootView, id);
      if (lyTestCustomUrl == null) {
        break missingId;
      }

      id = R.id.lyTestUrlCase;
      LinearLayout lyTestUrlCase = ViewBindings.findChildViewById(rootView, id);
      if (lyTestUrlCase == null) {
        break missingId;
      }

      id = R.id.lyUrlLanding;
      LinearLayout lyUrlLanding = ViewBindings.findChildViewById(rootView, id);
      if (lyUrlLanding == null) {
        break missingId;
      }

      // Switch lookups start here. As with the rows, a view whose id exists but sits outside
      // rootView's tree is still reported as missing.
      id = R.id.swAdLog;
      SwitchCompat swAdLog = ViewBindings.findChildViewById(rootView, id);
      if (swAdLog == null) {
        break missingId;
      }

      id = R.id.swApiMonitor;
      SwitchCompat swApiMonitor = ViewBindings.findChildViewById(rootView, id);
      if (swApiMonitor == null) {
        break missingId;
      }

      id = R.id.swAppStatic;
      SwitchCompat swAppStatic = ViewBindings.findChildViewById(rootView, id);
      if (swAppStatic == null) {
        break missingId;
      }

      id = R.id.swBaseComponent;
      SwitchCompat swBaseComponent = ViewBindings.findChildViewById(rootView, id);
      if (swBaseComponent == null) {
        break missingId;
      }

      id = R.id.swCacheSetting;
      SwitchCompat swCacheSetting = ViewBindings.findChildViewById(rootView, id);
      if (swCacheSetting == null) {
        break missingId;
      }

      id = R.id.swChecker;
      SwitchCompat swChecker = ViewBindings.findChildViewById(rootView, id);
      if (swChecker == null) {
        break missingId;
      }

      id = R.id.swChromeWebDebug;
      SwitchCompat swChromeWebDebug = ViewBindings.findChildViewById(rootView, id);
      if (swChromeWebDebug == null) {
        break missingId;
      }

      id = R.id.swClientModuleDebug;
      SwitchCompat swClientModuleDebug = ViewBindings.findChildViewById(rootView, id);
      if (swClientModuleDebug == null) {
        break missingId;
      }

      id = R.id.swClientModuleLocalData;
      SwitchCompat swClientModuleLocalData = ViewBindings.findChildViewById(rootView, id);
      if (swClientModuleLocalData == null) {
        break missingId;
      }

      id = R.id.swDebugCollectTemplate;
      SwitchCompat swDebugCollectTemplate = ViewBindings.findChildViewById(rootView, id);
      if (swDebugCollectTemplate == null) {
        break missingId;
      }

      id = R.id.swDebugTemplateUnit;
      SwitchCompat swDebugTemplateUnit = ViewBindings.findChildViewById(rootView, id);
      if (swDebugTemplateUnit == null) {
        break missingId;
      }

      id = R.id.swEmptyStack;
      SwitchCompat swEmptyStack = ViewBindings.findChildViewById(rootView, id);
      if (swEmptyStack == null) {
        break missingId;
      }

      id = R.id.swExtSdkLog;
      SwitchCompat swExtSdkLog = ViewBindings.findChildViewById(rootView, id);
      if (swExtSdkLog == null) {
        break missingId;
      }

      id = R.id.swHttpToHttps;
      SwitchCompat swHttpToHttps = ViewBindings.findChildViewById(rootView, id);
      if (swHttpToHttps == null) {
        break missingId;
      }

      id = R.id.swImageDebug;
      SwitchCompat swImageDebug = ViewBindings.findChildViewById(rootView, id);
      if (swImageDebug == null) {
        break missingId;
      }

      id = R.id.swImageMonitor;
      SwitchCompat swImageMonitor = ViewBindings.findChildViewById(rootView, id);
      if (swImageMonitor == null) {
        break missingId;
      }

      id = R.id.swImgTest;
      SwitchCompat swImgTest = ViewBindings.findChildViewById(rootView, id);
      if (swImgTest == null) {
        break missingId;
      }

      id = R.id.swLinkManagerTestCase;
      SwitchCompat swLinkManagerTestCase = ViewBindings.findChildViewById(rootView, id);
      if (swLinkManagerTestCase == null) {
        break missingId;
      }

      id = R.id.swMetaDataDebug;
      SwitchCompat swMetaDataDebug = ViewBindings.findChildViewById(rootView, id);
      if (swMetaDataDebug == null) {
        break missingId;
      }

      id = R.id.swMockUp;
      SwitchCompat swMockUp = ViewBindings.findChildViewById(rootView, id);
      if (swMockUp == null) {
        break missingId;
      }

      id = R.id.swPerformance;
      SwitchCompat swPerformance = ViewBindings.findChildViewById(rootView, id);
      if (swPerformance == null) {
        break missingId;
      }

      id = R.id.swProductUnitInfo;
      SwitchCompat swProductUnitInfo = ViewBindings.findChildViewById(rootView, id);
      if (swProductUnitInfo == null) {
        break missingId;
      }

      id = R.id.swReactingLog;
      SwitchCompat swReactingLog = ViewBindings.findChildViewById(rootView, id);
      if (swReactingLog == null) {
        break missingId;
      }

      id = R.id.swReactingLog2;
      SwitchCompat swReactingLog2 = ViewBindings.findChildViewById(rootView, id);
      if (swReactingLog2 == null) {
        break missingId;
      }

      id = R.id.swRemoteImage;
      SwitchCompat swRemoteImage = ViewBindings.findChildViewById(rootView, id);
      if (swRemoteImage == null) {
        break missingId;
      }

      id = R.id.swReplaceDataMode;
      SwitchCompat swReplaceDataMode = ViewBindings.findChildViewById(rootView, id);
      if (swReplaceDataMode == null) {
        break missingId;
      }

      id = R.id.swSection;
      SwitchCompat swSection = ViewBindings.findChildViewById(rootView, id);
      if (swSection == null) {
        break missingId;
      }

      id = R.id.swShowCustomUrl;
      SwitchCompat swShowCustomUrl = ViewBindings.findChildViewById(rootView, id);
      if (swShowCustomUrl == null) {
        break missingId;
      }

      id = R.id.swShowHttpCookieInfo;
      SwitchCompat swShowHttpCookieInfo = ViewBindings.findChildViewById(rootView, id);
      if (swShowHttpCookieInfo == null) {
        break missingId;
      }

      id = R.id.swShowUnitData;
      SwitchCompat swShowUnitData = ViewBindings.findChildViewById(rootView, id);
      if (swShowUnitData == null) {
        break missingId;
      }

      id = R.id.swToolBar;
      SwitchCompat swToolBar = ViewBindings.findChildViewById(rootView, id);
      if (swToolBar == null) {
        break missingId;
      }

      id = R.id.swTrackingLog;
      SwitchCompat swTrackingLog = ViewBindings.findChildViewById(rootView, id);
      if (swTrackingLog == null) {
        break missingId;
      }

      id = R.id.swTransTest;
      SwitchCompat swTransTest = ViewBindings.findChildViewById(rootView, id);
      if (swTransTest == null) {
        break missingId;
      }

      id = R.id.swViewHolderNm;
      SwitchCompat swViewHolderNm = ViewBindings.findChildViewById(rootView, id);
      if (swViewHolderNm == null) {
        break missingId;
      }

      id = R.id.swWebDataStorage;
      SwitchCompat swWebDataStorage = ViewBindings.findChildViewById(rootView, id);
      if (swWebDataStorage == null) {
        break missingId;
      }

      id = R.id.swWebHistory;
      SwitchCompat swWebHistory = ViewBindings.findChildViewById(rootView, id);
      if (swWebHistory == null) {
        break missingId;
      }

      id = R.id.swWebViewCache;
      SwitchCompat swWebViewCache = ViewBindings.findChildViewById(rootView, id);
      if (swWebViewCache == null) {
        break missingId;
      }

      id = R.id.swWebViewJs;
      SwitchCompat swWebViewJs = ViewBindings.findChildViewById(rootView, id);
      if (swWebViewJs == null) {
        break missingId;
      }

      id = R.id.swWebViewJsErrorDebug;
      SwitchCompat swWebViewJsErrorDebug = ViewBindings.findChildViewById(rootView, id);
      if (swWebViewJsErrorDebug == null) {
        break missingId;
      }

      id = R.id.swWebViewMasking;
      SwitchCompat swWebViewMasking = ViewBindings.findChildViewById(rootView, id);
      if (swWebViewMasking == null) {
        break missingId;
      }

      id = R.id.swWebViewWebMessage;
      SwitchCompat swWebViewWebMessage = ViewBindings.findChildViewById(rootView, id);
      if (swWebViewWebMessage == null) {
        break missingId;
      }

      // Reached only when no break ran, so every local is non-null. The single cast of rootView
      // happens here, after all lookups, which is why a wrong root type surfaces only once every
      // child has been found.
      return new AdminDebugSettingBinding((ScrollView) rootView, btnAdultVerfiyClear, btnChecker, btnGo, btnSetCurDate, editCurDate, edtProdId, ivBack, ivSSGbox, lyAdultVerfiyClear, lyComponentTest, lyCopyCommonInfo, lyHideToolbar, lyInAppSampleHtml, lyLocalWebTest, lyPcid, lyResetAll, lyResetLoginCookie, lyResetStaticJson, lyServerSetting, lyShowPushData, lyTemplateAdminSetting, lyTemplateLocalSetting, lyTestCaseProd, lyTestCaseSearch, lyTestCustomUrl, lyTestUrlCase, lyUrlLanding, swAdLog, swApiMonitor, swAppStatic, swBaseComponent, swCacheSetting, swChecker, swChromeWebDebug, swClientModuleDebug, swClientModuleLocalData, swDebugCollectTemplate, swDebugTemplateUnit, swEmptyStack, swExtSdkLog, swHttpToHttps, swImageDebug, swImageMonitor, swImgTest, swLinkManagerTestCase, swMetaDataDebug, swMockUp, swPerformance, swProductUnitInfo, swReactingLog, swReactingLog2, swRemoteImage, swReplaceDataMode, swSection, swShowCustomUrl, swShowHttpCookieInfo, swShowUnitData, swToolBar, swTrackingLog, swTransTest, swViewHolderNm, swWebDataStorage, swWebHistory, swWebViewCache, swWebViewJs, swWebViewJsErrorDebug, swWebViewMasking, swWebViewWebMessage);
    }
    // Turns the numeric id into its resource name, in the package:type/entry form Resources uses,
    // so the message names the view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException rather than a checked exception, so
    // inflate and bind need no throws clause. Callers that expect a layout variant without some
    // view have to catch it themselves.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
