/*
 * Shows a layer of real-time search keywords: a horizontal strip of categories taken from
 * itemList, and a vertical list with a header row and one row per ranked keyword of the selected
 * category. Choosing a category rebuilds the rows through populateList. Choosing a keyword opens
 * its products, using items cached on the RealTimeKeyword when it has them and otherwise asking
 * the presenter. The presenter answers through updateRealTimeItem, which stores the result on the
 * matching keyword so a later tap needs no request. selectedIndex and selectedRank carry the
 * current choice through all of these paths, and newInstance sets them before the view is created
 * because initView reads them.
 */
package com.minolio.base.presentation.malltemplate.common.hotdeal;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.minolio.base.data.entity.ItemList;
import com.minolio.feature.template.data.entity.unit.keyword.CateList;
import com.minolio.base.data.entity.ssg.RealTimeKeyword;
import com.minolio.base.presentation.BaseFragment;
import com.tool.appbar.view.AppBarViewBack;
import com.tool.appbar.view.AppBarViewTop;
import com.tool.loading.CommonProgressImageView;

import java.util.ArrayList;

import unnamed.AlertDialogBuilder2;
import unnamed.AnalyticsTracker;
import unnamed.AppBarEvents;
import unnamed.BridgeCallback;
import unnamed.StringUtils;
import com.melvetix.data.DisplayMall;
import unnamed.FragmentUtils;
import unnamed.HorizontalKeywordAdapter;
import kr.co.minolio.R;
import unnamed.KeywordListAdapter;
import unnamed.ListItem;
import unnamed.Pair2;
import unnamed.RankingChange;
import unnamed.RankingDao;
import unnamed.RealTimeKeywordEvents;
import unnamed.RealTimeKeywordModel;
import unnamed.RealTimeKeywordPresenter;
import unnamed.RealTimeKeywordPresenterImpl;
import unnamed.RealTimeKeywordView;
import unnamed.SpaceItemDecoration;

public class RealTimeKeywordLayerFragment extends BaseFragment implements RealTimeKeywordView {
    public View rootView;
    public RecyclerView horizontalList;
    public LinearLayoutManager horizontalLayoutManager;
    public HorizontalKeywordAdapter horizontalAdapter;
    public RecyclerView keywordList;
    public KeywordListAdapter keywordAdapter;
    public LinearLayoutManager keywordLayoutManager;
    public ImageView closeButton;
    public CommonProgressImageView progressView;
    public AppBarViewTop topAppBar;
    public AppBarViewBack backAppBar;

    public ItemList itemList;

    /**
     * Index into itemList's category list and the bestRankg of the open keyword; both must point
     * at existing entries when populateList or applyCachedItems run.
     */
    public int selectedIndex;
    public String selectedRank;

    public String reactingDepth1;

    public RealTimeKeywordPresenter presenter;

    public BridgeCallback eventListener;

    /**
     * The back action leaves the layer the same way the close button does, and a tap on the top
     * bar rewinds the keyword list.
     */
    public AppBarEvents.Listener appBarListener = new AppBarEvents.Listener() {
        @Override
        public void onAppbarGoBackClick() {
            FragmentUtils.back(getActivity());
        }

        @Override
        public void onAppbarTopClick() {
            keywordLayoutManager.scrollToPosition(0);
        }
    };

