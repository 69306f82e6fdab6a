/*
 * Shows the results of an image-based style search as a scrolling list and lets the user switch
 * the detected thumbnail, filter by labels, toggle kid or adult types, read recognised text, edit
 * the image or return to the lens camera. List rendering and paging are handed to a
 * DefaultListDelegate, and network loading to an ImgSearchPresenter that reports back through the
 * ImgSearchView callbacks (updateListView, updateViewItem and so on). Call order matters:
 * newInstance stores the prepared StyleSearch, onAttach builds both delegates and gives the
 * presenter that data, onCreate reads the arguments, onViewCreated builds the views, and loadData
 * uses the prepared result once. thumbnailPos, labelSearchMode and enterMode are shared by every
 * request path and decide what each later page asks for.
 */
package com.minolio.feature.search.style.presentation.screen;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.talmetec.reacting.dao.ReactingLogData;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.environs.SsgApplication;
import com.minolio.base.data.entity.style.StyleCategory;
import com.minolio.base.data.entity.style.StyleImgDetect;
import com.minolio.base.data.entity.style.StyleLabel;
import com.minolio.base.data.entity.style.StyleSearch;
import com.minolio.base.data.entity.style.StyleSwapType;
import com.melvetix.data.DisplayMall;
import com.minolio.base.presentation.BaseFragment;
import com.tool.appbar.view.AppBarViewBack;
import com.tool.appbar.view.AppBarViewTop;
import com.minolio.base.presentation.common.layer.BaseLayerFragment;
import com.minolio.feature.search.abcmm.presentation.constants.SearchInfo;
import com.minolio.feature.search.style.presentation.presenter.ImgSearchPresenter;
import com.minolio.viewlib.observablescrollview.ObservableRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import kotlin.Unit;

import unnamed.AppBarEventListener;
import unnamed.RecyclerAdapter;
import unnamed.EventTag;
import unnamed.BundleDisplayMall;
import unnamed.EventBus;
import unnamed.FragmentNavigator;
import kr.co.minolio.R;
import unnamed.DefaultListDelegate;
import unnamed.Logger;
import unnamed.PermissionHelper;
import unnamed.PermissionRegistry;
import unnamed.ReactingBuilders;
import unnamed.SearchEventSection;
import unnamed.ReactingLogger;
import unnamed.SpanUtil;
import unnamed.OnListScrollListener;
import unnamed.SearchHomeLauncher;
import unnamed.SimpleAnimatorListener;
import unnamed.LensNavigator;
import unnamed.StyleSearchAdapter;
import unnamed.ListFragmentContract;
import unnamed.OcrHost;
import unnamed.ImgSearchView;
import unnamed.TutorialPrefs;
import com.talmetec.reacting.dao.UnitTextInfo;
import unnamed.FilterUnitTextFactory;
import unnamed.ViewUtils;

public class StyleSearchFragment extends BaseLayerFragment implements View.OnClickListener, OnListScrollListener<Object>, ImgSearchView, OcrHost, ListFragmentContract, StyleSearchAdapter.Listener {
    public static final String TAG;
    public static final String EXTRA_KEY_ENTER_MODE = "enterMode";
    public static final String EXTRA_KEY_ITEM_ID = "itemId";
    /**
     * Entry modes kept in enterMode. ENTER_ITEM hides the edit button, sizes requests as a square
     * and sends itemId when loading more pages. ENTER_UPLOAD_IMG changes goBack so it reopens the
     * lens main screen. ENTER_EDIT_RECT is handled here like any other non-item mode.
     */
    public static final int ENTER_ITEM = 0;
    public static final int ENTER_UPLOAD_IMG = 1;
    public static final int ENTER_EDIT_RECT = 2;
    /**
     * Pixel distance (50dp, set in onCreate) the first list row must scroll up before the header
     * is shown.
     */
    public int scrollThreshold;
    /**
     * Set first by applyExternalSearch, then read again in onCreate from the arguments, using the
     * current value as the default.
     */
    public int enterMode;
    public DefaultListDelegate listPresenter;
    public ImgSearchPresenter searchPresenter;

    public ViewGroup contentContainer;
    public RelativeLayout layoutRoot;
    public View cameraButton;
    public ImageView closeButton;
    public View layoutEdit;
    public View editButton;
    public View loadingView;
    public AppBarViewTop appBarTop;
    public View titleBgView;
    public StyleSearchAdapter adapter;
    public View customerNotiLayout;
    public View customerNotiText;

    public String itemId;
    /**
     * True from onCreate until onDestroy; requests, loadData, setWaitingForNewResult and the click
     * gate all do nothing while it is false.
     */
    public boolean active;
    public boolean waitingForResult;
    public int styleScrnId;
    /**
     * Time of the last accepted click, used by getClickEnable for its 800 ms gate.
     */
    public long lastClickTime;

    /**
     * Result handed in through newInstance, kept only until onAttach passes it to the presenter.
     */
    public StyleSearch styleSearchData;
    /**
     * Current header state tracked by animateHeader; while it is true the edit button ignores
     * taps, because the button has faded out.
     */
    public boolean headerShown;
    /**
     * Chooses which request auto-load-more repeats: requestFilteredSearch sets it on page 1 and
     * requestStyleSearch clears it.
     */
    public boolean labelSearchMode;
    /**
     * Set by applyExternalSearch so the first loadData shows the passed-in result instead of
     * requesting one; cleared once that happens.
     */
    public boolean skipFirstLoad;
    /**
     * Index into the presenter's detect list for the thumbnail whose results are shown; every
     * request reads its image id and type code here.
     */
    public int thumbnailPos;
    /**
     * True when the result has no items but does have text annotations; the adapter is then
     * switched to OCR-only display.
     */
    public boolean ocrTextMode;

    static {
        TAG = "StyleSearchFragment";
    }

    /**
     * itemId stays null until onCreate reads it from the arguments.
     */
    public StyleSearchFragment() {
        this.scrollThreshold = 0;
        this.enterMode = 0;
        this.listPresenter = null;
        this.active = false;
        this.waitingForResult = false;
        this.styleScrnId = 0;
        this.lastClickTime = 0L;
        this.styleSearchData = null;
        this.headerShown = false;
        this.labelSearchMode = false;
        this.skipFirstLoad = false;
        this.thumbnailPos = 0;
        this.ocrTextMode = false;
    }

