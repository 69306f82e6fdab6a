/*
 * Shows the sellers the user has hidden, fetched from the server, and lets each one be blocked or
 * unhidden. onViewCreated builds the header and list, then load refills hiddenContacts in place.
 * The adapter shares that list object. Row actions arrive through onBlock and onCancel, which hand
 * the work to BlockManager and HideManager. On success the contact is removed from the shared list
 * after a short delay and a toast is shown.
 */
package com.minolio.base.presentation.ssgtalk.view.seller;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.environs.SsgApplication;
import com.minolio.base.data.datastore.ApiRequest;
import com.minolio.base.data.datastore.ssgtalk.ReqTalkHiddenSeller;
import com.api.abcmm.result.IResult;
import com.minolio.base.data.entity.ssgtalk.ContactData;
import data.entity.SellerList;
import com.minolio.base.presentation.ssgtalk.view.TalkSwipeBaseFragment;
import view.widget.AddProgressView;
import view.widget.TalkSubHeader;

import java.util.ArrayList;

import unnamed.BlockManager;
import unnamed.DataRequest;
import kr.co.minolio.R;
import unnamed.HideManager;
import unnamed.HiddenContactAdapter;
import unnamed.ToastManager;

public class TalkHideSellerFragment extends TalkSwipeBaseFragment implements unnamed.ContactActionListener {

    public RecyclerView recyclerView;
    public HiddenContactAdapter adapter;
    public ArrayList<ContactData> hiddenContacts = new ArrayList<>();
    public Context context3;
    public TalkSubHeader header;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_talk_manage_list;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        context3 = getContext();
        header = view.findViewById(R.id.talk_header);
        header.setHeaderTitle(R.string.manage_hidden_seller);
        header.setOnCloseSsgTalkListener(this);
        header.setBackBtnGone();

        recyclerView = view.findViewById(R.id.list);
        adapter = new HiddenContactAdapter(getContext(), hiddenContacts, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        // Without splitting, a multi-touch gesture is not spread across several rows at once.
        recyclerView.setMotionEventSplittingEnabled(false);
        // No item animator, so the delayed removals redraw at once without row animations.
        recyclerView.setItemAnimator(null);
        recyclerView.setAdapter(adapter);
        // Only records whether the list is at its top for the swipe base class. Returning false
        // lets the list handle scrolling as usual.
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                setListViewIsTop(v);
                return false;
            }
        });
        load();
    }

    /**
     * Replaces hiddenContacts with the server's hidden sellers, so a second call, as when the
     * view is created again, lists no duplicates.
     */
    public final void load(){
        showProgress();
        new ReqTalkHiddenSeller().send(new ApiRequest.MallSiteInfo(getDisplayMall().getSiteNo()), new DataRequest.DataCallback<ApiRequest, IResult>(TalkHideSellerFragment.this) {
            @Override
            public void onResultSuccess(boolean isFirstFromCache, ApiRequest data, IResult result) {
                super.onResultSuccess(isFirstFromCache, data, result);
                if (TalkHideSellerFragment.this.getActivity() == null || result == null)
                    return;

                // Cleared and refilled rather than replaced, because the adapter holds this same
                // list object.
                hiddenContacts.clear();
                hiddenContacts.addAll(ContactData.getSellerToContactData((SellerList) result, ContactData.GROUP.SELLER));
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onBlock(View blockView, ContactData contact) {
        BlockManager.blockUpdate(this, blockView, contact, true, new BlockManager.BlockCallback() {
            @Override
            public void onBlocked(@Nullable View blockView, @NonNull ContactData changed, boolean block) {
                // Only an AddProgressView can show the completed icon. Other views, or a null
                // view, skip that step.
                if(blockView != null && blockView instanceof AddProgressView){
                    AddProgressView v = (AddProgressView) blockView;
                    v.complete(R.drawable.a_ssgtalk_nation_selected);
                }

                // The Handler posts to the looper of the thread running this callback. The row
                // stays 300 ms after the icon is set before it is removed.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Removes the contact captured from the row, not the changed object passed
                        // to the callback. ArrayList.remove matches it with equals.
                        hiddenContacts.remove(contact);
                        adapter.notifyDataSetChanged();

                        ToastManager.getInstance().showToast(SsgApplication.sActivityContext, getString(R.string.talk_block_on), 3000);
                    }
                }, 300);
            }

            @Override
            public void onBlockError(@Nullable View blockView) {

            }
        });
    }

    @Override
    public void onCancel(View cancelView, ContactData contact) {
        // Passes false to hideUpdate, and on success shows the hidden-off message and drops the
        // seller from this list.
        HideManager.hideUpdate(this, cancelView, contact, false, new HideManager.HideCallback() {
            @Override
            public void onHide(@Nullable View hideView, @NonNull ContactData changed, boolean hide) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        hiddenContacts.remove(contact);
                        adapter.notifyDataSetChanged();

                        ToastManager.getInstance().showToast(SsgApplication.sActivityContext, getString(R.string.talk_hidden_off), 3000);
                    }
                }, 300);
            }

            @Override
            public void onHideError(@Nullable View hideView) {

            }
        });
    }
}
