/*
 * Full-screen list of holiday-store categories. newInstance packs its inputs into the arguments,
 * and onCreate unpacks them into the fields through setCtgData. createListView builds the
 * presenter from the category list and hides the GNB, and loadData delegates to that presenter.
 * The close button logs and pops this screen. A category click pops this screen, logs, and opens
 * the special-store sub-screen for that category. Every other HolidayStoreEventListener callback
 * is empty here.
 */
package com.minolio.base.presentation.holiday.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.environs.SsgApplication;
import com.minolio.base.data.entity.specialstore.BestItemData;
import com.minolio.base.data.entity.specialstore.CtgTree;
import com.minolio.base.presentation.AbstractGnbAppbarListFragment;
import com.minolio.base.presentation.BaseFragment;
import com.minolio.base.presentation.holiday.presenter.HolidayStoreCategoryPresenter;

import java.util.ArrayList;

import unnamed.AnalyticsLogger;
import com.melvetix.data.DisplayMall;
import unnamed.FragmentUtils;
import unnamed.HolidayStoreCategoryAdapter;
import unnamed.HolidayStoreEventListener;
import kr.co.minolio.R;
import unnamed.ListItem;
import unnamed.ListPresenter;
import unnamed.MallManager;
import unnamed.RecyclerAdapter;
import unnamed.Scrollable;
import unnamed.SpecialStoreNavigator;

public class HolidayStoreCategoryFragment extends AbstractGnbAppbarListFragment implements HolidayStoreEventListener {

    /**
     * The same keys are written in newInstance and read in onCreate; changing one side alone loses
     * the value.
     */
    private static final String KEY_CTG_LIST = "ctgList";
    private static final String KEY_DISPLAY_NAME = "displayName";
    private static final String KEY_TRACKING_NAME = "trackingName";

    public HolidayStoreCategoryPresenter presenter;

    public ArrayList<CtgTree> ctgList;
    public String displayName;     // 전시명
    /**
     * Starts as an empty string, but setCtgData overwrites it with the argument, which is null
     * when the key is absent.
     */
    public String trackingName = "";

    private void closeScreen(View view) {
        // sendTrackingLog replaces %s with displayName before sending.
        sendTrackingLog("%s_명절매장|전체카테고리_목록|닫기");
        FragmentUtils.back(getActivity());
    }

    /**
     * The display mall, the category list and both names are put in the arguments Bundle, so a
     * fragment the system re-creates gets them back in onCreate.
     */
    public static HolidayStoreCategoryFragment newInstance(DisplayMall displayMall, ArrayList<CtgTree> ctgList, String displayName, String trackingName) {
        HolidayStoreCategoryFragment fragment = new HolidayStoreCategoryFragment();

        Bundle args = BaseFragment.createBundle(displayMall);
        args.putParcelableArrayList(KEY_CTG_LIST, ctgList);
        args.putString(KEY_DISPLAY_NAME, displayName);
        args.putString(KEY_TRACKING_NAME, trackingName);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // getArguments is used without a null check, so the fragment must be created through
        // newInstance or the call throws.
        setCtgData(args.getParcelableArrayList(KEY_CTG_LIST), args.getString(KEY_DISPLAY_NAME), args.getString(KEY_TRACKING_NAME));
    }

    @Nullable
    @Override
    public View createTitleBarView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        View view = inflater.inflate(R.layout.view_holidaystore_category_title, container, false);
        bindCloseButton(view);
        return view;
    }

    @Override
    public View createListView(LayoutInflater inflater, ViewGroup container) {
        // presenter is set only here, so loadData and getPresenter depend on this running first.
        presenter = new HolidayStoreCategoryPresenter(this, listView.getModel(), ctgList, this);
        // The GNB is hidden while this list is shown.
        setGnbVisibility(View.GONE);
        return listView.inflateRecycler(inflater, null);
    }

    @Override
    public RecyclerAdapter getAdapter() {
        // A new adapter is created on each call, with this fragment as its event listener, so
        // category clicks in the list reach onCategoryClick.
        return new HolidayStoreCategoryAdapter(getDisplayMall(), this);
    }

    @Override
    public ListPresenter getPresenter() {
        return presenter;
    }

    @Override
    public Scrollable getScrollable() {
        return null;
    }

    @Override
    public void refreshAfterLogin() {

    }

    public final void bindCloseButton(View view) {
        view.findViewById(R.id.iv_close).setOnClickListener(v -> this.closeScreen(v));
    }

    public final void sendTrackingLog(String reactingDepth1) {
        // Only messages containing %s are formatted; with displayName "Chuseok",
        // "%s_명절매장|전체카테고리_목록|닫기" becomes "Chuseok_명절매장|전체카테고리_목록|닫기".
        if (reactingDepth1.contains("%s")) {
            reactingDepth1 = String.format(reactingDepth1, displayName);
        }
        // trackingName goes in the fifth argument and the finished message in the last.
        AnalyticsLogger.send("", MallManager.getTopDisplayMall().getSiteNo(), "", "", trackingName, "", "", "", reactingDepth1);
    }

    @Override
    public void loadData() {
        presenter.loadData();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onCategoryAllClick(ArrayList<CtgTree> ctgList) {

    }

    @Override
    public void onCategoryClick(CtgTree ctgTree, String reactingDepth3) {

        // This screen is popped before the sub-screen is loaded, and the load uses the
        // application-held activity context rather than getActivity.
        FragmentUtils.back(getActivity());
        sendTrackingLog(reactingDepth3);
        // "명절매장" is passed as a fixed label, with trackingName and displayName from the arguments.
        SpecialStoreNavigator.loadSpecialStoreSubFragment(SsgApplication.sActivityContext, getDisplayMall(), ctgTree.getDispCtgId(), trackingName, displayName, "명절매장", null);
    }

    @Override
    public void onListNotifyDataChanged() {

    }

    @Override
    public void onCtgBestMoreClick(BestItemData bestItemData) {

    }

    @Override
    public void onSmallCategoryTabClick(String reactingDepth2) {

    }

    @Override
    public void onBestItemChange(ArrayList<ListItem> newItem) {

    }

    @Override
    public void onTabItemChange(int selectIndex, ArrayList<ListItem> newItem, String title, String categoryId) {

    }

    @Override
    public void onTabItemSelect(int selectIndex) {

    }

    public void setCtgData(ArrayList<CtgTree> ctgList, String displayName, String trackingName) {
        // In the code shown, this is called only from onCreate, with values that may be null if a
        // key was missing.
        this.displayName = displayName;
        this.trackingName = trackingName;
        this.ctgList = ctgList;
    }
}
