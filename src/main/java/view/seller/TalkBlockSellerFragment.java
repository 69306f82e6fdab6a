/*
 * Shows the sellers the user has blocked and lets them unblock one. onViewCreated sets up the
 * header and a vertical RecyclerView whose adapter reads the contacts list, then calls load to
 * fill that list for the display mall's site. Cancelling a row sends an unblock through
 * BlockManager. On success the row's progress view shows a completion image, and 300 ms later the
 * contact is dropped from the list and a toast appears.
 */
package view.seller;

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

import java.util.ArrayList;

import unnamed.ApiCallbacks;
import unnamed.ContactActionListener;
import unnamed.ContactListAdapter;
import kr.co.minolio.R;
import unnamed.BlockManager;
import unnamed.ToastHelper;

import com.minolio.base.presentation.ssgtalk.view.TalkSwipeBaseFragment;
import view.widget.AddProgressView;
import view.widget.TalkSubHeader;

public class TalkBlockSellerFragment extends TalkSwipeBaseFragment implements ContactActionListener {

    /**
     * The adapter holds this same list object, and load and onCancel change it in place before
     * notifying the adapter, so the field must not be reassigned to a new list.
     */
    public ArrayList<ContactData> contacts = new ArrayList<>();
    public ContactListAdapter adapter;
    public TalkSubHeader header;

    public RecyclerView recyclerView;

    public Context context;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_talk_manage_list;
    }

    /**
     * Requests blocked sellers for the current display mall's site. Results replace the rows of
     * contacts, the same list the adapter reads, so a second call lists no duplicates.
     */
    public final void load() {
        showProgress();
        new ReqTalkBlockedSeller().send(new ApiRequest.MonitoringSiteInfo(getDisplayMall().getSiteNo()), new ApiCallbacks.ApiCallback<ApiRequest, IResult>(this) {

            @Override
            public void onResultSuccess(boolean success, ApiRequest req, IResult resp) {
                super.onResultSuccess(success, req, resp);
                // The response can arrive after the fragment has left its activity; returning here
                // keeps the adapter and views untouched in that case.
                if (getActivity() == null) {
                    return;
                }

                if (resp != null) {
                    contacts.clear();
                    // The response is cast to SellerList, so this request must answer with that
                    // type or the cast throws.
                    contacts.addAll(ContactData.getSellerToContactData((SellerList) resp, ContactData.GROUP.SELLER));
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        context = getContext();

        header = view.findViewById(R.id.talk_header);
        header.setHeaderTitle(R.string.manage_block_seller);
        header.setOnCloseSsgTalkListener(this);
        header.setBackBtnGone();

        recyclerView = view.findViewById(R.id.list);

        adapter = new ContactListAdapter(getContext(), contacts, this);

        LinearLayoutManager man = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(man);
        // Touches are not split across child rows, so a multi-finger gesture goes to a single row.
        recyclerView.setMotionEventSplittingEnabled(false);
        // With no item animator, notifyDataSetChanged redraws rows without change animations.
        recyclerView.setItemAnimator(null);
        recyclerView.setAdapter(adapter);

        // Returning false leaves scrolling and clicks to the RecyclerView; the listener only
        // passes the list to setListViewIsTop on each touch event.
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                setListViewIsTop(v);
                return false;
            }
        });

        // Called after setAdapter because load's callback calls adapter.notifyDataSetChanged.
        load();
    }

    /**
     * Every row here is already blocked, so the block action does nothing.
     */
    @Override
    public void onBlock(View view, ContactData item) {
    }

    @Override
    public void onCancel(final View view, final ContactData contact) {
        BlockManager.blockUpdate(this, view, contact, false, new BlockManager.BlockListener() {
            @Override
            public void onBlocked(@Nullable View view, ContactData data, boolean toBlock) {

                // Only an AddProgressView shows the completion drawable; a null view or any other
                // view goes straight to the delayed removal.
                if (view != null && view instanceof AddProgressView) {
                    ((AddProgressView) view).complete(R.drawable.a_ssgtalk_nation_selected);
                }

                // The 300 ms delay keeps the completion image visible before the row goes.
                // ArrayList.remove(Object) drops the first element equal to contact and does
                // nothing if none matches.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        contacts.remove(contact);
                        adapter.notifyDataSetChanged();
                        ToastHelper.getInstance().showToast(SsgApplication.sActivityContext, getString(R.string.talk_block_off), 3000);
                    }
                }, 300);
            }

            // On error the row stays in the list and no toast is shown.
            @Override
            public void onBlockError(@Nullable View view) {

            }
        });
    }
}