    /**
     * 실시간 검색어 리스트
     */
    public RealTimeKeywordEvents.Listener keywordListener = new RealTimeKeywordEvents.Listener() {
        // Switching category resets the rank to "1", so the keyword whose bestRankg is "1" opens
        // next. The list is rewound before it is rebuilt, so no scroll position carries over from
        // the previous category.
        @Override
        public void OnCateClick(int index, CateList cate) {
            selectedIndex = index;
            selectedRank = "1";
            keywordLayoutManager.scrollToPosition(0);
            populateList();
            AnalyticsTracker.sendCategoryClickInFilter(cate.getReactingDepth1(), cate.getId(), cate.getPrimaryReactingTailName());
        }

        @Override
        public void OnLayerKeyWordClick(RealTimeKeyword rt) {
            // The adapter learns the new rank before any products load, so the row shows as
            // selected while a request is running.
            selectedRank = rt.getBestRankg();
            keywordAdapter.setSelectRank(selectedRank);

            // Cached products skip the request; the presenter is reached only on a miss.
            if (applyCachedItems() == false) {
                if (presenter != null) {
                    ((RealTimeKeywordPresenterImpl) presenter).setReqData(rt);
                    presenter.loadData();
                }
            }

            AnalyticsTracker.sendClickEvent(rt);
        }

        @Override
        public void OnScrollMove(int position) {
            // Posted so the check runs after the current layout pass. The list scrolls only when
            // the row is not completely shown: with rows 3 to 7 fully visible, position 9 triggers
            // a scroll and position 5 does not.
            keywordList.post(new Runnable() {
                @Override
                public void run() {
                    int first = keywordLayoutManager.findFirstCompletelyVisibleItemPosition();
                    int last = keywordLayoutManager.findLastCompletelyVisibleItemPosition();
                    if (first > position || position > last) {
                        keywordLayoutManager.postOnAnimation(new Runnable() {
                            @Override
                            public void run() {
                                if (keywordLayoutManager != null) {
                                    keywordLayoutManager.scrollToPosition(position);
                                }
                            }
                        });
                    }
                }
            });
        }
    };

    /**
     * RealTimeKeywordView
     */
    @Override
    public void updateRealTimeItem(ArrayList<ItemList> items, String rank, String keyword) {
        // Every answer is cached, but products are opened only while the answer's rank is still
        // the selected one. A late reply to an earlier tap is therefore stored without replacing
        // what is on screen.
        cacheRealTimeItems(items, rank, keyword);
        if (rank.equals(selectedRank)) {
            keywordAdapter.setOpenProduct(items, rank, keyword);
        }
        hideLoadingView();
    }

    @Override
    public void showDialogNoInventory(String msg) {
        // Returns before building the dialog when the fragment has no activity.
        if (getActivity() == null) {
            return;
        }

        hideLoadingView();

        AlertDialogBuilder2 builder = new AlertDialogBuilder2(getFragmentActivity());
        builder.setMessage(msg)
                .setPositiveButton(R.string.ok, null)
                .show();
    }

    @Override
    public void showLoadingView() {
        progressView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoadingView() {
        progressView.setVisibility(View.GONE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The presenter has to exist before initView, because initView ends in populateList, which
        // may call presenter.loadData.
        presenter = new RealTimeKeywordPresenterImpl(this, getDisplayMall(), new RealTimeKeywordModel());
        rootView = inflater.inflate(R.layout.fragment_ssg_realtime_layer, container, false);
        initView(rootView);
        return rootView;
    }

    @Override
    public void updateView(Object... args) {

    }

    /**
     * Must be called before the view is created: initView scrolls the category strip to
     * selectedIndex and populateList builds its rows from itemList.
     */
    public void setData(ItemList data, int category, String selectedRank, String reactingDepth1) {
        this.itemList = data;
        this.selectedIndex = category;
        this.selectedRank = selectedRank;
        this.reactingDepth1 = reactingDepth1;
    }

    public void setEventListener(BridgeCallback listener) {
        this.eventListener = listener;
    }

    public final void initView(View _view) {

        topAppBar = _view.findViewById(R.id.light_appbar_layout);
        topAppBar.setAppBarEventListener(appBarListener);
        backAppBar = _view.findViewById(R.id.layout_back);
        backAppBar.setAppBarEventListener(appBarListener);

        progressView = _view.findViewById(R.id.progress_loading);
        progressView.setVisibility(View.GONE);

        RelativeLayout layTitle = _view.findViewById(R.id.ly_title);
        layTitle.setOnClickListener(null);

        closeButton = _view.findViewById(R.id.iv_close);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FragmentUtils.back(getActivity());
            }
        });

