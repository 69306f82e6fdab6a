/*
 * Base for the seller list screens: it shows a search row above the user's stored seller contacts
 * and switches to paged server search when text is entered. Subclasses supply the header setup,
 * one adapter and load, which runs from loadData. onViewCreated registers for profile changes and
 * calls initView. loadContacts reads the local database into sellers, and refreshList then fills
 * the adapter's SEARCH and SELLER groups. onSearch either goes back to loadContacts for an empty
 * query or requests a page of 20 results. The scroll listener asks for the next page, and the
 * fields searchText, nextPage, hasMore, sameQuery and lastSearchTime carry the paging and ordering
 * state between calls.
 */
package com.minolio.base.presentation.ssgtalk.view.seller;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.environs.SsgApplication;
import com.minolio.base.data.datastore.ApiRequest;
import com.minolio.base.data.datastore.ssgtalk.ReqTalkSearchSeller;
import com.api.abcmm.result.IResult;
import com.minolio.base.data.entity.ssgtalk.ContactData;
import data.entity.SellerList;
import com.minolio.base.presentation.ssgtalk.database.SSGDBListener;
import com.minolio.base.presentation.ssgtalk.database.SSGDBManager;
import com.minolio.base.presentation.ssgtalk.database.SSGTalkDataHandler;
import com.minolio.base.presentation.ssgtalk.database.UserUtil;
import com.minolio.base.presentation.ssgtalk.view.TalkSwipeBaseFragment;
import view.widget.TalkSubHeader;

import java.util.ArrayList;
import java.util.Observable;
import java.util.Observer;

import unnamed.AdapterCallback;
import unnamed.ProfileNotifier;
import unnamed.ToastManager;
import unnamed.ContactItemDecoration;
import unnamed.ContactAdder;
import unnamed.AnalyticsLogger;
import unnamed.ContactListAdapter;
import unnamed.AlertDialogBuilder;
import unnamed.DataRequest;
import unnamed.FragmentNavigator;
import unnamed.BlockManager;
import unnamed.BookmarkUpdater;
import kr.co.minolio.R;
import unnamed.TalkSearchListener;
import unnamed.KeyboardUtils;
import unnamed.HideManager;

//SSGTALK  신규/추가 판매자 목록

abstract public class TalkCommonSellerListFragment extends TalkSwipeBaseFragment implements AdapterCallback, TalkSearchListener, Observer {
    /**
     * Only FROM_FRIEND changes anything in the code shown, where it picks the header title in
     * initView.
     */
    public static int FROM_SELLER=0;
    public static int FROM_FRIEND=1;
    public static int FROM_CHAT=2;

    abstract public void setupHeader();
    /**
     * initView binds the adapter and the item decoration from this call, and later updates go
     * through it too, so it has to return the same instance every time.
     */
    abstract public ContactListAdapter getAdapter();
    abstract public void load();

    /**
     * Stays null until the first database load succeeds. refreshList then hands it to the adapter
     * as the SELLER group.
     */
    public ArrayList<ContactData> sellers;

    public ReqTalkSearchSeller searchRequest;
    public RecyclerView recyclerView;
    public TalkSubHeader header;

    /**
     * This is the page index for the next search request. It resets to 0 for a new or empty query
     * and advances only when the server reports a higher next page.
     */
    public int nextPage=0;
    public String searchText="";
    public boolean hasMore=false;
    /**
     * True when onSearch receives the query already shown, as the scroll-triggered next page does.
     * It is passed to setSeachResult along with the results.
     */
    public boolean sameQuery=false;
    public int totalItemCount=0;
    public int visibleCount;
    public int firstVisiblePosition;
    /**
     * Holds the send time of the newest search reply applied so far. Replies sent earlier than
     * this are ignored.
     */
    public long lastSearchTime=0L;


    /**
     * Must be set through setFrom before onViewCreated, because initView reads it only once, for
     * the title.
     */
    public int from=FROM_SELLER;

    public void setFrom(int from) {
        this.from = from;
    }

    /**
     * Builds a one-row list with a single EMPTY-group placeholder, which refreshList shows in
     * place of sellers when the seller count is 0.
     */
    public ArrayList<ContactData> createEmptyItems(){
        ArrayList<ContactData> emptyList=new ArrayList<ContactData>();
        ContactData searchData= new ContactData();
        searchData.setGroup(ContactData.GROUP.EMPTY);
        emptyList.add(searchData);
        return emptyList;
    }

