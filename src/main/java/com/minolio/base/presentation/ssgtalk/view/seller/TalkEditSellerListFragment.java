/*
 * Lists the user's seller contacts so that several can be selected and then blocked or hidden
 * together. onViewCreated loads the contacts from the local database, and init runs only when that
 * load reports back. So adapter, header and buttonContainer stay null until then. Selecting a row
 * goes through onSelect into updateSelectionUi, which slides the button bar in or out and updates
 * the header count. Each action button asks for confirmation, sends the selection to the server,
 * then applies the sellers the server returns to TalkManager and the adapter and notifies profile
 * observers.
 */
package com.minolio.base.presentation.ssgtalk.view.seller;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.environs.SsgApplication;
import com.minolio.base.data.datastore.ApiRequest;
import com.minolio.base.data.datastore.ssgtalk.ReqTalkFriendSellerHiddenUpdateFactory;
import com.minolio.base.data.datastore.ssgtalk.ReqTalkSellerBlockUpdate;
import com.api.abcmm.result.IResult;
import com.minolio.base.data.entity.ssgtalk.ContactData;
import data.entity.SellerList;
import com.minolio.base.presentation.ssgtalk.database.SSGDBListener;
import com.minolio.base.presentation.ssgtalk.database.SSGDBManager;
import com.minolio.base.presentation.ssgtalk.database.SSGTalkDataHandler;
import com.minolio.base.presentation.ssgtalk.view.TalkSwipeBaseFragment;
import view.widget.TalkSubHeader;

import java.util.ArrayList;

import unnamed.AlertDialogBuilder;
import unnamed.AnimationIds;
import unnamed.ContactAdapter;
import unnamed.DataRequest;
import kr.co.minolio.R;
import unnamed.ProfileNotifier;
import unnamed.TalkSearchListener;
import unnamed.SsgTalkCloseListener;
import unnamed.TalkManager;
import unnamed.TalkRequestBodies;
import unnamed.ToastManager;
import unnamed.KeyboardUtils;

public class TalkEditSellerListFragment extends TalkSwipeBaseFragment implements TalkSearchListener, SsgTalkCloseListener {
    public RecyclerView recyclerView;
    public ArrayList<ContactData> contacts = new ArrayList<>();
    public ContactAdapter adapter;
    /**
     * Set to false while the search field has focus. The layout manager below checks it, and the
     * next touch that the list intercepts sets it back to true.
     */
    public boolean scrollEnabled = true;
    public View rootView;
    public TalkSubHeader header;
    public LinearLayout buttonContainer;
    /**
     * Records whether the bar has slid in, so that the slide-in starts only when the count goes
     * from zero to a positive number.
     */
    public boolean buttonsVisible;
    public Animation slideOutAnimation, slideInAnimation;