    /**
     * Arguments are attached before applyExternalSearch runs, so an item id it copies into the
     * bundle is the one onCreate later reads. styleSearch must not be null, because
     * updateOcrTextMode reads its lists without checking.
     */
    public static StyleSearchFragment newInstance(Bundle bundle, StyleSearch styleSearch) {
        StyleSearchFragment fragment = new StyleSearchFragment();
        fragment.setArguments(bundle);
        fragment.applyExternalSearch(bundle, styleSearch);
        return fragment;
    }

    /**
     * Builds the argument bundle from the display mall, item id and entry mode, then goes through
     * the bundle overload.
     */
    public static StyleSearchFragment newInstance(DisplayMall displayMall, String itemId, int type, StyleSearch styleSearch) {
        Bundle bundle = BaseFragment.createBundle(displayMall);
        bundle.putString(EXTRA_KEY_ITEM_ID, itemId);
        bundle.putInt(EXTRA_KEY_ENTER_MODE, type);
        return StyleSearchFragment.newInstance(bundle, styleSearch);
    }

    /**
     * Same as the other overload but with no item id, so applyExternalSearch fills it in from the
     * StyleSearch.
     */
    public static StyleSearchFragment newInstance(DisplayMall displayMall, int type, StyleSearch styleSearch) {
        Bundle bundle = BaseFragment.createBundle(displayMall);
        bundle.putInt(EXTRA_KEY_ENTER_MODE, type);
        return StyleSearchFragment.newInstance(bundle, styleSearch);
    }

    /**
     * Does nothing until onAttach has created both delegates. When it runs, it calls the
     * presenter's initPage and resets the scroll listener so paging starts from the presenter's
     * first page.
     */
    public final void resetPage() {
        if (this.searchPresenter != null && this.listPresenter != null) {
            this.searchPresenter.initPage();
            this.initScrollListener();
        }
    }

    /**
     * Body of the lambda that loadData passes to runWithLock; it returns Unit because that is what
     * the lambda type expects.
     */
    private Unit loadExternalPresenterData() {
        this.searchPresenter.loadFromExternalData();
        return null;
    }

