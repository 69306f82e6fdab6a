/*
 * Shows the chat tab's channel list, with a banner and a seller section, and keeps it in step with
 * chat events. On view creation the fragment registers with ChatEventNotifier, builds the header
 * and RecyclerView, and loads saved channels from the local database. That load's callback creates
 * the ChatListAdapter and then adds the banner and the seller section. Later events reach update()
 * as Bundles and patch the adapter item by item, unless a search query is active. The
 * scrollAllowed flag is shared by the touch listener, the search focus handler and the layout
 * manager. The activity window is set to pan for the soft keyboard while this screen is current
 * and back to resize when it is destroyed.
 */
package com.minolio.base.presentation.ssgtalk.view.chat;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sendbird.android.GroupChannel;
import com.sendbird.android.SendBirdException;
import com.environs.SsgApplication;
import com.minolio.base.data.datastore.ApiRequest;
import com.minolio.base.data.datastore.ssgtalk.ReqTalkBanner;
import com.minolio.base.data.datastore.ssgtalk.ReqTalkRecommend;
import com.api.abcmm.result.IResult;
import com.minolio.base.data.entity.ssgtalk.Banner;
import com.minolio.base.data.entity.ssgtalk.BannerResult;
import com.minolio.base.data.entity.ssgtalk.ContactData;
import com.minolio.base.data.entity.ssgtalk.RecSellerData;
import com.minolio.base.data.entity.ssgtalk.RecSellerResult;
import com.minolio.base.data.entity.ssgtalk.SsgGroupChannel;
import com.minolio.base.presentation.ssgtalk.database.SSGDBListener;
import com.minolio.base.presentation.ssgtalk.database.SSGTalkDataHandler;
import com.minolio.base.presentation.ssgtalk.database.UserUtil;
import com.minolio.base.presentation.ssgtalk.view.TalkSwipeBaseFragment;
import view.widget.AddProgressView;
import view.widget.TalkHeader;

import java.util.ArrayList;
import java.util.Observable;
import java.util.Observer;

import unnamed.AnalyticsLogger;
import unnamed.AnimationHost;
import unnamed.BlockManager;
import unnamed.ChatEventNotifier;
import unnamed.ChatListAdapter;
import unnamed.ContactAdder;
import unnamed.DataRequest;
import kr.co.minolio.R;
import unnamed.FragmentNavigator;
import unnamed.HtmlUtil;
import unnamed.KeyboardUtils;
import unnamed.ListEvents;
import unnamed.ListItem;
import unnamed.LoadMoreListener;
import unnamed.MallManager;
import unnamed.NoVisibilityFragment;
import unnamed.SsgTalkCloseListener;
import unnamed.TalkSearchListener;
import unnamed.SellerClickListener;
import unnamed.TalkErrorListener;
import unnamed.AlertDialogBuilder;
import unnamed.TalkManager;
import unnamed.ToastManager;
import unnamed.UnblockListener;

/**
 * The fragment is its own listener for the header close button, search, item clicks and seller
 * clicks, and it observes ChatEventNotifier, so most adapter callbacks land back in this class.
 */
public class TalkChatListFragment extends TalkSwipeBaseFragment implements TalkSearchListener, SsgTalkCloseListener, Observer, ListEvents.ItemEventListener, SellerClickListener, AnimationHost, NoVisibilityFragment {

    /**
     * Holds the last keyword given to onSearch. While it is non-empty, update() only refreshes the
     * search helper and leaves the channel list alone.
     */
    public String searchQuery = "";
    public TalkHeader header;
    public RecyclerView recyclerView;
    /**
     * This stays null until setupAdapter runs from the database callback. The load-more listener
     * and update() check for that, but the search and event methods assume it is already set.
     */
    public ChatListAdapter chatListAdapter;
    /**
     * This is assigned at the end of initView. Each call posts a full adapter refresh after a 300
     * ms delay.
     */
    public UnblockListener unblockListener;
    /**
     * Read by the custom layout manager to allow or block vertical scrolling. It starts false,
     * becomes true on any intercepted touch, and is cleared while the search box has focus.
     */
    public boolean scrollAllowed;

    /**
     * Forwards scroll-driven load-more requests to the adapter. The null check is needed because
     * this listener is attached in initView before the adapter has been created.
     */
    public LoadMoreListener loadMoreListener = new LoadMoreListener() {
        @Override
        public void onLoadMore() {
            if (chatListAdapter != null) {
                chatListAdapter.onLoadMore();
            }
        }
    };