        horizontalList = _view.findViewById(R.id.horizontal_list);
        horizontalAdapter = new HorizontalKeywordAdapter(getContext());
        horizontalAdapter.setRealTimeKeywordEventListener(keywordListener);

        horizontalLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
        horizontalList.addItemDecoration(new SpaceItemDecoration(5));
        horizontalList.setLayoutManager(horizontalLayoutManager);
        horizontalList.setAdapter(horizontalAdapter);

        keywordList = _view.findViewById(R.id.keyword_list);
        keywordAdapter = new KeywordListAdapter(getContext(), getDisplayMall());
        keywordAdapter.setRealTimeKeywordEventListener(keywordListener);
        // eventListener is handed over here, so setEventListener must run before onCreateView for
        // the adapter to receive it.
        keywordAdapter.setBridgeCallback(eventListener);
        keywordAdapter.setVideoEventListener(getContentHelper());

        keywordLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        horizontalLayoutManager.scrollToPosition(selectedIndex);

        keywordList.setLayoutManager(keywordLayoutManager);
        keywordList.setAdapter(keywordAdapter);
        keywordList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int firstVisibleItemPosition = keywordLayoutManager.findFirstVisibleItemPosition();
                // A first visible position below 1, including -1 when nothing is laid out, hides
                // the top bar and shows the back bar. Past the first row the top bar appears, and
                // the back bar's visibility is left as it is.
                if (firstVisibleItemPosition < 1) {
                    topAppBar.setVisibility(View.GONE);
                    backAppBar.setVisibility(View.VISIBLE);
                } else {
                    topAppBar.setVisibility(View.VISIBLE);
                }
            }
        });

        populateList();
    }

    /**
     * 선택된 카테고리의 키워드 리스트를 채운다.
     */
    public final void populateList() {
        // cates stays an empty list when there is no itemList, so the strip is given an empty list
        // rather than null.
        ArrayList<CateList> cates = new ArrayList<>();
        if (itemList != null) {
            cates = itemList.getCateList();
        }

        horizontalAdapter.setData(cates, 1, selectedIndex);

        keywordAdapter.clearData();
        CateList cate = null;
        ArrayList<ListItem> items = new ArrayList<>();
        RealTimeKeyword selectRealtimeKeyword = null;

        // The rows are rebuilt from scratch: a type 9 header row first, then a type 10 row for
        // each keyword. Each keyword is marked selected when its bestRankg equals selectedRank.
        if ( itemList != null) {
            cate = itemList.getCateList().get(selectedIndex);
            // 키워드 영역
            items.add(new ListItem(9, ""));

            ArrayList<RealTimeKeyword> rtKeywords = cate.getRltimeSrchwdBestList();
            for (RealTimeKeyword rtItem : rtKeywords) {
                rtItem.setSelect(rtItem.getBestRankg().equals(selectedRank));
                // 실시간 급상승 순위 정보 표기
                if (!TextUtils.isEmpty(rtItem.getVrbRankg())) {
                    // vrbRankg becomes a ranking badge: 0 maps to SAME, 9999 to NEW, a positive
                    // number to UP, and a negative one to DOWN with its absolute value, so "-12"
                    // gives "12" with DOWN. A value that does not parse throws inside the try, and
                    // that keyword gets no RankingDao.
                    try {
                        int rankg = Integer.parseInt(rtItem.getVrbRankg());
                        Pair2<String, RankingChange> rankPair = null;
                        if (rankg == 0) {
                            rankPair = new Pair2<>("", RankingChange.SAME);
                        } else if (rankg == 9999) {
                            rankPair = new Pair2<>("", RankingChange.NEW);
                        } else if (rankg > 0) {
                            rankPair = new Pair2<>(StringUtils.toCommaFormat(String.valueOf(rankg)), RankingChange.UP);
                        } else if (rankg < 0) {
                            rankPair = new Pair2<>(StringUtils.toCommaFormat(String.valueOf(Math.abs(rankg))), RankingChange.DOWN);
                        }
                        if (rankPair != null) {
                            RankingDao rankingDao = new RankingDao("", rankPair);
                            rtItem.setRankingDao(rankingDao);
                        }
                    } catch(Exception e) {}
                }
                // 키워드 아이템
                items.add(new ListItem(10, rtItem));

                // If several keywords match selectedRank, the last one is kept; if none match,
                // selectRealtimeKeyword stays null.
                if (rtItem.isSelect()) {
                    selectRealtimeKeyword = rtItem;
                }
            }
        }
        keywordAdapter.setData(items);
        keywordAdapter.setReactingDepth1(reactingDepth1);

        // A request goes out only when a category list is loaded and the selected keyword has no
        // cached products.
        if ( (itemList != null)  && (applyCachedItems() == false) ) {
            if (presenter != null) {
                ((RealTimeKeywordPresenterImpl) presenter).setReqData(selectRealtimeKeyword);
                presenter.loadData();
            }
        }
    }

    /**
     * Finds the keyword in the selected category whose bestRankg equals selectedRank. If it holds
     * a non-empty product list, opens that list, hides the spinner and returns true; false means a
     * request is needed. It reads itemList directly, so itemList must not be null and
     * selectedIndex must be in range.
     */
    public final boolean applyCachedItems() {
        ArrayList<RealTimeKeyword> rtKeywords = itemList.getCateList().get(selectedIndex).getRltimeSrchwdBestList();
        for (RealTimeKeyword rt : rtKeywords) {
            if (rt.getBestRankg().equals(selectedRank)) {
                ArrayList<ItemList> cachedItems = rt.getItems();
                if (cachedItems != null && cachedItems.size() > 0) {
                    keywordAdapter.setOpenProduct(cachedItems, rt.getBestRankg(), rt.getSrchwd());
                    progressView.setVisibility(View.GONE);
                    return true;
                }
            }
        }

        return false;
    }
    /**
     * Stores the products on each keyword of the current category whose rank and word both match
     * the reply. Any exception, such as an index out of range, is caught and ignored, and the
     * cache stays as it was.
     */
    public final void cacheRealTimeItems(ArrayList<ItemList> items, String rank, String keyword) {
        try {
            CateList cate = itemList.getCateList().get(selectedIndex);

            for (RealTimeKeyword rt : cate.getRltimeSrchwdBestList()) {
                if (rt.getBestRankg().equals(rank) && rt.getSrchwd().equals(keyword)) {
                    rt.setItems(items);
                }
            }
        } catch (Exception e) {}
    }

    /**
     * Builds the layer with an empty reactingDepth1 and is otherwise the same as the overload
     * below; arguments come from createBundle(displayMall).
     */
    public static RealTimeKeywordLayerFragment newInstance(DisplayMall displayMall, ItemList itemList, int selIndex, String selectedRank, BridgeCallback bridgeCallback) {
        RealTimeKeywordLayerFragment dialogFragment = new RealTimeKeywordLayerFragment();
        dialogFragment.setData(itemList, selIndex, selectedRank, "");
        dialogFragment.setEventListener(bridgeCallback);
        dialogFragment.setArguments(createBundle(displayMall));
        return dialogFragment;
    }

    public static RealTimeKeywordLayerFragment newInstance(DisplayMall displayMall, ItemList itemList, int selIndex, String selectedRank, BridgeCallback bridgeCallback, String reactingDepth1) {
        RealTimeKeywordLayerFragment dialogFragment = new RealTimeKeywordLayerFragment();
        dialogFragment.setData(itemList, selIndex, selectedRank, reactingDepth1);
        dialogFragment.setEventListener(bridgeCallback);
        dialogFragment.setArguments(createBundle(displayMall));
        return dialogFragment;
    }
}
