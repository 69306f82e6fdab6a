/*
 * Casamia attribute-shop list fragment with sticky category tabs and endless scrolling. onCreate
 * derives attrCode from menuKey, onCreateContentView builds the presenter with that code once the
 * recycler model exists, and onViewCreated routes pull-to-refresh and auto-load-more to the
 * presenter. Category clicks from the adapter and sticky tab selections reload data through the
 * presenter and send analytics, labelled with the shop name that setShopName stores. Item
 * more-clicks are stored on a Handler and replayed on its queue, where they are dropped if the
 * fragment is no longer attached.
 */
package com.minolio.base.presentation.malltemplate.casamia;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.minolio.base.data.entity.DispCtgList;
import com.minolio.base.data.entity.casamia.CasamiaAttrShopWithCategory;
import com.minolio.base.presentation.AbstractMallBottomEndlessListFragment;
import com.minolio.feature.nontemplate.trip.abcmm.unit.tab.wheel.legacy.CenterScrollableRecyclerView;
import com.minolio.base.presentation.malltemplate.casamia.presenter.CasamiaAttrShopPresenter;
import com.minolio.base.presentation.malltemplate.casamia.view.CasamiaSwipeTabLayout;

import unnamed.AnalyticsTracker;
import unnamed.AttrShopAdapter;
import unnamed.CasamiaAttrShopView;
import unnamed.BaseItem;
import unnamed.ClickGuard;
import unnamed.RecyclerAdapter;
import unnamed.ListPage;
import unnamed.ListPresenter;
import unnamed.MallListPage;
import unnamed.MoreClickListener;
import unnamed.OptionReacting;
import unnamed.TabItem;

public class CasamiaAttrShopFragment extends AbstractMallBottomEndlessListFragment
        implements CasamiaAttrShopView, MoreClickListener {

    /**
     * Null until onCreateContentView, which is why the more-click path checks it.
     */
    public CasamiaAttrShopPresenter presenter;
    /**
     * Set only when getAdapter runs, so refreshItems guards against null.
     */
    public AttrShopAdapter adapter;
    /**
     * Filled in by setShopName; until then the %s in the analytics and more-data labels formats as
     * "null".
     */
    public String shopName;
    public String attrCode;

    public MoreDataHandler moreDataHandler;
    public static final int MSG_MORE_SELECT = 0x0001;

    /**
     * Static accessor that the inner handler uses to read the outer fragment's current presenter.
     */
    public static CasamiaAttrShopPresenter presenterOf(CasamiaAttrShopFragment fragment) {
        return fragment.presenter;
    }

    @Override
    public RecyclerAdapter getAdapter() {
        // Each call builds a new adapter and replaces the field; category clicks go to
        // onCategoryClick and more-clicks come back to this fragment.
        adapter = new AttrShopAdapter(getContext(), getDisplayMall(), (view, position, tabItem) -> onCategoryClick(view, position, tabItem), this);
        return adapter;
    }

    @Override
    public ListPresenter getPresenter() {
        return presenter;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        moreDataHandler = new MoreDataHandler();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both replace calls remove every occurrence, not just a prefix: a menuKey of
        // "attr_7011123" becomes "7011123" and then "123". menuKey must be non-null when this
        // runs.
        attrCode = menuKey.replace("attr_", "");
        attrCode = attrCode.replace("7011", "");
    }

    @Override
    public View onCreateContentView(LayoutInflater inflater,
                                    ViewGroup container, Bundle savedInstanceState) {

        View view = super.onCreateContentView(inflater, container, savedInstanceState);

        // Must follow super.onCreateContentView, because the recycler model is read from
        // recyclerController, and it uses the attrCode set in onCreate.
        presenter = new CasamiaAttrShopPresenter(this, recyclerController.getModel(), this, attrCode);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Registered after the view exists; both callbacks rely on the presenter built in
        // onCreateContentView.
        recyclerController.supportPullToRefresh(this::refreshItems);
        recyclerController.supportAutoMoreData(this::loadMoreItems);
    }

    @Override
    public void loadData() {
        presenter.loadData();
    }

    private void onCategoryClick(View view, int tabIndex, TabItem tabItem) {
        presenter.onClickMainCtg(tabIndex);

        AnalyticsTracker.sendCategoryClickInFilter(
                String.format("속성_%s|네비게이션|", shopName),
                "대",
                tabItem.getTabItemId(),
                tabItem.getTabItemNm());
    }

    @Override
    public void onTabSelected(View tabItemView, int position, TabItem tabItem) {
        super.onTabSelected(tabItemView, position, tabItem);

        scrollToItem(11);
        presenter.loadDataSelectTab(position);

        // Assumes every sticky tab item is a DispCtgList; any other TabItem throws
        // ClassCastException here.
        DispCtgList ctg = (DispCtgList) tabItem;
        AnalyticsTracker.sendCategoryClickInFilter(
                ctg.getReactingDepth1(),
                "중",
                tabItem.getTabItemId(),
                tabItem.getTabItemNm());
    }

    private void refreshItems() {
        if (adapter != null) {
            adapter.refresh();
        }
        presenter.refreshData();
    }

    private void loadMoreItems() {
        presenter.moreData(String.format("속성_%s|상품_목록|", shopName));
    }

    @Override
    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    @Override
    public ListPage createStickyAdapter(int tableNo) {
        return new MallListPage(false, this, getDisplayMall());
    }

    @Override
    public CenterScrollableRecyclerView createStickyTabView(int tableNo) {
        return new CasamiaSwipeTabLayout(getActivity());
    }

    @Override
    public void onItemMoreClick(BaseItem item, int position, int column, int childPosition, OptionReacting detail) {
        // Clicks that arrive before attach or before the presenter exists are ignored.
        if (item == null || presenter == null || moreDataHandler == null) {
            return;
        }
        if (ClickGuard.checkDoubleClick()) {
            return;
        }

        // The handler holds one set of arguments, so a second click stored before the first
        // message is handled overwrites it, and both messages then act on the latest item. The
        // cast requires a CasamiaItemUnit.
        moreDataHandler.setMoreData((CasamiaAttrShopWithCategory.CasamiaItemUnit) item, position, column, childPosition, detail);
        // Defers onItemMore to a later turn of the looper that the handler was created on in
        // onAttach.
        moreDataHandler.sendEmptyMessage(MSG_MORE_SELECT);
    }

    // Runs the item-more action through the message queue once the fragment is still attached.
    public class MoreDataHandler extends Handler {
        public CasamiaAttrShopWithCategory.CasamiaItemUnit item;
        public int position;
        public int column;
        public int childPosition;
        public OptionReacting detail;

        public void setMoreData(CasamiaAttrShopWithCategory.CasamiaItemUnit item, int position, int column, int childPosition, OptionReacting detail) {
            this.item = item;
            this.position = position;
            this.column = column;
            this.childPosition = childPosition;
            this.detail = detail;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Checked when the message is handled rather than when it is sent, since the fragment
            // can be detached or removed while the message waits.
            if (getActivity() == null || !isAdded() || isRemoving()) {
                return;
            }

            if (presenterOf(CasamiaAttrShopFragment.this) == null) {
                return;
            }
            // Only MSG_MORE_SELECT is acted on; other codes fall through.
            switch (msg.what) {
                case MSG_MORE_SELECT:
                    presenterOf(CasamiaAttrShopFragment.this).onItemMore(item, position, column, childPosition, detail);
                    break;
            }
        }
    }
}
