/*
 * Builds a right-side popup layer for a product-list filter panel. getContainerView inflates a
 * shared shell with a title, a filter label, and reset and back buttons, then asks the subclass
 * for its body through getLnbBodyContainerView and initLnbBodyView. onCreate reads the "from"
 * argument into fromType, which later picks the filter label text and the prefix for reacting
 * logs. The reset button's enabled state follows filterState when the view is created and
 * afterwards follows UPDATE_SEARCH_LNB_RESET_BUTTON events. EventBus registration happens in
 * onCreate and again, scoped by class, in onStart, with matching unregistration in onStop and
 * onDestroy.
 */
package com.minolio.base.presentation.productlist.lnb;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.environs.SsgApplication;
import com.minolio.base.presentation.common.layer.BaseLayerFragment;
import com.minolio.feature.legacy.presentation.constants.ModuleData;
import com.minolio.feature.legacy.data.entity.ItemDtl;
import com.minolio.viewlib.swipecontainer.SwipeContainer;

import unnamed.AnimationHost;
import unnamed.AreaCode;
import unnamed.DisplayUtils;
import unnamed.EventBus;
import unnamed.EventTag;
import unnamed.FragmentUtils;
import unnamed.ReactingBuilders;
import unnamed.KeyboardUtils;
import kr.co.minolio.R;
import unnamed.LnbFilterListener;
import com.talmetec.reacting.dao.UnitTextInfo;
import unnamed.LogTags;
import unnamed.LogUtil;
import unnamed.CustomAlertDialog;
import unnamed.NoVisibilityFragment;
import unnamed.ReactingLogger;
import com.talmetec.reacting.dao.ReactingLogData;
import unnamed.ClassUtils;
import com.minolio.feature.legacy.data.entity.DtlInfo;
import unnamed.SearchFilterHelper;
import unnamed.SearchParam;
import unnamed.ViewIds;

public abstract class BaseLnbFilterFragment extends BaseLayerFragment implements View.OnClickListener, AnimationHost, NoVisibilityFragment {

    /**
     * Bundle argument keys for callers that build this fragment; of these, this class itself reads
     * only KEY_FROM.
     */
    public static final String KEY_REQ_SITE_NO = "siteNo";
    public static final String KEY_SPL_VEN_ID = "splVenId";
    public static final String KEY_GRP_ADDR_ID = "grpAddrId";
    public static final String KEY_SHPPCST_ID = "shppcstId";

    public static final String KEY_ITEM_SITE_NO = "itemSiteNo";
    public static final String KEY_DISP_CTG_ID = "dispCtgId";
    public static final String KEY_CATEGORY_ID = "categoryId";
    public static final String KEY_QUERY = "query";
    public static final String KEY_SPECIAL_SHOP_ID = "spcshopId";
    public static final String KEY_BRAND_ID = "brandId";
    public static final String KEY_SITE_SCROLL_TO_GROUP_ID = "group_id";
    public static final String KEY_DEFAULT_VIEW_TYPE = "defaultViewType";
    public static final String KEY_FROM = "from";

    public static final String FILTER_TYPE = "filter_type";

    /**
     * Set in onCreate with a fallback of "검색결과" when the argument is absent, so onViewCreated and
     * getPagePrefix can use it without a null check.
     */
    public String fromType;
    public TextView titleText;
    public TextView filterText;
    public ViewGroup lnbBodyLayout;
    public ViewGroup progressBar;
    public View resetButton;
    public View backButton;
    public ViewGroup titleBar;

    public SearchFilterHelper filterState;
    public int viewType;
    public DtlInfo requestHelper;
    public ItemDtl itemDetail;

    public ModuleData moduleData;
    public String query = "";

    public boolean hasFilter = false;
    public String label;
    public LnbFilterListener lnbHelper;

    public static final String KEY_REACTING_PREFIX = "reactingprefix";

    public abstract View getLnbBodyContainerView(LayoutInflater inflater, ViewGroup container);