    /**
     * Builds the single SEARCH-group row at the top of the list, with its filter set to -1.
     */
    public ArrayList<ContactData> createSearchItems(){
        ArrayList<ContactData> searchList=new ArrayList<>();
        ContactData searchData= new ContactData();
        searchData.setGroup(ContactData.GROUP.SEARCH);
        searchData.setFilter(-1);
        searchList.add(searchData);
        return searchList;
    }

    public final void setupHeaderEdit() {
        UserUtil util = new UserUtil();
        util.getCntModifySeller(getContext());
        // The header's edit button logs the click and opens the seller edit screen.
        header.setHeaderEditListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsLogger.send("", getDisplayMall().getSiteNo(), "친구맺은스토어|헤더|스토어관리_클릭");
                FragmentNavigator.talkEditSellerListFragment(getActivity());
            }
        });
    }



    /**
     * Reads seller contacts from the local database without blocking, and shows progress while it
     * runs. On success the result replaces sellers and the list is rebuilt; an error leaves the
     * current rows in place.
     */
    public void loadContacts(){
        SSGDBListener listener= new SSGDBListener() {
            @Override
            public void onResultSuccess(String tag, Object object) {
                sellers = (ArrayList<ContactData>) object;
                refreshList();
            }

            @Override
            public void onResultError(String tag, Object object) {

            }

            @Override
            public void onStartLoading() {
                showProgress();
            }

            @Override
            public void onFinishLoading() {
                hideProgress();
            }
        };
        SSGTalkDataHandler.geList(listener, new ArrayList<>(), SSGDBManager.MS,"",false, getContext());
    }




    /**
     * Rebuilds the adapter groups in order: the search row first, then either sellers or the empty
     * placeholder. The choice depends on UserUtil's seller count, not on the size of sellers.
     */
    public final void refreshList(){
        setupHeaderEdit();
        getAdapter().addItem(ContactData.GROUP.SEARCH, createSearchItems());
        UserUtil util = new UserUtil();
        if (util.getCntModifySeller(getContext())>0){
            getAdapter().addItem(ContactData.GROUP.SELLER, sellers);
        }else{
            getAdapter().addItem(ContactData.GROUP.SELLER, createEmptyItems());
        }

        // Without search text the adapter's updateView is used; during a search only a plain
        // redraw is done.
        if (TextUtils.isEmpty(this.searchText)){
            getAdapter().updateView();
        }else{
            getAdapter().notifyDataSetChanged();
        }

    }

    public void initView(View v) {
        setupHeader();

        header = (TalkSubHeader) v.findViewById(R.id.talk_header);
        header.setHeaderTitle(from==FROM_FRIEND? R.string.talk_title_seller_store_friend:R.string.talk_title_seller);
        header.setHeaderEditDescription(getString(R.string.accessibility_ssgtalk_sellerlist_edit));
        header.setOnCloseSsgTalkListener(this);
        header.setBackBtnGone();

        recyclerView = (RecyclerView) v.findViewById(R.id.list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false) {
            // Returns 0 so the list does not scroll while scrollEnabled is false, which is the
            // case while the search field has focus.
            public int scrollVerticallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
                if(!scrollEnabled){
                    return 0;
                }
                return super.scrollVerticallyBy(dx, recycler, state);
            }
        });
        recyclerView.setMotionEventSplittingEnabled(false);
        recyclerView.addItemDecoration(new ContactItemDecoration(getAdapter()));
        recyclerView.setItemAnimator(null);
        recyclerView.setAdapter(getAdapter());
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView view, int scrollState) {

                super.onScrollStateChanged(view, scrollState);

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                totalItemCount= recyclerView.getLayoutManager().getItemCount();
                visibleCount=recyclerView.getChildCount();

                firstVisiblePosition=((LinearLayoutManager)recyclerView.getLayoutManager()).findFirstVisibleItemPosition();

                //80%까지 스크롤되면 다음 페이지 로딩
                if ((firstVisiblePosition+visibleCount>=(int) (totalItemCount*0.8F)) && hasMore) {
                    hasMore=false;
                    onSearch(searchText);
                }

            }
        });
        recyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent e) {

                if (recyclerView != null && e != null) {
                    setListViewIsTop(recyclerView);

                    // A touch outside every row hides the keyboard.
                    View targetChildView = recyclerView.findChildViewUnder(e.getX(), e.getY());
                    if (targetChildView == null) {
                        KeyboardUtils.hide(getActivity());
                    }

                    // Any touch on the list turns scrolling back on, even if the search field
                    // still has focus.
                    scrollEnabled = true;

                }
                // Returning false never takes touches away from the rows.
                return false;
            }

            @Override
            public void onTouchEvent(RecyclerView recyclerView, MotionEvent e) { }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) { }
        });
    }

    @Override
    public void loadData() {
        super.loadData();
        load();
    }

    @Override
    public void onViewCreated(View v, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        // Registered here and removed in onDestroy. While registered, profile changes reload the
        // contacts through update.
        ProfileNotifier.getInstance().addObserver(this);

        initView(v);
    }

    @Override
    public void onDestroy() {
        try{
            ProfileNotifier.getInstance().deleteObserver(this);
        }catch(Exception e){
            e.printStackTrace();
        }
        super.onDestroy();
    }

    public boolean scrollEnabled;
    @Override
    public void onSearchFocusChange(boolean hasFocus) {
        // Scrolling is locked while the search field is focused and unlocked when focus leaves,
        // which also hides the keyboard.
        scrollEnabled= !hasFocus;
        if(!hasFocus){
            KeyboardUtils.hide(getActivity());
        }
    }

    @Override
    public void onSearch(String query) {
        // Compared before searchText is overwritten. A different query restarts paging from page
        // 0.
        if (query.equals(this.searchText)){
            this.sameQuery=true;
        }else{
            this.sameQuery=false;
            nextPage=0;
        }
        searchText=query;
        // An empty query sends no server request and shows the local contacts again.
        if (TextUtils.isEmpty(query)){
            nextPage=0;
            loadContacts();
            return;
        }
        ReqTalkSearchSeller request = searchRequest = new ReqTalkSearchSeller(query, nextPage, 20);

        // Captured per request so that replies arriving out of order can be dropped.
        final long requestTime =  System.currentTimeMillis();
        request.send(new ApiRequest.MallSiteInfo(getDisplayMall().getSiteNo()), new DataRequest.DataCallback<ApiRequest, IResult>(this){
            @Override
            public boolean onResultError(ApiRequest request, IResult error) {
                // An error moves lastSearchTime forward only if its request is not older. Base
                // error handling runs in both cases.
                if (requestTime < lastSearchTime){
                    return super.onResultError(request, error);
                }
                lastSearchTime = requestTime;
                return super.onResultError(request, error);
            }
            @Override
            public void onResultSuccess(boolean isCache, ApiRequest request, IResult result) {
                super.onResultSuccess(isCache, request, result);
                if (getActivity() == null || result == null) {
                    return;
                }
                // If "a" is sent at t=100 and "ab" at t=200, and the "ab" reply lands first and
                // sets lastSearchTime to 200, the later "a" reply is dropped because 100 < 200.
                if (requestTime < lastSearchTime){
                    return;
                }
                lastSearchTime = requestTime;
                SellerList searchResult=(SellerList)result;
                int nextPage=searchResult.getNextPage();
                // If nextPage is 0 and the server returns 1, hasMore becomes true and nextPage
                // becomes 1. If a later reply returns 1 again, hasMore turns false and paging
                // stops.
                if (nextPage <= TalkCommonSellerListFragment.this.nextPage){
                    hasMore=false;
                }else{
                    hasMore=true;
                    TalkCommonSellerListFragment.this.nextPage=nextPage;
                }
                // Search results are tagged NOT_FRIEND_SELLER, unlike the SELLER rows that come
                // from the database.
                ArrayList<ContactData> searchList= ContactData.getSellerToContactData(searchResult, ContactData.GROUP.NOT_FRIEND_SELLER);

                getAdapter().setSeachResult(searchList, sameQuery);
                AnalyticsLogger.send("", getDisplayMall().getSiteNo(), String.format("스토어|검색창|검색어_입력|%s", query));
            }
        });
    }

    @Override
    public boolean isSubFragment() {
        return true;
    }

    @Override
    public void onLongClick(View v, Object data, int position) {
        final ContactData sellerData = (ContactData) data;
        String[] itemArray;
        // The menu text depends on the bookmark state. The switch below reads item 0 as the
        // bookmark toggle, 1 as hide and 2 as block for both arrays.
        if (sellerData.isBookmarked()) {
            itemArray = getResources().getStringArray(R.array.talk_list_menu_bookmark_off);
        } else {
            itemArray = getResources().getStringArray(R.array.talk_list_menu_bookmark_on);
        }
        new AlertDialogBuilder.Builder(context)
                .setTitle(sellerData.getNickName())
                .setItems(itemArray, (d, w) -> {
                    switch (w) {
                        case 0:
                            // This is the state being requested, the opposite of the current one;
                            // it also picks the log label and the toast.
                            final boolean isBookmarked = !sellerData.isBookmarked();
                            AnalyticsLogger.send("", getDisplayMall().getSiteNo(), isBookmarked ? "친구맺은스토어|롱탭_팝업|즐겨찾기_추가" : "친구맺은스토어|롱탭_팝업|즐겨찾기_해제");
                            BookmarkUpdater.bookMarkUpdate(this, sellerData, isBookmarked, new BookmarkUpdater.BookmarkCallback() {
                                @Override
                                public void onBookMark(@Nullable View view, ContactData contactData, @NonNull boolean success) {
                                    getAdapter().notifyDataSetChanged();
                                    ToastManager.getInstance().showToast(SsgApplication.sActivityContext,
                                            isBookmarked ? getString(R.string.talk_bookmark_on) : getString(R.string.talk_bookmark_off), 3000L);
                                }

                                @Override
                                public void onBookMarkError(@Nullable View view) {

                                }
                            });
                            break;

                        case 1:
                            AnalyticsLogger.send("", getDisplayMall().getSiteNo(), "친구맺은스토어|롱탭_팝업|숨김");
                            HideManager.hideUpdate(this, null, sellerData, true, new HideManager.HideCallback() {
                                @Override
                                public void onHide(@Nullable View view, ContactData contactData, @NonNull boolean success) {
                                    // After hiding, the row is removed. Without search text the
                                    // contacts are reloaded from the database; during a search the
                                    // results are only redrawn.
                                    getAdapter().remove(contactData);
                                    if (TextUtils.isEmpty(searchText)) {
                                        loadContacts();
                                    } else {
                                        getAdapter().notifyDataSetChanged();
                                    }
                                    ToastManager.getInstance().showToast(SsgApplication.sActivityContext, getString(R.string.talk_hidden_on), 3000L);

                                }

                                @Override
                                public void onHideError(@Nullable View view) {

                                }
                            });
                            break;
                        case 2:
                            AnalyticsLogger.send("", getDisplayMall().getSiteNo(), "친구맺은스토어|롱탭_팝업|차단");
                            // Passing true sets the block. The row is then handled the same way as
                            // after a hide.
                            BlockManager.blockUpdate(TalkCommonSellerListFragment.this, null, sellerData, true, new BlockManager.BlockCallback() {
                                @Override
                                public void onBlocked(@Nullable View v, ContactData data, boolean complete) {
                                    getAdapter().remove(data);
                                    if (TextUtils.isEmpty(searchText)) {
                                        loadContacts();
                                    } else {
                                        getAdapter().notifyDataSetChanged();
                                    }
                                    ToastManager.getInstance().showToast(SsgApplication.sActivityContext, getString(R.string.talk_block_on), 3000L);
                                }

                                @Override
                                public void onBlockError(@Nullable View v) {
                                }
                            });
                            break;
                    }
                })
                .setNegativeButton(R.string.cancel, null)
                .show();
    }

    @Override
    public void onAdd(final View view, final int position, final ContactData contactData) {
        AnalyticsLogger.send("", getDisplayMall().getSiteNo(), "친구맺은스토어|검색결과|친구추가_클릭");

        new ContactAdder().addContact(this, view, contactData, new ContactAdder.AddCallback() {
            @Override
            public void onSellerAddResult(View v, int position, ContactData contactData) {
                if (getContext() != null) {
                    ToastManager.getInstance().showToast(SsgApplication.sActivityContext, getString(R.string.talk_add_friend), 3000L);
                }
                if (getAdapter() != null) {
                    getAdapter().notifyDataSetChanged();
                }
            }

            @Override
            public void onFriendAddResult(View v, int position, ContactData contactData) {

            }

            @Override
            public void onAddFail() {
                getAdapter().notifyDataSetChanged();

            }
        });
    }

    @Override
    public void onClick(View v, Object data, int position) {

    }

    @Override
    public void onAdd(View v, String affiliateNo) {

    }

    @Override
    public void onSearchClick(View v, String keyword) {

    }



    /**
     * Only ProfileNotifier events are acted on, and only while the fragment has a context; they
     * reload the contacts from the database.
     */
    @Override
    public void update(Observable o, Object arg) {
        if (o instanceof ProfileNotifier){
            if (getContext() != null) {
                loadContacts();
            }
        }
    }
}
