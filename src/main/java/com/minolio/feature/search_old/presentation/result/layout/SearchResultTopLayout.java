/*
 * Inflates the search-result header and fills its parts through setters that the hosting screen
 * calls: title bar and keyword box, an optional special-store menu bar, up to two top banners, a
 * row of related keywords, a recommend or replace notice, a gift tab and a count badge. bindViews
 * hides the optional sections once, and each later setter shows only what receives data. The
 * keyword, fromOutside and trackingName values from initData, together with
 * fragmentBridgeCallback, are read by the click handlers and by setKeyword when building reacting
 * logs, so those values must be set before keywords are bound or clicks arrive. Keyword and notice
 * clicks go to keywordChangeListener, banner clicks go to bannerClickListener, and taps on the
 * keyword box push a search-home fragment onto FragmentStack.
 */
package com.minolio.feature.search_old.presentation.result.layout;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.environs.SsgApplication;
import com.minolio.base.data.entity.specialstore.BrandStoreData;
import com.minolio.base.data.entity.template.TOptionItem;
import com.minolio.base.presentation.common.widget.ConstraintCardLayout;
import com.minolio.base.presentation.common.widget.component.view.AdIconView;
import com.minolio.base.presentation.productlist.specialstore.view.SpecialCtgNormalMenuView;
import com.minolio.feature.legacy.presentation.constants.ModuleData;
import com.minolio.base.presentation.titlebar.TemplateTitleBarView;
import com.minolio.feature.legacy.unit.menubar.SCBrandStoreMenuBarView;
import com.minolio.feature.search_old.data.entity.SearchBannerList;
import com.minolio.feature.search_old.presentation.SearchHomeFragment;
import com.minolio.feature.search_old.presentation.result.SearchResultFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.jetbrains.annotations.Nullable;

import unnamed.KeywordChangeListener;
import unnamed.AdTracker;
import unnamed.SearchParam;
import unnamed.KeywordTag;
import unnamed.AnalyticsLogger;
import unnamed.SearchListener;
import com.talmetec.reacting.dao.UnitTextInfo;
import unnamed.LayoutIds;
import unnamed.OptionReacting;
import unnamed.StoreHeaderData;
import unnamed.SearchEventSection;
import unnamed.TitleBarCallback;
import unnamed.AreaCode;
import unnamed.ProductBaseItemHelper;
import unnamed.LoadTag;
import unnamed.AccessibilityChecker;
import unnamed.GiftListener;
import unnamed.StringUtils2;
import unnamed.ViewIds;
import com.melvetix.data.DisplayMall;
import unnamed.BridgeCallback;
import unnamed.ModuleSearchListener;
import unnamed.FragmentStack;
import unnamed.ReactingBuilders;
import unnamed.ImageLoader;
import unnamed.ReactDivCode;
import unnamed.DisplayUtils;
import unnamed.SearchTrackingUtils;
import kotlin.Unit;
import unnamed.ModuleButtonDefaults;
import unnamed.ScrollAnimCallback;
import com.talmetec.reacting.dao.ReactingLogData;
import unnamed.ReactingLogger;
import unnamed.MallManager;
import kr.co.minolio.R;
import unnamed.ListItem;

public class SearchResultTopLayout extends RelativeLayout implements View.OnClickListener, ScrollAnimCallback {
    /**
     * Position of a keyword in the related-keyword row. setKeyword assigns one per keyword, and
     * addKeywordView uses it to decide the trailing comma and the 6dp outer margins.
     */
    public static final int KEYWORD_TYPE_FIRST = 0;
    public static final int KEYWORD_TYPE_MIDDLE = 1;
    public static final int KEYWORD_TYPE_LAST = 2;

