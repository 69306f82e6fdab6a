/*
 * Shows a brand picker dialog with two tabs, popular and all, each a page in a ViewPager whose tab
 * selection and page swipes are kept in sync. BrandLayerPresenterImpl is created in onViewCreated
 * and loads data in onActivityCreated; it hands rows back through addPopularItem and
 * addInitialItem, and updateView refreshes every page. A search filters initialItems by brand name
 * into searchResults and sets searchActive, so getInitialData returns the matches until the flag
 * is cleared. Picking a brand dismisses the dialog and loads its link. A KeyboardDetector is
 * created on attach, started through a posted task from onCreate, paused and resumed with the
 * fragment, and stopped when the view is destroyed.
 */
package com.minolio.base.presentation.malltemplate.outlet;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.environs.SsgApplication;
import com.minolio.base.data.entity.outlet.OutletBrandList;
import com.minolio.base.presentation.BaseFragment;
import com.minolio.base.presentation.common.keyboard.SsgEditText;
import com.milelia.commonpopup.BaseDialogFragment;

import java.util.ArrayList;

import unnamed.AccessibilityUtils;
import unnamed.AlertDialogBuilder;
import com.melvetix.data.DisplayMall;
import unnamed.DisplayUtils;
import kr.co.minolio.R;
import unnamed.KeyboardDetector;
import unnamed.BrandLayerView;
import unnamed.BrandLayerPresenterImpl;
import unnamed.BrandLayerPresenter;
import unnamed.LayerPagerAdapter;
import unnamed.LayerRefreshable;
import unnamed.ListItem;
import unnamed.WebViewManager;

/**
 * 브랜드 필터링 뷰를 보여주는 레이어 fragment
 */
