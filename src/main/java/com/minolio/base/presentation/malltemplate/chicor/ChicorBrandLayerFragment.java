/*
 * Shows a full-screen brand layer with a search box and two pager tabs: popular brands at position
 * 0 and brands by initial at position 1. BrandPagerAdapter supplies the pages, which refreshTab
 * treats as ChicorBrandLayerInnerFragment instances. This fragment is the presenter's view. The
 * presenter is created in onViewCreated and told to load in onActivityCreated; it fills
 * popularData and initialData through the add methods and then calls updateView to refresh every
 * page. A search copies matching initialData items into searchData and sets isSearch, and while it
 * is set getInitialData returns the filtered list. Choosing a brand loads its URL in the web view
 * and removes this layer.
 */
package com.minolio.base.presentation.malltemplate.chicor;

import android.animation.AnimatorSet;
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.environs.SsgApplication;
import com.minolio.base.data.entity.outlet.OutletBrandList;
import com.minolio.base.presentation.BaseFragment;
import com.minolio.base.presentation.common.keyboard.SsgEditText;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

import unnamed.AccessibilityUtils;
import unnamed.AnimationHost;
import unnamed.AnimationMutex;
import unnamed.BrandLayerPresenter;
import unnamed.BrandLayerPresenterImpl;
import unnamed.BrandLayerView;
import unnamed.BrandPagerAdapter;
import unnamed.AlertDialogBuilder;
import com.melvetix.data.DisplayMall;
import unnamed.FragmentUtils;
import kr.co.minolio.R;
import unnamed.KeyboardDetector;
import unnamed.ListItem;
import unnamed.WebViewManager;

