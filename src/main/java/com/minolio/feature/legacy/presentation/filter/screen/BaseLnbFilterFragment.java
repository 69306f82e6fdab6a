/*
 * Base class for side-layer filter fragments. getContainerView builds the shared frame (title bar,
 * filter label, back and reset buttons, progress bar) and places the subclass's body view inside
 * it. onViewCreated reads the arguments to build searchInfo. Event-bus registration happens twice:
 * once for the whole lifetime in onCreate and onDestroy, and once scoped in onStart and onStop.
 * Login events call requestLnb, and reset-button events toggle the reset button's enabled state.
 */
package com.minolio.feature.legacy.presentation.filter.screen;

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
import androidx.fragment.app.FragmentContainerView;

import com.talmetec.reacting.dao.ReactingLogData;
import com.talmetec.reacting.dao.UnitTextInfo;
import com.environs.SsgApplication;
import com.minolio.base.presentation.common.layer.BaseLayerFragment;
import com.minolio.feature.legacy.data.entity.DtlInfo;
import com.minolio.feature.search.abcmm.presentation.constants.SearchInfo;
import com.minolio.feature.specialstore.sub.presentation.constants.SpecialStoreSubInfo;
import com.minolio.viewlib.swipecontainer.SwipeContainer;

import unnamed.EventBus;
import unnamed.EventTag;
import unnamed.KeyboardUtils;
import unnamed.NoVisibilityFragment;
import unnamed.LayoutIds;
import unnamed.AnimationHost;
import unnamed.Logger;
import unnamed.LogTags;
import unnamed.CustomAlertDialog;
import unnamed.ReactingBuilders;
import unnamed.ReactingLogger;
import unnamed.ClassUtils;
import unnamed.LnbFilterListener;
import unnamed.SearchFilterHelper;
import kr.co.minolio.R;
import unnamed.ViewIds;
import unnamed.DisplayUtils;

public abstract class BaseLnbFilterFragment extends BaseLayerFragment implements View.OnClickListener, AnimationHost, NoVisibilityFragment {

    public static final String FILTER_TYPE = "filter_type";
    public static final String KEY_DISP_CTG_ID = "dispCtgId";
    public static final String KEY_GRP_ADDR_ID = "grpAddrId";
    public static final String KEY_REQ_SITE_NO = "siteNo";
    public static final String KEY_ITEM_SITE_NO = "itemSiteNo";
    public static final String KEY_REACTING_PREFIX = "reactingprefix";
    public static final String KEY_QUERY = "query";
    public static final String KEY_BRAND_ID = "brandId";
    public static final String KEY_CATEGORY_ID = "categoryId";
    public static final String KEY_SHPPCST_ID = "shppcstId";
    public static final String KEY_SITE_SCROLL_TO_GROUP_ID = "group_id";
    public static final String KEY_FROM = "from";
    /**
     * Has the same string as KEY_DISP_CTG_ID, so both constants address one Bundle entry.
     * onViewCreated reads that entry as a Parcelable.
     */
    public static final String KEY_SPECIAL_STORE_INFO = "dispCtgId";
    public static final String KEY_SPL_VEN_ID = "splVenId";

    public ViewGroup lnbBodyLayout;
    public TextView filterText;
    public View backButton;
    public View resetButton;
    public ViewGroup progressBar;
    public ViewGroup titleBar;
    public TextView titleText;
    /**
     * If null when onViewCreated runs, the reset button keeps the enabled state it was inflated
     * with.
     */
    public SearchFilterHelper filterState;
    public FragmentContainerView fragmentContainer;
    public SpecialStoreSubInfo specialStoreInfo;

    public DtlInfo dtlInfo;

    /**
     * Defaults to an empty string, so searchInfo gets a non-null query even when no arguments are
     * present.
     */
    public String query = ""; // 검색어
    public String fromSource;
    public int pageIndex;
    public boolean isLoaded = false;
    public SearchInfo searchInfo;

    public LnbFilterListener callback;

    @Override
    public int getRootLayoutResId() {
        return LayoutIds.fragment_common_right_full_popup;
    }

    @Override
    public int getBodyContainerId() {
        return ViewIds.body_container;
    }

    public int getLayerHeight() {
        return 100;
    }

    @Override
    public View getContainerView(LayoutInflater inflater, ViewGroup container) {
        View containerView = inflater.inflate(LayoutIds.fragment_search_lnb_base, container, false);
        fragmentContainer = containerView.findViewById(ViewIds.vFragmentContainer);
        filterText = containerView.findViewById(ViewIds.text_filter);
        titleBar = containerView.findViewById(ViewIds.layout_title_bar);
        titleText = containerView.findViewById(ViewIds.text_title);
        // getTitle is called here, during view creation, so a subclass must be able to return its
        // title by then.
        titleText.setText(getTitle());

        progressBar = containerView.findViewById(ViewIds.progress_bar);
        resetButton = containerView.findViewById(ViewIds.text_reset);
        resetButton.setOnClickListener(this);

        backButton = containerView.findViewById(ViewIds.btn_back);
        backButton.setOnClickListener(this);
        lnbBodyLayout = containerView.findViewById(ViewIds.layout_lnb_body);

        // A subclass may return null, which leaves the body area empty. initLnbBodyView runs
        // before the body is attached, so it cannot rely on the body's parent.
        View bodyContainerView = getLnbBodyContainerView(inflater, container);
        if (bodyContainerView != null) {
            initLnbBodyView(bodyContainerView);
            lnbBodyLayout.addView(bodyContainerView, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }

        return containerView;
    }

    @Override
    public View getAboveView(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    @Override
    public void setBodyContainerMarginRatio(ViewGroup container) {
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) container.getLayoutParams();
        // Sets the left margin to half the display width, truncated by the int cast. A 1081-px
        // wide display gives 540.5, which becomes 540, so the layer covers the right half. The
        // params object is changed in place.
        lp.leftMargin = (int) (DisplayUtils.getDisplayWidth(SsgApplication.getContext()) * 0.5);
    }

    public abstract void isSwipeShadowBackground(SwipeContainer swipeContainer);

    public abstract String getTitle();

    public abstract View getLnbBodyContainerView(LayoutInflater inflater, ViewGroup container);

    public abstract void initLnbBodyView(View bodyContainerView);

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger.d("LNB", "onResume");

    }

