/*
 * Shows an edit mode of the chat list in which channels are selected and left in bulk. The
 * channels come only from the argument bundle, since requestChatList does nothing, and after that
 * live ChatEventNotifier events keep the list current. Each selection change updates the header
 * count and slides the exit button in or out. Confirming the exit sends one asynchronous leave per
 * selected channel. leftChannels and failedCount collect the results, and finishLeave updates the
 * list once every channel has answered.
 */
package com.minolio.base.presentation.ssgtalk.view.chat;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sendbird.android.GroupChannel;
import com.sendbird.android.SendBirdException;
import com.environs.SsgApplication;
import com.minolio.base.data.entity.ssgtalk.SsgGroupChannel;
import view.widget.TalkSubHeader;

import java.util.ArrayList;
import java.util.Observable;

import unnamed.AnimationIds;
import unnamed.ChatEventNotifier;
import unnamed.ChannelListAdapter;
import unnamed.SsgTalkCloseListener;
import kr.co.minolio.R;
import unnamed.AlertDialogBuilder;
import unnamed.ToastManager;
import unnamed.TalkManager;
import unnamed.ViewIds;

public class TalkEditChatListFragment extends TalkChatListBaseFragment implements SsgTalkCloseListener {
    /**
     * Argument key of the Parcelable channel list read by loadChatList.
     */
    public static final String CHATLIST = "CHATLIST";

    public Animation slideInAnimation, slideOutAnimation;
    /**
     * Records that the slide-in has already played, so further selections do not replay it.
     */
    public boolean bottomBarVisible;
    public int selectedCount = 0;
    public Button exitButton;
    public TalkSubHeader header;
    /**
     * Both are reset for each leave batch and compared in finishLeave against the size of the
     * batch.
     */
    public ArrayList<SsgGroupChannel> leftChannels;
    public int failedCount = 0;
    public ChannelListAdapter adapter;
    public RecyclerView recyclerView;

    @Override
    public void requestChatList() {

    }

