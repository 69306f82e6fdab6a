/*
 * Lists the sellers that are blocked on the display mall's site and lets the user unblock them one
 * at a time. onViewCreated sets up the header and builds a ContactListAdapter over the shared
 * contacts list, with this fragment as its action listener, and then calls load. load fetches the
 * blocked sellers from the server and replaces the rows. Unblocking goes through onCancel, which
 * asks BlockManager to clear the block and, once it answers, removes the row after a short pause.
 */
package com.minolio.base.presentation.ssgtalk.view.seller;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.environs.SsgApplication;
import com.minolio.base.data.datastore.ApiRequest;
import com.minolio.base.data.datastore.ssgtalk.ReqTalkBlockedSeller;
import com.api.abcmm.result.IResult;
import com.minolio.base.data.entity.ssgtalk.ContactData;
import data.entity.SellerList;
import com.minolio.base.presentation.ssgtalk.view.TalkSwipeBaseFragment;
import view.widget.AddProgressView;
import view.widget.TalkSubHeader;

import java.util.ArrayList;

import unnamed.ToastManager;
import kr.co.minolio.R;
import unnamed.DataRequest;
import unnamed.BlockManager;
import unnamed.ContactActionListener;
import unnamed.ContactListAdapter;

//SSGTALK 판매자 목록 관리-판매자 차단 관리

public class TalkBlockSellerFragment extends TalkSwipeBaseFragment implements ContactActionListener {
    public Context context2;
    public RecyclerView recyclerView;
    public ContactListAdapter adapter;

    /**
     * This is the backing list shared with the adapter. load() replaces its rows and an unblock
     * removes them, and each change is followed by notifyDataSetChanged.
     */
    public ArrayList<ContactData> contacts = new ArrayList<>();
    public TalkSubHeader header;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_talk_manage_list;
    }


    /**
     * Does nothing here, because this screen only offers unblocking, through onCancel.
     */
    @Override
    public void onBlock(View v, ContactData data) {

    }

    /**
     * Fetches the blocked sellers for the display mall's site. They replace the rows of contacts,
     * so a second call lists no duplicates.
     */
    public final void load() {
        showProgress();
        ReqTalkBlockedSeller reqTalkBlockedSeller = new ReqTalkBlockedSeller();
        reqTalkBlockedSeller.send(new ApiRequest.MallSiteInfo(getDisplayMall().getSiteNo()), new DataRequest.DataCallback<ApiRequest, IResult>(this) {
            @Override
            public void onResultSuccess(boolean isCache, ApiRequest request, IResult result) {
                super.onResultSuccess(isCache, request, result);
                // The reply can arrive after the fragment has left its activity, or with no body;
                // either way the list is left as it is.
                if (getActivity() == null || result == null) {
                    return;
                }
                contacts.clear();
                contacts.addAll(ContactData.getSellerToContactData((SellerList) result, ContactData.GROUP.SELLER));
                adapter.notifyDataSetChanged();
            }
        });

    }


    @Override
    public void onCancel(View v, final ContactData data) {
        // Passing false as the block flag asks BlockManager to clear the block; the long-press
        // menu in the seller list passes true to set one.
        BlockManager.blockUpdate(this, v, data, false, new BlockManager.BlockCallback() {
            @Override
            public void onBlocked(@Nullable View view, ContactData contactData, boolean success) {
                // The instanceof test also rules out null; only an AddProgressView tap target gets
                // the completion icon.
                if (view != null && view instanceof AddProgressView) {
                    AddProgressView add = (AddProgressView) view;
                    add.complete(R.drawable.a_ssgtalk_nation_selected);
                }
                Handler handler = new Handler();
                // The 300 ms delay keeps the completion icon visible before the row vanishes and
                // the toast appears.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Removes the row captured when onCancel was called, found by equality in
                        // the list the adapter also reads.
                        contacts.remove(data);
                        adapter.notifyDataSetChanged();
                        ToastManager.getInstance().showToast(SsgApplication.sActivityContext, getString(R.string.talk_block_off), 3000L);

                    }
                }, 300);

            }

            @Override
            public void onBlockError(@Nullable View view) {

            }
        });
    }

    @Override
    public void onViewCreated(View v, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        context2 = getContext();

        header = (TalkSubHeader) v.findViewById(R.id.talk_header);
        header.setHeaderTitle(R.string.manage_block_seller);
        header.setOnCloseSsgTalkListener(this);
        header.setBackBtnGone();

        recyclerView = (RecyclerView) v.findViewById(R.id.list);
        // The adapter reads the same contacts list, so the changes made by load and onCancel show
        // up once notifyDataSetChanged runs.
        adapter =new ContactListAdapter(this.getContext(), contacts, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setMotionEventSplittingEnabled(false);
        // With no item animator, each notifyDataSetChanged redraws the list at once, without
        // animating the change.
        recyclerView.setItemAnimator(null);
        recyclerView.setAdapter(adapter);
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                setListViewIsTop(v);
                // Returning false leaves normal scrolling intact; the listener only reports to
                // setListViewIsTop whether the list is at its top.
                return false;
            }
        });
        // Runs last, because the load callback calls adapter.notifyDataSetChanged and the adapter
        // must exist first.
        load();
    }
}
