package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.minolio.base.data.datastore.ApiRequest;
import com.minolio.base.data.datastore.ssgtalk.ReqTalkFriendSellerHiddenUpdateFactory;
import com.minolio.base.data.entity.ssgtalk.ContactData;
import com.minolio.base.presentation.ssgtalk.view.TalkBaseFragment;

import java.util.ArrayList;
import java.util.Collections;

import data.entity.SellerList;
import view.widget.AddProgressView;

/**
 * Hides or shows again one seller of the member's talk contacts, as the seller edit list does for
 * several. The row's button view, when it is an AddProgressView, shows progress while the request
 * runs; the callback hears of the result only while the screen is still attached.
 */
public final class HideManager {

    private HideManager() {
    }

    public interface HideCallback {
        void onHide(@Nullable View hideView, @NonNull ContactData contact, boolean hide);

        void onHideError(@Nullable View hideView);
    }

    /**
     * Hides (hide true) or shows contact; the seller as the server answers with it replaces its
     * copy in the shared talk contact list.
     */
    public static void hideUpdate(@NonNull TalkBaseFragment fragment, @Nullable View hideView, @NonNull ContactData contact, boolean hide, @NonNull HideCallback callback) {
        if (hideView instanceof AddProgressView) {
            ((AddProgressView) hideView).startProgress();
        }
        ReqTalkFriendSellerHiddenUpdateFactory.makeSellerHiddenUpdate(TalkRequestBodies.getSellerUpdateBody(Collections.singletonList(contact), hide))
                .send(new ApiRequest.MallSiteInfo(fragment.getDisplayMall().getSiteNo()), null, false,
                        new DataRequest.ResultCallback<ReqTalkFriendSellerHiddenUpdateFactory, SellerList>() {
                            @Override
                            public boolean onResultError(ReqTalkFriendSellerHiddenUpdateFactory request, SellerList result) {
                                super.onResultError(request, result);
                                if (fragment.getActivity() != null) {
                                    if (hideView instanceof AddProgressView) {
                                        ((AddProgressView) hideView).refresh();
                                    }
                                    callback.onHideError(hideView);
                                }
                                return true;
                            }

                            @Override
                            public void onResultSuccess(boolean success, ReqTalkFriendSellerHiddenUpdateFactory request, SellerList result) {
                                super.onResultSuccess(success, request, result);
                                if (fragment.getActivity() == null) {
                                    return;
                                }
                                ArrayList<ContactData> changed = result == null ? new ArrayList<>() : ContactData.getSellerToContactData(result, ContactData.GROUP.SELLER);
                                for (ContactData seller : changed) {
                                    TalkManager.getInstance().updateList(seller);
                                }
                                callback.onHide(hideView, changed.isEmpty() ? contact : changed.get(0), hide);
                            }
                        });
    }
}
