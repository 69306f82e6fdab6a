/*
 * Shows image search results in a recycler list and starts new searches through ImgSearchPresenter
 * when the user picks a detected-object thumbnail, label filters or the kid/adult filter, or
 * scrolls down for more pages. The StyleSearch result passed at creation is stored, handed to the
 * presenter in onAttach, and loaded through presenter.loadFromExternalData on the first loadData
 * call. Plain searches go through loadStyleSearchData2 and label searches through
 * loadStyleSearchFilterData2. labelSearch is set by a page-one filter search and cleared by every
 * plain search, so auto load-more repeats the matching path. The presenter calls back through the
 * ImgSearchView methods to refresh the list, the loading view and the adapter data, while
 * scrolling drives the header fade and the top button.
 */
package com.minolio.feature.search_old.presentation.style.fragment;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.environs.SsgApplication;
import com.minolio.base.data.entity.style.StyleCategory;
import com.minolio.base.data.entity.style.StyleImgDetect;
import com.minolio.base.data.entity.style.StyleLabel;
import com.minolio.base.data.entity.style.StyleSearch;
import com.minolio.base.presentation.BaseFragment;
import com.minolio.base.presentation.common.layer.BaseLayerFragment;
import com.minolio.base.presentation.gnb.constants.SearchGNBMode;
import com.minolio.feature.search.style.presentation.presenter.ImgSearchPresenter;
import com.minolio.feature.search_old.presentation.util.SearchHomeLandingManager;
import com.minolio.viewlib.observablescrollview.ObservableRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;

import unnamed.AnalyticsLogger;
import unnamed.DefaultListDelegate;
import unnamed.SpanUtil;
import com.melvetix.data.DisplayMall;
import unnamed.DisplayUtils;
import unnamed.EventBus;
import unnamed.EventTag;
import unnamed.FragmentUtils;
import kr.co.minolio.R;
import unnamed.LensNavigator;
import unnamed.ListFragmentContract;
import unnamed.Logger;
import unnamed.BundleDisplayMall;
import unnamed.OcrHost;
import unnamed.PermissionHelper;
import unnamed.RecyclerAdapter;
import unnamed.OnListScrollListener;
import unnamed.SimpleAnimatorListener;
import unnamed.ImgSearchView;
import unnamed.StyleSearchAdapter;
import unnamed.TutorialPrefs;
import kotlin.Unit;

public class StyleSearchFragment extends BaseLayerFragment implements View.OnClickListener, ImgSearchView, ListFragmentContract, OnListScrollListener<Object>, OcrHost, StyleSearchAdapter.StyleSearchAdapterListener {
    /**
     * Entry modes kept in enterMode. ENTER_ITEM searches send currentItemId and hide the edit
     * button. The other modes send the resized image size and allow image editing.
     * ENTER_UPLOAD_IMG also changes where goBack leads.
     */
    public static final int ENTER_ITEM = 0, ENTER_UPLOAD_IMG = 1, ENTER_EDIT_RECT = 2;
    /**
     * Bundle keys read back in applyExternalData and again in onCreate.
     */
    public static final String EXTRA_KEY_ITEM_ID = "itemId", EXTRA_KEY_ENTER_MODE = "enterMode";

    /**
     * Builds the arguments for an item-based entry; the item id becomes currentItemId and is sent
     * with searches when enterMode is ENTER_ITEM.
     */
    public static StyleSearchFragment newInstance(DisplayMall displayMall, String itemId, int enterMode, StyleSearch styleSearch) {
        Bundle args = BaseFragment.createBundle(displayMall);
        args.putString(EXTRA_KEY_ITEM_ID, itemId);
        args.putInt(EXTRA_KEY_ENTER_MODE, enterMode);
        return newInstance(args, styleSearch);
    }

    /**
     * Same as the item overload but with no item id, so currentItemId stays null and searches send
     * an empty item id.
     */
    public static StyleSearchFragment newInstance(DisplayMall displayMall, int enterMode, StyleSearch styleSearch) {
        Bundle args = BaseFragment.createBundle(displayMall);
        args.putInt(EXTRA_KEY_ENTER_MODE, enterMode);
        return newInstance(args, styleSearch);
    }

    /**
     * Sets the arguments and applies them at once, so enterMode, currentItemId and styleSearch are
     * filled before the fragment is attached; onCreate reads the same arguments again.
     */
    public static StyleSearchFragment newInstance(Bundle args, StyleSearch styleSearch) {
        StyleSearchFragment fragment = new StyleSearchFragment();
        fragment.setArguments(args);
        fragment.applyExternalData(args, styleSearch);
        return fragment;
    }

    public static final String TAG = StyleSearchFragment.class.getSimpleName();
    /**
     * Upward scroll of the first row, in pixels, past which the header counts as shown; set to
     * 50dp in onCreate.
     */
    public int scrollThreshold = 0;
    public View customerNotiLayout, customerNotiTextLayout;
    public String currentItemId;
    /**
     * Stays ENTER_ITEM when the arguments lack the enter-mode key.
     */
    public int enterMode = ENTER_ITEM;
    public ViewGroup recyclerContainer;
    public StyleSearchAdapter adapter;
    public RelativeLayout rootLayout;

