package com.minolio.base.presentation.ssgtalk.view.chat;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.minolio.base.data.entity.ssgtalk.SsgGroupChannel;
import com.minolio.base.presentation.ssgtalk.view.TalkSwipeBaseFragment;

import java.util.ArrayList;
import java.util.Observer;

import unnamed.ChannelListAdapter;
import unnamed.ChatEventNotifier;
import unnamed.KeyboardUtils;

/**
 * Base of the talk screens that list the member's chat channels. Once the view exists, initView
 * builds it and requestChatList asks for the channels, which arrive through setChannelList. The
 * screen hears of channel changes from ChatEventNotifier while it lives. The search row's text is
 * kept in searchText; scrolling is held while the search field has the keyboard and given back by
 * the next touch on the list.
 */
public abstract class TalkChatListBaseFragment extends TalkSwipeBaseFragment implements Observer,
        ChannelListAdapter.SearchListener, ChannelListAdapter.SelectListener {

    public ChannelListAdapter chatListAdapter;
    public String searchText = "";
    public boolean scrollEnabled = true;

    /** Hides the keyboard on a touch below the rows and gives scrolling back on any touch. */
    public final RecyclerView.OnItemTouchListener itemTouchListener = new RecyclerView.OnItemTouchListener() {
        @Override
        public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
            setListViewIsTop(rv);
            if (rv.findChildViewUnder(e.getX(), e.getY()) == null) {
                KeyboardUtils.hide(getActivity());
            }
            scrollEnabled = true;
            return false;
        }

        @Override
        public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        }
    };

    /** Finds and sets up the screen's views. */
    public abstract void initView(View view);

    /** Asks for the channels to show; they come back through setChannelList. */
    public abstract void requestChatList();

    /** Shows channels as the list. */
    public abstract void setChannelList(ArrayList<SsgGroupChannel> channels);

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ChatEventNotifier.getInstance().addObserver(this);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
        requestChatList();
    }

    @Override
    public void onDestroy() {
        ChatEventNotifier.getInstance().deleteObserver(this);
        super.onDestroy();
    }

    /** Replaces the listed channels with channels (a REFRESH event). */
    public void refreshChannelList(@Nullable ArrayList<SsgGroupChannel> channels) {
        if (chatListAdapter == null) {
            setChannelList(channels != null ? channels : new ArrayList<>());
        } else {
            chatListAdapter.setItems(channels);
        }
    }

    @Override
    public void onSearch(String search) {
        searchText = search != null ? search : "";
    }
}