    /**
     * Watches each touch without consuming it, so item clicks still work. It updates the
     * list-at-top state and hides the keyboard when the touch lands on empty space with no child
     * view under it.
     */
    public RecyclerView.OnItemTouchListener touchListener = new RecyclerView.OnItemTouchListener() {
        @Override
        public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
            if (rv != null && e != null) {
                setListViewIsTop(rv);
                View view = rv.findChildViewUnder(e.getX(), e.getY());

                if (view == null) {
                    KeyboardUtils.hide(getActivity());
                }
                // A touch on the list re-enables scrolling, which lifts the lock set while the
                // search box had focus.
                scrollAllowed = true;
            }
            // Returning false means the RecyclerView and its children still receive every event.
            return false;
        }

        @Override
        public void onTouchEvent(RecyclerView rv, MotionEvent e) {

        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

        }
    };

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_talkchats_list;
    }

    /**
     * Static bridge used by the anonymous database callback to reach this instance's showChatList.
     */
    public static void applyChatList(TalkChatListFragment fragment, ArrayList value) {
        fragment.showChatList(value);
    }

    /**
     * Static accessor used by the block callbacks. It reads the field at call time, so a listener
     * assigned after the request was sent is still seen.
     */
    public static UnblockListener getUnblockListener(TalkChatListFragment fragment) {
        return fragment.unblockListener;
    }

    /**
     * A null exception means the Sendbird call succeeded, so nothing is shown. Only the exit
     * choice acts, and it closes every fragment.
     */
    private void showSendbirdError(SendBirdException e) {
        if (e != null) {
            sendbirdError(e, new TalkErrorListener() {
                @Override
                public void onCancel() {
                }

                @Override
                public void onExit() {
                    closeAllFragment();
                }

                @Override
                public void onRetry() {
                }

                @Override
                public void onUserNotFound() {
                }
            });
        }
    }

    /**
     * Runs when the user confirms. It logs the choice and asks Sendbird to leave the channel, and
     * any error from the leave call is routed to showSendbirdError.
     */
    private void leaveChannel(GroupChannel groupChannel, DialogInterface dialog, int which) {
        AnalyticsLogger.send("", MallManager.getTopDisplayMall().getSiteNo(), "", "", "", "",
                "", "", "대화TAB|롱탭_팝업|나가기_확인");
        groupChannel.leave((e) -> showSendbirdError(e));
    }


    /**
     * Handles the "exit" item of the long-press menu. It dismisses that menu first, then opens a
     * second confirmation dialog whose OK button leads to leaveChannel and whose cancel button
     * leads to logExitCancel.
     */
    private void confirmLeaveChannel(GroupChannel groupChannel, DialogInterface dialog, int which) {
        AnalyticsLogger.send("", MallManager.getTopDisplayMall().getSiteNo(), "", "", "", "",
                "", "", "대화TAB|롱탭_팝업|나가기");
        dialog.dismiss();
        new AlertDialogBuilder.Builder(getContext()).setMessage(R.string.talk_room_out)
                .setPositiveButton(R.string.ok, (alertDialog, witch) -> leaveChannel(groupChannel, alertDialog, witch))
                .setNegativeButton(R.string.cancel, (alertDialog, witch) -> logExitCancel(alertDialog, witch))
                .show();
    }


    /**
     * Only records the cancel choice for analytics. Both parameters are unused.
     */
    public static void logExitCancel(DialogInterface alertDialog, int witch) {
        AnalyticsLogger.send("", MallManager.getTopDisplayMall().getSiteNo(), "", "", "", "",
                "", "", "대화TAB|롱탭_팝업|나가기_취소");
    }

    /**
     * Builds a new adapter on each call, replacing any previous one, and passes this fragment as
     * several of its listeners.
     */
    public void setupAdapter(ArrayList<ListItem> chatList) {
        chatListAdapter = new ChatListAdapter(this, chatList, this,
                this, recyclerView, getDisplayMall());
        chatListAdapter.setEnableCheckBox(false);

        chatListAdapter.setSearchHint(R.string.talk_search_hint_txt_chat);
        // Stable ids must be enabled before setAdapter. RecyclerView rejects this call once the
        // adapter has registered observers.
        chatListAdapter.setHasStableIds(true);
        chatListAdapter.setSearchItemClickListener(this);
        chatListAdapter.setStoreClickListener(this);
        recyclerView.setAdapter(chatListAdapter);
        chatListAdapter.notifyDataSetChanged();
    }

    /**
     * 배너 데이터 요청
     */
    public void loadBanner() {
        // The banner is cached in the TalkManager singleton, so the server is only asked when no
        // banner has been cached yet.
        Banner cacheBanner = TalkManager.getInstance().getBanner();
        if (cacheBanner == null) {
            ReqTalkBanner request = new ReqTalkBanner();
            request.send(new ApiRequest.MallSiteInfo(getDisplayMall().getSiteNo()), null, false, new DataRequest.DataCallback<ApiRequest, IResult>(this) {
                @Override
                public void onResultSuccess(boolean cached, ApiRequest request, IResult result) {
                    // The response can arrive after the fragment has left its activity, so it
                    // returns early instead of touching views or the adapter.
                    if (getActivity() == null || TalkChatListFragment.this.isAdded() == false) {
                        return;
                    }

                    if (result != null && result instanceof BannerResult) {
                        BannerResult bannerResult = (BannerResult) result;
                        Banner banner = bannerResult.getData();

                        // A banner is cached and shown only when it has an image file name. An
                        // empty name leaves the cache unset, so the next call asks the server
                        // again.
                        if (banner != null && !TextUtils.isEmpty(banner.getImgFileNm())) {
                            TalkManager.getInstance().setBanner(banner);
                            chatListAdapter.addBanner(banner);
                        }
                    }
                }
            });
        } else {
            chatListAdapter.addBanner(cacheBanner);
        }
    }

    /**
     * Loads the stored channel list and passes it to showChatList. On error an empty list is
     * passed instead, so the adapter, banner and seller section are still set up.
     */
    public void loadChatListFromDb() {
        ArrayList args = new ArrayList();
        SSGTalkDataHandler.geList(new SSGDBListener() {
            @Override
            public void onStartLoading() {
                //로딩 사용 하지 않음
            }

            @Override
            public void onFinishLoading() {
                //로딩 사용 하지 않음
            }

            @Override
            public void onResultSuccess(String type, Object value) {

                ArrayList<SsgGroupChannel> sendBirdList = (ArrayList<SsgGroupChannel>) value;
                ArrayList<ListItem> converList = new ArrayList<>();
                for (SsgGroupChannel chattingItem : sendBirdList) {
                    // Each channel is wrapped in a ListItem with -999, the same value
                    // refreshChannels uses, so both paths build matching items.
                    converList.add(new ListItem(-999, chattingItem));
                }

                TalkChatListFragment.applyChatList(TalkChatListFragment.this, converList);
            }

            @Override
            public void onResultError(String type, Object value) {
                TalkChatListFragment.applyChatList(TalkChatListFragment.this, new ArrayList<>());
            }
        }, args, SSGTalkDataHandler.GET_CHAT_LIST, "", false, getContext());
    }

    /**
     * Shows the user's own sellers when at least one seller has been modified. Otherwise it
     * requests recommended sellers from the server.
     */
    public final void loadRecommendSellers() {

        // 수정한 셀러가 있으면 마이셀러를, 없으면 추천 셀러를 노출

        if (new UserUtil().getCntModifySeller(getContext()) > 0) {
            chatListAdapter.addMySeller();
        } else {

            ReqTalkRecommend request = new ReqTalkRecommend("likers", 0, 50);
            request.send(new ApiRequest.MallSiteInfo(getDisplayMall().getSiteNo()), new DataRequest.DataCallback<ApiRequest, IResult>(this) {

                @Override
                public boolean onResultError(ApiRequest request, IResult result) {
                    return super.onResultError(request, result);
                }

                @Override
                public void onResultSuccess(boolean cached, ApiRequest request, IResult result) {
                    super.onResultSuccess(cached, request, result);
                    if (getActivity() != null) {
                        if (result != null) {
                            // Each recommended seller becomes an active ContactData in the
                            // SELLER_RECOMMEND group, keyed by its seller-home id.
                            RecSellerResult data = (RecSellerResult) result;
                            ArrayList<RecSellerData> list = data.getData().getList();
                            if (list != null && list.size() > 0) {
                                ArrayList<ContactData> converList = new ArrayList<>();
                                for (RecSellerData sellerData : list) {
                                    ContactData contactData = ContactData.getSellerToContactData(sellerData.getSellerHome(), ContactData.GROUP.SELLER_RECOMMEND);
                                    contactData.setId(sellerData.getSellerHomeId());
                                    contactData.setActive(true);
                                    converList.add(contactData);
                                }
                                chatListAdapter.addRecommendSeller(converList);
                            } else {
                                // An empty or null list still reaches the adapter as an empty
                                // list. A null result adds nothing at all.
                                ArrayList<ContactData> emptyList = new ArrayList<>();
                                chatListAdapter.addRecommendSeller(emptyList);
                            }
                        }
                    }
                }
            });
        }
    }

    /**
     * Rebuilds the whole item list from the channels carried by a REFRESH event, wrapping them the
     * same way as the database load.
     */
    public void refreshChannels(ArrayList<SsgGroupChannel> channelList) {
        ArrayList<ListItem> returnList = new ArrayList<>();
        for (SsgGroupChannel channel : channelList) {
            returnList.add(new ListItem(-999, channel));
        }
        chatListAdapter.setItems(returnList, true);
    }

    /**
     * The adapter has to exist before loadBanner and loadRecommendSellers run, because both write
     * into chatListAdapter, and the cached-banner path does so at once.
     */
    public final void showChatList(ArrayList<ListItem> chatList) {
        setupAdapter(chatList);
        loadBanner();
        loadRecommendSellers();
    }

    /**
     * With a null contact it skips the server and only reports the requested flag to
     * unblockListener. Otherwise BlockManager updates the block state and reports back through the
     * callback below.
     */
    public void blockSeller(View targetView, ContactData contact, boolean flagBlock) {
        if (contact != null) {
            BlockManager.blockUpdate(this, targetView, contact, flagBlock, new BlockManager.BlockCallback() {
                @Override
                public void onBlocked(@Nullable View targetView, ContactData blockedContact, boolean blockStatus) {
                    // When the tapped view is an AddProgressView, its progress animation is
                    // finished with the selected icon.
                    if (targetView != null && targetView instanceof AddProgressView) {
                        AddProgressView addProgressView = (AddProgressView) targetView;
                        addProgressView.complete(R.drawable.a_ssgtalk_nation_selected);
                    }

                    // The log entry, the three-second toast (text chosen by the returned status)
                    // and the listener call all happen only once unblockListener has been
                    // assigned.
                    if (TalkChatListFragment.getUnblockListener(TalkChatListFragment.this) != null) {
                        AnalyticsLogger.send("", MallManager.getTopDisplayMall().getSiteNo(), String.format("스토어TAB|검색결과|차단해제|%s", contact.getNickName()));
                        ToastManager.getInstance().showToast(SsgApplication.sActivityContext, getString(blockStatus ? R.string.talk_block_on : R.string.talk_block_off), 3000L);
                        TalkChatListFragment.getUnblockListener(TalkChatListFragment.this).onUnblock(blockStatus);
                    }
                }

                @Override
                public void onBlockError(@Nullable View targetView) {
                    // On failure the listener receives the flag that was requested, not a
                    // confirmed status, so the list is still redrawn.
                    if (TalkChatListFragment.getUnblockListener(TalkChatListFragment.this) != null) {
                        TalkChatListFragment.getUnblockListener(TalkChatListFragment.this).onUnblock(flagBlock);
                    }
                }
            });
        } else if (unblockListener != null) {
            unblockListener.onUnblock(flagBlock);
        }
    }

    @Override
    public void goSellerHome(ContactData contactData) {
        onStoreClick(contactData);
    }

    /**
     * Wires up the header buttons and the list. It then starts the database load that creates the
     * adapter, and last sets up the unblock listener.
     */
    public void initView(View view) {
        header = view.findViewById(R.id.talk_header);
        header.setHeaderTitle(R.string.talk_title_talk);
        header.setOnCloseSsgTalkListener(this);
        header.setHeaderSettingListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AnalyticsLogger.send("", MallManager.getTopDisplayMall().getSiteNo(), "", "", "", "",
                        "", "", "대화TAB|헤더|설정_클릭");
                KeyboardUtils.hide(getActivity());
                FragmentNavigator.talkSettingFragment(getActivity());
            }
        });

        header.setHeaderEditDescription(getString(R.string.accessibility_ssgtalk_chatlist_edit));
        header.setHeaderEditListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AnalyticsLogger.send("", MallManager.getTopDisplayMall().getSiteNo(), "", "", "", "",
                        "", "", "대화TAB|헤더|대화관리_클릭");
                KeyboardUtils.hide(getActivity());
                FragmentNavigator.talkEditChatListFragment(getActivity());
            }
        });

        recyclerView = view.findViewById(R.id.talk_chatlist);
        // Raises the recycled-view pool for view types -2 and 0 to 10 each, above RecyclerView's
        // default of 5.
        recyclerView.getRecycledViewPool().setMaxRecycledViews(-2, 10);
        recyclerView.getRecycledViewPool().setMaxRecycledViews(0, 10);

        // Returning 0 from scrollVerticallyBy consumes no scroll distance, so the list stays still
        // while scrollAllowed is false.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false) {
            @Override
            public int scrollVerticallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {

                // 스크롤이 허용되지 않은 동안에는 스크롤하지 않음
                if (scrollAllowed == false) {
                    return 0;
                }
                return super.scrollVerticallyBy(dx, recycler, state);
            }
        };

        linearLayoutManager.setItemPrefetchEnabled(true);
        linearLayoutManager.setInitialPrefetchItemCount(20);

        recyclerView.setLayoutManager(linearLayoutManager);
        // Splitting is turned off so a multi-finger touch goes to one child only. Removing the
        // item animator makes adapter edits appear without animation.
        recyclerView.setMotionEventSplittingEnabled(false);
        recyclerView.setItemAnimator(null);
        recyclerView.addOnItemTouchListener(touchListener);
        recyclerView.addOnScrollListener(loadMoreListener);
        // The adapter is created in this load's callback, so adapter-dependent code must not run
        // before it completes.
        loadChatListFromDb();


        unblockListener = new UnblockListener() {
            @Override
            public void onUnblock(boolean isBlocked) {
                // The Handler is bound to the looper of the calling thread. After 300 ms it
                // rebinds every visible row so the changed block state shows.
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        chatListAdapter.notifyDataSetChanged();
                    }
                }, 300L);
            }
        };

    }

    @Override
    public void loadData() {
        // After the base load, fragments stacked under the talk main fragment's tag are cleared.
        super.loadData();
        FragmentNavigator.clearUnderFragment(getActivity(), FragmentNavigator.FRAGMENT_TAG_TALK_MAIN);
    }


    /**
     * 셀러분양/친구추가 기능 구현
     */
    public void onAdd(View targetView, int target, @NonNull ContactData contactData) {
        ContactAdder contactAdder = new ContactAdder();
        contactAdder.addContact(this, targetView, target, contactData, new ContactAdder.AddResultListener() {
            @Override
            public void onFriendAddResult(View targetView, int targetPos, ContactData data) {

            }

            @Override
            public void onSellerAddResult(View targetView, int targetPos, ContactData data) {

            }

            @Override
            public void onAddFail() {
                //친구 추가 실패
            }
        });
    }

    @Override
    public boolean onBackPressed() {
        // Closes only this fragment and returns true so the back press stops here.
        closeFragment();
        return true;
    }

    @Override
    public void onSearchClick(View view, String keyword) {

    }

    @Override
    public void onSearch(String keyword) {
        // Storing the keyword switches update() into search-helper mode. An empty string switches
        // it back.
        searchQuery = keyword;
        chatListAdapter.onSearchMode(keyword);
    }

    @Override
    public void onSearchEmpty() {
        // An empty search hands the adapter null rather than an empty list.
        chatListAdapter.setSearchResult(null);
    }

    @Override
    public void onChatSearchResult(ArrayList<SsgGroupChannel> channelList) {
        chatListAdapter.setSearchResult(channelList);
    }

    @Override
    public void onSearchError() {

    }

    /**
     * Gaining focus is logged and locks list scrolling. Losing focus unlocks scrolling and hides
     * the keyboard.
     */
    @Override
    public void onSearchFocusChange(boolean flag) {
        if (flag) {
            AnalyticsLogger.send("", MallManager.getTopDisplayMall().getSiteNo(), "", "", "", "",
                    "", "", "대화TAB|헤더|검색창_클릭");
        }

        // 검색창에 포커스가 있는 동안 목록 스크롤 차단
        scrollAllowed = !flag;

        if (!flag) {
            KeyboardUtils.hide(getActivity());
        }
    }

    /**
     * Clears the query through onSearch, which calls the adapter without a null check, so an
     * adapter must already exist before this runs.
     */
    public void onSearchInit() {
        onSearch("");

        if (chatListAdapter != null) {
            chatListAdapter.onSearchInit();
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Pan mode keeps the list from resizing when the keyboard opens. The observer is
        // registered before initView, and update() ignores events until the adapter exists.
        SsgApplication.sActivityContext.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        TalkManager.getInstance().getChatList();
        ChatEventNotifier.getInstance().addObserver(this);
        initView(view);
        TalkManager.getInstance().updateChatListUnreadCount();
    }


    @Override
    public void onClick(View view, Object target, int position) {

    }

    @Override
    public void onLongClick(View view, Object target, int position) {

        // The target is cast to SsgGroupChannel. Channels whose custom type is "ssgTeam" return
        // early and get no menu, so they cannot be left from here.
        final GroupChannel groupChannel = ((SsgGroupChannel) target).getGroupChannel();

        if (groupChannel.getCustomType().equals("ssgTeam")) {
            return;
        }

        // The dialog title lists the channel's members, and its single item leads to the leave
        // confirmation.
        new AlertDialogBuilder.Builder(getContext())
                .setTitle(HtmlUtil.getDisplayMemberNames(getContext(), groupChannel, false))
                .setItems(new String[]{getString(R.string.talk_btn_exit)}, (alertDialog, i) -> confirmLeaveChannel(groupChannel, alertDialog, i))
                .setNegativeButton(R.string.cancel, null)
                .show();
    }

    @Override
    public void onClose() {
        onCloseSsgTalkAll();
    }

    /**
     * Applies a chat event to the list. It returns early when detached, when the sender is not
     * ChatEventNotifier, when there is no adapter, or when the payload is not a Bundle.
     */
    @Override
    public void update(Observable observable, Object o) {

        if (getContext() == null || getActivity() == null) {
            return;
        }

        if (observable instanceof ChatEventNotifier == false) {
            return;
        }


        if (this.chatListAdapter == null) {
            return;
        }

        if (o instanceof Bundle == false) {
            return;
        }

        Bundle bundle = (Bundle) o;
        String type = bundle.getString(ChatEventNotifier.TYPE);
        SsgGroupChannel channel = bundle.getParcelable(ChatEventNotifier.DATA);

        // While a search is active, only the search helper is refreshed and the event is otherwise
        // dropped.
        if (chatListAdapter != null && TextUtils.isEmpty(searchQuery) == false) {
            chatListAdapter.onSearchHelperUpdate();
            return;
        }

        // Dispatches on the event type string. REFRESH replaces the whole list with the channels
        // in DATAS.
        if (type.equals("REFRESH")) {
            ArrayList<SsgGroupChannel> channels = bundle.getParcelableArrayList(ChatEventNotifier.DATAS);
            refreshChannels(channels);
        } else if (type.equals("MOVE")) {
            // A channel at position 0 is updated in place. At a higher position, such as 3, it is
            // removed and added again. At a negative position, meaning not found, it is just
            // added.
            int findIdx = chatListAdapter.getFindItemPosition(channel);
            if (findIdx == 0) {
                chatListAdapter.updateItem(channel);
            } else if (findIdx > 0) {
                chatListAdapter.removeItem(channel);
                chatListAdapter.addItem(channel);
            } else {
                chatListAdapter.addItem(channel);
            }
        } else if (type.equals("INSERT")) {
            chatListAdapter.addItem(channel);
        } else if (type.equals("CHANGE")) {
            chatListAdapter.updateItem(channel);
        } else if (type.equals("REMOVE")) {
            // REMOVE carries its channels under a separate key and removes each one from the
            // adapter.
            ArrayList<SsgGroupChannel> list = bundle.getParcelableArrayList(ChatEventNotifier.REMOVE);
            for (SsgGroupChannel ch : list) {
                chatListAdapter.removeItem(ch);
            }
        }
    }

    @Override
    public void onDestroy() {
        // Unregistering stops the notifier from calling a destroyed fragment, and resize mode is
        // restored for other screens. Any exception here is printed, so super.onDestroy still
        // runs.
        try {
            ChatEventNotifier.getInstance().deleteObserver(this);
            SsgApplication.sActivityContext.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    @Override
    public void onChatSearchResultNext(ArrayList<SsgGroupChannel> channelList) {

    }

    @Override
    public void onResumeFragment() {
        super.onResumeFragment();
        // The soft-input mode belongs to the shared activity window, and onDestroy sets it to
        // resize, so pan mode is set again each time this fragment resumes.
        SsgApplication.sActivityContext.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }
}
