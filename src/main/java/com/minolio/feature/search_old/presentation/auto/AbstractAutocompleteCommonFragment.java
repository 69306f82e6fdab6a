/*
 * Shows autocomplete suggestions in a ListView and lets a presenter fill it as lookups complete.
 * onCreateView builds the list and adapter, then creates the presenter, and onViewCreated starts
 * the first lookup for the "keyword" argument. Typed text is debounced through
 * onSearchWordChanged, and each surviving word clears the list and calls the subclass's loadData.
 * The presenter calls back into updateView with a search type code, which picks an insert method.
 * Those methods splice rows into the shared adapter and keep a hot-keyword row (view type 1)
 * pinned at index 0 when one is present.
 */
package com.minolio.feature.search_old.presentation.auto;

import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.minolio.base.presentation.BaseFragment;
import com.minolio.feature.legacy.presentation.constants.ModuleData;
import com.minolio.feature.search_old.data.entity.SearchKeywordItems;
import com.minolio.feature.search_old.data.entity.SearchRecommendItems;
import com.minolio.feature.search_old.presentation.auto.presenter.AutocompleteCommonPresenter;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.Nullable;

import unnamed.AutocompleteView;
import unnamed.DelayedSearchTask;
import kr.co.minolio.R;
import unnamed.KeyboardUtils;
import unnamed.ListItem;
import unnamed.RecommendAdapter;
import unnamed.RecommendListener;
import unnamed.AutocompletePresenter;
import unnamed.RecommendRequester;
import unnamed.SearchWordListener;

public abstract class AbstractAutocompleteCommonFragment extends BaseFragment implements AutocompleteView, SearchWordListener {

    /**
     * Debounce delay in milliseconds between the last keystroke and the lookup.
     */
    public static final long SEARCH_DELAY = 200L;

    public ListView recommendList;
    public RecommendAdapter adapter;

    public RecommendListener recommendListener;

    public AutocompletePresenter presenter;

    public ModuleData.Search searchModule;

    public boolean searchPending = false;
    public String searchWord = null;
    public String specialShopName = null;

    /**
     * Stamp of the most recent onSearchWordChanged call; each delayed task compares its own stamp
     * against it, so only the last keystroke in a burst runs a lookup.
     */
    public long lastSearchTime = 0L;

    public abstract void loadData(String keyword);
    public abstract int getGroupSize();

    /**
     * Clearing first stops rows for the new word from stacking under rows left over from the
     * previous word.
     */
    public void changeSearchWord(String word) {
        clearAdapter();
        loadData(word);
    }