public class ChicorBrandLayerFragment extends BaseFragment implements View.OnClickListener,
        TextView.OnEditorActionListener, BrandLayerView, AnimationHost {


    /**
     * Created in onAttach and started from a task posted in onCreate. It is paused and resumed
     * with the fragment and stopped in onDestroyView, and searchEdit also uses it to track the
     * keyboard.
     */
    public KeyboardDetector keyboardDetector;
    /**
     * Set to true only after a search that matches at least one brand. It is cleared whenever the
     * box becomes empty, when the clear icon is tapped, and after an empty or unmatched search.
     */
    public boolean isSearch = false;

    public BrandLayerPresenter presenter;
    public ArrayList<ListItem> popularData = new ArrayList<>();
    public ArrayList<ListItem> initialData = new ArrayList<>();
    /**
     * Rebuilt on each non-empty search and holds the same ListItem objects that are in
     * initialData.
     */
    public ArrayList<ListItem> searchData = new ArrayList<>();

    public BrandPagerAdapter adapter;
    public SsgEditText searchEdit;
    public ImageView closeIcon;
    public ImageView searchIcon;
    public ImageView clearIcon;

    public TabLayout tabLayout;
    public ViewPager viewPager;
    public ConstraintLayout rootLayout;

    @Override
    public boolean isRemoveAsGroup() {
        return true;
    }

    /**
     * The bundle carries the mall, and getDisplayMall later reads it back for the presenter and
     * the pager adapter.
     */
    public static ChicorBrandLayerFragment newInstance(DisplayMall mall) {
        Bundle args = BaseFragment.createBundle(mall);

        ChicorBrandLayerFragment fragment = new ChicorBrandLayerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        keyboardDetector = new KeyboardDetector(getActivity(), this);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The presenter must exist before onActivityCreated, which runs after this and calls
        // loadData on it.
        presenter = new BrandLayerPresenterImpl<>(this, getDisplayMall());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Posting to a Handler on the current looper delays the start until after onCreate
        // returns. keyboardDetector already exists by then, because onAttach runs before onCreate.
        new Handler().post(this::startKeyboardDetector);
    }

    private void startKeyboardDetector() {
        keyboardDetector.start();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        presenter.loadData();
    }

    @Override
    public void onDestroyView() {
        // The detector is stopped before the base class tears the view down.
        keyboardDetector.stop();
        super.onDestroyView();
    }

    @Override
    public void onCreateEnterAnimation(@NotNull AnimationMutex spec) {

    }

    @Nullable
    @Override
    public AnimatorSet onCreateExitAnimation() {
        return null;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.layout_chicor_brand_layer_popup, container, false);
        initView(contentView);
        return contentView;
    }

    /**
     * Used as the OK-button callback of the dialog in showMessage; which is ignored.
     */
    public static void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    public final void initView(View view) {
        rootLayout = view.findViewById(R.id.ly_root);
        searchEdit = view.findViewById(R.id.et_search);
        closeIcon = view.findViewById(R.id.iv_close);
        searchIcon = view.findViewById(R.id.iv_search);
        clearIcon = view.findViewById(R.id.iv_clear_all);
        tabLayout = view.findViewById(R.id.tl_type);
        viewPager = view.findViewById(R.id.vp_type);

        // Setting any listener, even null, makes the root clickable, so taps on empty parts of the
        // layer are consumed here.
        rootLayout.setOnClickListener(null); // intercept touch

        searchEdit.clearFocus();
        searchEdit.setKeyboardDetector(keyboardDetector);
        // Runs before the text watcher is attached, so the layer starts with the search icon
        // shown, the clear icon hidden and isSearch false.
        setSearchMode(true);
        searchEdit.setOnEditorActionListener(this);
        searchEdit.setOnClickListener(this);
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // An empty box switches back to search mode and clears isSearch, and any text
                // shows the clear icon instead. For example, typing "a" hides the search icon, and
                // deleting it shows the icon again.
                setSearchMode(TextUtils.isEmpty(s));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        closeIcon.setOnClickListener(this);
        AccessibilityUtils.setContentDescription(closeIcon, R.string.close);

        searchIcon.setOnClickListener(this);
        AccessibilityUtils.setContentDescription(searchIcon, R.string.gnb_rplc_search);

        clearIcon.setOnClickListener(this);
        AccessibilityUtils.setContentDescription(clearIcon, R.string.remove_frequent_keyword);

        // tab view
        setupTabs();

        // pager view
        setupPager();

    }

    /**
     * Position 0 is the popular tab and position 1 is the initial tab, matching the page indexes
     * used by refreshTab and search. Both tabs share one custom layout, and their labels are found
     * through getTabText.
     */
    public final void setupTabs() {
        TabLayout.Tab tabPopular = tabLayout.newTab();
        TabLayout.Tab tabInitial = tabLayout.newTab();

        // set custom view
        tabPopular.setCustomView(R.layout.list_item_chicor_brand_layer_tab);
        tabInitial.setCustomView(R.layout.list_item_chicor_brand_layer_tab);

        TextView tabPopTxt = getTabText(tabPopular);
        tabPopTxt.setText(R.string.outlet_brand_layer_type_popular);

        // The tab is selected here, before the listener below is attached, so this first selection
        // does not run onTabSelected.
        tabLayout.addTab(tabPopular, true);
        TextView tabInitTxt = getTabText(tabInitial);
        tabInitTxt.setText(R.string.outlet_brand_layer_type_initial);
        tabLayout.addTab(tabInitial);

        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                TextView tabText = getTabText(tab);
                tabText.setTypeface(null, Typeface.BOLD);
                // Tab taps move the pager, and pager swipes select the tab through the listener
                // added in setupPager. The second call lands on the page that is already current.
                viewPager.setCurrentItem(tab.getPosition());
                // Redraws the page on selection so it shows the current data, for example the
                // filtered list after a search.
                refreshTab(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                TextView tabText = getTabText(tab);
                tabText.setTypeface(null, Typeface.NORMAL);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    public final void setupPager() {
        // The page count is read from tabLayout, so setupTabs must run first. initView calls it
        // before this, giving two pages.
        adapter = new BrandPagerAdapter(getChildFragmentManager(), tabLayout.getTabCount(), getDisplayMall());
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
    }

    /**
     * enabled means the search box is empty.
     */
    public final void setSearchMode(boolean enabled) {
        if (enabled) {
            clearIcon.setVisibility(View.GONE);
            searchIcon.setVisibility(View.VISIBLE);
            clearSearchActive();
        } else {
            clearIcon.setVisibility(View.VISIBLE);
            searchIcon.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.et_search) {
            searchEdit.showKeyboard();

        } else if (id == R.id.iv_close) {
            layerClose();

        } else if (id == R.id.iv_clear_all) {
            // Emptying the text already triggers the watcher, which calls setSearchMode(true).
            // Page 1 is then redrawn with the full initialData list.
            searchEdit.setText("");
            clearSearchActive();
            refreshTab(1);

        } else if (id == R.id.iv_search) {
            // The search icon is visible only while the box is empty, so this path passes an empty
            // query. Searches with text come through onEditorAction.
            search(searchEdit.getText().toString().trim());

        }
    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            search(textView.getText().toString().trim());
        }
        // Returning false leaves the editor's default handling of the action in place.
        return false;
    }

    @Override
    public void onPauseFragment() {
        super.onPauseFragment();
        keyboardDetector.pause();
    }

    @Override
    public void onResumeFragment() {
        super.onResumeFragment();
        keyboardDetector.resume();
    }

    /**
     * The arguments are ignored; each page from 0 to adapter.getCount() minus 1 is redrawn.
     */
    @Override
    public void updateView(Object... argument) {
        for (int i = 0; i < adapter.getCount(); i++) {
            refreshTab(i);
        }
    }

    @Override
    public void addInitialItem(ListItem item) {
        initialData.add(item);
    }

    @Override
    public void addPopularItem(ListItem item) {
        popularData.add(item);
    }

    @Override
    public ArrayList<ListItem> getPopularData() {
        return popularData;
    }

    @Override
    public ArrayList<ListItem> getInitialData() {
        // When isSearch is true, the initial page's list shows only the matches from the last
        // search.
        if (isSearch) return searchData;
        return initialData;
    }

    @Override
    public void addScreen(OutletBrandList brandList) {
        // Opens the chosen brand's linked URL and then removes the layer.
        openUrl(brandList.getLnkdUrl());
        layerClose();
    }

    public void layerClose() {
        if (searchEdit.isKeyboardShown()) {
            searchEdit.hideKeyboard();
        }
        // Removes this fragment from the activity by its own tag.
        FragmentUtils.remove(getActivity(), getTag());
    }

    public final void openUrl(String url) {
        searchEdit.hideKeyboard();
        WebViewManager.get().loadUrl(url);
    }

    public final TextView getTabText(TabLayout.Tab tab) {
        return tab.getCustomView().findViewById(R.id.tv_tab);
    }

    /**
     * pos must be a valid page index, 0 or 1. The adapter's item at that index is cast to the
     * inner fragment type.
     */
    public final void refreshTab(int pos) {
        ChicorBrandLayerInnerFragment currentTabFragment = (ChicorBrandLayerInnerFragment) adapter.getItem(pos);
        currentTabFragment.notifyDataSetChanged();
    }

    /**
     * Example: with input "Ab" the query becomes "ab". Brands named "ABC" and "Cab" match, so
     * searchData holds 2 items, isSearch is set and page 1 is shown. If nothing matches, isSearch
     * is cleared, page 1 shows the full list again and a failure message appears. searchData is
     * left unchanged in that case.
     */
    public final void search(String query) {
        searchEdit.hideKeyboard();
        String searchQuery = query.toLowerCase();

        // An empty query leaves searchData as it was, refreshes the initial tab and shows a message.
        if (TextUtils.isEmpty(searchQuery)) {
            isSearch = false;
            refreshTab(1);
            showMessage(R.string.outlet_brand_layer_search_empty);
            return;
        }

        searchData.clear();
        int searchCount = 0;
        for (ListItem ls : initialData) {
            // Only view type 1 items are tested, and their payload is cast to OutletBrandList.
            // Items of other types never appear in the results.
            if (ls.getViewType() == 1) {
                if (((OutletBrandList) ls.getItem()).getBrandNm()
                        .toLowerCase().contains(searchQuery)) {
                    searchData.add(ls);
                    ++searchCount;
                }
            }
        }

        if (searchCount > 0) {
            isSearch = true;
            // false switches to page 1 without the scroll animation.
            viewPager.setCurrentItem(1, false);
            refreshTab(1);
        } else {
            isSearch = false;
            refreshTab(1);
            showMessage(R.string.chicor_brand_layer_search_fail);
        }
    }

    public final void showMessage(@StringRes int msgId) {
        // The dialog is built on the context held in the application's static field, not on this
        // fragment's own context.
        Dialog d = new AlertDialogBuilder(SsgApplication.sActivityContext)
                .setMessage(msgId)
                .setPositiveButton(R.string.ok, (dialog, which) ->
                        dismissDialog(dialog, which)
                )
                .create();
        // Keeps the soft keyboard hidden while the dialog shows, in line with search, which hides
        // the keyboard first.
        d.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        d.show();
    }

    public final void clearSearchActive(){
        isSearch = false;
    }
}