    public ImgSearchPresenter presenter;
    public DefaultListDelegate listHelper;
    /**
     * True from onCreate until onDestroy; most loading and UI-update paths return early while it
     * is false.
     */
    public boolean active = false;
    /**
     * Only stored while active and after the loading view exists; setting it true hides
     * loadingView2.
     */
    public boolean waitingForNewResult = false;
    public int styleScrnId = 0;
    /**
     * Time of the last accepted click, used by getClickEnable to drop clicks that come within 800
     * ms.
     */
    public long lastClickTime = 0;
    /**
     * Result given at creation; after onAttach hands it to the presenter, the code reads data
     * through presenter.getStyleSearchData().
     */
    public StyleSearch styleSearch = null;

    /**
     * Last header state animated by updateHeaderState, so repeated calls with the same value do
     * nothing.
     */
    public boolean headerShown = false;
    public View loadingView2;

    public View topButton;
    public View titleBackground, cameraButton;
    public ImageView closeButton;
    public View editLayout, editButton;

    public boolean labelSearch = false;        // 라벨 선택으로 조회;
    public boolean firstLoad = false;  // 최초 로딩 여부
    /**
     * Index into presenter.getDetectList() for the selected detected object; every search reads
     * that entry's image id, so the index must stay below the list size.
     */
    public int thumbnailPos = 0;            // 썸네일 포지션

    // OCR 전용
    public boolean ocrTextMode = false;

    /**
     * Resets thumbnailPos, reads the item id and entry mode from args when present, and sets
     * firstLoad so that the next loadData shows this data. styleSearch must be non-null because
     * updateOcrMode reads its lists.
     */
    public final void applyExternalData(Bundle args, StyleSearch styleSearch) {
        thumbnailPos = 0;
        if (args != null) {
            currentItemId = args.getString(EXTRA_KEY_ITEM_ID);
            enterMode = args.getInt(EXTRA_KEY_ENTER_MODE, ENTER_ITEM);
        }
        firstLoad = true;
        this.styleSearch = styleSearch;

        updateOcrMode(styleSearch);
        Logger.d(TAG, "setExternalStyleSearchResult()");
    }

    /**
     * Shaped as a Unit-returning function so it can be handed to runWithLock as a method
     * reference.
     */
    private Unit loadPresenterData() {
        presenter.loadFromExternalData();
        return null;
    }