    /**
     * Needs rootView set and contacts holding the loaded list, because the adapter is built over
     * that list object. It is called from the database callbacks in onViewCreated.
     */
    public final void init() {
        header = rootView.findViewById(R.id.talk_header);
        header.setHeaderTitle(R.string.talk_title_seller_edit);
        header.setBackBtnGone();
        header.setOnCloseSsgTalkListener(this);

        recyclerView = rootView.findViewById(R.id.friend_list);
        buttonContainer = rootView.findViewById(R.id.btn_container);
        adapter = new ContactAdapter(getActivity(), contacts, recyclerView, this, this);
        adapter.setGroup(ContactData.GROUP.SELLER);
        // Stable ids let RecyclerView match item views to the same contacts across the full
        // notifyDataSetChanged refreshes that updateSelectionUi makes.
        adapter.setHasStableIds(true);
        adapter.setSearchHint(R.string.talk_search_hint_txt_seller);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false){
            @Override
            public int scrollVerticallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
                // Reporting 0 pixels scrolled freezes the list while search has focus.
                if(!scrollEnabled)
                    return 0;

                return super.scrollVerticallyBy(dx, recycler, state);
            }
        });
        recyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(@NonNull RecyclerView recyclerView, @NonNull MotionEvent motionEvent) {
                // Each intercepted touch records whether the list is at its top, for the swipe
                // base class, and turns scrolling back on. A touch on empty space below the rows
                // also closes the keyboard.
                if(recyclerView != null && motionEvent != null) {
                    setListViewIsTop(recyclerView);
                    View child = recyclerView.findChildViewUnder(motionEvent.getX(), motionEvent.getY());
                    if (child == null) {
                        KeyboardUtils.hide( getActivity() );
                    }
                    scrollEnabled = true;
                }
                // Returning false never claims the gesture, so rows still get taps and the list
                // still scrolls.
                return false;
            }

            @Override
            public void onTouchEvent(@NonNull RecyclerView recyclerView, @NonNull MotionEvent motionEvent) {
            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallow) {
            }
        });
        recyclerView.setAdapter(adapter);

        Button block = rootView.findViewById(R.id.block);
        Button hide = rootView.findViewById(R.id.hide);

        block.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialogBuilder.Builder builder = new AlertDialogBuilder.Builder(TalkEditSellerListFragment.this.getContext());
                // The message is formatted with the number of selected sellers, for example 3 when
                // three rows are checked.
                builder.setMessage(getString(R.string.talk_message_seller_block, adapter.getSelectedData().size()))
                        .setPositiveButton(R.string.talk_btn_block, (dialog, which) -> {
                            showProgress();
                            // The selection is read again at the moment the user confirms, not
                            // when the dialog opened.
                            new ReqTalkSellerBlockUpdate(TalkRequestBodies.getSellerUpdateBody(adapter.getSelectedData(), true))
                                    .send(new ApiRequest.MallSiteInfo(getDisplayMall().getSiteNo()), null, false, new DataRequest.DataCallback<ApiRequest, IResult>(TalkEditSellerListFragment.this) {
                                        @Override
                                        public void onResultSuccess(boolean isFirstFromCache, ApiRequest data, IResult result) {
                                            super.onResultSuccess(isFirstFromCache, data, result);
                                            // A detached fragment or a null result leaves the list
                                            // and TalkManager untouched.
                                            if (TalkEditSellerListFragment.this.getActivity() == null || result == null)
                                                return;

                                            // The server's reply, not the local selection, decides
                                            // which sellers are updated and removed.
                                            ArrayList<ContactData> sellers = ContactData.getSellerToContactData((SellerList) result, ContactData.GROUP.SELLER);

                                            for(int i = 0; i < sellers.size(); i++){
                                                ContactData contactData = sellers.get(i);

                                                TalkManager.getInstance().updateList(contactData);
                                            }
                                            // updateSelectionUi then reads the adapter's selected
                                            // count again to decide whether the bar stays and to
                                            // refresh the header.
                                            adapter.removeItems(sellers);
                                            updateSelectionUi();

                                            ToastManager.getInstance().showToast(SsgApplication.sActivityContext, getString(R.string.talk_block_on), 3000);
                                            ProfileNotifier.getInstance().notifyObservers();
                                        }

                                    });
                        })
                        .setNegativeButton(R.string.cancel, null)
                        .show();
            }
        });
        hide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialogBuilder.Builder builder = new AlertDialogBuilder.Builder(TalkEditSellerListFragment.this.getContext());
                builder.setMessage(getString(R.string.talk_message_seller_hide, adapter.getSelectedData().size()))
                        .setPositiveButton(R.string.talk_btn_hide, (dialog, which) -> {
                            showProgress();
                            // Follows the block path step for step. Only the request factory and
                            // the confirmation and toast texts differ.
                            ReqTalkFriendSellerHiddenUpdateFactory.makeSellerHiddenUpdate(TalkRequestBodies.getSellerUpdateBody(adapter.getSelectedData(), true))
                                    .send(new ApiRequest.MallSiteInfo(getDisplayMall().getSiteNo()), null, false, new DataRequest.DataCallback<ApiRequest, IResult>(TalkEditSellerListFragment.this) {
                                        @Override
                                        public void onResultSuccess(boolean isFirstFromCache, ApiRequest data, IResult result) {
                                            super.onResultSuccess(isFirstFromCache, data, result);
                                            if (TalkEditSellerListFragment.this.getActivity() == null || result == null)
                                                return;

                                            ArrayList<ContactData> sellers = ContactData.getSellerToContactData((SellerList) result, ContactData.GROUP.SELLER);
                                            for(int i = 0; i < sellers.size(); i++){
                                                ContactData contactData = sellers.get(i);

                                                TalkManager.getInstance().updateList(contactData);
                                            }

                                            adapter.removeItems(sellers);
                                            updateSelectionUi();

                                            ToastManager.getInstance().showToast(SsgApplication.sActivityContext, getString(R.string.talk_hidden_on), 3000);
                                            ProfileNotifier.getInstance().notifyObservers();
                                        }

                                    });
                        })
                        .setNegativeButton(R.string.cancel, null)
                        .show();
            }
        });

        initAnimations();
    }

    /**
     * Loaded on every init. The listeners keep the list's bottom padding in step with the button
     * bar so that the last rows are not covered by it.
     */
    public final void initAnimations(){
        slideOutAnimation = AnimationUtils.loadAnimation(getContext(), AnimationIds.talk_slide_out_down);
        slideInAnimation = AnimationUtils.loadAnimation(getContext(), AnimationIds.talk_slide_in_up);
        slideInAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }
            @Override
            public void onAnimationEnd(Animation animation) {
                // Padding is added only after the slide-in ends, when the bar is visible and has
                // its laid-out height.
                recyclerView.setPadding(0,0,0, buttonContainer.getHeight());
            }
            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        slideOutAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // The bar is hidden and the padding removed as soon as the slide-out starts.
                buttonContainer.setVisibility(View.GONE);
                recyclerView.setPadding(0, 0,0,0);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }


    @Override
    public void onSearch(String keyword) {
        // Filtering goes through the adapter's Filter, which publishes its results asynchronously.
        adapter.getFilter().filter(keyword);
    }

    @Override
    public void onSearchClick(View v, String keyword) {
    }

    @Override
    public void onSearchFocusChange(boolean hasFocus) {
        // Focus in the search field stops scrolling. Losing focus allows it again and closes the
        // keyboard.
        scrollEnabled = !hasFocus;

        if(!hasFocus){
            KeyboardUtils.hide( getActivity() );
        }
    }

    @Override
    public void onSelect(int position, Object item, boolean select) {
        // The item must be a ContactData or the cast throws. The contact's flag and the adapter's
        // selected set are updated together so that they agree.
        ContactData contact = (ContactData) item;
        contact.setSelected(select);
        if (select) {
            adapter.addSelectedItem(contact);
        } else {
            adapter.removeSelectedItem(contact);
        }
        updateSelectionUi();
    }

    /**
     * Example: a count going from 0 to 1 shows the bar and slides it in. From 1 to 2 only the
     * title count and rows change. Going to 0 slides the bar out. The header always shows the
     * current count.
     */
    public final void updateSelectionUi(){
        int count = adapter.getItemSelectedCount();
        if(!buttonsVisible && count > 0){
            buttonsVisible = true;
            buttonContainer.setVisibility(View.VISIBLE);
            buttonContainer.startAnimation(slideInAnimation);
        } else if(count <= 0){
            buttonsVisible = false;
            buttonContainer.startAnimation(slideOutAnimation);
        }

        header.setHeaderTitleCount(count);
        // A full refresh redraws every row's selected state after selection or removal.
        adapter.notifyDataSetChanged();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_talkfriend_edit_list;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Stored first because init finds every view through rootView.
        rootView = view;
        super.onViewCreated(view, savedInstanceState);
        KeyboardUtils.hide( getActivity() );

        // Reads the seller contacts from the local database. The screen is built on success with
        // the loaded list, and on error with an empty list.
        SSGTalkDataHandler.geList(new SSGDBListener() {
            @Override
            public void onStartLoading() {
                showProgress();
            }

            @Override
            public void onFinishLoading() {
                hideProgress();
            }

            @Override
            public void onResultSuccess(String type, Object items) {
                contacts = new ArrayList<>();
                // The database returns an untyped object, which must be an ArrayList of
                // ContactData for the seller query.
                contacts = (ArrayList<ContactData>) items;
                init();
            }

            @Override
            public void onResultError(String error, Object result) {
                contacts = new ArrayList<>();
                init();
            }
        }, new ArrayList<>(), SSGDBManager.MS, "", false, getContext());
    }
}