    @Override
    public void onPause() {
        super.onPause();
        Logger.d("LNB", "onPause");
        // Hides the soft keyboard whenever the fragment pauses, for example when a text field
        // still has focus on leaving.
        KeyboardUtils.hide(getActivity());
    }

    @Override
    public void onDestroy() {
        // A failing unregister is only logged, so super.onDestroy still runs.
        try {
            EventBus.get().unRegister(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Logger.d("LNB", "onDestroy");
        super.onDestroy();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lifetime registration. onStart and onStop add and remove a separate registration scoped
        // by ClassUtils.
        EventBus.get().register(this);
        if (getArguments() != null) {
            // Stays null when the KEY_FROM entry is absent.
            fromSource = getArguments().getString(KEY_FROM, null);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // swipeContainer is an inherited field. Drag is disabled before the subclass hook receives
        // it.
        swipeContainer.setDisableDrag(true);
        isSwipeShadowBackground(swipeContainer);
        filterText.setText(R.string.search_lnb_filter);

        if (getArguments() != null) {
            specialStoreInfo = getArguments().getParcelable(KEY_SPECIAL_STORE_INFO);
            query = getArguments().getString(KEY_QUERY, "");
        }

        // With special-store info, searchInfo holds that shop's id and name. Otherwise a
        // query-only SearchInfo is created. In both cases the query is set again afterwards.
        if(specialStoreInfo != null ){
            searchInfo = new SearchInfo(
                    new SearchInfo.SpcShopInfo(
                            specialStoreInfo.getSpcShopId(),
                            specialStoreInfo.getSpcShopNm()
                            , null));
        }
        // On a later onViewCreated for the same instance, an existing searchInfo is kept and only
        // its query is refreshed.
        if (searchInfo == null) {
            searchInfo = new SearchInfo(query);
        }
        searchInfo.setQuery(query);

        if (filterState != null) {
            updateResetButton(filterState.isNewFilterSelected());
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Logger.d("LNB", "onStart");
        // Registration is scoped by the class that ClassUtils.getRegistClass returns. onStop
        // unregisters with the same pair, so the two calls must stay matched.
        EventBus.get().register(this, ClassUtils.getRegistClass(this, BaseLnbFilterFragment.class));
    }

    @Override
    public void onStop() {
        super.onStop();
        Logger.d("LNB", "onStop");
        EventBus.get().unRegister(this, ClassUtils.getRegistClass(this, BaseLnbFilterFragment.class));
    }

    /**
     * In this class the reset button only sends a reacting log, and only when specialStoreInfo is
     * set. No filter state is changed here.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == ViewIds.btn_back) {
            onBackPressed();

        } else if (v.getId() == ViewIds.text_reset) {
            // 특가몰일경우
            if(specialStoreInfo != null ) {
                ReactingLogger.sendReacting("t00060",
                        ReactingBuilders.createBuilder(this, "00001_000000031", null, ""
                                , new ReactingLogData.Builder("srchwd", null, null)
                                        .addUnitText(new UnitTextInfo("tarea_addt_val", "초기화")))
                                .setSiteNo(getDisplayMall().getSiteNo()).get());
            }
        }
    }

    /**
     * Called on LOGIN_COMPLETED; here it does nothing.
     */
    public void requestLnb() {
    }


    @EventTag(eventTag = "LOGIN_COMPLETED")
    public void receiveLoginFinish() {
        Logger.d(LogTags.LOG, "BaseLnbFragment |  LOGIN_COMPLETED");
        requestLnb();
    }

    @EventTag(eventTag = "UPDATE_SEARCH_LNB_RESET_BUTTON")
    public void receiveUpdateResetButton(Boolean isNewFilterSelected) {
        updateResetButton(isNewFilterSelected);
    }

    /**
     * Needs resetButton, so it works only after getContainerView has run.
     */
    public void updateResetButton(boolean isNewFilterSelected) {
        resetButton.setEnabled(isNewFilterSelected);
    }

    /**
     * Only shows the progress bar; nothing in this class hides it again.
     */
    @Override
    public void showLoadingView() {
        progressBar.setVisibility(View.VISIBLE);
    }

    /**
     * Matches the DialogInterface.OnClickListener signature, so it can be passed as a method
     * reference to close a dialog.
     */
    public static void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    public void showMessageDialog2(@StringRes int contentResId) {
        // The dialog is built on the application's stored activity context, not on this fragment's
        // own context.
        Dialog dialog = new CustomAlertDialog.Builder(SsgApplication.sActivityContext)
                .setMessage(contentResId)
                .setPositiveButton(R.string.ok, BaseLnbFilterFragment::dismissDialog)
                .create();
        // The soft-input mode is set before show so that the keyboard stays hidden while the
        // dialog is open.
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        dialog.show();
    }
}