    /**
     * Over 500 ms, fades the title background to alpha 1 when the header is shown and to 0 when it
     * is hidden, and fades a visible edit button the opposite way, then tells the adapter. Returns
     * at once if the state is unchanged, there is no adapter, or the fragment is inactive or
     * detached.
     */
    public final void updateHeaderState(boolean headerShown) {
        if (this.headerShown == headerShown || adapter == null
                || !active || getActivity() == null) return;
        this.headerShown = headerShown;

        DisplayUtils.dpToPx(getContext(), 8);
        int alphaValue = 0;
        alphaValue = headerShown ? 1 : 0;

        ObjectAnimator aniBg = null, aniTop = null;

        PropertyValuesHolder bgAlpha = null;
        bgAlpha = PropertyValuesHolder.ofFloat("alpha", alphaValue);
        aniBg = ObjectAnimator.ofPropertyValuesHolder(titleBackground, bgAlpha);

        // The edit button joins the animation only when it is visible; otherwise only the
        // background animates.
        if (editButton != null && editButton.getVisibility() == View.VISIBLE) {

            PropertyValuesHolder scaleX = PropertyValuesHolder.ofFloat("alpha", headerShown ? 0f : 1f);
            aniTop = ObjectAnimator.ofPropertyValuesHolder(editButton, scaleX);
        }

        AnimatorSet set = new AnimatorSet();
        set.setInterpolator(new DecelerateInterpolator());
        set.setDuration(500);

        if (aniTop != null) {
            set.playTogether(aniBg, aniTop);
        } else {
            set.playTogether(aniBg);
        }

        set.addListener(new SimpleAnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
            }
        });
        set.start();

        // The adapter is told at once, not when the animation ends.
        adapter.setHeaderState(headerShown);
    }

    /**
     * Shows the edit button only when the presenter holds a result with at least one detected
     * image and the entry mode is not ENTER_ITEM; otherwise it hides the button. editButton must
     * already be looked up, which is why initView calls this right after finding it.
     */
    public final void updateEditButtonVisible() {
        if (presenter == null || presenter.getStyleSearchData() == null
                || presenter.getStyleSearchData().getImgDetectList() == null
                || presenter.getStyleSearchData().getImgDetectList().size() == 0)
        {
            editButton.setVisibility(View.GONE);
            return;
        }

        Logger.d(TAG, "setEditBtnVisible()");
        if (enterMode == ENTER_ITEM) {
            editButton.setVisibility(View.GONE);
            return;
        }
        editButton.setVisibility(View.VISIBLE);

        // Clicks are ignored while the header is shown, because the button is faded out then, and
        // inside the 800 ms click guard. The current thumbnail position is written into the data
        // before the editor opens.
        editButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (headerShown) return;
                if (getActivity() != null && getClickEnable()) {
                    // 이미지 검색 결과 편집 클릭
                    AnalyticsLogger.send("", getDisplayMall().getSiteNo(),"이미지검색결과|헤더|이미지_조정");
                    presenter.getStyleSearchData().setCurPosition(thumbnailPos);
                    onImageEdit(presenter.getStyleSearchData());
                }
            }
        });
    }

    /**
     * Text-only mode is on when the result has no items but at least one text annotation, and a
     * null list counts as empty. For example, 0 items and 2 annotations give true, while 3 items
     * and 2 annotations give false.
     */
    public final void updateOcrMode(StyleSearch styleSearch) {
        int itemSize = styleSearch.getItemList() == null ? 0 : styleSearch.getItemList().size();
        int labelSize = styleSearch.getImgTextAnnotationDataList() == null ? 0 : styleSearch.getImgTextAnnotationDataList().size();
        ocrTextMode = (itemSize == 0 && labelSize > 0);
    }

    // OCR 전용
    @Override
    public void onOcrGoBack() {
        Logger.d(TAG, "onOcrGoBack()");
        goBack();
    }

    /**
     * Opens the search landing for the chosen text label through SearchHomeLandingManager, marked
     * as coming from a result screen.
     */
    @Override
    public void onOcrLabelSelect(int position, String label) {
        Logger.d(TAG, "onOcrLabelSelect() : " + label);
        SearchHomeLandingManager.INSTANCE.loadFragment(getFragmentActivity(), getDisplayMall()
                , label, false, null, new SearchHomeLandingManager.OptionalSettings(true, SearchGNBMode.FROM_RESULT));
    }

    /**
     * While text mode is on, the edit layout is made INVISIBLE, which keeps its space in the
     * layout, rather than GONE.
     */
    @Override
    public void onTextModeChanged(boolean enable) {
        editLayout.setVisibility(enable ? View.INVISIBLE : View.VISIBLE);
    }


    /**
     * Acts once per external result. When firstLoad is set and the presenter already holds data,
     * it clears firstLoad, resets paging and loads that data under runWithLock. When the fragment
     * is inactive or detached, or the presenter is already loading, it returns and leaves
     * firstLoad set for a later call.
     */
    @Override
    public void loadData() {
        Logger.d(TAG, "loadData()");
        if (!active || presenter == null) {
            return;
        }
        if (getActivity() == null || isRemoving() || !isAdded() || presenter.isLoading()) {
            return;
        }
        if (firstLoad && presenter.getStyleSearchData() != null) {
            Logger.d(TAG, "loadData() skipFirstLoading");
            firstLoad = false;
            resetPaging();

            runWithLock(this::loadPresenterData);
        }
    }

    /**
     * Looks up the views, inflates the recycler from listHelper into the content container and
     * wires the click handlers. It is called from onViewCreated, so listHelper, created in
     * onAttach, already exists. getAdapter must create the adapter before its mode is set.
     */
    public final void initView() {
        Logger.d(TAG, "initView()");

        swipeContainer.setDisableDrag(true);
        loadingView2 = getRootContainerView().findViewById(R.id.layoutLoading);
        topButton = getRootContainerView().findViewById(R.id.btnTop);
        topButton.setOnClickListener(this);
        getRootContainerView().findViewById(R.id.btnBack).setOnClickListener(this);
        // In Android, passing null still marks the root view clickable, so touches on it are
        // consumed without any action.
        getRootContainerView().setOnClickListener(null);

        recyclerContainer = getRootContainerView().findViewById(R.id.contentContainer);
        View rvItem = listHelper.inflateRecycler(LayoutInflater.from(getContext()), (ViewGroup)getRootContainerView());
        recyclerContainer.addView(rvItem);
        ObservableRecyclerView recyclerView = (ObservableRecyclerView) listHelper.getScrollable();
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);

        rootLayout = (RelativeLayout) getRootContainerView().findViewById(R.id.layout_root);
        rootLayout.setOnClickListener(this);
        closeButton = (ImageView) getRootContainerView().findViewById(R.id.close);
        closeButton.setOnClickListener(this);
        titleBackground = getRootContainerView().findViewById(R.id.imgTitleBg);
        cameraButton = getRootContainerView().findViewById(R.id.imgCamera);
        cameraButton.setVisibility(View.VISIBLE);
        cameraButton.setOnClickListener(this);

        editLayout = getRootContainerView().findViewById(R.id.layoutEdit);

        editButton = getRootContainerView().findViewById(R.id.imgEdit);
        updateEditButtonVisible();

        getAdapter();
        adapter.setCurMode(enterMode);

        customerNotiLayout = getRootContainerView().findViewById(R.id.layoutCustomerNotiMain);
        customerNotiTextLayout = getRootContainerView().findViewById(R.id.layoutCustomerNotiText);
        customerNotiLayout.setOnClickListener(this);
        getRootContainerView().findViewById(R.id.btnCloseCustomerNoti).setOnClickListener(this);

    }

    public @Override
    int getRootLayoutResId() {
        return R.layout.fragment_style_search_list;
    }

    public @Override
    int getBodyContainerId() {
        return 0;
    }

    public @Override
    View getAboveView(LayoutInflater inflater, ViewGroup parent) {
        return null;
    }


    public @Override
    View getContainerView(LayoutInflater inflater, ViewGroup parent) {
        return null;
    }

    /**
     * Takes the presenter's current result, resets the thumbnail to 0, recomputes text-only mode
     * from the new data, and pushes both the mode and the data to the adapter.
     */
    @Override
    public void onKidAdultSearched() {
        Logger.d(TAG, "onKidAdultSearched()");

        thumbnailPos = 0;
        StyleSearch styleSearch = presenter.getStyleSearchData();
        updateOcrMode(styleSearch);
        adapter.setOcrTextMode(ocrTextMode);
        adapter.setOcrDataOnly(ocrTextMode);
        setStyleSearchDataForAdapter(styleSearch);
    }

    // 아이템 이미지 클릭 이벤트;
    @Override
    public void onThumbnailSelect(int pos) {
        Logger.d(TAG, "onThumbnailSelect() pos: " + pos);
        if (getActivity() == null || isRemoving() || !isAdded()) return;
        // Ignores positions outside the detected list, for example pos 3 when only 3 objects
        // exist, because the search reads getDetectList().get(pos).
        if (presenter == null || presenter.getDetectList() == null || presenter.getDetectList().size() <= pos) return;

        // Switching thumbnails starts over: paging resets, the footer shows and the selected
        // labels are cleared before a search for the new object at the reset page.
        resetPaging();
        this.thumbnailPos = pos;
        listHelper.setFooterView(View.VISIBLE);
        presenter.getSelectedLabelList().clear();

        // 분석 이미지 영역 섬넬 클릭
        AnalyticsLogger.send("", getDisplayMall().getSiteNo(),"이미지검색결과|분석이미지_영역|썸네일_클릭");
        // In ENTER_ITEM mode the item id is sent; the other modes send none. The empty type code
        // makes loadStyleSearchData2 derive the code from the detected list.
        loadStyleSearchData2(enterMode == ENTER_ITEM ? currentItemId : null, pos, true, "", false, presenter.getPage());
    }

    /**
     * Shows the notice overlay and puts its text box y pixels from the top. The text layout's
     * parameters are cast to FrameLayout params, so its parent has to be a FrameLayout.
     */
    @Override
    public void onCustomerNotiClick(int y) {
        customerNotiLayout.setVisibility(View.VISIBLE);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) customerNotiTextLayout.getLayoutParams();
        layoutParams.topMargin = y;
        customerNotiTextLayout.setLayoutParams(layoutParams);
    }

    @Override
    public void onKidAdultFashionBtnClick(boolean bKids) {
        Logger.d(TAG, "onKidAdultFashionBtnClick() kid: " + bKids);
        if (getActivity() == null || isRemoving() || !isAdded()) return;
        if (presenter == null || presenter.getDetectList() == null) return;

        resetPaging();
        // 이미지 검색 결과 상세 액션바 필터_선택유아동패션 필터_선택성인패션
        String tagStr = bKids ? "이미지검색결과|상세옵션바|필터_선택|유아동패션" : "이미지검색결과|상세옵션바|필터_선택|성인패션";
        AnalyticsLogger.send("", getDisplayMall().getSiteNo(), tagStr);
        // Keeps the current thumbnail but forces the type code, "30" for kids and "10" for adults,
        // which loadStyleSearchData2 sends in place of the derived one.
        loadStyleSearchData2(presenter.getStyleSearchData().getItemId(), thumbnailPos, false,
                bKids ? "30" : "10", false, presenter.getPage());
    }

    /**
     * On API 29 and below, storage write permission comes first. If it is missing, a request goes
     * out with an ImageEditPermission callback that calls this method again after the grant, and
     * this call returns. Otherwise it opens StyleLenseMainFragment, passing 3 and the data with
     * the current thumbnail position set.
     */
    @Override
    public void onImageEdit(StyleSearch styleSearch) {
        styleSearch.setCurPosition(thumbnailPos);
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
            if (!PermissionHelper.hasPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                PermissionHelper.requestPermissions(new ImageEditPermission(this, styleSearch), this, 1011, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE});
                return;
            }
        }
        // The editor's bundle carries only the display mall; the search data goes in as a separate
        // argument.
        Bundle bundle = new Bundle();
        BundleDisplayMall.putDisplayMall(bundle, getDisplayMall());
        StyleLenseMainFragment fragment = StyleLenseMainFragment.newInstance(bundle, 3, styleSearch);
        FragmentUtils.addScreen(SsgApplication.sActivityContext, fragment);
    }

    /**
     * Hides the loading view when visible is false; when visible is true the view is left as it
     * is.
     */
    @Override
    public void updateViewItem(boolean visible) {
        setLoadingVisible(false, visible);
    }

    @Override
    public void updateViewUpload(StyleSearch styleSearch, boolean visible) {

    }

    @Override
    public void updateViewLabelFilter(boolean visible) {
        setLoadingVisible(false, visible);
    }

    public boolean isWaitingForNewResult() {
        return waitingForNewResult;
    }

    /**
     * Ignored while inactive or before initView finds the loading view. Passing true hides the
     * loading view; passing false only clears the flag.
     */
    public void setWaitingForNewResult(boolean waitingForNewResult) {
        if (!active || loadingView2 == null) return;
        this.waitingForNewResult = waitingForNewResult;
        if (waitingForNewResult) {
            loadingView2.setVisibility(View.GONE);
        }
    }

    // 더보기 로딩 중에는 로딩 뷰 상태를 바꾸지 않음
    public final void setLoadingVisible(boolean active, boolean visible) {
        // The second flag marks the load-more case, and when it is true nothing changes. Otherwise
        // the first flag picks VISIBLE or GONE: a new search calls (true, false) to show the view,
        // and the result callbacks call (false, false) to hide it.
        if (loadingView2 == null) return;

        if (!visible) {
            if (active) {
                loadingView2.setVisibility(View.VISIBLE);
            } else {
                loadingView2.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Plain search for the detected object at position, asking the presenter for page toPage. A
     * null item id becomes an empty string. The size is the stored view width used as a square,
     * except outside ENTER_ITEM, where getImgViewSize is called and the resized width and height
     * are read from the data. An empty ImgrTypeCd is replaced by one derived from the detected
     * list, and the caller's raw value is also passed on.
     */
    public final void loadStyleSearchData2(String itemId, int position, boolean isStyleLabelFilter, String ImgrTypeCd, boolean isLoadMore, int toPage) {
        Logger.d(TAG, "loadStyleSearchData itemId: " + itemId + " ,thumbpos: " + position);
        if (!active || presenter == null || presenter.getDetectList() == null) return;
        setLoadingVisible(true, isLoadMore);
        // Clearing labelSearch makes auto load-more carry on with this plain search.
        labelSearch = false;
        thumbnailPos = position;

        if (itemId == null) {
            itemId = "";
        }
        // position must be a valid index into the detected list, because its image id is read
        // here; a null id is sent as an empty string.
        String cjImgId = presenter.getDetectList().get(position).getImgId();
        if (cjImgId == null) {
            cjImgId = "";
        }
        int imgWidth = TutorialPrefs.getStyleImgViewWidth(SsgApplication.sActivityContext);
        int imgHeight = imgWidth;
        StyleSearch styleSearch = presenter.getStyleSearchData();
        if (enterMode != ENTER_ITEM && styleSearch != null) {
            TutorialPrefs.getImgViewSize(imgWidth, styleSearch);
            imgWidth = styleSearch.getResizeW();
            imgHeight = styleSearch.getResizeH();
        }

        String imgrTypeCd = ImgrTypeCd;
        if (TextUtils.isEmpty(imgrTypeCd)) {
            imgrTypeCd = TutorialPrefs.getImgrTypeCd(presenter.getStyleSearchData().getImgDetectList(), thumbnailPos);
        }

        Logger.d(TAG, "loadStyleSearchData() imgrTypeCd: " + imgrTypeCd);
        // Both the derived code and the caller's original value, which may be empty, go to the
        // presenter.
        presenter.loadImgSearchItem(toPage, itemId, cjImgId, imgrTypeCd, imgWidth + "", imgHeight + "", isStyleLabelFilter, ImgrTypeCd, isLoadMore);
    }

    // 레이블 필터 선택으로의 Presenter 상세 검색 로직
    public final void loadStyleSearchFilterData2(String itemId, boolean isLoadMore, ArrayList<StyleLabel> labelDtlList, int page) {
        // Label search for the current thumbnail. The detected object's category and detail codes
        // form the parent label, TutorialPrefs groups it with labelDtlList into a map, and each
        // non-empty group becomes a JSON object such as {labelCd: k, labelDtlList: [{labelDtlCd:
        // a}, {labelDtlCd: b}]} in labelList.
        Logger.d(TAG, "loadStyleSearchFilterData()");
        if (!active || presenter == null || presenter.getDetectList() == null) return;
        setLoadingVisible(true, isLoadMore);
        StyleImgDetect detectData = presenter.getDetectList().get(thumbnailPos);
        StyleLabel parentData = new StyleLabel();
        parentData.setLabelCd(detectData.getImgCtgTypeCd());
        parentData.setLabelNm(detectData.getImgCtgTypeNm());
        parentData.setLabelDtlCd(detectData.getImgCtgDtlTypeCd());
        parentData.setLabelDtlNm(detectData.getImgCtgDtlTypeNm());

        HashMap<String, ArrayList<StyleLabel>> hashMap = TutorialPrefs.makeHashMapForSelectedLabels(parentData, labelDtlList);

        int position = thumbnailPos;
        // Only a page-one filter search sets labelSearch; later pages keep the flag, so auto
        // load-more stays on this path.
        if (page == 1) {
            labelSearch = true;
        }
        if (itemId == null) {
            itemId = "";
        }
        String cjImgId = presenter.getDetectList().get(position).getImgId();
        if (cjImgId == null) {
            cjImgId = "";
        }
        int imgWidth = TutorialPrefs.getStyleImgViewWidth(SsgApplication.sActivityContext);
        int imgHeight = imgWidth;
        StyleSearch styleSearch = presenter.getStyleSearchData();
        // Unlike loadStyleSearchData2, here an empty item id, not enterMode, decides whether the
        // resized image size is used.
        if (TextUtils.isEmpty(itemId) && styleSearch != null) {
            TutorialPrefs.getImgViewSize(imgWidth, styleSearch);
            imgWidth = styleSearch.getResizeW();
            imgHeight = styleSearch.getResizeH();
        }
        JsonArray labelList = new JsonArray();
        JsonObject label = new JsonObject();

        Set<String> keys = hashMap.keySet();
        if (keys != null && keys.size() > 0) {
            for (String k : keys) {
                ArrayList<StyleLabel> _list = hashMap.get(k);
                // Groups with no labels are skipped, so an empty map gives an empty labelList
                // array.
                if (_list == null || _list.size() == 0) {
                    continue;
                }
                JsonArray labelDtlArray = new JsonArray();
                for (StyleLabel labelDtl : _list) {
                    JsonObject labelDtlObj = new JsonObject();
                    labelDtlObj.addProperty("labelDtlCd", labelDtl.getLabelDtlCd());
                    labelDtlArray.add(labelDtlObj);
                }

                label = new JsonObject();
                label.addProperty("labelCd", k);
                label.add("labelDtlList", labelDtlArray);
                labelList.add(label);
            }
        }

        // The type code is always derived here; it is never forced as in the kid/adult path.
        String ImgrTypeCd = TutorialPrefs.getImgrTypeCd(presenter.getStyleSearchData().getImgDetectList(), thumbnailPos);
        presenter.loadImgSearchLabelFilter(page, itemId, cjImgId, labelList, ImgrTypeCd, imgWidth + "", imgHeight + "", isLoadMore);
    }

    /**
     * Stores a non-empty category list in TutorialPrefs. A null or empty list only logs an error,
     * and any list stored earlier stays in place.
     */
    @Override
    public void updateStyleCategoryList(ArrayList<StyleCategory> imgCtgList) {
        if (getActivity() == null || isRemoving() || !isAdded()) return;
        if (imgCtgList != null && imgCtgList.size() != 0) {
            Logger.d(TAG, "updateStyleCategoryList() imgCtgList size: " + imgCtgList.size());
            TutorialPrefs.setCtgList(imgCtgList);
        } else {
            // sad case
            Logger.e(TAG, "updateStyleCategoryList() imgCtgList is Empty!");
        }
    }

    /**
     * Recomputes the recycler's span setup after the configuration change.
     */
    @Override
    public void onConfigurationChanged(final @NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        SpanUtil.updateRecyclerSpanItem(getContext(), listHelper, isUniversalMode());
    }

    /**
     * Applies labels chosen on the filter detail screen. A null or empty selection clears the
     * presenter's labels and the adapter's selection and runs a plain search. Otherwise the
     * presenter's list is replaced by the selection and a filter search runs. Paging is reset
     * first, so either search starts from the reset page.
     */
    @Override
    public void executeFilterDetailSearch(ArrayList<StyleLabel> selectedList) {
        Logger.d(TAG, "executeFilterDetailSearch()");
        listHelper.setFooterView(View.VISIBLE);
        resetPaging();
        if (selectedList == null || selectedList.size() == 0) {
            presenter.getSelectedLabelList().clear();
            adapter.selLabelChanged(null);
            loadStyleSearchData2(enterMode == ENTER_ITEM ? currentItemId : null, thumbnailPos, false, "", false, presenter.getPage());
        } else {
            presenter.getSelectedLabelList().clear();
            presenter.getSelectedLabelList().addAll(selectedList);

            // The adapter gets the presenter's list object itself, the same one passed to the
            // filter search.
            adapter.selLabelChanged(presenter.getSelectedLabelList());
            loadStyleSearchFilterData2(currentItemId, false, presenter.getSelectedLabelList(), presenter.getPage());
        }
    }

    /**
     * Creates the adapter on the first call and reuses it afterwards. Text-only mode is applied
     * here only at creation; later changes come through onKidAdultSearched.
     */
    @Override
    public RecyclerAdapter getAdapter() {
        if (adapter == null) {
            adapter = new StyleSearchAdapter(getContext(), getDisplayMall(), this, this, this);
            if (ocrTextMode) {
                adapter.setOcrTextMode(true);
                adapter.setOcrDataOnly(true);
            }
        }
        return adapter;
    }

    /**
     * Ignored until getAdapter has created the adapter.
     */
    @Override
    public void setStyleSearchDataForAdapter(StyleSearch styleSearchData) {
        if (adapter == null) {
            return;
        }
        adapter.setStyleData(styleSearchData);
    }

    @Override
    public int getThumbnailPos() {
        return thumbnailPos;
    }

    @Override
    public void initScrollListener() {
        listHelper.initScrollListener();
    }

    @Override
    public RecyclerView getRecyclerView() {
        return listHelper != null ? listHelper.getRecyclerView() : null;
    }

    /**
     * Runs when the adapter's label selection changes. It works like executeFilterDetailSearch but
     * reads the selection from the adapter and leaves the footer and the adapter's selection
     * alone.
     */
    @Override
    public void onLabelSelectChanged() {
        Logger.d(TAG, "onLabelSelectChanged()");
        resetPaging();
        ArrayList<StyleLabel> newList = adapter.getSelectedLabelList();
        presenter.getSelectedLabelList().clear();
        if (newList == null || newList.size() == 0) {
            loadStyleSearchData2(enterMode == ENTER_ITEM ? currentItemId : null, thumbnailPos, false, "", false, presenter.getPage());
        } else {
            presenter.getSelectedLabelList().addAll(newList);
            loadStyleSearchFilterData2(currentItemId, false, presenter.getSelectedLabelList(), presenter.getPage());
        }
    }

    @Override
    public int getCurModeType() {
        return enterMode;
    }

    /**
     * The list change notices from the presenter all go straight to listHelper.
     */
    @Override
    public void updateListViewInserted(int position) {
        listHelper.notifyItemInserted(position);
    }

    @Override
    public void updateListViewRemoved(int position) {
        listHelper.notifyItemRemoved(position);
    }

    @Override
    public void updateListViewRangeInserted(int position, int itemCount) {
        listHelper.notifyItemRangeInserted(position, itemCount);
    }

    @Override
    public void updateListViewRangeChanged(int positionStart, int itemCount) {
        listHelper.notifyItemRangeChanged(positionStart, itemCount);
    }

    @Override
    public void updateListViewRangeRemoved(int positionStart, int itemCount) {
        listHelper.notifyItemRangeRemoved(positionStart, itemCount);
    }

    @Override
    public void updateListView() {
        listHelper.notifyAdapter();
    }

    /**
     * Sets whether scroll-triggered paging stays on, then refreshes the list.
     */
    @Override
    public void updateListView(boolean isEnablePaging) {
        listHelper.setUpdateMoreScroll(isEnablePaging);
        listHelper.notifyAdapter();
    }

    @Override
    public void updateListView(int itemCount) {
        listHelper.notifyAdapter(itemCount);
    }

    /**
     * Registers on the event bus, whose DENSITY_CHANGE tag reaches onChangedDensity, and builds
     * listHelper and the presenter. Both must exist before onCreate and onViewCreated, which run
     * after attach and use them. The external result is handed to the presenter here.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        EventBus.get().register(this);
        Logger.d(TAG, "onAttach()");
        listHelper = new DefaultListDelegate(this, this, getContentHelper(), this);
        presenter = new ImgSearchPresenter(this, listHelper.getModel(), this);
        presenter.setStyleSearchData(styleSearch);
    }

    /**
     * Marks the fragment active and rereads the arguments, keeping the current enterMode when the
     * key is missing. It then sets the 50dp scroll threshold, takes a new screen id and resets
     * paging.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger.d(TAG, "onCreate()");
        active = true;
        if (getArguments() != null) {
            currentItemId = getArguments().getString(EXTRA_KEY_ITEM_ID);
            enterMode = getArguments().getInt(EXTRA_KEY_ENTER_MODE, enterMode);
        }
        scrollThreshold = DisplayUtils.dpToPx(SsgApplication.getContext(), 50);
        styleScrnId = TutorialPrefs.generateStyleScrnId();

        resetPaging();
    }

    @Override
    public void setFooterView(int toVisibility) {
        listHelper.setFooterView(toVisibility);
    }

    @Override
    public void setFooterView(ViewGroup footerView, int toVisibility) {
        listHelper.setFooterView(footerView, toVisibility);
    }

    @Override
    public Fragment getFragment() {
        return this;
    }

    @Override
    public void showFooterLoading() {
        listHelper.showFooterLoading();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Without an activity or a global activity context, no views are built and no scroll or
        // load-more callbacks are registered.
        if (getActivity() == null || SsgApplication.sActivityContext == null) return;
        Logger.d(TAG, "onViewCreated()");
        initView();
        listHelper.addScrollListViewCallback(this);

        listHelper.supportAutoMoreData(new DefaultListDelegate.AutoLoadMoreListener() {
            @Override
            public void onAutoLoadMore() {
                Logger.d("onAutoLoadMore()");
                // Loads more only when the presenter reports a next page above 1. It advances the
                // page, then repeats the last kind of search, label filter or plain, with
                // isLoadMore true so that the loading view is left unchanged.
                if (presenter != null && presenter.hasNext() && presenter.getNextPage() > 1) {
                    // 이미지 검색 결과 하단 스크롤
                    presenter.moreData("이미지검색결과|상품_목록|");
                    presenter.setPage(presenter.getNextPage());
                    if (isLabelSearchOf(StyleSearchFragment.this)) {
                        loadFilterFor(StyleSearchFragment.this, itemIdOf(StyleSearchFragment.this), true, presenter.getSelectedLabelList(), presenter.getPage());
                    } else {
                        loadSearchFor(StyleSearchFragment.this, enterModeOf(StyleSearchFragment.this) == ENTER_ITEM ? itemIdOf(StyleSearchFragment.this) : null, thumbnailPosOf(StyleSearchFragment.this), false, "", true, presenter.getPage());
                    }
                }
            }
        });
    }

    /**
     * Static accessors through which the anonymous load-more listener reaches the fragment's
     * state.
     */
    public static ImgSearchPresenter presenterOf(StyleSearchFragment fragment) {
        return fragment.presenter;
    }

    public static boolean isLabelSearchOf(StyleSearchFragment fragment) {
        return fragment.labelSearch;
    }

    public static String itemIdOf(StyleSearchFragment fragment) {
        return fragment.currentItemId;
    }

    public static void loadFilterFor(StyleSearchFragment fragment, String itemId, boolean isLoadMore, ArrayList<StyleLabel> labelDtlList, int toPage) {
        fragment.loadStyleSearchFilterData2(itemId, isLoadMore, labelDtlList, toPage);
    }

    public static int enterModeOf(StyleSearchFragment fragment) {
        return fragment.enterMode;
    }

    public static int thumbnailPosOf(StyleSearchFragment fragment) {
        return fragment.thumbnailPos;
    }

    public static void loadSearchFor(StyleSearchFragment fragment, String itemId, int position, boolean isStyleLabelFilter, String ImgrTypeCd, boolean isLoadMore, int toPage) {
        fragment.loadStyleSearchData2(itemId, position, isStyleLabelFilter, ImgrTypeCd, isLoadMore, toPage);
    }

    public static boolean headerShownOf(StyleSearchFragment fragment) {
        return fragment.headerShown;
    }

    /**
     * Always consumes the back press and sends it through goBack.
     */
    @Override
    public boolean onBackPressed() {
        goBack();
        return true;
    }

    /**
     * If the screen was entered by uploading an image and the previous screen is not a style
     * search, this fragment is removed and the lens main screen is opened; otherwise the fragment
     * just closes.
     */
    public final void goBack() {
        boolean prevScrnIsStyleSearch = TutorialPrefs.prevScrnIsStyleSearch(getActivity());
        if (enterMode == ENTER_UPLOAD_IMG && !prevScrnIsStyleSearch) {
            removeLensFragment();
            LensNavigator.loadStyleLensMain(getDisplayMall(), 0);
        } else {
            onClose();
        }
    }

    /**
     * Marks the fragment inactive first, so later calls that check active do nothing, then
     * releases the adapter and clears the presenter's selected labels. Exceptions are printed, so
     * super.onDestroy still runs.
     */
    @Override
    public void onDestroy() {
        try {
            active = false;
            if (adapter != null) {
                adapter.onDestroy();
            }
            if (presenter != null) {
                presenter.getSelectedLabelList().clear();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    /**
     * Removes this fragment by its tag, only while the activity's fragment manager is live.
     */
    public final void removeLensFragment() {

        if (getActivity() != null && FragmentUtils.isLive(getActivity().getSupportFragmentManager())) {
            FragmentUtils.remove(getActivity(), getTag());
        }
    }

    /**
     * Resets the presenter's page and the list scroll listener; before onAttach creates both, it
     * does nothing.
     */
    public final void resetPaging() {
        if (presenter == null || listHelper == null) return;
        presenter.initPage();
        initScrollListener();
    }

    /**
     * Event bus handler that rebinds every row after a display density change.
     */
    @EventTag(eventTag = "DENSITY_CHANGE")
    public void onChangedDensity() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public boolean isLabelSearch() {
        return labelSearch;
    }

    /**
     * Unregisters from the event bus, matching the registration in onAttach.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        EventBus.get().unRegister(this);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // Lifecycle-based tracking is switched on before the base class handles activity creation.
        getTrackingParam().setUsingLifeCycle(true);
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onCameraClick() {
        LensNavigator.loadStyleLensMain(getDisplayMall(), 0);
    }

    /**
     * Handles the header and notice clicks. Every branch except the notice closers goes through
     * the 800 ms click guard. Close sends a log and calls TutorialPrefs.closeStyleSearch, while
     * back goes through goBack.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.close) {
            if (!getClickEnable()) return;
            // 이미지 검색 결과 닫기
            AnalyticsLogger.send("", getDisplayMall().getSiteNo(),"이미지검색결과|헤더|닫기");
            TutorialPrefs.closeStyleSearch(SsgApplication.sActivityContext);

        } else if (id == R.id.btnBack) {
            if (!getClickEnable()) return;
            goBack();

        } else if (id == R.id.imgCamera) {
            if (!getClickEnable()) return;
            // 이미지 검색 결과 촬영
            AnalyticsLogger.send("", getDisplayMall().getSiteNo(),"이미지검색결과|헤더|촬영");
            onCameraClick();
        } else if (id == R.id.btnTop) {
            if (!getClickEnable()) return;
            // The top button jumps to the first row and forces the header back to hidden.
            if (listHelper.getScrollable() != null) {
                ((RecyclerView)listHelper.getScrollable()).scrollToPosition(0);
                updateHeaderState(false);
            }
        } else if (id == R.id.layoutCustomerNotiMain || id == R.id.btnCloseCustomerNoti) {
            customerNotiLayout.setVisibility(View.GONE);
        }
    }

    // 800ms 이내의 연속 클릭은 무시
    public boolean getClickEnable() {
        // Accepts a click only while the fragment is active and attached and at least 800 ms after
        // the last accepted click, then records its time. For example, with lastClickTime 10000, a
        // click at 10500 is rejected and one at 10800 is accepted; a rejected click does not move
        // the time.
        if (!active || getActivity() == null || isRemoving() || !isAdded()) {
            return false;
        }
        long current = System.currentTimeMillis();
        if (lastClickTime > current - 800) {
            return false;
        }
        lastClickTime = current;
        return true;
    }

    public int getStyleScrnId() {
        return styleScrnId;
    }


    /**
     * While row 0 is the first visible row and detected objects exist, the header shows once that
     * row's top has moved up more than scrollThreshold. For example, y = -200 against a 150 px
     * threshold (50dp at density 3) gives true. The top button appears once the first visible row
     * is 1 or more and hides again at row 0.
     */
    @Override
    public void onListScrolled(Object arg, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (presenter == null || listHelper == null || listHelper.getScrollable() == null) return;
        // 최초 아이템에서만 헤더 이미지 효과를 처리
        if (firstVisibleItem == 0) {
            View first = ((RecyclerView) listHelper.getScrollable()).getChildAt(0);
            if (first != null && presenter.getDetectList() != null && presenter.getDetectList().size() > 0) {
                updateHeaderState(-first.getY() > scrollThreshold);
            }
        }
        if (topButton != null && firstVisibleItem >= 1 && topButton.getVisibility() != View.VISIBLE) {
            topButton.setVisibility(View.VISIBLE);
        } else if (topButton != null && firstVisibleItem == 0 && topButton.getVisibility() == View.VISIBLE) {
            topButton.setVisibility(View.INVISIBLE);
        }

    }
}
