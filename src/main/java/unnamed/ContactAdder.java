package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.minolio.base.data.datastore.ApiRequest;
import com.minolio.base.data.datastore.ssgtalk.ReqTalkAddSeller;
import com.minolio.base.data.entity.ssgtalk.ContactData;
import com.minolio.base.presentation.ssgtalk.view.TalkBaseFragment;

import java.util.ArrayList;

import data.entity.SellerList;
import view.widget.AddProgressView;

/**
 * Adds a seller (a seller home, or a chat member by its talk id) to the member's talk contacts
 * for the talk list and chat setting screens. The row's button view, when it is an
 * AddProgressView, shows progress while the request runs; the listener hears of the result only
 * while the screen is still attached.
 */
public class ContactAdder {

    /** What a screen hears of an add request; position is the row's, -1 when not given. */
    public interface Listener {
        void onFriendAddResult(@Nullable View targetView, int position, ContactData contactData);

        void onSellerAddResult(@Nullable View targetView, int position, ContactData contactData);

        void onAddFail();
    }

    public interface AddCallback extends Listener {
    }

    public interface AddResultListener extends Listener {
    }

    public void addContact(@NonNull TalkBaseFragment fragment, @Nullable View targetView, @NonNull ContactData contactData, @NonNull Listener listener) {
        addContact(fragment, targetView, -1, contactData, listener);
    }

    /** Adds the chat member whose talk id is talkId (a seller bot's user id for a seller). */
    public void addContact(@NonNull TalkBaseFragment fragment, @Nullable View targetView, @NonNull String talkId, @NonNull Listener listener) {
        ContactData contactData = new ContactData();
        contactData.setId(talkId);
        contactData.setTalkId(talkId);
        addContact(fragment, targetView, -1, contactData, listener);
    }

    /**
     * Adds the seller of contactData; the sellers the server answers with replace their copies in
     * the shared talk contact list.
     */
    public void addContact(@NonNull TalkBaseFragment fragment, @Nullable View targetView, int position, @NonNull ContactData contactData, @NonNull Listener listener) {
        if (targetView instanceof AddProgressView) {
            ((AddProgressView) targetView).startProgress();
        }
        new ReqTalkAddSeller(contactData).send(new ApiRequest.MallSiteInfo(fragment.getDisplayMall().getSiteNo()), null, false,
                new DataRequest.ResultCallback<ReqTalkAddSeller, SellerList>() {
                    @Override
                    public boolean onResultError(ReqTalkAddSeller request, SellerList result) {
                        super.onResultError(request, result);
                        if (fragment.getActivity() != null) {
                            if (targetView instanceof AddProgressView) {
                                ((AddProgressView) targetView).refresh();
                            }
                            listener.onAddFail();
                        }
                        return true;
                    }

                    @Override
                    public void onResultSuccess(boolean success, ReqTalkAddSeller request, SellerList result) {
                        super.onResultSuccess(success, request, result);
                        if (fragment.getActivity() == null) {
                            return;
                        }
                        ArrayList<ContactData> added = result == null ? new ArrayList<>() : ContactData.getSellerToContactData(result, ContactData.GROUP.SELLER);
                        for (ContactData seller : added) {
                            TalkManager.getInstance().updateList(seller);
                        }
                        listener.onSellerAddResult(targetView, position, added.isEmpty() ? contactData : added.get(0));
                    }
                });
    }
}