    @Override
    public void setChannelList(ArrayList<SsgGroupChannel> finalDatas) {
        // A missing list is ignored. The new adapter is stored in the base field chatListAdapter
        // and in adapter, so the base class and this one share it.
        if (finalDatas == null)
            return;
        chatListAdapter = adapter = new ChannelListAdapter(this, finalDatas, this, this, this.getDisplayMall(), false);
        adapter.setHasStableIds(true);
        adapter.setSearchHint(R.string.talk_search_hint_txt_chat);
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    public void loadChatList() {
        if (getArgumentBundle() != null) {
            setChannelList(getArgumentBundle().getParcelableArrayList(CHATLIST));
        }
    }

    @Override
    public void update(Observable o, Object arg) {
        // Events that arrive while the fragment is detached are dropped.
        if (getContext() == null)
            return;

        if (o instanceof ChatEventNotifier) {
            if (adapter == null)
                return;
            if (arg instanceof Bundle) {
                String type = ((Bundle) arg).getString(ChatEventNotifier.TYPE);
                SsgGroupChannel channel = ((Bundle)arg).getParcelable(ChatEventNotifier.DATA);
                // While search text is present, any event only refreshes the search results,
                // whatever its type.
                if (!TextUtils.isEmpty(searchText)) {
                    adapter.refreshSearchResult(channel);
                } else {
                    if (type.equals("REFRESH")) {
                        ArrayList<SsgGroupChannel> items = ((Bundle)arg).getParcelableArrayList(ChatEventNotifier.DATAS);
                        refreshChannelList(items);
                    } else if (type.equals("MOVE")) {
                        // MOVE: a channel already at position 0 is updated in place, one found
                        // further down is removed and added again, and one not found (negative
                        // position) is simply added.
                        int pos = chatListAdapter.getFindItemPosition(channel);
                        if (pos == 0) {
                            adapter.updateItem(channel);
                        } else if (pos > 0) {
                            adapter.removeItem(channel);
                            adapter.addItem(channel);
                        } else {
                            adapter.addItem(channel);
                        }
                    } else if (type.equals("INSERT")) {
                        adapter.addItem(channel);
                    } else if (type.equals("CHANGE")) {
                        adapter.updateItem(channel);
                    } else if (type.equals("REMOVE")) {
                        ArrayList<SsgGroupChannel> removeItem = ((Bundle)arg).getParcelableArrayList(ChatEventNotifier.REMOVE);
                        // Each channel in the event's removal list is taken out one at a time.
                        for (SsgGroupChannel chat : removeItem) {
                            adapter.removeItem(chat);
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onSearch(String search) {
        // The adapter gets the search text before the base class runs its search.
        adapter.setSearchText(search);
        super.onSearch(search);
    }

    @Override
    public void onSelect(int pos, Object item, boolean isChecked) {
        SsgGroupChannel chat = (SsgGroupChannel)item;
        // The channel's own selected flag and the adapter's selection set are updated together.
        chat.setSelected(isChecked);
        if (isChecked)
            adapter.addSelectedItem(chat);
        else
            adapter.removeSelectedItem(chat);
        int selCount = adapter.getItemSelectedCount();
        int shareMaxCnt = adapter.getSelectMaxSize();
        // This only warns and does not block the selection. For example, with a maximum of 5,
        // selecting the fifth channel shows the toast because 5 <= 5.
        if (shareMaxCnt <=selCount){
            ToastManager.getInstance().showToast(SsgApplication.sActivityContext, getString(R.string.talk_share_channel_max_count, shareMaxCnt), 3000L);
        }
        header.setHeaderTitleCount(adapter.getItemSelectedCount());
        updateExitButton();
    }

    // Finishes once every selected channel has either been left or failed to leave.
    public final void finishLeave(ArrayList<SsgGroupChannel> channels){
        // This is true only when left plus failed equals the total, that is, after the last
        // callback. For example, with 3 channels and one failure, the third answer gives 2 == 3 -
        // 1; earlier answers cannot match.
        if (leftChannels.size() == channels.size() - failedCount) {
            hideProgress();
            // Only the channels that were actually left are removed from the selection and the
            // list; failed ones stay selected.
            adapter.removeSelectedList(leftChannels);
            adapter.removeList(leftChannels);
            header.setHeaderTitleCount(adapter.getItemSelectedCount());
            updateExitButton();
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_talkchats_edit_list;
    }

    @Override
    public void initView(View view) {
        // Asks TalkManager to refresh the unread counts as the screen is built.
        TalkManager.getInstance().updateChatListUnreadCount();

        header = view.findViewById(ViewIds.talk_header);
        header.setBackBtnGone();
        header.setHeaderTitle(R.string.talk_title_talk_edit);
        header.setOnCloseSsgTalkListener(this);
        recyclerView = view.findViewById(ViewIds.talk_chatlist);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false){
            @Override
            public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
                // When the base flag scrollEnabled is off, scrolling reports zero movement, which
                // freezes the list.
                if (!scrollEnabled) {
                    return 0;
                }
                return super.scrollVerticallyBy(dy, recycler, state);
            }
        });
        // Split touches and item animations are turned off for the list.
        recyclerView.setMotionEventSplittingEnabled(false);
        recyclerView.setItemAnimator(null);
        recyclerView.addOnItemTouchListener(itemTouchListener);

        exitButton = view.findViewById(ViewIds.exit);
        exitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selection is captured at click time, and finishLeave later compares counts
                // against this same list.
                final ArrayList<SsgGroupChannel> channels = adapter.getSelectedData();
                new AlertDialogBuilder.Builder(getContext())
                        .setMessage(R.string.talk_room_out)
                        .setPositiveButton(R.string.ok, (dialogInterface, i) -> {
                            // The counters are reset before any leave is sent, because the
                            // callbacks can arrive while the loop is still running.
                            leftChannels = new ArrayList<SsgGroupChannel>();
                            failedCount = 0;
                            showProgress();
                            for (int j = 0; j < channels.size(); j++) {
                                final SsgGroupChannel channel = channels.get(j);
                                channel.getGroupChannel().leave(new GroupChannel.GroupChannelLeaveHandler() {
                                    @Override
                                    public void onResult(SendBirdException e) {
                                        if (e != null) {
                                            failedCount++;
                                            finishLeave(channels);
                                            return;
                                        }
                                        leftChannels.add(channel);
                                        finishLeave(channels);
                                    }
                                });
                            }
                        })
                        .setNegativeButton(R.string.cancel, null)
                        .show();
            }
        });
        initAnimations();
        loadChatList();
    }

    @Override
    public void onClose() {
        closeFragment();
    }

    public final void initAnimations() {
        slideOutAnimation = AnimationUtils.loadAnimation(getContext(), AnimationIds.talk_slide_out_down);
        slideInAnimation = AnimationUtils.loadAnimation(getContext(), AnimationIds.talk_slide_in_up);
        slideInAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {}
            @Override
            public void onAnimationEnd(Animation animation) {
                // After the slide-in, the bottom padding equals the button's height, so the last
                // rows are not hidden behind it.
                recyclerView.setPadding(0, 0, 0, exitButton.getHeight());
            }
            @Override
            public void onAnimationRepeat(Animation animation) {}
        });

        slideOutAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) { recyclerView.setPadding(0, 0, 0, 0);exitButton.setVisibility(View.GONE);}
            @Override
            public void onAnimationEnd(Animation animation) {}
            @Override
            public void onAnimationRepeat(Animation animation) {}
        });
    }

    public final void updateExitButton() {
        int itemCount = adapter.getItemSelectedCount();
        // The slide-in plays only when the selection goes from empty to non-empty. The slide-out
        // plays every time the count is zero, even if the button is already hidden.
        if (!bottomBarVisible && itemCount > 0) {
            bottomBarVisible = true;
            exitButton.setVisibility(View.VISIBLE);
            exitButton.startAnimation(slideInAnimation);
        } else if (itemCount <= 0) {
            bottomBarVisible = false;
            exitButton.startAnimation(slideOutAnimation);
        }
        // The list is redrawn on every call so the rows show their current selection.
        adapter.notifyDataSetChanged();
    }
}