    /**
     * Receives clicks from related keywords and from the recommend and replace texts; while it is
     * null those clicks do nothing at all, not even logging.
     */
    public KeywordChangeListener keywordChangeListener;
    public TemplateTitleBarView titleBar;
    public LinearLayout specialSearchLayout;
    public SCBrandStoreMenuBarView menuBar;
    public ConstraintLayout keyinLayout;
    public TextView keyinText;
    public LinearLayout specialQueryLayout;
    public TextView specialQueryText;
    public HorizontalScrollView keywordScrollView;
    public LinearLayout keywordLayout;
    public View keywordScrollLayout;
    public View replaceInfoLayout;
    public View recommendInfoLayout;
    public TextView recommendText;
    public TextView replaceText;
    public TextView queryText;
    public ConstraintCardLayout bannerContainer;
    public ImageView topBanner;
    public ImageView topBannerSecond;
    public AdIconView bannerAdvertiseButton;
    /**
     * While this is null, a tap on either banner does nothing, including the ad-click and reacting
     * logs.
     */
    public BannerClickListener bannerClickListener;
    public View giftLayout;
    public TextView mainText1;
    public TextView mainText2;
    public SearchResultGIftTabLayout giftTab;
    public View starfieldLayout;

    /**
     * Read only when setSpecialMainCtg hands it to the menu bar, so setDisplayMall has to run
     * before that call to have any effect.
     */
    public DisplayMall displayMall;
    /**
     * Supplies the display mall for search-home bundles and the site number for every reacting
     * log; setKeyword and all click handlers call getDisplayMall on it directly, so it must be set
     * first.
     */
    public BridgeCallback fragmentBridgeCallback;
    public String from = "검색결과";
    /**
     * Current search term; reacting builders receive it as the search word for banner, keyword and
     * recommend logs.
     */
    public String keyword;
    /**
     * Chooses the depth-2 label through ProductBaseItemHelper.getReactingDepth2 in banner and
     * keyword click logs.
     */
    public boolean fromOutside = false;
    public String trackingName;
    public SearchTrackingUtils trackingHelper = new SearchTrackingUtils();

    public SearchResultGIftTabLayout getSearchResultTopGiftTab() {
        return giftTab;
    }

    public SearchResultTopLayout(Context context) {
        this(context, null);
    }