    /**
     * The edit button is hidden when there are no detected images or the screen was opened for an
     * item. Otherwise it is shown, and a tap stores thumbnailPos as the current position before
     * opening the editor. initView calls this once, after editButton is found.
     */
    public final void updateEditButtonVisibility() {
        if (this.searchPresenter == null || this.searchPresenter.getStyleSearchData() == null || this.searchPresenter.getStyleSearchData().getImgDetectList() == null || this.searchPresenter.getStyleSearchData().getImgDetectList().size() == 0) {
            this.editButton.setVisibility(View.GONE);
        } else {
            Logger.d(StyleSearchFragment.TAG, "setEditBtnVisible()");
            if (enterMode == ENTER_ITEM) {
                this.editButton.setVisibility(View.GONE);
            } else {
                this.editButton.setVisibility(View.VISIBLE);
                this.editButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (StyleSearchFragment.this.headerShown) {
                            return;
                        }
                        // getClickEnable also records the click time, so it is checked after the
                        // headerShown test. A tap made while the header covers the button
                        // therefore does not start the 800 ms gate.
                        if (StyleSearchFragment.this.getActivity() != null && StyleSearchFragment.this.getClickEnable()) {
                            StyleSearchFragment.this.sendClickLog("00001_000000785", "t00060", "이미지편집");
                            StyleSearchFragment.this.searchPresenter.getStyleSearchData().setCurPosition(StyleSearchFragment.this.thumbnailPos);
                            StyleSearchFragment.this.onImageEdit(StyleSearchFragment.this.searchPresenter.getStyleSearchData());
                        }
                    }
                });
            }
        }
    }

    /**
     * Runs before the fragment is attached. The thumbnail goes back to 0, an empty item id in the
     * bundle is replaced with the result's own id, and the mode is read with ENTER_ITEM as the
     * default.
     */
    public final void applyExternalSearch(Bundle bundle, StyleSearch styleSearch) {
        this.thumbnailPos = 0;
        if (bundle != null) {
            if (TextUtils.isEmpty(bundle.getString(EXTRA_KEY_ITEM_ID))) {
                bundle.putString(EXTRA_KEY_ITEM_ID, styleSearch.getItemId());
            }
            this.enterMode = bundle.getInt(EXTRA_KEY_ENTER_MODE, ENTER_ITEM);
        }
        // Tells loadData to show styleSearch as the first page instead of starting a network
        // request.
        this.skipFirstLoad = true;
        this.styleSearchData = styleSearch;
        this.updateOcrTextMode(styleSearch);
        Logger.d(StyleSearchFragment.TAG, "setExternalStyleSearchResult()");
    }

    /**
     * Acts only when the requested state differs from headerShown, the adapter exists and the
     * fragment is active, so repeated scroll events with the same state start no new animations.
     * The title background fades to full alpha when visible is true and to zero otherwise. A
     * visible edit button fades the opposite way, both over 500 ms with deceleration, and the
     * adapter is told the new state right away.
     */
    public final void animateHeader(boolean visible) {
        if (this.headerShown != visible && this.adapter != null && this.active) {
            if (this.getActivity() != null) {
                this.headerShown = visible;

                ObjectAnimator titleBgAnimator = null;
                ObjectAnimator editBtnAnimator = null;
                ViewUtils.dpToPx(this.getContext(), 8);

                PropertyValuesHolder holder = PropertyValuesHolder.ofFloat("alpha", new float[]{(visible ? 1.0f : 0.0f)});
                titleBgAnimator = ObjectAnimator.ofPropertyValuesHolder(this.titleBgView, new PropertyValuesHolder[]{holder});
                // The edit button is animated only while VISIBLE; when it is GONE, only the title
                // background animates.
                if (this.editButton != null && editButton.getVisibility() == View.VISIBLE) {
                    holder = PropertyValuesHolder.ofFloat("alpha", new float[]{(visible ? 0.0f : 1.0f)});
                    editBtnAnimator = ObjectAnimator.ofPropertyValuesHolder(this.editButton, new PropertyValuesHolder[]{holder});
                }

                AnimatorSet animatorSet = new AnimatorSet();
                animatorSet.setInterpolator(new DecelerateInterpolator());
                animatorSet.setDuration(500L);
                if (editBtnAnimator != null) {
                    animatorSet.playTogether(new Animator[]{titleBgAnimator, editBtnAnimator});
                } else {
                    animatorSet.playTogether(new Animator[]{titleBgAnimator});
                }
                animatorSet.addListener((Animator.AnimatorListener) new SimpleAnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animator) {
                    }

                    @Override
                    public void onAnimationEnd(Animator animator) {
                    }
                });
                animatorSet.start();
                this.adapter.setHeaderState(visible);
            }
        }
    }

    /**
     * In upload mode, unless the stored flag says the previous screen was the style search, this
     * fragment is removed and the lens main screen opened in its place. Every other case closes
     * normally. The back button, the app bar back arrow and OCR back all come here.
     */
    public final void goBack() {
        boolean prevScrnIsStyleSearch = TutorialPrefs.prevScrnIsStyleSearch(this.getActivity());
        if (this.enterMode == ENTER_UPLOAD_IMG && !prevScrnIsStyleSearch) {
            this.removeFromScreen();
            LensNavigator.loadStyleLensMain(this.getDisplayMall(), 0);
        } else {
            this.onClose();
        }
    }

    /**
     * Removes by this fragment's tag, and only while the activity's fragment manager reports it is
     * live.
     */
    public final void removeFromScreen() {
        if (this.getActivity() != null) {
            if (FragmentNavigator.isLive(this.getActivity().getSupportFragmentManager())) {
                FragmentNavigator.remove(this.getActivity(), this.getTag());
            }
        }
    }

    /**
     * Needs listPresenter from onAttach, because the recycler is inflated from it and added to
     * contentContainer first. editButton must be found before updateEditButtonVisibility runs, and
     * the adapter must exist before setCurMode is called.
     */
    public final void initView() {
        Logger.d(StyleSearchFragment.TAG, "initView()");
        this.swipeContainer.setSwipeBackLayoutEnable(false);
        ViewGroup viewGroup = (ViewGroup) this.getRootContainerView();
        viewGroup.setOnClickListener(null);
        this.contentContainer = (ViewGroup) viewGroup.findViewById(R.id.contentContainer);
        this.contentContainer.addView(this.listPresenter.inflateRecycler(LayoutInflater.from(this.getContext()), viewGroup));

        ((ObservableRecyclerView) this.listPresenter.getScrollable()).setOverScrollMode(View.OVER_SCROLL_NEVER);
        this.layoutRoot = (RelativeLayout) viewGroup.findViewById(R.id.layout_root);
        this.layoutRoot.setOnClickListener(this);
        this.closeButton = (ImageView) viewGroup.findViewById(R.id.close);
        this.closeButton.setOnClickListener(this);
        this.titleBgView = viewGroup.findViewById(R.id.imgTitleBg);
        this.cameraButton = viewGroup.findViewById(R.id.imgCamera);
        this.cameraButton.setVisibility(View.VISIBLE);
        this.cameraButton.setOnClickListener(this);

        this.layoutEdit = viewGroup.findViewById(R.id.layoutEdit);
        this.editButton = viewGroup.findViewById(R.id.imgEdit);

        this.updateEditButtonVisibility();
        // Called for its side effect: it creates the adapter and applies OCR mode if this.adapter
        // is still null.
        this.getAdapter();
        this.adapter.setCurMode(this.enterMode);

        this.customerNotiLayout = viewGroup.findViewById(R.id.layoutCustomerNotiMain);
        this.customerNotiText = viewGroup.findViewById(R.id.layoutCustomerNotiText);
        this.customerNotiLayout.setOnClickListener(this);
        viewGroup.findViewById(R.id.btnCloseCustomerNoti).setOnClickListener(this);

        this.loadingView = viewGroup.findViewById(R.id.layoutLoading);

        this.appBarTop = (AppBarViewTop) viewGroup.findViewById(R.id.layout_appbar_top);
        // Tapping the top app bar jumps to the first row and hides the header, the same state
        // onListScrolled sets when the list is at the top.
        this.appBarTop.setAppBarEventListener(new AppBarEventListener.Adapter() {
            @Override
            public void onAppbarTopClick() {
                if (!StyleSearchFragment.this.getClickEnable()) {
                    return;
                }
                if (StyleSearchFragment.this.listPresenter.getScrollable() == null) {
                    return;
                }
                ((RecyclerView) StyleSearchFragment.this.listPresenter.getScrollable()).scrollToPosition(0);
                StyleSearchFragment.this.animateHeader(false);
            }
        });
        AppBarViewBack appBarViewBack = (AppBarViewBack) viewGroup.findViewById(R.id.layout_back);
        appBarViewBack.setAppBarEventListener(new AppBarEventListener.Adapter() {
            @Override
            public void onAppbarGoBackClick() {
                if (!StyleSearchFragment.this.getClickEnable()) {
                    return;
                }
                StyleSearchFragment.this.goBack();
            }
        });
    }

    // The loading view is left untouched while more data is loaded
    public final void setLoadingVisible(boolean visible, boolean isMoreLoad) {
        // loadingView is null until initView runs, so earlier calls do nothing.
        if (this.loadingView == null) {
            return;
        }
        if (!isMoreLoad) {
            if (visible == true) {
                this.loadingView.setVisibility(View.VISIBLE);
            } else {
                this.loadingView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Loads one page of plain similar-style results for the detected image at pos. pos must be a
     * valid index into the detect list, because get(pos) is not bounds-checked here. imgrTypeCd is
     * sent twice: once possibly filled from the detect list, and once exactly as given, which may
     * be empty.
     */
    public final void requestStyleSearch(String searchItemId, int pos, boolean isThumbnailChanged, String imgrTypeCd, boolean isMoreLoad, int page) {
        Logger.d(StyleSearchFragment.TAG, "loadStyleSearchData itemId: " + searchItemId + " ,thumbpos: " + pos);
        if (this.active) {
            if (this.searchPresenter == null || this.searchPresenter.getDetectList() == null) {
                return;
            }
            this.setLoadingVisible(true, isMoreLoad);
            // Clearing this makes later auto-loaded pages repeat this plain request instead of a
            // filtered one.
            this.labelSearchMode = false;
            this.thumbnailPos = pos;
            if (searchItemId == null) {
                searchItemId = "";
            }
            String strImgId = this.searchPresenter.getDetectList().get(pos).getImgId();
            if (strImgId == null) {
                strImgId = "";
            }
            int imgWidth = TutorialPrefs.getStyleImgViewWidth(SsgApplication.sActivityContext);
            int imgHeight = 0;
            StyleSearch data = this.searchPresenter.getStyleSearchData();
            // In item mode, or without data, the request is a square of the stored view width. For
            // example, a width of 1080 sends "1080" and "1080". Otherwise getImgViewSize writes
            // resize values into data, and those are sent.
            if (this.enterMode == ENTER_ITEM || data == null) {
                imgHeight = imgWidth;
            } else {
                TutorialPrefs.getImgViewSize(imgWidth, data);
                imgWidth = data.getResizeW();
                imgHeight = data.getResizeH();
            }
            String typeCd = imgrTypeCd;
            // An empty type code is replaced by the one stored for the current thumbnail;
            // onKidAdultFashionBtnClick passes a non-empty code to skip this.
            if (TextUtils.isEmpty((CharSequence) imgrTypeCd)) {
                typeCd = TutorialPrefs.getImgrTypeCd(this.searchPresenter.getStyleSearchData().getImgDetectList(), this.thumbnailPos);
            }
            Logger.d(StyleSearchFragment.TAG, "loadStyleSearchData() imgrTypeCd: " + typeCd);
            this.searchPresenter.loadImgSearchItem(page, searchItemId, strImgId, typeCd, "" + imgWidth, "" + imgHeight, isThumbnailChanged, imgrTypeCd, isMoreLoad);
        }
    }

    /**
     * Loads one page filtered by labels. A label built from the current detection's category and
     * detail codes is merged with the selected list into a map keyed by label code, and that map
     * is turned into JSON for the presenter.
     */
    public final void requestFilteredSearch(String searchItemId, boolean isMoreLoad, ArrayList<StyleLabel> list, int page) {
        Logger.d(StyleSearchFragment.TAG, "loadStyleSearchFilterData()");
        if (!this.active) {
            return;
        }
        if (this.searchPresenter == null || this.searchPresenter.getDetectList() == null) {
            return;
        }
        this.setLoadingVisible(true, isMoreLoad);
        StyleImgDetect detect = this.searchPresenter.getDetectList().get(this.thumbnailPos);
        StyleLabel label = new StyleLabel();
        label.setLabelCd(detect.getImgCtgTypeCd());
        label.setLabelNm(detect.getImgCtgTypeNm());
        label.setLabelDtlCd(detect.getImgCtgDtlTypeCd());
        label.setLabelDtlNm(detect.getImgCtgDtlTypeNm());
        HashMap<String, ArrayList<StyleLabel>> map = TutorialPrefs.makeHashMapForSelectedLabels(label, list);
        int pos = this.thumbnailPos;
        // Set only on page 1; later pages from auto-load keep whatever mode the first page set.
        if (page == 1) {
            this.labelSearchMode = true;
        }
        String requestItemId = searchItemId;
        if (searchItemId == null) {
            requestItemId = "";
        }
        String strImgId = this.searchPresenter.getDetectList().get(pos).getImgId();
        if (strImgId == null) {
            strImgId = "";
        }
        int imgWidth = TutorialPrefs.getStyleImgViewWidth(SsgApplication.sActivityContext);
        int resizeH = 0;
        StyleSearch data = this.searchPresenter.getStyleSearchData();
        // Unlike requestStyleSearch, the size rule here depends on whether an item id was given,
        // not on enterMode. A non-empty id gives a square request.
        if (!TextUtils.isEmpty((CharSequence) requestItemId) || data == null) {
            resizeH = imgWidth;
        } else {
            TutorialPrefs.getImgViewSize(imgWidth, data);
            imgWidth = data.getResizeW();
            resizeH = data.getResizeH();
        }
        // Produces an array of {"labelCd": key, "labelDtlList": [{"labelDtlCd": ...}, ...]}. For
        // example, a map with one key holding two labels gives one object with a two-entry detail
        // list.
        JsonArray labelTypes = new JsonArray();
        JsonObject jsonLabelObject = new JsonObject();
        Set<String> keySet = map.keySet();
        if (keySet != null && keySet.size() > 0) {
            Iterator<String> iterator = keySet.iterator();
            while (iterator.hasNext()) {
                String labelCd = iterator.next();
                ArrayList<StyleLabel> arrayList = map.get(labelCd);
                // Keys with no labels are skipped, so no object with an empty detail list is sent.
                if (arrayList == null || arrayList.size() == 0) {
                    continue;
                }
                JsonArray arrSubType = new JsonArray();
                for (StyleLabel lbl : arrayList) {
                    JsonObject objnSubItem = new JsonObject();
                    objnSubItem.addProperty("labelDtlCd", lbl.getLabelDtlCd());
                    arrSubType.add(objnSubItem);
                }
                JsonObject objnType = new JsonObject();
                objnType.addProperty("labelCd", labelCd);
                objnType.add("labelDtlList", arrSubType);
                labelTypes.add(objnType);
            }
        }
        // The type code here always comes from the detect list at thumbnailPos; there is no
        // parameter to override it.
        String filterTypeCd = TutorialPrefs.getImgrTypeCd(this.searchPresenter.getStyleSearchData().getImgDetectList(), this.thumbnailPos);
        this.searchPresenter.loadImgSearchLabelFilter(page, requestItemId, strImgId, labelTypes, filterTypeCd, "" + imgWidth, "" + resizeH, isMoreLoad);
    }

    /**
     * Sends a click log to the given section. It carries one "text" pair with a single unit text
     * under "tarea_addt_val" and the display mall's site number.
     */
    public void sendClickLog(String pageId, String section, String textTitle) {
        ReactingLogger.sendReacting(section,
                ReactingBuilders.createBuilder(this, pageId, SearchEventSection.SRCHWD, null,
                        new ReactingLogData.DataPair("text", null, null)
                                .addUnitText(new UnitTextInfo("tarea_addt_val", textTitle)))
                        .setSiteNo(this.getDisplayMall().getSiteNo())
                        .get());
    }

    /**
     * Same as sendClickLog, but the caller supplies the whole list of unit texts.
     */
    public void sendClickLogWithUnits(String pageId, String section, ArrayList<UnitTextInfo> textList) {
        ReactingLogger.sendReacting(section,
                ReactingBuilders.createBuilder(this, pageId, SearchEventSection.SRCHWD, null,
                        new ReactingLogData.DataPair("text", null, null)
                                .setUnitTexts(textList))
                        .setSiteNo(this.getDisplayMall().getSiteNo())
                        .get());
    }

    /**
     * Shows the notice overlay and moves its text to the given top offset. The text view's layout
     * params must be FrameLayout.LayoutParams, or the cast fails.
     */
    @Override
    public void onCustomerNotiClick(int topMargin) {
        this.customerNotiLayout.setVisibility(View.VISIBLE);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) this.customerNotiText.getLayoutParams();
        layoutParams.topMargin = topMargin;
        this.customerNotiText.setLayoutParams(layoutParams);
    }

    @Override
    public void onOcrGoBack() {
        Logger.d(StyleSearchFragment.TAG, "onOcrGoBack()");
        this.goBack();
    }

    /**
     * Logs the tap, then opens search home with the recognised text as the query for the current
     * display mall.
     */
    @Override
    public void onOcrLabelSelect(int position, String text) {
        Logger.d(StyleSearchFragment.TAG, "onOcrLabelSelect() : " + text);
        this.sendClickLog("00001_000000785", "t00060", "이미지텍스트검색");
        SearchHomeLauncher.Companion.addSearchHomeFragment(this.getDisplayMall(), new SearchInfo(text, this.getDisplayMall()));
    }

    /**
     * INVISIBLE rather than GONE keeps the edit area's space, so the layout does not shift when
     * text mode toggles.
     */
    @Override
    public void onTextModeChanged(boolean mode) {
        this.layoutEdit.setVisibility((mode == true) ? View.INVISIBLE : View.VISIBLE);
    }

    /**
     * Restarts paging and copies the adapter's selection into the presenter's list. With nothing
     * selected it reruns the plain search for the same thumbnail; otherwise it runs the filtered
     * search. Both use the itemId field whatever the mode.
     */
    @Override
    public void onLabelSelectChanged() {
        Logger.d(StyleSearchFragment.TAG, "onLabelSelectChanged()");
        this.resetPage();
        ArrayList<StyleLabel> labelList = this.adapter.getSelectedLabelList();
        this.searchPresenter.getSelectedLabelList().clear();
        if (labelList == null || labelList.size() == 0) {
            this.requestStyleSearch(this.itemId, this.thumbnailPos, false, "", false, this.searchPresenter.getPage());
        } else {
            this.searchPresenter.getSelectedLabelList().addAll(labelList);
            this.requestFilteredSearch(this.itemId, false, this.searchPresenter.getSelectedLabelList(), this.searchPresenter.getPage());
        }
    }

    @Override
    public int getThumbnailPos() {
        return this.thumbnailPos;
    }

    /**
     * Ignores the call when the fragment is detached or removing, or when pos is not below the
     * detect list size. Paging is reset before thumbnailPos changes, the footer is reset, old
     * label selections are dropped, and the request is marked as a thumbnail change.
     */
    @Override
    public void onThumbnailSelect(int pos) {
        Logger.d(StyleSearchFragment.TAG, "onThumbnailSelect() pos: " + pos);
        if (this.getActivity() == null) {
            return;
        }
        if (this.isRemoving()) {
            return;
        }
        if (this.isAdded() == false) {
            return;
        }
        if (this.searchPresenter == null || this.searchPresenter.getDetectList() == null) {
            return;
        }
        if (this.searchPresenter.getDetectList().size() <= pos) {
            return;
        }
        this.resetPage();
        this.thumbnailPos = pos;
        this.listPresenter.setFooterView(0);
        this.searchPresenter.getSelectedLabelList().clear();
        this.sendClickLog("00001_000000785", "t00060", "이미지변경");
        this.requestStyleSearch(this.itemId, pos, true, "", false, this.searchPresenter.getPage());
    }

    /**
     * Applies a label list chosen elsewhere and mirrors it into the adapter. An empty or null list
     * clears the selection and runs a plain search, sending itemId only in ENTER_ITEM mode;
     * otherwise it runs a filtered search.
     */
    @Override
    public void executeFilterDetailSearch(ArrayList<StyleLabel> list) {
        Logger.d(StyleSearchFragment.TAG, "executeFilterDetailSearch()");
        this.listPresenter.setFooterView(0);
        this.resetPage();
        if (list == null || list.size() == 0) {
            this.searchPresenter.getSelectedLabelList().clear();
            this.adapter.selLabelChanged(null);
            String itemId = this.enterMode == ENTER_ITEM ? this.itemId : null;
            this.requestStyleSearch(itemId, this.thumbnailPos, false, "", false, this.searchPresenter.getPage());
        } else {
            this.searchPresenter.getSelectedLabelList().clear();
            this.searchPresenter.getSelectedLabelList().addAll(list);
            this.adapter.selLabelChanged(this.searchPresenter.getSelectedLabelList());
            this.requestFilteredSearch(this.itemId, false, this.searchPresenter.getSelectedLabelList(), this.searchPresenter.getPage());
        }
    }

    /**
     * Stores a non-empty category list in TutorialPrefs. A null or empty list is only logged, and
     * whatever list was stored before stays in place.
     */
    @Override
    public void updateStyleCategoryList(ArrayList<StyleCategory> list) {
        if (this.getActivity() == null) {
            return;
        }
        if (this.isRemoving()) {
            return;
        }
        if (this.isAdded() == false) {
            return;
        }
        if (list != null && list.size() != 0) {
            Logger.d(StyleSearchFragment.TAG, "updateStyleCategoryList() imgCtgList size: " + list.size());
            TutorialPrefs.setCtgList(list);
        } else {
            Logger.e(StyleSearchFragment.TAG, "updateStyleCategoryList() imgCtgList is Empty!");
        }
    }

    /**
     * This and the list callbacks below forward the presenter's requests straight to
     * listPresenter.
     */
    @Override
    public void setFooterView(int footerType) {
        this.listPresenter.setFooterView(footerType);
    }

    @Override
    public void setFooterView(ViewGroup container, int footerType) {
        this.listPresenter.setFooterView(container, footerType);
    }

    @Override
    public void showFooterLoading() {
        this.listPresenter.showFooterLoading();
    }

    @Override
    public void updateListView(int position) {
        this.listPresenter.notifyAdapter(position);
    }

    @Override
    public void updateListView() {
        this.listPresenter.notifyAdapter();
    }

    @Override
    public void updateListView(boolean updateMoreScroll) {
        this.listPresenter.setUpdateMoreScroll(updateMoreScroll);
        this.listPresenter.notifyAdapter();
    }

    /**
     * Hides the full-screen loading view after a first-page load; for more-loads setLoadingVisible
     * leaves it alone.
     */
    @Override
    public void updateViewItem(boolean isMoreLoad) {
        this.setLoadingVisible(false, isMoreLoad);
    }

    @Override
    public void updateViewLabelFilter(boolean isMoreLoad) {
        this.setLoadingVisible(false, isMoreLoad);
    }

    @Override
    public void updateViewUpload(StyleSearch styleSearch, boolean isMoreLoad) {
    }

    @Override
    public void updateListViewRemoved(int position) {
        this.listPresenter.notifyItemRemoved(position);
    }

    @Override
    public void updateListViewInserted(int position) {
        this.listPresenter.notifyItemInserted(position);
    }

    @Override
    public void updateListViewRangeChanged(int from, int to) {
        this.listPresenter.notifyItemRangeChanged(from, to);
    }

    @Override
    public void updateListViewRangeInserted(int from, int to) {
        this.listPresenter.notifyItemRangeInserted(from, to);
    }

    @Override
    public void updateListViewRangeRemoved(int from, int to) {
        this.listPresenter.notifyItemRangeRemoved(from, to);
    }

    @Override
    public View getAboveView(LayoutInflater inflater, ViewGroup viewGroup) {
        return null;
    }

    @Override
    public View getContainerView(LayoutInflater inflater, ViewGroup viewGroup) {
        return null;
    }

    @Override
    public int getBodyContainerId() {
        return 0;
    }

    @Override
    public int getRootLayoutResId() {
        return R.layout.fragment_style_search_list;
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        // Set before super.onActivityCreated so the base class sees lifecycle tracking enabled
        // while it runs.
        this.getTrackingParam().setUsingLifeCycle(true);
        super.onActivityCreated(bundle);
    }

    /**
     * Registers with the EventBus so onChangedDensity receives events, and onDetach unregisters.
     * The list delegate is created first because the presenter is built on its model. The result
     * from newInstance is then handed over, and because this runs before onCreate, resetPage there
     * finds both delegates.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        EventBus.get().register(this);
        Logger.d(StyleSearchFragment.TAG, "onAttach()");
        this.listPresenter = new DefaultListDelegate(this, this, this.getContentHelper(), this);
        this.searchPresenter = new ImgSearchPresenter(this, this.listPresenter.getModel(), this);
        this.searchPresenter.setStyleSearchData(this.styleSearchData);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Without an activity or the global activity context the method stops, initView never
        // runs, and the view fields stay null.
        if (this.getActivity() == null || SsgApplication.sActivityContext == null) {
            return;
        }
        Logger.d(StyleSearchFragment.TAG, "onViewCreated()");
        this.initView();
        this.listPresenter.addScrollListViewCallback(this);
        this.listPresenter.supportAutoMoreData(new DefaultListDelegate.AutoLoadMoreListener() {
            @Override
            public void onAutoLoadMore() {
                Logger.d("onAutoLoadMore()");
                // Loads more only while the presenter reports more pages and the next page is
                // above 1, so page 1 never comes through this path. With page 1 shown and a next
                // page of 2, the page is set to 2 and requested with isMoreLoad true, so the
                // full-screen loading view is left alone.
                if (StyleSearchFragment.this.searchPresenter != null && StyleSearchFragment.this.searchPresenter.hasNext() && StyleSearchFragment.this.searchPresenter.getNextPage() > 1) {
                    StyleSearchFragment.this.searchPresenter.moreData("이미지검색결과|상품_목록|");
                    StyleSearchFragment.this.searchPresenter.setPage(StyleSearchFragment.this.searchPresenter.getNextPage());
                    // Repeats whichever request kind produced the first page, with the same
                    // thumbnail and selected labels.
                    if (StyleSearchFragment.this.labelSearchMode) {
                        StyleSearchFragment.this.requestFilteredSearch(StyleSearchFragment.this.itemId, true, StyleSearchFragment.this.searchPresenter.getSelectedLabelList(), StyleSearchFragment.this.searchPresenter.getPage());
                    } else {
                        String itemId = StyleSearchFragment.this.enterMode == ENTER_ITEM ? StyleSearchFragment.this.itemId : null;
                        StyleSearchFragment.this.requestStyleSearch(itemId, StyleSearchFragment.this.thumbnailPos, false, "", true, StyleSearchFragment.this.searchPresenter.getPage());
                    }
                }
            }
        });
    }

    @Override
    public void initScrollListener() {
        this.listPresenter.initScrollListener();
    }

    @Override
    public RecyclerView getRecyclerView() {
        return this.listPresenter != null ? this.listPresenter.getRecyclerView() : null;
    }

    @Override
    public boolean onBackPressed() {
        this.goBack();
        // Always returns true, so back presses end here and go through goBack.
        return true;
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration configuration) {
        super.onConfigurationChanged(configuration);
        // Recalculates the list's span layout for the new configuration and the universal-mode
        // setting.
        SpanUtil.updateRecyclerSpanItem(this.getContext(), this.listPresenter, this.isUniversalMode());
    }

    /**
     * Received through the EventBus registration made in onAttach; rebinds all rows so they pick
     * up the new density.
     */
    @EventTag(eventTag = "DENSITY_CHANGE")
    public void onChangedDensity() {
        if (this.adapter != null) {
            this.adapter.notifyDataSetChanged();
        }
    }

    /**
     * Close and camera taps pass the 800 ms click gate and are logged; notice taps hide the
     * overlay without the gate. layoutRoot is registered too, but its clicks match no branch and
     * do nothing here.
     */
    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.close) {
            if (!this.getClickEnable()) {
                return;
            }
            this.sendClickLog("00001_000000785", "t00060", "닫기");
            TutorialPrefs.closeStyleSearch(SsgApplication.sActivityContext);
        } else if (viewId == R.id.imgCamera) {
            if (!this.getClickEnable()) {
                return;
            }
            this.sendClickLog("00001_000000785", "t00060", "쓱렌즈전환");
            this.onCameraClick();
        } else if (viewId == R.id.layoutCustomerNotiMain || viewId == R.id.btnCloseCustomerNoti) {
            this.customerNotiLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCameraClick() {
        // Opens the lens main screen with 0, the same call goBack uses in upload mode.
        LensNavigator.loadStyleLensMain(this.getDisplayMall(), 0);
    }

    /**
     * Runs after onAttach, so both delegates exist when resetPage is called. itemId may be the
     * value applyExternalSearch copied into the arguments. The mode keeps its current value if the
     * key is missing.
     */
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Logger.d(StyleSearchFragment.TAG, "onCreate()");
        this.active = true;
        if (this.getArguments() != null) {
            this.itemId = this.getArguments().getString(EXTRA_KEY_ITEM_ID);
            this.enterMode = this.getArguments().getInt(EXTRA_KEY_ENTER_MODE, this.enterMode);
        }
        this.scrollThreshold = ViewUtils.dpToPx(SsgApplication.getContext(), 50);
        this.styleScrnId = TutorialPrefs.generateStyleScrnId();
        this.resetPage();
    }

    @Override
    public void onDestroy() {
        try {
            // active is cleared first, so presenter callbacks that arrive later stop at their
            // active checks. Any exception is printed and ignored so super.onDestroy still runs.
            this.active = false;
            if (this.adapter != null) {
                this.adapter.onDestroy();
            }
            if (this.searchPresenter != null) {
                this.searchPresenter.getSelectedLabelList().clear();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        EventBus.get().unRegister(this);
    }

    @Override
    public void onImageEdit(StyleSearch styleSearch) {
        styleSearch.setCurPosition(this.thumbnailPos);
        // Above Android Q no storage permission is needed. Below that, a missing permission
        // triggers a request with code 1011, and PermissionCallback retries this method once it is
        // granted.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q || PermissionHelper.hasPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            Bundle bundle = new Bundle();
            BundleDisplayMall.putDisplayMall(bundle, this.getDisplayMall());
            // Opens StyleLenseMainFragment with mode 3 and the search whose current position was
            // just set to thumbnailPos.
            FragmentNavigator.addScreen(SsgApplication.sActivityContext, StyleLenseMainFragment.newInstance(bundle, 3, styleSearch));
        } else {
            PermissionHelper.requestPermissions(new PermissionCallback(this, styleSearch), this, 1011, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE});
        }
    }

    @Override
    public int getCurModeType() {
        return this.enterMode;
    }

    /**
     * Ignores the call when detached or when there is no detect list. With at least two swap types
     * it logs the name at index 1 for kid and index 0 otherwise. It then searches the presenter's
     * item id with type code "30" for kid or "10" otherwise, so the code is not taken from the
     * detect list.
     */
    @Override
    public void onKidAdultFashionBtnClick(boolean isKid, ArrayList<StyleSwapType> list) {
        Logger.d(StyleSearchFragment.TAG, "onKidAdultFashionBtnClick() kid: " + isKid);
        if (this.getActivity() == null) {
            return;
        }
        if (this.isRemoving()) {
            return;
        }
        if (this.isAdded() == false) {
            return;
        }
        if (this.searchPresenter == null || this.searchPresenter.getDetectList() == null) {
            return;
        }
        this.resetPage();
        if (list != null && list.size() >= 2) {
            String actionId = "00001_000000786";
            String action = "t00027";
            String title = null;
            title = isKid == true ? list.get(1).getImgrTypeNm() : list.get(0).getImgrTypeNm();
            ArrayList<UnitTextInfo> arrList = FilterUnitTextFactory.createFilterUnitText(null, null, title, true);
            this.sendClickLogWithUnits(actionId, action, arrList);
        }
        String itemId = this.searchPresenter.getStyleSearchData().getItemId();
        this.requestStyleSearch(itemId, this.thumbnailPos, false, isKid == true ? "30" : "10", false, this.searchPresenter.getPage());
    }

    @Override
    public void onKidAdultSearched() {
        Logger.d(StyleSearchFragment.TAG, "onKidAdultSearched()");
        this.thumbnailPos = 0;
        StyleSearch data = this.searchPresenter.getStyleSearchData();
        this.updateOcrTextMode(data);
        this.adapter.setOcrTextMode(this.ocrTextMode);
        this.adapter.setOcrDataOnly(this.ocrTextMode);
        this.setStyleSearchDataForAdapter(data);
    }

    @Override
    public void setStyleSearchDataForAdapter(StyleSearch styleSearch) {
        // Does nothing before the adapter exists; getAdapter applies OCR mode itself when it
        // creates the adapter.
        if (this.adapter == null) {
            return;
        }
        this.adapter.setStyleData(styleSearch);
    }

    @Override
    public RecyclerAdapter getAdapter() {
        // Created lazily on the first call, and OCR flags are applied only then, from the value
        // applyExternalSearch computed. Later changes go through onKidAdultSearched.
        if (this.adapter == null) {
            this.adapter = new StyleSearchAdapter(this.getContext(), this.getDisplayMall(), this, this, this);
            if (this.ocrTextMode) {
                this.adapter.setOcrTextMode(true);
                this.adapter.setOcrDataOnly(true);
            }
        }
        return this.adapter;
    }

    public int getStyleScrnId() {
        return this.styleScrnId;
    }

    // Ignores clicks that follow the previous one within 800 ms
    public boolean getClickEnable() {
        // Each call that returns true also records the click time, so callers check it once per
        // tap.
        if (this.active == false) {
            return false;
        }
        if (this.getActivity() == null) {
            return false;
        }
        if (this.isRemoving()) {
            return false;
        }
        if (this.isAdded() == false) {
            return false;
        }
        long currentTimeMillis = System.currentTimeMillis();
        // With the last accepted click at 10,000 ms, a click at 10,500 fails because 10,000 >
        // 9,700, and one at 10,900 passes. Rejected clicks do not update lastClickTime, so they do
        // not extend the wait.
        if (this.lastClickTime > currentTimeMillis - 800L) {
            return false;
        }
        this.lastClickTime = currentTimeMillis;
        return true;
    }

    @Override
    public boolean isLabelSearch() {
        return this.labelSearchMode;
    }

    @Override
    public Fragment getFragment() {
        return this;
    }

    /**
     * Ignored while inactive or before initView has found loadingView. true hides the loading
     * view; false only clears the flag and leaves the view as it is.
     */
    public void setWaitingForNewResult(boolean waiting) {
        if (!this.active) {
            return;
        }
        if (this.loadingView == null) {
            return;
        }
        this.waitingForResult = waiting;
        if (waiting) {
            this.loadingView.setVisibility(View.GONE);
        }
    }

    public boolean isWaitingForNewResult() {
        return this.waitingForResult;
    }

    @Override
    public void loadData() {
        Logger.d(StyleSearchFragment.TAG, "loadData()");
        if (!this.active) {
            return;
        }
        if (this.searchPresenter == null) {
            return;
        }
        if (this.getActivity() == null) {
            return;
        }
        if (this.isRemoving()) {
            return;
        }
        if (this.isAdded() == false) {
            return;
        }
        if (this.searchPresenter.isLoading()) {
            return;
        }
        if (this.skipFirstLoad == true && this.searchPresenter.getStyleSearchData() != null) {
            Logger.d(StyleSearchFragment.TAG, "loadData() skipFirstLoading");
            this.skipFirstLoad = false;
            this.resetPage();
            StyleSearchFragment fragment = this;
            this.runWithLock(() -> fragment.loadExternalPresenterData());
        }
    }

    /**
     * OCR mode is on only when the result has no items but at least one text annotation. For
     * example, 0 items and 3 annotations gives true, and 5 items with 3 annotations gives false.
     * Null lists count as 0. styleSearch itself must not be null.
     */
    public final void updateOcrTextMode(StyleSearch styleSearch) {
        int sizeItemList = styleSearch.getItemList() == null ? 0 : styleSearch.getItemList().size();
        int sizeOcrList = styleSearch.getImgTextAnnotationDataList() == null ? 0 : styleSearch.getImgTextAnnotationDataList().size();
        if (sizeItemList == 0 && sizeOcrList > 0) {
            this.ocrTextMode = true;
        } else {
            this.ocrTextMode = false;
        }
    }

    /**
     * When the first row is at the top, the header state is set from how far that row has scrolled
     * up, and only when there are detections. The top app bar is shown once row 0 is off screen
     * and hidden when it returns. Visibility changes only when it differs from what is wanted.
     */
    @Override
    public void onListScrolled(Object view, int firstVisiblePos, int visibleCount, int totalCount) {
        if (this.searchPresenter != null && this.listPresenter != null && this.listPresenter.getScrollable() != null) {
            if (firstVisiblePos == 0) {
                View child = ((RecyclerView) this.listPresenter.getScrollable()).getChildAt(0);
                if (child != null && this.searchPresenter.getDetectList() != null && this.searchPresenter.getDetectList().size() > 0) {
                    // getY is negative once the row moves above the list's top, so top is the
                    // distance scrolled. With a threshold of 150 px and y = -200, top is 200 and
                    // the header is shown.
                    float top = -child.getY();
                    this.animateHeader(top > (float) this.scrollThreshold);
                }
            }
            if (this.appBarTop != null && firstVisiblePos >= 1 && this.appBarTop.getVisibility() != View.VISIBLE) {
                this.appBarTop.setVisibility(View.VISIBLE);
            } else if (this.appBarTop != null && firstVisiblePos == 0 && this.appBarTop.getVisibility() == View.VISIBLE) {
                this.appBarTop.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Keeps the fragment and the search so onImageEdit can be retried after the storage permission
     * is granted.
     */
    static final class PermissionCallback extends PermissionRegistry.DefaultPermissionCallbacks {
        private final StyleSearchFragment fragment;
        private final StyleSearch search;

        PermissionCallback(StyleSearchFragment fragment, StyleSearch search) {
            super();
            this.fragment = fragment;
            this.search = search;
        }

        @Override
        public void onSsgSelfPermissionsGranted(int index, @NonNull List<String> list) {
            // The permission is checked again before retrying. The retry is posted on the main
            // looper 200 ms later.
            if (PermissionHelper.hasPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                new Handler(Looper.getMainLooper()).postDelayed(new ImageEditTask(this), 200L);
            }
        }
    }

    /**
     * Runs the delayed retry, first checking that the fragment is still attached and not removing,
     * since it may have closed during the delay.
     */
    static final class ImageEditTask implements Runnable {
        private final PermissionCallback callback;

        ImageEditTask(PermissionCallback callback) {
            this.callback = callback;
        }

        @Override
        public void run() {
            if (this.callback.fragment.getActivity() == null) {
                return;
            }
            if (this.callback.fragment.isRemoving()) {
                return;
            }
            if (this.callback.fragment.isAdded() == false) {
                return;
            }
            this.callback.fragment.onImageEdit(this.callback.search);
        }
    }
}