public class OutletBrandLayerFragment extends BaseDialogFragment
        implements View.OnClickListener, TextView.OnEditorActionListener, BrandLayerView, LayerRefreshable {
    /**
     * Bound in initView from the popup layout.
     */
    public SsgEditText searchEditText;
    public ImageView closeButton, searchButton, clearButton;
    public TabLayout typeTabLayout;
    public ViewPager typeViewPager;
    /**
     * Created in onViewCreated, which runs before onActivityCreated calls loadData on it.
     */
    public BrandLayerPresenter listPresenter;
    public LayerPagerAdapter pagerAdapter;
    /**
     * Created in onAttach so it already exists when initView hands it to the search field.
     */
    public KeyboardDetector keyboardDetector;

    /**
     * Switches getInitialData between searchResults and initialItems; each time the search field
     * becomes empty, updateSearchIcons clears it.
     */
    public boolean searchActive = false; // 검색 결과 표시 여부
    public ArrayList<ListItem> popularItems = new ArrayList<>(); // 인기 아이템
    public ArrayList<ListItem> initialItems = new ArrayList<>(); // 전체 아이템
    /**
     * Emptied and refilled by each non-empty search.
     */
    public ArrayList<ListItem> searchResults = new ArrayList<>(); // 검색 결과

    /**
     * Static forwarders to private-state methods, for use from outside the instance.
     */
    public static void setSearchIconState(OutletBrandLayerFragment fragment, boolean isEmpty) {
        fragment.updateSearchIcons(isEmpty);
    }

    public static TextView getTabTextViewOf(OutletBrandLayerFragment fragment, TabLayout.Tab tab) {
        return fragment.getTabTextView(tab);
    }

    public static ViewPager getTypeViewPager(OutletBrandLayerFragment fragment) {
        return fragment.typeViewPager;
    }

    public static void refreshPageOf(OutletBrandLayerFragment fragment, int position) {
        fragment.refreshPage(position);
    }

    /**
     * Packs the display mall into the arguments bundle with BaseFragment.createBundle.
     */
    public static OutletBrandLayerFragment newInstance(DisplayMall displayMall) {
        Bundle args = BaseFragment.createBundle(displayMall);
        OutletBrandLayerFragment fragment = new OutletBrandLayerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static void dismissDialog(DialogInterface di, int which) {
        di.dismiss();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        keyboardDetector = new KeyboardDetector(getActivity(), this);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.layout_outlet_brand_layer_popup, container, false);
        initView(rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        listPresenter = new BrandLayerPresenterImpl<>(this, getDisplayMall());
    }

    @Override
    public int getDialogWidth() {
        // Width is the display width minus 50dp, e.g., 1080px at a density of 3.0 gives 1080 - 150
        // = 930.
        return Math.round(DisplayUtils.getDisplayWidth(SsgApplication.getContext()) - DisplayUtils.dpToPx(SsgApplication.getContext(), 50));
    }

    @Override
    public int getDialogHeight() {
        // Height is 73.89% of the display height, e.g., 2000px becomes 1477.8 and rounds to 1478.
        return Math.round(DisplayUtils.getDisplayHeight(SsgApplication.getContext()) * 0.7389f);
    }

    @Override
    public float getDimAmount() {
        return 0.6f;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        listPresenter.loadData();
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        // Clicks are routed by view id.
        if (viewId == R.id.et_search) {
            searchEditText.showKeyboard();
        } else if (viewId == R.id.iv_close) {
            dismiss();
        } else if (viewId == R.id.iv_clear_all) {
            // Emptying the text fires onTextChanged, which already clears the search flag; page 1,
            // the all tab, is refreshed so it shows initialItems again.
            searchEditText.setText("");
            clearSearchFlag();
            refreshPage(1);
        } else if (viewId == R.id.iv_search) {
            performSearch(searchEditText.getText().toString().trim());
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            performSearch(v.getText().toString().trim());
        }
        // Returning false leaves the editor action to its default handling as well.
        return false;
    }

    @Override
    public void onPause() {
        super.onPause();
        keyboardDetector.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        keyboardDetector.resume();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The detector start is posted to the main looper so it runs after onCreate and the rest
        // of the current message have finished.
        new Handler().post(() -> startKeyboardDetector());
    }

    @Override
    public void onDestroyView() {
        // The detector is stopped before the view goes away.
        keyboardDetector.stop();
        super.onDestroyView();
    }

    private void startKeyboardDetector() {
        keyboardDetector.start();
    }

    public final void initView(View rootView) {
        searchEditText = rootView.findViewById(R.id.et_search);
        closeButton = rootView.findViewById(R.id.iv_close);
        searchButton = rootView.findViewById(R.id.iv_search);
        clearButton = rootView.findViewById(R.id.iv_clear_all);
        typeTabLayout = rootView.findViewById(R.id.tl_type);
        typeViewPager = rootView.findViewById(R.id.vp_type);

        searchEditText.clearFocus();
        // The field gets the same detector that the fragment pauses, resumes and stops.
        searchEditText.setKeyboardDetector(keyboardDetector);

        // search UX
        updateSearchIcons(true); // init search view state
        searchEditText.setOnEditorActionListener(this); // keyboard search listener
        searchEditText.setOnClickListener(this);

        // searchEditText change listener(clear button, search button)
        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every edit switches between the clear and search icons; deleting all text clears
                // the search flag without refreshing any page.
                updateSearchIcons(TextUtils.isEmpty(s));
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        closeButton.setOnClickListener(this);
        AccessibilityUtils.setContentDescription(closeButton, R.string.close);
        searchButton.setOnClickListener(this);
        AccessibilityUtils.setContentDescription(searchButton, R.string.gnb_rplc_search);
        clearButton.setOnClickListener(this);
        AccessibilityUtils.setContentDescription(clearButton, R.string.remove_frequent_keyword);

        // setup tab
        setupTabs();

        // setup viewpager like tab
        setupViewPager();
    }

    /**
     * Empty text shows the search icon, hides the clear icon and ends search mode; other text does
     * the reverse.
     */
    public final void updateSearchIcons(boolean isEmpty) {
        // text empty
        // hint 출력
        if (isEmpty) {
            clearButton.setVisibility(View.GONE);
            searchButton.setVisibility(View.VISIBLE);

            // clear search flag
            clearSearchFlag();
        } else {
            clearButton.setVisibility(View.VISIBLE);
            searchButton.setVisibility(View.GONE);
        }
    }

    public final TextView getTabTextView(TabLayout.Tab tab) {
        View customView = tab.getCustomView();
        // Relies on the custom tab view that setupTabs gives both tabs.
        return customView.findViewById(R.id.tv_tab);
    }

    public final void setupTabs() {
        TabLayout.Tab first = typeTabLayout.newTab();
        TabLayout.Tab second = typeTabLayout.newTab();

        // set item layout
        first.setCustomView(R.layout.list_item_outlet_brand_layer_tab);
        second.setCustomView(R.layout.list_item_outlet_brand_layer_tab);

        // first tab
        // update tab title. 인기 브랜드에 대한 text binding
        getTabTextView(first).setText(R.string.outlet_brand_layer_type_popular);
        // The first tab is selected here before any listener is added, so the bold and refresh
        // callbacks do not run for this initial selection.
        typeTabLayout.addTab(first, true);

        // second tab
        // update tab title. 전체 브랜드에 대한 text binding
        getTabTextView(second).setText(R.string.outlet_brand_layer_type_initial);
        typeTabLayout.addTab(second);

        // set tab gravity
        typeTabLayout.setTabGravity(TabLayout.GRAVITY_FILL);

        typeTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                getTabTextView(tab).setTypeface(null, Typeface.BOLD);
                // The page is switched first and then refreshed, so the refresh reaches the newly
                // shown page.
                typeViewPager.setCurrentItem(tab.getPosition());
                refreshPage(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                getTabTextView(tab).setTypeface(null, Typeface.NORMAL);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    public final void setupViewPager() {
        // The page count comes from the tab count, so both tabs get a page.
        pagerAdapter = new LayerPagerAdapter(getChildFragmentManager(), typeTabLayout.getTabCount(), getDisplayMall());
        typeViewPager.setAdapter(pagerAdapter);
        // keep the selected tab in sync with page swipes
        typeViewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(typeTabLayout));
    }

    public final void refreshPage(int position) {
        // Each page is expected to be an OutletBrandLayerInnerFragment.
        OutletBrandLayerInnerFragment curFragment = (OutletBrandLayerInnerFragment) pagerAdapter.getItem(position);
        curFragment.notifyDataSetChanged();
    }

    public final void performSearch(String keyword) {
        searchEditText.hideKeyboard();
        // The keyword and each brand name are both lowercased, so the match ignores case: "nik"
        // finds "Nike".
        String keyword_lc = keyword.toLowerCase();
        if (TextUtils.isEmpty(keyword_lc)) { // 검색어가 없다면, 검색결과 없음을 알려준다.
            clearSearchFlag();
            refreshPage(1);
            showMessageDialog(R.string.outlet_brand_layer_search_empty);
            return;
        }

        // Results are rebuilt on each search, so nothing from the last search remains.
        searchResults.clear();
        int cnt = 0;
        // filtering by search keyword
        for (ListItem item : initialItems) {
            // Only brand rows are cast to brands. Rows of any other type never appear in the
            // results.
            if (item.getViewType() == BrandLayerPresenterImpl.VIEW_TYPE_BRAND) {
                OutletBrandList brand = (OutletBrandList) item.getItem();
                if (brand.getBrandNm().toLowerCase().contains(keyword_lc)) {
                    searchResults.add(item);
                    cnt++;
                }
            }
        }

        // cnt equals the number of rows added to searchResults.
        if (cnt > 0) { // 검색 결과 있음
            searchActive = true;

            // 전체탭으로 넘기기
            typeViewPager.setCurrentItem(1, false); // 탭 선택에서 애니메이션 빼기
            // When the dialog was on page 0, the page change also selects the all tab, whose
            // listener refreshes page 1; this call covers the case where page 1 was already
            // showing.
            refreshPage(1);
        } else { // 검색 결과 없음
            clearSearchFlag();
            refreshPage(1);
            showMessageDialog(R.string.outlet_brand_layer_search_fail);
        }
    }

    public final void showMessageDialog(@StringRes int idx) {
        // The dialog is built on the application's activity context, not on this dialog's context.
        Dialog dialog = new AlertDialogBuilder.Builder(SsgApplication.sActivityContext)
                .setMessage(idx)
                .setPositiveButton(R.string.ok, (di, code) -> {
                    di.dismiss();
                })
                .create();

        // Keeps the soft keyboard hidden when the message dialog opens.
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        dialog.show();
    }

    public final void clearSearchFlag() {
        searchActive = false;
    }

    @Override
    public void updateView(Object... objects) {
        // Refreshes every page the adapter reports, not only the visible one.
        for (int i = 0; i < pagerAdapter.getCount(); i++) {
            refreshPage(i);
        }
    }

    @Override
    public ArrayList<ListItem> getPopularData() {
        return popularItems;
    }

    @Override
    public ArrayList<ListItem> getInitialData() {
        // While a search is active, the all tab gets only the matches.
        if (searchActive) {
            return searchResults;
        }
        return initialItems;
    }

    @Override
    public void addScreen(OutletBrandList item) {
        // The dialog is dismissed first and then the brand's link is loaded.
        dismiss();
        openUrl(item.getLnkdUrl());
    }

    @Override
    public void addPopularItem(ListItem item) {
        popularItems.add(item);
    }

    @Override
    public void addInitialItem(ListItem item) {
        initialItems.add(item);
    }

    public final void openUrl(String lnkdUrl) {
        searchEditText.hideKeyboard();
        WebViewManager.get().loadUrl(lnkdUrl);
    }

    @Override
    public void dismiss() {
        // The keyboard is hidden before the dialog closes, only if it is showing.
        if (searchEditText.isKeyboardShown()) {
            searchEditText.hideKeyboard();
        }

        super.dismiss();
    }
}