    public SearchResultTopLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SearchResultTopLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Inflating with this view as root attaches the layout's children directly here, which is
        // why bindViews can find them from the returned view.
        View layout = LayoutInflater.from(getContext()).inflate(LayoutIds.layout_search_result_top, this);
        bindViews(layout);
    }

    /**
     * Only stores values; the handlers that need them read them at click time, so later calls
     * change what subsequent clicks log.
     */
    public void initData(String keyword, boolean fromOutside, String trackingName) {
        this.keyword = keyword;
        this.fromOutside = fromOutside;
        this.trackingName = trackingName;
    }

    /**
     * Looks up every child and hides the keyword row, both notices, both banners, the ad label and
     * the count badge, so each stays hidden until its setter receives data. The recommend and
     * replace texts use this view as click listener, which routes them to onClick.
     */
    public final void bindViews(View view) {

        titleBar = view.findViewById(ViewIds.layout_template_title);
        specialSearchLayout = view.findViewById(ViewIds.layoutSpecialSearchTop);
        menuBar = view.findViewById(ViewIds.specialCtgMenu);

        keyinLayout = view.findViewById(ViewIds.layoutSearchKeyin);
        keyinText = view.findViewById(ViewIds.textSearchKeyin);
        specialQueryLayout = view.findViewById(ViewIds.layoutSpecialQuery);
        specialQueryText = view.findViewById(ViewIds.textSpecialQuery);

        keywordScrollView = view.findViewById(ViewIds.scrollview_keyword);
        keywordScrollView.setVisibility(View.GONE);
        keywordLayout = view.findViewById(ViewIds.layout_keyword);
        keywordScrollLayout = view.findViewById(ViewIds.scrollview_keyword_layout);
        keywordScrollLayout.setVisibility(View.GONE);
        replaceInfoLayout = view.findViewById(ViewIds.layout_replace_info);
        replaceInfoLayout.setVisibility(View.GONE);
        recommendText = view.findViewById(ViewIds.tv_recommend);
        recommendText.setOnClickListener(this);
        recommendInfoLayout = view.findViewById(ViewIds.layout_recommend_info);
        recommendInfoLayout.setVisibility(GONE);
        queryText = view.findViewById(ViewIds.tv_query);
        replaceText = view.findViewById(ViewIds.tv_replace);
        replaceText.setOnClickListener(this);
        bannerContainer = view.findViewById(ViewIds.banner_container);
        topBanner = view.findViewById(ViewIds.top_banner);
        topBanner.setVisibility(GONE);
        bannerAdvertiseButton = view.findViewById(ViewIds.banner_advertise_btn);
        bannerAdvertiseButton.setVisibility(GONE);

        topBannerSecond = view.findViewById(ViewIds.top_banner02);
        topBannerSecond.setVisibility(GONE);

        starfieldLayout = view.findViewById(ViewIds.layout_starfield_cnt);
        starfieldLayout.setVisibility(GONE);

        giftLayout = view.findViewById(ViewIds.layout_gift);
        mainText1 = view.findViewById(ViewIds.text_main1);
        mainText2 = view.findViewById(ViewIds.text_main2);

        giftTab = view.findViewById(ViewIds.tab_gift);
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public void setDisplayMall(DisplayMall displayMall) {
        this.displayMall = displayMall;
    }

    public void setFragmentBridgeCallback(BridgeCallback listener) {
        this.fragmentBridgeCallback = listener;
    }

    /**
     * Plain search header: hides the special-store menu bar and binds the keyin box.
     * setTitleLayout calls this with its filtered option buttons.
     */
    public void setSearchQuery(@Nullable String keyword, ModuleData.Search data, ArrayList<TOptionItem> optionButton) {
        menuBar.setVisibility(GONE);
        specialSearchLayout.setVisibility(VISIBLE);
        bindKeyinSearch(keyword, data, optionButton);
    }

    /**
     * Returns at once when specialSearchLayout or data is null. A store division code of "01" gets
     * a module menu titled with the store name; any other code picks the menu by pageType and sets
     * up the query text or keyin box for that store type.
     */
    public void setSpecialMainCtg(
            String keyword,
            int pageType,
            BrandStoreData data,
            String prefix,
            ModuleData.Search searchData,
            SearchListener searchListener,
            ModuleSearchListener listener,
            SpecialCtgNormalMenuView.CategoryTitleListener ctgTitleListener,
            BridgeCallback bridgeCallback) {
        if (specialSearchLayout == null || data == null) return;

        specialSearchLayout.setVisibility(VISIBLE);
        menuBar.setDisplayMall(displayMall);
        menuBar.setBridgeCallback(bridgeCallback);
        menuBar.setBackButton(true);

        // Depth-1 label for the module menu: prefix "abc" gives "abc_검색결과", while a null or empty
        // prefix gives "_검색결과" with a leading underscore.
        if ("01".equals(data.getSpcshopDivCd())) {
            menuBar.setModuleSearchListener(listener);
            menuBar.setData(SCBrandStoreMenuBarView.MenuType.MODULE, data.getMenu(), new OptionReacting() {
                @Override
                public String getReactingDepth1() {
                    return String.format("%s_검색결과", !TextUtils.isEmpty(prefix) ? prefix : "");
                }

                @Override
                public String getReactingDepth2() {
                    return "헤더";
                }
            });

            menuBar.setTitle(data.getSpcshopNm());

        } else {
            menuBar.setSearchListener(searchListener);
            menuBar.setOnLogoClicked(v -> moveToSpecialStore(ctgTitleListener, v));

            // pageType 3 and 4 use the NORMAL menu and show the keyword in specialQueryText, and 5
            // uses BLOSSOM and binds the keyin box instead. Any other value leaves menuType null,
            // so setData below is skipped and the menu bar gets no data.
            SCBrandStoreMenuBarView.MenuType menuType = null;
            StoreHeaderData menuBarData = null;
            String delimiter = "";
            switch (pageType) {
                case 3:

                    menuType = SCBrandStoreMenuBarView.MenuType.NORMAL;
                    menuBarData = data.getMenu();
                    // The label is built from the store name of data.getMenu(); for a store named
                    // "X" it becomes "X_전문관_검색결과". Cases 4 and 5 follow the same pattern with
                    // their own infix.
                    delimiter = String.format("%s_전문관_검색결과", menuBarData.getStoreName());

                    specialQueryText.setText(keyword);
                    break;
                case 5:
                    menuType = SCBrandStoreMenuBarView.MenuType.BLOSSOM;
                    menuBarData = data.getMenu();
                    delimiter = String.format("%s_블라썸관_검색결과", menuBarData.getStoreName());

                    // For the BLOSSOM case the computed label also becomes the tracking string
                    // logged when the keyin box is tapped.
                    bindKeyinTitle(keyword, delimiter, searchData);
                    break;
                case 4:
                    menuType = SCBrandStoreMenuBarView.MenuType.NORMAL;
                    menuBarData = data.getMenu();
                    delimiter = String.format("%s_공식브랜드관_검색결과", menuBarData.getStoreName());

                    specialQueryText.setText(keyword);
                    break;
            }

            if (menuType != null && menuBarData != null) {
                // Copied into a final local because the anonymous OptionReacting must capture it,
                // and delimiter itself is reassigned inside the switch.
                final String finalDelimiter = delimiter;
                menuBar.setData(menuType, menuBarData, new OptionReacting() {
                    @Override
                    public String getReactingDepth1() {
                        return finalDelimiter;
                    }

                    @Override
                    public String getReactingDepth2() {
                        return "헤더";
                    }
                });
            }
        }
    }

    /**
     * Serves as the body of the logo-click lambda, so it returns Unit to fit a Kotlin function
     * type. The clicked view is not used, and the listener receives null as its argument.
     */
    public static Unit moveToSpecialStore(SpecialCtgNormalMenuView.CategoryTitleListener ctgTitleListener, View v) {
        // A null listener is ignored. The result is always Unit.INSTANCE.
        if (ctgTitleListener != null) {
            ctgTitleListener.OnMainSpecialStoreMove(null);
        }
        return Unit.INSTANCE;
    }

    /**
     * Builds the title bar's server-based buttons from the module title data. It skips the
     * BTN_SEARCH item and stamps every other item with the prefix from buildTrackingKey. The items
     * are changed in place on the objects held by data.
     */
    public void setTitleLayout(String keyword, @Nullable String ctgTitle, ModuleData.Search data, TitleBarCallback listener, BridgeCallback bridgeCallback) {

        // For module id "M1" the prefix is "M1_검색결과|헤더".
        final String prefix = buildTrackingKey(data.getId());

        ArrayList<TOptionItem> optionButton = new ArrayList<>();
        if (data.getModuleTitleData() != null) {
            for (TOptionItem optn : data.getModuleTitleData()) {
                if (Objects.equals(optn.getOptnId(), "BTN_SEARCH")) {
                    continue;
                }
                optn.setReactPrefix(prefix);
                optionButton.add(optn);
            }
        }

        titleBar.setVisibility(VISIBLE);
        titleBar.setBridgeCallback(bridgeCallback);
        titleBar.addCallback(listener);

        // Runs before the buttons are applied so the keyin box captures the same filtered list,
        // which openSearchHomeWithModule forwards to the search home.
        setSearchQuery(keyword, data, optionButton);
        titleBar.setTitle(ctgTitle);
        // When no button remains, because the title data is null, empty or held only BTN_SEARCH,
        // the module defaults for this id and GNB flag are used instead.
        if (!optionButton.isEmpty()) {
            titleBar.setServerBasedButtons(optionButton);
        } else {
            titleBar.setServerBasedButtons(ModuleButtonDefaults.getDefaultModuleButtonOptionList(data.getId(), data.getUseGnb()));
        }
    }

    /**
     * Appends a fixed header suffix; for example "M1" becomes "M1_검색결과|헤더".
     */
    public final String buildTrackingKey(String trackingKey) {
        return trackingKey + "_검색결과|헤더";
    }

    /**
     * 검색창 처리
     */
    public final void bindKeyinSearch(@Nullable String moduleKeyword, ModuleData.Search data, ArrayList<TOptionItem> list) {
        // Hides the special-store query text so the keyin box is the only search entry shown. Its
        // click lambda captures the arguments at bind time, and rebinding replaces them.
        specialQueryLayout.setVisibility(GONE);

        keyinLayout.setVisibility(VISIBLE);
        keyinLayout.setOnClickListener(v -> openSearchHomeWithModule(moduleKeyword, data, list, v));
        keyinText.setText(moduleKeyword);
    }

    /**
     * The search-home screen is flagged as opened from a result screen when the top fragment's tag
     * contains SearchResultFragment's simple name. The bundle carries the bridge's display mall as
     * JSON under both mall keys, and the log is sent under trackingName. A fresh ModuleData.Search
     * is built with type 2, with a null name or autocomplete URL replaced by "", and with the
     * default buttons when the option list is empty.
     */
    private void openSearchHomeWithModule(String keyword, ModuleData.Search data, ArrayList<TOptionItem> optionButton, View v) {
        FragmentActivity context = SsgApplication.sActivityContext;
        Fragment topFragment = FragmentStack.getTopFragment(context);

        Boolean isResultTop = topFragment.getTag().contains(SearchResultFragment.class.getSimpleName());

        Bundle arg = new Bundle();
        arg.putString("selectedMall", DisplayMall.toJson(fragmentBridgeCallback.getDisplayMall()));
        arg.putString("displayMall", DisplayMall.toJson(fragmentBridgeCallback.getDisplayMall()));
        arg.putString("keyword", keyword);
        arg.putBoolean("from_outside", false);
        arg.putBoolean("isResultTop", isResultTop);
        arg.putString("fragmentName", topFragment.getTag());
        ReactingLogger.sendReacting(trackingName, "헤더", "검색창");
        FragmentStack.addScreen(context, SearchHomeFragment.Companion.newInstance(arg, new ModuleData.Search(
                2,
                data.getId(),
                data.getName() == null ? "" : data.getName(),
                keyword,
                optionButton.isEmpty() ? ModuleButtonDefaults.getDefaultModuleButtonOptionList(data.getId(), data.getUseGnb()) : optionButton,
                data.getAutoCompleteUrl() == null ? "" : data.getAutoCompleteUrl(),
                data.getUseGnb()
        )));

    }

    /**
     * Delegates unchanged to bindKeyinQuery; setSpecialMainCtg uses it for the pageType 5 store.
     */
    public final void bindKeyinTitle(String moduleKeyword, String trackingStr, ModuleData.Search data) {
        bindKeyinQuery(moduleKeyword, trackingStr, data);
    }

    /**
     * 블라썸관 검색창 처리
     * @param moduleKeyword 검색창에 표시할 키워드
     */
    public final void bindKeyinQuery(@Nullable String moduleKeyword, String trackingStr, ModuleData.Search data) {
        // Differs from bindKeyinSearch only in the click target: openSearchHomeFragment, which
        // logs under the given tracking string and forwards data as is.
        specialQueryLayout.setVisibility(GONE);

        keyinLayout.setVisibility(VISIBLE);
        keyinLayout.setOnClickListener(v -> openSearchHomeFragment(moduleKeyword, trackingStr, data, v));
        keyinText.setText(moduleKeyword);
    }

    /**
     * 검색창 클릭시 검색 홈 화면 오픈
     *
     * @param moduleKeyword 검색 홈에 전달할 키워드
     */
    private void openSearchHomeFragment(String moduleKeyword, String trackingStr, ModuleData.Search data, View v) {
        // Builds the same bundle as openSearchHomeWithModule, but logs under trackingStr rather
        // than trackingName and passes the caller's ModuleData.Search object unchanged instead of
        // a rebuilt copy.
        FragmentActivity context = SsgApplication.sActivityContext;
        Fragment topFragment = FragmentStack.getTopFragment(context);

        Boolean isResultTop = topFragment.getTag().contains(SearchResultFragment.class.getSimpleName());

        Bundle arg = new Bundle();
        arg.putString("selectedMall", DisplayMall.toJson(fragmentBridgeCallback.getDisplayMall()));
        arg.putString("displayMall", DisplayMall.toJson(fragmentBridgeCallback.getDisplayMall()));
        arg.putString("keyword", moduleKeyword);
        arg.putBoolean("from_outside", false);
        arg.putBoolean("isResultTop", isResultTop);
        arg.putString("fragmentName", topFragment.getTag());
        ReactingLogger.sendReacting(trackingStr, "헤더", "검색창");
        FragmentStack.addScreen(context, SearchHomeFragment.Companion.newInstance(arg,
                data));

    }

    public void setBannerClickListener(BannerClickListener listener) {
        this.bannerClickListener = listener;
    }

    /**
     * Slot 0 gets the first banner and slot 1 the second; a missing entry is passed as null, which
     * hides that slot, and entries past the second are ignored. For example, a one-item list can
     * show topBanner and always hides topBannerSecond.
     */
    public void setBanners(List<SearchBannerList> banners, boolean sendTracking, String reactDivCode) {
        int size = banners == null ? 0 : banners.size();
        if (topBanner.getVisibility() == VISIBLE) return;
        bindBanner(size >= 1 ? banners.get(0) : null, topBanner, sendTracking, 0, reactDivCode);
        bindBanner(size >= 2 ? banners.get(1) : null, topBannerSecond, sendTracking, 1, reactDivCode);
    }

    public final void bindBanner(SearchBannerList banner, ImageView bannerView, boolean sendTracking, int bannerIndex, String reactDivCode) {
        // Once topBanner is visible, binding topBanner again returns without touching it, and
        // setBanners returns before either slot, so a repeated call keeps the existing binding.
        if (bannerView == topBanner && topBanner.getVisibility() == VISIBLE) return;

        // A banner counts only when its image file name is non-null and non-empty; otherwise the
        // slot is hidden and nothing else is bound. In that case the ad label keeps whatever state
        // it had.
        boolean hasImage = banner != null && banner.getImgFileNm() != null && !banner.getImgFileNm().isEmpty();
        bannerView.setVisibility(hasImage ? VISIBLE : GONE);

        if (hasImage) {
            // The ad label belongs to slot 0 only: it is shown when both the bid id and the
            // account id are non-empty and hidden otherwise. Slot 1 never changes it.
            if (!TextUtils.isEmpty(banner.getAdvertBidId()) && !TextUtils.isEmpty(banner.getAdvertAcctId()) && bannerIndex == 0) {
                bannerAdvertiseButton.setVisibility(VISIBLE);
                bannerAdvertiseButton.setData(getContext().getString(R.string.search_result_banner_advertise_singleline));
            } else if (bannerIndex == 0) {
                bannerAdvertiseButton.setVisibility(GONE);
            }
            // The impression call runs on every bind that has an image whenever sendTracking is
            // true.
            if (sendTracking)
                AdTracker.sendBannerAdvertiseTracking(banner);

            AccessibilityChecker.setContentDescription(bannerView, banner.getBanrRplcTextNm());

            ImageLoader.loadImage(new LoadTag(getClass(), "SearchResultTopBanner"), 200, bannerView, banner.getImgFileNm());

            // The handler captures this banner, its slot index and reactDivCode, but reads
            // keyword, trackingName and fromOutside at click time. It sends the ad click and a
            // reacting log whose unit index is the slot, and then forwards the banner.
            bannerView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (bannerClickListener != null) {
                        AdTracker.click(banner, "", MallManager.getTopDisplayMall());

                        ReactingLogData.ReactingUnitBuilder bannerLogData = new ReactingLogData.ReactingUnitBuilder("banr", banner.id, null);
                        bannerLogData.setUnit_inx(String.valueOf(bannerIndex));
                        bannerLogData.setAdvertise(banner);

                        ReactingLogger.sendReacting("t00001", ReactingBuilders.createBuilder(fragmentBridgeCallback, "00001_000000007", SearchEventSection.SRCHWD, keyword, bannerLogData)
                                        .setSrchRsvDivCd(reactDivCode)
                                        .setSiteNo(fragmentBridgeCallback.getDisplayMall().getSiteNo())
                                        .setTareaCdOld(new AreaCode(trackingName, ProductBaseItemHelper.getReactingDepth2("상단_배너", fromOutside)))
                                        .get(),
                                "배너_클릭", banner.getBanrRplcTextNm());
                        bannerClickListener.onBannerClicked(banner);
                    }
                }
            });
        }
    }

    public interface BannerClickListener {
        void onBannerClicked(SearchBannerList banner);
    }

    /**
     * A null or empty list hides the row but leaves the old children in keywordLayout. Otherwise
     * the row is cleared and rebuilt, and each keyword sends an impression log carrying its index
     * as soon as it is bound.
     */
    public void setKeyword(List<String> keywords, String reactDivCode) {
        boolean hasKeyword = keywords != null && keywords.size() > 0;
        keywordScrollView.setVisibility(hasKeyword ? VISIBLE : GONE);
        keywordScrollLayout.setVisibility(hasKeyword ? VISIBLE : GONE);
        if (hasKeyword) {
            // 키워드를 추가한다.
            if (keywordLayout.getChildCount() > 0)
                keywordLayout.removeAllViews();

            for (int idx = 0; idx < keywords.size(); idx++) {
                String k = keywords.get(idx);
                int kType = KEYWORD_TYPE_MIDDLE;
                // idx 0 takes precedence over the last-index check. Three keywords become FIRST,
                // MIDDLE and LAST, two become FIRST and LAST, and a single keyword is FIRST only.
                if (idx == 0) {
                    kType = KEYWORD_TYPE_FIRST;
                } else if (idx == keywords.size() - 1) {
                    kType = KEYWORD_TYPE_LAST;
                }
                addKeywordView(
                        k,
                        kType,
                        keywords.size(),
                        idx,
                        reactDivCode
                );

                ReactingLogger.sendReacting("t10000", ReactingBuilders.createBuilder(fragmentBridgeCallback, "00001_000000012", SearchEventSection.SRCHWD, keyword, new ReactingLogData.ReactingUnitBuilder("srchwd", k, null).setUnitIndex(idx))
                        .setSiteNo(fragmentBridgeCallback.getDisplayMall().getSiteNo())
                        .setSrchRsvDivCd(reactDivCode)
                        .get());
            }
        }

    }

    /**
     * Adds a comma after every keyword except the last, or the only one when totalCount is 1. The
     * first view gets a 6dp left margin and the last a 6dp right margin. For example, a lone
     * keyword shows "a" with only the left margin, because its type is FIRST.
     */
    public final void addKeywordView(String keyword, int type, int totalCount, int index, String reactDivCode) {
        SearchResultKeywordTextView textView = new SearchResultKeywordTextView(SsgApplication.sActivityContext);

        if (totalCount == 1 || type == KEYWORD_TYPE_LAST) {
            textView.setText(keyword);
        } else {
            textView.setText(keyword + ",");
        }
        textView.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                if (keywordChangeListener != null) {
                    // Two logs per click: a plain one under trackingName, and a "t00001" log whose
                    // search word is the outer screen keyword and whose unit is the clicked
                    // keyword with its index.
                    ReactingLogger.sendReacting(trackingName, ProductBaseItemHelper.getReactingDepth2("연관검색어", fromOutside), "키워드_클릭", keyword);
                    ReactingLogger.sendReacting("t00001", ReactingBuilders.createBuilder(fragmentBridgeCallback, "00001_000000012", SearchEventSection.SRCHWD, SearchResultTopLayout.this.keyword, new ReactingLogData.ReactingUnitBuilder("srchwd", keyword, null).setUnitIndex(index))
                                    .setSiteNo(fragmentBridgeCallback.getDisplayMall().getSiteNo())
                                    .setSrchRsvDivCd(reactDivCode)
                                    .setTareaCdOld(new AreaCode(trackingName, ProductBaseItemHelper.getReactingDepth2("연관검색어", fromOutside)))
                                    .get(),
                            "키워드_클릭", keyword);

                    // The displayed text is read back and its commas are removed, so "shoes," is
                    // forwarded as "shoes".
                    String clickedKeyword = textView.getKeywordView().getText().toString();
                    if (!TextUtils.isEmpty(clickedKeyword)) {
                        clickedKeyword = clickedKeyword.replace(",", "");
                    }
                    keywordChangeListener.onKeywordChanged(textView.getKeywordView(), clickedKeyword);
                }
            }
        });

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(DisplayUtils.dpToPx(SsgApplication.getContext(), type == KEYWORD_TYPE_FIRST ? 6 : 0), 0, DisplayUtils.dpToPx(SsgApplication.getContext(), type == KEYWORD_TYPE_LAST ? 6 : 0), 0);
        keywordLayout.addView(textView, params);
    }

    public void setKeywordChangeListener(KeywordChangeListener listener) {
        this.keywordChangeListener = listener;
    }

    /**
     * The recommend and replace notices exclude each other: showing one hides the other. The
     * KeywordTag is stored as the view tag so onClick can recover it.
     */
    public void setRecommendKeywordView(KeywordTag kTag) {
        recommendInfoLayout.setVisibility(VISIBLE);
        replaceInfoLayout.setVisibility(GONE);
        recommendText.setText(StringUtils2.fromHtml(getContext().getString(R.string.search_top_recommend_title, kTag.getQuery())));
        recommendText.setTag(kTag);
    }

    /**
     * Shows both the original query and the suggested keyword; the tag carries the KeywordTag for
     * onClick.
     */
    public void setReplaceKeywordView(KeywordTag kTag) {
        replaceInfoLayout.setVisibility(VISIBLE);
        recommendInfoLayout.setVisibility(GONE);
        queryText.setText(StringUtils2.fromHtml(getContext().getString(R.string.search_top_replace_query_title, kTag.getQuery())));
        replaceText.setText(StringUtils2.fromHtml(getContext().getString(R.string.search_top_replace_title, kTag.getRecommendKeyword())));
        replaceText.setTag(kTag);
    }

    @Override
    public void onScrollAnimFinished() {

    }

    @Override
    public void onClick(View v) {
        // 추천 키워드, 교정 키워드에 대한 클릭이벤트 처리
        if ((v.getId() == ViewIds.tv_recommend || v.getId() == ViewIds.tv_replace)
                && keywordChangeListener != null
                && v.getTag() instanceof KeywordTag
                && v instanceof TextView) {

            TextView textView = (TextView) v;
            KeywordTag kTag = (KeywordTag) v.getTag();
            // Each text forwards the keyword it displays: the recommend text, built from getQuery,
            // forwards getQuery, and the replace text, built from getRecommendKeyword, forwards
            // that. q is the other keyword, and it is the one sent to analytics.
            String q = v.getId() == ViewIds.tv_recommend ? kTag.getRecommendKeyword() : kTag.getQuery();
            String recommend = v.getId() == ViewIds.tv_recommend ? kTag.getQuery() : kTag.getRecommendKeyword();

            // 트레킹
            AnalyticsLogger.send(
                    kTag.getReactingDepth1(),
                    new SearchParam.SearchParamBuilder().setQuery(q).toParam());

            ReactingLogger.sendReacting("t00001", ReactingBuilders.createBuilder(fragmentBridgeCallback, "00001_000000013", SearchEventSection.SRCHWD, keyword, new ReactingLogData.ReactingUnitBuilder("srchwd", recommend, null).setUnitText(new UnitTextInfo("text", kTag.getTypoType())))
                            .setSiteNo(fragmentBridgeCallback.getDisplayMall().getSiteNo())
                            .setTareaCdOld(new AreaCode(kTag.getReactingDepth1()))
                            .setSrchRsvDivCd(kTag.getReactDivCd())
                            .get());

            // The tag's typo flag chooses between onOriginalKeyword and onKeywordChanged, and both
            // receive the forwarded keyword.
            if (kTag.isTypoError()) {
                keywordChangeListener.onOriginalKeyword(textView, recommend);
            } else {
                keywordChangeListener.onKeywordChanged(textView, recommend);
            }
        }
    }

    /**
     * The two texts are updated on every call, but the adapter and items are set only while the
     * tab has no adapter, so later calls keep the first list.
     */
    public void setGiftData(ArrayList<ListItem> list, String mainText1, String mainText2, GiftListener giftListener) {
        giftLayout.setVisibility(View.VISIBLE);
        this.mainText1.setText(mainText1);
        this.mainText2.setText(mainText2);
        if (giftTab.getAdapter() == null) {
            giftTab.setAdapter(new SearchResultGIftTabLayout.GiftTabAdapter(giftListener));
            giftTab.setItems(list);
        }
    }

    public void setStarfieldCount(int count) {
        // Zero or a negative count hides the badge; a positive count is shown as decimal text, so
        // 3 shows "3".
        if (count <= 0) {
            starfieldLayout.setVisibility(GONE);
        } else {
            starfieldLayout.setVisibility(VISIBLE);
            TextView txtCount = starfieldLayout.findViewById(ViewIds.txt_starfield_cnt);
            txtCount.setText(count + "");
        }

    }

}