    public abstract void initLnbBodyView(View layout);

    public abstract void isSwipeShadowBackground(SwipeContainer swipeContainer);

    public abstract String getTitle();

    /**
     * Maps fromType to a log page prefix. "템플릿_검색결과" becomes "<module id>_검색결과", with an empty id
     * unless moduleData is a ModuleData.Search. Any other type gets a "_필터" suffix, so "검색결과"
     * becomes "검색결과_필터".
     */
    private String getPagePrefix(String type) {
        switch (type) {
            case "템플릿_검색결과":
                String moduleId = "";
                if (moduleData instanceof ModuleData.Search) {
                    if (moduleData != null) {
                        moduleId = ((ModuleData.Search) moduleData).getId();
                    }
                }
                return String.format("%s_검색결과", moduleId);
            default:
                return String.format("%s_필터", type);
        }
    }

    @Override
    public View getAboveView(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    @Override
    public int getBodyContainerId() {
        return ViewIds.body_container;
    }

    @Override
    public void setBodyContainerMarginRatio(ViewGroup bodyContainerView) {
        // Edits the existing layout params object in place and leaves the body's left edge at half
        // the display width, so a 1080 px wide screen gives a 540 px left margin.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) bodyContainerView.getLayoutParams();

        final double MARGIN_RATIO = 0.5;
        params.leftMargin = (int) (DisplayUtils.getDisplayWidth(SsgApplication.getContext()) * MARGIN_RATIO);
    }

    @Override
    public int getRootLayoutResId() {
        return R.layout.fragment_common_right_full_popup;
    }

    @Override
    public View getContainerView(final LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_search_lnb_base, container, false);

        filterText = view.findViewById(ViewIds.text_filter);
        titleBar = view.findViewById(ViewIds.layout_title_bar);
        titleText = view.findViewById(ViewIds.text_title);
        titleText.setText(getTitle());

        progressBar = view.findViewById(ViewIds.progress_bar);

        resetButton = view.findViewById(ViewIds.text_reset);
        resetButton.setOnClickListener(this);

        backButton = view.findViewById(ViewIds.btn_back);
        backButton.setOnClickListener(this);

        lnbBodyLayout = view.findViewById(ViewIds.layout_lnb_body);
        // The subclass may return null, in which case the body layout stays empty and
        // initLnbBodyView is not called.
        final View bodyView = getLnbBodyContainerView(inflater, container);

        if (bodyView != null) {
            initLnbBodyView(bodyView);
            // MATCH_PARENT in both directions makes the subclass body fill the shell's body layout
            // whatever params it was inflated with.
            final ViewGroup.LayoutParams params = (new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            lnbBodyLayout.addView(bodyView, params);
        }

        return view;
    }

    @Override
    public int getUseType() {
        return 100;
    }

    public void show() {
        // Shows this fragment through the global activity's fragment manager and commits at once,
        // without throwing if state was already saved. showTracking runs only after the fragment
        // is visible.
        SsgApplication.sActivityContext.getSupportFragmentManager().beginTransaction().show(this).commitNowAllowingStateLoss();
        showTracking();
    }

    public abstract void showTracking();

    @Override
    public void showLoadingView() {
        // progressBar is assigned in getContainerView, so this must not run before the view has
        // been built.
        progressBar.setVisibility(View.VISIBLE);
    }

    public void requestLnb() {
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onClick(View view) {
        // Back leaves through FragmentUtils. Reset here only sends reacting logs and does not
        // touch filterState.
        if (view.getId() == ViewIds.btn_back) {
            FragmentUtils.back((getActivity()));
        } else if (view.getId() == ViewIds.text_reset) {
            ReactingLogger.sendReacting(getPagePrefix(fromType), "상단_영역", "초기화", "", new SearchParam.Builder()
                    .setQuery(query)
                    .toParam());
            // The second log needs moduleData, which is read in onViewCreated. A tap before that
            // point, or with no PARAM_MODULE argument, sends only the first log. Its area code
            // joins the prefix with "상단_영역초기화", e.g. "검색결과_필터상단_영역초기화".
            if (moduleData != null) {
                ReactingLogger.sendReacting("t00060", ReactingBuilders.createBuilder(
                        this, "00001_000000031", moduleData.getCommonType(), moduleData.getCommonId(),
                        new ReactingLogData.ReactingUnitBuilder("srchwd", null, null).addUnitText(new UnitTextInfo("tarea_addt_val", "초기화")))
                        .setTareaCdOld(new AreaCode(getPagePrefix(fromType) + "상단_영역초기화"))
                        .setSiteNo(getDisplayMall().getSiteNo())
                        .get());
            }

        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This whole-object registration lasts for the fragment's lifetime. onStart and onStop add
        // and remove a separate class-scoped registration on each visibility cycle.
        EventBus.get().register(this);
        fromType = getArguments().getString(KEY_FROM, "검색결과");
    }

    @Override
    public void onDestroy() {
        try {
            // Any unregister failure is caught and printed so that super.onDestroy still runs.
            EventBus.get().unRegister(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        LogUtil.d("LNB", "onDestroy");
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtil.d("LNB", "onPause");
        // Hides the soft keyboard whenever the panel leaves the foreground, so it does not stay
        // open over the underlying screen.
        KeyboardUtils.hide(getActivity());
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtil.d("LNB", "onResume");
    }

    @Override
    public void onStart() {
        super.onStart();
        LogUtil.d("LNB", "onStart");
        EventBus.get().register(this, ClassUtils.getRegistClass(this, BaseLnbFilterFragment.class));
    }

    @Override
    public void onStop() {
        super.onStop();
        LogUtil.d("LNB", "onStop");
        EventBus.get().unRegister(this, ClassUtils.getRegistClass(this, BaseLnbFilterFragment.class));
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Dragging on the swipe container is turned off before the subclass adjusts its shadow
        // background.
        swipeContainer.setDisableDrag(true);
        isSwipeShadowBackground(swipeContainer);

        // The filter label uses the search-specific string only when fromType is exactly "검색결과",
        // including the default case.
        filterText.setText(fromType.equals("검색결과") ? R.string.search_lnb_filter_from_search : R.string.search_lnb_filter);

        if (getArguments() != null) {
            // moduleData stays null until this point, which gates the second reset log in onClick.
            this.moduleData = getArguments().getParcelable("PARAM_MODULE");
        }

        // filterState is never assigned in this class; if nothing has set it by now, the reset
        // button keeps its layout default.
        if (filterState != null) {
            updateResetButton(filterState.isNewFilterSelected());
        }
    }

    /**
     * Uses the global activity context rather than this fragment's activity. The soft keyboard is
     * kept hidden while the dialog is shown, and OK simply dismisses it.
     */
    public void showMessageDialog2(@StringRes int message) {
        final Dialog dialog = new CustomAlertDialog.Builder(SsgApplication.sActivityContext)
                .setMessage(message)
                .setPositiveButton(R.string.ok, BaseLnbFilterFragment::dismissDialog)
                .create();
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        dialog.show();
    }

    public static void dismissDialog(DialogInterface dialog, int id) {
        dialog.dismiss();
    }

    @EventTag(eventTag = "LOGIN_COMPLETED")
    public void receiveLoginFinish() {
        LogUtil.d(LogTags.LOG, "BaseLnbFragment |  LOGIN_COMPLETED");
        // requestLnb is empty here, so a completed login reloads the panel only in subclasses that
        // override it.
        requestLnb();
    }

    @EventTag(eventTag = "UPDATE_SEARCH_LNB_RESET_BUTTON")
    public void receiveUpdateResetButton(final Boolean isNewFilterSelected) {
        updateResetButton(isNewFilterSelected);
    }

    public void updateResetButton(final boolean isNewFilterSelected) {
        // resetButton is assigned in getContainerView, so this only works once the view exists.
        resetButton.setEnabled(isNewFilterSelected);
    }

}