    /**
     * Must run before the presenter exists and before any loadData, because subclasses call the
     * adapter there; specialShopName and recommendListener are read here, so they must be set
     * before onCreateView.
     */
    public final void initView(View view) {
        recommendList = (ListView) view.findViewById(R.id.list_recommend);

        adapter = new RecommendAdapter(getContext(), new ArrayList<>(), this);
        adapter.setSpecialShopNm(specialShopName);
        adapter.setRecommendListener(recommendListener);
        recommendList.setAdapter(adapter);

        View dummy = view.findViewById(R.id.view_dummy);

        // Pressing the dummy view hides the keyboard; returning false leaves the event unconsumed,
        // so the view still handles it normally.
        dummy.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    KeyboardUtils.hide(getActivity());
                }
                return false;
            }
        });

    }

    public void clearAdapter(){
        if (adapter!=null) adapter.clear();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments searchModule stays null, and subclasses that read it in loadData would
        // then fail.
        if (getArguments()!=null){
            searchModule = getArguments().getParcelable("PARAM_MODULE");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search_home_recommend, container, false);
        initView(view);

        // The fragment is passed both as the view and as the bridge callback, and the presenter
        // gets the module read in onCreate.
        presenter = new AutocompleteCommonPresenter(this, new RecommendRequester(), this,searchModule);
        return view;
    }

    @Override
    public void onSearchWordChanged(Editable word) {
        // Example: keys at t=0 and t=150 post two tasks; at t=200 the first sees
        // lastSearchTime=150, not its own stamp of 0, and does nothing; at t=350 the second
        // matches and runs.
        final long now = System.currentTimeMillis();
        lastSearchTime = now;
        Handler h = new Handler();
        h.postDelayed(new DelayedSearchTask(word, now) {
            @Override
            public void run() {
                // A fragment being removed must not start a new lookup.
                if (isRemoving()) {
                    return;
                }
                // 중복으로 호출된게 아니면 작동.
                if (lastSearchTime == this.time) {
                    String trim = this.editable.toString().trim();
                    // Whitespace-only input is ignored, and the list keeps its current rows.
                    if (!trim.isEmpty()) {
                        changeSearchWord(trim);
                    }
                }
            }
        }, SEARCH_DELAY);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        String keyword = getArguments().getString("keyword");

        // First lookup uses the keyword that the factory put into the arguments.
        loadData(keyword);
    }

    /**
     * Builds type-3 rows, recent words first and then recommendations, and only the very first row
     * is flagged isKeywordFirst. Recommendations are capped at ten: with 2 recents and 15
     * recommendations, the loop breaks at size 12. The rows go in right after the hot row if there
     * is one, otherwise at the top.
     */
    public void insertSearchItems(List<SearchRecommendItems> recommends, List<SearchKeywordItems> recentSearch) {
        List<ListItem> addAdapterList = new ArrayList<>();

        int length = recommends == null ? 0 : recommends.size();
        int recentSearchLength = recentSearch == null ? 0 : recentSearch.size();


        boolean isKeywordFirst = true;
        if (recentSearchLength > 0) {
            for (int index = 0; index < recentSearchLength; index++) {
                ListItem ad = new ListItem(3, recentSearch.get(index));
                ad.set("isKeywordFirst", isKeywordFirst);
                // Recent and recommended rows share view type 3, and this flag is what tells them
                // apart.
                ad.set("recentWord", true);
                addAdapterList.add(ad);
                if (isKeywordFirst) isKeywordFirst = false;
            }
        }

        if (length > 0) {
            for (SearchRecommendItems item : recommends) {
                ListItem ad = new ListItem(3, item);
                ad.set("isKeywordFirst", isKeywordFirst);
                if (isKeywordFirst) isKeywordFirst = false;
                addAdapterList.add(ad);
                if (addAdapterList.size() == recentSearchLength + 10) {
                    break;
                }
            }
        }

        int adapterLength = adapter.getCount();
        int firstPosition = 0;
        // Hot Keyword check
        ListItem firstItem = null;
        if (adapterLength > 0) {
            firstItem = (ListItem) adapter.getItem(0);
        }
        // A hot row is recognised only as view type 1 at index 0, which is where insertTopItem
        // puts it.
        boolean hasHot = (adapterLength > 0 && firstItem.getViewType() == 1);
        if (hasHot) firstPosition++;

        if (addAdapterList.size() > 0) {
            // Inserting in reverse at one fixed index keeps the original order: c, then b, then a,
            // each at index 0, gives a, b, c.
            for (int i = addAdapterList.size() - 1; i >= 0; i--) {
                ListItem listItem = addAdapterList.get(i);
                adapter.insert(listItem, firstPosition);
            }
        }
    }

    /**
     * Brand mode pairs items into type-5 rows of two; otherwise each item gets its own type-4 row.
     * Building stops once getGroupSize rows exist. Example with 5 brands and a group size of 8:
     * rows [1,2], [3,4] and then the leftover [5] added below.
     */
    public void insertGroupedItems(List<SearchRecommendItems> recommends, boolean isBrand) {
        List<ListItem> addAdapterList = new ArrayList<>();
        List<SearchRecommendItems> grouped = new ArrayList<>();

        boolean isKeywordFirst = true;
        for (SearchRecommendItems item : recommends) {
            if (isBrand) {
                grouped.add(item);
                if (grouped.size() > 1) {
                    ListItem ad = new ListItem(5, grouped);
                    ad.set("isKeywordFirst", isKeywordFirst);
                    if (isKeywordFirst) isKeywordFirst = false;
                    addAdapterList.add(ad);
                    grouped = new ArrayList<>();

                    if (addAdapterList.size() == getGroupSize()) {
                        break;
                    }
                }
            } else {
                ListItem ad = new ListItem(4, item);
                ad.set("isKeywordFirst", isKeywordFirst);
                if (isKeywordFirst) isKeywordFirst = false;
                addAdapterList.add(ad);
                if (addAdapterList.size() == getGroupSize()) {
                    break;
                }
            }
        }
        // An odd leftover item becomes a final one-item row; when a break happened, grouped was
        // just reset to empty, so no extra row is added.
        if (isBrand && grouped.size() > 0) {
            ListItem ad = new ListItem(5, grouped);
            ad.set("isKeywordFirst", isKeywordFirst);
            addAdapterList.add(ad);
        }

        int adapterLength = adapter.getCount();
        int firstPosition = 0;

        // Hot Keyword check
        ListItem firstItem = null;
        if (adapterLength > 0) {
            firstItem = (ListItem) adapter.getItem(0);
        }
        boolean hasHot = (adapterLength > 0 && firstItem.getViewType() == 1);
        if (hasHot) firstPosition++;

        // Recent Keyword check: insert after the leading recent keywords, or at the end if all are recent
        boolean hasRecent = adapter.getCount() > firstPosition && ((ListItem) adapter.getItem(firstPosition)).getViewType() == 3;
        if (hasRecent) {
            adapterLength = adapter.getCount();
            int insertPosition = adapterLength;
            for (int i = firstPosition; i < adapterLength; i++) {
                if (((ListItem) adapter.getItem(i)).getViewType() != 3) {
                    insertPosition = i;
                    break;
                }
            }
            firstPosition = insertPosition;
        }

        if (addAdapterList.size() > 0) {
            for (int i = addAdapterList.size() - 1; i >= 0; i--) {
                ListItem listItem = addAdapterList.get(i);
                adapter.insert(listItem, firstPosition);
            }
        }
    }

    /**
     * A null keyword does nothing. The hot row is added at index 0 only when the item has no
     * banner URL; with a banner, nothing is inserted.
     */
    public void insertTopItem(SearchRecommendItems hotKeyword) {
        if (hotKeyword == null) {
            return;
        }
        String banrurl = hotKeyword.getBanrurl();
        boolean bannerVisible = banrurl != null && !banrurl.isEmpty();

        if(!bannerVisible){
            ListItem ad = new ListItem(1, hotKeyword);
            adapter.insert(ad, 0);
        }

    }

    /**
     * reset clears the list even when the method then returns early. A null recommendation list is
     * allowed only for types 100 and 104, and only when recent words exist; type 105 with null
     * recommendations shows nothing. Unknown types add nothing.
     */
    @Override
    public void updateView(int searchType, boolean reset, List<SearchRecommendItems> recommendList, List<SearchKeywordItems> recentSearch) {
        if (reset) {
            clearAdapter();
        }
        if(recommendList == null ){
            if (searchType == 100 || searchType == 104) {
                if(recentSearch == null || recentSearch.size() == 0) {
                    return;
                }
            } else {
                return;
            }
        }

        switch (searchType) {
            case 100:
                insertSearchItems(recommendList, recentSearch);
                break;
            case 101:
                // Type 101 uses only the first recommendation, as the hot keyword.
                insertTopItem(recommendList.get(0));
                break;
            case 102:
                insertGroupedItems(recommendList, false);
                break;
            case 103:
                insertGroupedItems(recommendList, true);
                break;
            case 104:
            case 105:
                insertSearchItems(recommendList, recentSearch);
                break;
        }
    }
}
